/*
 * Reacts to page-load events of an embedded IndiatimesWebView according to the description's
 * source. On finish, only sources matching "facebook" show the image, turn the web view white and
 * drop both minimum heights. On error, the image is always hidden. For sources that are not
 * Twitter or Instagram, the web view is also replaced by a fixed-height placeholder.
 */
package app.story;

import android.view.View;
import android.widget.ImageView;

import com.ixvevel.indiatimes.R;

import app.util.ui.CommonUtilsKt;
import app.util.ui.ScreenMetrics;

import indiatimes.android.model.pojo.network.ContentAppDescription;
import indiatimes.android.view.customViews.IndiatimesWebView;

import kotlin.text.StringsKt;

public final class EmbedWebViewCallback implements IndiatimesWebView.PageLoadListener {
  public final ContentAppDescription description;
  public final View container;
  public final ImageView imageView;
  public final IndiatimesWebView webView;

  public EmbedWebViewCallback(ContentAppDescription description, View container, IndiatimesWebView webView,ImageView imageView) {
	this.description = description;
	this.container = container;
	this.webView = webView;
	this.imageView = imageView;
  }

  @Override
  public final void onPageFinished2() {
	// The receiver is "facebook", so this is true when the source occurs inside it, ignoring case.
	// "Facebook" or "book" match; "facebook.com" does not.
	if (StringsKt.contains("facebook" , description.getSource(), true)) {
	  imageView.setVisibility(View.VISIBLE);
	  this.webView.setBackgroundColor(CommonUtilsKt.getColorCompat(R.color.white));
	  // Setting both minimum heights to zero lets the web view and its container shrink to the
	  // loaded content.
	  this.webView.setMinimumHeight(0);
	  this.container.setMinimumHeight(0);
	}
  }

  @Override
  public final void onReceivedError2() {
	// A null source skips this block. A source containing "twitter" or "instagram" in any case
	// also skips it.
	if ((description.getSource() != null)
		&& (!StringsKt.contains(description.getSource() ,"twitter" , true))
		&& (!StringsKt.contains(description.getSource() ,"instagram" ,true))) {
	  // Reserves 270 dp; at density 2 that is 540 px, so the empty slot keeps a visible height
	  // once the web view is gone.
	  container.setMinimumHeight(ScreenMetrics.get().density * 270);
	  webView.setVisibility(View.GONE);
	  container.setBackgroundColor(CommonUtilsKt.getColorCompat(R.color.default_window_background));
	}
	imageView.setVisibility(View.GONE);
  }
}
