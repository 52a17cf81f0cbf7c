/*
 * Routes LiveData Observer updates and Volley error callbacks to one of several screens, chosen by
 * the integer kind given at construction. The target must be of the type that branch casts to, or
 * the call fails with a ClassCastException. Observer updates go to a network-state handler, the
 * onboarding screen, a video list refresh or an OTP screen, and Volley errors always go to a
 * CueRepository.
 */
package in.slike.player.ui.audio;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import adapter.ItemRangeChange;

import in.slike.player.v3.cues.CueRepository;
import in.slike.player.v3.network.NetworkState;

import indiatimes.android.view.activity.HomeActivity;
import indiatimes.android.view.activity.OnBoardingAppIntroActivity;
import indiatimes.android.view.fragment.VideosFragment;
import indiatimes.android.view.fragment.login.OtpVerificationFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.localstore.PrefKey;

import shows.video.adapter.VideoShowsAdapter;

import app.widget.adapter.ContentWidgetAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CallbackDispatcher implements Observer, Response.ErrorListener {

    /**
     * Receiver of the callback; its runtime type must match what kind selects.
     */
    public final Object target;
    /**
     * Selects the branch in onChanged: 0, 2 and 3 have their own branches, and any other value,
     * including 1, takes the default branch.
     */
    public final int kind;

    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                AudioListingFragment.onNetworkStateChanged((AudioListingFragment) this.target, (NetworkState) obj);
                return;
            case 2:
                // Kind 2 stores TRUE for the onboarding-visited key whatever the observed value
                // is, then opens HomeActivity and finishes the intro screen.
                OnBoardingAppIntroActivity introActivity = (OnBoardingAppIntroActivity) this.target;
                Boolean isOnboardingVisited = (Boolean) obj;

                // These Intrinsics checks throw at once if the target or the observed value is
                // null.
                Intrinsics.checkNotNullParameter(introActivity, "this$0");
                introActivity.getPrefHelper().putBoolean(PrefKey.ONBOARDING_VISITED, Boolean.TRUE);
                introActivity.startActivity(new Intent(introActivity, HomeActivity.class));
                introActivity.finish();
                return;
            case 3:
                VideosFragment videosFragment = (VideosFragment) this.target;
                ItemRangeChange change = (ItemRangeChange) obj;

                Intrinsics.checkNotNullParameter(videosFragment, "this$0");
                // Kind 3 hands the view model's current items and the changed range to the
                // adapter; the range must be non-null.
                ContentWidgetAdapter adapter = (VideoShowsAdapter) videosFragment.adapter$delegate.getValue();
                ArrayList widgets = videosFragment.getViewModel().items;
                Intrinsics.checkNotNullExpressionValue(change, "it");
                adapter.updateWidgets(widgets, change);
                return;
            default:
                // The default branch finishes the host activity when the value is true and the
                // fragment still has one; false, or no activity, does nothing.
                Fragment otpFragment = (OtpVerificationFragment) this.target;
                Boolean shouldFinish = (Boolean) obj;

                Intrinsics.checkNotNullParameter(otpFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(shouldFinish, "it");
                if (shouldFinish) {
                    Activity currentActivity = otpFragment.getActivity();
                    if (currentActivity != null) {
                        currentActivity.finish();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Ignores kind, so the target must be a CueRepository, which receives the error.
        CueRepository.clearLockOnError((CueRepository) this.target, error);
    }
}
