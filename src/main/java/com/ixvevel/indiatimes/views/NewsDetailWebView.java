/*
 * Shows one news story in a WebView page of a detail pager. getPopulatedView inflates or reuses
 * the page, tags it and reads the item; NewsItem and StoryFeedItem supply a URL and id, while any
 * other item makes the host activity go back. setWebView logs the screen, shows a spinner and
 * loads the URL with an app marker. It stores the page in a shared map keyed by story id and
 * passes the id and WebView to the listener. A main-frame load error swaps in a retry panel whose
 * button reruns setWebView with the same URL and id.
 */
package com.ixvevel.indiatimes.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.library.basemodels.BusinessObject;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.activities.FragmentsContainerActivity;
import com.ixvevel.indiatimes.constants.ConstantFunction;
import com.ixvevel.indiatimes.models.NewsItems;
import com.ixvevel.indiatimes.models.StoryFeedItems;
import com.ixvevel.indiatimes.util.Utils;

import java.util.HashMap;

public class NewsDetailWebView extends BaseItemView {

	private WebView mWebview;
	private View mView;
	private ProgressBar mProgressBar;
	private Button retryButton;
	private TextView retryMsg;
	private LinearLayout retryContainer;
	private String analyticText;
	private int mPosition;
	/**
	 * Called at the end of every setWebView with the story id as its first argument.
	 */
	private AddWebViewPauseListener webViewPauseListener;
	
	public NewsDetailWebView(Context context, String analytics, int position,
			AddWebViewPauseListener webViewPauseListener) {
		super(context);
		this.analyticText = analytics;
		this.mPosition = position;
		this.webViewPauseListener = webViewPauseListener;
	}
	
	public interface AddWebViewPauseListener{
		public void setWebViewData(String pageTitle, WebView webView);
	}

	/**
	 * mView must already be set by getPopulatedView. The else branch casts mContext, so the
	 * context must be a FragmentsContainerActivity.
	 */
	private void initUIFirstTime(BusinessObject bus) {
		mWebview = (WebView) mView.findViewById(R.id.web_view);
		retryButton = (Button) mView.findViewById(R.id.retry_button);
		retryMsg = (TextView) mView.findViewById(R.id.retry_msg);
		retryContainer = (LinearLayout) mView.findViewById(R.id.retry_container);
		mProgressBar = (ProgressBar) mView.findViewById(R.id.progressBar);
		mProgressBar
				.getIndeterminateDrawable()
				.setColorFilter(
						ResourcesCompat.getColor(getResources(), R.color.progressbar,
								null),
						android.graphics.PorterDuff.Mode.SRC_ATOP);
		
		if (bus instanceof NewsItems.NewsItem) {
			NewsItems.NewsItem mNewsItem = (NewsItems.NewsItem) bus;
			setWebView(mNewsItem.getWebURL(), mNewsItem.getId());
		} else if (bus instanceof StoryFeedItems.StoryFeedItem) {
			StoryFeedItems.StoryFeedItem item = (StoryFeedItems.StoryFeedItem) bus;
			setWebView(item.getWebUrl(), item.getId());
		} else {
			((FragmentsContainerActivity) mContext).onBackPressed();
		}
	}

	/**
	 * Example: "page" becomes "page?frmapp=yes", and "page?id=1" becomes "page?id=1&frmapp=yes";
	 * null or empty input is returned unchanged.
	 */
	private String setUrlExtraParam(String url) {
		if (!TextUtils.isEmpty(url)) {
			if (url.contains("?")) {
				url += "&frmapp=yes";
			} else {
				url += "?frmapp=yes";
			}
		}
		return url;
	}

	private void setWebView(final String webUrl, final String id) {
		ConstantFunction.updateGAScreenView(getResources().getString(
						R.string.article_detail_event_name)
						+ analyticText + "/" + id);
		
		Answers.getInstance().logCustom(new CustomEvent("Detail Page").putCustomAttribute("News Id", id));
		
		// The retry panel is reset here because the retry button calls this method again after an
		// error.
		retryButton.setVisibility(View.GONE);
		retryMsg.setVisibility(View.GONE);
		retryContainer.setVisibility(View.GONE);
		mProgressBar.setVisibility(View.VISIBLE);

		mWebview.getSettings().setJavaScriptEnabled(true);
		mWebview.setWebChromeClient(new WebChromeClient());
		mWebview.getSettings().setUserAgentString(mWebview.getSettings().getUserAgentString() + " IndiatimesApp");
		mWebview.getSettings().setDomStorageEnabled(true);

		mWebview.setWebViewClient(new WebViewClient() {
		
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if(mProgressBar != null)
					mProgressBar.setVisibility(View.GONE);
				// Keeps the WebView hidden while onReceivedError's retry panel is showing.
				if(retryContainer.getVisibility() == View.GONE)
					mWebview.setVisibility(View.VISIBLE);
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest req,
					WebResourceError rerr) {
				// Failures of images, scripts and other subresources are ignored; only the page
				// itself switches to the retry panel.
				if (!req.isForMainFrame())
					return;

				mWebview.setVisibility(View.GONE);
				mProgressBar.setVisibility(View.GONE);
				// A generic message is shown when a connection exists; otherwise the network_error
				// string is shown.
				if (Utils.hasInternetAccess(mContext))
					Toast.makeText(mContext, "Network error has occured. Please try again later.", Toast.LENGTH_SHORT).show();
				else
					Toast.makeText(mContext, R.string.network_error, Toast.LENGTH_SHORT).show();
				
				retryButton.setVisibility(View.VISIBLE);
				retryMsg.setVisibility(View.VISIBLE);
				retryContainer.setVisibility(View.VISIBLE);
				// A retry repeats the whole setup, including the analytics events and the map
				// registration.
				retryButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (Utils.hasInternetAccess(mContext))
							setWebView(webUrl, id);
						else
							Toast.makeText(mContext, R.string.network_error, Toast.LENGTH_SHORT).show();
					}
				});
			}
		});

		mWebview.loadUrl(setUrlExtraParam(webUrl));
		mWebview.setTag(R.string.story_web_view);

		// Integer.parseInt(key) is 0, so each id has one entry at key 0, and a later load of the
		// same id replaces the stored view.
		String key = "0";
		// An inner map is created the first time an id is seen.
		if (ConstantFunction.getHashMapWebView().get(id) != null) {
			ConstantFunction.getHashMapWebView()
					.get(id).put(Integer.parseInt(key), mView);
		} else {
			ConstantFunction.getHashMapWebView().put(id,
					new HashMap<Integer, View>());
			ConstantFunction.getHashMapWebView()
					.get(id).put(Integer.parseInt(key), mView);
		}
		
		webViewPauseListener.setWebViewData(id, mWebview);
	}

	@Override
	public View getPopulatedView(View view, final ViewGroup parent, Object item) {
		mView = view;
		// The passed-in view is reused when present; otherwise the web_view layout is inflated.
		if (mView == null) {
			mView = super.getView(R.layout.web_view, parent);
		}

		super.getPopulatedView(mView, parent, item);
		mView.setTag(R.string.detailFeed, item);
		// Replaces any plain tag, while the keyed tags above and below are stored separately.
		mView.setTag("detailView" + mPosition);
		mView.setTag(R.string.isDetailPageFetched, true);
		// The item must be a BusinessObject or this cast throws.
		initUIFirstTime((BusinessObject) item);
		// The header is hidden only if the layout contains one.
		if (mView.findViewById(R.id.top_header) != null)
			mView.findViewById(R.id.top_header).setVisibility(View.GONE);
		return mView;
	}
}
