/*
 * Fragment that shows a compact audio control strip (title, play, pause, previous, next, a
 * progress bar and a seek bar) for the shared player returned by SlikePlayer3.getPlayer(). A
 * static getPlayer factory packs the media list and start index into the arguments bundle.
 * onCreateView binds the views and then hands those arguments to setData, which starts playback
 * with this fragment as the status listener. Player events arrive in onStatus, which switches the
 * buttons through handleState, mirrors the played percent on the seek bar, schedules a
 * previous/next check on the main-thread handler and passes each event on to one optional external
 * IMediaStatus. The fragment registers with the player in onStart and unregisters in onDestroy,
 * where pending handler work is also dropped.
 */
package in.slike.player.ui.audio;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import in.slike.player.ui.R;
import in.slike.player.v3.SlikePlayer3;
import in.slike.player.v3.player.CorePlayer;
import in.slike.player.v3core.AdsStatus;
import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.IMediaStatus;
import in.slike.player.v3core.MediaStatusHelper;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.configs.ConfigResolver;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.configs.PolicyConfig;
import in.slike.player.v3core.mdos.AdObject;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SAException;

public class AudioMiniPlayer extends Fragment implements View.OnClickListener, IMediaStatus {
    /**
     * Argument keys shared by getPlayer, which writes them, and onCreateView, which reads them
     * back.
     */
    private static String KEY_BUNDLE_DATA = "data";
    private static String KEY_BUNDLE_POSITION = "position";

    private ImageButton btnPlay, btnPause, btnPrev, btnNext;
    private TextView title;
    private ProgressBar progressBar;
    private ImageView imageView;
    /**
     * Main-looper handler created in onCreateView; onStatus posts delayed prev/next checks to it
     * and onDestroy clears them.
     */
    private Handler handler;
    private SeekBar seekBar;
    /**
     * Single optional external listener; onStatus and onError forward to it after their own
     * handling.
     */
    private IMediaStatus mediaStatus;

    /**
     * Builds the fragment with its arguments and adds and commits it under the class name as tag,
     * but only when a manager is given and container_id is positive; otherwise the caller must
     * attach it. A null config leaves the data key out, so onCreateView never calls setData.
     */
    public static AudioMiniPlayer getPlayer(final FragmentManager fragmentManager, final int container_id,
                                            final MediaConfig[] config, final int selected) {
        AudioMiniPlayer player = new AudioMiniPlayer();
        Bundle bundle = new Bundle();
        if (config != null) {
            bundle.putSerializable(KEY_BUNDLE_DATA, config);
        }

        // The index is stored even without data; onCreateView reads it back with a default of 0.
        bundle.putInt(KEY_BUNDLE_POSITION, selected);
        player.setArguments(bundle);

        if (fragmentManager != null && container_id > 0) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(container_id, player, AudioMiniPlayer.class.getName());
            ft.commit();
        }

