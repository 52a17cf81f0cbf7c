/*
 * Runs a ten-second countdown for an OtpVerificationFragment: each one-second tick posts a
 * CountdownTick to the fragment's handler, and when it finishes the fragment's views are reset and
 * the fragment's stopTimer is called.
 */
package app.login2;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import indiatimes.android.view.fragment.login.CountdownTick;

import indiatimes.android.view.fragment.login.OtpVerificationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OtpCountDownTimer extends CountDownTimer {
    public final OtpVerificationFragment fragment;

    public OtpCountDownTimer(OtpVerificationFragment fragment) {
        // 20000 / 2 gives a 10000 ms total at 1000 ms intervals, so about ten ticks.
        super(20000 / 2, 1000L);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        if (this.fragment.binding != null) {
            Intrinsics.checkNotNull(this.fragment.binding);
            this.fragment.binding.timerText.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNull(this.fragment.binding);
            this.fragment.binding.resendText.setText("");
        }
        this.fragment.stopTimer();
    }

    @Override
    public void onTick(long j) {
        Handler handler = this.fragment.handler;
        if (handler != null) {
            // The remaining time j is unused, and a tick is dropped while the fragment has no
            // handler.
            handler.post(new CountdownTick(this.fragment, 9));
        }
    }
}
