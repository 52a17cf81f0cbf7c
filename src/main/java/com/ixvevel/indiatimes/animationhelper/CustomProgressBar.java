/*
 * Builds a LinearLayout of mSize progress bars. Its methods take a position and fill, reset,
 * restart or freeze that one bar, or fill every bar up to it, each by starting a
 * ProgressBarAnimation. Each method does nothing for a position at or past the child count. Size
 * and width are set only by the three-argument constructor; the XML constructors keep the defaults
 * of one bar and width 5.
 */
package com.ixvevel.indiatimes.animationhelper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ixvevel.indiatimes.R;

public class CustomProgressBar extends LinearLayout {

    private int mSize = 1;
    private Context mContext;
    int pwidth = 5;

    public CustomProgressBar(Context context, int size, int width) {
        super(context);
        mContext = context;
        mSize = size;
        pwidth = width;
        initView();
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    private void initView() {

        int leftMarginProgress = mContext.getResources().getDimensionPixelSize(R.dimen.left_brief_indicator);
        int rightMarginProgress = mContext.getResources().getDimensionPixelSize(R.dimen.right_brief_indicator);

        // Fallback height in pixels, kept when the context is not an Activity and the cast below
        // throws.
        int height = 8;
        try {
           DisplayMetrics metrics = new DisplayMetrics();
            ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // About 2 dp; for example, a density of 3.0 gives 6 pixels.
            int pixel = (int)(2.0f * metrics.density);
            height = pixel;
        }catch (Exception e){

        }

        // pwidth is each bar's width including its margins; for example, pwidth 100 with 4 px
        // margins on each side leaves a 92 px bar.
        LayoutParams lp = new LayoutParams(pwidth-(leftMarginProgress+rightMarginProgress), height);
        lp.setMargins(leftMarginProgress, 0, rightMarginProgress, 0);
        for (int i = 0; i < mSize; i++) {
            // Every bar shares the same LayoutParams and starts empty on a 0 to 100 scale.
            ProgressBar pb = (ProgressBar) View.inflate(mContext, R.layout.progress_bar_briefs, null);
            pb.setLayoutParams(lp);
            pb.setMax(100);
            pb.setProgress(0);
            addView(pb, i);
        }

    }

    private void setProgressWithAnimation(ProgressBar progressOut) {
       Animation progressAnimation = new ProgressBarAnimation(progressOut, 0, 100);
        // Five seconds to fill one bar from 0 to 100.
        progressAnimation.setDuration(5000);
        progressOut.startAnimation(progressAnimation);
    }

    public void checkProgressBack(int pos) {
        // The range includes pos, so bars 0 through pos are each animated at once from their
        // current progress to 100; the loop stops at the first index past the children.
        for (int i = 0; i <= pos; i++) {
            if (i < getChildCount()) {
                ProgressBar pb = (ProgressBar) getChildAt(i);
                Animation progressAnimation = new ProgressBarAnimation(pb, pb.getProgress(), 100);
                progressAnimation.setDuration(0);
                pb.startAnimation(progressAnimation);
            } else {
                break;
            }

        }
    }

    public void checkProgressForward(int pos) {
        if (pos < getChildCount()) {
            ProgressBar pb = (ProgressBar) getChildAt(pos);
            // Clears any running animation before zeroing, so the bar goes back to empty.
            if (pb.getProgress() <=100) {
                pb.clearAnimation();
                pb.setMax(100);
                pb.setProgress(0);
            }
        }
    }

    public void reStartProgress(int pos, long duration) {
        if (pos < getChildCount()) {
            ProgressBar pb = (ProgressBar) getChildAt(pos);
            // Continues from the bar's current progress rather than from 0, spending the given
            // duration on the remainder.
            Animation progressAnimation = new ProgressBarAnimation(pb, pb.getProgress(), 100);
            progressAnimation.setDuration(duration);
            pb.startAnimation(progressAnimation);
        }

    }


    public void setProgress(int pos) {

        // The bar being started also switches to this background drawable.
        Drawable progressDrawableHide = mContext.getResources().getDrawable(R.drawable.progressbar_background);


        if (pos < getChildCount()) {
            ProgressBar pb = (ProgressBar) getChildAt(pos);
            setProgressWithAnimation(pb);
            pb.setProgressDrawable(progressDrawableHide);
        }

    }

    public void stopProgress(int pos) {
        if (pos < getChildCount()) {
            ProgressBar pb = (ProgressBar) getChildAt(pos);
            // A zero-duration animation from 0 up to the current progress, ending at the value the
            // bar had reached.
            Animation progressAnimation = new ProgressBarAnimation(pb, 0, pb.getProgress());
            progressAnimation.setDuration(0);
            pb.startAnimation(progressAnimation);
        }

    }
}
