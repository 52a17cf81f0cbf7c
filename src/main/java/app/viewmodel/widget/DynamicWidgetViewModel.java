/*
 * Builds a feed of dynamic widgets: each widget record becomes a row in widgetItems, usually a
 * loading placeholder followed by a coroutine that fills in that widget's content. loadWidget
 * branches on the record's type string. Most branches pick a position, append a placeholder when
 * index is -1, report the new last index through onItemsUpdated, and then launch a loader for that
 * type in the view model's scope. The two successWidget overloads decide whether a fresh
 * placeholder is appended or a row at a known position is reused, and nextLoadIndex hands out
 * rising positions shared by all widget types.
 */
package app.viewmodel.widget;

import androidx.lifecycle.ViewModelKt;

import app.localstore.KeywordPrefStore2;
import app.util.ui.CommonUtilsKt;

import indiatimes.android.model.pojo.local.adapterHelper.CommonImageUrlTitleSubTitleBtnText;
import indiatimes.android.model.pojo.local.adapterHelper.ListItemLoadingStateKeep;
import indiatimes.android.model.pojo.network.ContentDynamicWidgetRecord;
import indiatimes.android.viewModel.bookmark.BookmarkViewModel;

import java.util.ArrayList;

import util.ListUtils;
import kotlin.collections.CollectionsKt;
import adapter.ItemRangeChange;
import adapter.ListItem;
import section.SectionType;
import network.ApiHolder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * Passes the preference store and API holder straight to BookmarkViewModel; the four on… methods
 * are empty in this class, so overriding them is how a subclass reacts to list changes.
 */
public class DynamicWidgetViewModel extends BookmarkViewModel {

    public final String logTag = "BaseWidgetDynamicWidgetParseParseViewModel";

    /**
     * Chooses the placeholder row type: WIDGET_LOADING_SHIMMER while true, WIDGET_LOADING when
     * false. It is read each time a placeholder is created, so changing it affects only later
     * placeholders.
     */
    public boolean showShimmer = true;

    /**
     * Counter behind nextLoadIndex; it only grows, so each widget that draws a position gets a
     * distinct one. Banners add rows without drawing one, so a position need not match a row's
     * index in widgetItems.
     */
    public int loadIndex = 0;

    /**
     * Rows of the widget feed, placeholders included; loadWidget and loadCategoryWidget only ever
     * append to its end.
     */
    public ArrayList<ListItem> widgetItems;

    /** The same list under the name the story page and its loaders read it by. */
    public final ArrayList<ListItem> items;

    public DynamicWidgetViewModel(KeywordPrefStore2 prefHelper, ApiHolder apiClient) {
        super(prefHelper, apiClient);
        widgetItems = new ArrayList<>();
        // Both fields now refer to one list object; assigning a new list to widgetItems later
        // would leave items pointing at the old one.
        items = widgetItems;
    }

    public void onItemRemoved(int position) {

    }

    /**
     * Called after each placeholder append with the index of the new last row; it does nothing in
     * this class.
     */
    public void onItemsUpdated(int position) {
    }

    public void onPageLoaded(int pageIndex) {
    }

    public void onWidgetClicked(ItemRangeChange listItem) {
    }

    /**
     * Pre-increments before returning: starting from 0, the first call returns 1 and the next
     * returns 2, so 0 is never handed out by this method.
     */
    public final int nextLoadIndex(){
        return ++loadIndex;
    }

