/*
 * Adapter that holds no data: the row count is fixed when it is built, and every row view comes
 * from a callback supplied by the caller.
 */
package com.ixvevel.indiatimes.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvevel.indiatimes.helpers.AdapterInterfaces;

public class WidgetSectionListAdapter  extends BaseAdapter {

    private AdapterInterfaces.OnViewCalledListener onViewCalledListener=null;
    private int dataSize=0;


    public WidgetSectionListAdapter(int count, AdapterInterfaces.OnViewCalledListener onViewCalledListener){
        dataSize=count;
        this.onViewCalledListener=onViewCalledListener;
    }

    @Override
    public int getCount() {
        return dataSize;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than a data item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return onViewCalledListener.onGetOnViewCalled(position,convertView,parent);

    }
}
