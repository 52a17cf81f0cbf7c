/*
 * Static helpers for Java screens: dp-to-pixel conversion, a Java-callable image loader, Contexts
 * that use a chosen language's resources, the JVM's default language, and hiding the soft
 * keyboard. Every method is stateless; toPx and applyLocale only delegate to dpToPx and
 * updateLocale.
 */
package common;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;

import java.util.Locale;

import extensions.ImageViewExtensionsKt;

/**
 * Small view and locale helpers that the screens reach under this name: dp to pixels, image
 * loading, the app language applied to a Context, strings in a given language, the device
 * language and hiding the keyboard.
 */
public final class CoroutineScopeFactory {

    private CoroutineScopeFactory() {
    }

    public static int dpToPx(int dp) {
        // Uses the system display metrics, not a Context's, and the cast truncates: at density
        // 2.625, 10dp gives 26.25 and so 26 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static int toPx(int dp) {
        return dpToPx(dp);
    }

    /**
     * ImageView.loadImage for Java callers; the last argument marks the arguments the caller left
     * at their default, which they pass as null.
     */
    public static void loadImage(ImageView view, String url, Integer width, Integer height, Integer drawableResId,
                                 Transformation<Bitmap> transformation, int defaults) {
        // defaults is not passed on; null arguments reach loadImage as null.
        ImageViewExtensionsKt.loadImage(view, url, width, height, drawableResId, transformation);
    }

    /** A Context whose resources are those of the given language ("en", "hi"). */
    public static Context updateLocale(Context context, String language) {
        // The configuration is copied so the caller's context keeps its own; the result is a new
        // context and the given one is unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        // new Locale(language) takes a bare language code, giving a locale with no country.
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration);
    }

    public static Context applyLocale(Context context, String language) {
        return updateLocale(context, language);
    }

    /** The string resId in the given language, whatever the language of the app. */
    public static String getLocalizedString(Context context, String language, int resId) {
        // Builds a fresh configuration context on every call.
        return updateLocale(context, language).getString(resId);
    }

    public static String getDeviceLanguage() {
        // The JVM default locale's language code, such as "en"; updateLocale does not change it.
        return Locale.getDefault().getLanguage();
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token is that of the window holding view; 0 passes no flags.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
