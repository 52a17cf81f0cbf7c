/*
 * Shows a movie review's cast as a horizontal strip of round photos with names, and left and right
 * arrows that step the strip along. On bind, onItemViewCalled looks up the child views, and the
 * first time it sees a StoryFeedItem that has a cast it calls addMovieCast once. addMovieCast
 * inflates one row per cast member and wires the arrows. Each photo loads into a hidden
 * CrossFadeImageView, is cut to a circle by getRoundedShape and is shown in a separate ImageView.
 * removeViews clears the rows.
 */
package com.ixvevel.indiatimes.views.recyclerviewholders;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.controls.CrossFadeImageView;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.models.StoryFeedItems;
import com.ixvevel.indiatimes.util.SharedPreference;
import com.ixvevel.indiatimes.util.Utils;

import java.util.ArrayList;

public class ArticleMovieCastView extends BaseRecyclerViewHolder {
    private LinearLayout castHolder;
    private ImageView leftArrow, rightArrow;
    private HorizontalScrollView scrollView;
    private LayoutInflater mInflater;
    /**
     * Set after the first addMovieCast, so later binds of this holder don't append the cast again;
     * removeViews clears the rows but leaves this flag set.
     */
    private boolean isAdded = false;
    private TextView leadCastText;

    public ArticleMovieCastView(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder getRecyclerViewHolder(ViewGroup parent) {
        return getViewHolder(R.layout.movie_review_cast, parent);
    }

    @Override
    public void onItemViewCalled(View v, int pos, Object item) {
        // Views are looked up on every bind, so the fields point into the view being bound before
        // addMovieCast uses them.
        initUI(v);
        if(item != null && item instanceof  StoryFeedItems.StoryFeedItem){
            StoryFeedItems.StoryFeedItem feed = (StoryFeedItems.StoryFeedItem)item;
            if(feed.getMovieCast() != null && !isAdded) {
                addMovieCast(feed.getMovieCast());
                isAdded = true;
            }
        }
    }

    private void initUI(View v){
        castHolder = (LinearLayout) v.findViewById(R.id.cast_holder);
        leftArrow = (ImageView)v. findViewById(R.id.arrow_left);
        rightArrow = (ImageView) v.findViewById(R.id.arrow_right);
        scrollView = (HorizontalScrollView)v. findViewById(R.id.scroll_view);
        leadCastText = (TextView) v.findViewById(R.id.lead_cast_text);
    }
    public void addMovieCast(ArrayList<StoryFeedItems.StoryFeedItem.MovieCastItem> movieCast){
        mInflater = LayoutInflater.from(mContext);
        leadCastText.setVisibility(View.VISIBLE);
        Utils.setFonts(mContext,leadCastText, Utils.FontFamily.OSWALDBOLD);
        // The stored size setting defaults to 7, so the heading is 7 + 11 = 18 sp unless the user
        // changed it; setTextSize with no unit takes sp.
        int type = SharedPreference.getIntPrefrences(mContext, "SETTINGS_DEFAULT_TEXTSIZE", 7);
        leadCastText.setTextSize(type + 11);
        // Arrows are shown only for three or more cast members; with two or fewer they keep
        // whatever visibility the layout gives them.
        if(movieCast.size() > 2){
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < movieCast.size(); i++) {
            // Inflated with no parent, so the row's root layout params are not applied; castHolder
            // gives it defaults in addView.
            View view = mInflater.inflate(R.layout.movie_cast_item, null);
            final CrossFadeImageView imageView = (CrossFadeImageView) view.findViewById(R.id.cast_image);
            TextView name = (TextView) view.findViewById(R.id.cast_name);
            final ImageView circularImage = (ImageView) view.findViewById(R.id.circular_image);
            imageView.bindImage(movieCast.get(i).getCastImageUrl(), new CrossFadeImageView.ImageLoadingCompeletedListener() {
                @Override
                public void onImageLoadingCompeleted(Bitmap bitmap) {
                    // The loaded bitmap's own width is used as the circle's diameter, so a 300x200
                    // photo gives a 300 px round image.
                    Bitmap bitmap1 = getRoundedShape(bitmap, bitmap.getWidth());
                    imageView.setVisibility(View.INVISIBLE);
                    circularImage.setImageBitmap(bitmap1);
                }
            });
            // The loader view stays hidden; only the rounded copy in circularImage is ever shown.
            imageView.setVisibility(View.INVISIBLE);
            name.setText(movieCast.get(i).getCastName());
            castHolder.addView(view);
        }
        // mContext must be an Activity for the window-manager cast below to succeed.
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls by 133 dp turned into pixels, for example 266 px at density 2.0; the
                // negative x moves the strip left.
                scrollView.smoothScrollBy(-(int)(133.0f * displayMetrics.density),0);
            }
        });
        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.smoothScrollBy((int)(133.0f * displayMetrics.density),0);
            }
        });


    }

    /**
     * Returns a new size x size ARGB bitmap holding a circular crop of the top-left part of the
     * input after it is scaled to cover the square.
     */
    public Bitmap getRoundedShape(Bitmap scaleBitmapImage, int roundPixelSize){

        int size = roundPixelSize;
        int targetWidth = size;
        int targetHeight = size;

        // Scale so the shorter side matches the target size
        if (scaleBitmapImage.getWidth() != size || scaleBitmapImage.getHeight() != size) {
            // The image is scaled so its shorter side equals size. For example, 300x200 with size
            // 300 gives scale 200/300 ≈ 0.667 and a 450x300 bitmap, from which the top-left
            // 300x300 area is drawn.
            float scale = (float) Math.min(scaleBitmapImage.getWidth(), scaleBitmapImage.getHeight()) / size;
            scaleBitmapImage = Bitmap.createScaledBitmap(scaleBitmapImage, (int) (scaleBitmapImage.getWidth() / scale),
                    (int) (scaleBitmapImage.getHeight() / scale), false);
        }

        Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(targetBitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, size, size);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);


        // Starts from fully transparent pixels, so everything outside the circle stays
        // see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.parseColor("#BAB399"));

        // size / 2 is integer division, so an odd size such as 301 gives radius 150.
        float radius = size / 2 + 0.0f;

        canvas.drawCircle(radius, radius, radius,
                paint);
        // SRC_IN keeps the photo only where the circle was drawn, using the circle's alpha, so the
        // circle's own colour never shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(scaleBitmapImage, rect, rect, paint);


        return targetBitmap;
    }

    /**
     * Removes every cast row; it does nothing if no bind has run yet.
     */
    public void removeViews(){
        if(castHolder != null){
            castHolder.removeAllViews();
        }
    }
}
