/*
 * Builds one Glide request from the view's context and starts it into the view. Glide ties the
 * load to that context's lifecycle and replaces any earlier load into the same view.
 */
package extensions

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation

/**
 * Loads the image at [url] into this view with Glide: at [width] x [height] when both are given,
 * with [drawableResId] shown while it loads (and when there is no image), and with
 * [transformation] (the round crop of avatars and icons) applied when given.
 */
fun ImageView.loadImage(
    url: String?,
    width: Int? = null,
    height: Int? = null,
    drawableResId: Int? = null,
    transformation: Transformation<Bitmap>? = null
) {
    var request = Glide.with(context).load(url)
    // Both sizes are needed: width 200 with height null skips the override, and the image loads at
    // the view's size.
    if (width != null && height != null) {
        request = request.override(width, height)
    }
    if (drawableResId != null) {
        request = request.placeholder(drawableResId)
    }
    if (transformation != null) {
        request = request.transform(transformation)
    }
    request.into(this)
}
