package viewmodel

import androidx.lifecycle.MutableLiveData
import app.viewmodel.widget.ContentViewModel

/** Sets the value at once on the main thread and posts it from any other thread. */
fun <T> MutableLiveData<T>.postOnMain(value: T) = ContentViewModel.postOnMain(this, value)
