/*
 * Turns the detail type resolved by the content view model into a single navigation step. URLs
 * open an in-app web view, content ids open a pager or a video activity, and deep-link ids open a
 * category, subcategory or author page. One type opens an external browser and falls back to the
 * web view. WhenMappings translates the enum ordinal into the switch case. Each branch silently
 * does nothing when its URL is blank or its id is not positive, and baseViewModel must be
 * initialised before handleContentAction is called.
 */
package indiatimes.android.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDirections;

import app.util.ui.CommonUtilsKt;

import app.viewmodel.widget.ContentViewModel;

import indiatimes.android.model.pojo.network.Content;
import indiatimes.android.model.pojo.network.ContentData;
import indiatimes.android.model.pojo.network.ContentDetail;
import indiatimes.android.view.activity.ContentVideoActivity;

import kotlin.jvm.internal.Intrinsics;

import navigation.args.ActionGlobalSubCategoryDetailFragment;
import navigation.args.CategoryDirections;
import navigation.args.AuthorDirections;
import navigation.args.ActionGlobalContentDetailPagerFragment;
import navigation.args.ActionGlobalAdvancedWebViewFragment;

import detail.DetailType;

import androidx.navigation.fragment.FragmentKt;

import core.BaseApiViewModel;

public class BaseUrlDetailPageOpenFragment extends Hilt_BaseUrlDetailPageOpenFragment {
    /**
     * Reads deepLink, webUrl and contentDetail from baseViewModel and navigates at most once. A
     * null detailType maps to -1, and ordinals mapped to cases 4, 5, 6 or 9, or left at 0 in the
     * table, fall to default and do nothing. Navigation uses this fragment's NavController, except
     * in case 3, which starts an activity instead.
     */
    public final void handleContentAction(DetailType detailType) {
        NavDirections navDirections;
        ContentViewModel contentViewModel = this.baseViewModel;
        Integer num = null;
        // An unset baseViewModel throws here, before any navigation. The cast below assumes the
        // content view model is a BaseApiViewModel.
        if (contentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseViewModel");
            throw null;
        }
        BaseApiViewModel baseApiViewModel = (BaseApiViewModel) contentViewModel;
        // Example: a detail type with ordinal 8 reads DETAIL_TYPE_CASES[8] = 7 and opens the
        // category page.
        switch (detailType == null ? -1 : WhenMappings.DETAIL_TYPE_CASES[detailType.ordinal()]) {
            case 1: {
                // deepLink is used whenever it is non-null, even if blank. webUrl is taken only
                // when deepLink is null.
                String str = baseApiViewModel.deepLink;
                String url = CommonUtilsKt.appendNoHeaderParam(str == null ? baseApiViewModel.webUrl : str);
                // A blank result means there is no usable link, so the method returns without
                // navigating.
                if (CommonUtilsKt.isNotBlank(url)) {
                    Intrinsics.checkNotNull(url);
                    ActionGlobalAdvancedWebViewFragment webUrlAction = new ActionGlobalAdvancedWebViewFragment(url);
                    webUrlAction.hideCopyButton();
                    navDirections = webUrlAction;
                    FragmentKt.findNavController(this).navigate(navDirections);
                    return;
                }
                return;
            }
            case 2: {
                ContentDetail contentDetail = baseApiViewModel.contentDetail;
                ContentData data;
                Content content;
                // Walks contentDetail, then data, then content, and takes 0 when any link in that
                // chain is null. Missing detail therefore counts as no id.
                int id = (contentDetail == null || (data = contentDetail.getData()) == null || (content = data.getContent()) == null) ? 0 : content.getId();
                if (id > 0) {
                    ContentDetail contentDetail2 = baseApiViewModel.contentDetail;
                    ContentData data2;
                    Content content2;
                    if (!(contentDetail2 == null || (data2 = contentDetail2.getData()) == null || (content2 = data2.getContent()) == null)) {
                        num = Integer.valueOf(content2.getId());
                    }
                    Intrinsics.checkNotNull(num);
                    id = num.intValue();
                }
                // Only positive ids navigate. An id of 0 or below leaves the user on the current
                // screen.
                if (id > 0) {
                    ActionGlobalContentDetailPagerFragment detailPageAction = new ActionGlobalContentDetailPagerFragment(id);
                    // The loaded detail is stored with the action under
                    // KEY_INTENT_CONTENT_URL_DETAIL, so it travels to the pager along with the id.
                    detailPageAction.arguments.put("KEY_INTENT_CONTENT_URL_DETAIL", baseApiViewModel.contentDetail);
                    navDirections = detailPageAction;
                    FragmentKt.findNavController(this).navigate(navDirections);
                    return;
                }
                return;
            }
            case 3: {
                ContentDetail contentDetail3 = baseApiViewModel.contentDetail;
                ContentData data3;
                Content content3;
                int id2 = (contentDetail3 == null || (data3 = contentDetail3.getData()) == null || (content3 = data3.getContent()) == null) ? 0 : content3.getId();
                if (id2 > 0) {
                    ContentDetail contentDetail4 = baseApiViewModel.contentDetail;
                    ContentData data4;
                    Content content4;
                    if (!(contentDetail4 == null || (data4 = contentDetail4.getData()) == null || (content4 = data4.getContent()) == null)) {
                        num = Integer.valueOf(content4.getId());
                    }
                    Intrinsics.checkNotNull(num);
                    id2 = num.intValue();
                }
                if (id2 > 0) {
                    // Video content opens a separate activity rather than a navigation
                    // destination. The detail extra is added only when it is non-null.
                    Intent intent = new Intent(getActivity(), ContentVideoActivity.class);
                    intent.putExtra("KEY_INTENT_CONTENT_ID", id2);
                    if (baseApiViewModel.contentDetail != null) {
                        intent.putExtra("KEY_INTENT_CONTENT_URL_DETAIL", baseApiViewModel.contentDetail);
                    }
                    Context activity = getActivity();
                    // When the fragment is not attached, getActivity returns null and the intent
                    // is dropped.
                    if (activity != null) {
                        activity.startActivity(intent);
                        return;
                    }
                    return;
                }
                return;
            }
            case 7: {
                ContentDetail contentDetail5 = baseApiViewModel.contentDetail;
                ContentData data5;
                Integer idFromDeepLink;
                // The category, subcategory and author cases take the id parsed from the deep
                // link, not the content id. They also use 0 when any step of the chain is null.
                int id3 = (contentDetail5 == null || (data5 = contentDetail5.getData()) == null || (idFromDeepLink = data5.getIdFromDeepLink()) == null) ? 0 : idFromDeepLink.intValue();
                if (id3 > 0) {
                    ContentDetail contentDetail6 = baseApiViewModel.contentDetail;
                    ContentData data6;
                    Integer idFromDeepLink2 = null;
                    if (contentDetail6 != null && (data6 = contentDetail6.getData()) != null) {
                        idFromDeepLink2 = data6.getIdFromDeepLink();
                    }
                    Intrinsics.checkNotNull(idFromDeepLink2);
                    id3 = idFromDeepLink2.intValue();
                }
                if (id3 > 0) {
                    // The action is given null alongside the id. The subcategory action does the
                    // same, while the author action takes the two arguments in the opposite order.
                    navDirections = new CategoryDirections.ActionGlobalCategoryDetailFragment(null, id3);
                    FragmentKt.findNavController(this).navigate(navDirections);
                    return;
                }
                return;
            }
            case 8: {
                ContentDetail contentDetail7 = baseApiViewModel.contentDetail;
                ContentData data7;
                Integer idFromDeepLink3;
                int id4 = (contentDetail7 == null || (data7 = contentDetail7.getData()) == null || (idFromDeepLink3 = data7.getIdFromDeepLink()) == null) ? 0 : idFromDeepLink3.intValue();
                if (id4 > 0) {
                    ContentDetail contentDetail8 = baseApiViewModel.contentDetail;
                    ContentData data8;
                    Integer idFromDeepLink4 = null;
                    if (contentDetail8 != null && (data8 = contentDetail8.getData()) != null) {
                        idFromDeepLink4 = data8.getIdFromDeepLink();
                    }
                    Intrinsics.checkNotNull(idFromDeepLink4);
                    id4 = idFromDeepLink4.intValue();
                }
                if (id4 > 0) {
                    navDirections = new ActionGlobalSubCategoryDetailFragment(null, id4);
                    FragmentKt.findNavController(this).navigate(navDirections);
                    return;
                }
                return;
            }
            case 10: {
                ContentDetail contentDetail9 = baseApiViewModel.contentDetail;
                ContentData data9;
                Integer idFromDeepLink5;
                int id5 = (contentDetail9 == null || (data9 = contentDetail9.getData()) == null || (idFromDeepLink5 = data9.getIdFromDeepLink()) == null) ? 0 : idFromDeepLink5.intValue();
                if (id5 > 0) {
                    ContentDetail contentDetail10 = baseApiViewModel.contentDetail;
                    ContentData data10;
                    Integer idFromDeepLink6 = null;
                    if (contentDetail10 != null && (data10 = contentDetail10.getData()) != null) {
                        idFromDeepLink6 = data10.getIdFromDeepLink();
                    }
                    Intrinsics.checkNotNull(idFromDeepLink6);
                    id5 = idFromDeepLink6.intValue();
                }
                if (id5 > 0) {
                    navDirections = new AuthorDirections.ActionGlobalAuthorDetailFragment(id5, null);
                    FragmentKt.findNavController(this).navigate(navDirections);
                    return;
                }
                return;
            }
            case 11: {
                String str2 = baseApiViewModel.deepLink;
                // Follows the same path as case 1: deepLink or webUrl, the no-header parameter
                // appended, and a web view opened without the copy button.
                String url2 = CommonUtilsKt.appendNoHeaderParam(str2 == null ? baseApiViewModel.webUrl : str2);
                if (CommonUtilsKt.isNotBlank(url2)) {
                    Intrinsics.checkNotNull(url2);
                    ActionGlobalAdvancedWebViewFragment webUrlAction2 = new ActionGlobalAdvancedWebViewFragment(url2);
                    webUrlAction2.hideCopyButton();
                    navDirections = webUrlAction2;
                    FragmentKt.findNavController(this).navigate(navDirections);
                    return;
                }
                return;
            }
            case 12: {
                // The raw link is used here. The no-header parameter is appended only on the
                // fallback path.
                String str3 = baseApiViewModel.deepLink;
                if (str3 == null) {
                    str3 = baseApiViewModel.webUrl;
                }
                // A blank link skips both the external open and the fallback.
                if (CommonUtilsKt.isNotBlank(str3)) {
                    try {
                        FragmentActivity requireActivity = requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        Uri uri = Uri.parse(str3);
                        Intrinsics.checkNotNullExpressionValue(uri, "parse(deepLinkUrl)");
                        CommonUtilsKt.openInChrome(requireActivity, uri, false);
                        return;
                    } catch (Exception unused) {
                        // Opening the link externally failed, show it in the in-app web view instead
                        String url3 = CommonUtilsKt.appendNoHeaderParam(str3);
                        // checkNotNull throws if appendNoHeaderParam returns null, and that
                        // exception is not caught here.
                        Intrinsics.checkNotNull(url3);
                        ActionGlobalAdvancedWebViewFragment webUrlAction3 = new ActionGlobalAdvancedWebViewFragment(url3);
                        webUrlAction3.hideCopyButton();
                        navDirections = webUrlAction3;
                        FragmentKt.findNavController(this).navigate(navDirections);
                        return;
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    /** Maps each detail type ordinal to its case in handleContentAction; unmapped types are ignored. */
    public static final class WhenMappings {
        /**
         * Indexed by ordinal. Entries left at 0 match no case label in handleContentAction.
         */
        public static final int[] DETAIL_TYPE_CASES;

        static {
            // Sized to the enum, so every ordinal has an entry. Any constant past index 11 stays
            // 0.
            int[] cases = new int[DetailType.values().length];
            cases[2] = 1;
            cases[3] = 2;
            cases[4] = 3;
            cases[5] = 4;
            cases[6] = 5;
            cases[7] = 6;
            cases[8] = 7;
            cases[9] = 8;
            cases[10] = 9;
            cases[11] = 10;
            // Ordinals 1 and 0 map to cases 11 and 12. Case numbers 4, 5, 6 and 9 appear in the
            // table but have no branch in the switch.
            cases[1] = 11;
            cases[0] = 12;
            DETAIL_TYPE_CASES = cases;
        }
    }
}
