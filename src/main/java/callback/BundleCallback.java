/*
 * Callback interface with one method that receives a Bundle.
 */
package callback;

import android.os.Bundle;

public interface BundleCallback {

    void onSuccess(Bundle bundle);
}
