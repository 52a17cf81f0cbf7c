/*
 * Declares the swipe feed binding: a coordinator root holding a swipe-refresh layout with a
 * RecyclerView, plus included error and progress bindings that share one ContentViewModel. The 2
 * passed up is the number of observed fields; the implementation uses local ids 0 and 1 for the
 * error and progress includes.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel.widget.ContentViewModel;

public abstract class SwipeFeedBinding extends ViewDataBinding {
	public static final int sDefaultIndex = 0;

	public ContentViewModel mViewModel;

	public final CoordinatorLayout coordinatorLayout;
	public final RecyclerView recyclerView;
	public final ErrorLayoutBinding errorLayout;
	public final SwipeRefreshLayout swipeRefresh;
	public final ProgressLayoutBinding progressLayout;

	public SwipeFeedBinding(Object component, View layout, CoordinatorLayout coordinatorLayout, ErrorLayoutBinding errorLayout, ProgressLayoutBinding progressLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
		super(component, layout, 2);
		this.coordinatorLayout = coordinatorLayout;
		this.errorLayout = errorLayout;
		this.recyclerView = recyclerView;
		this.progressLayout = progressLayout;
		this.swipeRefresh = swipeRefresh;
	}

	public abstract void setViewModel(ContentViewModel viewModel);
}
