/*
 * Draws the captured waveform as vertical bars mirrored around a horizontal midline. density sets
 * how many bars are drawn, and gap is the spacing subtracted from each bar's width. setDensity
 * clamps density and adjusts the gap and midline stroke.
 */
package in.slike.player.ui.visualiser;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

public class LineBarVisualizer extends BaseVisualizer {

    /**
     * Number of bars. It is a float because it also divides the width and the sample count.
     */
    private float density;
    private Paint middleLine;
    /**
     * Pixels taken off each bar's width, leaving visible space between bars.
     */
    private int gap;

    public LineBarVisualizer(Context context) {
        super(context);
    }

    public LineBarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineBarVisualizer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        density = 50;
        gap = 4;
        middleLine = new Paint();
        middleLine.setColor(Color.BLUE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (middleLine.getColor() != Color.BLUE) {
            middleLine.setColor(color);
        }

        if (bytes == null) {
            return;
        }

        // With a width of 1000 and density 50, each bar is 20 wide with a stroke of 16. For 1024
        // samples, div is 20.48, so bar 49 reads bytes[ceil(1003.52)] = bytes[1004].
        float barWidth = getWidth() / density;
        float div = bytes.length / density;

        canvas.drawLine(0f, getHeight() / 2, getWidth(), getHeight() / 2, middleLine);

        paint.setStrokeWidth(barWidth - gap);
        for (int i = 0; i < density; i++) {
            int bxi = (int) Math.ceil(i * div);
            float x = barWidth * i + barWidth / 2;
            // Waveform bytes are unsigned 8-bit samples held in signed bytes. With a height of
            // 400, a byte of 0 gives 200*128/128 = 200, so the bar spans the full half height;
            // -128 gives 0, so no bar is drawn. The arithmetic is integer.
            int upY = getHeight() / 2 + (getHeight() / 2 * (128 - Math.abs(bytes[bxi])) / 128);
            int downY = getHeight() / 2 - (getHeight() / 2 * (128 - Math.abs(bytes[bxi])) / 128);
            // Both halves are drawn out from the midline, so each bar is symmetric.
            canvas.drawLine(x, downY, x, getHeight() / 2, paint);
            canvas.drawLine(x, upY, x, getHeight() / 2, paint);
        }

        super.onDraw(canvas);
    }

    /**
     * If the value is above 180, the gap becomes 1 and the midline stroke becomes 1; otherwise the
     * gap becomes 4. Values above 256 are then set to 250 with gap 0, and values up to 10 are
     * raised to 10. For example, 300 first sets gap 1, then density 250 and gap 0. Values from 250
     * to 256 are kept unchanged.
     */
    public void setDensity(float newDensity) {
        if (newDensity > 180) {
            middleLine.setStrokeWidth(1);
            gap = 1;
        } else {
            gap = 4;
        }
        density = newDensity;
        if (density > 256) {
            density = 250;
            gap = 0;
        } else if (density <= 10) {
            density = 10;
        }
    }
}
