/*
 * Packs several small callbacks into one class that share a single target object: a LiveData
 * observer, an ExoPlayer DRM session manager provider and a tab-title strategy for
 * TabLayoutMediator. For observation, the integer chosen at construction picks the branch in
 * onChanged, and that branch decides what type target is cast to. A listing fragment gets its
 * loading state. A video activity reacts to integer commands by refreshing a bookmark, pausing, or
 * building a media config, logging an analytics event and starting playback. A splash screen
 * routes by access status, and anything else restarts a resend countdown. get and onConfigureTab
 * ignore the selector and use target directly.
 */
package app.factory;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import in.slike.player.ui.ListingFragment;
import in.slike.player.ui.views.PlayerView;
import in.slike.player.v3.SLControl;
import in.slike.player.v3.SlikePlayer2;
import in.slike.player.v3.network.CustomHlsMediaSource;
import in.slike.player.v3.network.NetworkState;
import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.ui.RenderingObjects;
import in.slike.player.v3core.utils.Pair;

import indiatimes.android.model.pojo.network.Content;
import indiatimes.android.model.pojo.network.ContentCategory;
import indiatimes.android.model.pojo.network.ContentData;
import indiatimes.android.model.pojo.network.ContentDetail;
import indiatimes.android.model.pojo.network.ContentWidget;
import indiatimes.android.model.pojo.network.ContentWidgetData;
import indiatimes.android.view.activity.ContentVideoActivity;
import indiatimes.android.view.activity.EURegionErrorActivity;
import indiatimes.android.view.activity.SplashScreenActivity;
import indiatimes.android.view.fragment.login.PasswordVerificationFragment;
import indiatimes.android.viewModel.video.ContentVideoDetailViewModel;

import java.util.HashMap;
import java.util.Objects;

import app.analytics.AnalyticsTracker;
import databinding.ContentVideoBinding;
import app.databinding.PasswordVerificationBinding;
import app.login2.PasswordCountDownTimer;
import app.payload.PayloadType;
import app.types.StatusCode;
import app.widget.adapter.ContentWidgetAdapter;
import tabs.ContentType;

