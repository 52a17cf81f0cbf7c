/*
 * Runs media playback inside an Android Service that owns one CorePlayer and a playback
 * notification, and exposes static entry points that start the service on demand. playMedia either
 * uses the running instance or starts the service and parks a one-shot Callback; onCreate then
 * runs initPlayer, whose completion calls handlePlayerStarted, which fires and clears that
 * callback. Loading then flows setupVideo, setupVideoInt, setupVideoAfterInt, loadVideo and into
 * CorePlayer.playMedia. The static playerService and callback fields are the state shared between
 * the static entry points and the live instance. The instance methods forward to corePlayer and do
 * nothing, or return null or false, while it is null.
 */
package in.slike.player.v3;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;

import in.slike.player.v3.player.CorePlayer;
import in.slike.player.v3.player.MediaSessionHandler;
import in.slike.player.v3.player.NotifImgLoader;
import in.slike.player.v3.player.PlayerNotificationManager;
import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.IGenericListener;
import in.slike.player.v3core.IMediaStatus;
import in.slike.player.v3core.IStreamListener;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.configs.ConfigResolver;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.ui.RenderingObjects;
import in.slike.player.v3core.utils.CoreUtilsBase;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SAException;

import java.util.ArrayList;
import java.util.List;

/**
 * Can be used with Service Bind.
 */

public final class SlikePlayer3 extends Service {

    /**
     * Channel id given both to the notification manager and to the placeholder NotificationCompat
     * builder in createNotification.
     */
    public static final String PLAYBACK_CHANNEL_ID = "PLAYBACK_CHANNEL_ID";
    /**
     * Used for the placeholder foreground notification and for the manager's notifications, so
     * posted notifications replace the placeholder rather than adding a second one.
     */
    public static final int PLAYBACK_NOTIFICATION_ID = 902;
    public static final String SA_PLAYER_ACTION = "sapaction";

    /**
     * Live service instance, set at the start of initPlayer and cleared in stopService; every
     * static method reaches the player through it.
     */
    private static SlikePlayer3 playerService = null;

    private PlayerNotificationManager notificationManager;
    private CorePlayer corePlayer = null;
    private final IBinder mBinder = new LocalBinder();
    private IMediaStatus mediaStatus = null;
    private NotifImgLoader notifImgLoader = null;
    /**
     * Pending one-shot start callback, static so it can be registered before the service instance
     * exists; handlePlayerStarted consumes and clears it.
     */
    private static Callback callback;

