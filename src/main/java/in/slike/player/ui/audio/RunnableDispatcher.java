/*
 * Runs one of several deferred actions, chosen by kind, on a target of matching type. Kind 0 runs
 * AudioMiniPlayer's prev/next check, which its onStatus posts, 1 a timer step of EventManager, 2
 * the preroll wait of SlikeDMView, and any other value switches a YoutubePlayerActivity to
 * landscape full screen.
 */
package in.slike.player.ui.audio;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.ixvevel.indiatimes.databinding.ActivityYoutubePlayerBinding;

import in.slike.player.ui.views.PlayerView;
import in.slike.player.v3.analytics.EventManager;
import in.slike.player.v3.tp.SlikeDMView;

import indiatimes.android.view.activity.YoutubePlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RunnableDispatcher implements Runnable {

    public final Object target;
    public final int kind;

    public RunnableDispatcher(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioMiniPlayer.runCheckPrevNext((AudioMiniPlayer) this.target);
                return;
            case 1:
                EventManager.runTimerHandler((EventManager) this.target);
                return;
            case 2:
                SlikeDMView.onPlaybackPrerollWait((SlikeDMView) this.target);
                return;
            default:
                YoutubePlayerActivity activity = (YoutubePlayerActivity) this.target;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                Window win = activity.getWindow();

                // The window and decor view are null-checked before the status and navigation bars
                // are hidden; sticky immersive mode lets bars that are swiped in hide again by
                // themselves.
                if ((win != null ? win.getDecorView() : null) != null) {
                    win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }

                ActivityYoutubePlayerBinding binding = activity.binding;

                // The binding must be present; checkNotNull throws otherwise.
                Intrinsics.checkNotNull(binding);

                // binding.d is cast to PlayerView, so that field must hold one; it is then sized
                // to fill its FrameLayout parent.
                PlayerView playerView = (PlayerView) binding.d;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

                playerView.setLayoutParams(layoutParams);
                // Orientation is forced to landscape after the layout change.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
