/*
 * Shows a thumbnail and a time label above the seek bar while scrubbing, cutting each thumbnail
 * from sprite pages of rows × columns tiles downloaded with Volley. init uses the player config
 * and the network type to decide whether preview is on and how many pages exist. getImage then
 * starts a chain in which each downloaded page is appended to bitmapsList and triggers the request
 * for the next, until totalImgPages are held. updatePreview places the preview box over the seek
 * bar thumb, maps the progress to a preview time and crops that tile into the image view. initUI
 * must supply the views first; resetPreviewParams clears per-stream state and cancels the pending
 * request.
 */
package in.slike.player.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.volley.toolbox.ImageRequest;

import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.configs.PlayerConfig;
import in.slike.player.v3core.utils.CoreUtilsBase;
import in.slike.player.v3core.utils.Volley;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

class ThumbnailView {

    private String slikeMediaID;

    private int previewMode;
    private Context context;
    private Stream currStream;
    private TextView tvPreviewTime;
    private ImageView imgSeekPreview;
    private RelativeLayout layoutPreview;
    private SeekBar seekBar;
    /**
     * Fields in order: thumbnail base URL, characters 2–3 and 4–5 of the lower-cased media ID, the
     * whole lower-cased ID, and the page number.
     */
    private static String PREVIEW_URL_FORMAT = "%s/%s/%s/%s/sprite/imagestile-%d.jpg";
    /**
     * Number of pages downloaded so far, which is also the index of the next page to request.
     */
    private int currentTiledIndex = 0;
    private boolean previewEnabled = false;
    /**
     * One preview time per thumbnail, in tile order across all pages; updateSeekBarPreview matches
     * progress in seconds against these.
     */
    private int [] previewTimes;

    /**
     * totalImgPages is the page count computed by init; xPos is the last thumb position, -1 when
     * unset.
     */
    private int totalImgPages = 1, xPos = -1;
    private ImageRequest imageRequest = null;
    private boolean isTileFetched = false;
    /**
     * Downloaded pages in arrival order; because pages are fetched one after another, list
     * position equals page number.
     */
    private ArrayList<Bitmap> bitmapsList = new ArrayList<>();
    private boolean isTileImageDownloaded = false;
    /**
     * Set while the first page is being fetched so repeated getImage calls don't start a second
     * chain; cleared when that page arrives or fails.
     */
    private AtomicBoolean lock = new AtomicBoolean();

    public ThumbnailView(Context context) {
        previewMode = 2;
        this.context = context;
    }

    public void initUI(TextView tvPreviewTime, ImageView imgSeekPreview, SeekBar seekBar, RelativeLayout layoutPreview){
        this.tvPreviewTime = tvPreviewTime;
        this.imgSeekPreview = imgSeekPreview;
        this.layoutPreview = layoutPreview;
        this.seekBar = seekBar;
    }

    public void resetPreviewParams(){
        currentTiledIndex = 0;
        isTileFetched = false;
        if (bitmapsList!= null) {
            bitmapsList.clear();
        }
        previewTimes = null;
        previewEnabled = false;
        isTileImageDownloaded = false;
        xPos = -1;
        currStream = null;
        slikeMediaID = "";
        if (imageRequest != null && context != null){
            Volley.get().cancelRequest(imageRequest);
        }
        imageRequest = null;
        lock.set(false);

    }

    public void init(Stream stream, String slikeMediaID) {
        this.currStream = stream;
        this.slikeMediaID = slikeMediaID;
        PlayerConfig playerConfig = ConfigLoader.get().getPlayerConfig();

        if (playerConfig != null){
            this.previewMode = playerConfig.getPreviewMode();
            int type = CoreUtilsBase.getNetworkType(context);

            // Preview is off when previewMode is 0 or the network type is 2 or 3.
            if(previewMode == 0 ||type == 2 || type == 3){
                //preview is disabled, or not allowed on this network type
                previewEnabled = false;
            }else {
                // In this branch previewMode is nonzero, so preview turns on for network type 4,
                // Wi-Fi or mode 1; other cases keep the previous previewEnabled value.
                if(type == 4 || CoreUtilsBase.isOnWifi(context) || previewMode == 0 || previewMode == 1){
                    previewEnabled = true;
                }

                // Without preview data on the stream, preview is disabled whatever the network.
                if (stream != null && stream.getSlikeMediaPreview() != null && stream.getSlikeMediaPreview().getTimeCounts() != null ) {
                    List<Integer> timeCounts = stream.getSlikeMediaPreview().getTimeCounts();
                    if (timeCounts != null && timeCounts.size() > 0) {
                        // totalCount is a double so the division is not truncated before ceil: 50
                        // times with 4 rows and 5 columns give 50 / 20 = 2.5, so 3 pages.
                        double totalCount = timeCounts.size();
                        int rows = stream.getSlikeMediaPreview().getRows();
                        int columns = stream.getSlikeMediaPreview().getColumns();
                        //calculate total thumbnail preview images
                        totalImgPages = (int) Math.ceil(totalCount/(rows*columns));
                        previewTimes = convertIntegers(timeCounts);
                    }
                } else previewEnabled = false;
            }
        } else previewEnabled = false;
    }

