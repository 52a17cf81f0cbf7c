/*
 * Turns a layout resource id and an inflated root view into the matching ViewDataBinding, in two
 * steps. First, a sparse array maps the resource id to a small local number. Then a switch on that
 * number checks the view's tag before constructing the binding class. The reverse lookup, from tag
 * to resource id, lives in a separate static map. Ids not listed fall through to null, and
 * collectDependencies names the library's base adapters mapper as a further mapper to consult.
 */
package com.ixvevel.indiatimes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AuthorDetailBindingImpl;
import app.databinding.CategoryDataBinding;
import app.databinding.ContentDetailPageBindingImpl;
import app.databinding.ContentPagerBindingImpl;
import app.databinding.ErrorStateBinding;
import app.databinding.ErrorViewBinding;
import app.databinding.ForgotPasswordBindingImpl;
import app.databinding.LoginWithEmailBindingImpl;
import app.databinding.OriginalsBinding;
import app.databinding.OtpVerificationBindingImpl;
import app.databinding.PasswordVerificationBinding2;
import app.databinding.ProgressDefaultViewBindingImpl;
import app.databinding.ProgressBarBindingImpl;
import app.databinding.ProgressLayoutBindingImpl;
import app.databinding.RecyclerViewBindingImpl;
import app.databinding.RegisterFragmentBinding;
import app.databinding.SeeAllCategoryBindingImpl;
import app.databinding.StoryBinding;
import app.databinding.SwipeFeedBindingImpl;
import app.databinding.VideoListBinding;
import app.databinding.VideoListBindingImpl2;
import app.databinding.VideoListBindingImpl;
import app.databinding.WebViewBindingImpl;
import app.databinding.WelcomeScreenBinding;
import databinding.ContentVideoBindingImpl;

