/*
 * Base view model for content screens. It holds LiveData for an empty or error view (title,
 * description, image, retry label and flags) and for loading spinners, plus the KeywordPrefStore2
 * handed to the constructor. showError and updateEmptyState fill that view, either from a response
 * or from flags, and must run on the main thread because they use setValue. The post methods can
 * be called from any thread: they route AlertEvent values to state through postOnMain. The static
 * share method builds a plain-text send intent with tracking parameters, logs an analytics event
 * and opens a chooser.
 */
package app.viewmodel.widget;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixvevel.indiatimes.R;

import app.analytics.AnalyticsTracker;
import app.analytics.ShowItemEvent;
import app.localstore.KeywordPrefStore2;
import app.util.ui.AlertEvent;
import app.util.ui.CommonUtilsKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import indiatimes.android.model.pojo.network.BaseContentPojo;
import indiatimes.android.model.pojo.network.ContentInterface;
import indiatimes.android.model.pojo.network.ContentType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;

public class ContentViewModel extends ViewModel {
    /**
     * Retry button label. showError sets it for the no-network and failure cases, and
     * updateEmptyState sets it whenever it shows the view.
     */
    public final MutableLiveData<String> buttonText;
    public final MutableLiveData<String> description = new MutableLiveData<>();
    /**
     * True while the empty or error view is shown; errorVisible, showNoData and isEmpty are this
     * same object.
     */
    public final MutableLiveData<Boolean> empty = new MutableLiveData<>();
    /**
     * Set true only for the no-results case and false for the no-internet and failure cases, so
     * observers can tell an empty list from a failure.
     */
    public final MutableLiveData<Boolean> error = new MutableLiveData<>();
    public final MutableLiveData<Drawable> image = new MutableLiveData<>();
    public final MutableLiveData<Integer> imageRes = new MutableLiveData<>();
    /**
     * Created in the constructor; showError turns it off, while updateEmptyState never touches it.
     */
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    public final KeywordPrefStore2 prefHelper;
    /**
     * One-off alerts from the post methods; it may be written from any thread because every write
     * goes through postOnMain.
     */
    public final MutableLiveData<AlertEvent> state = new MutableLiveData<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();
    /** The refreshing spinner under the names the list view models set it by. */
    public final MutableLiveData<Boolean> loaderVisible = refreshing;
    /**
     * Same object as refreshing, so a value set under any of the three names reaches observers of
     * all three.
     */
    public final MutableLiveData<Boolean> showLoader = refreshing;
    /** The empty or error view's visibility under the names the list view models set it by. */
    public final MutableLiveData<Boolean> errorVisible = empty;
    /**
     * Same object as empty; writing through any of these names changes the one shared flag.
     */
    public final MutableLiveData<Boolean> showNoData = empty;
    public final MutableLiveData<Boolean> isEmpty = empty;