    /**
     * Visibility changes are ignored until preview is enabled and at least one page has arrived,
     * and setVisibility runs only when the value actually changes.
     */
    public void showHidePreview(int visible){
        if (!previewEnabled) return;

        if (!isTileImageDownloaded) return;

        if (layoutPreview != null && layoutPreview.getVisibility() != visible) {
            layoutPreview.setVisibility(visible);
        }
    }

    /**
     * Progress is in milliseconds; the label is set even when no page has been downloaded or the
     * crop fails.
     */
    public void updatePreview(int seekBarProgress) {
        if (!previewEnabled) return;

        updateSeekBarPreview(seekBarProgress);
        tvPreviewTime.setText(stringForTime(seekBarProgress));
    }

    public void updateSeekBarPreview(int seekBarProgress) {
        try {

            int seconds = (seekBarProgress / 1000);

            // Centers the box on the thumb center shifted 10 px, clamped to 0..deviceWidth −
            // boxWidth. Thumb center 30 and box width 200 give 40 − 100 = −60, so left becomes 0.
            xPos = seekBar.getThumb().getBounds().centerX() + 10;
            int left = xPos - (layoutPreview.getWidth() / 2);

            if (left < 0) {
                left = 0;
            } else if (left >= CoreUtilsBase.getDeviceWidth() - layoutPreview.getWidth()) {
                left = CoreUtilsBase.getDeviceWidth() - layoutPreview.getWidth();
            }
            layoutPreview.setX(left);

            // Cropping waits for at least one page; before that, only the position changes.
            if (bitmapsList != null && bitmapsList.size() > 0){

                int index = nearestImageIndex(seconds, previewTimes);
                processTileBitmap(index, previewTimes);
            }

        } catch (Exception e) {
            // Any failure here, such as unset views, a time not in previewTimes or a page not yet
            // loaded, is logged and the image stays as it was.
            if (ConfigLoader.showLogs) e.printStackTrace();
        }
    }

    private int [] convertIntegers(List<Integer> integers)
    {
        int [] ret = new int[integers.size()];
        for (int i=0; i < ret.length; i++)
        {
            ret[i] = integers.get(i);
        }
        return ret;
    }

    /**
     * The result is used as a time value, not a position: processTileBitmap then looks up where
     * that time sits in prevTimes.
     */
    private int nearestImageIndex(int seconds, int [] prevTimes){
        return CoreUtilsBase.findClosest(prevTimes, seconds);
    }

    private void processTileBitmap(int index, int[] prevTimes){

        int forIndex = findIndex(prevTimes, index);

        Bitmap bmp = getBitmapFromList(forIndex);
        getThumbnailFromTiledImage(bmp, forIndex);
    }

    /**
     * Linear search returning the first position equal to t, or -1; with duplicate times the
     * earliest tile wins.
     */
    private int findIndex(int arr[], int t) {

        int len = arr.length;

        for (int i = 0; i < len; i++) {
            if (arr[i] == t)
                return i;
        }
        return -1;
    }

    private void getThumbnailFromTiledImage(Bitmap prevImg, int index) {

        // i is the tile's slot within its page, giving row i / columns and column i % columns.
        // With 5 columns and 4 rows, index 27 gives slot 7, row 1 and column 2, so the crop starts
        // at (2 × thumbWidth, thumbHeight).
        int i = index % (currStream.getSlikeMediaPreview().getColumns() * currStream.getSlikeMediaPreview().getRows());
        // i / getColumns() is integer division, so the ceil has no effect; the quotient is used as
        // the row.
        double noOfRows = Math.ceil(i / currStream.getSlikeMediaPreview().getColumns());
        double x = i % currStream.getSlikeMediaPreview().getColumns();
        int y = (int) (noOfRows * currStream.getSlikeMediaPreview().getThumbHight());
        // createBitmap throws if the page is null or the rectangle runs past its edges; the catch
        // in updateSeekBarPreview absorbs this.
        Bitmap out = Bitmap.createBitmap(prevImg, (int) (x * currStream.getSlikeMediaPreview().getThumbWidth()),
                y, currStream.getSlikeMediaPreview().getThumbWidth(), currStream.getSlikeMediaPreview().getThumbHight());

        imgSeekPreview.setImageBitmap(out);
    }



