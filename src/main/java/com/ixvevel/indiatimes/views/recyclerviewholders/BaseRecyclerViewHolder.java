/*
 * Builds list rows for a RecyclerView: a LinearLayout subclass acts as a factory whose subclasses
 * name a layout in getRecyclerViewHolder, which inflates it and wraps it in a CustomViewHolder.
 * The holder's setViewDetails pushes the item collection, screen title, analytics text and removal
 * listener into the outer instance. Its onViewCalled then hands each bind to the subclass's
 * onItemViewCalled. Because holders are inner objects, every holder created by one instance shares
 * these outer fields, and the getters return null until setViewDetails has run.
 */
package com.ixvevel.indiatimes.views.recyclerviewholders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.helpers.AdapterInterfaces;
import com.ixvevel.indiatimes.models.NewsItems;

import java.util.ArrayList;

public abstract class BaseRecyclerViewHolder extends LinearLayout {

    /**
     * Set in the three-argument constructor, which both shorter constructors chain to, so it is
     * non-null for any instance.
     */
    public LayoutInflater mInflater = null;
    public Context mContext;
    /**
     * Assigned only through CustomViewHolder.setViewDetails, so it stays null until a holder
     * pushes details.
     */
    private ArrayList<?> mCollection;
    private AdapterInterfaces.OnItemRemovedListener onItemRemovedListener;
    private String screenTitle;
    private String mAnalyticsText;

    public BaseRecyclerViewHolder(Context context) {
        this(context, null);
    }

    public String getAnalyticsText() {
        return mAnalyticsText;
    }

    public ArrayList<?> getCollection() {
        return mCollection;
    }

    /**
     * Inflates without attaching (attachToRoot false), so the parent only supplies layout params;
     * with no parent this view stands in, and the returned view stays unattached.
     */
    public View getNewView(int layoutRes, ViewGroup parent) {
        View view = null;
        if (parent != null) {
            view = mInflater.inflate(layoutRes, parent, false);
        } else {
            view = mInflater.inflate(layoutRes, this, false);
        }
        return view;
    }

    /**
     * Keeps only items whose daily wrap id is null and whose template equals "news" ignoring case;
     * for templates "News", "photo" and null, only the first survives. Every element is cast to
     * NewsItems.NewsItem, so the collection must hold only those, and setViewDetails must have run
     * first.
     */
    public ArrayList<?> getNewsCollection() {
        ArrayList<NewsItems.NewsItem> newsCollection = new ArrayList<>();
        for (int i = 0; i < mCollection.size(); i++) {

            if (((NewsItems.NewsItem) mCollection.get(i)).getDailyWrapId() != null
                    || ((NewsItems.NewsItem) mCollection.get(i)).getTemplate() == null
                    || !((NewsItems.NewsItem) mCollection.get(i)).getTemplate().equalsIgnoreCase("news")) {

            } else {
                newsCollection.add(((NewsItems.NewsItem) mCollection.get(i)));
            }

        }
        return newsCollection;

    }

    public AdapterInterfaces.OnItemRemovedListener getOnItemRemovedListener() {
        return onItemRemovedListener;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    /**
     * Inflates the same way as getNewView, then wraps the view in a holder bound to this instance.
     */
    public RecyclerView.ViewHolder getViewHolder(int layoutRes, ViewGroup parent) {
        View view = null;
        if (parent != null) {
            view = mInflater.inflate(layoutRes, parent, false);
        } else {
            view = mInflater.inflate(layoutRes, this, false);
        }
        return wrapViewIntoHolder(view);
    }

    public abstract RecyclerView.ViewHolder getRecyclerViewHolder(ViewGroup parent);

    public void setOnItemRemovedListener(AdapterInterfaces.OnItemRemovedListener onItemRemovedListener) {
        this.onItemRemovedListener = onItemRemovedListener;
    }

    /**
     * Subclasses may override this to return another holder type; the default ties the holder to
     * this outer instance.
     */
    protected RecyclerView.ViewHolder wrapViewIntoHolder(View view) {
        RecyclerView.ViewHolder vh = new CustomViewHolder(view);
        return vh;
    }

    public BaseRecyclerViewHolder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRecyclerViewHolder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        this.mInflater = (LayoutInflater) this.mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The empty body means calls here, including those from CustomViewHolder.removeViews, leave
     * all child views in place.
     */
    @Override
    public void removeAllViews() {
    }

    public abstract void onItemViewCalled(View view, int position,
                                          Object object);

    /**
     * Being an inner class, each holder reaches the instance that created it, so all holders of
     * one instance read and write the same outer fields.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder implements
            AdapterInterfaces.OnGetViewCalledListener {

        public CustomViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onViewCalled(final View view, final int position,
                                 final Object object) {
            // Passes the view, position and item object to the subclass unchanged.
            onItemViewCalled(view, position, object);
        }

        public void removeViews() {
            removeAllViews();
        }

        @Override
        public void setViewDetails(final ArrayList<?> itemsCollection,
                                   String screenTitle, String analyticsText,
                                   AdapterInterfaces.OnItemRemovedListener onItemRemovedListener) {
            // Overwrites the shared outer state, so the latest call wins for every holder of this
            // instance.
            BaseRecyclerViewHolder.this.mCollection = itemsCollection;
            BaseRecyclerViewHolder.this.screenTitle = screenTitle;
            BaseRecyclerViewHolder.this.mAnalyticsText = analyticsText;
            BaseRecyclerViewHolder.this.onItemRemovedListener = onItemRemovedListener;
        }

    }
}
