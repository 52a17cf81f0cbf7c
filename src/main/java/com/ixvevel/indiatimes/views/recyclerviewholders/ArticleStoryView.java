/*
 * Renders one block of an article body, such as a paragraph, heading, image, GIF, video or
 * embedded post, into a vertical container inside a list row. onItemViewCalled finds the container
 * and unwraps the story item. addHtmlViews then either reuses a cached view or builds a new one,
 * and getView dispatches on the block's value type to a builder that inflates a layout and wires
 * clicks, image loaders or a WebView. Views holding a WebView are stored in the shared map from
 * ConstantFunction.getHashMapWebView(), keyed by story id and then block position, so a rebound
 * row shows the same loaded page instead of a fresh one. The per-story inner map must exist before
 * any builder runs, because builders put into it directly; addHtmlViews creates it first.
 */
package com.ixvevel.indiatimes.views.recyclerviewholders;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.imageloaderlib.CustomImageView;
import com.imageloaderlib.ImageLoaderCallbacks;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.activities.CustomWebViewActivity;
import com.ixvevel.indiatimes.activities.FacebookVideoPlayActivity;
import com.ixvevel.indiatimes.activities.PhotoItemActivity;
import com.ixvevel.indiatimes.activities.YoutubeVideoPlayActivity;
import com.ixvevel.indiatimes.constants.ConstantFunction;
import com.ixvevel.indiatimes.constants.Constants;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.models.NewsDetailItem;
import com.ixvevel.indiatimes.models.NewsItems;
import com.ixvevel.indiatimes.models.StoryFeedItems;
import com.ixvevel.indiatimes.util.SharedPreference;
import com.ixvevel.indiatimes.util.Utils;

import java.util.HashMap;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Holder reused by the list for successive blocks; mContext and mHtmlContainer are reassigned on
 * every bind, so nothing built for an earlier block stays reachable here except through the shared
 * map.
 */
public class ArticleStoryView extends BaseRecyclerViewHolder {

    /**
     * Row container that receives at most one child per bind; it is looked up again in
     * onItemViewCalled and emptied before each new child is added.
     */
    private LinearLayout mHtmlContainer;
    /**
     * Delay in milliseconds after a GIF page starts loading before its spinner is hidden, whether
     * or not the page has finished; 4000 gives four seconds.
     */
    private int gifProgressBarRemove = 4000;

    public ArticleStoryView(Context context) {
        super(context);
    }