    /**
     * Does nothing when the content or the activity is null, or when the content still has no
     * title after the image step. Exceptions thrown while tracking or starting the activity are
     * printed and swallowed, not passed to the caller.
     */
    public static void share(FragmentActivity activity, ContentInterface contentInterface, ShowItemEvent showItemEvent, int source, Function0 showProgress, Function0 hideProgress) {
        Intrinsics.checkNotNullParameter(showItemEvent, "shareType");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(showProgress, "showProgress");
        Intrinsics.checkNotNullParameter(hideProgress, "hideProgress");
        if (contentInterface != null && activity != null) {
            if (contentInterface.getTitle() == null) {
                Log.d("SHARE", "hi");
                Log.d("SHARE", String.valueOf(contentInterface.getImage()));
                String path = contentInterface.getImage();
                if (path != null) {
                    // Relative paths get the site host in front
                    contentInterface.setSlug(!StringsKt.startsWith(path, "http", false) ? Intrinsics.stringPlus("https://www.news.example", path) : path);
                }
            }
            String url = contentInterface.getTitle();
            if (url != null) {
                if (StringsKt.contains(url, "?", false)) {
                    if (!StringsKt.contains(url, "utm_source", false) && !StringsKt.contains(url, "utm_medium", false)) {
                        url = new StringBuilder(url).append("&utm_source=share&utm_medium=android").toString();
                    }
                } else {
                    url = new StringBuilder(url).append("?utm_source=share&utm_medium=android").toString();
                }
                // The tagged URL is stored back on the content as its slug, and the share text
                // below reads it from there.
                contentInterface.setSlug(url);
                boolean isVideo = false;
                ContentType contentCategory = contentInterface.getContentType();
                if (contentCategory != null) {
                    String contentType = contentCategory.getContentType();
                    // The match ignores case, so a type such as "Video" or "VIDEO_LIST" selects
                    // the video chooser title and subject.
                    if (contentType != null && StringsKt.contains(contentType, "video", true)) {
                        isVideo = true;
                    }
                }
                String chooserTitle = activity.getResources().getString(isVideo ? R.string.share_video_with : R.string.share_story_with);
                Intrinsics.checkNotNullExpressionValue(chooserTitle, "if (isVideo) context.res….string.share_story_with)");
                String subject = isVideo ? "Hey check out this video" : "Hey check out this story";
                // The share text is the slug, then the fixed handle, then the title, separated by
                // spaces.
                String text = contentInterface.getSlug() + " @NewsDesk " + contentInterface.getTitle();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("android.intent.extra.SUBJECT", subject);
                intent.putExtra("android.intent.extra.TEXT", text);
                int ordinal = showItemEvent.ordinal();
                // Ordinal 0 picks the first hard-coded package and ordinal 1 the second. Any other
                // event leaves the package null, so every matching app is offered.
                intent.setPackage(ordinal != 0 ? ordinal != 1 ? null : "com.whatsapp" : "com.facebook.orca");
                // Fall back to the system chooser when the target app is not installed
                if (intent.getPackage() != null && activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
                    intent.setPackage((String) null);
                }
                try {
                    int trackingState = AnalyticsTracker.trackingState;
                    String slug = contentInterface.getSlug();
                    contentInterface.getImage();
                    contentInterface.getContentCategory();
                    // The analytics event is sent only when there is a slug. It records the slug
                    // under "Content Name" and the event's enum name under "Shared via".
                    if (slug != null) {
                        HashMap hashMap = new HashMap();
                        hashMap.put("Content Name", slug);
                        hashMap.put("Shared via", showItemEvent.name());
                        AnalyticsTracker.trackEvent("Content Shared", hashMap);
                    }
                    // createChooser wraps the intent even when a package is set, so the chooser
                    // title is always passed along.
                    activity.startActivity(Intent.createChooser(intent, chooserTitle));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Posts an alert that carries the count and no text.
     */
    public final void postCount(int type, int count) {
        Intrinsics.checkNotNullParameter(type, "type");
        postOnMain(this.state, new AlertEvent(type, null, count));
    }

    // A zero count with blank text is not worth an alert.
    public final void postIfNotEmpty(int type, Pair pair) {
        Intrinsics.checkNotNullParameter(type, "type");
        // The pair holds the count first and the message second. Example: (0, "  ") is dropped,
        // while (0, "Saved") and (3, null) are both posted.
        if (((Number) pair.getFirst()).intValue() == 0) {
            CharSequence message = (CharSequence) pair.getSecond();
            if (message == null || StringsKt.isBlank(message)) {
                return;
            }
        }
        postOnMain(this.state, new AlertEvent(type, (String) pair.getSecond(), ((Number) pair.getFirst()).intValue()));
    }

    /**
     * Posts an alert that carries only text, with a count of zero.
     */
    public final void postText(int type, String text) {
        Intrinsics.checkNotNullParameter(type, "type");
        postOnMain(this.state, new AlertEvent(type, text, 0));
    }

    /**
     * Keeps the preference store. loading and buttonText are created here, and the other LiveData
     * fields at their declarations, so all of them exist before any method runs.
     */
    public ContentViewModel(KeywordPrefStore2 keywordPrefStore2) {
        Intrinsics.checkNotNullParameter(keywordPrefStore2, "prefHelper");
        this.prefHelper = keywordPrefStore2;
        this.loading = new MutableLiveData<>();
        new MutableLiveData<>();
        this.buttonText = new MutableLiveData<>();
    }

    // Sets the value directly on the main thread, posts it otherwise.
    public static void postOnMain(MutableLiveData liveData, Object value) {
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        // setValue is only allowed on the main thread and notifies observers at once. postValue
        // hands the value to the main thread, and if several posts arrive before it runs,
        // observers see only the last one.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }

    /**
     * Empty in this class, so retry has no effect unless refresh is overridden.
     */
    public void refresh() {
    }

    /** The retry button of the error views: loads the screen's content again. */
    public final void retry() {
        refresh();
    }

    /**
     * Takes the first case that matches: no network, then empty, then a failed response; a
     * successful, non-empty response changes nothing. The network and failure cases share the tail
     * below (error false, retry label, view shown, loading off). The empty case instead sets error
     * true, leaves buttonText as it was and returns early.
     */
    public final void showError(BaseContentPojo baseContentPojo, boolean isEmpty) {
        Intrinsics.checkNotNullParameter(baseContentPojo, "response");
        if (baseContentPojo.isNotNetwork()) {
            this.title.setValue(CommonUtilsKt.getAppString(R.string.no_internet_title));
            this.description.setValue(CommonUtilsKt.getAppString(R.string.no_internet_desc));
            this.image.setValue(CommonUtilsKt.getDrawableCompat(R.drawable.icon_nointernet));
        } else if (isEmpty) {
            this.title.setValue(CommonUtilsKt.getAppString(R.string.empty_title));
            this.description.setValue(CommonUtilsKt.getAppString(R.string.empty_desc));
            this.image.setValue(CommonUtilsKt.getDrawableCompat(R.drawable.no_result_img));
            this.error.setValue(Boolean.TRUE);
            this.empty.setValue(Boolean.TRUE);
            this.loading.setValue(Boolean.FALSE);
            return;
        } else if (!baseContentPojo.isSuccess()) {
            this.title.setValue(CommonUtilsKt.getAppString(R.string.error_title));
            this.description.setValue(CommonUtilsKt.getAppString(R.string.error_desc));
            this.image.setValue(CommonUtilsKt.getDrawableCompat(R.drawable.icon_wentwrong));
        } else {
            return;
        }
        this.error.setValue(Boolean.FALSE);
        this.buttonText.setValue(CommonUtilsKt.getAppString(R.string.empty_button_retry));
        this.empty.setValue(Boolean.TRUE);
        this.loading.setValue(Boolean.FALSE);
    }

    /**
     * With show false, only the empty flag is cleared and the texts stay as they were. With show
     * true, noInternet must be exactly TRUE to win (null counts as false), and after that isEmpty
     * picks the no-results texts. The retry label is set in every shown case.
     */
    public final void updateEmptyState(boolean show, boolean isEmpty, Boolean noInternet) {
        if (show) {
            if (Intrinsics.areEqual(noInternet, Boolean.TRUE)) {
                this.title.setValue(CommonUtilsKt.getAppString(R.string.no_internet_title));
                this.description.setValue(CommonUtilsKt.getAppString(R.string.no_internet_desc));
                this.image.setValue(CommonUtilsKt.getDrawableCompat(R.drawable.icon_nointernet));
                this.error.setValue(Boolean.FALSE);
            } else if (isEmpty) {
                this.title.setValue(CommonUtilsKt.getAppString(R.string.empty_title));
                this.description.setValue(CommonUtilsKt.getAppString(R.string.empty_desc));
                this.image.setValue(CommonUtilsKt.getDrawableCompat(R.drawable.no_result_img));
                this.error.setValue(Boolean.TRUE);
            } else {
                this.title.setValue(CommonUtilsKt.getAppString(R.string.error_title));
                this.description.setValue(CommonUtilsKt.getAppString(R.string.error_desc));
                this.image.setValue(CommonUtilsKt.getDrawableCompat(R.drawable.icon_wentwrong));
                this.error.setValue(Boolean.FALSE);
            }
            this.buttonText.setValue(CommonUtilsKt.getAppString(R.string.empty_button_retry));
        }
        this.empty.setValue(Boolean.valueOf(show));
    }
}
