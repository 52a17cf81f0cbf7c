package com.ixvevel.indiatimes.lockscreenwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a stroked ring whose radius shrinks by the stroke width so the outline stays inside the
 * given circle; the solid color is set on a paint but only the stroke is drawn.
 */
public class CircularView extends View {

    int strokeColor,solidColor;
    private float strokeWidth;
    private int radius;
    private int centerX;
    private int centerY;
    public CircularView(Context context) {
        super(context);
    }

    public CircularView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        Paint solidPaint = new Paint();
        solidPaint.setColor(solidColor);
        solidPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        Paint strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        // A radius of zero means setCircleParam was never called (or was called with zero), so the
        // circle is derived from the view size instead.
        if(radius==0){
            // no explicit circle set: fit a circle to the smaller side of the view
            int j,i;
            if(getWidth()<getHeight()){
                i = getWidth();
            }else{
                i = getHeight();
            }
            // The center is the middle of the view and the radius is half of the smaller side, so a
            // 400x200 view gets a center at (200,100) and radius 100 minus the stroke.
            j = i/2;
            canvas.drawCircle(getWidth()/2, getHeight()/2, j - strokeWidth, strokePaint);
        }else
        canvas.drawCircle(centerX, centerY, radius - strokeWidth, strokePaint);
        // The ring is painted before super.draw, so the view's own content and children draw on
        // top of it.
        super.draw(canvas);
    }

    public void setCircleParam(int centerX, int centerY, int radius) {
        this.centerX = centerX;
        this.radius = radius;
        this.centerY = centerY;
    }

    public void setSolidColor(String colorCode) {
        this.solidColor = Color.parseColor(colorCode);
    }

    public void setStrokeColor(String colorCode) {
        strokeColor = Color.parseColor(colorCode);
    }

    /**
     * Converts dip to pixels; at density 3, a width of 1 dip becomes a 3 px stroke.
     */
    public void setStrokeWidth(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        this.strokeWidth = dip * density;
    }
}
