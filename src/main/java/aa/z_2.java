package aa;

import android.content.Context;

import common.CoroutineScopeFactory;

/** The onboarding screens' localized strings: R8 merged this helper into the class under this name. */
public final class z_2 {
    private z_2() {
    }

    public static String c0(Context context, String language, int resId) {
        return CoroutineScopeFactory.getLocalizedString(context, language, resId);
    }
}
