/*
 * Backs a grid with a fixed number of cells whose views are built entirely by a listener. The
 * listener receives the recycled convertView and the parent, and the adapter holds no data of its
 * own.
 */
package com.ixvevel.indiatimes.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvevel.indiatimes.helpers.AdapterInterfaces;

public class ExploreMenuGridAdapter extends BaseAdapter {

    private AdapterInterfaces.OnViewCalledListener onViewCalledListener;

    private int dataSize;

    public ExploreMenuGridAdapter(int size, AdapterInterfaces.OnViewCalledListener onViewCalledListener) {
        this.onViewCalledListener = onViewCalledListener;
        dataSize = size;
    }

    @Override
    public int getCount() {
        return dataSize;
    }

    @Override
    public Object getItem(int position) {
        // The item is simply its position, and getItemId returns 0 for every cell.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return onViewCalledListener.onGetOnViewCalled(position, convertView, parent);
    }
}