public final class ObserverLambda implements Observer<Object>, DrmSessionManagerProvider,
        TabLayoutMediator.TabConfigurationStrategy {
    // selects which of the observers in onChanged this instance acts as
    public final int switching_field;
    /**
     * Its runtime type must match the role in use: ListingFragment, ContentVideoActivity,
     * SplashScreenActivity or PasswordVerificationFragment for onChanged, DrmSessionManager for
     * get, and a ContentType array for onConfigureTab. A mismatch fails with ClassCastException
     * only when the callback runs.
     */
    public final Object target;

    /**
     * No check ties obj to i here, so a wrong pairing shows up only at the first callback.
     */
    public ObserverLambda(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // Values other than 1, 4 and 5 all fall to default, so any unlisted number makes this
        // instance act as the password verification countdown observer.
        switch (this.switching_field) {
            case 1:
                // Passes the emitted network state to the fragment's static handler.
                ListingFragment.updateLoadingState((ListingFragment) this.target, (NetworkState) obj);
                return;
            case 4: {
                // Integer commands: 5 refreshes the bookmark on row 0, 4 pauses the shared player,
                // and 1 builds a config and starts playback. Every value other than 4 and 5, null
                // included, also reloads the adapter items.
                Integer num = (Integer) obj;
                int i2 = ContentVideoActivity.NO_ID;
                boolean z = true;
                if (num != null && num.intValue() == 5) {
                    ContentWidgetAdapter adapter = ((ContentVideoActivity) this.target).contentVideoAdapter;
                    // The payload asks the adapter for a partial rebind of row 0 rather than a
                    // full redraw.
                    adapter.notifyItemChanged(0, PayloadType.BOOKMARK);
                } else if (num != null && num.intValue() == 4) {
                    SlikePlayer2.get().pause();
                } else {
                    // z ends up true only for the value 1; a null value counts as not 1.
                    if (num == null || num.intValue() != 1) {
                        z = false;
                    }
                    if (z) {
                        ContentWidget contentWidget = ((ContentVideoActivity) this.target).getContentVideoViewModel().contentWidget;
                        ContentWidgetData widgetData;
                        String videoId;
                        // Widget and detail fields are read through null-checked chains, so a
                        // missing widget, data or content yields null instead of throwing.
                        if (contentWidget != null && (widgetData = contentWidget.getData()) != null) {
                            videoId = widgetData.getVideoId();
                        } else {
                            videoId = null;
                        }
                        ContentWidget contentWidget2 = ((ContentVideoActivity) this.target).getContentVideoViewModel().contentWidget;
                        ContentWidgetData widgetData2;
                        String videoType2;
                        if (contentWidget2 != null && (widgetData2 = contentWidget2.getData()) != null) {
                            videoType2 = widgetData2.getVideoType();
                        } else {
                            videoType2 = null;
                        }
                        MediaConfig config;
                        // Objects.equals tolerates a null type, which then falls to the last
                        // branch.
                        if (Objects.equals(videoType2, "Facebook")) {
                            // The two external types are configured by third-party id with a
                            // per-type code and a fixed title rather than by the plain id
                            // constructor.
                            config = new MediaConfig().setTPID(videoId, 10).setTitle("ext-fb");
                        } else if (Objects.equals(videoType2, "Youtube")) {
                            config = new MediaConfig().setTPID(videoId, 0).setTitle("ext-yt");
                        } else {
                            // For any other type the id is required: a null id throws
                            // NullPointerException here, before any page setup or playback.
                            Objects.requireNonNull(videoId);
                            config = new MediaConfig(videoId);
                        }
                        // Channel and targeting parameters are set on the shared config loader
                        // before playback starts; the parameter string is passed through as is.
                        ConfigLoader.get().getPageConfig().setChannel("IndiaTimes");
                        ConfigLoader.get().getPageConfig().setSgParams("5ps,5tp,6pd,434,359,80t,6hp,41j,7gn,5vy,7dr,2vv,5tu,7gh,5tq,8tf,5o6,5ua,446,8k6,47b,5jf,8ro,5w0,2xi,437,8iq,2vy,8sq,9nf,7h3,8k7,44h,58k,8k8,44n,7h1,2vk,8sm,6hs,8sj,47v,9ij,30b,761,75x,5ub,7l6,9mo,9n5,5tv,5vz,5jc,2xr,9i6,2vh,2vb,9hk,2x6,7gm,8sn,5ww,8sf,8rq,2xc,8rs,5o2,80s,8rk,5ag,43b,5je,5to,5uj,6vh,7h6,5ul,30s,5jd,5bz,35i,8rj,7di,75y,9hx,aib,9i3,33d,8gw,47z,8tc,ai9,8kd,8t3,8ss,8so,6pc,8t8,8s9&HDL=&ARC1=&fic=0&SCP=0&Hyp1=&article=&SCN=Default&Tmpl=Default&Tmpl_SCN=Default_Default&SubSCN=&PGT=&BL=0");
                        ContentVideoBinding contentVideoBinding = ((ContentVideoActivity) this.target).binding;
                        // The share and close buttons are hidden only if the player view already
                        // has a control; a null control is just skipped.
                        SLControl control = ((PlayerView) contentVideoBinding.slikePlayer).getControl();
                        if (control != null) {
                            control.hideShareButton();
                        }
                        ContentVideoBinding contentVideoBinding2 = ((ContentVideoActivity) this.target).binding;
                        SLControl control2 = ((PlayerView) contentVideoBinding2.slikePlayer).getControl();
                        if (control2 != null) {
                            control2.hideCloseButton();
                        }
                        ((ContentVideoActivity) this.target).mediaConfig = config;
                        ContentVideoDetailViewModel viewModel = ((ContentVideoActivity) this.target).getContentVideoViewModel();
                        int i3 = AnalyticsTracker.DEFAULT_VALUE;
                        ContentDetail contentDetail = viewModel.contentDetail;
                        ContentData contentData;
                        Content content;
                        String contentName;
                        // Collects the slug, duration, category name and category id for the
                        // analytics event, each falling back to null when any link in its chain is
                        // missing.
                        if (contentDetail != null && (contentData = contentDetail.getData()) != null
                                && (content = contentData.getContent()) != null) {
                            contentName = content.getSlug();
                        } else {
                            contentName = null;
                        }
                        ContentWidget contentWidget3 = viewModel.contentWidget;
                        ContentWidgetData widgetData3;
                        String duration;
                        if (contentWidget3 != null && (widgetData3 = contentWidget3.getData()) != null) {
                            duration = widgetData3.getDuration();
                        } else {
                            duration = null;
                        }
                        ContentDetail contentDetail2 = viewModel.contentDetail;
                        ContentData contentData2;
                        Content content2;
                        ContentCategory category;
                        String categoryName;
                        if (contentDetail2 != null && (contentData2 = contentDetail2.getData()) != null
                                && (content2 = contentData2.getContent()) != null
                                && (category = content2.getContentCategory()) != null) {
                            categoryName = category.getName();
                        } else {
                            categoryName = null;
                        }
                        ContentDetail contentDetail3 = viewModel.contentDetail;
                        ContentData contentData3;
                        Content content3;
                        Object categoryId;
                        if (contentDetail3 != null && (contentData3 = contentDetail3.getData()) != null
                                && (content3 = contentData3.getContent()) != null) {
                            categoryId = content3.getCategoryId();
                        } else {
                            categoryId = null;
                        }
                        // The event is sent only when a slug exists. A missing duration, category
                        // name or id is sent as an empty string; for example, slug "x" with no
                        // duration gives Duration "".
                        if (contentName != null) {
                            HashMap map = new HashMap<>();
                            map.put("Content Name", contentName);
                            map.put("Duration", duration == null ? "" : duration);
                            map.put("Content Category", categoryName == null ? "" : categoryName);
                            map.put("Content Category ID", categoryId == null ? "" : categoryId);
                            AnalyticsTracker.trackEvent("Video Played", map);
                        }
                        // Stopping the singleton first ends whatever it was playing before the new
                        // media is handed over.
                        SlikePlayer2.get().stop();
                        SlikePlayer2 slikePlayer2 = SlikePlayer2.get();
                        MediaConfig mediaConfig = ((ContentVideoActivity) this.target).mediaConfig;
                        ContentVideoBinding contentVideoBinding3 = ((ContentVideoActivity) this.target).binding;
                        // The render target combines the player view's container with the
                        // activity's fragment manager, and the activity itself goes in as the
                        // final argument.
                        slikePlayer2.playMedia(mediaConfig, new RenderingObjects(((PlayerView) contentVideoBinding3.slikePlayer).getContainer(), ((ContentVideoActivity) this.target).getSupportFragmentManager()), Pair.create(0, 0L), (ContentVideoActivity) this.target);
                    }
                    // Reached for 1 and for every value other than 4 and 5; it replaces the
                    // adapter contents with the view model's current items.
                    ContentWidgetAdapter adapter2 = ((ContentVideoActivity) this.target).contentVideoAdapter;
                    adapter2.setItems(((ContentVideoActivity) this.target).getContentVideoViewModel().items);
                }
                return;
            }
            case 5: {
                // Maps the status to a code: BLOCKED gives 1, ALLOWED gives 2, and null or any
                // other status gives -1.
                StatusCode statusCode = (StatusCode) obj;
                int i = SplashScreenActivity.DEFAULT_INDEX;
                int mapped;
                if (statusCode == null) {
                    mapped = -1;
                } else {
                    mapped = statusCode == StatusCode.BLOCKED ? 1 : statusCode == StatusCode.ALLOWED ? 2 : -1;
                }
                // Blocked opens the region error screen and finishes the splash so it is not left
                // on the back stack. Allowed lets the view model proceed. A code of -1 does
                // nothing.
                if (mapped != 1) {
                    if (mapped == 2) {
                        ((SplashScreenActivity) this.target).getViewModel().proceed();
                    }
                } else {
                    ((SplashScreenActivity) this.target).startActivity(new Intent((SplashScreenActivity) this.target, EURegionErrorActivity.class));
                    ((SplashScreenActivity) this.target).finish();
                }
                return;
            }
            default: {
                // Default case restarts the resend countdown. The current timer is stopped before
                // a fresh Handler is stored, so an earlier timer is halted before a new one
                // starts.
                int i4 = PasswordVerificationFragment.DEFAULT_STATE;
                ((PasswordVerificationFragment) this.target).stopTimer();
                ((PasswordVerificationFragment) this.target).timerHandler = new Handler();
                PasswordVerificationBinding passwordVerificationBinding = ((PasswordVerificationFragment) this.target).binding;
                // The text updates are skipped when the binding is null, but the new timer still
                // starts.
                if (passwordVerificationBinding != null) {
                    passwordVerificationBinding.hintText.setVisibility(View.GONE);
                    PasswordVerificationBinding passwordVerificationBinding2 = ((PasswordVerificationFragment) this.target).binding;
                    // For example, countdownSeconds of 30 shows "RESEND OTP IN 30 SEC".
                    passwordVerificationBinding2.resendText.setText("RESEND OTP IN " + ((PasswordVerificationFragment) this.target).countdownSeconds + " SEC");
                }
                (((PasswordVerificationFragment) this.target).countDownTimer = new PasswordCountDownTimer((PasswordVerificationFragment) this.target)).start();
                return;
            }
        }
    }

    @Override
    public final DrmSessionManager get(MediaItem mediaItem) {
        // Hands the target manager and the media item to the custom HLS source factory's helper,
        // which returns the manager to use.
        return CustomHlsMediaSource.Factory.provideDrmSessionManager((DrmSessionManager) this.target, mediaItem);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // Here target must be a ContentType array indexed by tab position; for example, position 2
        // takes the third entry's title. A position past the array's end throws
        // ArrayIndexOutOfBoundsException.
        ContentType[] tabItemArr = (ContentType[]) this.target;
        tab.setText(tabItemArr[i].title);
    }
};
