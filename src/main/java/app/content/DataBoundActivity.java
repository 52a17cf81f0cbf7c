package app.content;

import androidx.lifecycle.LiveData;

/**
 * Base activity that exposes a LiveData of view state.
 */
public class DataBoundActivity extends BaseActivity {

    public LiveData<o4.ViewState> dataLiveData;
}