    /**
     * Builds the image loader and the notification manager, then enters the foreground at once
     * with an empty-titled placeholder, before the player has finished initializing.
     */
    private void createNotification(){
        notifImgLoader = new NotifImgLoader();
        //Register for Playback/Media Notifications
        notificationManager = PlayerNotificationManager.createWithNotificationChannel(getApplicationContext(),
                PLAYBACK_CHANNEL_ID,
                R.string.playback_channel_name,
                R.string.playback_channel_name,
                PLAYBACK_NOTIFICATION_ID,
                new PlayerNotificationManager.MediaDescriptionAdapter() {
                    // The title is resolved from the global ConfigResolver for whatever CorePlayer
                    // reports as current; with no player the manager gets null.
                    @Override
                    public String getCurrentContentTitle(Player player) {
                        if(corePlayer == null) {
                            return null;
                        } else
                            return ConfigResolver.get().getMediaTitle(corePlayer.getCurrentPlaying());
                    }

                    // The tap intent comes from the most recently stored IMediaStatus; with no
                    // status listener the notification has no content intent.
                    @Override
                    public PendingIntent createCurrentContentIntent(Player player) {
                        if(corePlayer == null)
                            return null;
                        else if (mediaStatus != null)
                            return mediaStatus.onPendingIntent(corePlayer.getCurrentPlaying());
                        return null;
                    }

                    @Override
                    public String getCurrentContentText(Player player) {
                        if(corePlayer == null)
                            return null;
                        else
                            return ConfigResolver.get().getMediaDesc(corePlayer.getCurrentPlaying());
                    }

                    // The loader may return a bitmap now or deliver it later through the
                    // BitmapCallback, which is why it receives the notification manager and
                    // callback.
                    @Override
                    public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
                        if(corePlayer == null)
                            return null;
                        MediaConfig mediaConfig = corePlayer.getCurrentPlaying();
                        return notifImgLoader.getImageBmp(notificationManager, mediaConfig, callback);
                    }
                },
                new PlayerNotificationManager.NotificationListener() {
                    // The service stops only when the user dismisses the notification and the
                    // current event is not live; a dismissal while live keeps it running.
                    @Override
                    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
                        //In case of live stream do not stop Player.
                        boolean fromLive = ConfigResolver.get().isLiveEvent();
                        if(!fromLive && dismissedByUser)
                            stopSelf();
                    }

                    // Every posted notification re-promotes the service to the foreground with
                    // that notification.
                    @Override
                    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
                        startForeground(notificationId, notification);

                    }
                }

        );
        // Makes the notification show a stop action.
        notificationManager.setUseStopAction(true);
        // On Android O and later a service started through startForegroundService must call
        // startForeground soon, so this placeholder covers the time before the manager posts its
        // first real notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, PLAYBACK_CHANNEL_ID);
        builder.setContentTitle("");
        Notification notification = builder.build();
        startForeground(PLAYBACK_NOTIFICATION_ID, notification);
    }

    /**
     * Final setup once a player exists: reports readiness, stores the status listener, links the
     * media session, sizes the view, registers the listener and only then starts loading. Callers
     * reach it only after the player exists, through setupVideoInt or a successful start callback.
     */
    private static void setupVideoAfterInt(RenderingObjects renderingObjects, MediaConfig[] configs,Pair<Integer, Long> position,IMediaStatus mediaStatus){
        if(mediaStatus != null) {
            mediaStatus.onPlayerReady(true);
            playerService.mediaStatus = mediaStatus;
        }

        // The session token is handed to the notification only if media sessions are enabled and a
        // session handler and session exist.
        if(ConfigResolver.get().useMediaSession() && playerService != null && getPlayer() != null && getPlayer().getMediaSessionHandler() != null) {
            MediaSessionHandler sessionHandler = getPlayer().getMediaSessionHandler();
            if (sessionHandler.getMediaSession() != null) {
                playerService.notificationManager.setMediaSessionToken(sessionHandler.getMediaSession().getSessionToken());
            }
        }
        // The aspect ratio is taken from the last reported status; for example width 1920 and
        // height 1080 give 1920 / 1080 ≈ 1.78. A zero or negative dimension leaves the layout
        // unchanged.
        if (renderingObjects != null && renderingObjects.aspectRatioFrameLayout != null) {
            Status status = getPlayer().getLastStatus();
            if(status!=null)
            if (status.width > 0 && status.height > 0) {
                float ratio = (float) status.width / status.height;
                renderingObjects.aspectRatioFrameLayout.setAspectRatio(ratio);
            }
        }
        // The listener is registered before the config check, so it stays attached even when the
        // call ends in the empty-list error.
        playerService.addListener(mediaStatus);
        // A null or empty config array is reported as error 403, or silently ignored when there is
        // no status listener.
        if (configs == null || configs.length == 0) {
            if (mediaStatus == null)
                return;
            else
                mediaStatus.onError(new SAException("Empty media descriptions list", 403));
            return;
        }

        // loadVideo returns false only when corePlayer is null, which is reported as error 408.
        if(playerService.loadVideo(configs, renderingObjects, position, mediaStatus)){
        }else{
            if(mediaStatus!=null)
                mediaStatus.onError(new SAException("Player is not initialized.", 408));
        }

    }

    /**
     * Resolves streams for the given configs and, on success, inserts configs rebuilt from those
     * streams at index. The listener gets either the stream list or the error, never both.
     */
    private void addAtIndex(MediaConfig[] descs, int index, IGenericListener listener) {
        ConfigLoader configLoader = ConfigLoader.get();
        configLoader.getStream(descs, mediaStatus, new IStreamListener() {
            @Override
            public void onStreamLoaded(ArrayList<Stream> streams, SAException error) {
                if(streams != null){
                    // Resolved streams are turned back into configs carrying only their ids before
                    // insertion.
                    addAtIndex(getConfigsFromStreams(streams), index);
                    if(listener != null)
                        listener.onLoaded(streams, null);
                }else
                if(listener != null)
                    listener.onLoaded(null, error);
            }
        });

    }

    /**
     * Static bridge used from the initPlayer lambda to forward the init status code to the
     * instance.
     */
    public static void onPlayerStarted( SlikePlayer3 slikePlayer3, int status){
        slikePlayer3.handlePlayerStarted(status);
    }

    /**
     * Builds one MediaConfig per stream, in list order, from the stream id alone; an empty list
     * gives an empty array.
     */
    private MediaConfig[] getConfigsFromStreams(ArrayList<Stream> streams){
        int len = streams.size();
        MediaConfig[] descConfigs = new MediaConfig[len];
        for (int i = 0; i < len; i++) {
            Stream stream = streams.get(i);
            descConfigs[i] = new MediaConfig(stream.getId());
        }
        return descConfigs;
    }

    /**
     * Null when no service instance exists; otherwise the listener last stored by addListener or
     * setupVideoAfterInt.
     */
    public static IMediaStatus getLastMediaStatus(){
        if(playerService == null)
            return null;
        return playerService.mediaStatus;
    }

    /**
     * Null when no service instance exists; otherwise that instance's CorePlayer, which may itself
     * be null after onDestroy.
     */
    public static CorePlayer getPlayer(){
        if (playerService != null)
            return playerService.getCurrentPlayer();
        return null;
    }

    /**
     * Returns the last SlikePlayer Service
     *
     * @return  SlikePlayer Service
     */

    public static SlikePlayer3 getPlayerService() {
        return playerService;
    }

    /**
     * playerService is assigned first so static lookups see this instance while init runs, and the
     * notification is created before init so the service is already in the foreground. Init
     * reports an int status that handlePlayerStarted interprets.
     */
    private void initPlayer(){
        playerService = this;
        corePlayer = new CorePlayer(CoreUtilsBase.getLastContextUsingReflection());
        //register/attach notification
        createNotification();
        corePlayer.initPlayer(CoreUtilsBase.getLastContextUsingReflection(),  onInitComplete -> {
            SlikePlayer3.onPlayerStarted(SlikePlayer3.this, onInitComplete);
        });
    }

    /**
     * Status 200 counts as success; any other code reports false and stops the service. When no
     * callback is pending the method returns early, so the notification is then not bound to the
     * player here.
     */
    private void handlePlayerStarted(int status){
        if(callback == null){
           return;
        }
        // Success also needs both the notification manager and the player; if either is null the
        // start is reported as failed and the service stops.
        if(status == 200){
            if (notificationManager != null && corePlayer != null){
                //Register player to Notification
                notificationManager.setPlayer(corePlayer.getPlayer());
                //Start Player
                if(callback != null){
                    callback.onStarted(true);
                }
            }else{
                if(callback != null)
                    callback.onStarted(false);
                stopSelf();
            }
        }else{
            if(callback != null)
                callback.onStarted(false);
            stopSelf();
        }
        // Cleared so the callback fires at most once per start.
        callback = null;
    }

    /**
     * Starts playback on the core player; the boolean tells the caller whether a player existed to
     * receive the request.
     */
    private boolean loadVideo(MediaConfig[] configs, RenderingObjects renderingObjects, Pair<Integer, Long> position, IMediaStatus mediaStatus){
        if (corePlayer != null){
            corePlayer.playMedia(configs, renderingObjects, position, mediaStatus);
        }
        return (corePlayer != null);
    }

    /**
     * If the service is running in the foreground and an instance is set, loading starts
     * immediately. Otherwise the service is started and the load is parked in a callback until the
     * player reports its init result; a failed start becomes error 408.
     */
    public static void playMedia(final RenderingObjects renderingObjects, final MediaConfig[] configs, final Pair<Integer, Long> position, final IMediaStatus mediaStatus ) {
        Context context = CoreUtilsBase.getLastContextUsingReflection();
        if(CoreUtilsBase.isServiceRunningInF(context, SlikePlayer3.class) && playerService != null){
            setupVideo(renderingObjects, configs, position, mediaStatus);
        }else{
            warmupPlayer(context);
            setCallBack(onComplete -> {
                if(onComplete) {
                    setupVideo(renderingObjects, configs, position, mediaStatus);
                }else{
                    if(mediaStatus != null)
                        mediaStatus.onError(new SAException("Player is not initialized.", 408));
                }
            });
        }
    }

    /**
     * Writes the flag into the shared player config, so it applies to later loads, not only
     * through this service.
     */
    public static void setAutoPlay(boolean autoPlay){
        ConfigLoader.get().getPlayerConfig().setAutoPlay(autoPlay);
    }

    /**
     * If a player already exists the callback runs at once and is not stored, leaving the static
     * field null. Otherwise it replaces any earlier pending callback, and passing null clears it.
     */
    private static void setCallBack(Callback cb){
        if(playerService != null && playerService.getCurrentPlayer() != null && cb!=null){
            cb.onStarted(true);
            cb = null;
        }
        callback = cb;
    }

    /**
     * Confirms the configs' media are loaded before any player work; a loading error goes straight
     * to the status listener and stops the chain.
     */
    private static void setupVideo(RenderingObjects renderingObjects, MediaConfig[] configs,Pair<Integer, Long> position,IMediaStatus mediaStatus){
        ConfigLoader.get().checkMediaLoaded(configs, mediaStatus, new IStreamListener() {
            @Override
            public void onStreamLoaded(ArrayList<Stream> streams, SAException error) {
                if( error == null)
                    setupVideoInt(renderingObjects, configs, position, mediaStatus);
                else
                    if(mediaStatus != null)
                        mediaStatus.onError(error);
            }
        });
    }

    /**
     * Three cases: no service gives error 408; a service without a player parks the rest in a
     * callback and initializes the player; an existing player proceeds directly.
     */
    private static void setupVideoInt(RenderingObjects renderingObjects, MediaConfig[] configs,Pair<Integer, Long> position,IMediaStatus mediaStatus){
        if(getPlayer() == null){
            if(playerService == null){
                if(mediaStatus != null)
                    mediaStatus.onError(new SAException("Player is not initialized.", 408));
                return;
            }
            // The callback is registered before initPlayer so the completion from init finds it.
            setCallBack(status -> {
                if(status){
                    setupVideoAfterInt(renderingObjects, configs, position, mediaStatus);
                }else{
                    if(mediaStatus != null)
                        mediaStatus.onError(new SAException("Player is not initialized.", 408));
                }
            });
            // Builds a fresh CorePlayer and notification on the existing instance.
            playerService.initPlayer();
        }else{
            setupVideoAfterInt(renderingObjects, configs, position, mediaStatus);
        }
    }

    /**
     * stops the player service and destroys the player
     * @param context context
     */

    public static void stopService(Context context) {
        // A null context returns without doing anything. After asking the system to stop the
        // service, the instance is also stopped and its onDestroy run directly, so player and
        // notification resources are released before the static reference is cleared.
        if(context == null)
            return;
        context.stopService(new Intent(context, SlikePlayer3.class));
        if(playerService != null) {
            playerService.stopSelf();
            playerService.onDestroy();
        }
        playerService = null;
    }

    /**
     * starts the player service if it is not running, does not load any media
     * @param context can be any context
     * @return true if the service was started
     */

    private static boolean warmupPlayer(Context context){
        // Returns true when a start was requested, that is when the service is not running in the
        // foreground or no instance is set; it does not wait for onCreate.
        if(!CoreUtilsBase.isServiceRunningInF(context, SlikePlayer3.class) || playerService == null) {
            Intent intent = new Intent(context , SlikePlayer3.class);
            // From Android O on, a background start must use startForegroundService, which pairs
            // with the startForeground call in createNotification.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(context, intent);
            }
            else
                context.startService(intent);
            return true;
        }
        return false;
    }

    /**
     * loads the streams of the given descs and adds them at the end of the current queue
     *
     * @param descs descs to add at the end
     * @param listener notified with the loaded streams or the error
     */
    public void addAll(final MediaConfig[] descs, final IGenericListener listener) {
        // Uses the stored status listener for stream loading, then appends configs rebuilt from
        // the resolved streams. The listener gets the stream list on success and the error
        // otherwise.
        ConfigLoader configLoader = ConfigLoader.get();
        configLoader.getStream(descs, mediaStatus, new IStreamListener() {
            @Override
            public void onStreamLoaded(ArrayList<Stream> streams, SAException error) {
                if(streams != null){
                    addAll(getConfigsFromStreams(streams));
                    if(listener != null)
                        listener.onLoaded(streams, null);
                }else
                if(listener != null)
                    listener.onLoaded(null, error);
            }
        });
    }

    /**
     * adds all the descs at the end of the current queue
     *
     * @param descs descs to add
     * @return false if there is no player
     */
    public boolean addAll(final MediaConfig[] descs) {
        // Returns the core player's result, or false with no player.
        if (corePlayer != null) {
            return corePlayer.addAll(descs);
        }
        return false;
    }

    /**
     * add desc at specified index
     *
     * @param desc desc to add
     * @param index new index at which desc to be added
     */
    public void addAtIndex(final MediaConfig desc, final int index) {
        if (corePlayer != null) {
            corePlayer.addAtIndex(desc, index);
        }
    }

    /**
     * loads the stream of the given media id and adds it at index
     *
     * @param index index at which added.
     */
    public void addAtIndex(final String id, final int index, final IGenericListener listener) {
        // Resolves a single stream by id and inserts a config built from the resolved stream's id.
        ConfigLoader configLoader = ConfigLoader.get();
        configLoader.getStream(id, null, new IStreamListener() {
            @Override
            public void onStreamLoaded(Stream stream, SAException error) {
                if(stream != null){
                    addAtIndex(new MediaConfig(stream.getId()), index);
                    if(listener != null)
                        listener.onLoaded(stream, null);
                }else
                if(listener != null)
                    listener.onLoaded(null, error);
            }
        });

    }

    /**
     * add descs at specified index
     *
     * @param descs descs to add
     * @param index new index at which desc to be added
     */
    public void addAtIndex(final MediaConfig[] descs, final int index) {
        if (corePlayer != null)
            corePlayer.addAtIndex(descs, index);
    }

    /**
     * set status listener
     *
     * @param mediaStatus status listener
     * @return result of the player, false if there is no player
     */
    public boolean addListener(IMediaStatus mediaStatus) {
        // Replaces the single stored listener even when there is no player, so getLastMediaStatus
        // and the notification intent use it either way.
        this.mediaStatus = mediaStatus;
        if (corePlayer != null) {
            return corePlayer.addListener(mediaStatus);
        } else {
            return false;
        }
    }

    /**
     * add desc to the queue
     *
     * @param desc desc to add
     */
    public void addToQueue(final MediaConfig desc) {
        if (corePlayer != null)
            corePlayer.addToQueue(desc);
    }

    /**
     * After the stream resolves, the queued config is built from the mediaId passed in rather than
     * from the resolved stream.
     */
    public void addToQueue(final String mediaId, final IGenericListener listener) {
        ConfigLoader configLoader = ConfigLoader.get();
        configLoader.getStream(mediaId, null, new IStreamListener() {
            @Override
            public void onStreamLoaded(Stream stream, SAException error) {
                if(stream != null){
                    addToQueue(new MediaConfig(mediaId));
                    if(listener != null)
                        listener.onLoaded(stream, null);
                }else
                if(listener != null)
                    listener.onLoaded(null, error);
            }
        });
    }

    public void addToQueue(final MediaConfig[] descs) {
        if (corePlayer != null)
            corePlayer.addToQueue(descs);
    }

    /**
     * loads the streams of the given descs and adds them to the queue
     *
     * @param descs descs to add
     */
    public void addToQueue(final MediaConfig[] descs, final IGenericListener listener) {
        // Same pattern as the loading addAll, but the resolved configs go through addToQueue.
        ConfigLoader configLoader = ConfigLoader.get();
        configLoader.getStream(descs, mediaStatus, new IStreamListener() {
            @Override
            public void onStreamLoaded(ArrayList<Stream> streams, SAException error) {
                if(streams != null){
                    addToQueue(getConfigsFromStreams(streams));
                    if(listener != null)
                        listener.onLoaded(streams, null);
                }else
                if(listener != null)
                    listener.onLoaded(null, error);
            }
        });
    }

    /**
     * clears media queue
     */
    public void clearQueue() {
        if(corePlayer != null)
            corePlayer.clearQueue();
    }

    /**
     * fast forward media
     */
    public void fastForward() {
        if (corePlayer != null)
            corePlayer.fastForward();
    }

    /**
     * get current desc
     *
     * @return current desc, or null
     */
    public MediaConfig getCurrentPlaying() {
        if (corePlayer != null) {
            return corePlayer.getCurrentPlaying();
        } else {
            return null;
        }
    }

    /**
     * @return corePlayer
     * @deprecated use utility methods in SlikePlayer3
     */
    @Deprecated
    public CorePlayer getCurrentPlayer() {
        return corePlayer;
    }

    /**
     * get current media list
     *
     * @return current media list, or null
     */
    public List<MediaConfig> getMediaList() {
        if (corePlayer != null) {
            return corePlayer.getMediaList();
        } else {
            return null;
        }
    }

    public PlayerNotificationManager getNotificationManager() {
        return notificationManager;
    }

    /**
     * check if media is played by mediaId
     *
     * @param mediaId id to match
     * @return true if the current media has the same id, ignoring case
     */
    public boolean isMediaIDPlaying(String mediaId) {
        // The id is compared without regard to case; mediaId must be non-null whenever a current
        // item exists, because equalsIgnoreCase is called on it.
        if (corePlayer != null) {
            MediaConfig item = corePlayer.getCurrentPlaying();
            if (item != null) {
                return (mediaId.equalsIgnoreCase(item.getId()));
            }
        }
        return false;
    }

    /**
     * return playing status
     *
     * @return true if playing, false otherwise
     */
    public boolean isPlaying() {
        if (corePlayer != null)
            return corePlayer.isPlaying();
        return false;
    }

    /**
     * True when the underlying player has no next window. It is also true when there is no player
     * or when the lookup throws, so callers treat unknown as last.
     */
    public boolean isPlayingLast(){
        CorePlayer corePlayer = getCurrentPlayer();
        if(corePlayer != null){
            try {
                boolean isLast = getCurrentPlayer().getPlayer().getNextWindowIndex() == C.INDEX_UNSET;
                return  isLast;
            }catch (Exception e){
            }
        }
        return true;
    }

    /**
     * move to next media
     */
    public void next() {
        if (corePlayer != null)
            corePlayer.next();
    }

    /**
     * Bound clients get the LocalBinder and can reach this instance through getService.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Each system-created instance initializes its player straight away, which is what makes
     * warmupPlayer sufficient to start one.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initPlayer();
    }

    @Override
    public void onDestroy() {
        // The notification is detached from the player before the player is destroyed. Each field
        // is nulled, so a second call, as stopService can cause, skips objects already released.
        super.onDestroy();

        if (notificationManager != null) {
            notificationManager.setPlayer(null);
            notificationManager = null;
        }

        if (corePlayer != null) {
            corePlayer.destroyPlayer();
            corePlayer = null;
        }
        if (notifImgLoader != null) {
            notifImgLoader.clearData();
            notifImgLoader = null;
        }
    }
    /**
     * @param intent action request
     * @param flags flags
     * @param startId startId
     * @return START_STICKY
     */

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the intent
        // itself is not read.
        return START_STICKY;
    }

    /**
     * pauses the player
     */
    public void pause() {
        if (corePlayer != null)
            corePlayer.pausePlayer();
    }

    /**
     * plays current media
     */
    public void play() {
        if (corePlayer != null)
            corePlayer.playPlayer();
    }

    /**
     * plays media at the given index
     */
    public void playAt(int idx) {
        if (corePlayer != null)
            corePlayer.playAt(idx);
    }

    /**
     * move to next media
     */
    public void playNext() {
        if (corePlayer != null)
            corePlayer.playNext();
    }

    /**
     * move to previous media
     */
    public void playPrevious() {
        if (corePlayer != null)
            corePlayer.playPrevious();
    }

    /**
     * move to previous media
     */
    public void previous(){
        if (corePlayer != null)
            corePlayer.previous();
    }

    /**
     * remove from queue at
     *
     * @param idx index to remove
     */
    public void removeFromQueueAt(int idx) {
        if (corePlayer != null)
            corePlayer.removeFromQueueAt(idx);
    }

    /**
     * remove from queue by id
     *
     * @param mediaId id to remove
     */
    public void removeFromQueueByID(String mediaId) {
        if (corePlayer != null)
            corePlayer.removeFromQueueByID(mediaId);
    }

    /**
     * remove listener from player
     * @param mediaStatus listener to remove
     */
    public void removeListener(IMediaStatus mediaStatus) {
        // The stored listener is cleared whatever argument is given, while the player removes only
        // the listener passed in.
        this.mediaStatus = null;
        if (corePlayer != null) {
            corePlayer.removeListener(mediaStatus);
        }
    }

    /**
     * replay media, same as restart
     */
    public void replay() {
        // Calls the same core restart as restart.
        if (corePlayer != null)
            corePlayer.restart();
    }

    /**
     * restart media
     */
    public void restart() {
        if (corePlayer != null)
            corePlayer.restart();
    }

    /**
     * sets whether the current media is retained
     * @param isEnabled true to retain
     */
    public void retainCurrentMedia(boolean isEnabled){
        // Writes the shared player config, not state of this instance.
        ConfigLoader.get().getPlayerConfig().retainCurrentMedia = isEnabled;
    }

    /**
     * rewinds current media
     */
    public void rewind() {
        if (corePlayer != null)
            corePlayer.rewind();
    }

    /**
     * seek to a particular instance of media
     *
     * @param seekLoc location in millisecond
     */
    public void seekTo(long seekLoc) {
        if (corePlayer != null)
            corePlayer.seekTo(seekLoc);
    }

    /**
     * seek to edge
     */
    public void seekToEdge() {
        if (corePlayer != null)
            corePlayer.seekToEdge();
    }

    /**
     * sets default color for notification image
     *
     * @param color default color
     */
    public void setNotifDefaultColor(int color) {
        // Ignored before createNotification has run or after onDestroy.
        if (notifImgLoader != null)
            notifImgLoader.setDefaultColor(color);
    }

    /**
     * provide rendering objects to renderer to display images and media.
     *
     * @param renderingObject new rendering object
     */
    public void setRenderingObject(RenderingObjects renderingObject) {
        if (corePlayer != null)
            corePlayer.setRenderingObject(renderingObject);
    }

    public void setSurface(Object surface){
        if(corePlayer != null)
            corePlayer.setSurface(surface);
    }

    /**
     * stops the player
     */
    public void stop() {
        if (corePlayer != null)
            corePlayer.stopPlayer();
    }

    /**
     * One-shot result of a player start, true on success.
     */
    public interface Callback{
        void onStarted(boolean onComplete);
    }

    /**
     * Lets a client in the same process obtain this service instance directly.
     */
    public class LocalBinder extends Binder {
        /**
         * get parent service instance.
         * @return SlikePlayer3 service
         */
        public SlikePlayer3 getService() {
            return SlikePlayer3.this;
        }
    }

}
