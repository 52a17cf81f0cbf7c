/*
 * Connects an Android audiofx Visualizer to an audio session and keeps the latest waveform capture
 * for subclasses to draw. Each capture replaces bytes and invalidates the view, so a subclass's
 * onDraw always paints the newest samples. The constructors create the shared paint and then call
 * the abstract init hook. Callers use setPlayer to start capturing and release to stop.
 */
package in.slike.player.ui.visualiser;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseVisualizer extends View {

    /**
     * Null until the first waveform callback arrives. Each capture replaces the array reference.
     */
    public byte[] bytes;
    public Paint paint;
    public int color = Color.BLUE;

    /**
     * Null before setPlayer is called and again after release.
     */
    public Visualizer visualizer;

    public BaseVisualizer(Context context) {
        super(context);
        init(null);
        // Runs inside the super constructor, before any subclass field initializers or constructor
        // body, so a subclass init must not rely on state those would set.
        init();
    }

    public BaseVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
        init();
    }

    public BaseVisualizer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
        init();
    }

    /**
     * The attributes are ignored. This only creates the paint, which has to exist before setColor
     * or any drawing uses it.
     */
    private void init(AttributeSet attrs) {
        this.paint = new Paint();
    }

    public abstract void init();

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
    }

    public void setPlayer(int audioSessionId) {
        // Create the Visualizer object and attach it to the given audio session.
        visualizer = new Visualizer(audioSessionId);
        // getCaptureSizeRange returns {min, max}, so index 1 asks for the largest capture size the
        // device supports.
        visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        // The last three arguments ask for half the maximum capture rate (in milliHertz), waveform
        // data on and FFT data off, so only onWaveFormDataCapture is ever called.
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes,
                                              int samplingRate) {
                BaseVisualizer.this.bytes = bytes;
                invalidate();
            }

            @Override
            public void onFftDataCapture(Visualizer visualizer, byte[] bytes,
                                         int samplingRate) {
            }
        }, Visualizer.getMaxCaptureRate() / 2, true, false);

        // Enable the Visualizer; release() frees it when done
        visualizer.setEnabled(true);
    }

    public void release() {
        if (visualizer != null) {
            visualizer.release();
        }
        // Can be called when no visualizer was ever set. getVisualizer returns null afterwards
        // until setPlayer runs again.
        visualizer = null;
    }

    public Visualizer getVisualizer() {
        return visualizer;
    }
}
