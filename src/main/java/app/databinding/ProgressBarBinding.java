/*
 * Declares the progress-bar binding: one ProgressBar view and a ContentViewModel slot, with one
 * observed field (the 1 passed up) that the implementation uses for the model's loading flag.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.widget.ContentViewModel;

public abstract class ProgressBarBinding extends ViewDataBinding {
	public ContentViewModel mViewModel;

	public final ProgressBar progressBar;

	public ProgressBarBinding(Object component, View layout, ProgressBar progressBar) {
		super(component, layout, 1);
		this.progressBar = progressBar;
	}

	public abstract void setViewModel(ContentViewModel viewModel);
}
