/*
 * Shows a one-button alert dialog on an activity, skipping it when the activity is null or
 * reported destroyed. The showAlert overloads either pass the caller's title and button text
 * straight to showAlertDialog or go through showAlertDialogWithDefaults, whose flag bits choose
 * app-string defaults. It also has two small helpers: a bit test on a motion event's source and an
 * equality check that accepts null.
 */
package app.ui.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;

import com.ixvevel.indiatimes.R;

import app.util.ui.CommonUtilsKt;
import listeners.CallbackClickListener;
import kotlin.jvm.functions.Function0;

public final class AlertHelper {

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

    public static final AlertHelper INSTANCE = new AlertHelper();

    public static final void showAlertDialog(
            Activity activity,
            String message,
            String title,
            String positiveBtnTxt,
            Function0 positiveCallback
    ) {
        // The destroyed check comes first, so a finishing activity never gets a builder or a
        // dialog.
        boolean shouldShowDialog = !CommonUtilsKt.isActivityDestroyed(activity);
        if (shouldShowDialog) {
            AlertDialog.Builder alertBuilder = null;
            if (activity != null) {
                alertBuilder = new AlertDialog.Builder(activity);
            }

            if (alertBuilder != null) {
                alertBuilder.setMessage(message);
                alertBuilder.setTitle(title);
                // Back presses and outside touches can't dismiss the dialog, so the positive
                // button is the only way out.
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

    /**
     * True only when every bit of source is also set on the event, so an event source of 0x1002
     * matches 0x1002 but not 0x1003; a source of 0 always matches.
     */
    public static boolean isFromSource(MotionEvent event, int source) {
        return (event.getSource() & source) == source;
    }

    /**
     * Gives true for the same reference, including two nulls, and false when only a is null;
     * otherwise the result is a.equals(b), which also covers a null b.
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

        // The flags replace the caller's values rather than filling gaps, so a clear bit gives a
        // null title or button text.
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

        // Bit 0x10 drops the callback even when the caller supplied one.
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
        // 12 is 0x4 | 0x8, which picks the default title and OK text; 0x10 is clear, so the
        // callback is kept.
        showAlertDialogWithDefaults(activity, message, positiveCallback, 12);
    }

    /** The alert with its own title and button text, as showAlertDialog shows it. */
    public static void showAlert(Activity activity, String message, String title, String positiveBtnTxt, Function0 positiveCallback) {
        showAlertDialog(activity, message, title, positiveBtnTxt, positiveCallback);
    }

    /** The alert with the defaults that the flags pick, as showAlertDialogWithDefaults reads them. */
    public static void showAlert(Activity activity, String message, Function0 positiveCallback, int flags) {
        showAlertDialogWithDefaults(activity, message, positiveCallback, flags);
    }
}
