package app.content;

import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;

/**
 * Base activity that exposes a LiveData of the selected tab's nav controller.
 */
public class DataBoundActivity extends BaseActivity {

    public LiveData<NavController> currentNavController;
}
