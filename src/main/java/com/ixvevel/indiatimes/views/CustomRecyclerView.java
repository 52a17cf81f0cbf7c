/*
 * Builds a vertical news list by inflating a layout that holds a RecyclerView inside a
 * SwipeRefreshLayout, and exposes the inflated root through getView for the caller to attach.
 * Pull-to-refresh stays off until a refresh listener is added. Adding a load-more listener
 * installs a scroll watcher that calls it near the end of the list. setAdapter must run before
 * scrolling, since the scroll check casts the layout manager it installs.
 */
package com.ixvevel.indiatimes.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvevel.indiatimes.R;

public class CustomRecyclerView {

	private Context mContext;
	private View mView;
	public RecyclerView recyclerView;
	private SwipeRefreshLayout swipeRefreshLayout;
	
	private OnLoadMoreListener onLoadMoreListener;
	private SwipeToRefreshListener swipeToRefreshListener;
	
	public interface OnLoadMoreListener {
		public void onLoadMore();
	}
	
	public interface SwipeToRefreshListener {
		public void onSwiperToRefresh(SwipeRefreshLayout mSwipeRefreshLayout);
	}
	
	public CustomRecyclerView(Context context) {
		super();
		mContext = context;
		LayoutInflater mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent, the root's layout params from the XML are not applied until the
		// caller adds the returned view to a container.
		mView = mInflater.inflate(R.layout.newslist_recyclerview, null);
		
		recyclerView = (RecyclerView) mView.findViewById(R.id.newslist_view);
		swipeRefreshLayout = (SwipeRefreshLayout) mView.findViewById(R.id.swipeContainer);
		// Turned off so a pull gesture does nothing until addSwipeToRefreshListener enables it.
		swipeRefreshLayout.setEnabled(false);
	}
	
	private void setOnScrollListener() {
		
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				int visibleItemCount;
				int totalItemCount;
				int firstVisibleItem;
				int visibleThreshold = 6;
				
				if(dy > 0) {
					visibleItemCount = recyclerView.getLayoutManager().getChildCount();
					totalItemCount = recyclerView.getLayoutManager().getItemCount();
					firstVisibleItem = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
					
					// Upward scrolls are skipped. Example: 5 visible rows from position 10, plus
					// 6, gives 21, which is at least 21 items and so triggers. It repeats on every
					// downward step while this holds, so the listener must tolerate repeated
					// calls.
					if ((visibleItemCount + firstVisibleItem + visibleThreshold) >= totalItemCount && onLoadMoreListener != null) {
						onLoadMoreListener.onLoadMore();
			        }
				}
			}
			
		});
	}
	
	private void setSwipeToRefreshListener() {
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				
				if(swipeToRefreshListener != null) {
					// The layout itself is handed over so the callback can end the spinner;
					// nothing here clears the refreshing state.
					swipeToRefreshListener.onSwiperToRefresh(swipeRefreshLayout);
				}
			}
		});
		
		swipeRefreshLayout.setColorSchemeResources(R.color.bright_green);
	}
	
	public void addOnLoadMoreListener(OnLoadMoreListener mListener) {
		this.onLoadMoreListener = mListener;
		setOnScrollListener();
	}
	
	public void addSwipeToRefreshListener(SwipeToRefreshListener mListener) {
		this.swipeToRefreshListener = mListener;
		setSwipeToRefreshListener();
		swipeRefreshLayout.setEnabled(true);
	}
	
	public View getView() {
		return mView;
	}
	
	public void setAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter){
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext){
			@Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                // Lays out 360 dp of rows beyond the screen, for example 720 pixels at density
                // 2.0, so upcoming rows are built ahead of scrolling.
                return (int)(360 * mContext.getResources().getDisplayMetrics().density);
            }
		};
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setAdapter(mAdapter);
	}
	
}
