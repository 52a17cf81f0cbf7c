// Stand-in for the sign-in SDK's entry point (not served), as the older app calls it: its social sign-in answers with the device's local session.
package i.a.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.login.nativesso.a.a0;
import com.login.nativesso.a.n;
import com.login.nativesso.a.v;
import com.login.nativesso.a.x;
import com.login.nativesso.f.c;
import com.login.nativesso.f.e_2;

import in.til.sdk.android.identity.sso.SSOIntegration;

import org.json.JSONObject;

/**
 * The sign-in SDK as the older app calls it: p() is the SDK; l initializes it, m signs the user
 * out, k and i sign in with a Google or Facebook account, j asks for the user's details; f, g and
 * e are its audience-data calls (initialize, end the session, send an event). It keeps a local
 * state and never talks to a server: initialization succeeds; a social sign-in and the user's
 * details answer with the device's global session, the user last signed in on this device through
 * the same SDK's other entry point (SSOIntegration.deviceSession), and fail while there is none;
 * the audience data is not collected. Answers arrive on the main thread, as the SDK's do.
 */
public final class a {
    private static final a instance = new a();

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean initialized;
    private Context context;

    private a() {
    }

    public static a p() {
        return instance;
    }

    public void l(Context context, String authority, String siteId, String channel, v callback) {
        initialized = true;
        this.context = context.getApplicationContext();
        main.post(callback::onSuccess);
    }

    public void m(Context context, boolean global, x callback) {
        if (initialized) {
            main.post(callback::onSuccess);
        } else {
            main.post(() -> callback.onFailure(new c("SDK_NOT_INITIALIZED")));
        }
    }

    public void k(String serverClientId, a0 callback) {
        i(callback);
    }

    public void i(a0 callback) {
        if (session() != null) {
            main.post(callback::onLoginSuccess);
        } else {
            main.post(() -> callback.onLoginFailure(new c(initialized ? "REQUEST_FAILED" : "SDK_NOT_INITIALIZED")));
        }
    }

    public void j(n callback) {
        JSONObject user = session();
        if (user == null) {
            main.post(() -> callback.onFailure(new c(initialized ? "NO_SESSION" : "SDK_NOT_INITIALIZED")));
            return;
        }
        String name = user.optString("name");
        int space = name.indexOf(' ');
        e_2 details = new e_2(space < 0 ? name : name.substring(0, space), space < 0 ? "" : name.substring(space + 1),
                user.optString("email"), user.optString("ticket"));
        main.post(() -> callback.onSuccess(details));
    }

    private JSONObject session() {
        return initialized ? SSOIntegration.deviceSession(context) : null;
    }

    public void f(Context context, i.a.b.b.c callback) {
    }

    public void g(i.a.b.b.c callback) {
    }

    public void e(String name, String value, i.a.b.b.c callback) {
    }
}