        return player;
    }

    public static AudioMiniPlayer getPlayer(final FragmentManager fragmentManager, final int container_id,
                                            final MediaConfig config) {
        // Wraps a single config in a one-element array so it takes the list path with index 0; a
        // null config stays null.
        return getPlayer(fragmentManager, container_id, config == null ? null : new MediaConfig[]{config});
    }

    public static AudioMiniPlayer getPlayer(final FragmentManager fragmentManager, final int container_id,
                                            final MediaConfig[] config) {
        return getPlayer(fragmentManager, container_id, config, 0);
    }

    /**
     * Shows a short error toast, then tries to remove this fragment through the host activity's
     * support fragment manager. With no activity only the toast appears, and any exception from
     * the transaction is swallowed.
     */
    private void killSelf() {
        Toast.makeText(getContext(), R.string.slk_something_went_wrong, Toast.LENGTH_SHORT).show();
        if (getActivity() == null)
            return;

        try {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction trans = fm.beginTransaction();
            trans.remove(AudioMiniPlayer.this);
            trans.commit();
        } catch (Exception e) {
        }
    }

    /**
     * The IMediaStatus callbacks from here to onVideoSizeChanged all delegate to
     * MediaStatusHelper, passing this fragment as the first argument; they are final, so
     * subclasses cannot change them.
     */
    @Override
    public final Pair onContainerRequired() {
        return MediaStatusHelper.getStatusPair(this);
    }

    @Override
    public final PolicyConfig onPolicyConfig(MediaConfig config) {
        return MediaStatusHelper.getPolicyConfig(this, config);
    }

    @Override
    public final String getMsgForID(int id) {
        return MediaStatusHelper.getStatusString(this, id);
    }

    @Override
    public final Pair getAuthToken(MediaConfig config) {
        return MediaStatusHelper.resolvePair(this, config);
    }

    @Override
    public final void onPromptScreenShow() {
        MediaStatusHelper.notifyReset(this);
    }

    @Override
    public final PendingIntent onPendingIntent(MediaConfig config) {
        return MediaStatusHelper.getPendingIntent(this, config);
    }

    @Override
    public final void onCues(Object data) {
        MediaStatusHelper.notifyData(this, data);
    }

    @Override
    public final void onAdStatus(AdsStatus adsStatus) {
        MediaStatusHelper.notifyAdsStatus(this, adsStatus);
    }

    @Override
    public final AdObject onAdFor(MediaConfig mediaConfig, int adType, long timeMs) {
        return MediaStatusHelper.getAdObject(this, mediaConfig, adType, timeMs);
    }

    @Override
    public final void onVolumeChanged(float volume) {
        MediaStatusHelper.notifyVolume(this, volume);
    }

    @Override
    public final void onMute(boolean muted) {
        MediaStatusHelper.notifyFlag(this, muted);
    }

    @Override
    public final void onVideoSizeChanged(int width, int height, int unAppliedRotationDegrees, float pixelWidthHeightRatio) {
        MediaStatusHelper.notifyProgress(this, width, height, unAppliedRotationDegrees, pixelWidthHeightRatio);
    }

    public AudioMiniPlayer() {
    }

    /**
     * Registers with the shared player every time the fragment starts and refreshes the title,
     * since the playing item may have changed while it was stopped; nothing happens if no player
     * exists yet.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (SlikePlayer3.getPlayer() != null) {
            SlikePlayer3.getPlayer().addListener(this);
            updateTitle();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts in state 0, with play and pause hidden and the progress bar shown, until a status
        // arrives.
        handleState(0);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Holds only one listener; a second call replaces the first.
     */
    public void addListener(IMediaStatus iMediaStatus) {
        mediaStatus = iMediaStatus;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // These are the arguments written by getPlayer, not a saved instance state.
        Bundle savedState = getArguments();

        View view = inflater.inflate(R.layout.mini_audio_frag, container, false);
        // Must exist before any status arrives, because onStatus posts to it without a null check.
        handler = new Handler(Looper.getMainLooper());

        btnPlay = view.findViewById(R.id.btn_play);
        btnPause = view.findViewById(R.id.btn_pause);
        btnPrev = view.findViewById(R.id.btn_prev);
        btnNext = view.findViewById(R.id.btn_next);

        title = view.findViewById(R.id.title);
        progressBar = view.findViewById(R.id.progress);
        imageView = view.findViewById(R.id.imageView);

        if (btnPlay != null)
            btnPlay.setOnClickListener(this);

        if (btnPause != null)
            btnPause.setOnClickListener(this);

        if (btnPrev != null)
            btnPrev.setOnClickListener(this);

        if (btnNext != null)
            btnNext.setOnClickListener(this);

        seekBar = view.findViewById(R.id.seekbar);

        if (seekBar != null) {
            // Removes the default padding so the bar spans its full view width.
            seekBar.setPadding(0, 0, 0, 0);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Seeks only when the user releases the thumb. The bar's percent is converted
                    // with the duration from the player's last status, and any exception is
                    // swallowed, so a failed seek leaves playback as it was.
                    try {
                        if (SlikePlayer3.getPlayer() != null) {
                            CorePlayer player = SlikePlayer3.getPlayer();
                            if (player.getLastStatus() != null)
                                player.seekTo(getPositionByPercent(player.getLastStatus().duration, seekBar.getProgress()));
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }

        // setData runs after the views are found so it can write the title; a failure here, such
        // as a bad cast of the stored data, shows a toast and removes the fragment.
        if (savedState != null && savedState.containsKey(KEY_BUNDLE_DATA)) {
            try {
                setData((MediaConfig[]) savedState.getSerializable(KEY_BUNDLE_DATA), savedState.getInt(KEY_BUNDLE_POSITION, 0));
            } catch (Exception e) {
                killSelf();
            }
        }

        return view;
    }

    /**
     * Maps a 0–100 percent to a position in the duration's unit, multiplying first so integer
     * division loses little: duration 180000 and progress 25 give 180000 * 25 / 100 = 45000.
     */
    private long getPositionByPercent(long duration, int progress) {
        return duration * progress / 100;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dropping pending callbacks keeps a delayed prev/next check from running after
        // destruction.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);

        if (SlikePlayer3.getPlayer() != null)
            SlikePlayer3.getPlayer().removeListener(this);
    }

    /**
     * Position is an index into the list passed to setData; the call is ignored if no player
     * exists.
     */
    public void playAt(int position) {
        if (SlikePlayer3.getPlayer() != null)
            SlikePlayer3.getPlayer().playAt(position);
    }

    /**
     * Resets the play icon, then sets the title from the stream the loader returns for the
     * selected id when both that stream and the view exist. It then starts the whole list at
     * playPosition from offset 0, with this fragment as listener. Any exception, such as an index
     * outside the array, is swallowed and nothing plays.
     */
    public void setData(MediaConfig[] config, int playPosition) {
        try {
            showButton(false);

            if (config == null || (config[playPosition] == null && config[playPosition].getId() == null))
                return;

            Stream stream = ConfigLoader.get().getStream(config[playPosition].getId());

            if (stream != null && title != null)
                title.setText(stream.getName());

            SlikePlayer3.playMedia(null, config, new Pair<>(playPosition, 0L), this);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View v) {
        // For play, a last status in state 12, 14 or 15 restarts the media and resets the icon
        // from replay to play; any other state, or no status at all, resumes with play().
        if (v.getId() == R.id.btn_play) {
            if (SlikePlayer3.getPlayer() != null) {
                Status status = SlikePlayer3.getPlayer().getLastStatus();

                if (status != null && (status.currentState == 12
                        || status.currentState == 14 || status.currentState == 15)) {
                    SlikePlayer3.getPlayer().restart();
                    showButton(false);
                } else
                    SlikePlayer3.getPlayer().play();
            }
        } else if (v.getId() == R.id.btn_pause) {
            if (SlikePlayer3.getPlayer() != null)
                SlikePlayer3.getPlayer().pause();
        } else if (v.getId() == R.id.btn_prev) {
            if (SlikePlayer3.getPlayer() != null)
                SlikePlayer3.getPlayer().playPrevious();
        } else if (v.getId() == R.id.btn_next) {
            if (SlikePlayer3.getPlayer() != null)
                SlikePlayer3.getPlayer().playNext();
        }
    }

    /**
     * true shows the replay icon on the play button and false the play icon; the pause button is
     * never changed here.
     */
    public void showButton(boolean replay) {
        if (btnPlay != null)
            btnPlay.setImageResource(replay ? R.drawable.ic_slike_player_replay : R.drawable.exo_controls_play);
    }

    @Override
    public void onPlayerReady(boolean isReady) {
        // Once the player reports ready it is given a null rendering object, so no view is
        // attached for video output.
        if (isReady && SlikePlayer3.getPlayer() != null)
            SlikePlayer3.getPlayer().setRenderingObject(null);
    }

    @Override
    public void onStatus(final int reason, Status status) {
        // Reason -10 is dropped entirely, with no button change, seek bar update or forwarding.
        if (reason == -10) {
            return;
        } else if (reason == 2) {
            // Reason 2 schedules the prev/next button check 300 ms later on the main thread
            // through RunnableDispatcher kind 0, then refreshes the title; button visibility is
            // left as it is.
            handler.postDelayed(new RunnableDispatcher(this, 0), 300);
            updateTitle();
        } else if (reason == 5) {
            // Reason 5 refreshes the title only when the shown text differs, ignoring case, from
            // the current item's title, then shows the pause button. Reason 8 returns to state 0,
            // reason 4 leaves the buttons alone, and every other reason shows the play button.
            if (title.getText() != null && !title.getText().toString().equalsIgnoreCase(ConfigResolver.get().getMediaTitle(SlikePlayer3.getPlayer().getCurrentPlaying())))
                updateTitle();

            handleState(2);
        } else if (reason == 8)
            handleState(0);
        else if (reason != 4)
            handleState(1);

        // The bar works on a 0–100 scale to match playedPerc. Progress is animated from API 24 (N)
        // on, where the two-argument setProgress exists.
        if (seekBar != null && status != null) {
            if (seekBar.getMax() != status.duration)
                seekBar.setMax(100);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                seekBar.setProgress(status.playedPerc, true);
            else
                seekBar.setProgress(status.playedPerc);
        }

        // Forwarding happens after local handling for every reason except -10, which returned
        // earlier.
        if (mediaStatus != null)
            mediaStatus.onStatus(reason, status);
    }

    /**
     * Requires a shared player and a bound title view; neither is null-checked.
     */
    public void updateTitle() {
        title.setText(ConfigResolver.get().getMediaTitle(SlikePlayer3.getPlayer().getCurrentPlaying()));
    }

    /**
     * Sets button visibility by state: 0 hides play and pause and shows the progress bar, 2 shows
     * only pause, and 1 shows only play; any other value does nothing. The views are not
     * null-checked, so the layout must contain all three, and each is changed only when its
     * visibility differs.
     */
    private void handleState(int reason) {
        switch (reason) {
            case 0: {
                if (btnPlay.getVisibility() == View.VISIBLE)
                    btnPlay.setVisibility(View.GONE);

                if (btnPause.getVisibility() == View.VISIBLE)
                    btnPause.setVisibility(View.GONE);

                if (progressBar.getVisibility() == View.GONE)
                    progressBar.setVisibility(View.VISIBLE);
            }
            break;

            case 2: {
                if (btnPlay.getVisibility() == View.VISIBLE)
                    btnPlay.setVisibility(View.GONE);

                if (btnPause.getVisibility() == View.GONE)
                    btnPause.setVisibility(View.VISIBLE);

                if (progressBar.getVisibility() == View.VISIBLE)
                    progressBar.setVisibility(View.GONE);
            }
            break;

            case 1: {
                if (btnPlay.getVisibility() == View.GONE)
                    btnPlay.setVisibility(View.VISIBLE);

                if (btnPause.getVisibility() == View.VISIBLE)
                    btnPause.setVisibility(View.GONE);

                if (progressBar.getVisibility() == View.VISIBLE)
                    progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Static entry that RunnableDispatcher kind 0 uses to reach the private check.
     */
    public static void runCheckPrevNext(AudioMiniPlayer audioMiniPlayer) {
        audioMiniPlayer.checkPrevNext();
    }

    private void checkPrevNext() {
        // The check runs 300 ms after it is posted, so it exits if the fragment has since been
        // detached or is being removed.
        if (isDetached() || isRemoving())
            return;

        // Enables both buttons first, then disables each side the player has nothing for, so a
        // one-item list ends with both disabled.
        clearDisable();

        if (SlikePlayer3.getPlayer().hasPrevious())
            ;
        else
            disablePrevious();

        if (SlikePlayer3.getPlayer().hasNext())
            ;
        else
            disableNext();
    }

    /**
     * A disabled button is dimmed to 30% opacity; clearDisable restores full opacity.
     */
    public void disablePrevious() {
        if (btnPrev != null) {
            btnPrev.setEnabled(false);
            btnPrev.setAlpha(0.3F);
        }
    }

    public void disableNext() {
        if (btnNext != null) {
            btnNext.setEnabled(false);
            btnNext.setAlpha(0.3F);
        }
    }

    public void clearDisable() {
        if (btnPrev != null) {
            btnPrev.setEnabled(true);
            btnPrev.setAlpha(1F);
        }

        if (btnNext != null) {
            btnNext.setEnabled(true);
            btnNext.setAlpha(1F);
        }
    }

    @Override
    public void onError(SAException e) {
        // Errors are only passed on; the strip's own views are left unchanged.
        if (mediaStatus != null)
            mediaStatus.onError(e);
    }
}
