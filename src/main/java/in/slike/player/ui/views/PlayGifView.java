/*
 * Plays a decoded Movie (GIF) in a loop by redrawing it on every frame. onDraw works out the
 * elapsed time, maps it into the movie's duration, draws that frame and then invalidates itself,
 * which keeps the loop going.
 */
package in.slike.player.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * To render no sound gif format video using {@link Movie}
 */
public class PlayGifView extends View {

  private static final int DEFAULT_MOVIEW_DURATION = 1000;
  private int mMovieResourceId;
  private Movie mMovie;


  /**
   * Zero means the clock has not started yet. The first onDraw sets it, and nothing resets it
   * afterwards.
   */
  private long mMovieStart = 0;
  private int mCurrentAnimationTime = 0;
  private boolean stopAnim;

  @SuppressLint("NewApi") public PlayGifView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Movie is drawn on a software layer
    setLayerType(LAYER_TYPE_SOFTWARE, null);
  }

  private void drawGif(Canvas canvas) {

    // While paused, the frame at time 0 is drawn. The clock keeps running, so start() resumes at
    // the elapsed phase.
    if (stopAnim) {
      mMovie.setTime(0);
      mMovie.draw(canvas, 0f, 0f);
    } else {
      canvas.save();
      mMovie.setTime(mCurrentAnimationTime);
      mMovie.draw(canvas, 0f, 0f);
      canvas.restore();
    }
  }

  /**
   * Calculate current animation time
   */
  private void updateAnimtionTime() {
    long now = SystemClock.uptimeMillis();
    // Started
    if (mMovieStart == 0) {
      mMovieStart = now;
    }
    // Get current animation time, Loop
    int dur = mMovie.duration();
    if (dur == 0) {
      dur = DEFAULT_MOVIEW_DURATION;
    }
    // For example, with a duration of 400 ms and 1000 ms elapsed, 1000 % 400 = 200, so the frame
    // at 200 ms is drawn.
    mCurrentAnimationTime = (int) ((now - mMovieStart) % dur);
  }

  public boolean isPlaying() {
    return !stopAnim;
  }

  @Override
  public void onDraw(Canvas canvas) {
    if (mMovie != null) {
      updateAnimtionTime();
      drawGif(canvas);
      // Requests the next onDraw. This happens even while paused.
      invalidate();
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int w, h;
    if (mMovie != null) {
      w = mMovie.width();
      h = mMovie.height();
    } else {
      w = getSuggestedMinimumWidth();
      h = getSuggestedMinimumHeight();
    }

    // The measure specs are ignored, and the movie's own size is used.
    setMeasuredDimension(w, h);
  }

  public void pause() {
    stopAnim = true;
  }

  /**
   * Set the gif raw resource id
   */
  public void setImageResource(int resId) {
    mMovieResourceId = resId;
    mMovie = Movie.decodeStream(getResources().openRawResource(mMovieResourceId));
    // Needed because onMeasure reads the new movie's size.
    requestLayout();
  }

  public void start() {
    stopAnim = false;
  }
}
