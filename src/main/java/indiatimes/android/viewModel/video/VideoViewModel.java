/*
 * ViewModel for a video page built from four sections: header, trending, latest and originals.
 * loadSections resets the per-section maps, appends one WIDGET_BLANK placeholder per section to
 * items, publishes the growing count through pageState and launches one coroutine per section in
 * viewModelScope. processSection turns one section's ContentDetail into ListItems, enriching each
 * record with category, thumbnail and video, then marks the section in errorHandler and switches
 * to the main dispatcher to run ErrorHandlingCoroutine or FetchSectionCoroutine. updateSection
 * likewise runs SectionLoadCoroutine on the main dispatcher.
 */
package indiatimes.android.viewModel.video;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

import app.util.ui.CommonUtilsKt;

import image.ImageUrlBuilder;

import androidx.lifecycle.ViewModelKt;

import adapter.ItemRangeChange;
import adapter.ListItem;

import app.localstore.KeywordPrefStore2;

import section.SectionType;


import app.video.detail.BrowseVideoListCoroutine;
import app.video.detail.ErrorHandlingCoroutine;
import app.video.detail.FetchSectionCoroutine;
import app.video.detail.LatestVideosCoroutineKt;
import app.video.detail.SectionLoadCoroutine;
import app.video.detail.TrendingVideosCoroutineKt;
import app.video.detail.VideoHeaderCoroutineKt;

import app.viewmodel.widget.ContentViewModel;

import com.ixvevel.indiatimes.R;

import indiatimes.android.model.pojo.local.adapterHelper.CommonTitleAndSubHeadWrapper;
import indiatimes.android.model.pojo.network.ContentCategory;
import indiatimes.android.model.pojo.network.ContentData;
import indiatimes.android.model.pojo.network.ContentDetail;
import indiatimes.android.model.pojo.network.ContentMedia;
import indiatimes.android.model.pojo.network.ContentVideoData;
import indiatimes.android.model.pojo.network.ContentVideoRecords;
import indiatimes.android.model.pojo.network.ContentVideo_Records;
import indiatimes.android.model.pojo.network.ContentVideos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import network.ApiHolder;

public final class VideoViewModel extends ContentViewModel {
    /**
     * Stored here because the super constructor takes only prefHelper.
     */
    public final ApiHolder apiClient;

    public final MutableLiveData<ItemRangeChange> pageState = new MutableLiveData<>();

    /**
     * loadSections calls this after each placeholder, so after refresh has cleared items the
     * counts passed are 1, 2, 3, then 4.
     */
    public final void updateHeader(int count) {
        pageState.setValue(new ItemRangeChange(count, -1, 1, -1, -1));
    }

    public final ArrayList items = new ArrayList<>();

    /**
     * Per-section flag: false until processSection handles that section's response, then true
     * whether or not the response succeeded.
     */
    public HashMap<SectionType, Boolean> errorHandler = new HashMap<>();
    public HashMap<SectionType, Boolean> errorStates = new HashMap<>();

