/*
 * Base activity that localizes its context, shares its preference helper, shows messages and owns
 * a reusable progress dialog. attachBaseContext wraps the incoming context in a locale before the
 * superclass sees it. onCreate publishes the preference helper to the authentication failure
 * handler, and onStart records this activity in the application as a weak reference. showMessage
 * turns an alert event into either a toast or an alert dialog. The two progress lambdas share the
 * progressDialog field, so the dialog one builds is the one the other dismisses.
 */
package app.content;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.Toast;

import indiatimes.android.application.IndiaTimesApplication;
import indiatimes.android.view.activity.ContentVideoActivity;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

public class BaseActivity extends InjectableActivity {
    /**
     * Bound to this activity; invoking it builds the progress dialog on first use and shows it.
     */
    public final ShowProgressLambda showProgressAction = new ShowProgressLambda(BaseActivity.this);
    /**
     * Dismisses whatever progressDialog holds at call time; does nothing while it is null.
     */
    public final DismissProgressLambda dismissProgressAction = new DismissProgressLambda(BaseActivity.this);
    public AlertDialog progressDialog;
    public ConnectivityManager connectivityManager;

    /**
     * Returns prefHelper, or throws Kotlin's UninitializedPropertyAccessException when it has not
     * been set, so callers never receive null.
     */
    public final app.localstore.KeywordPrefStore2 getPrefHelper() {
        app.localstore.KeywordPrefStore2 prefHelper2 = this.prefHelper;
        if (prefHelper2 != null) {
            return prefHelper2;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
        // Unreachable because the call above always throws; it only lets the method compile
        // without a return value.
        throw null;
    }

    public app.localstore.KeywordPrefStore2 prefHelper;

    @Override
    public final void attachBaseContext(Context context) {
        if (context != null) {
            // Reads the preference store through a Hilt entry point obtained from the application
            // context.
            mapper.ContentRecordMapper.EntryPoint entryPoint = dagger.hilt.android.EntryPointAccessors.fromApplication(context, mapper.ContentRecordMapper.EntryPoint.class);
            app.localstore.KeywordPrefStore2 store = entryPoint.getPreferences();
            mapper.ContentRecordMapper tabUtils = mapper.ContentRecordMapper.INSTANCE;
            String language = mapper.ContentRecordMapper.language;
            // When no language is cached in ContentRecordMapper, the value of the LANGUAGE
            // preference key is used instead.
            if (language == null) {
                // fails fast when no helper is available
                store.getClass();
                language = app.localstore.PrefKey.LANGUAGE.value;
            }

            // The activity's base becomes whatever applyLocale returns; a null context skips all
            // of this and reaches super unchanged.
            context = common.CoroutineScopeFactory.applyLocale(context, language);
        }
        super.attachBaseContext(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReentrantLock lock = auth.AuthenticationFailHandler.lock;
        // Publishes this activity's helper in a static field of the authentication failure
        // handler; getPrefHelper throws here if prefHelper is still unset after super.onCreate.
        auth.AuthenticationFailHandler.prefHelper = getPrefHelper();
        boolean crash = savedInstanceState != null && savedInstanceState.getBoolean("KEY_INTENT_ACTIVITY_CRASH", false);

        boolean isVideoActivity = this instanceof ContentVideoActivity;
    }

    public final void showMessage(app.util.ui.AlertEvent msgHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msgHolder, "msgHolder");
        // The mapping array turns the event type's ordinal into a case; only ordinal 0 maps to 1,
        // so that type shows a toast and every other type falls to the alert branch.
        switch (MessageTypeMap.mapping[x.EnumMapper.ordinal(msgHolder.type)]) {
            case 1:
                String message = msgHolder.message;
                // Explicit message text wins; otherwise the string resource in messageRes is
                // loaded from the base context.
                if (message == null) {
                    Context baseContext = getBaseContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
                    message = baseContext.getString(msgHolder.messageRes);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "context.getString(id)");
                }

                // The toast uses the application instance as its context, not this activity.
                Toast.makeText(IndiaTimesApplication.AppAccessor.getInstance(), message, Toast.LENGTH_SHORT).show();
                break;
            default:
                message = msgHolder.message;
                if (message == null) {
                    Context baseContext = getBaseContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
                    message = baseContext.getString(msgHolder.messageRes);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "context.getString(id)");
                }

                // The alert branch builds the message text the same way and shows it as a dialog
                // on this activity.
                app.ui.util.AlertHelper.showAlert(this, message, null, 28);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outState, "outState");
        // Written before the superclass saves its state, so a recreated activity finds
        // KEY_INTENT_ACTIVITY_CRASH true in its saved bundle.
        outState.putBoolean("KEY_INTENT_ACTIVITY_CRASH", true);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A weak reference keeps the application's handle from holding a destroyed activity in
        // memory.
        IndiaTimesApplication.AppAccessor.requireInstance().activityRef = new WeakReference<>(this);
    }

    public static final class MessageTypeMap {
        /**
         * Sized to the number of values EnumMapper.values(6) returns; entries not set in the
         * static block stay 0.
         */
        public static final int[] mapping = new int[x.EnumMapper.values(6).length];
        static {
            mapping[0] = 1;
        }
    }
}
