/**
 * Compose values the Java onboarding code builds whose constructors Java cannot call: they take
 * value classes (Color, TextUnit ...), so Kotlin compiles them as synthetic or private.
 */
@file:JvmName("ComposeValues")

package compat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Long::class.java is the primitive long type, which is how the Color and TextUnit parameters
 * appear in the constructor signatures below.
 */
private val J = Long::class.java
/**
 * The default-arguments constructor of SpanStyle. Its parameters are the style's fields in
 * declaration order with value classes as long, then an int mask, then a marker that is always
 * passed as null. Bit i of the mask makes argument i take its default, so mask 3 gives the default
 * color and font size, whatever longs were passed. If the SpanStyle in use has a different
 * parameter list, getConstructor throws when this class initializes, so the first call to any
 * function here fails.
 */
private val SPAN_STYLE_DEFAULTS: Constructor<SpanStyle> = SpanStyle::class.java.getConstructor(J, J, FontWeight::class.java,
    FontStyle::class.java, FontSynthesis::class.java, FontFamily::class.java, String::class.java, J, BaselineShift::class.java,
    TextGeometricTransform::class.java, LocaleList::class.java, J, TextDecoration::class.java, Shadow::class.java, Int::class.java,
    DefaultConstructorMarker::class.java)
/**
 * The same shape for TextStyle. After shadow come textAlign, textDirection, lineHeight and
 * textIndent, making 18 real parameters; mask bits 14 to 17 cover the paragraph ones, so mask
 * 65536 leaves only lineHeight at its default.
 */
private val TEXT_STYLE_DEFAULTS: Constructor<TextStyle> = TextStyle::class.java.getConstructor(J, J, FontWeight::class.java,
    FontStyle::class.java, FontSynthesis::class.java, FontFamily::class.java, String::class.java, J, BaselineShift::class.java,
    TextGeometricTransform::class.java, LocaleList::class.java, J, TextDecoration::class.java, Shadow::class.java,
    TextAlign::class.java, TextDirection::class.java, J, TextIndent::class.java, Int::class.java, DefaultConstructorMarker::class.java)

/** SpanStyle(...); colors are Color values and sizes TextUnit values as long, and an argument whose bit is set in mask takes its default. */
@JvmName("spanStyle")
fun spanStyle(color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?,
              fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: BaselineShift?,
              textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Long,
              textDecoration: TextDecoration?, shadow: Shadow?, mask: Int): SpanStyle =
    create(SPAN_STYLE_DEFAULTS, color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
        letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, mask, null)

/** TextStyle(...) in the same form as [spanStyle], followed by the paragraph arguments. */
@JvmName("textStyle")
fun textStyle(color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?,
              fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: BaselineShift?,
              textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Long,
              textDecoration: TextDecoration?, shadow: Shadow?, textAlign: TextAlign?, textDirection: TextDirection?,
              lineHeight: Long, textIndent: TextIndent?, mask: Int): TextStyle =
    create(TEXT_STYLE_DEFAULTS, color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
        letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, textAlign,
        textDirection, lineHeight, textIndent, mask, null)

/** SolidColor(color) for a Color value as long. */
fun solidColor(color: Long): SolidColor = SolidColor(Color(color.toULong()))

/** SkippableUpdater(composer), boxed, as a layout's materializer expects it. */
fun skippableUpdater(composer: Composer): Any = SkippableUpdater<Any?>(composer)

/**
 * Shared by spanStyle and textStyle. args must match the constructor's parameters exactly in count
 * and type, including the mask and the trailing null marker.
 */
private fun <T> create(constructor: Constructor<T>, vararg args: Any?): T =
    try {
        constructor.newInstance(*args)
    } catch (e: InvocationTargetException) {
        // newInstance wraps anything the constructor throws in InvocationTargetException.
        // Unwrapping rethrows the constructor's own exception, so callers see what a direct
        // constructor call would throw; reflective errors such as a wrong argument type pass
        // through unchanged.
        throw e.targetException
    }
