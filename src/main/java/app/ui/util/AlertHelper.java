package app.ui.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.internal.ObjectConstructor;
import com.ixvevel.indiatimes.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import callback.BundleCallback;
import colorspace.ColorConnector;
import colorspace.ColorModel;
import colorspace.ColorSpace;
import colorspace.RgbColorSpace;
import app.util.ui.CommonUtilsKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.Symbol;
import dialogs.CallbackClickListener;
import encoder.Encoder;
import encoder.EncoderContext;
import kotlin.NoWhenBranchMatchedException;
import events.EventHandler;
import flags.FlagHolder;
import kotlinx.coroutines.flow.MutableStateFlow;
import font.FontFamily;
import font.FontStyle;
import font.FontSynthesis;
import font.FontWeight;
import font.NamedFontFamily;
import font.TypefaceFactory;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import graphics.ColorValues;
import graphics.HalfFloat;
import graphics.Shadow;
import intl.Locale;
import intl.LocaleDelegates;
import intl.LocaleList;
import intl.PlatformLocale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.CompletedExceptionally;
import navigation.FragmentNavigation;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import spans.Range;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import text.DefaultForeground;
import text.ParagraphStyle;
import text.ParagraphStyleDefaults;
import text.SpanStyle;
import text.SpanStyleDefaults;
import text.TextStyle;
import typeface.ListUtils;
import typography.BaselineShift;
import typography.TextAlign;
import typography.TextDecoration;
import typography.TextDirection;
import typography.TextForegroundStyle;
import typography.TextGeometricTransform;
import typography.TextIndent;
import unit.LayoutDirection;
import unit.Units;

public final class AlertHelper implements Provider, TypefaceFactory, ObjectConstructor, BundleCallback, EventHandler, Encoder {

    /**
     * Position in this array is the index each attribute gets when values are read against it, so
     * reordering entries shifts those indices.
     */
    public static final int[] attrIds = new int[]{
            R.attr.anim_scale_factor,
            R.attr.circle_end_color,
            R.attr.circle_start_color,
            R.attr.dots_primary_color,
            R.attr.dots_secondary_color,
            R.attr.icon_size,
            R.attr.icon_type,
            R.attr.is_enabled,
            R.attr.like_drawable,
            R.attr.liked,
            R.attr.unlike_drawable
    };

    /**
     * Shared instance; the class keeps no per-instance state.
     */
    public static final AlertHelper INSTANCE = new AlertHelper();

    /**
     * Packs a color into a long. Each channel must lie within the color space's min and max, and
     * alpha must lie in 0..1; otherwise IllegalArgumentException.
     */
    public static final long packColor(float r, float g, float b, float a, ColorSpace colorSpace) {
        Intrinsics.checkNotNullParameter(colorSpace, "colorSpace");
        boolean inRange = false;
        float redMin = colorSpace.getMinValue(0);
        if (r <= colorSpace.getMaxValue(0) && redMin <= r) {
            float greenMin = colorSpace.getMinValue(1);
            if (g <= colorSpace.getMaxValue(1) && greenMin <= g) {
                float blueMin = colorSpace.getMinValue(2);
                inRange = b <= colorSpace.getMaxValue(2) && blueMin <= b && 0.0f <= a && a <= 1.0f;
            }
        }
        if (!inRange) {
            String str = "red = " + r + ", green = " + g + ", blue = " + b + ", alpha = " + a + " outside the range for " + colorSpace;
            throw new IllegalArgumentException(str.toString());
        }
        if (colorSpace.isSrgb()) {
            int stability = ColorValues.STABILITY;
            // sRGB packs 8-bit ARGB into the high 32 bits and leaves the low 32 bits zero. The
            // mask stops an alpha of 128 or more, which makes the int negative, from
            // sign-extending. For example, opaque red (1, 0, 0, 1) gives 0xFFFF0000 shifted left
            // 32.
            return (((((int) ((r * 255.0f) + 0.5f)) << 16) | (((int) ((a * 255.0f) + 0.5f)) << 24) | (((int) ((g * 255.0f) + 0.5f)) << 8) | ((int) ((b * 255.0f) + 0.5f))) & 4294967295L) << 32;
        }
        long model = colorSpace.model;
        int modelStability = ColorModel.STABILITY;
        // The high 32 bits of the model hold the component count, and only 3 is accepted.
        if ((int) (model >> 32) != 3) {
            throw new IllegalArgumentException("Color only works with ColorSpaces with 3 components".toString());
        }
        int id = colorSpace.id;
        if (id == -1) {
            throw new IllegalArgumentException("Unknown color space, please use a color space in ColorSpaces".toString());
        }
        // Half-float channels with a 10-bit alpha and a 6-bit color space id
        short redHalf = HalfFloat.fromFloat(r);
        // Layout: red half in bits 48-63, green in 32-47, blue in 16-31, alpha in bits 6-15, and
        // the id in bits 0-5. Alpha 0.5 becomes 0.5*1023+0.5 = 512, and only ids 0..63 fit.
        long packed = (HalfFloat.fromFloat(g) & 65535L) << 32 | (redHalf & 65535L) << 48 | (HalfFloat.fromFloat(b) & 65535L) << 16
                | ((int) (Math.max(0.0f, Math.min(a, 1.0f)) * 1023.0f + 0.5f) & 1023L) << 6 | id & 63L;
        int stability = ColorValues.STABILITY;
        return packed;
    }

