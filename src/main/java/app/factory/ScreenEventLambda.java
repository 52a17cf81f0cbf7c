/*
 * Packs five unrelated callbacks into one object that holds a kind and a target. They are a DRM
 * provider that returns the held session manager, a Volley error listener that forwards to the
 * held listener, a LiveData observer for the splash, password and author screens, a swipe refresh
 * listener for the feed and audio lists, and a FLAC time-to-sample converter. Only onChanged and
 * onRefresh branch on kind; the other methods cast target at once. Nothing changes after
 * construction, so an instance serves one target for as long as it is registered.
 */
package app.factory;

import image.ImageUrlBuilder;

import common.CoroutineScopeFactory;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.util.ui.CommonUtilsKt;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixvevel.indiatimes.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.author.AuthorTabsAdapter;

import indiatimes.android.view.fragment.callback.FragmentCommunicationCallback;

import in.slike.player.ui.audio.AudioListingFragment;
import in.slike.player.v3core.IGenericListener;
import in.slike.player.v3core.utils.Volley;

import indiatimes.android.model.pojo.network.ContentAuthor;
import indiatimes.android.view.activity.HomeActivity;
import indiatimes.android.view.activity.SplashScreenActivity;
import indiatimes.android.view.fragment.FeedFragment;
import indiatimes.android.view.fragment.author.AuthorDetailFragment;
import indiatimes.android.view.fragment.login.PasswordVerificationFragment;

import androidx.core.text.HtmlCompat;

import java.lang.ref.Reference;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.AuthorDetailBinding;
import app.databinding.SwipeFeedBinding;

import tabs.ContentType;
import detail.DetailType;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import kotlin.text.StringsKt;

import core.BaseApiViewModel;

/**
 * One class serves several callback interfaces; the kind chooses which target holds and
 * which branch runs, so each target must be paired with its matching kind.
 */
public final class ScreenEventLambda implements DrmSessionManagerProvider, SwipeRefreshLayout.OnRefreshListener, Response.ErrorListener, Observer {
    /**
     * The switches test 4 and 6 in onChanged and 2 in onRefresh. Any other value lands in the
     * default branch of each.
     */
    public final int kind;

    /**
     * target is cast without a check on every call. A target of the wrong type therefore fails,
     * with ClassCastException, only when its callback first fires.
     */
    public final Object target;

    public ScreenEventLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns the same session manager for every media item; the item itself is not read.
     */
    @Override
    public DrmSessionManager get(MediaItem mediaItem) {
        return (DrmSessionManager) this.target;
    }

