/*
 * Adds nothing to CircleImageView beyond its two constructors, so the round crop, the border width
 * and the border color all come from that library class.
 */
package com.ixvevel.indiatimes.custom;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/** The round profile picture of the older app's header, with a border (setBorderWidth, setBorderColor). */
public class RoundedImageView extends CircleImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
