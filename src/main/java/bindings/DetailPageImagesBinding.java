/*
 * Holds the views of one image pager page so code reaches them as fields instead of repeated
 * lookups; it only stores what its constructor receives.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;

import indiatimes.android.view.widgetsHelper.customImageView.PhotoView;

/**
 * View binding of one page of the image pager (layout fragment_detail_page_images): the zoomable
 * image and the plain one shown instead when zooming is off. ProductDetailImageFragment looks the
 * views up and builds it.
 */
public final class DetailPageImagesBinding {
    public final FrameLayout root;

    public final PhotoView productImage;

    public final ImageView productImageNormal;

    public DetailPageImagesBinding(FrameLayout root, PhotoView productImage, ImageView productImageNormal) {
        this.root = root;
        this.productImage = productImage;
        this.productImageNormal = productImageNormal;
    }
}
