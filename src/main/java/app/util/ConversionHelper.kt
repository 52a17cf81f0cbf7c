/*
 * Groups unrelated adapters with the static unit and name helpers of the companion object. Each
 * interface callback hands its work to a library object or to the shared logger. The companion
 * converts Compose pixel sizes, dp values and sp text sizes using a caller-supplied Density, and
 * maps integer codes to and from fixed names. No state is held, so calls can come in any order.
 */
package app.util

import android.os.Bundle
import android.os.Parcel
import com.facebook.appevents.cloudbridge.AppEventsCAPIManager
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.PercentageRating
import com.google.android.exoplayer2.upstream.HttpDataSource
import app.tracking.ErrorReporter
import sdk.LoginResult
import com.google.common.base.Predicate
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.DpSize
import kotlin.math.roundToInt
import dagger.internal.Preconditions
import indiatimes.android.model.pojo.network.ContentDetail
import logging.Logger2
import org.json.JSONException
import com.google.android.gms.dynamic.IObjectWrapper as RemoteService
import kotlin.jvm.internal.Intrinsics
import com.facebook.internal.FeatureManager
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

class ConversionHelper : FeatureManager.Callback, Bundleable.Creator<Bundleable>, Predicate<Any?>, ErrorReporter {

    override fun onSdkFailure(error: LoginResult) {
        // A null message is appended by StringBuilder as the text "null".
        Logger2.shared.log(StringBuilder("dmpEvent gender event failed - SDK Error : ").append(error.message).toString())
    }

    /**
     * Requests the cloud bridge settings once the feature is enabled.
     */
    override fun onCompleted(enabled: Boolean) {
        if (enabled) {
            AppEventsCAPIManager.enable()
        }
    }

    /**
     * The cast means any non-String argument throws ClassCastException before the paywall
     * predicate is consulted.
     */
    override fun apply(o: Any?): Boolean {
        return HttpDataSource.REJECT_PAYWALL_TYPES.apply(o as String?)
    }

    /**
     * Every bundle is read as a PercentageRating, whatever it was written from.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        return PercentageRating.CREATOR.fromBundle(bundle)
    }

    companion object {

        @JvmStatic
        fun toDpSize(size: Size, density: Density): DpSize {
            // The Unspecified pixel size maps to DpSize.Unspecified without conversion, so
            // the sentinel survives the round trip.
            return if (size != Size.Unspecified) {
                with(density) { DpSize(size.width.toDp(), size.height.toDp()) }
            } else {
                DpSize.Unspecified
            }
        }

        @JvmStatic
        fun toPixelSize(size: DpSize, density: Density): Size {
            // The Unspecified dimension size maps back to Size.Unspecified and is never
            // scaled by density.
            return if (size != DpSize.Unspecified) {
                with(density) { Size(size.width.toPx(), size.height.toPx()) }
            } else {
                Size.Unspecified
            }
        }

        @JvmStatic
        fun newContentDetail(obj: Any?, i: Int): ContentDetail {
            // obj is only checked to be non-null, which throws NullPointerException otherwise;
            // only i reaches the ContentDetail.
            Preconditions.checkNotNull(obj)
            return ContentDetail(i)
        }

        @JvmStatic
        fun joinParts(str: String?, i: Int, str2: String?, i2: Int): String {
            // Null strings are appended as "null", so joinParts("a", 1, null, 2) gives "a1null2".
            return str + i + str2 + i2
        }

        @JvmStatic
        fun concat(str: String?, obj: Any?): String {
            // Same null rule: concat(null, 5) gives "null5".
            return str + obj
        }

        @JvmStatic
        fun readRemoteService(parcel: Parcel, reply: Parcel): RemoteService? {
            // The binder is read at the parcel's current position, so the caller must have
            // positioned it first.
            val service = RemoteService.Stub.asInterface(parcel.readStrongBinder())
            // The reply parcel is recycled here, so the caller must not use it after this returns.
            reply.recycle()
            return service
        }

        @JvmStatic
        fun roundToPx(value: Float, density: Density): Int {
            // For example 10 dp at density 2.5 gives 25.0 px, which rounds to 25.
            val px = with(density) { Dp(value).toPx() }
            // An infinite pixel value is turned into Int.MAX_VALUE rather than being passed to
            // rounding.
            return if (px.isInfinite()) Int.MAX_VALUE else px.roundToInt()
        }

        @JvmStatic
        fun spToPx(textSize: TextUnit, density: Density): Float {
            // Em and Unspecified units are rejected, since only Sp carries a font-scale meaning.
            if (textSize.type != TextUnitType.Sp) {
                throw IllegalStateException("Only Sp can convert to Px")
            }
            val value = textSize.value
            val scaled = density.fontScale * value
            // For 14 sp with fontScale 1.5 and density 2, 14 × 1.5 = 21, then 21 × 2 = 42 px.
            return density.density * scaled
        }

        @JvmStatic
        fun migrationStatusName(i: Int): String {
            return when (i) {
                1 -> "ATTEMPT_MIGRATION"
                2 -> "NOT_GENERATED"
                3 -> "UNREGISTERED"
                4 -> "REGISTERED"
                5 -> "REGISTER_ERROR"
                else -> "null"
            }
        }

        @JvmStatic
        fun compactionFromName(str: String?): Int {
            if (str == null) {
                throw NullPointerException("Name is null")
            }
            // Matching is exact and case-sensitive, so "auto" falls through to the exception
            // below.
            if (str == "AUTO") {
                return 1
            }
            if (str == "TEXT") {
                return 2
            }
            if (str == "BYTE") {
                return 3
            }
            if (str != "NUMERIC") {
                throw IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.$str")
            }
            return 4
        }
    }
}
