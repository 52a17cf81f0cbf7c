/*
 * Posts the value 2 to the view model's contentIdLive through two nested steps. run moves to the
 * IO dispatcher, the loader then moves to the Main dispatcher, and the publisher posts the value
 * there.
 */
package app.video.detail

import indiatimes.android.viewModel.video.ContentVideoDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FooterQuotesCoroutine(val viewModel : ContentVideoDetailViewModel){

    class FooterQuotesLoader(val viewModel : ContentVideoDetailViewModel){

        class FooterQuotesPublisher(val viewModel : ContentVideoDetailViewModel){


            fun run() {
                // postValue queues the update for the main thread, so observers see the new value
                // only after this call returns.
                viewModel.contentIdLive.postValue(2)
            }

        }

        suspend fun run(){
            withContext(Dispatchers.Main) {
                FooterQuotesPublisher(
                    viewModel
                ).run()
            }
        }
    }

    suspend fun run(){
        withContext(Dispatchers.IO){
            FooterQuotesLoader(
                viewModel
            ).run()
        }
    }
}
