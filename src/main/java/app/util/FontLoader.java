/*
 * A thin static wrapper over ResourcesCompat.getFont, which loads the font synchronously on the
 * calling thread; the private constructor keeps the class from being instantiated.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a typeface from a font resource.
 */
public final class FontLoader {

    private FontLoader() {
    }

    public static Typeface getTypeface(Context context, int fontRes) {
        return ResourcesCompat.getFont(context, fontRes);
    }
}
