package com.ixvevel.indiatimes.helpers;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.managers.RecyclerViewManager;

import java.util.ArrayList;

/**
 * Callback contracts between list or recycler adapters and the code that builds each item view.
 */
public class AdapterInterfaces {
    public interface RecyclerAdapterInterfaces {
        /**
         * viewType is a RecyclerTemplate, not the int view type, so implementers branch on the
         * template.
         */
        public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewManager.RecyclerTemplate viewType, Object object, int position);

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, RecyclerViewManager.RecyclerTemplate viewType);
    }

    public interface OnViewCalledListener {
        public View onGetOnViewCalled(int position, View convertView, ViewGroup parent);

    }

    public interface OnGetViewCalledListener {
        /**
         * @param collections       object class to be populated
         * @param inflaterclassName Contains Inflate class name and its respective data model class
         * @param templateName      Layout template name to be filled
         * @param listener          For removing item from list after actionperformed.
         */
        public void setViewDetails(ArrayList<?> collections, String inflaterclassName, String templateName, OnItemRemovedListener listener);

        /**
         * @param convertView View on which listener is applied
         * @param clickType   Performed Action identifier
         * @param object      Listener selected item
         */
        public void onViewCalled(View convertView, int clickType, Object object);
    }

    public interface OnItemRemovedListener {
        /**
         * @param position Item's position selected
         */
        public void onItemRemoved(final int position);
    }
}