    /**
     * Hands the error and the held listener to Volley.notifyNetworkError unchanged.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Volley.notifyNetworkError((IGenericListener) this.target, volleyError);
    }

    /**
     * Receives LiveData values: a DetailType for kind 4 and a Boolean for every other kind. A
     * value of any other type fails the cast.
     */
    @Override
    public void onChanged(Object obj) {
        // The default label comes before case 6 in the source, but Java still matches 6 to its own
        // case first; every kind other than 4 and 6 is treated as the password fragment.
        switch (this.kind) {
            // Turns the emitted DetailType into a HomeActivity launch.
            case 4:
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.target;
                DetailType detailType = (DetailType) obj;
                int defaultIndex = SplashScreenActivity.DEFAULT_INDEX;
                // Throws if the target is null, since a cast of null would not have thrown.
                Intrinsics.checkNotNullParameter(splashScreenActivity, "this$0");
                Intent intent = splashScreenActivity.getIntent();
                Bundle extras;
                // extras is assigned inside the condition, so clear runs only when both the intent
                // and its extras exist.
                if (intent != null && (extras = intent.getExtras()) != null) {
                    // Clears the launch extras and action on the splash intent so that the same
                    // data is not handled again.
                    extras.clear();
                }
                Intent intent2 = splashScreenActivity.getIntent();
                if (intent2 != null) {
                    intent2.setAction(null);
                }
                // A new intent replaces any earlier launchIntent, so extras from an earlier
                // emission are not carried over. The checks below reread the field each time.
                splashScreenActivity.launchIntent = new Intent();
                Intent intent3 = splashScreenActivity.launchIntent;
                if (intent3 != null) {
                    // Only the ordinal is stored, so whoever reads it must map it back with
                    // DetailType.values() in the same constant order. For example, the third
                    // constant is stored as 2.
                    intent3.putExtra("KEY_INTENT_DETAIL_TYPE", detailType.ordinal());
                }
                Intent intent4 = splashScreenActivity.launchIntent;
                if (intent4 != null) {
                    BaseApiViewModel viewModel = splashScreenActivity.getViewModel();
                    String str = viewModel.deepLink;
                    if (str == null) {
                        // Falls back to the second link only when no deep link is set; both values
                        // may be null.
                        str = viewModel.webUrl;
                    }
                    intent4.putExtra("KEY_INTENT_DEEP_LINK_URL", str);
                }
                Intent intent5 = splashScreenActivity.launchIntent;
                if (intent5 != null) {
                    // The view model's contentDetail goes into the intent as it is, even when it
                    // is null.
                    intent5.putExtra("KEY_INTENT_CONTENT_URL_DETAIL", splashScreenActivity.getViewModel().contentDetail);
                }
                Intent intent6 = splashScreenActivity.launchIntent;
                if (intent6 != null) {
                    // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing HomeActivity is
                    // brought forward and the activities above it are finished.
                    intent6.setFlags(67108864);
                }
                Intent intent7 = splashScreenActivity.launchIntent;
                if (intent7 != null) {
                    // setClass makes the intent explicit for HomeActivity and keeps the extras and
                    // flags set above.
                    intent7.setClass(splashScreenActivity, HomeActivity.class);
                }
                // Called last, once launchIntent has its extras, flags and class.
                splashScreenActivity.launchActivity();
                break;
            // This is the password screen's branch. Only a true value leads anywhere: it reports
            // the fragment to its host callback with true.
            default:
                PasswordVerificationFragment passwordVerificationFragment = (PasswordVerificationFragment) this.target;
                Boolean bool = (Boolean) obj;
                int idleState = PasswordVerificationFragment.STATE_IDLE;
                Intrinsics.checkNotNullParameter(passwordVerificationFragment, "this$0");
                // Throws on a null value, so the unboxing below never meets null.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    Reference reference2 = passwordVerificationFragment.getCallbackRef();
                    FragmentCommunicationCallback callback;
                    if (reference2 != null && (callback = (FragmentCommunicationCallback) reference2.get()) != null) {
                        callback.onFragmentAttached(passwordVerificationFragment, true);
                        // Both this break and the one below leave the switch; the callback fires
                        // only on true, and only if the weak reference is still live.
                        break;
                    }
                }
                break;
            case 6:
                // This is the author screen's branch. A false value changes nothing; a true value
                // fills the header from the view model's author.
                AuthorDetailFragment authorDetailFragment = (AuthorDetailFragment) this.target;
                Boolean bool2 = (Boolean) obj;
                int defaultValue = AuthorDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(authorDetailFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool2, "it");
                if (bool2.booleanValue()) {
                    // getAuthor may return null, and every read below tests for that instead of
                    // throwing.
                    ContentAuthor contentAuthor = authorDetailFragment.getViewModel().getAuthor();
                    // The image size is 16.2% of the screen width minus 8 dp. For example, with a
                    // width of 1080 px and 8 dp equal to 21 px, 174 - 21 gives 153 px, which is
                    // used for both the width and the height.
                    int screenWidth = ((int) (CommonUtilsKt.getScreenWidth() * 0.162f)) - CommonUtilsKt.dpToPx(8.0f);
                    // The same size is used for w and h, with cc=1 and q=100 fixed. With the 153
                    // px example, the query is w=153&h=153&cc=1&q=100.
                    String format = "w=" + screenWidth + "&h=" + screenWidth + "&cc=1&q=100";
                    // binding is read again for each view, and checkNotNull throws if it is null
                    // at that moment.
                    AuthorDetailBinding authorDetailBinding = authorDetailFragment.binding;
                    Intrinsics.checkNotNull(authorDetailBinding);
                    // A null name or designation shows as empty text, since TextView treats a null
                    // text as empty.
                    authorDetailBinding.nameText.setText(contentAuthor != null ? contentAuthor.getName() : null);
                    AuthorDetailBinding authorDetailBinding2 = authorDetailFragment.binding;
                    Intrinsics.checkNotNull(authorDetailBinding2);
                    authorDetailBinding2.descriptionText.setText(contentAuthor != null ? contentAuthor.getDesignation() : null);
                    String description;
                    // A null author or description becomes an empty string; the text is trimmed
                    // before HTML parsing and again after it.
                    Spanned fromHtml = HtmlCompat.fromHtml(StringsKt.trim((contentAuthor == null || (description = contentAuthor.getDescription()) == null) ? "" : description).toString(), HtmlCompat.FROM_HTML_MODE_LEGACY);
                    // fromHtml is a platform call, so its result is checked here, and a null would
                    // throw.
                    Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml(\n              …_LEGACY\n                )");
                    AuthorDetailBinding authorDetailBinding3 = authorDetailFragment.binding;
                    Intrinsics.checkNotNull(authorDetailBinding3);
                    // The second trim removes the line breaks that fromHtml adds after block tags
                    // such as paragraphs.
                    authorDetailBinding3.authorDetailText.setText(StringsKt.trim(fromHtml));
                    AuthorDetailBinding authorDetailBinding4 = authorDetailFragment.binding;
                    Intrinsics.checkNotNull(authorDetailBinding4);
                    // With no author this shows the text "null", because String.valueOf is given a
                    // null Integer.
                    authorDetailBinding4.storyCountText.setText(String.valueOf(contentAuthor != null ? Integer.valueOf(contentAuthor.getTotalArticles()) : null));
                    AuthorDetailBinding authorDetailBinding5 = authorDetailFragment.binding;
                    Intrinsics.checkNotNull(authorDetailBinding5);
                    CircleImageView circleImageView = authorDetailBinding5.authorImage;
                    // The author image path may be null. It is passed to buildUrl as it stands,
                    // together with the size query.
                    String buildUrl = ImageUrlBuilder.buildUrl("https://images.example", contentAuthor != null ? contentAuthor.getAuthorImage() : null, format);
                    // CircleCrop is Glide's transformation that cuts the loaded bitmap to a
                    // circle.
                    com.bumptech.glide.load.resource.bitmap.CircleCrop imageOptions = new com.bumptech.glide.load.resource.bitmap.CircleCrop();
                    Intrinsics.checkNotNullExpressionValue(circleImageView, "ivAuthor");
                    // The width and height passed to loadImage are the same size used in the URL
                    // query.
                    CoroutineScopeFactory.loadImage(circleImageView, buildUrl, screenWidth, screenWidth, R.drawable.default_user_pic, imageOptions, 32);
                    AuthorDetailBinding authorDetailBinding6 = authorDetailFragment.binding;
                    Intrinsics.checkNotNull(authorDetailBinding6);
                    // The adapter and tab mediator are attached only once, since later true
                    // updates only refresh the header views.
                    if (authorDetailBinding6.viewPager.getAdapter() == null) {
                        AuthorDetailBinding authorDetailBinding7 = authorDetailFragment.binding;
                        Intrinsics.checkNotNull(authorDetailBinding7);
                        authorDetailBinding7.viewPager.setAdapter(new AuthorTabsAdapter(authorDetailFragment, authorDetailFragment.getViewModel().getAuthorId()));
                        // The tab strategy gets ContentType.values(), which is every constant in
                        // declaration order, as its tab list.
                        ContentType[] authorTabs = ContentType.values();
                        AuthorDetailBinding authorDetailBinding8 = authorDetailFragment.binding;
                        Intrinsics.checkNotNull(authorDetailBinding8);
                        TabLayout tabLayout = authorDetailBinding8.tabLayout;
                        AuthorDetailBinding authorDetailBinding9 = authorDetailFragment.binding;
                        Intrinsics.checkNotNull(authorDetailBinding9);
                        ViewPager2 viewPager = authorDetailBinding9.viewPager;
                        // TabLayoutMediator.attach throws IllegalStateException when the pager has
                        // no adapter, which is why setAdapter comes first. attach then builds one
                        // tab per page right away.
                        new TabLayoutMediator(tabLayout, viewPager, new ObserverLambda(authorTabs, 6)).attach();
                    }
                    break;
                }
                break;
        }
    }

    /**
     * Called by SwipeRefreshLayout when the user pulls the list down.
     */
    @Override
    public void onRefresh() {
        switch (this.kind) {
            // Any kind other than 2 refreshes the feed fragment.
            default:
                FeedFragment feedFragment = (FeedFragment) this.target;
                int requestIndex = FeedFragment.REQUEST_INDEX;
                Intrinsics.checkNotNullParameter(feedFragment, "this$0");
                SwipeFeedBinding swipeFeedBinding = feedFragment.binding;
                // checkNotNull throws if the refresh arrives while binding is null.
                Intrinsics.checkNotNull(swipeFeedBinding);
                // Turns on the refresh spinner before the reload, which keeps the indicator
                // showing even when the refresh is started from code.
                swipeFeedBinding.swipeRefresh.setRefreshing(true);
                feedFragment.getViewModel().refresh();
                break;
            case 2:
                // The audio list's refresh is a static helper that takes the fragment.
                AudioListingFragment.refreshFragmentData((AudioListingFragment) this.target);
                break;
        }
    }

    /**
     * Converts through the target's stream metadata. For a 44,100 Hz stream, a time of 1,000,000
     * us gives sample 44,100.
     */
    public long timeUsToTargetTime(long timeUs) {
        // Turns a time in microseconds into a sample number through the stream metadata, so binary
        // search seeking compares positions in samples.
        return ((FlacStreamMetadata) this.target).getSampleNumber(timeUs);
    }
}