    /**
     * Source-over composite of foreground onto background. The result is in the background's color
     * space.
     */
    public static final long blendColors(long foreground, long background) {
        long converted = foreground;
        ColorSpace colorSpace = ColorValues.colorSpace(background);
        Intrinsics.checkNotNullParameter(colorSpace, "colorSpace");
        if (!Intrinsics.areEqual(colorSpace, ColorValues.colorSpace(foreground))) {
            // The foreground is first converted into the background's space so the channel
            // arithmetic mixes like values.
            ColorConnector connector = FragmentNavigation.connect(ColorValues.colorSpace(foreground), colorSpace, 2);
            float[] floatArray = toFloatArray(foreground);
            connector.transform(floatArray);
            converted = packColor(floatArray[0], floatArray[1], floatArray[2], floatArray[3], colorSpace);
        }

        float backgroundAlpha = ColorValues.alpha(background);
        float foregroundAlpha = ColorValues.alpha(converted);
        float remaining = 1.0f - foregroundAlpha;
        // For example, foreground alpha 0.5 over opaque background gives 1*0.5+0.5 = 1.
        float alpha = backgroundAlpha * remaining + foregroundAlpha;
        // When the combined alpha is zero the channels are set to 0 instead of dividing by zero.
        float red = alpha == 0.0f ? 0.0f : (ColorValues.red(background) * backgroundAlpha * remaining + ColorValues.red(converted) * foregroundAlpha) / alpha;
        float green = alpha == 0.0f ? 0.0f : (ColorValues.green(background) * backgroundAlpha * remaining + ColorValues.green(converted) * foregroundAlpha) / alpha;
        float blue = alpha == 0.0f ? 0.0f : (ColorValues.blue(background) * backgroundAlpha * remaining + ColorValues.blue(converted) * foregroundAlpha) / alpha;

        return packColor(red, green, blue, alpha, ColorValues.colorSpace(background));
    }

    public static Typeface createTypeface(String familyName, FontWeight fontWeight, int fontStyle) {
        // Plain style, normal weight and no family name return the shared default typeface without
        // a lookup.
        if (fontStyle == 0 && Intrinsics.areEqual(fontWeight, FontWeight.NORMAL) && (familyName == null || familyName.length() == 0)) {
            Typeface typeface = Typeface.DEFAULT;
            Intrinsics.checkNotNullExpressionValue(typeface, "DEFAULT");
            return typeface;
        }

        int targetStyle = ListUtils.toTypefaceStyle(fontWeight, fontStyle);
        Typeface typeface;
        if (familyName == null || familyName.length() == 0) {
            typeface = Typeface.defaultFromStyle(targetStyle);
            Intrinsics.checkNotNullExpressionValue(typeface, "{\n            Typeface.d\u2026le(targetStyle)\n        }");
        } else {
            typeface = Typeface.create(familyName, targetStyle);
            Intrinsics.checkNotNullExpressionValue(typeface, "{\n            Typeface.c\u2026y, targetStyle)\n        }");
        }

        return typeface;
    }

