/*
 * Inflates a layout of its own, binds the picture to its image view and hands that view to
 * PinchZoomUtils; the activity keeps no state.
 */
package com.ixvevel.indiatimes.activities;

import android.os.Bundle;
import android.widget.ImageView;

import com.imageloaderlib.CustomImageView;
import com.ixvevel.indiatimes.R;
import com.library.util.PinchZoomUtils;

/** A story picture full screen (the "img_url" extra), which the user can pinch to zoom. */
public class PhotoItemActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_photo_item);
        CustomImageView imageView = findViewById(R.id.old_photo_image);
        // FIT_CENTER scales the whole picture to fit the view without cropping.
        imageView.bindImage(getIntent().getStringExtra("img_url"), ImageView.ScaleType.FIT_CENTER);
        // Attached after the image is bound; the returned helper is not stored in a field.
        new PinchZoomUtils(imageView, 3.0f);
    }
}
