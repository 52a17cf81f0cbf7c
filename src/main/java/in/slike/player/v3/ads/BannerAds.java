/*
 * Shows a bottom-centred AdMob banner inside a fragment and reports its lifecycle to a single
 * IAdStatus listener. The host sets the ad object and the listener before the view is created.
 * onViewCreated then builds the AdView, using the ad object's URL as the unit ID, and loads it on
 * the main thread. A successful load starts a countdown that shows a close button after two
 * seconds and ends the ad after midOverlayDisplayTime. Results go to onResult, while sendEvent
 * stamps a code on the shared AdsStatus and passes it to onEvent; with no listener set, every
 * report is skipped.
 */
package in.slike.player.v3.ads;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import in.slike.player.v3.R;
import in.slike.player.v3.SLAds;
import in.slike.player.v3core.AdsStatus;
import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.IAdStatus;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.mdos.AdObject;
import in.slike.player.v3core.utils.SAException;

public class BannerAds extends Fragment implements SLAds {


    /**
     * Created in initAd, so it is null before onViewCreated; the lifecycle methods check for that.
     */
    private AdView adView;

    private View view;

    private RelativeLayout adContainer;
    private ImageView imageViewClose;

    /**
     * addListener replaces any earlier listener; null turns off every report.
     */
    private IAdStatus adStatus = null;
    private AdObject adObject = null;

    /**
     * Null while no countdown exists; stopTimer cancels and clears it, while the pause paths only
     * cancel it so resume can start it again.
     */
    private CountDownTimer countDownTimer;

    private int initTimer = 10;
    private int counter;

    /**
     * A single AdsStatus is reused for every event, so a listener that keeps it sees later codes
     * overwrite earlier ones.
     */
    private AdsStatus state = new AdsStatus();
    private MediaConfig mediaConfig = null;

