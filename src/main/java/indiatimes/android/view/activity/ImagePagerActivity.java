/*
 * Reads a list of image addresses from the intent and shows one per full-screen page in a
 * ViewPager2 backed by an inline adapter. It then jumps to the requested start page without
 * animation. Glide loads each address into the page's ImageView when that page is bound.
 */
package indiatimes.android.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The full-screen image viewer of a story: pages through the image addresses given in the
 * "images" extra, starting at "currentPosition".
 */
public final class ImagePagerActivity extends AppCompatActivity {
    /** The zero that the shared click handler reads when it closes the viewer. */
    public static final int DEFAULT_VALUE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> extra = getIntent().getStringArrayListExtra("images");
        // A missing extra becomes an empty list, so getItemCount and onBindViewHolder never see
        // null and the pager simply has no pages.
        final ArrayList<String> images = extra != null ? extra : new ArrayList<>();
        ViewPager2 pager = new ViewPager2(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // ViewHolder is abstract, so an empty anonymous subclass wraps the ImageView, and
                // onBindViewHolder reaches it again through itemView.
                return new RecyclerView.ViewHolder(image) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Loading into a recycled ImageView replaces that view's earlier Glide request, so
                // a page scrolled past quickly does not end up showing another page's image.
                Glide.with(holder.itemView).load(images.get(position)).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        setContentView(pager);
        // The adapter is already set, so the position is clamped to the list. For example, 7 with
        // five images opens page 4, and a missing or negative position opens page 0. false jumps
        // straight there without smooth scrolling.
        pager.setCurrentItem(getIntent().getIntExtra("currentPosition", 0), false);
    }
}
