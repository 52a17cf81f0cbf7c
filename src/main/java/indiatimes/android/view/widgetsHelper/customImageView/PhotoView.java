/*
 * Three matrices combine into the one the image view draws with. baseMatrix fits the picture
 * centred in the view, zoomMatrix holds the user's pinch and drag in view coordinates, and
 * drawMatrix is base followed by zoom. Every change goes through applyMatrix, which rebuilds
 * drawMatrix and, once zoomed, shifts zoomMatrix so that no gap opens at an edge.
 */
package indiatimes.android.view.widgetsHelper.customImageView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that fits its picture and, while zoomable, lets the user pinch it larger (up to
 * three times) and drag it around. It tells a pager whether it can still pan sideways, so the
 * pager only takes the swipe at the picture's edge.
 */
public class PhotoView extends AppCompatImageView {
    /**
     * Scale in units of the fitted size: 1 is fitted and 3 is three times that.
     */
    private static final float MAX_SCALE = 3f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private boolean zoomable = true;
    private float lastX;
    private float lastY;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale();
                float factor = detector.getScaleFactor();
                // Keeps the picture between its fitted size and three times that size.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                // Turns the clamped target back into a step. For example, at scale 2.5 a factor of
                // 1.5 would give 3.75, so the factor becomes 3 / 2.5 = 1.2.
                factor = target / scale;
                // Scales around the pinch centre, so the point under the fingers stays put.
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    /** Turns pinching and dragging on or off; turning it off shows the picture fitted again. */
    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            zoomMatrix.reset();
            applyMatrix();
        }
    }

    public boolean isZoomable() {
        return zoomable;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The view's own constructor may set a picture before the matrices exist.
        if (zoomMatrix == null) {
            return;
        }
        zoomMatrix.reset();
        fitBase();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // This is also the first point with a real size; before layout, width and height are 0 and
        // fitBase leaves the base as identity.
        fitBase();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomable || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // Every event goes to the detector first, so it can track the pinch state before the drag
        // logic reads isInProgress.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one of two fingers lifts, the drag continues from the other one. For
                // example, if pointer 0 lifts, the point of pointer 1 is used, so the picture does
                // not jump.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags only when zoomed in and not mid-pinch; the last point is updated either
                // way, so the next drag step starts from here.
                if (!scaleDetector.isInProgress() && currentScale() > 1f) {
                    zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }

    /** True while the enlarged picture still extends past the view on the side the drag goes to. */
    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF rect = displayRect();
        if (rect == null || currentScale() <= 1f) {
            return false;
        }
        if (direction < 0) {
            return rect.left < 0f;
        }
        return rect.right > getWidth();
    }

    private float currentScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private RectF displayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Maps the picture's own bounds through the full matrix, which gives where the picture is
        // drawn in view coordinates.
        drawMatrix.mapRect(rect);
        return rect;
    }

    private void fitBase() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        baseMatrix.reset();
        if (drawable != null && width > 0 && height > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF target = new RectF(0, 0, width, height);
            // CENTER keeps the aspect ratio. For example, a 2000x1000 picture in a 1000x1000 view
            // is scaled by 0.5 to 1000x500 and moved down 250.
            baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /** Keeps an enlarged picture covering the view, then shows base and zoom together. */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        RectF rect = displayRect();
        if (rect != null && currentScale() > 1f) {
            float dx = 0f;
            float dy = 0f;
            // Only a side at least as large as the view is pinned to the edges. For example, in a
            // 1000-wide view a 2000-wide picture at left 100 moves by -100, and one with its right
            // edge at 800 moves by +200.
            if (rect.width() >= getWidth()) {
                if (rect.left > 0) dx = -rect.left;
                else if (rect.right < getWidth()) dx = getWidth() - rect.right;
            }
            if (rect.height() >= getHeight()) {
                if (rect.top > 0) dy = -rect.top;
                else if (rect.bottom < getHeight()) dy = getHeight() - rect.bottom;
            }
            if (dx != 0f || dy != 0f) {
                // The correction goes into zoomMatrix so that it persists, and drawMatrix is then
                // rebuilt from it.
                zoomMatrix.postTranslate(dx, dy);
                drawMatrix.set(baseMatrix);
                drawMatrix.postConcat(zoomMatrix);
            }
        }
        setImageMatrix(drawMatrix);
    }
}