    /**
     * Bound to the main looper so loads and view changes run on the UI thread, whichever thread
     * calls fetchAd.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdRequest adRequest = null;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.slk_banner_fragment, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initUI();

    }

    private void initUI() {
        adContainer = view.findViewById(R.id.ad_container);
        imageViewClose = view.findViewById(R.id.close);

        initAd();
    }

    private void initAd() {
        adView = new AdView(getContext());
        adView.setAdSize(AdSize.BANNER);
        sendEvent(22);
        // Throws a NullPointerException if no ad object was set, because its URL becomes the ad
        // unit ID, which the AdView needs before loadAd.
        adView.setAdUnitId(getAdObject().getUrl());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM);

        adContainer.addView(adView, layoutParams);

        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown first so that onFinish cannot report the close a second
                // time.
                stopTimer();
                if (adStatus != null) {
                    adStatus.onResult(true, 26, "banner", null);
                    sendEvent(26);
                }
            }
        });

        if (adRequest == null)
            adRequest = new AdRequest.Builder().build();

        // adRequest must already exist because the posted load reads it. The load runs only after
        // initAd returns, so the listener set below is in place before any callback arrives.
        fetchAd(mediaConfig, adObject, state.prefetchID);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // playAd and the display change run on the main thread, and only while the
                // container still exists.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (adContainer != null) {
                            playAd();
                            adContainer.setVisibility(View.VISIBLE);
                        }
                    }
                });

                if (adStatus != null) {
                    adStatus.onResult(true, 23, "banner", null);
                    // Three codes are sent in a fixed order; because the state object is shared,
                    // it holds 31 after all three.
                    sendEvent(44);
                    sendEvent(35);
                    sendEvent(31);

                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure the container is hidden and an SAException with code 404 is reported,
                // not the LoadAdError's own code.
                hideContainer();
                if (adStatus != null) {
                    adStatus.onResult(false, 39, "banner", new SAException("Failed to load ad", 404));
                    sendEvent(39);
                }
            }

            @Override
            public void onAdOpened() {
                // Opening and clicking both report result 28, so the listener cannot tell them
                // apart.
                if (adStatus != null) {
                    adStatus.onResult(true, 28, "banner", null);

                }
            }

            @Override
            public void onAdClicked() {
                if (adStatus != null) {
                    adStatus.onResult(true, 28, "banner", null);
                }
            }

            @Override
            public void onAdClosed() {
                // Closing only hides the views; no result or event is reported.
                hideContainer();
            }
        });
    }

    private void hideContainer() {
        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }

        if (imageViewClose != null) {
            imageViewClose.setVisibility(View.GONE);
        }
    }

    private void startTimer() {
        countDownTimer = new CountDownTimer(ConfigLoader.get().getConfig().midOverlayDisplayTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Show the close button once more than two seconds have elapsed
                long duration = ConfigLoader.get().getConfig().midOverlayDisplayTime;
                // Elapsed time is the total minus the remaining time: with 10000 ms total and 7500
                // ms left, elapsed is 2500, so the close button appears.
                duration -= millisUntilFinished;
                if (duration > 2000) imageViewClose.setVisibility(View.VISIBLE);

                // counter starts at total/1000 (10 for 10000 ms) and is not reset on resume, so
                // ticks from a restarted countdown can push it below zero and end the ad through
                // onFinish.
                counter--;
                if (counter < 0) {
                    onFinish();
                }

            }

            @Override
            public void onFinish() {
                // Skips reporting once the fragment has no activity.
                if (getActivity() == null) return;
                // Cancelling here means a manual call from onTick is not followed by the timer's
                // own onFinish.
                stopTimer();
                if (adStatus != null) {
                    adStatus.onResult(true, 26, "banner", null);
                    sendEvent(26);
                }

            }
        };

        countDownTimer.start();

    }

    private void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void sendEvent(int event) {
        // The code is written into the shared state before the listener is notified, and it is
        // kept even when there is no listener.
        state.currentState = event;
        if (adStatus != null)
            adStatus.onEvent(state);
    }

    @Override
    public int getAdProvider() {
        return -10;
    }

    @Override
    public int getState() {
        return -10;
    }

    @Override
    public AdObject getAdObject() {
        return adObject;
    }

    @Override
    public long getRequestTime() {
        return 0;
    }

    @Override
    public void fetchAd(MediaConfig config, AdObject ad, String adBreakID) {

        this.adObject = ad;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                hideContainer();
                adView.loadAd(adRequest);
            }
        });

    }

    @Override
    public void setAdObject(MediaConfig config, AdObject ad) {
        this.adObject = ad;
        this.mediaConfig = config;
    }

    @Override
    public void pauseAd() {
        if (adView != null) {
            adView.pause();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        super.onPause();
    }


    @Override
    public void playAd() {
        if (adView != null) {
            adView.resume();
        }

        // Resets the counter to the whole seconds of display time, e.g. 10 for 10000 ms, before a
        // fresh countdown.
        counter = (int) (ConfigLoader.get().getConfig().midOverlayDisplayTime / 1000);
        startTimer();

    }

    @Override
    public void resumeAd() {
        if (adView != null) {
            adView.resume();
        }

        if (countDownTimer != null) {
            // CountDownTimer.start begins again from the full display time, so a resumed ad runs
            // the whole period while counter keeps its lower value.
            countDownTimer.start();
        }
        super.onResume();
    }

    @Override
    public void addListener(IAdStatus status) {
        this.adStatus = status;
    }

    @Override
    public void setTimerEnabled(boolean value) {

    }

    @Override
    public boolean getTimerEnabled() {
        return false;
    }

    @Override
    public void destroyAd() {
        if (adView != null) {
            adView.destroy();
        }

        stopTimer();
        // Reports 27 even if the ad never loaded; onDestroy reports it again if it runs later.
        if (adStatus != null) {
            adStatus.onResult(true, 27, "banner", null);
            sendEvent(27);
        }
    }


    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        super.onPause();

    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }

        if (countDownTimer != null) {
            countDownTimer.start();
        }
        super.onResume();

    }

    @Override
    public void onDestroy() {
        // Hides the views, destroys the AdView and reports 27, then removes pending main-thread
        // posts so a queued load or playAd cannot reach the destroyed view.
        super.onDestroy();

        hideContainer();
        if (adView != null) {
            adView.destroy();
        }


        if (adStatus != null) {
            adStatus.onResult(true, 27, "banner", null);
            sendEvent(27);
        }

        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        stopTimer();
    }
}