    /**
     * Weight maps to a suffix by hundreds: 950 gives 9, so "-black". Buckets 4, 6 and 7, and
     * anything above 10, add no suffix.
     */
    @Override
    public Typeface createNamed(NamedFontFamily fontFamily, FontWeight fontWeight, int fontStyle) {
        // Try the weight-suffixed family name first (e.g. "name-light"), then fall back to the plain name.
        Typeface typeface;
        Intrinsics.checkNotNullParameter(fontFamily, "name");
        Intrinsics.checkNotNullParameter(fontWeight, "fontWeight");
        String fontName = fontFamily.name;
        Intrinsics.checkNotNullParameter(fontName, "name");
        switch (fontWeight.weight / 100) {
            case 0:
            case 1:
                fontName = android.support.v4.media.e_2.f(fontName).append("-thin").toString();
                break;
            case 2:
            case 3:
                fontName = android.support.v4.media.e_2.f(fontName).append("-light").toString();
                break;
            case 4:
            default:
                break;
            case 5:
                fontName = android.support.v4.media.e_2.f(fontName).append("-medium").toString();
                break;
            case 6:
            case 7:
                break;
            case 8:
            case 9:
            case 10:
                fontName = android.support.v4.media.e_2.f(fontName).append("-black").toString();
                break;
        }

        if (fontName.length() != 0) {
            typeface = createTypeface(fontName, fontWeight, fontStyle);
            // A result equal to the default typeface for this style means the suffixed family did
            // not resolve, so it is dropped and the plain name is used.
            if (Intrinsics.areEqual(typeface, Typeface.create(Typeface.DEFAULT, ListUtils.toTypefaceStyle(fontWeight, fontStyle))) || Intrinsics.areEqual(typeface, createTypeface((String) null, fontWeight, fontStyle))) {
                typeface = null;
            }
        } else {
            typeface = null;
        }

        if (typeface == null) {
            typeface = createTypeface(fontFamily.name, fontWeight, fontStyle);
        }

        return typeface;
    }

    @Override
    public Object construct() {
        ArrayDeque queue = new ArrayDeque<>();
        return queue;
    }

    @Override
    public void encode(EncoderContext context) {
        // Index 0 is a placeholder kept for the length field.
        StringBuilder buf = androidx.activity.l_2.f('\0');
        while (context.hasMoreCharacters()) {
            buf.append(context.getCurrentChar());
            int pos = ++context.pos;
            // Collecting stops as soon as lookahead no longer chooses mode 5. The current
            // character is already consumed by then.
            if (EncodationLookahead.lookAheadTest(context.msg, pos, 5) != 5) {
                context.newEncoding = 0; // Go back to ASCII encodation
                break;
            }
        }

        int datLen = buf.length() - 1;
        // Codewords used so far, plus the data, plus one length codeword.
        int rem = (context.getCodewordCount() + datLen + 1);

        context.updateSymbolInfo(rem);
        boolean notAtEndOfData = (context.symbolInfo.dataCapacity - rem) > 0;

        // The length is written only when more input follows or space remains in the symbol.
        // Otherwise the zero at index 0 stays.
        if (context.hasMoreCharacters() || notAtEndOfData) {
            // Length prefix: one codeword up to 249, two codewords above that
            if (datLen <= 249) {
                buf.setCharAt(0, (char) datLen);
            } else if (datLen <= 1555) {
                // Two-codeword form. For 300 bytes this gives 249+1 = 250, then 300%250 = 50. The
                // largest, 1555, gives 255 and 55.
                buf.setCharAt(0, (char) (249 + (datLen / 250)));
                buf.insert(1, (char) (datLen % 250));
            } else {
                throw new IllegalStateException("Message length not in valid ranges: ".concat(String.valueOf(datLen)));
            }
        }

        // Randomize each codeword by its position before writing it
        for (int i = 0, c = buf.length(); i < c; ++i) {
            // The codeword count grows with each write, so every character uses its own position.
            // At count 0 this gives 149%255+1 = 150, and 'A' (65) becomes 215. Values above 255
            // wrap by subtracting 256.
            int ch = (context.getCodewordCount() + 1) * 149 % 255 + 1 + buf.charAt(i);
            if (ch > 255) {
                ch -= 256;
            }
            context.writeCodeword((char) ch);
        }
    }