    /**
     * Returns null for an empty list, a page not yet downloaded or any failure. Index 27 with 20
     * tiles per page needs page 1, so two pages must be loaded.
     */
    private Bitmap getBitmapFromList(int i){
        try {
            Bitmap cachedBitmap = null;

            if (bitmapsList != null && bitmapsList.size() > 0) {

                // Pages are chosen in blocks of rows * columns thumbnails; pages not yet loaded get no bitmap.
                int page = i / (currStream.getSlikeMediaPreview().getRows() * currStream.getSlikeMediaPreview().getColumns());
                if (page < bitmapsList.size()) cachedBitmap = bitmapsList.get(page);
            }

            return cachedBitmap;

        }catch (Exception e){
            if(ConfigLoader.showLogs) e.printStackTrace();
        }

        return null;
    }

    /**
     * Starts the download chain once per stream, after progress exceeds 10000, and only while no
     * first-page request is pending.
     */
    public void getImage(long progress){
        if(!isTileFetched && progress > 10000){
            try{

                if(lock.get()) return;
                lock.set(true);

                getImagesByIndex(0);

            }catch (Exception e){
                if(ConfigLoader.showLogs) e.printStackTrace();
                // A failure while building the first request turns preview off for this stream.
                previewEnabled = false;
            }
        }
    }

    /**
     * Builds the URL for page index and requests it while pages remain; an empty media ID turns
     * preview off instead.
     */
    public void getImagesByIndex(int index){
        if(TextUtils.isEmpty(slikeMediaID)) {
            previewEnabled = false;
            return;
        }
        String _slikeMediaID = slikeMediaID.toLowerCase(Locale.getDefault());
        // The media ID needs at least six characters, otherwise substring throws
        // StringIndexOutOfBoundsException.
        String keyHigh = _slikeMediaID.substring(2, 4);
        String keyLow = _slikeMediaID.substring(4, 6);
        String imageUrl = String.format(PREVIEW_URL_FORMAT, ConfigLoader.get().getConfig().getThumbPreviewUrl(), keyHigh, keyLow, _slikeMediaID, index);

        // currentTiledIndex, not the index argument, bounds the chain, so requests stop once
        // totalImgPages pages are held.
        if(currentTiledIndex < totalImgPages){
            fetchTileImage(imageUrl, index);
        }
    }

    /**
     * A max width and height of 0 put no size limit on the decoded page, and RGB_565 uses half the
     * memory per pixel of ARGB_8888.
     */
    private void fetchTileImage(String url, int index){
        if (bitmapsList == null) bitmapsList = new ArrayList<>();

        try {
            imageRequest = new ImageRequest(url,
                    response -> {

                        // Each success appends the page and requests the next, so pages are
                        // fetched strictly one at a time.
                        if (response != null){
                            // For the first page, arrival releases the lock and marks the tiles
                            // as fetched.
                            if(index == 0){
                                isTileFetched = true;
                                lock.set(false);
                            }
                            isTileImageDownloaded = true;
                            bitmapsList.add(response);
                            currentTiledIndex ++;
                            //fetch next image
                            getImagesByIndex(currentTiledIndex);
                        }
                    }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, error -> {
                if(ConfigLoader.showLogs) error.printStackTrace();
                // On failure only the first page releases the lock, and the chain stops at the
                // failed page.
                if(index == 0) lock.set(false);
            });
            Volley.get().addToRequestQueue(imageRequest);

        } catch (Exception e) {

        }
    }

    /**
     * Rounds to the nearest second and clamps negatives to 0: 65499 ms gives "01:05", 65500 ms
     * gives "01:06" and 3725000 ms gives "1:02:05".
     */
    private String stringForTime(long timeMs) {
        StringBuilder formatterBuilder = new StringBuilder();
        Formatter formatter = new Formatter(formatterBuilder, Locale.getDefault());
        if (timeMs < 0) timeMs = 0;

        long totalSeconds = (timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = totalSeconds / 60 % 60;
        long hours = totalSeconds / 3600;

        String s = hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : formatter.format("%02d:%02d", minutes, seconds).toString();

        return s;
    }
}
