package androidx.activity;

import java.util.Map;

import app.tracking.ErrorReporter;
import logging.Logger2;
import sdk.LoginResult;

/** Outlined string concatenation and map filling of the image and request parameter code. */
public final class k_2 implements ErrorReporter {
    public static String r(String first, int second, String third, int fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static void s(int value, Map<String, Object> params, String key) {
        params.put(key, value);
    }

    /** As the error reporter of the audience service's session end: logs the failure. */
    @Override
    public void onSdkFailure(LoginResult result) {
        Logger2.shared.log("dmpcompleteSession failed - SDK Error : " + result.message);
    }
}