    @Override
    public void onSuccess(final Bundle bundle) {
        // Only logs, and only when debug logging is enabled for the tag; the bundle is not read.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", (Throwable) null);
        }
    }

    @Override
    public Object get() {
        List registry = ProviderRegistry.entries;
        // Reads the flag on every call; nothing is cached.
        return FlagHolder.INSTANCE.get().readFlag();
    }

    /**
     * Null is stored as a non-null marker, so the flow never holds null directly.
     */
    public static final MutableStateFlow wrapNullable(final Object value) {
        Object wrapped = value;
        if (value == null) {
            wrapped = NullSurrogateKt.NULL;
        }

        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(wrapped);
    }

    public static final void initColorSpace() {
        Units.validate(0L);
    }

    /**
     * Insertion positions must be in ascending order, and ranges null is a no-op. For insertions
     * [2, 5] and start 4: 2-0 and 5-1 are both at most 4, so the range moves by 2.
     */
    public static void shiftRanges(ArrayList<Range> ranges, final ArrayList<Integer> insertions) {
        if (ranges != null) {
            Iterator<Range> rangeIterator = ranges.iterator();

            while (rangeIterator.hasNext()) {
                Range range = rangeIterator.next();
                int start = range.start;
                int shift = 0;

                for (Iterator<Integer> iterator = insertions.iterator(); iterator.hasNext(); ++shift) {
                    Integer position = iterator.next();
                    if (position.intValue() - shift > start) {
                        break;
                    }
                }
                range.start += shift;
                range.end += shift;
            }

        }
    }

    /**
     * Removals are [start, end) pairs in ascending order, matched against ranges in order.
     * removedBefore accumulates across ranges. Removals ending before a range are not rechecked
     * for the next one.
     */
    public static void shrinkRanges(ArrayList<Range> ranges, final ArrayList<int[]> removals) {
        if (ranges != null && !removals.isEmpty()) {
            int count = removals.size();
            int removedBefore = 0;
            int firstIndex = 0;

            for (Range range : ranges) {
                int nextIndex = firstIndex;
                int removedInside = 0;

                for (int i = firstIndex; i < count; ++i) {
                    int[] removal = removals.get(i);
                    int removalStart = removal[0];
                    int removalEnd = removal[1];
                    int length = removalEnd - removalStart;
                    // A removal ending at or after the range end does not change this range.
                    if (removalEnd >= range.start) {
                        if (removalEnd < range.end) {
                            removedInside += length;
                        }
                    } else {
                        removedBefore += length;
                        nextIndex = nextIndex + 1;
                    }
                }

                range.start -= removedInside + removedBefore;
                range.end -= removedInside + removedBefore;
                firstIndex = nextIndex;
            }

        }
    }

    /**
     * Contrast is (lighter + 0.05) / (darker + 0.05), so it is always at least 1. White on black
     * gives 1.05/0.05 = 21.
     */
    public static final float contrastRatio(long foreground, float foregroundAlpha, long background, long backgroundAlpha) {
        long color1 = blendColors(ColorValues.copyWithAlpha(foreground, foregroundAlpha), backgroundAlpha);
        float backgroundLuminance = luminance(blendColors(background, color1)) + 0.05f;
        float foregroundLuminance = luminance(color1) + 0.05f;
        return Math.max(backgroundLuminance, foregroundLuminance) / Math.min(backgroundLuminance, foregroundLuminance);
    }

    public static final void copyCharsTo(String text, char[] destination, int destinationOffset, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        text.getChars(startIndex, endIndex, destination, destinationOffset);
    }

    public static final long packIntBits(int value) {
        int stability = ColorValues.STABILITY;
        // No mask here: a negative value fills the high bits as-is, and the low 32 bits are zero.
        return (long) value << 32;
    }

    public static final long packLowBits(long value) {
        int stability = ColorValues.STABILITY;
        // The mask keeps only the low 32 bits before shifting, so the sign of value cannot leak.
        return (value & 4294967295L) << 32;
    }

    /**
     * The cast is erased, so any throwable, checked ones included, leaves without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Runs the block right away in the calling thread. The block must take two arguments; an
     * exception from it becomes an exceptional result instead of propagating.
     */
    public static final Object startUndispatched(ScopeCoroutine coroutine, final ScopeCoroutine receiver, final Function2 block) {
        try {
            Object result;
            try {
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                result = block.invoke(receiver, coroutine);
            } catch (Throwable error) {
                result = new CompletedExceptionally(error, false);
            }

            Object outcome = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A suspended block returns the marker unchanged.
            if (result != outcome) {
                Object state = coroutine.makeCompletingOnce$kotlinx_coroutines_core(result);
                // If completion waits on children, the suspended marker is returned; an
                // exceptional final state rethrows its cause.
                if (state != kotlinx.coroutines.JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                    if (state instanceof CompletedExceptionally) {
                        throw ((CompletedExceptionally) state).cause;
                    }
                    outcome = kotlinx.coroutines.JobSupportKt.unboxState(state);
                }
            }
            return outcome;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static final float[] toFloatArray(long color) {
        return new float[]{ColorValues.red(color), ColorValues.green(color), ColorValues.blue(color), ColorValues.alpha(color)};
    }

    public static final int colorToArgb(long color) {
        ColorSpace colorSpace = ColorValues.colorSpace(color);
        if (colorSpace.isSrgb()) {
            // sRGB colors already hold ARGB in the high 32 bits.
            return (int) (color >>> 32);
        }
        float[] floatArray = toFloatArray(color);
        FragmentNavigation.connect(colorSpace, (ColorSpace) null, 3).transform(floatArray);
        // Each channel is rounded to 8 bits: 0.5 becomes 0.5*255+0.5 = 128.
        return ((int) ((floatArray[3] * 255.0f) + 0.5f) << 24) |
                ((int) ((floatArray[0] * 255.0f) + 0.5f) << 16) |
                ((int) ((floatArray[1] * 255.0f) + 0.5f) << 8) |
                (int) ((floatArray[2] * 255.0f) + 0.5f);
    }

    /**
     * Expects min <= max. If min > max, a value below min returns min and any other value returns
     * max.
     */
    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Linearizes each channel with the space's transfer function, then weights 0.2126, 0.7152 and
     * 0.0722. Pure green gives 0.7152. Only RGB spaces are accepted, and the result is clamped to
     * 0..1.
     */
    public static final float luminance(long color) {
        ColorSpace colorSpace = ColorValues.colorSpace(color);
        if (!ColorModel.isSame(colorSpace.model, ColorModel.RGB)) {
            String msg = android.support.v4.media.e_2.f("The specified color must be encoded in an RGB color space. The supplied color space is ")
                    .append(ColorModel.nameOf(colorSpace.model)).toString();
            throw new IllegalArgumentException(msg.toString());
        }
        Function1 eotf = ((RgbColorSpace) colorSpace).eotf;
        double red = ((Number) eotf.invoke((double) ColorValues.red(color))).doubleValue();
        double green = ((Number) eotf.invoke((double) ColorValues.green(color))).doubleValue();
        float result = (float) (((Number) eotf.invoke((double) ColorValues.blue(color))).doubleValue() * 0.0722
                + (green * 0.7152 + red * 0.2126));
        if (result <= 0.0f) {
            result = 0.0f;
        } else if (result >= 1.0f) {
            result = 1.0f;
        }
        return result;
    }

    public static final TextStyle resolveTextStyle(TextStyle style, final LayoutDirection direction) {
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(direction, "direction");
        Object defaultStyle = TextStyle.DEFAULT;
        SpanStyle spanStyle = style.spanStyle;
        int spanStability = SpanStyleDefaults.STABILITY;
        Intrinsics.checkNotNullParameter(spanStyle, "style");
        // Each unset span attribute is replaced with its default so the result has no unspecified
        // fields.
        TextForegroundStyle foreground = spanStyle.textForegroundStyle.takeOrElse(DefaultForeground.INSTANCE);
        long fontSize = FragmentNavigation.isUnspecified(spanStyle.fontSize) ? SpanStyleDefaults.FONT_SIZE : spanStyle.fontSize;
        FontWeight weightValue = spanStyle.fontWeight;
        FontWeight fontWeight = weightValue == null ? FontWeight.NORMAL : weightValue;
        FontStyle styleValue = spanStyle.fontStyle;
        FontStyle fontStyle = new FontStyle(styleValue != null ? styleValue.value : 0);
        FontSynthesis synthesisValue = spanStyle.fontSynthesis;
        FontSynthesis fontSynthesis = new FontSynthesis(synthesisValue != null ? synthesisValue.value : 1);
        FontFamily familyValue = spanStyle.fontFamily;
        FontFamily fontFamily = familyValue == null ? FontFamily.DEFAULT : familyValue;
        String featureValue = spanStyle.fontFeatureSettings;
        String fontFeatureSettings = featureValue == null ? "" : featureValue;
        long letterSpacing = FragmentNavigation.isUnspecified(spanStyle.letterSpacing) ? SpanStyleDefaults.LETTER_SPACING : spanStyle.letterSpacing;
        BaselineShift shiftValue = spanStyle.baselineShift;
        BaselineShift baselineShift = new BaselineShift(shiftValue != null ? shiftValue.multiplier : 0.0f);
        TextGeometricTransform transformValue = spanStyle.textGeometricTransform;
        TextGeometricTransform textGeometricTransform = transformValue == null ? TextGeometricTransform.NONE : transformValue;
        LocaleList localeList = spanStyle.localeList;
        // With no locale list, the current platform locales are copied in their order.
        if (localeList == null) {
            List<PlatformLocale> current = LocaleDelegates.PLATFORM.getCurrent();
            ArrayList list = new ArrayList<>(current.size());
            int count = current.size();
            for (int i = 0; i < count; i++) {
                PlatformLocale platformLocale = current.get(i);
                list.add(new Locale(platformLocale));
            }
            localeList = new LocaleList(list);
        }
        long backgroundValue = spanStyle.background;
        long background = backgroundValue == ColorValues.UNSPECIFIED ? SpanStyleDefaults.BACKGROUND : backgroundValue;
        TextDecoration decorationValue = spanStyle.textDecoration;
        TextDecoration textDecoration = decorationValue == null ? TextDecoration.NONE : decorationValue;
        Shadow shadowValue = spanStyle.shadow;
        Shadow shadow = shadowValue == null ? Shadow.NONE : shadowValue;
        SpanStyle resolvedSpanStyle = new SpanStyle(foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
                fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow);

        ParagraphStyle paragraphStyle = style.paragraphStyle;
        int paragraphStability = ParagraphStyleDefaults.STABILITY;
        Intrinsics.checkNotNullParameter(paragraphStyle, "style");
        TextAlign alignValue = paragraphStyle.textAlign;
        int directionValue = 5;
        // An unset alignment becomes 5.
        TextAlign textAlign = new TextAlign(alignValue != null ? alignValue.value : 5);
        TextDirection textDirectionValue = paragraphStyle.textDirection;
        // An explicit 3 resolves against the layout direction: ordinal 0 gives 4 and ordinal 1
        // gives 5. An unset value gives 1 or 2, and other explicit values are kept.
        if (textDirectionValue != null && textDirectionValue.value == 3) {
            int ordinal = direction.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                directionValue = 4;
            }
        } else if (textDirectionValue == null) {
            int ordinal = direction.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                directionValue = 2;
            } else {
                directionValue = 1;
            }
        } else {
            directionValue = textDirectionValue.value;
        }
        TextDirection textDirection = new TextDirection(directionValue);
        long lineHeight = FragmentNavigation.isUnspecified(paragraphStyle.lineHeight) ? ParagraphStyleDefaults.LINE_HEIGHT : paragraphStyle.lineHeight;
        TextIndent indentValue = paragraphStyle.textIndent;
        TextIndent textIndent = indentValue == null ? TextIndent.NONE : indentValue;
        ParagraphStyle resolvedParagraphStyle = new ParagraphStyle(textAlign, textDirection, lineHeight, textIndent, null);

        return new TextStyle(resolvedSpanStyle, resolvedParagraphStyle, null);
    }

    public static final void showAlertDialog(
            Activity activity,
            String message,
            String title,
            String positiveBtnTxt,
            Function0 positiveCallback
    ) {
        // Nothing is shown for a destroyed activity or a null activity.
        boolean shouldShowDialog = !CommonUtilsKt.isActivityDestroyed(activity);
        if (shouldShowDialog) {
            AlertDialog.Builder alertBuilder = null;
            if (activity != null) {
                alertBuilder = new AlertDialog.Builder(activity);
            }

            if (alertBuilder != null) {
                alertBuilder.setMessage(message);
                alertBuilder.setTitle(title);
                alertBuilder.setCancelable(false);
                CallbackClickListener clickListener = new CallbackClickListener(positiveCallback);
                alertBuilder.setPositiveButton(positiveBtnTxt, clickListener);
            }

            Dialog dialog;
            if (alertBuilder != null) {
                dialog = alertBuilder.create();
            } else {
                dialog = null;
            }

            if (dialog != null) {
                dialog.show();
            }

        }
    }

    public static boolean isFromSource(MotionEvent event, int source) {
        // True only when every bit of source is set, so a source of 0 always matches.
        return (event.getSource() & source) == source;
    }

    /**
     * Same reference, including both null, is equal. A null first argument with a non-null second
     * is not equal.
     */
    public static boolean safeEquals(final Object a, final Object b) {
        if (a != b) {
            if (a == null) {
                return false;
            }
            if (!a.equals(b)) {
                return false;
            }
        }

        return true;
    }

    public static void showAlertDialogWithDefaults(
            Activity activity,
            String message,
            Function0 positiveCallback,
            int flags) {
        String title;
        String posBtnTxt;

        // Bit 0x4 adds the default title and bit 0x8 the default button text. Without them those
        // values are null.
        if ((flags & 0x4) != 0) {
            title = CommonUtilsKt.getAppString(R.string.alert);
        } else {
            title = null;
        }

        if ((flags & 0x8) != 0) {
            posBtnTxt = CommonUtilsKt.getAppString(R.string.ok);
        } else {
            posBtnTxt = null;
        }

        // Bit 0x10 drops the callback even if one was passed. Other bits are ignored.
        if ((flags & 0x10) != 0) {
            positiveCallback = null;
        }

        showAlertDialog(activity, message, title, posBtnTxt, positiveCallback);
    }

    /**
     * The alert with the default title and button text; the callback runs when the button is
     * pressed.
     */
    public static void showAlert(Activity activity, String message, Function0 positiveCallback) {
        showAlertDialogWithDefaults(activity, message, positiveCallback, 12);
    }

    /** The alert with the defaults that the flags pick, as showAlertDialogWithDefaults reads them. */
    public static void showAlert(Activity activity, String message, Function0 positiveCallback, int flags) {
        showAlertDialogWithDefaults(activity, message, positiveCallback, flags);
    }

    @Override
    public Typeface createDefault(FontWeight fontWeight, int fontStyle) {
        Intrinsics.checkNotNullParameter(fontWeight, "fontWeight");
        return createTypeface(null, fontWeight, fontStyle);
    }

    public static final Symbol NONE_STATE = new Symbol("NONE");
    public static final Symbol PENDING_STATE = new Symbol("PENDING");
}
