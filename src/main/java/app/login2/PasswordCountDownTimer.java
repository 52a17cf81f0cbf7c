/*
 * Runs a ten-second countdown for a PasswordVerificationFragment: each one-second tick posts a
 * CountdownTick with kind 5 to the fragment's timerHandler, and when it finishes the hint is shown
 * and the fragment's stopTimer is called.
 */
package app.login2;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import indiatimes.android.view.fragment.login.CountdownTick;

import indiatimes.android.view.fragment.login.PasswordVerificationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordCountDownTimer extends CountDownTimer {
    public final PasswordVerificationFragment fragment;

    public PasswordCountDownTimer(PasswordVerificationFragment fragment) {
        // 20000 / 2 gives a 10000 ms total at 1000 ms intervals.
        super(20000 /2, 1000L);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        if (this.fragment.binding != null) {
            Intrinsics.checkNotNull(this.fragment.binding);
            this.fragment.binding.hintText.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNull(this.fragment.binding);
            this.fragment.binding.resendText.setText("");
        }
        // Runs even when the binding is gone, so the fragment still ends its countdown after its
        // views are released.
        this.fragment.stopTimer();
    }

    @Override
    public void onTick(long j) {
        Handler handler = this.fragment.timerHandler;
        if (handler != null) {
            handler.post(new CountdownTick(this.fragment, 5));
        }
    }
}
