/*
 * A fragment that shows a video surface with play, pause, previous, next and picture-in-picture
 * buttons, a title and a seek bar, and drives playback through the shared SlikePlayer3 service.
 * The static getPlayer factories pack media configs, layout id, kill flag and start position into
 * the argument bundle and may add the fragment to a container; onCreateView reads them back, binds
 * whichever views the layout has, and starts playback via setData. While resumed, the fragment is
 * registered as the service's IMediaStatus listener, so onStatus keeps the button, progress and
 * seek bar state in step with playback. Most ad, policy, auth and notification callbacks are
 * handed straight to MediaStatusHelper.
 */
package in.slike.player.ui;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import compat.ProgressBarApi24;
import in.slike.player.v3.SlikePlayer3;
import in.slike.player.v3.player.CorePlayer;
import in.slike.player.v3core.AdsStatus;
import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.IMediaStatus;
import in.slike.player.v3core.MediaStatusHelper;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.configs.PolicyConfig;
import in.slike.player.v3core.mdos.AdObject;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import in.slike.player.v3core.ui.RenderingObjects;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SAException;

public class PlayerFragment extends Fragment implements View.OnClickListener, IMediaStatus {
    /**
     * Argument bundle keys; getPlayer writes them and onCreateView reads them back, so both sides
     * must use the same names.
     */
    private static String KEY_BUNDLE_DATA = "data", KEY_BUNDLE_KILL_PARENT = "killparent", KEY_BUNDLE_LAYOUT = "layout", KEY_BUNDLE_POSITION = "position";
    private ImageButton btnPlay, btnPause, btnPrev, btnNext, btnPIP;
    private View controlView;
    private TextView title;
    private IVideoChange videoChange;
    private ProgressBar progressBar;
    private ImageView imageView;
    private SurfaceView surfaceView;
    private AspectRatioFrameLayout aspectRatioFrameLayout;
    private FrameLayout mainLayout;
    private View mControlsView;
    private SeekBar seekBar;
    private RenderingObjects renderingObjects;
    private boolean listEnded = false;
    /**
     * Remembers which navigation button is off: -1 none, 1 previous, 2 next. The setters store it
     * even before the view exists, so onCreateView can reapply it to freshly inflated buttons.
     */
    private int DISABLE = -1;
    /**
     * Read from the arguments in onCreateView; killSelf uses it to choose between finishing the
     * host activity and removing only this fragment.
     */
    private boolean killParent = false;


