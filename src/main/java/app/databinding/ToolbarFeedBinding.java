/*
 * Declares a feed binding with a custom Toolbar, a RecyclerView and included error and progress
 * bindings that share one ContentViewModel. Its constructor takes the root view first and the
 * binding component last. The 2 passed up is the number of observed fields it tracks.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import indiatimes.android.view.customViews.Toolbar;
import app.viewmodel.widget.ContentViewModel;

public abstract class ToolbarFeedBinding extends ViewDataBinding {
	public static final int sDefaultIndex = 0;

	public final ProgressLayoutBinding progressLayout;

	public ContentViewModel mViewModel;

	public ToolbarFeedBinding(View layout, RecyclerView recyclerView,
	                             ErrorLayoutBinding errorLayoutBinding,
	                             ProgressLayoutBinding progressLayoutBinding, Toolbar toolbar,
	                             Object component) {
		super(component, layout, 2);
		this.progressLayout = progressLayoutBinding;
		this.errorLayout = errorLayoutBinding;
		this.toolbar = toolbar;
		this.recyclerView = recyclerView;

	}

	public abstract void setViewModel(ContentViewModel viewModel);

	public final ErrorLayoutBinding errorLayout;
	public final Toolbar toolbar;
	public final RecyclerView recyclerView;
}
