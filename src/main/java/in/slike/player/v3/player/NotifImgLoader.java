/*
 * Fetches one notification artwork bitmap per URL through Picasso and caches it. When the
 * notification manager auto-colorizes, it also derives a color from a small corner of the bitmap
 * with Palette. strBmp records the URL whose result is settled and strLoadingBmp the URL in
 * flight, so repeat calls return the cached bitmap or null without a second request. getImageBmp
 * chooses the poster source and then calls loadImage. Results arrive asynchronously: through
 * BitmapCallback when the manager does not auto-colorize, otherwise through setColorAndBmp once
 * the palette is ready.
 */
package in.slike.player.v3.player;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.palette.graphics.Palette;

import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.utils.CoreUtilsBase;
import in.slike.player.v3core.utils.Volley;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Loads the artwork shown in the player notification.
 */
public class NotifImgLoader {

    /**
     * Last bitmap Picasso delivered; null after any reset.
     */
    private Bitmap bmp;
    /**
     * Fallback color for resets and for palettes with no dark vibrant swatch; changed only by
     * setDefaultColor.
     */
    private int defaultColor = 0;
    private int color = 0;
    /**
     * strBmp is the URL whose outcome is settled, bitmap or failure; strLoadingBmp is the URL
     * being fetched, empty when none. Both are compared case-insensitively.
     */
    private String strBmp = "",  strLoadingBmp = "";
    /**
     * Picasso holds targets weakly, so this field keeps the pending target reachable and lets a
     * newer load cancel it.
     */
    private Target target = null;

    /**
     * Returns null when memory is low, when this URL is already loading, on network types 2 or 3,
     * or for a null or empty URL. A URL matching strBmp returns the cached bitmap. Otherwise it
     * starts a new load and returns bmp, which is null unless Picasso delivered the bitmap before
     * into returned.
     */
    public Bitmap loadImage(final PlayerNotificationManager nm, final String url, final PlayerNotificationManager.BitmapCallback callback) {

        if (Volley.get().isLowMemory()) return null;
        if (strLoadingBmp.equalsIgnoreCase(url)) return null;

        int type = CoreUtilsBase.getMobileNetworkType(CoreUtilsBase.getLastContextUsingReflection());

        // no artwork is loaded on these network types
        if (type == 2 || type == 3)
            return null;

        if (TextUtils.isEmpty(url)) {
            resetNotifImg(nm, "");
            return null;
        }

        // A URL that failed earlier also matches here, because onBitmapFailed stores it in strBmp.
        // It then returns null without retrying until clearData or a different URL resets strBmp.
        if (strBmp.equalsIgnoreCase(url)) return bmp;

        resetNotifImg(nm, "");
        strLoadingBmp = url;

        // Cancelling the previous request keeps a late result for an old URL from overwriting the
        // state of this one.
        if (target != null) Picasso.get().cancelRequest(target);

        target =
                new Target() {
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        strLoadingBmp = "";
                        resetNotifImg(nm, "");
                        // Set after the reset so the failed URL counts as settled and is not
                        // requested again.
                        strBmp = url;
                        target = null;
                    }

                    public void onBitmapFailed(Drawable errorDrawable) {
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }

                    @Override
                    public void onBitmapLoaded(Bitmap bm, Picasso.LoadedFrom loadedFrom) {
                        strLoadingBmp = "";
                        // A null bitmap resets the cache but records url in strBmp, marking it
                        // settled with no image.
                        if (bm == null)
                            resetNotifImg(nm, url);
                        else {
                            bmp = bm;
                            strBmp = url;

                            // With auto-colorize on, the callback is skipped; the bitmap reaches
                            // the manager through applyPalette instead.
                            if (nm != null && nm.getAutoColorized())
                                createPaletteAsync(nm, bmp);
                            else if (callback != null)
                                callback.onBitmap(bmp);
                        }
                        // Clearing target means the next loadImage has nothing to cancel.
                        target = null;
                    }
                };

        Picasso.get().load(url).into(target);
        return bmp;
    }

     /**
      * Palette generation runs in the background and calls applyPalette when done. Only the
      * top-left 10×10 pixel region is analyzed, for at most 2 colors, which keeps the work small.
      */
     private void createPaletteAsync(final PlayerNotificationManager nm, final Bitmap bitmap) {
        Palette.Builder paletteBuilder = new Palette.Builder(bitmap);

         paletteBuilder.maximumColorCount(2).
                 setRegion(0, 0, 10, 10); // make sure palette is not generated for whole image
        paletteBuilder.generate(palette -> applyPalette(nm, bitmap, palette));
    }

    /**
     * Sends the dark vibrant swatch color, or defaultColor when the palette has none. When palette
     * is null it sends defaultColor with the field bmp instead of the argument. With a null
     * manager it does nothing, but color is still updated in the first branch.
     */
    private void applyPalette(PlayerNotificationManager nm, Bitmap bmp, Palette palette) {
        if(palette != null && nm != null) {
             color = palette.getDarkVibrantColor(defaultColor);
            nm.setColorAndBmp(color, bmp);
        } else if(nm != null) {
            nm.setColorAndBmp(defaultColor, this.bmp);
        }
    }

    /**
     * Drops the cached bitmap and records url in strBmp, so a non-empty url marks that URL as
     * settled with no image. The manager's color is reset only when it auto-colorizes.
     */
    private void resetNotifImg(PlayerNotificationManager nm, String url) {
        strBmp = url;
        bmp = null;
        color = defaultColor;
        if(nm != null && nm.getAutoColorized())
            nm.setColor(defaultColor);
    }


    /**
     * strLoadingBmp becomes empty here, so the next loadImage call is not treated as already
     * in flight.
     */
    public void clearData() {
        // Passing a null manager resets the fields without touching any notification color.
        resetNotifImg(null, "");
        strLoadingBmp = "";
    }

    /**
     * Resolves the artwork in this order. A Bitmap poster is returned at once, with a palette
     * started if auto-colorized. A String poster is loaded as a URL, and any other poster type
     * gives null. With no poster, the stream registered under the config id supplies the URL, or
     * null if there is no such stream.
     */
    public Bitmap getImageBmp(final PlayerNotificationManager nm, MediaConfig sc, PlayerNotificationManager.BitmapCallback callback) {

        String img = null;

        if(sc != null) {
            if (sc.getPoster() != null) {
                if (sc.getPoster() instanceof Bitmap) {
                    Bitmap bitmap = (Bitmap) sc.getPoster();
                    if(nm.getAutoColorized())
                        createPaletteAsync(nm, bitmap);
                    return bitmap;
                }
                else if (sc.getPoster() instanceof String)
                    img = (String) sc.getPoster();
                else
                    return null;
            } else {
                // A stream whose poster is null or empty still reaches loadImage, which then
                // resets the artwork, provided the earlier memory and network checks pass.
                Stream stream = ConfigLoader.get().getStream(sc.getId());
                if (stream != null)
                    img = stream.getPoster();
                else
                    return null;
            }
            return loadImage(nm, img, callback);
        } else
            return null;
    }

    /**
     * Applies only from the next reset or palette fallback; the color already shown is not
     * changed.
     */
    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }
}