    /**
     * Converts density-independent units to pixels, adding 0.5 before the int cast so the value
     * rounds to nearest instead of truncating. At density 1.5, 5 becomes 7.5 + 0.5 = 8.0, so 8 px;
     * at density 3, 10 becomes 30.5, so 30 px. Zero stays zero, which callers use to drop the
     * padding on one side.
     */
    private int densityPxlConverter(float paddingPixels) {
        return (int) (paddingPixels * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * Parses the fragment as a full HTML document and reads the attribute from the last element in
     * document order, which for a single tag such as an img fragment is that tag itself. Jsoup
     * returns an empty string when the attribute is absent, and an empty fragment leaves body as
     * the last element.
     */
    private String getAtrribute(String getSrcUrl, String attr_key) {
        Document doc = Jsoup.parse(getSrcUrl);
        Elements getImgSrc = doc.getAllElements();
        String attrValue = getImgSrc.get(getImgSrc.size() - 1).attr(attr_key);

        return attrValue;
    }

    /**
     * Builds the view for an image block. A GIF is shown in a WebView page whose container is
     * cached in the shared map and returned early. Any other type uses a CustomImageView whose
     * minimum height is reserved from the item's aspect ratio before the bitmap arrives. Tapping a
     * still image opens PhotoItemActivity with an id derived from its URL, or shows a toast when
     * offline.
     */
    private View getImageViewForString(LayoutInflater layoutInflater, final NewsDetailItem item, final String WebUrl, final String id, final int position) {

        // Inflated on every call, but only the non-GIF branch fills and returns it.
        View imageViewContainer = layoutInflater.inflate(R.layout.story_html_image_view, null, false);

        float imageHeight = 0;
        // The comparison ignores case, so "GIF" also takes the WebView path, while a null image
        // type takes the still-image path.
        if ("gif".equalsIgnoreCase(item.getImageType())) {
            View gifViewContainer = layoutInflater.inflate(R.layout.story_html_webview_gif, null, false);
            RelativeLayout web_view_container = (RelativeLayout) gifViewContainer.findViewById(R.id.webview_container);

            // Sourced GIFs get top padding and the small bottom padding; GIFs with a null or empty
            // source keep the layout's own padding.
            if (item.getSource() != null && !item.getSource().isEmpty()) {
                web_view_container.setPadding(densityPxlConverter(0), densityPxlConverter(Constants.paddingTop), densityPxlConverter(0), densityPxlConverter(Constants.paddingBottomSmall));

            }

            final WebView gifWebView = (WebView) gifViewContainer.findViewById(R.id.webView);
            // The tag lets addHtmlViews find this WebView with findViewWithTag and resume it when
            // the cached container is reused.
            gifWebView.setTag(R.string.story_web_view);
            // Cached before the page loads, under story id and block position, so a later bind of
            // the same block reattaches this container instead of building another WebView; a
            // missing inner map for the id would throw NullPointerException here.
            ConstantFunction.getHashMapWebView().get(id).put(position, gifViewContainer);

            final ProgressBar mProgressBarGIF = (ProgressBar) gifViewContainer.findViewById(R.id.story_image_progressbar);
            Drawable progressbarstrangeColor = mProgressBarGIF.getIndeterminateDrawable();
            // Tints the spinner's indeterminate drawable with the app's progress colour using
            // SRC_ATOP, which keeps the drawable's shape and replaces its colour.
            progressbarstrangeColor.setColorFilter(ResourcesCompat.getColor(getResources(), R.color.progressbar, null), PorterDuff.Mode.SRC_ATOP);
            mProgressBarGIF.setVisibility(View.VISIBLE);
            String gifString = item.getItemValue();

            // Wraps the GIF URL in a minimal page whose img fills the WebView at 100% width and
            // height with no body margin; the URL goes between the quotes exactly as the feed
            // supplies it.
            String html = "<!DOCTYPE html><html><body style='margin:0;padding:0;text-align:center'><img src=\"" + gifString + "\" width=\"100%\" height=\"100%\"></body></html>";

            // The page is loaded without the WebView cache, and DOM storage is turned on for it.
            gifWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            gifWebView.getSettings().setDomStorageEnabled(true);
            // Every load outcome hides the spinner: finishing, a resource error, or the timed
            // fallback started in onPageStarted.
            gifWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    mProgressBarGIF.setVisibility(View.GONE);
                }

                // Posts a hide of the spinner gifProgressBarRemove milliseconds after loading
                // starts, so a page that never reports finishing still loses its spinner after
                // four seconds; the Handler binds to the looper of the calling thread, which for
                // WebView callbacks is the UI thread.
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mProgressBarGIF.setVisibility(View.GONE);
                        }
                    }, gifProgressBarRemove);

                }

                // This overload also reports errors for subresources, so any failing sub-request
                // hides the spinner.
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    mProgressBarGIF.setVisibility(View.GONE);
                }


                // Returning false lets the WebView follow any navigation itself instead of handing
                // it to another app.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return false;
                }
            });

            // From API level 21 the GIF WebView is drawn with a software layer instead of a
            // hardware one.
            if (Build.VERSION.SDK_INT >= 21) {
                gifWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            // loadData takes no base URL, so only a full URL in the img src can be resolved.
            gifWebView.loadData(html, "text/html", "utf-8");
            return gifViewContainer;
        } else {


            // For still images the placeholder stays visible behind the CustomImageView until
            // onImageLoaded hides it.
            final CustomImageView imageView = (CustomImageView) imageViewContainer.findViewById(R.id.html_image_view);
            final ImageView imageplaceholder = (ImageView) imageViewContainer.findViewById(R.id.placeholderImage);

            // The aspect ratio is used only when both dimensions are non-null and non-empty
            // strings; otherwise a 3:2 box is reserved.
            if (item.getWidth() != null && item.getHeight() != null && !item.getHeight().isEmpty() && !item.getWidth().isEmpty()) {
                try {

                    // Screen width is cached in a shared static the first time it is needed. The
                    // cast needs mContext to be an Activity; if it is not, the exception reaches
                    // the catch below while screen_width is still 0, so the reserved height
                    // becomes 0.
                    if (Constants.screen_width == 0) {
                        DisplayMetrics displaymetrics = new DisplayMetrics();
                        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                        Constants.screen_width = displaymetrics.widthPixels;
                    }
                    // The height keeps the image's aspect ratio at full screen width. For example,
                    // screen 1080, item 600x400 gives 1080*400/600 = 720 px. A zero width gives
                    // Infinity, not an exception, so the 3:2 box is used instead.
                    imageHeight = Constants.screen_width * Float.parseFloat(item.getHeight()) / Float.parseFloat(item.getWidth());
                    // A height and width of 0 by 0 give NaN rather than Infinity, which passes
                    // this check and casts to a minimum height of 0.
                    if (Float.isInfinite(imageHeight)) {
                        imageHeight = (float) (Constants.screen_width / 1.5);
                    }
                    imageView.setMinimumHeight((int) imageHeight);
                } catch (Exception e) {

                    // Non-numeric dimensions make parseFloat throw NumberFormatException and land
                    // here; a 1080 px screen then reserves 1080 / 1.5 = 720 px.
                    imageHeight = (float) (Constants.screen_width / 1.5);
                    imageView.setMinimumHeight((int) imageHeight);
                }
            } else {
                // With either dimension missing or empty the same 3:2 fallback applies, for
                // example 720 px on a 1080 px screen.
                imageHeight = (float) (Constants.screen_width / 1.5);
                imageView.setMinimumHeight((int) imageHeight);
            }

            // Drops the fraction so the comparison below uses the same whole-pixel value given to
            // setMinimumHeight.
            imageHeight = (int) imageHeight;

            // The placeholder is shown only when the reserved box is taller than 100 dp; at
            // density 3 that threshold is 300 px, so a 720 px box shows it and a 200 px box hides
            // it.
            if (imageHeight > (int) (100 * mContext.getResources().getDisplayMetrics().density)) {
                imageplaceholder.setVisibility(View.VISIBLE);

            } else {
                imageplaceholder.setVisibility(View.GONE);
            }

            // Crossfade is switched off before binding, so it applies to the load started next.
            imageView.isCrossfadeEnable(false);

            // The placeholder is hidden only on success; a failed load leaves it showing in the
            // reserved space.
            imageView.bindImage(item.getItemValue(), ImageView.ScaleType.CENTER_CROP, new ImageLoaderCallbacks.ImageLoadListener() {
                @Override
                public void onImageLoaded() {
                    imageplaceholder.setVisibility(View.GONE);
                }

                @Override
                public void onImageLoadingFailed() {

                }
            });
            imageView.invalidate();
            // Captured as final for the click listener; it is the same URL just bound.
            final String imageUrl = item.getItemValue();
            imageView.setClickable(true);
            // Removing the "<photoid>" token from the photo URL template leaves its fixed text.
            // Stripping that text from the image URL then leaves the photo id when the template
            // ends with the token. An image URL that does not contain the text is passed on whole.
            final String photoId = MasterFeedConstants.URL_PHOTO.replace("<photoid>", "");
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Offline taps show a network toast and open nothing.
                    if (!Utils.hasInternetAccess(mContext)) {
                        Toast.makeText(mContext, R.string.network_error, Toast.LENGTH_SHORT).show();
                    } else {

                        Intent intent = new Intent(mContext, PhotoItemActivity.class);
                        // NewsItem is an inner class, so an enclosing NewsItems instance is
                        // created only to construct it.
                        NewsItems.NewsItem detailNewsItem = new NewsItems().new NewsItem();
                        // The same derived value serves as both the item id and the image id, and
                        // the story URL travels with it.
                        detailNewsItem.setId(imageUrl.replace(photoId, ""));
                        detailNewsItem.setWebURL(WebUrl);
                        detailNewsItem.setImageid(imageUrl.replace(photoId, ""));
                        intent.putExtra("img_url", imageUrl);
                        intent.putExtra("clicked_img", detailNewsItem);
                        intent.putExtra("ActionBarName", " ");
                        intent.putExtra("analyticsText", "StoryImage/");
                        mContext.startActivity(intent);
                    }
                }
            });
        }

        return imageViewContainer;
    }

    /**
     * Builds a styled TextView for text blocks. "p" and unrecognised types use the light font, and
     * any type containing "h", such as "h2", uses the bold font with text two steps larger. Text
     * carrying the small grey font marker loses its top padding and shrinks two steps. With a null
     * type nothing is configured and the inflated layout is returned unchanged.
     */
    private View getTextViewForString(LayoutInflater layoutInflater, String data, String type, String isMovie) {
        View textViewContainer = layoutInflater.inflate(R.layout.story_html_text_view, null, false);

        TextView textView = (TextView) textViewContainer.findViewById(R.id.html_texview);

        if (type != null) {
            // The base size comes from the user's text size preference and defaults to 7 when
            // unset; the final size is 11 plus this value.
            int settings = SharedPreference.getIntPrefrences(mContext, "SETTINGS_DEFAULT_TEXTSIZE", 7);
            if (type.equalsIgnoreCase("p")) {

                Utils.setFonts(mContext, textView, Utils.FontFamily.OPENSANSLIGHT);
                // The marker is matched as an exact substring, including the single quotes and
                // colour code, so any other spelling of the same markup counts as normal text.
                if (data.contains("<small><font color='#7A7A7A'>")) {
                    settings -= 2;
                    textView.setPadding(densityPxlConverter(Constants.paddingLeft), densityPxlConverter(0f), densityPxlConverter(Constants.paddingRight), densityPxlConverter(Constants.paddingBottom));
                } else {
                    textView.setPadding(densityPxlConverter(Constants.paddingLeft), densityPxlConverter(Constants.paddingTop), densityPxlConverter(Constants.paddingRight), densityPxlConverter(Constants.paddingBottom));
                }

            } else if (type.contains("h")) {
                // Movie-review headings get no bottom padding, while other headings keep it; both
                // use the same bold font.
                if (isMovie != null && isMovie.equalsIgnoreCase("true")) {
                    Utils.setFonts(mContext, textView, Utils.FontFamily.OSWALDBOLD);
                    textView.setPadding(densityPxlConverter(Constants.paddingLeft), densityPxlConverter(Constants.paddingTop), densityPxlConverter(Constants.paddingRight), densityPxlConverter(0f));
                } else {
                    Utils.setFonts(mContext, textView, Utils.FontFamily.OSWALDBOLD);
                    textView.setPadding(densityPxlConverter(Constants.paddingLeft), densityPxlConverter(Constants.paddingTop), densityPxlConverter(Constants.paddingRight), densityPxlConverter(Constants.paddingBottom));
                }
                // Headings step up by 2. With the default 7 a heading is 11 + 9 = 20 sp, a
                // paragraph 18 sp and small grey text 16 sp.
                settings += 2;
            } else {

                Utils.setFonts(mContext, textView, Utils.FontFamily.OPENSANSLIGHT);
                if (data.contains("<small><font color='#7A7A7A'>")) {
                    settings -= 2;
                    textView.setPadding(densityPxlConverter(Constants.paddingLeft), densityPxlConverter(0f), densityPxlConverter(Constants.paddingRight), densityPxlConverter(Constants.paddingBottom));
                } else {
                    textView.setPadding(densityPxlConverter(Constants.paddingLeft), densityPxlConverter(Constants.paddingTop), densityPxlConverter(Constants.paddingRight), densityPxlConverter(Constants.paddingBottom));
                }
            }

            textView.setVisibility(View.VISIBLE);
            textView.setTextSize(11 + settings);
            // LinkMovementMethod makes the anchor spans produced by fromHtml respond to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());

            // From Android N the flagged overload is used; flag 0 is the legacy mode, matching the
            // single-argument call on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(data, 0));
            } else {
                textView.setText(Html.fromHtml(data));
            }
        }
        return textViewContainer;
    }

    /**
     * Builds the view for a video block. A YouTube block shows a 4:3 thumbnail, and a tap plays it
     * in an in-app activity when the YouTube app is installed or opens the watch URL otherwise. A
     * Facebook block either gets a thumbnail and a tap handler from runFBvideo or, when no
     * playable source is known, an iframe player in a WebView cached in the shared map. Other
     * sources return the layout with only the padding change applied.
     */
    private View getVideoViewForString(LayoutInflater layoutInflater, final NewsDetailItem item, final String id, final int position, String isMovie, final String keywords, final String WebUrl) {
        final View videoViewContainer = layoutInflater.inflate(R.layout.story_html_video_view, null, false);
        final CustomImageView imageView = (CustomImageView) videoViewContainer.findViewById(R.id.html_video_image_view);
        // && binds tighter than ||, so padding is removed for a movie review or for the block at
        // item position "0", whichever holds.
        if ((isMovie != null) && (isMovie.equalsIgnoreCase("true")) || (item.getItemPosition() != null && "0".equalsIgnoreCase(item.getItemPosition()))) {
            RelativeLayout video_container = (RelativeLayout) videoViewContainer.findViewById(R.id.video_container);
            video_container.setPadding(0, 0, 0, 0);

        }

        final ImageView videoIcon = (ImageView) videoViewContainer.findViewById(R.id.icon_video);
        final ImageView videoIconWv = (ImageView) videoViewContainer.findViewById(R.id.icon_video_wv);
        final ImageView video_wv_background = (ImageView) videoViewContainer.findViewById(R.id.video_wv_background);
        // The WebView and its play icon start hidden; only the Facebook iframe fallback shows
        // them.
        videoIconWv.setVisibility(View.GONE);
        final WebView mWebViewFacebook = (WebView) videoViewContainer.findViewById(R.id.webViewFB);
        mWebViewFacebook.setVisibility(View.GONE);

        // Source matching ignores case; a null source matches neither branch.
        if ("youtube".equalsIgnoreCase(item.getSource())) {
            imageView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.placeholder_color, null));
            // The width lookup is wrapped so that a non-Activity context leaves screen_width at 0
            // and the thumbnail without a reserved height, and the bind goes on.
            if (Constants.screen_width == 0) {
                try {
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    Constants.screen_width = displaymetrics.widthPixels;
                } catch (Exception e) {
                }
            }
            // Reserves a 4:3 box: a 1080 px width gives 810 px.
            imageView.setMinimumHeight((int) (Constants.screen_width * .75));
            // Without a thumbnail URL, the reserved box shows only the placeholder colour.
            if (item.getThumbUrl() != null) {
                imageView.bindImage(item.getThumbUrl(), ImageView.ScaleType.CENTER_CROP);
                imageView.invalidate();
            }
            // The whole container is the tap target, not just the thumbnail.
            videoViewContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Detects the YouTube app by package name through isPackageExisted.
                    boolean isYoutube = isPackageExisted("com.google.android.youtube");
                    try {

                        if (isYoutube) {
                            Intent videoIntent = new Intent(mContext, YoutubeVideoPlayActivity.class);
                            videoIntent.putExtra("analyticsText", "Video");
                            videoIntent.putExtra("com.toi.reader.widget.youtubeid", item.getVideoId());
                            mContext.startActivity(videoIntent);
                            String path = "";
                            String split_web_url[] = WebUrl.replace("http://www.", "").split("/");
                            for (int i = 0; i < split_web_url.length - 1; i++) {
                                path = path + split_web_url[i] + "/";
                            }

                            // The path is recorded first, then the story keywords when present,
                            // both under the same "ua" and "vid" labels.
                            ConstantFunction.addKeyWordsDMP("ua", "vid", path);
                            if (keywords != null) {
                                ConstantFunction.addKeyWordsDMP("ua", "vid", keywords);
                            }

                        } else {

                            // Without the app, the watch URL goes to whatever handles ACTION_VIEW;
                            // if nothing does, startActivity throws and the empty catch swallows
                            // it.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + item.getVideoId()));
                            mContext.startActivity(intent);
                        }
                    } catch (Exception e) {
                    }


                    // The analytics calls sit after the try, so they run on every tap even when
                    // launching the player failed.
                    String videoUrl = "https://www.youtube.com/watch?v=" + item.getVideoId();

                    ConstantFunction.updateAnalyticsEvent(getResources().getString(R.string.article_video), getResources().getString(R.string.article_video_action), videoUrl);

                    // Sends the same URL as an attribute of a Crashlytics Answers custom event.
                    Answers.getInstance().logCustom(new CustomEvent("Detail Page Video")
                            .putCustomAttribute("Clicked video url", videoUrl));
                }
            });

        } else if ("facebook".equalsIgnoreCase(item.getSource())) {
            // The Facebook branch reserves the same 4:3 box as YouTube before deciding where the
            // video comes from.
            imageView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.placeholder_color, null));
            try {
                if (Constants.screen_width == 0) {
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    Constants.screen_width = displaymetrics.widthPixels;
                }
            } catch (Exception e) {
            }
            imageView.setMinimumHeight((int) (Constants.screen_width * .75));

            //=============For FB graph api call============================
            Boolean fb_graphApiCall = true;
            // A missing flag keeps the default true, and only the exact string "true" keeps it
            // true, so "TRUE" turns it off. When true, the thumbnail and source come from the
            // item; the Graph request below runs only when it is false.
            if (MasterFeedConstants.FB_GRAPH_API_CALL_BACKEND != null)
                fb_graphApiCall = MasterFeedConstants.FB_GRAPH_API_CALL_BACKEND.equals("true") ? true : false;

            //=====================Check Thumb url not equal to null=====
            String thumbUrlBackend = "";
            if (item.getThumbUrl() != null)
                thumbUrlBackend = item.getThumbUrl();

            //=======================social source from backend============
            String socialSource = "";
            // Null and empty social sources are treated alike by the checks below.
            if (item.getSocialSource() != null)
                socialSource = item.getSocialSource();

            // Graph path: asks for the video's source and picture, then either wires a tap to play
            // the source or falls back to an iframe.
            if (!fb_graphApiCall) {
                // This expects the item value to be a URL with one "=" whose value is the video
                // id. With no "=", the whole value is used, and a failed request falls back to
                // the iframe embed.
                String[] valueParts = item.getItemValue().split("=");
                String videoId = valueParts.length > 1 ? valueParts[1] : item.getItemValue();
                // Token, app id and user id come from the master feed constants; the remaining
                // AccessToken arguments are left null.
                String token = MasterFeedConstants.FB_ACCESS_TOKEN;
                String app_id = MasterFeedConstants.FB_VIDEO_APP_ID;
                String user_id = MasterFeedConstants.FB_VIDEO_USER_ID;
                final AccessToken accessToken = new AccessToken(token, app_id, user_id, null, null, null, null, null, null, null);

                // The Graph node path is the video id with a leading slash.
                String graphPath = ("/" + videoId);
                GraphRequest videoRequest = GraphRequest.newGraphPathRequest(accessToken,
                        graphPath,
                        new GraphRequest.Callback() {
                            @Override
                            public void onCompleted(GraphResponse graphResponse) {

                                // A null raw response, invalid JSON, or a missing picture or
                                // source key all throw inside this try and take the iframe
                                // fallback.
                                String response = graphResponse.getRawResponse();

                                try {
                                    JSONObject res = new JSONObject(response);
                                    String thumb = res.getString("picture");
                                    String src = res.getString("source");
                                    // The Graph picture replaces the placeholder colour as the
                                    // thumbnail.
                                    imageView.bindImage(thumb, ImageView.ScaleType.CENTER_CROP);

                                    // The Graph source becomes the stream passed to
                                    // FacebookVideoPlayActivity on tap, while the item value is
                                    // what analytics records.
                                    runFBvideo(videoViewContainer, src, item.getItemValue(), id, mContext, keywords, WebUrl);

                                } catch (Exception e) {

                                    // The fallback needs a connection; offline the WebView stays
                                    // hidden and the thumbnail area is left as it is.
                                    if (Utils.hasInternetAccess(mContext)) {
                                        mWebViewFacebook.setTag(R.string.story_web_view);
                                        // Only fallback containers are cached, since only they
                                        // hold a loaded WebView; this runs in the request
                                        // callback, after the bind that started the request has
                                        // returned.
                                        ConstantFunction.getHashMapWebView().get(id).put(position, videoViewContainer);

                                        // The thumbnail and its play icon give way to a background
                                        // shown while the WebView loads.
                                        imageView.setVisibility(View.GONE);
                                        videoIcon.setVisibility(View.GONE);
                                        video_wv_background.setVisibility(View.VISIBLE);


                                        // An iframe 240 CSS pixels high whose src is the item
                                        // value with "?autoplay=0" appended.
                                        String youtubeVideoUrl = "<iframe width=\"100%\" height=240 src=\"" + item.getItemValue() + "?autoplay=0\" frameborder=\"0\" allowfullscreen=\"1\"></iframe>";
                                        mWebViewFacebook.setWebViewClient(new WebViewClient() {
                                            @Override
                                            public void onPageFinished(WebView view, String url) {
                                                super.onPageFinished(view, url);
                                                // The WebView and its play icon appear only once the
                                                // page has finished, so the background covers the
                                                // load.
                                                mWebViewFacebook.setVisibility(View.VISIBLE);
                                                videoIconWv.setVisibility(View.VISIBLE);
                                            }

                                            @Override
                                            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                                                Log.i("WEB_VIEW_TEST", "error code:" + errorCode);
                                                Log.e(String.valueOf(errorCode), description);
                                                // On that error a short message page is shown instead
                                                // of the WebView's default error.
                                                if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                                                    String summary = "<html><body style='background: black;'><p style='color: red;'>Unable to load information. Please check if your network connection is working properly or try again later.</p></body></html>";
                                                    view.loadData(summary, "text/html", null);
                                                    return;
                                                }
                                                // Errors other than a failed host lookup get the
                                                // default handling.
                                                super.onReceivedError(view, errorCode, description, failingUrl);
                                            }

                                            // Returning false keeps navigations from the player
                                            // inside this WebView.
                                            @Override
                                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                                return false;
                                            }


                                        });

                                        // A touch hides the overlay play icon; returning false
                                        // lets the WebView still receive the touch.
                                        mWebViewFacebook.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View v, MotionEvent event) {
                                                videoIconWv.setVisibility(View.GONE);
                                                return false;
                                            }
                                        });

                                        // JavaScript is turned on for the iframe player, and the
                                        // page is loaded with an empty base URL.
                                        mWebViewFacebook.getSettings().setJavaScriptEnabled(true);
                                        mWebViewFacebook.loadDataWithBaseURL("", youtubeVideoUrl, "text/html", "utf-8", "");
                                        mWebViewFacebook.setBackgroundColor(Color.BLACK);
                                    } else {
                                        mWebViewFacebook.setVisibility(View.GONE);

                                    }
                                }
                            }
                        });
                Bundle parameter = new Bundle();// fields requested from the graph api
                parameter.putString("fields", "source,picture");
                videoRequest.setParameters(parameter);
                // The request is asynchronous, so the bind returns showing only the placeholder
                // and the thumbnail arrives later in onCompleted.
                videoRequest.executeAsync();
            } else {
                // Backend path: the thumbnail comes from the item when one is present.
                if (!thumbUrlBackend.equals("")) {
                    imageView.bindImage(item.getThumbUrl(), ImageView.ScaleType.CENTER_CROP);
                }

                // A backend social source is played directly; without one, the iframe fallback is
                // used as in the Graph error path.
                if (!socialSource.equals("")) {
                    runFBvideo(videoViewContainer, item.getSocialSource(), item.getItemValue(), id, mContext, keywords, WebUrl);
                } else {
                    // This fallback matches the Graph error path step for step, including caching
                    // the container, hiding the thumbnail and the host-lookup error page.
                    if (Utils.hasInternetAccess(mContext)) {
                        mWebViewFacebook.setTag(R.string.story_web_view);
                        ConstantFunction.getHashMapWebView().get(id).put(position, videoViewContainer);

                        imageView.setVisibility(View.GONE);
                        videoIcon.setVisibility(View.GONE);
                        video_wv_background.setVisibility(View.VISIBLE);

                        String youtubeVideoUrl = "<iframe width=\"100%\" height=240 src=\"" + item.getItemValue() + "?autoplay=0\" frameborder=\"0\" allowfullscreen=\"1\"></iframe>";
                        mWebViewFacebook.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                                mWebViewFacebook.setVisibility(View.VISIBLE);
                                videoIconWv.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                                Log.i("WEB_VIEW_TEST", "error code:" + errorCode);
                                Log.e(String.valueOf(errorCode), description);
                                if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                                    String summary = "<html><body style='background: black;'><p style='color: red;'>Unable to load information. Please check if your network connection is working properly or try again later.</p></body></html>";
                                    view.loadData(summary, "text/html", null);
                                    return;
                                }
                                super.onReceivedError(view, errorCode, description, failingUrl);
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                return false;
                            }


                        });

                        mWebViewFacebook.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                videoIconWv.setVisibility(View.GONE);
                                return false;
                            }
                        });

                        mWebViewFacebook.getSettings().setJavaScriptEnabled(true);
                        mWebViewFacebook.loadDataWithBaseURL("", youtubeVideoUrl, "text/html", "utf-8", "");
                        mWebViewFacebook.setBackgroundColor(Color.BLACK);
                    } else {
                        mWebViewFacebook.setVisibility(View.GONE);

                    }

                }
            }
        }

        return videoViewContainer;
    }


    /**
     * Returns true when getPackageInfo finds the package and false on NameNotFoundException; the
     * metadata flag only shapes the lookup, and the returned info is not read.
     */
    private boolean isPackageExisted(String targetPackage) {
        PackageManager pm = mContext.getPackageManager();
        try {
            pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Replaces the container's click listener with one that logs analytics with the item value,
     * opens FacebookVideoPlayActivity with src_url as the stream, then records keyword events. The
     * intent is built with mContext but started with context; both callers pass mContext, so these
     * are the same object.
     */
    private void runFBvideo(View convertView, final String src_url, final String fb_video_url, final String id, final Context context, final String keywords, final String WebUrl) {
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                ConstantFunction.updateAnalyticsEvent(getResources().getString(R.string.article_video), getResources().getString(R.string.article_video_action), fb_video_url);

                Intent intent = new Intent(mContext, FacebookVideoPlayActivity.class);
                intent.putExtra("com.toi.reader.widget.newsVideoUrl", src_url);
                intent.putExtra("analyticsText", "Video");
                context.startActivity(intent);
                // Keyword recording is wrapped so that a null WebUrl only skips it; the activity
                // has already started by then. The path is built as in the YouTube handler.
                try {
                    String path = "";
                    String split_web_url[] = WebUrl.replace("http://www.", "").split("/");
                    for (int i = 0; i < split_web_url.length - 1; i++) {
                        path = path + split_web_url[i] + "/";
                    }

                    ConstantFunction.addKeyWordsDMP("ua", "vid", path);
                    if (keywords != null) {
                        ConstantFunction.addKeyWordsDMP("ua", "vid", keywords);
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Entry point for each bind. Stores the context for the builders, then looks up the shared
     * cache by story id. A cached container at this position is reused with its WebView resumed;
     * otherwise a new view is built, and a story seen for the first time gets an empty inner map
     * first. The container is emptied on every path before a view is added.
     */
    public void addHtmlViews(Context mContext, String id, String webUrl, NewsDetailItem item, Integer position, String isMovie, String keywords) {
        // The parameter shadows the field; assigning it here is needed because the builders and
        // their listeners read the field.
        this.mContext = mContext;
        final LayoutInflater layoutInflater = LayoutInflater.from(mContext);

        if (ConstantFunction.getHashMapWebView().get(id) != null) {
            if (ConstantFunction.getHashMapWebView().get(id).get(position) != null) {
                View webViewConatiner = ConstantFunction.getHashMapWebView().get(id).get(position);
                // Each container this class caches holds a WebView tagged story_web_view, so the
                // lookup finds it, and onResume resumes that WebView before it is shown again.
                WebView webViewAtposition = (WebView) webViewConatiner.findViewWithTag(R.string.story_web_view);
                webViewAtposition.onResume();

                mHtmlContainer.removeAllViews();

                // A cached container still attached to another parent cannot be added here, since
                // addView throws for a view that already has one; in that case this row stays
                // empty.
                if (webViewConatiner.getParent() == null)
                    mHtmlContainer.addView(webViewConatiner);
            } else {
                // Building a new view may itself put it into the inner map, as the GIF, video
                // fallback and webview builders do.
                final View convertView = getView(item, id, layoutInflater, webUrl, position, isMovie, keywords);
                mHtmlContainer.removeAllViews();
                mHtmlContainer.addView(convertView);
            }
        } else {
            // Created before getView because the builders put into this inner map without creating
            // it.
            ConstantFunction.getHashMapWebView().put(id, new HashMap<Integer, View>());
            final View convertView = getView(item, id, layoutInflater, webUrl, position, isMovie, keywords);
            mHtmlContainer.removeAllViews();

            mHtmlContainer.addView(convertView);
        }
    }

    /**
     * Dispatches on the block's value type: "image", "video" and "webview" have their own
     * builders, and every other type, headings and paragraphs included, goes to the text builder.
     * Matching is case-sensitive, and a null type throws NullPointerException from the string
     * switch.
     */
    private View getView(NewsDetailItem item, String id, LayoutInflater mInflater, String webUrl, int position, String isMovie, String keywords) {

        View convertView;
        switch (item.getItemValueType()) {
            case "image":
                convertView = getImageViewForString(mInflater, item, webUrl, id, position);
                break;

            case "video":
                convertView = getVideoViewForString(mInflater, item, id, position, isMovie, keywords, webUrl);
                break;

            case "webview":
                convertView = getWebViewForString(mInflater, item);
                // Webview blocks are cached here rather than in their builder, so each such
                // container is reused on later binds.
                ConstantFunction.getHashMapWebView().get(id).put(position, convertView);
                break;

            default:
                convertView = getTextViewForString(mInflater, item.getItemValue(), item.getItemValueType(), isMovie);
                break;
        }
        return convertView;
    }

    /**
     * Builds a WebView for an embed, chosen by source. Instagram, "facebook1" and Twitter embeds
     * wrap the item's markup in a page with a script; Twitter video markup gets its own layout;
     * "facebook2" loads the item value as a URL; anything else is treated as an iframe URL. Each
     * branch tags its WebView for addHtmlViews and hides its spinner when the page finishes.
     */
    private View getWebViewForString(LayoutInflater layoutInflater, NewsDetailItem item) {
        View webViewContainer;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Below Lollipop the markup is rewritten in the item itself from a video embed to a
            // tweet embed, so the class check in the Twitter video branch no longer matches it;
            // the change persists on the item.
            item.setItemValue(item.getItemValue().replace("class=\"twitter-video\"", "class=\"twitter-tweet\""));
        }
        if ("instagram".equalsIgnoreCase(item.getSource())) {
            webViewContainer = layoutInflater.inflate(R.layout.story_html_web_view_instagram, null, false);
            final WebView webViewIframe = (WebView) webViewContainer.findViewById(R.id.webView);
            webViewIframe.setTag(R.string.story_web_view);

            final ProgressBar mProgressBarWebView = (ProgressBar) webViewContainer.findViewById(R.id.story_image_progressbar);
            Drawable progressbarstrangeColor = mProgressBarWebView.getIndeterminateDrawable();

            progressbarstrangeColor.setColorFilter(ResourcesCompat.getColor(getResources(), R.color.progressbar, null), PorterDuff.Mode.SRC_ATOP);

            mProgressBarWebView.setVisibility(View.VISIBLE);
            String contents = item.getItemValue();
            // The feed-supplied Instagram script is placed after the embed markup inside the body.
            contents = contents.concat(MasterFeedConstants.INSTAGRAM_SCRIPT);

            String html = "<!DOCTYPE html><html><body style='margin:0;padding:0;'>" + contents + "</body></html>";

            webViewIframe.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webViewIframe.getSettings().setDomStorageEnabled(true);

            webViewIframe.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    mProgressBarWebView.setVisibility(View.GONE);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // Only main-frame errors hide the embed; failing subresources leave it
                    // visible.
                    if (!request.isForMainFrame())
                        return;
                    mProgressBarWebView.setVisibility(View.GONE);
                    webViewIframe.setVisibility(View.GONE);
                }


                // The string overload acts only below Lollipop and the request overload only from
                // Lollipop on; an instagram.com link opens CustomWebViewActivity and returns true,
                // while any other URL loads in place.
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) && (url.startsWith("https://www.instagram.com/"))) {
                        Intent intent = new Intent(mContext, CustomWebViewActivity.class);
                        intent.putExtra("WebUrl", url);
                        mContext.startActivity(intent);
                        return true;
                    } else return false;
                }

                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    if (((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) && (request.getUrl() != null && request.getUrl().toString() != null && request.getUrl().toString().startsWith("https://www.instagram.com/")))) {
                        Intent intent = new Intent(mContext, CustomWebViewActivity.class);
                        intent.putExtra("WebUrl", request.getUrl().toString());
                        mContext.startActivity(intent);
                        return true;
                    } else return false;
                }
            });

            WebSettings webSettings = webViewIframe.getSettings();
            webSettings.setJavaScriptEnabled(true);

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop, mixed content is allowed in compatibility mode and the embed
                // script is prepended to the page.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                html = "<script async defer src=\"https://platform.instagram.com/en_US/embeds.js\"></script>" + html;
            }
            // The base URL gives the page an instagram.com origin, so relative URLs in the markup
            // resolve against it.
            webViewIframe.loadDataWithBaseURL("https://instagram.com", html, "text/html", "utf-8", "");
            webViewIframe.setVisibility(View.VISIBLE);
        } else if ("facebook1".equalsIgnoreCase(item.getSource())) {
            // "facebook1" has the same shape as the Instagram branch, with the Facebook script and
            // facebook.com links opened in CustomWebViewActivity.
            webViewContainer = layoutInflater.inflate(R.layout.story_html_webview_facebook, null, false);
            final WebView webViewIframe = (WebView) webViewContainer.findViewById(R.id.webView);
            webViewIframe.setTag(R.string.story_web_view);

            final ProgressBar mProgressBarWebView = (ProgressBar) webViewContainer.findViewById(R.id.story_image_progressbar);
            Drawable progressbarstrangeColor = mProgressBarWebView.getIndeterminateDrawable();

            progressbarstrangeColor.setColorFilter(ResourcesCompat.getColor(getResources(), R.color.progressbar, null), PorterDuff.Mode.SRC_ATOP);

            mProgressBarWebView.setVisibility(View.VISIBLE);
            String contents = item.getItemValue();
            contents = contents.concat(MasterFeedConstants.FB_SCRIPT);

            String html = "<!DOCTYPE html><html><body style='margin:0;padding:0;'>" + contents + "</body></html>";

            webViewIframe.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webViewIframe.getSettings().setDomStorageEnabled(true);

            webViewIframe.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    mProgressBarWebView.setVisibility(View.GONE);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    mProgressBarWebView.setVisibility(View.GONE);
                    // Unlike the other branches, an error here hides only the spinner and keeps
                    // the WebView visible, for main-frame and subresource errors alike.
                    webViewIframe.setVisibility(View.VISIBLE);
                }


                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) && (url.startsWith("https://www.facebook.com/"))) {
                        Intent intent = new Intent(mContext, CustomWebViewActivity.class);
                        intent.putExtra("WebUrl", url);
                        mContext.startActivity(intent);
                        return true;
                    } else return false;
                }

                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    if (((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) && (request.getUrl() != null && request.getUrl().toString() != null && request.getUrl().toString().startsWith("https://www.facebook.com/")))) {
                        Intent intent = new Intent(mContext, CustomWebViewActivity.class);
                        intent.putExtra("WebUrl", request.getUrl().toString());
                        mContext.startActivity(intent);
                        return true;
                    } else return false;
                }
            });

            WebSettings webSettings = webViewIframe.getSettings();
            webSettings.setJavaScriptEnabled(true);

            // Loaded with a facebook.com base URL; this branch does not set a mixed content mode.
            webViewIframe.loadDataWithBaseURL("https://www.facebook.com", html, "text/html", "utf-8", "");
            webViewIframe.setVisibility(View.VISIBLE);
        } else if ("twitter".equalsIgnoreCase(item.getSource()) && item.getItemValue().contains("twitter-video")) {
            // Twitter video embeds; the check matches "twitter-video" anywhere in the markup, not
            // only in the class attribute.
            webViewContainer = layoutInflater.inflate(R.layout.story_html_web_view_twitter_video, null, false);
            final WebView webViewIframe = (WebView) webViewContainer.findViewById(R.id.webView);
            webViewIframe.setTag(R.string.story_web_view);

            final ProgressBar mProgressBarWebView = (ProgressBar) webViewContainer.findViewById(R.id.story_image_progressbar);
            Drawable progressbarstrangeColor = mProgressBarWebView.getIndeterminateDrawable();

            progressbarstrangeColor.setColorFilter(ResourcesCompat.getColor(getResources(), R.color.progressbar, null), PorterDuff.Mode.SRC_ATOP);

            mProgressBarWebView.setVisibility(View.VISIBLE);
            String contents = item.getItemValue();
            contents = contents.concat(MasterFeedConstants.TWITTER_SCRIPT);

            String html = "<!DOCTYPE html><html><body style='margin:0;padding:0;width=100%;'><center>" + contents + "</center></body></html>";

            // No URL override is set here, so the default client lets every link load inside this
            // WebView.
            webViewIframe.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    mProgressBarWebView.setVisibility(View.GONE);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    if (!request.isForMainFrame())
                        return;
                    mProgressBarWebView.setVisibility(View.GONE);
                    webViewIframe.setVisibility(View.GONE);
                }


            });

            WebSettings webSettings = webViewIframe.getSettings();
            webSettings.setJavaScriptEnabled(true);

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                // From Lollipop the widgets script is prepended; below it only the feed script
                // appended to the markup is present.
                html = "<script type='text/javascript'src='https://platform.twitter.com/widgets.js'></script>" + html;
            }
            webViewIframe.loadDataWithBaseURL("https://www.twitter.com", html, "text/html", "utf-8", "");
            webViewIframe.setVisibility(View.VISIBLE);
        } else if ("twitter".equalsIgnoreCase(item.getSource())) {
            // Plain tweet embeds: the feed style is appended, Jsoup turns the fragment into a full
            // document, and the script URL and inline loader from the master feed are added to its
            // head when set.
            webViewContainer = layoutInflater.inflate(R.layout.story_html_webview_twitter, null, false);
            final WebView webViewIframe = (WebView) webViewContainer.findViewById(R.id.webView);
            webViewIframe.setTag(R.string.story_web_view);

            final ProgressBar mProgressBarWebView = (ProgressBar) webViewContainer.findViewById(R.id.story_image_progressbar);
            Drawable progressbarstrangeColor = mProgressBarWebView.getIndeterminateDrawable();

            progressbarstrangeColor.setColorFilter(ResourcesCompat.getColor(getResources(), R.color.progressbar, null), PorterDuff.Mode.SRC_ATOP);

            mProgressBarWebView.setVisibility(View.VISIBLE);
            // Multiple-window support makes window.open calls and target links reach
            // onCreateWindow below.
            webViewIframe.getSettings().setSupportMultipleWindows(true);

            String htmlDoc = item.getItemValue();

            // A null style becomes an empty string so that concat never receives null.
            String styleString = (MasterFeedConstants.TWITTER_STYLE == null) ? "" : MasterFeedConstants.TWITTER_STYLE;

            htmlDoc = htmlDoc.concat(styleString);

            Document doc = Jsoup.parse(htmlDoc);

            if (MasterFeedConstants.TWITTER_SCRIPT_URL != null) {
                doc.head().appendElement("script").attr("type", "text/javascript").attr("src", MasterFeedConstants.TWITTER_SCRIPT_URL);
            }
            // The inline loader script is added only when it is non-empty.
            if ((MasterFeedConstants.TWITTER_WIDGETS_LOAD != null) && (!MasterFeedConstants.TWITTER_WIDGETS_LOAD.isEmpty())) {
                doc.head().appendElement("script").attr("type", "text/javascript").append(MasterFeedConstants.TWITTER_WIDGETS_LOAD);
            }
            // Serialises the whole document, added head scripts included, for loading.
            htmlDoc = doc.toString();

            webViewIframe.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webViewIframe.getSettings().setDomStorageEnabled(true);

            webViewIframe.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    mProgressBarWebView.setVisibility(View.GONE);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    if (!request.isForMainFrame())
                        return;
                    mProgressBarWebView.setVisibility(View.GONE);
                    webViewIframe.setVisibility(View.GONE);
                }

                // Returns true for every URL, so this WebView never navigates away from the tweet;
                // below Lollipop a twitter.com link also opens CustomWebViewActivity, and other
                // links are dropped.
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) && (url.startsWith("https://twitter.com/"))) {
                        Intent intent = new Intent(mContext, CustomWebViewActivity.class);
                        intent.putExtra("WebUrl", url);
                        mContext.startActivity(intent);
                    }

                    return true;
                }

                // From Lollipop the same rule applies through the request overload: twitter.com
                // links open CustomWebViewActivity and all others are consumed without loading.
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    if (((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) && (request.getUrl() != null && request.getUrl().toString() != null && request.getUrl().toString().startsWith("https://twitter.com/")))) {
                        Intent intent = new Intent(mContext, CustomWebViewActivity.class);
                        intent.putExtra("WebUrl", request.getUrl().toString());
                        mContext.startActivity(intent);
                    }
                    return true;

                }

            });
            // Each new window gets a fresh WebView that is not added to any layout; sending the
            // message hands it to the engine, and returning true reports the window as created.
            webViewIframe.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                    WebView newWebView = new WebView(mContext);
                    WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                    transport.setWebView(newWebView);
                    resultMsg.sendToTarget();
                    return true;
                }
            });

            WebSettings webSettings = webViewIframe.getSettings();
            webSettings.setJavaScriptEnabled(true);

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            webViewIframe.loadDataWithBaseURL("https://www.twitter.com", htmlDoc, "text/html", "utf-8", "");
            webViewIframe.setVisibility(View.VISIBLE);
        } else if ("facebook2".equalsIgnoreCase(item.getSource())) {
            // "facebook2" loads the item value as a URL instead of wrapping markup.
            webViewContainer = layoutInflater.inflate(R.layout.story_html_webview_facebook, null, false);
            final WebView webViewIframe = (WebView) webViewContainer.findViewById(R.id.webView);
            webViewIframe.setTag(R.string.story_web_view);

            final ProgressBar mProgressBarWebView = (ProgressBar) webViewContainer.findViewById(R.id.story_image_progressbar);
            Drawable progressbarstrangeColor = mProgressBarWebView.getIndeterminateDrawable();

            progressbarstrangeColor.setColorFilter(ResourcesCompat.getColor(getResources(), R.color.progressbar, null), PorterDuff.Mode.SRC_ATOP);

            mProgressBarWebView.setVisibility(View.VISIBLE);

            webViewIframe.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webViewIframe.getSettings().setDomStorageEnabled(true);
            webViewIframe.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    mProgressBarWebView.setVisibility(View.GONE);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    if (!request.isForMainFrame())
                        return;
                    mProgressBarWebView.setVisibility(View.GONE);
                    webViewIframe.setVisibility(View.GONE);
                }


                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (((Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) && (url.startsWith("https://m.facebook.com/plugins/")) | (url.startsWith("https://www.facebook.com/plugins/")))) {
                        return false;
                    }

                    Intent intent = new Intent(mContext, CustomWebViewActivity.class);
                    intent.putExtra("WebUrl", url);
                    mContext.startActivity(intent);
                    return true;
                }

                // From Lollipop both plugin hosts load in place and any other non-null URL opens
                // CustomWebViewActivity; a request with a null URL loads in place.
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    if (((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) && (request.getUrl() != null && request.getUrl().toString() != null && !(request.getUrl().toString().startsWith("https://m.facebook.com/plugins/")) && !(request.getUrl().toString().startsWith("https://www.facebook.com/plugins/"))))) {
                        Intent intent = new Intent(mContext, CustomWebViewActivity.class);
                        intent.putExtra("WebUrl", request.getUrl().toString());
                        mContext.startActivity(intent);
                        return true;
                    } else return false;
                }
            });

            WebSettings webSettings = webViewIframe.getSettings();
            webSettings.setJavaScriptEnabled(true);

            webViewIframe.loadUrl(item.getItemValue());
            webViewIframe.setVisibility(View.VISIBLE);
        } else {
            // Generic iframe embed whose height comes from the item or, by default, a third of the
            // screen width.
            webViewContainer = layoutInflater.inflate(R.layout.story_html_web_view, null, false);
            final WebView webViewIframe = (WebView) webViewContainer.findViewById(R.id.webView);
            webViewIframe.setTag(R.string.story_web_view);

            final ProgressBar mProgressBarWebView = (ProgressBar) webViewContainer.findViewById(R.id.story_image_progressbar);
            Drawable progressbarstrangeColor = mProgressBarWebView.getIndeterminateDrawable();

            progressbarstrangeColor.setColorFilter(ResourcesCompat.getColor(getResources(), R.color.progressbar, null), PorterDuff.Mode.SRC_ATOP);

            mProgressBarWebView.setVisibility(View.VISIBLE);

            // The division is done on ints before widening, so 1080 px gives 360.0 and 1081 px
            // also gives 360.0.
            double screenwidth = mContext.getResources().getDisplayMetrics().widthPixels / 3;

            String htnlHeight = item.getHeight();
            double webViewHeight = screenwidth;
            if (htnlHeight != null && !htnlHeight.isEmpty()) {
                try {
                    // An unparsable height keeps the default; any parsed number, including zero or
                    // a negative value, replaces it.
                    webViewHeight = Double.parseDouble(htnlHeight);
                } catch (NumberFormatException e) {
                }
            }
            String iframeUrl = item.getItemValue();
            // The height is concatenated as a double, so 360 appears as height=360.0 in the
            // markup, and the src gets "?autoplay=1" appended.
            String youtubeVideoUrl = "<iframe width=\"100%\" height=" + webViewHeight + " src=\"" + iframeUrl + "?autoplay=1\" frameborder=\"0\" allowfullscreen=\"1\"></iframe>";
            String html = "<!DOCTYPE html><html><body style='margin:0;padding:0;width=100%;'>" + youtubeVideoUrl + "</body></html>";

            webViewIframe.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    mProgressBarWebView.setVisibility(View.GONE);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    if (!request.isForMainFrame())
                        return;
                    mProgressBarWebView.setVisibility(View.GONE);
                    webViewIframe.setVisibility(View.GONE);
                }

                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return false;
                }
            });

            // Scrollbars are drawn over the content edge and stay visible instead of fading.
            webViewIframe.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

            webViewIframe.setScrollbarFadingEnabled(false);

            WebSettings webSettings = webViewIframe.getSettings();

            webViewIframe.setWebChromeClient(new WebChromeClient());

            webSettings.setJavaScriptEnabled(true);

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            // Loaded with loadData and no base URL, unlike the other embed branches.
            webViewIframe.loadData(html, "text/html", "UTF-8");

            webViewIframe.setVisibility(android.view.View.VISIBLE);
        }

        return webViewContainer;
    }


    /**
     * Called on each bind. The container is looked up from the new row view, and only a
     * NewsDetailItem wrapping a StoryFeedItem is rendered, using that story's id, URL,
     * movie-review flag and keywords. A null object, or one with any other business object, leaves
     * the container holding whatever it had.
     */
    @Override
    public void onItemViewCalled(View itemView, int position, Object obj) {
        mHtmlContainer = itemView.findViewById(R.id.ll_html_container);
        NewsDetailItem mNewsDetailItem = (NewsDetailItem) obj;
        if(mNewsDetailItem!=null&&mNewsDetailItem.getBusinessObject()!=null){
            if(mNewsDetailItem.getBusinessObject() instanceof StoryFeedItems.StoryFeedItem){
                StoryFeedItems.StoryFeedItem storyFeedItem = (StoryFeedItems.StoryFeedItem) mNewsDetailItem.getBusinessObject();
                // The holder's own mContext is passed and stored back by addHtmlViews.
                addHtmlViews(mContext, storyFeedItem.getId(), storyFeedItem.getWebUrl(), mNewsDetailItem,
                        position, storyFeedItem.getIsMovieReview(), storyFeedItem.getKeywords());
            }
        }
    }

    /**
     * Inflates the story row layout through the base class helper.
     */
    @Override
    public RecyclerView.ViewHolder getRecyclerViewHolder(ViewGroup parent) {
        return getViewHolder(R.layout.newsdetail_story_view, parent);
    }

    /**
     * Safe to call before the first bind. Cached WebView containers stay in the shared map, so
     * clearing here detaches them for later reuse rather than discarding them.
     */
    @Override
    public void removeAllViews() {
        if(mHtmlContainer!=null)
            mHtmlContainer.removeAllViews();
    }
}
