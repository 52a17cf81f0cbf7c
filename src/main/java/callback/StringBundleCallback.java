/*
 * Callback interface whose one method receives a Bundle and a String.
 */
package callback;

import android.os.Bundle;

public interface StringBundleCallback {

    void onResult(Bundle bundle, String str);
}