    /**
     * Configs are stored only when non-null and the layout only when positive, so onCreateView
     * falls back to mini_frag and starts no playback otherwise. The fragment is attached only if a
     * manager and a positive container id are given; otherwise the caller must attach the returned
     * instance itself.
     */
    private static PlayerFragment getPlayer(FragmentManager fragmentManager, int idLoc, int layout, boolean killParent, MediaConfig[] config, int position) {
        PlayerFragment playerFragment = new PlayerFragment();
        Bundle bundle = new Bundle();
        if (config != null) bundle.putSerializable(KEY_BUNDLE_DATA, config);
        bundle.putBoolean(KEY_BUNDLE_KILL_PARENT, killParent);
        bundle.putInt(KEY_BUNDLE_POSITION, position);
        if (layout > 0) bundle.putInt(KEY_BUNDLE_LAYOUT, layout);
        playerFragment.setArguments(bundle);

        if (fragmentManager != null && idLoc > 0) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // add operation
            fragmentTransaction.add(idLoc, playerFragment, PlayerFragment.class.getName());
            // commit only schedules the add, so the view and playback start later, when the
            // manager runs the transaction.
            fragmentTransaction.commit();
        }
        return playerFragment;
    }

    @Override
    public void onStatus(int code, Status status) {

        // Code -10 is dropped entirely, so not even the seek bar is updated for it.
        if (code == -10) return;

        // Code 4 leaves every button and the progress indicator as they are, but still falls
        // through to the seek bar update below.
        if (code != 4) {
            // Code 17 takes this fragment out of its activity; nothing happens when it is already
            // detached.
            if (code == 17) {
                // remove this fragment from its activity
                if (getActivity() != null) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(PlayerFragment.this);
                    fragmentTransaction.commit();
                }
            } else if (code == 8) {
                // Code 8 shows the progress indicator and hides both play and pause. Each
                // visibility check means a view is only touched when its state actually changes.
                if (progressBar != null && progressBar.getVisibility() == View.GONE)
                    progressBar.setVisibility(View.VISIBLE);

                if (btnPlay != null && btnPlay.getVisibility() == View.VISIBLE)
                    btnPlay.setVisibility(View.GONE);

                if (btnPause != null && btnPause.getVisibility() == View.VISIBLE)
                    btnPause.setVisibility(View.GONE);
            } else {
                // Every other code hides the progress indicator; code 5 then shows pause, and any
                // remaining code shows play instead.
                if (progressBar != null && progressBar.getVisibility() == View.VISIBLE)
                    progressBar.setVisibility(View.GONE);

                if (code == 5) {
                    if (btnPlay != null && btnPlay.getVisibility() == View.VISIBLE)
                        btnPlay.setVisibility(View.GONE);

                    if (btnPause != null && btnPause.getVisibility() == View.GONE)
                        btnPause.setVisibility(View.VISIBLE);
                } else {
                    if (btnPlay != null && btnPlay.getVisibility() == View.GONE)
                        btnPlay.setVisibility(View.VISIBLE);

                    if (btnPause != null && btnPause.getVisibility() == View.VISIBLE)
                        btnPause.setVisibility(View.GONE);
                }
            }
        }

        if (seekBar != null && status != null) {
            // Whenever the max differs from the duration it is reset to 100, so progress holds the
            // played percentage. For example, playedPerc 40 puts the thumb 40% along, which is
            // also the value onStopTrackingTouch turns back into a position.
            if (seekBar.getMax() != status.duration) seekBar.setMax(100);
            // On API 24 and later, progress is set through the ProgressBarApi24 helper; older
            // versions set it directly on the bar.
            if (Build.VERSION.SDK_INT >= 24) {
                ProgressBarApi24.setProgress(seekBar, status.playedPerc);
            } else {
                seekBar.setProgress(status.playedPerc);
            }
        }
    }

    /**
     * Called when the arguments cannot be turned into playback. It shows a toast, then removes
     * this fragment or finishes the activity, depending on killParent. It does nothing further
     * when detached, and any exception from the remove transaction is swallowed.
     */
    private void killSelf() {
        Toast.makeText(getContext(), R.string.slk_something_went_wrong, Toast.LENGTH_SHORT).show();
        if (getActivity() == null) return;

        if (!killParent) {
            try {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(PlayerFragment.this);
                fragmentTransaction.commit();
            } catch (Exception ignored) {

            }
        } else getActivity().finish();
    }

    /**
     * A single config is wrapped in a one-element array. A null config stays null, so no data is
     * stored and onCreateView starts nothing.
     */
    public static PlayerFragment getPlayer(FragmentManager fragmentManager, int idLoc, int layout, boolean killParent, MediaConfig config) {
        MediaConfig[] configs = null;
        if (config != null) configs = new MediaConfig[]{config};
        return getPlayer(fragmentManager, idLoc, layout, killParent, configs);
    }

    /**
     * Playback begins at index 0 of the config array.
     */
    public static PlayerFragment getPlayer(FragmentManager fragmentManager, int idLoc, int layout, boolean killParent, MediaConfig[] config) {
        return getPlayer(fragmentManager, idLoc, layout, killParent, config, 0);
    }

    /**
     * Maps a percentage to a position in the same unit as duration; for example, duration 200000
     * and 25 give 50000.
     */
    private long getPositionByPercent(long duration, int percentage) {
        return (duration * percentage) / 100;
    }

    /**
     * A single listener slot; a later call replaces the previous listener.
     */
    public void addListener(IVideoChange videoChange) {
        this.videoChange = videoChange;
    }

    /**
     * Re-enables both navigation buttons at full opacity. Buttons that have not been inflated yet
     * are skipped, and DISABLE carries the state over to onCreateView.
     */
    public void clearDisable() {
        DISABLE = -1;
        if (btnPrev != null) {
            btnPrev.setEnabled(true);
            btnPrev.setAlpha(1f);
        }
        if (btnNext != null) {
            btnNext.setEnabled(true);
            btnNext.setAlpha(1f);
        }

    }

    /**
     * Dims next to 0.3 alpha and disables it while making sure previous is usable; the two setters
     * are mutually exclusive.
     */
    public void setNextDisable() {
        DISABLE = 2;
        if (btnNext != null) {
            btnNext.setEnabled(false);
            btnNext.setAlpha(0.3f);
        }
        if (btnPrev != null) {
            btnPrev.setEnabled(true);
            btnPrev.setAlpha(1f);
        }
    }

    /**
     * Mirror of setNextDisable: previous is turned off and next turned back on.
     */
    public void setPrevDisable() {
        DISABLE = 1;
        if (btnPrev != null) {
            btnPrev.setEnabled(false);
            btnPrev.setAlpha(0.3f);
        }
        if (btnNext != null) {
            btnNext.setEnabled(true);
            btnNext.setAlpha(1f);
        }
    }

    /**
     * CLEAR_TOP reuses an existing FullscreenPlayerActivity in the task rather than stacking a
     * second one; the result arrives under request code 999.
     */
    private void launchFullScreen() {
        Intent in = new Intent(getActivity(), FullscreenPlayerActivity.class);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(in, 999);
    }

    /**
     * Receives -1 for previous and 1 for next. When a listener is set, it replaces the service's
     * playPrevious and playNext calls entirely.
     */
    public interface IVideoChange {
        void onVideoChange(int dir);
    }

    @Override
    public void onClick(View v) {
        // After the list has ended, play restarts it and swaps the replay icon back to play;
        // otherwise it simply resumes. Every service action returns early when no service exists.
        if (v.getId() == R.id.btn_play) {
            if (SlikePlayer3.getPlayerService() == null) return;
            if (listEnded) {
                SlikePlayer3.getPlayerService().restart();
                showButton(false);
            } else SlikePlayer3.getPlayerService().play();
        } else if (v.getId() == R.id.btn_pause) {
            if (SlikePlayer3.getPlayerService() == null) return;
            SlikePlayer3.getPlayerService().pause();
        } else if (v.getId() == R.id.btn_prev) {
            if (videoChange == null) {
                if (SlikePlayer3.getPlayerService() == null) return;
                SlikePlayer3.getPlayerService().playPrevious();
            } else videoChange.onVideoChange( -1);
        } else if (v.getId() == R.id.btn_next) {
            if (videoChange == null) {
                if (SlikePlayer3.getPlayerService() == null) return;
                SlikePlayer3.getPlayerService().playNext();
            } else videoChange.onVideoChange( 1);
        } else if (v.getId() == R.id.btn_pip) {
            // Picture-in-picture only applies when this fragment is hosted by
            // FullscreenPlayerActivity; elsewhere the button does nothing.
            if (getActivity() instanceof FullscreenPlayerActivity)
                ((FullscreenPlayerActivity) getActivity()).minimize();
        } else if (v.getId() == R.id.surfaceView) {
            // Tapping the surface opens full screen, but only when a player service exists.
            if (SlikePlayer3.getPlayerService() == null) return;
            launchFullScreen();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // mini_frag is used unless the arguments name another layout; that layout decides which of
        // the views below exist.
        int layId = R.layout.mini_frag;
        if (bundle != null && bundle.containsKey(KEY_BUNDLE_LAYOUT)) {
            layId = bundle.getInt(KEY_BUNDLE_LAYOUT);
        }
        View v = inflater.inflate(layId, container, false);
        btnPlay = (ImageButton) v.findViewById(R.id.btn_play);
        btnPause = (ImageButton) v.findViewById(R.id.btn_pause);
        btnPrev = (ImageButton) v.findViewById(R.id.btn_prev);
        btnNext = (ImageButton) v.findViewById(R.id.btn_next);
        btnPIP = (ImageButton) v.findViewById(R.id.btn_pip);
        title = (TextView) v.findViewById(R.id.title);
        // Reapplied after the navigation buttons are found, because the setters may have run
        // before inflation.
        if (DISABLE == 1) setPrevDisable();
        else if (DISABLE == 2) setNextDisable();
        else clearDisable();
        progressBar = (ProgressBar) v.findViewById(R.id.progress);
        imageView = (ImageView) v.findViewById(R.id.imageView);
        surfaceView = (SurfaceView) v.findViewById(R.id.surfaceView);
        aspectRatioFrameLayout = v.findViewById(R.id.vid_container);
        mainLayout = v.findViewById(R.id.mainPanel);
        mControlsView = v.findViewById(R.id.controls);
        // Every view may be missing from a given layout, hence each listener is guarded.
        if (btnPlay != null) btnPlay.setOnClickListener(this);
        if (btnPause != null) btnPause.setOnClickListener(this);
        if (btnPrev != null) btnPrev.setOnClickListener(this);
        if (btnNext != null) btnNext.setOnClickListener(this);
        if (btnPIP != null) btnPIP.setOnClickListener(this);
        if (surfaceView != null) surfaceView.setOnClickListener(this);
        // This same object is passed to playMedia and re-set on the service in onResume and
        // onPlayerReady, so the service renders into this fragment's surface.
        renderingObjects = new RenderingObjects(surfaceView, null, aspectRatioFrameLayout);

        seekBar = (SeekBar) v.findViewById(R.id.seekbar);
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                // Converts the percentage thumb position into a seek target using the last known
                // duration. For example, 50 with a duration of 120000 seeks to 60000. A missing
                // service, player or status aborts silently, as does any exception.
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    try {
                        if (SlikePlayer3.getPlayerService() == null) return;
                        CorePlayer player = SlikePlayer3.getPlayerService().getCurrentPlayer();
                        if (player == null) return;
                        Status status = player.getLastStatus();
                        if (status == null) return;
                        player.seekTo(getPositionByPercent(status.duration, seekBar.getProgress()));
                    } catch (Exception ignored) {
                    }
                }
            });
        }
        // Read before setData runs, so a failure there already uses the right killSelf behaviour.
        killParent = (bundle != null && bundle.getBoolean(KEY_BUNDLE_KILL_PARENT, false));

        // A wrong payload type, or a position outside the array, throws here and ends in killSelf.
        if (bundle != null && bundle.containsKey(KEY_BUNDLE_DATA)) {
            try {
                setData((MediaConfig[]) bundle.getSerializable(KEY_BUNDLE_DATA), bundle.getInt(KEY_BUNDLE_POSITION, 0));
            } catch (Exception e) {
                killSelf();
            }
        }
        return v;
    }

    /**
     * id is cast to int and indexes config, so it must lie within the array. The icon is reset to
     * play, the title comes from the stream looked up by config id, and the whole array plus the
     * pair (0, id) are handed to playMedia with this fragment as listener.
     */
    public void setData(MediaConfig[] config, long id) {
        showButton(false);
        Stream stream = ConfigLoader.get().getStream(config[(int) id].getId());
        if (stream != null && title != null) {
            title.setSelected(true);
            title.setText(stream.getName());
        }
        SlikePlayer3.playMedia(renderingObjects, config, new Pair<>(0, id), this);
    }

    /**
     * true switches the play icon to replay and makes the next play tap call restart; false
     * reverts both.
     */
    public void showButton(boolean isRepeat) {
        listEnded = isRepeat;
        if (btnPlay != null) btnPlay.setImageResource((isRepeat) ? R.drawable.ic_slike_player_replay : R.drawable.exo_controls_play);
    }

    public SurfaceView getContentView() {
        return surfaceView;
    }

    public View getControlsView() {
        return mControlsView;
    }

    public AspectRatioFrameLayout getAspectRatioFrameLayout() {
        return aspectRatioFrameLayout;
    }

    public FrameLayout getMainLayout() {
        return mainLayout;
    }

    /**
     * Returns the shared static service, which may be null before the player exists.
     */
    public SlikePlayer3 getPlayerService() {
        return SlikePlayer3.getPlayerService();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here and removal in onPause limit status callbacks to the resumed state.
        // The rendering target is re-set because the service may have drawn elsewhere meanwhile.
        if (SlikePlayer3.getPlayerService() != null) {
            SlikePlayer3.getPlayerService().addListener(this);
            SlikePlayer3.getPlayerService().setRenderingObject(renderingObjects);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (SlikePlayer3.getPlayerService() != null) SlikePlayer3.getPlayerService().removeListener(this);
    }

    @Override
    public Pair<Integer, FragmentManager> onContainerRequired() {
        // The player asks for a container for its own child fragments; the inflated layout must
        // contain R.id.container.
        return Pair.create(R.id.container, this.getChildFragmentManager());
    }

    @Override
    public final void onAdStatus(AdsStatus adsStatus) {
        MediaStatusHelper.notifyAdsStatus(this, adsStatus);
    }

    @Override
    public void onPlayerReady(boolean ready) {
        // Once the player reports ready, it is pointed at this fragment's surface again.
        if (ready && SlikePlayer3.getPlayerService() != null) SlikePlayer3.getPlayerService().setRenderingObject(renderingObjects);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unAppliedRotationDegrees, float pixelWidthHeightRatio) {

    }

    @Override
    public void onVolumeChanged(float volume) {

    }

    @Override
    public void onError(SAException exception) {

    }

    @Override
    public final String getMsgForID(int adid) {
        return MediaStatusHelper.getStatusString(this, adid);
    }

    @Override
    public final AdObject onAdFor(MediaConfig config, int adid, long startTime) {
        return MediaStatusHelper.getAdObject(this, config, adid, startTime);
    }

    @Override
    public final void onMute(boolean isMute) {
        MediaStatusHelper.notifyFlag(this, isMute);
    }

    @Override
    public final void onCues(Object cue) {
        MediaStatusHelper.notifyData(this, cue);
    }

    @Override
    public final PolicyConfig onPolicyConfig(MediaConfig config) {
        return MediaStatusHelper.getPolicyConfig(this, config);
    }

    @Override
    public final Pair getAuthToken(MediaConfig config) {
        return MediaStatusHelper.resolvePair(this, config);
    }

    @Override
    public final PendingIntent onPendingIntent(MediaConfig config) {
        return MediaStatusHelper.getPendingIntent(this, config);
    }

    @Override
    public final void onPromptScreenShow() {
        MediaStatusHelper.notifyReset(this);
    }
}