    /**
     * isMainMenu is passed through to the fetch and is the only difference between the
     * content-mainmenu and content-categories-to-follow types. An index of 0 or more is reused as
     * the position with no new row; -1 draws the next position and appends a placeholder tagged
     * with the top-categories header section.
     */
    public final void loadCategoryWidget(boolean isMainMenu, int index) {
        int position;
        // An index below -1, such as -2, draws a fresh position here but fails the == -1 test
        // below, so the fetch is launched with no placeholder appended.
        if(index>-1){
            position = index;
        }
        else {
            position = nextLoadIndex();
        }
        if (index == -1) {
            ListUtils.addTo(
                    new ListItem(
                            showShimmer ? SectionType.WIDGET_LOADING_SHIMMER : SectionType.WIDGET_LOADING,
                            new ListItemLoadingStateKeep(SectionType.HOME_PAGE_TOP_CATEGORIES_HEADER, position)),
                    widgetItems);
            // getLastIndex is size minus one, which is the placeholder just appended; with one row
            // in the list it reports 0.
            onItemsUpdated(CollectionsKt.getLastIndex(widgetItems));
        }
        // EmptyCoroutineContext adds nothing, so the fetch runs on viewModelScope's own dispatcher
        // and is cancelled when the view model is cleared. It is launched after the placeholder is
        // already in the list.
        BuildersKt.launch( ViewModelKt.getViewModelScope(DynamicWidgetViewModel.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ContentCategoriesToFollowFetch(isMainMenu, this, position).invoke(continuation));
    }

    /** Loads a widget into a new placeholder at the end of the list. */
    public final void successWidget(ContentDynamicWidgetRecord record) {
        // Mask 4|8|16 = 28 sets all three bits, so index, chapter and subChapter all become -1: a
        // new placeholder is appended and the loaders get chapter -1.
        loadWidget(this, record, -1, -1, 4 | 8 | 16);
    }

    /** Loads a widget into the placeholder already at the given position. */
    public final void successWidget(ContentDynamicWidgetRecord record, int index, int chapter) {
        // Mask 16 defaults only subChapter to -1; index and chapter pass through, so an index of 0
        // or more loads into the existing row at that position without appending.
        loadWidget(this, record, index, chapter, 16);
    }

    // defaultsMask marks which of index, chapter and subChapter fall back to their default values
    public static void loadWidget(DynamicWidgetViewModel dynamicWidgetViewModel, ContentDynamicWidgetRecord record, int index, int chapter, int defaultsMask) {
        // Bit 4 forces index to -1 and bit 8 forces chapter to -1, whatever was passed; clear bits
        // keep the arguments. Example: loadWidget(vm, r, 5, 7, 8) keeps index 5 and sets chapter
        // to -1.
        if ((defaultsMask & 4) != 0) {
            index = -1;
        }
        if ((defaultsMask & 8) != 0) {
            chapter = -1;
        }
        // Unlike the other two, a clear bit 16 yields 0 rather than an argument: mask 16 gives -1
        // and mask 0 gives 0. Only the todays-top-category-articles branch reads it.
        int subChapter = (defaultsMask & 16) != 0 ? -1 : 0;
        // The loaders started below take the chapter after the defaults are applied.
        final int chapterId = chapter;
        // Each branch picks WIDGET_LOADING when showShimmer is false and the shimmer type
        // otherwise.
        SectionType loadingShimmer = SectionType.WIDGET_LOADING_SHIMMER;
        SectionType loading = SectionType.WIDGET_LOADING;

        String type = record.getType();

        // Every branch that has a loader follows the same steps. An index of 0 or more is kept as
        // the position and its row is left as is. -1 draws the next position, appends a
        // placeholder holding this branch's section type and that position, and reports its index
        // through onItemsUpdated. The loader is launched last, so the placeholder is already in
        // widgetItems when the loader is scheduled.
        if("experts-to-follow".equals(type)) {
            int position;
            if(index>-1) {
                position = index;
            }
            else {
                position = dynamicWidgetViewModel.nextLoadIndex();
            }
            // The test is for -1 exactly, so in this and every later branch an index below -1
            // draws a new position but appends no placeholder.
            if(index==-1) {
                ListUtils.addTo(
                        new ListItem(!dynamicWidgetViewModel.showShimmer ? loading : loadingShimmer,
                                new ListItemLoadingStateKeep(SectionType.HOME_PAGE_EXPERT_TO_FOLLOW, position)),
                        dynamicWidgetViewModel.widgetItems);
                dynamicWidgetViewModel.onItemsUpdated(CollectionsKt.getLastIndex(dynamicWidgetViewModel.widgetItems));
            }
            // The expert loader receives only the view model and the position; no chapter is
            // passed.
            BuildersKt.launch(ViewModelKt.getViewModelScope(dynamicWidgetViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new ExpertToFollowLoadJob(dynamicWidgetViewModel, position).run(continuation));
        }
        else if("content-categories-to-follow".equals(type)) {
            // Delegates to loadCategoryWidget with isMainMenu false and passes the index on; the
            // chapter is not used for this type.
            dynamicWidgetViewModel.loadCategoryWidget(false, index);
        }
        else if("content-categories-section".equals(type)) {
            int position;
            if(index>-1) {
                position = index;
            }
            else {
                position = dynamicWidgetViewModel.nextLoadIndex();
            }
            if(index==-1) {
                ListUtils.addTo(
                        new ListItem(!dynamicWidgetViewModel.showShimmer ? loading : loadingShimmer,
                                new ListItemLoadingStateKeep(SectionType.CONTENT_SUB_CATEGORIES, position)),
                        dynamicWidgetViewModel.widgetItems);
                dynamicWidgetViewModel.onItemsUpdated(CollectionsKt.getLastIndex(dynamicWidgetViewModel.widgetItems));
            }

            // The defaulted chapter reaches the coroutine through chapterId, ahead of the
            // position, so a call from successWidget(record) sends -1.
            BuildersKt.launch(ViewModelKt.getViewModelScope(dynamicWidgetViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new SubCategoriesCoroutine(chapterId, position, null, dynamicWidgetViewModel)
                            .run(continuation));
        }
        else if("content-categories-tags-section".equals(type)) {
            int position;
            if(index>-1) {
                position = index;
            }
            else {
                position = dynamicWidgetViewModel.nextLoadIndex();
            }
            if(index==-1) {
                ListUtils.addTo(
                        new ListItem(!dynamicWidgetViewModel.showShimmer ? loading : loadingShimmer,
                                new ListItemLoadingStateKeep(SectionType.CONTENT_SUB_CATEGORIES_TAGS, position)),
                        dynamicWidgetViewModel.widgetItems);
                dynamicWidgetViewModel.onItemsUpdated(CollectionsKt.getLastIndex(dynamicWidgetViewModel.widgetItems));
            }

            // Receives the same chapter and position as the section branch, in the order view
            // model, chapter, position.
            BuildersKt.launch(ViewModelKt.getViewModelScope(dynamicWidgetViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new SubCategoriesTagFetch(dynamicWidgetViewModel, chapterId,
                            position).invoke(continuation));
        }
        else if("todays-top-articles".equals(type)) {
            int position;
            if(index>-1) {
                position = index;
            }
            else {
                position = dynamicWidgetViewModel.nextLoadIndex();
            }
            if(index==-1) {
                ListUtils.addTo(
                        new ListItem(!dynamicWidgetViewModel.showShimmer ? loading : loadingShimmer,
                                new ListItemLoadingStateKeep(SectionType.HOME_PAGE_TOP_10_ARTICLES, position)),
                        dynamicWidgetViewModel.widgetItems);
                dynamicWidgetViewModel.onItemsUpdated(CollectionsKt.getLastIndex(dynamicWidgetViewModel.widgetItems));
            }

            // The top-articles loader takes no chapter; its first argument is null.
            BuildersKt.launch(ViewModelKt.getViewModelScope(dynamicWidgetViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new Top10ArticlesLoader(null, dynamicWidgetViewModel,
                            position).load(continuation));
        }
        else if("todays-top-category-articles".equals(type)) {
            // This is the only branch that reads subChapter. It passes chapter directly rather
            // than chapterId, which holds the same value, and it launches nothing itself.
            int position;
            if(index>-1) {
                position = index;
            }
            else {
                position = dynamicWidgetViewModel.nextLoadIndex();
            }
            if(index==-1) {
                ListUtils.addTo(
                        new ListItem(!dynamicWidgetViewModel.showShimmer ? loading : loadingShimmer,
                                new ListItemLoadingStateKeep(SectionType.CONTENT_FEATURED_IN_FASHION, position)),
                        dynamicWidgetViewModel.widgetItems);
                dynamicWidgetViewModel.onItemsUpdated(CollectionsKt.getLastIndex(dynamicWidgetViewModel.widgetItems));
            }

            // The loader launches itself in the view model's scope.
            TodayTopCategoryLoaderKt.todayTopCategoryArticles(dynamicWidgetViewModel,
                            subChapter, chapter, null, null, position);
        }
        else if("latest-articles".equals(type)) {
            int position;
            if(index>-1) {
                position = index;
            }
            else {
                position = dynamicWidgetViewModel.nextLoadIndex();
            }

            if(index==-1) {
                ListUtils.addTo(
                        new ListItem(!dynamicWidgetViewModel.showShimmer ? loading : loadingShimmer,
                                new ListItemLoadingStateKeep(SectionType.CONTENT_LATEST_STORIES_FULL_IMAGE, position)),
                        dynamicWidgetViewModel.widgetItems);
                dynamicWidgetViewModel.onItemsUpdated(CollectionsKt.getLastIndex(dynamicWidgetViewModel.widgetItems));
            }

            // Like the category section branches, this one passes chapterId; the argument after
            // the position is null.
            BuildersKt.launch(ViewModelKt.getViewModelScope(dynamicWidgetViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new LatestStoryListJob(dynamicWidgetViewModel, chapterId,
                            position, null).run(continuation));
        }
        else if("latest-videos".equals(type)) {
            // Only the launched loader moves to Dispatchers.Default; the placeholder append before
            // it stays on the calling thread.
            int position;
            if(index>-1) {
                position = index;
            }
            else {
                position = dynamicWidgetViewModel.nextLoadIndex();
            }
            if(index==-1) {
                ListUtils.addTo(
                        new ListItem(!dynamicWidgetViewModel.showShimmer ? loading : loadingShimmer,
                                new ListItemLoadingStateKeep(SectionType.CONTENT_LATEST_VIDEOS, position)),
                        dynamicWidgetViewModel.widgetItems);
                dynamicWidgetViewModel.onItemsUpdated(CollectionsKt.getLastIndex(dynamicWidgetViewModel.widgetItems));
            }

            // This is the only loader run on the background dispatcher.
            BuildersKt.launch(ViewModelKt.getViewModelScope(dynamicWidgetViewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> new LatestVideosLoader(dynamicWidgetViewModel,
                            position).load(null, continuation));
        }
        else if("trending-articles-horizontal-scroll".equals(type)) {
            int position;
            if(index>-1) {
                position = index;
            }
            else {
                position = dynamicWidgetViewModel.nextLoadIndex();
            }
            if(index==-1) {

                ListUtils.addTo(
                        new ListItem(!dynamicWidgetViewModel.showShimmer ? loading : loadingShimmer,
                                new ListItemLoadingStateKeep(SectionType.CONTENT_TRENDING_STORIES, position)),
                        dynamicWidgetViewModel.widgetItems);
                dynamicWidgetViewModel.onItemsUpdated(CollectionsKt.getLastIndex(dynamicWidgetViewModel.widgetItems));
            }

            // Like the latest-videos loader, the trending loader's load takes a null first
            // argument along with the continuation.
            BuildersKt.launch(ViewModelKt.getViewModelScope(dynamicWidgetViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new TrendingStoriesLoader(dynamicWidgetViewModel,
                            position).load(null, continuation));
        }
        else if("digital-covers".equals(type)) {
            int position;
            if(index>-1) {
                position = index;
            }
            else {
                position = dynamicWidgetViewModel.nextLoadIndex();
            }
            if(index==-1) {
                ListUtils.addTo(
                        new ListItem(!dynamicWidgetViewModel.showShimmer ? loading : loadingShimmer,
                                new ListItemLoadingStateKeep(SectionType.DIGITAL_COVERS, position)),
                        dynamicWidgetViewModel.widgetItems);
                dynamicWidgetViewModel.onItemsUpdated(CollectionsKt.getLastIndex(dynamicWidgetViewModel.widgetItems));
            }

            // Digital covers, like featured stories, call a top-level suspend function directly
            // with the continuation instead of building a loader object.
            BuildersKt.launch(ViewModelKt.getViewModelScope(dynamicWidgetViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> LoadDigitalCoversCoroutineKt.LoadDigitalCoversCoroutine(dynamicWidgetViewModel,
                            position, continuation));
        }
        else if("popular-shows".equals(type)) {
            int position;
            if(index>-1) {
                position = index;
            }
            else {
                position = dynamicWidgetViewModel.nextLoadIndex();
            }
            if(index==-1) {
                ListUtils.addTo(
                        new ListItem(!dynamicWidgetViewModel.showShimmer ? loading : loadingShimmer,
                                new ListItemLoadingStateKeep(SectionType.VIDEO_POPULAR_SHOWS, position)),
                        dynamicWidgetViewModel.widgetItems);
                dynamicWidgetViewModel.onItemsUpdated(CollectionsKt.getLastIndex(dynamicWidgetViewModel.widgetItems));
            }

            // The popular-shows loader takes only the view model and the position.
            BuildersKt.launch(ViewModelKt.getViewModelScope(dynamicWidgetViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new PopularShowsLoader(dynamicWidgetViewModel,
                            position).load(continuation));
        }
        else if("content-mainmenu".equals(type)) {
            // Same path as the categories-to-follow type, but with isMainMenu true.
            dynamicWidgetViewModel.loadCategoryWidget(true, index);
        }
        else if("content-banner".equals(type)) {
            // Banners skip the position counter, the placeholder and any loader: a finished
            // CONTENT_BANNER row with a default image is appended at once, and onItemsUpdated is
            // not called for it.
            CommonImageUrlTitleSubTitleBtnText slideItem = new CommonImageUrlTitleSubTitleBtnText();
            // The width is the screen width minus 40dp converted to pixels, and the height below
            // is half of it, truncated by the int cast. Example: if dpToPx(40F) gives 120 on a
            // 1080-pixel screen, the width is 960 and the height 480; a width of 961 would also
            // give 480.
            int w = CommonUtilsKt.getScreenWidth()- CommonUtilsKt.dpToPx(40F);
            slideItem.setWidth(w);
            int h = (int)(slideItem.getWidth()*0.5F);
            slideItem.setHeight(h);
            slideItem.setDefaultImage();
            ListUtils.addTo(new ListItem(SectionType.CONTENT_BANNER,slideItem), dynamicWidgetViewModel.widgetItems);
        }
        else if("trending-stories".equals(type)) {
            int position;
            if(index>-1) {
                position = index;
            }
            else {
                position = dynamicWidgetViewModel.nextLoadIndex();
            }
            if(index==-1) {
                ListUtils.addTo(
                        new ListItem(!dynamicWidgetViewModel.showShimmer ? loading : loadingShimmer,
                                new ListItemLoadingStateKeep(SectionType.HOME_TRENDING_STORIES, position)),
                        dynamicWidgetViewModel.widgetItems);
                dynamicWidgetViewModel.onItemsUpdated(CollectionsKt.getLastIndex(dynamicWidgetViewModel.widgetItems));
            }

            // The row is tagged HOME_TRENDING_STORIES, which is separate from the
            // CONTENT_TRENDING_STORIES row used by the horizontal trending-articles type.
            BuildersKt.launch(ViewModelKt.getViewModelScope(dynamicWidgetViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new TrendingStoriesLoadJob(dynamicWidgetViewModel, position).run(continuation));
        }
        else if("trending-videos".equals(type)) {
            int position;
            if(index>-1) {
                position = index;
            }
            else {
                position = dynamicWidgetViewModel.nextLoadIndex();
            }
            if(index==-1) {
                ListUtils.addTo(
                        new ListItem(!dynamicWidgetViewModel.showShimmer ? loading : loadingShimmer,
                                new ListItemLoadingStateKeep(SectionType.HOME_TRENDING_VIDEOS, position)),
                        dynamicWidgetViewModel.widgetItems);
                dynamicWidgetViewModel.onItemsUpdated(CollectionsKt.getLastIndex(dynamicWidgetViewModel.widgetItems));
            }

            // Trending videos load through a job object built from the view model and the position
            // only.
            BuildersKt.launch(ViewModelKt.getViewModelScope(dynamicWidgetViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new TrendingVideoListJob(dynamicWidgetViewModel, position).run(continuation));
        }
        else if("featured-stories".equals(type)) {
            int position;
            if(index>-1) {
                position = index;
            }
            else {
                position = dynamicWidgetViewModel.nextLoadIndex();
            }
            if(index==-1) {
                ListUtils.addTo(
                        new ListItem(!dynamicWidgetViewModel.showShimmer ? loading : loadingShimmer,
                                new ListItemLoadingStateKeep(SectionType.HOME_FEATURED_STORIES, position)),
                        dynamicWidgetViewModel.widgetItems);
                dynamicWidgetViewModel.onItemsUpdated(CollectionsKt.getLastIndex(dynamicWidgetViewModel.widgetItems));
            }

            // As with digital covers, a top-level suspend function is called directly with the
            // view model, the position and the continuation.
            BuildersKt.launch(ViewModelKt.getViewModelScope(dynamicWidgetViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> LoadFeatureDataCoroutineKt.LoadFeatureDataCoroutine(dynamicWidgetViewModel, position, continuation));
        }
    }
}
