/*
 * A LinearLayout base for list item views that holds an inflater and leaves population and click
 * handling for subclasses to fill in.
 */
package com.ixvevel.indiatimes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class BaseItemView extends LinearLayout implements OnClickListener {
	Context mContext=null;
	private LayoutInflater mInflater=null;
	public BaseItemView(Context context) {
		this(context, null);
	}

	public BaseItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext=context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Fills its parent in both directions by default.
		setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

	}

	/**
	 * Routes the view's clicks to this object; both base variants return null.
	 */
	View getPopulatedView(View view, ViewGroup group, Object obj) {
		view.setOnClickListener(this);
		return null;
	}

	View getPopulatedView(View view, ViewGroup group) {
		return null;
	}

	View getView(int layoutid, ViewGroup group) {
		View view;
		// Passing a parent with attachToRoot false lets the layout's root layout parameters
		// resolve without adding the view; without a group, this view serves as parent.
		if (group != null)
			view = mInflater.inflate(layoutid, group, false);
		else
			view = mInflater.inflate(layoutid, BaseItemView.this, false);

		return view;
	}

	@Override
	public void onClick(View arg0) {

	}

}