    /**
     * Suspend-style function with the Continuation last, returning Unit or the suspension marker.
     * Records are enriched in place and collected; a null data or record list leaves records
     * empty, so nothing is appended, yet the section is still marked in errorHandler.
     */
    public static final Object processSection(VideoViewModel model, ArrayList list, ContentDetail detail, SectionType sectionType, Continuation continuation) {
        ArrayList<ContentVideoRecords> records = new ArrayList<>();
        ContentData data = detail.getData();
        if (data != null) {
            Iterable<ContentVideoRecords> recordList = data.getRecords();
            if (recordList != null) {
                for (ContentVideoRecords record : recordList) {
                    ContentCategory category = null;
                    // This is a linear search for each record. The first category with a matching
                    // id wins, and no match leaves the category null.
                    for (ContentCategory candidate : detail.getData().getCategories()) {
                        if (candidate.getId() == record.getCategoryId()) {
                            category = candidate;
                            break;
                        }
                    }
                    record.setCategory(category);
                    // There are three paths by enum ordinal. Ordinal 1 picks the media variant
                    // from the screen shape, and 11 builds show entries from the nested videoData.
                    // Any other ordinal uses the plain top-level media and video lookup.
                    int ordinal = sectionType.ordinal();
                    if (ordinal != 1) {
                        if (ordinal != 11) {
                            Iterable<ContentMedia> mediaList = detail.getData().getMedia();
                            String imageUrl = null;
                            if (mediaList != null) {
                                for (ContentMedia media : mediaList) {
                                    // Records without mediaIds never match, so their thumbnail
                                    // stays null.
                                    if (record.getMediaIds() != null && media.getId() == ImageUrlBuilder.getMediaId(true, record.getMediaIds())) {
                                        imageUrl = media.getUrl();
                                        break;
                                    }
                                }
                            }
                            record.setThumbnail(imageUrl);
                            HashMap<Integer, ContentVideos> videoMap = detail.getData().getVideos();
                            // Videos are keyed by record id; a missing map or key leaves both
                            // contentVideo and the manual name null.
                            ContentVideos videos = videoMap != null ? videoMap.get(record.getId()) : null;
                            record.setContentVideo(videos);
                            record.setVideoNameManual(videos != null ? videos.getTitle() : null);
                        } else {
                            // Show entries reuse the record's name as headline and take slug and
                            // thumbnail from the category matched above, so a record with no
                            // matching category gets null for both.
                            record.setHeadline1(record.getName());
                            ContentCategory showCategory = record.getCategory();
                            record.setSlug(showCategory != null ? showCategory.getName() : null);
                            showCategory = record.getCategory();
                            record.setThumbnail(showCategory != null ? showCategory.getMediaPath() : null);
                            ContentVideoData videoData = record.getVideoData();
                            if (videoData != null) {
                                Iterable<ContentVideo_Records> entries = videoData.getRecords();
                                if (entries != null) {
                                    // Each nested entry is enriched like a top-level record, but
                                    // against the record's videoData: media via getMediaId(false,
                                    // ...), category by id, and video by the entry's contentId.
                                    for (ContentVideo_Records entry : entries) {
                                        Iterable<ContentMedia> entryMedia = record.getVideoData().getMedia();
                                        String entryImageUrl = null;
                                        if (entryMedia != null) {
                                            for (ContentMedia media : entryMedia) {
                                                if (entry.getMediaIds() != null && media.getId() == ImageUrlBuilder.getMediaId(false, entry.getMediaIds())) {
                                                    entryImageUrl = media.getUrl();
                                                    break;
                                                }
                                            }
                                        }
                                        entry.setThumbnail(entryImageUrl);
                                        ContentCategory entryCategory = null;
                                        for (ContentCategory candidate : record.getVideoData().getCategories()) {
                                            if (candidate.getId() == entry.getCategoryId()) {
                                                entryCategory = candidate;
                                                break;
                                            }
                                        }
                                        entry.setCategory(entryCategory);
                                        HashMap<Integer, ContentVideos> entryVideos = record.getVideoData().getVideos();
                                        // As with the top-level lookup, a null nested video map
                                        // yields no video.
                                        entry.setVideoDetail(entryVideos != null ? entryVideos.get(entry.getContentId()) : null);
                                    }
                                }
                            }
                        }
                    } else {
                        Iterable<ContentMedia> mediaList = detail.getData().getMedia();
                        String imageUrl = null;
                        if (mediaList != null) {
                            for (ContentMedia media : mediaList) {
                                if (record.getMediaIds() != null) {
                                    int screenWidth = CommonUtilsKt.getScreenWidth();
                                    // Example: width 2400 and height 1080 give doubleHeight 2160,
                                    // so 2400 > 2160 selects getMediaId(false, ...); width 1080
                                    // and height 2400 give 4800, so the true variant is matched.
                                    int doubleHeight = CommonUtilsKt.getScreenHeight() * 2;
                                    int mediaId = media.getId();
                                    // The media variant depends on the screen proportions
                                    if (screenWidth > doubleHeight
                                            ? mediaId == ImageUrlBuilder.getMediaId(false, record.getMediaIds())
                                            : mediaId == ImageUrlBuilder.getMediaId(true, record.getMediaIds())) {
                                        imageUrl = media.getUrl();
                                        break;
                                    }
                                }
                            }
                        }
                        record.setThumbnail(imageUrl);
                        HashMap<Integer, ContentVideos> videoMap = detail.getData().getVideos();
                        ContentVideos videos = videoMap != null ? videoMap.get(record.getId()) : null;
                        record.setContentVideo(videos);
                        record.setVideoNameManual(videos != null ? videos.getTitle() : null);
                    }
                    // Every record is kept, even one left with a null thumbnail, category or
                    // video.
                    records.add(record);
                }
            }
        }
        if (!records.isEmpty()) {
            if (sectionType == SectionType.VIDEO_HEADER) {
                // The header shows a single item, so only the first record is wrapped.
                list.add(new ListItem(sectionType, CollectionsKt.getOrNull(records, 0)));
            } else {
                CommonTitleAndSubHeadWrapper wrapper = new CommonTitleAndSubHeadWrapper();
                wrapper.setAnyObject(records);
                // The title is chosen by ordinal: 2 gives latest_videos, 7 gives trending_small
                // and 11 gives browse_shows. Any other ordinal gets 0, which is not a valid
                // resource id.
                int ordinal = sectionType.ordinal();
                wrapper.setTitleResId(ordinal != 2
                        ? ordinal != 7 ? ordinal != 11 ? 0 : R.string.browse_shows : R.string.trending_small
                        : R.string.latest_videos);
                list.add(new ListItem(sectionType, wrapper));
            }
            if (sectionType == SectionType.ORIGINALS_LIST) {
                list.add(new ListItem(SectionType.STORY_FOOTER_VIEW, null));
            }
        }
        // Both branches first mark this section true; a section type not yet in the map is added
        // as a new key.
        if (detail.isSuccess()) {
            model.errorHandler.put(sectionType, Boolean.TRUE);
            boolean anyDone = false;
            // This scan includes the entry just set to true, so it always finds one, and
            // ErrorHandlingCoroutine runs on every successful response.
            for (Boolean done : model.errorHandler.values()) {
                if (done) {
                    anyDone = true;
                    break;
                }
            }
            if (anyDone) {
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // If withContext suspends, the COROUTINE_SUSPENDED marker is passed straight back,
                // following the Kotlin convention for a suspending function that has not finished.
                Object result = BuildersKt.withContext(Dispatchers.getMain(), new ErrorHandlingCoroutine(model, detail, null), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
        } else {
            model.errorHandler.put(sectionType, Boolean.TRUE);
            boolean allDone = true;
            // On failure, the follow-up waits until every tracked section has reported. Example:
            // after loadSections, header and trending failing leave latest and originals false, so
            // nothing runs. Once the fourth section reports, all four are true and
            // FetchSectionCoroutine runs.
            for (Boolean done : model.errorHandler.values()) {
                if (!done) {
                    allDone = false;
                    break;
                }
            }
            if (allDone) {
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                Object result = BuildersKt.withContext(Dispatchers.getMain(), new FetchSectionCoroutine(model, detail, null), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Applies a section's items on the dispatcher held in Dispatchers; returns Unit once
     * done, or the suspension marker.
     */
    public static final Object updateSection(SectionType sectionType, VideoViewModel model, List list, Continuation continuation) {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // A non-suspended result is replaced by Unit, so callers never see SectionLoadCoroutine's
        // value.
        Object result = BuildersKt.withContext(Dispatchers.getMain(), new SectionLoadCoroutine(sectionType, model, list, null), continuation);
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }

    @Override
    public final void refresh() {
        // Clearing items and publishing an empty ItemRangeChange before reloading makes the
        // placeholders count up from 1 again.
        items.clear();
        pageState.setValue(new ItemRangeChange());
        loadSections();
    }

    public final void loadSections() {
        this.empty.setValue(false);
        // Both maps are replaced rather than cleared, so each load starts with all four sections
        // unreported.
        this.errorHandler = MapsKt.hashMapOf(
                new Pair<>(SectionType.VIDEO_HEADER, false),
                new Pair<>(SectionType.TRENDING_HORIZONTAL_VIDEO, false),
                new Pair<>(SectionType.LATEST_VIDEO_GRID, false),
                new Pair<>(SectionType.ORIGINALS_LIST, false)
        );
        this.errorStates = MapsKt.hashMapOf(
                new Pair<>(SectionType.VIDEO_HEADER, true),
                new Pair<>(SectionType.TRENDING_HORIZONTAL_VIDEO, true),
                new Pair<>(SectionType.LATEST_VIDEO_GRID, true),
                new Pair<>(SectionType.ORIGINALS_LIST, true)
        );
        this.loading.setValue(true);
        // Placeholders are appended in a fixed order of header, trending, latest, originals, and
        // each is tagged with the section it stands in for.
        items.add(new ListItem(SectionType.WIDGET_BLANK, SectionType.VIDEO_HEADER));
        updateHeader(CollectionsKt.count(items));
        // Each section coroutine starts right after its placeholder. The four fetches run
        // concurrently, finish in no fixed order and are cancelled when the ViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> VideoHeaderCoroutineKt.videoHeaderCoroutine(this, continuation));
        this.loading.setValue(true);
        items.add(new ListItem(SectionType.WIDGET_BLANK, SectionType.TRENDING_HORIZONTAL_VIDEO));
        updateHeader(CollectionsKt.count(items));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> TrendingVideosCoroutineKt.trendingVideosCoroutine(this, continuation));
        this.loading.setValue(true);
        items.add(new ListItem(SectionType.WIDGET_BLANK, SectionType.LATEST_VIDEO_GRID));
        updateHeader(CollectionsKt.count(items));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LatestVideosCoroutineKt.latestVideosCoroutine(this, continuation));
        this.loading.setValue(true);
        items.add(new ListItem(SectionType.WIDGET_BLANK, SectionType.ORIGINALS_LIST));
        updateHeader(CollectionsKt.count(items));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new BrowseVideoListCoroutine(this).run(continuation));
    }

    public VideoViewModel(KeywordPrefStore2 prefHelper, ApiHolder apiClient) {
        super(prefHelper);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiClient, "apiClient");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prefHelper, "prefHelper");
        this.apiClient = apiClient;
    }
}
