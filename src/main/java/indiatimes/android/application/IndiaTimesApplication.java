/*
 * Application class that prepares locale and preferences before startup, then exposes itself
 * statically. attachBaseContext loads every PrefKey from the private "IndiaTimesPref" preferences
 * into the enum's value fields and hands super a context from updateLocale. onCreate then stores
 * this object in mInstance and runs the image, app, player-config and feed initializers. Every
 * static accessor reads mInstance, so each one throws an uninitialized-property exception if
 * called before onCreate has assigned it.
 */
package indiatimes.android.application;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.ixvevel.indiatimes.R;

import app.di.AppInitializer;
import app.di.HiltBaseApplication;

import in.slike.player.v3core.ConfigLoader;

import java.lang.ref.WeakReference;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.localstore.PrefKey;

import common.CoroutineScopeFactory;

public final class IndiaTimesApplication extends HiltBaseApplication {
    public static IndiaTimesApplication mInstance;
    public WeakReference<Activity> activityRef;

    @Override
    public final void onCreate() {
        super.onCreate();
        // mInstance is assigned before the initializers below run. Any of them that calls
        // getInstance() therefore gets this object instead of an exception.
        mInstance = this;
        image.ImageLoaders.install(this);
        new AppInitializer().initialize();
        ConfigLoader configLoader = ConfigLoader.get();
        configLoader.init(getString(R.string.slike_api_key), false, false, null);
        com.ixvevel.indiatimes.constants.ConstantFunction.initFeedLibrary(this); // the feed cache of the older app's screens
    }

    @Override
    public final void attachBaseContext(Context context) {
        // A null context skips the preference and locale work and goes to super unchanged.
        if (context != null) {
            SharedPreferences preference = context.getSharedPreferences("IndiaTimesPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preference.edit();
            // Each PrefKey's value is refreshed from the string stored under its enum name, or
            // falls back to its defaultValue when nothing is stored. Android runs this before
            // onCreate, so the values are ready for startup code.
            for (PrefKey prefKey : PrefKey.values()) {
                prefKey.value = preference.getString(prefKey.name(), prefKey.defaultValue);
            }
            String language = PrefKey.LANGUAGE.value;
            // No saved language yet: pick Hindi if the device uses it, English otherwise, and store it
            if (language == null || StringsKt.isBlank(language)) {
                String currentLanguage = CoroutineScopeFactory.getDeviceLanguage();
                // lowerCase is simply "hi", and the comparison is case-sensitive. For example, a
                // device language of "hi" selects Hindi, while "ta" or any other value selects
                // English.
                String lowerCase = "hi".toLowerCase(Locale.ROOT);
                if (Intrinsics.areEqual(lowerCase, currentLanguage)) {
                    PrefKey.LANGUAGE.value = "hi";
                    editor.putString(PrefKey.LANGUAGE.name(), "hi");
                    // apply() writes in the background. The in-memory PrefKey.LANGUAGE.value was
                    // set just above, so readers in this process see the choice at once.
                    editor.apply();
                    context = CoroutineScopeFactory.updateLocale(context, "hi");
                } else {
                    PrefKey.LANGUAGE.value = "en";
                    editor.putString(PrefKey.LANGUAGE.name(), "en");
                    editor.apply();
                    context = CoroutineScopeFactory.updateLocale(context, "en");
                }
            } else {
                // A saved language such as "en" is reused as it stands, and the preferences are
                // not written.
                context = CoroutineScopeFactory.updateLocale(context, language);
            }
        }
        // super receives whatever context updateLocale returned, or the original one when it was
        // null.
        super.attachBaseContext(context);
    }

    // The application under the other names that its callers use; each throws like Companion.getInstance.
    public static IndiaTimesApplication getInstance() {
        return Companion.getInstance();
    }

    public static IndiaTimesApplication getAppInstance() {
        return Companion.getInstance();
    }

    public static Context getAppContext() {
        return Companion.getInstance();
    }

    public static Context getAppAccessor() {
        return Companion.getInstance();
    }

    public static Context appContext() {
        return Companion.getInstance();
    }

    public static final class AppAccessor {
        public static IndiaTimesApplication getInstance() {
            return Companion.getInstance();
        }

        public static IndiaTimesApplication requireInstance() {
            return Companion.requireInstance();
        }
    }

    public static final class Companion {
        public static Context getAppAccessor() {
            return getInstance();
        }

        public static Context getAppContext() {
            return getInstance();
        }

        public static IndiaTimesApplication requireInstance() {
            IndiaTimesApplication indiaTimesApplication = IndiaTimesApplication.mInstance;
            if (indiaTimesApplication != null) {
                return indiaTimesApplication;
            }
            // throwUninitializedPropertyAccessException always throws. The throw null after it
            // only gives the compiler a path with no return, so requireInstance and getInstance
            // behave identically.
            Intrinsics.throwUninitializedPropertyAccessException("mInstance");
            throw null;
        }

        public static IndiaTimesApplication getInstance() {
            IndiaTimesApplication indiaTimesApplication = IndiaTimesApplication.mInstance;
            if (indiaTimesApplication != null) {
                return indiaTimesApplication;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mInstance");
            throw null;
        }
    }
}
