/*
 * Image view that keeps the width its parent measure gives and sets its height from that width at
 * a fixed 420:800 ratio.
 */
package com.ixvevel.indiatimes.views;

import android.content.Context;
import android.util.AttributeSet;

import com.imageloaderlib.CustomImageView;

public class BigCardImageView extends CustomImageView {

	public BigCardImageView(Context context) {
		super(context);
	}
	
	public BigCardImageView(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Integer division truncates, so a width of 800 gives 420 and 1080 gives 567.
		setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() * 420
                / 800);
	}
}
