/*
 * Declares the web-view screen binding: a RelativeLayout root, a back button, a divider, a title
 * and the WebView, plus a WebViewViewModel slot with one observed field. inflate produces the
 * binding for the web_view layout without attaching it to a parent. setViewModel must be
 * implemented by the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.indiatimes.R;

import indiatimes.android.viewModel.profile.WebViewViewModel;

public abstract class WebViewBinding extends ViewDataBinding {
	public static final int sDefaultIndex = 0;

	public WebViewViewModel mViewModel;

	public final ImageView backButton;
	public final View divider;
	public final RelativeLayout rootLayout;
	public final TextView titleView;
	public final WebView webView;

	public WebViewBinding(Object component, View layout, RelativeLayout rootLayout, ImageView backButton, View divider, TextView titleView, WebView webView) {
		super(component, layout, 1);
		this.backButton = backButton;
		this.divider = divider;
		this.rootLayout = rootLayout;
		this.titleView = titleView;
		this.webView = webView;
	}

	public abstract void setViewModel(WebViewViewModel viewModel);

	/**
	 * Inflates R.layout.web_view unattached; the data binding mapper makes the WebViewBindingImpl.
	 */
	public static WebViewBinding inflate(LayoutInflater inflater) {
		// A null parent with attachToParent false keeps the view detached, so the caller must add
		// the root to a hierarchy itself.
		return ViewDataBinding.inflateInternal(inflater, R.layout.web_view, null, false, DataBindingUtil.getDefaultComponent());
	}
}
