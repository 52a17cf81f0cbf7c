/*
 * Activity base that decides what to do with the URI the activity was started with. A link on the
 * news site whose path matches a configured list is opened in the browser through openInChrome,
 * and the task is then closed. Every other case goes to the subclass's openFallback: no URI,
 * another host, no match, or a browser failure. The match list comes from dynamic widget data
 * cached in ContentRecordMapper or, when that is null, from the stored preference. Static paths
 * are used when that list is null or empty.
 */
package app.content;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import indiatimes.android.model.pojo.network.ContentDynamicWidgetData;

import java.util.Collection;

public abstract class LinkRoutingActivity extends BaseActivity {
    public final void handleIntentLink(boolean isUpiIntent) {
        Uri data = null;

        Intent intent = this.getIntent();
        if (intent != null) {
            data = intent.getData();
        }

        boolean routeBackToApp = false;

        String link = data != null ? data.toString() : null;
        if (link != null) {
            // Prefix checks ignore case, so an upper-case scheme and host still count as on-site;
            // any other host sets the fallback flag.
            if (!kotlin.text.StringsKt.startsWith(link, "https://www.newssite.example", true) && !kotlin.text.StringsKt.startsWith(link, "http://www.newssite.example", true)) {
                routeBackToApp = true;
            } else {

                // cached widget data first, stored preference otherwise
                mapper.ContentRecordMapper tabUtils = mapper.ContentRecordMapper.INSTANCE;
                ContentDynamicWidgetData contentDynamicWidgetData = mapper.ContentRecordMapper.dynamicWidgetData;
                if (contentDynamicWidgetData == null) {
                    // The result is discarded; the call only throws if prefHelper was never set,
                    // before the stored object is read.
                    getPrefHelper();
                    contentDynamicWidgetData = (ContentDynamicWidgetData) app.localstore.KeywordPrefStore2.getObject(app.localstore.PrefKey.DYNAMIC_WIDGET_DATA, ContentDynamicWidgetData.class);
                }
                Collection<String> deeplinkExcludeUrls =
                        contentDynamicWidgetData != null &&
                                contentDynamicWidgetData.getTemplateData() != null
                                ? contentDynamicWidgetData.getTemplateData().getAndroidExcludeDeeplinkUrls()
                                : null;

                // A null list and an empty list are treated alike and switch matching to the
                // static paths.
                boolean isDeeplinkExcludeUrlsEmpty = deeplinkExcludeUrls == null || deeplinkExcludeUrls.isEmpty();
                boolean shouldRoute2App =
                        isDeeplinkExcludeUrlsEmpty ?
                                findStaticPath(link) != null // Query static paths
                                : contentDynamicWidgetData != null &&
                                contentDynamicWidgetData.getTemplateData() != null &&
                                findSplitPath(link, contentDynamicWidgetData.getTemplateData().getAndroidExcludeDeeplinkUrls()) != null; // Query dynamic paths

                if (shouldRoute2App) {
                    try {
                        // A failure in openInChrome, including ActivityNotFoundException when
                        // nothing can open the link, sends the link to openFallback.
                        app.util.ui.CommonUtilsKt.openInChrome(this, data, true);
                        try {
                            // Failures while closing the task are only logged and do not trigger
                            // the fallback, because the link has already been handed to the
                            // browser.
                            this.finishAndRemoveTask();
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (ActivityNotFoundException e) {
                        routeBackToApp = true;
                        e.printStackTrace();
                    } catch (Exception e) {
                        routeBackToApp = true;
                        e.printStackTrace();
                    }
                } else {
                    routeBackToApp = true;
                }
            }
        } else {
            routeBackToApp = true;
        }

        // Reached by every branch, so openFallback runs at most once per call.
        if (routeBackToApp) openFallback(isUpiIntent);

    }

    private String findStaticPath(String id) {
        for (int path : x.EnumMapper.values(2)) {
            if (kotlin.text.StringsKt.startsWith(id,
                    "https://www.newssite.example" + vf.PathMapper.getPath(path), true) ||
                    kotlin.text.StringsKt.startsWith(id,
                            "http://www.newssite.example" + vf.PathMapper.getPath(path), true)) {
                return vf.PathMapper.getPath(path);
            }
        }
        return null;
    }

    /**
     * Same prefix test as findStaticPath, but over the given collection in its iteration order; a
     * null collection yields null.
     */
    private String findSplitPath(String id, Collection<String> collection) {
        if (collection == null) {
            return null;
        }
        for (String path : collection) {
            if (kotlin.text.StringsKt.startsWith(id, "https://www.newssite.example" + path, true) || kotlin.text.StringsKt.startsWith(id, "http://www.newssite.example" + path, true)) {
                return path;
            }
        }
        return null;
    }

    /**
     * Called whenever the link is not opened in the browser; receives the isUpiIntent flag
     * unchanged.
     */
    public abstract void openFallback(boolean z);
}