/**
 * The app's layout mapper, in the form the data binding compiler generates: it makes the binding
 * class of a data binding layout from the tag that the layout processor put on the layout's root
 * ("layout/NAME_0").
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local numbers run from 1 to 26 without gaps. 0 stays free because SparseIntArray.get
     * returns 0 for an id it lacks, and getDataBinder reads 0 as a layout that is not listed here.
     */
    private static final int LAYOUT_INCLUDEEMPTY = 1;
    private static final int LAYOUT_INCLUDEPROGRESSBAR = 2;
    private static final int LAYOUT_WEBVIEW = 3;
    /**
     * The numbers need not follow the order of the switch cases; WELCOMESCREEN is 4, but its case
     * comes after FRAGMENTVIDEOS.
     */
    private static final int LAYOUT_WELCOMESCREEN = 4;
    private static final int LAYOUT_FRAGMENTFEED = 5;
    private static final int LAYOUT_ERRORDEFAULTVIEW = 6;
    private static final int LAYOUT_PROGRESSDEFAULTVIEW = 7;
    private static final int LAYOUT_FRAGMENTVIDEOS = 8;
    private static final int LAYOUT_CONTENTVIDEO = 9;
    private static final int LAYOUT_FRAGMENTAUTHORCONTENTS = 10;
    private static final int LAYOUT_FRAGMENTAUTHORDETAIL = 11;
    private static final int LAYOUT_FRAGMENTBOOKMARKSTORYLIST = 12;
    private static final int LAYOUT_FRAGMENTBROWSESEEALL = 13;
    private static final int LAYOUT_FRAGMENTCATEGORYDETAIL = 14;
    private static final int LAYOUT_FRAGMENTCONTENTDETAILPAGE = 15;
    private static final int LAYOUT_FRAGMENTCONTENTDETAILPAGER = 16;
    private static final int LAYOUT_FRAGMENTEXPLORESTORY = 17;
    private static final int LAYOUT_FRAGMENTEXPLOREVIDEO = 18;
    private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 19;
    private static final int LAYOUT_FRAGMENTLATESTVIDEOS = 20;
    private static final int LAYOUT_FRAGMENTLOGINWITHEMAIL = 21;
    private static final int LAYOUT_FRAGMENTOTPVERIFICATION = 22;
    private static final int LAYOUT_FRAGMENTPASSWORDVERIFICATION = 23;
    private static final int LAYOUT_FRAGMENTSEEALLCATEGORY = 24;
    private static final int LAYOUT_FRAGMENTSIGNUP = 25;
    /**
     * A new layout needs four things: a number here, an entry in both lookup tables and a case in
     * the switch. Missing any one makes its binding come back null or its tag unknown.
     */
    private static final int LAYOUT_PROGRESSLAYOUT = 26;

    /**
     * Sized for 26 entries, one per constant, so the static block fills it without the array
     * growing.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

    static {
        // The keys are the app's R.layout ids and the values are the local numbers; the static
        // block runs once, when the class loads.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_empty, LAYOUT_INCLUDEEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_progress_bar, LAYOUT_INCLUDEPROGRESSBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view, LAYOUT_WEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_screen, LAYOUT_WELCOMESCREEN);
        // fragment_feed maps to 5, so its view is later checked against the tag
        // layout/fragment_feed_0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed, LAYOUT_FRAGMENTFEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error_default_view, LAYOUT_ERRORDEFAULTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_progress_default_view, LAYOUT_PROGRESSDEFAULTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videos, LAYOUT_FRAGMENTVIDEOS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_video, LAYOUT_CONTENTVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_author_contents, LAYOUT_FRAGMENTAUTHORCONTENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_author_detail, LAYOUT_FRAGMENTAUTHORDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookmark_story_list, LAYOUT_FRAGMENTBOOKMARKSTORYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browse_see_all, LAYOUT_FRAGMENTBROWSESEEALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_detail, LAYOUT_FRAGMENTCATEGORYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content_detail_page, LAYOUT_FRAGMENTCONTENTDETAILPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content_detail_pager, LAYOUT_FRAGMENTCONTENTDETAILPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore_story, LAYOUT_FRAGMENTEXPLORESTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore_video, LAYOUT_FRAGMENTEXPLOREVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_latest_videos, LAYOUT_FRAGMENTLATESTVIDEOS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_with_email, LAYOUT_FRAGMENTLOGINWITHEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp_verification, LAYOUT_FRAGMENTOTPVERIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_verification, LAYOUT_FRAGMENTPASSWORDVERIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_see_all_category, LAYOUT_FRAGMENTSEEALLCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUP);
        // progress_layout takes the last number, 26, which matches the array's capacity.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_layout, LAYOUT_PROGRESSLAYOUT);
    }

    /**
     * Returns a binding only when the id is known and the view's tag names that same layout; a
     * known id with a bad or missing tag throws, and an unknown id gives null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id from another module, or from a layout without data binding, is absent here; it
        // gives 0 and skips straight to the final null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Without a tag, the view cannot be matched to a layout, so it fails at once instead
            // of being bound blindly.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with one literal. A mismatch throws
            // IllegalArgumentException naming the layout and the tag received, for example a
            // fragment_feed id whose view carries layout/web_view_0.
            switch (localizedLayoutId) {
                case LAYOUT_INCLUDEEMPTY: {
                    if ("layout/include_empty_0".equals(tag)) {
                        // include_empty yields ErrorStateBinding; the class names do not always
                        // echo the layout names, so this switch is where each pairing is fixed.
                        return new ErrorStateBinding(component, view);
                    }
                    // Throwing rather than returning null keeps a view tagged for another layout
                    // from getting a binding built for this one.
                    throw new IllegalArgumentException("The tag for include_empty is invalid. Received: " + tag);
                }
                case LAYOUT_INCLUDEPROGRESSBAR: {
                    if ("layout/include_progress_bar_0".equals(tag)) {
                        // The progress bar include gets ProgressBarBindingImpl, a separate class
                        // from the ProgressLayoutBindingImpl built for progress_layout further
                        // down.
                        return new ProgressBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_progress_bar is invalid. Received: " + tag);
                }
                case LAYOUT_WEBVIEW: {
                    if ("layout/web_view_0".equals(tag)) {
                        return new WebViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for web_view is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTFEED: {
                    if ("layout/fragment_feed_0".equals(tag)) {
                        // fragment_feed binds through SwipeFeedBindingImpl, and that class is what
                        // the caller gets back for this layout.
                        return new SwipeFeedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
                }
                case LAYOUT_ERRORDEFAULTVIEW: {
                    if ("layout/layout_error_default_view_0".equals(tag)) {
                        // The default error view builds ErrorViewBinding, which is distinct from
                        // the ErrorStateBinding used by include_empty.
                        return new ErrorViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_error_default_view is invalid. Received: " + tag);
                }
                case LAYOUT_PROGRESSDEFAULTVIEW: {
                    if ("layout/layout_progress_default_view_0".equals(tag)) {
                        return new ProgressDefaultViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_progress_default_view is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTVIDEOS: {
                    if ("layout/fragment_videos_0".equals(tag)) {
                        // fragment_videos builds VideoListBinding; the explore video and latest
                        // videos layouts below each build a different video list class.
                        return new VideoListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_videos is invalid. Received: " + tag);
                }
                // This case sits after the fragment_videos case although its number is 4; the
                // order of cases has no effect on matching.
                case LAYOUT_WELCOMESCREEN: {
                    if ("layout/welcome_screen_0".equals(tag)) {
                        return new WelcomeScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for welcome_screen is invalid. Received: " + tag);
                }
                case LAYOUT_CONTENTVIDEO: {
                    if ("layout/content_video_0".equals(tag)) {
                        // content_video's binding class comes from the databinding package rather
                        // than app.databinding, as the imports show.
                        return new ContentVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for content_video is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTAUTHORCONTENTS: {
                    if ("layout/fragment_author_contents_0".equals(tag)) {
                        // Each returned binding is constructed around the given view, so that view
                        // is expected to be the root inflated from this very layout.
                        return new RecyclerViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_author_contents is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTAUTHORDETAIL: {
                    if ("layout/fragment_author_detail_0".equals(tag)) {
                        return new AuthorDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_author_detail is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTBOOKMARKSTORYLIST: {
                    if ("layout/fragment_bookmark_story_list_0".equals(tag)) {
                        // The bookmark list and, below, the explore story screen both build
                        // StoryBinding, so one binding class serves two layouts with separate ids
                        // and tags.
                        return new StoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bookmark_story_list is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTBROWSESEEALL: {
                    if ("layout/fragment_browse_see_all_0".equals(tag)) {
                        return new OriginalsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_browse_see_all is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCATEGORYDETAIL: {
                    if ("layout/fragment_category_detail_0".equals(tag)) {
                        return new CategoryDataBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_category_detail is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCONTENTDETAILPAGE: {
                    if ("layout/fragment_content_detail_page_0".equals(tag)) {
                        return new ContentDetailPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_content_detail_page is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCONTENTDETAILPAGER: {
                    if ("layout/fragment_content_detail_pager_0".equals(tag)) {
                        // The pager layout and the page layout have separate cases and separate
                        // classes: ContentPagerBindingImpl here and ContentDetailPageBindingImpl
                        // above.
                        return new ContentPagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_content_detail_pager is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTEXPLORESTORY: {
                    if ("layout/fragment_explore_story_0".equals(tag)) {
                        // This is the same StoryBinding as in the bookmark case, but the tag check
                        // still demands the explore story tag, so neither layout can stand in for
                        // the other.
                        return new StoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_explore_story is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTEXPLOREVIDEO: {
                    if ("layout/fragment_explore_video_0".equals(tag)) {
                        // The explore video screen builds VideoListBindingImpl, while
                        // fragment_latest_videos below builds VideoListBindingImpl2.
                        return new VideoListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_explore_video is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTFORGOTPASSWORD: {
                    if ("layout/fragment_forgot_password_0".equals(tag)) {
                        // From here on, the forgot password, email login, OTP verification,
                        // password verification and sign-up layouts each get their own binding
                        // class.
                        return new ForgotPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTLATESTVIDEOS: {
                    if ("layout/fragment_latest_videos_0".equals(tag)) {
                        return new VideoListBindingImpl2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_latest_videos is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTLOGINWITHEMAIL: {
                    if ("layout/fragment_login_with_email_0".equals(tag)) {
                        return new LoginWithEmailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_with_email is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTOTPVERIFICATION: {
                    if ("layout/fragment_otp_verification_0".equals(tag)) {
                        return new OtpVerificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_otp_verification is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPASSWORDVERIFICATION: {
                    if ("layout/fragment_password_verification_0".equals(tag)) {
                        return new PasswordVerificationBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_password_verification is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSEEALLCATEGORY: {
                    if ("layout/fragment_see_all_category_0".equals(tag)) {
                        return new SeeAllCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_see_all_category is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSIGNUP: {
                    if ("layout/fragment_signup_0".equals(tag)) {
                        return new RegisterFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
                }
                case LAYOUT_PROGRESSLAYOUT: {
                    if ("layout/progress_layout_0".equals(tag)) {
                        // This is the last case. If a number from the lookup ever had no case,
                        // control would leave the switch and reach the null below.
                        return new ProgressLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for progress_layout is invalid. Received: " + tag);
                }
            }
        }
        // Null means the id is not one of these 26 layouts.
        return null;
    }

    /**
     * This form always returns null, whatever the id, so a bind of several root views finds no
     * binding in this mapper.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No data binding layout of the app has a <merge> root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the id that stands for no layout.
        if (tag == null) {
            return 0;
        }
        // Looks the tag up in the static map; for example, layout/web_view_0 gives
        // R.layout.web_view. An unknown tag finds null, which becomes 0, so the value is unboxed
        // only when it was found.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The bindings call their setters directly; there is no table of BR names.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list on each call, holding only the data binding library's base adapters
        // mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * The tag-to-id map lives in a nested class, so the JVM builds it only when getLayoutId first
     * touches it, not when the outer class loads.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Filled once in the static block and afterwards only read, by getLayoutId.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

        static {
            // The keys are the same tag strings that the switch in getDataBinder compares against,
            // so the two must be kept in step.
            sKeys.put("layout/include_empty_0", R.layout.include_empty);
            sKeys.put("layout/include_progress_bar_0", R.layout.include_progress_bar);
            sKeys.put("layout/web_view_0", R.layout.web_view);
            sKeys.put("layout/welcome_screen_0", R.layout.welcome_screen);
            sKeys.put("layout/fragment_feed_0", R.layout.fragment_feed);
            sKeys.put("layout/layout_error_default_view_0", R.layout.layout_error_default_view);
            sKeys.put("layout/layout_progress_default_view_0", R.layout.layout_progress_default_view);
            sKeys.put("layout/fragment_videos_0", R.layout.fragment_videos);
            sKeys.put("layout/content_video_0", R.layout.content_video);
            sKeys.put("layout/fragment_author_contents_0", R.layout.fragment_author_contents);
            sKeys.put("layout/fragment_author_detail_0", R.layout.fragment_author_detail);
            sKeys.put("layout/fragment_bookmark_story_list_0", R.layout.fragment_bookmark_story_list);
            sKeys.put("layout/fragment_browse_see_all_0", R.layout.fragment_browse_see_all);
            sKeys.put("layout/fragment_category_detail_0", R.layout.fragment_category_detail);
            sKeys.put("layout/fragment_content_detail_page_0", R.layout.fragment_content_detail_page);
            sKeys.put("layout/fragment_content_detail_pager_0", R.layout.fragment_content_detail_pager);
            sKeys.put("layout/fragment_explore_story_0", R.layout.fragment_explore_story);
            sKeys.put("layout/fragment_explore_video_0", R.layout.fragment_explore_video);
            sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
            sKeys.put("layout/fragment_latest_videos_0", R.layout.fragment_latest_videos);
            sKeys.put("layout/fragment_login_with_email_0", R.layout.fragment_login_with_email);
            sKeys.put("layout/fragment_otp_verification_0", R.layout.fragment_otp_verification);
            sKeys.put("layout/fragment_password_verification_0", R.layout.fragment_password_verification);
            sKeys.put("layout/fragment_see_all_category_0", R.layout.fragment_see_all_category);
            sKeys.put("layout/fragment_signup_0", R.layout.fragment_signup);
            // That makes twenty-six entries, one per local number; each tag maps back to the id
            // that INTERNAL_LAYOUT_ID_LOOKUP maps forward.
            sKeys.put("layout/progress_layout_0", R.layout.progress_layout);
        }
    }
}
