/*
 * The only data this enum carries is the order of its constants. Adding, removing or moving a
 * constant anywhere but after SUB_CATEGORY shifts every later ordinal. Those adapters would then
 * build the wrong holder for rows with that number. Renaming a constant keeps its ordinal but
 * breaks code that names it.
 */
package section;

/**
 * The kind of a list row. A row's view type is its constant's ordinal, and the adapters and view
 * models test those numbers (InterestsAdapter 3-6, VideoShowsAdapter and VideoViewModel 1, 2, 7,
 * 11, RalroTorAdapter 8, 17, ExploreResultAdapter 9, 13, 17, ShowsAdapter 9, 12, ExploreAdapter 11,
 * 15, 16, VideoListAdapter 9, 13, 14, 52, 64, 65, FeedAdapter 21, 26-30, 51-53, WidgetAdapter
 * 25-31, WidgetAdapter2 0, 23, 24, 32-36, 56-62, ActionHolder 37-50, 63), so the order below is
 * fixed: the number after each constant is its ordinal. The UNNAMED_ constants keep places that no
 * code names (ActionHolder and WidgetAdapter2 still build holders for 49 and 59).
 */
public enum SectionType {
    /**
     * Ordinal 0 is also what a default int holds, so a view type left unset reads as this
     * constant.
     */
    WIDGET_LOADING_SHIMMER,          // 0
    VIDEO_HEADER,                    // 1
    LATEST_VIDEO_GRID,               // 2
    PERSONALIZE_HEADER,              // 3
    PERSONALIZE_LIST_ITEM,           // 4
    CATEGORY_LIST_ITEM,              // 5
    STORY_FOOTER_VIEW,               // 6
    TRENDING_HORIZONTAL_VIDEO,       // 7
    SHOW_DETAIL_HEADER,              // 8
    WIDGET_LOADER,                   // 9
    WIDGET_BLANK,                    // 10
    ORIGINALS_LIST,                  // 11
    ORIGINALS_ITEM,                  // 12
    FEED_STORY_VIEW,                 // 13
    FEED_STORY_VIEW_HEADER,          // 14
    TRENDING_KEYWORDS,               // 15
    EXPLORE_CATEGORY,                // 16
    VIDEO_ITEM_VIEW_TYPE_2,          // 17
    VIDEO_DETAIL_HEADER,             // 18
    HEADER_TEXT_ITEM,                // 19
    PRODUCT_LISTING_PAGE_LOADER,     // 20
    WIDGET_LOADING,                  // 21
    /**
     * Fills 22 so that CONTENT_TRENDING_STORIES stays at 23 and HOME_FEATURED_STORIES at 24, the
     * values WidgetAdapter2 tests.
     */
    UNNAMED_22,                      // 22
    CONTENT_TRENDING_STORIES,        // 23
    HOME_FEATURED_STORIES,           // 24
    HOME_PAGE_EXPERT_TO_FOLLOW,      // 25
    HOME_PAGE_TOP_CATEGORIES_HEADER, // 26
    HOME_PAGE_TOP_CATEGORIES,        // 27
    HOME_PAGE_TOP_CATEGORIES_LAST,   // 28
    HOME_PAGE_LATEST_ARTICLES_TITLE, // 29
    HOME_PAGE_LATEST_ARTICLES,       // 30
    CONTENT_MAIN_MENU,               // 31
    CONTENT_BANNER,                  // 32
    CONTENT_LATEST_VIDEOS,           // 33
    DIGITAL_COVERS,                  // 34
    DONT_MISS_CONTENT_WIDGET,        // 35
    READING_NOW_CONTENT_WIDGET,      // 36
    IMAGE,                           // 37
    MOVIEW_REVIEW,                   // 38
    TECH_REVIEW,                     // 39
    PHOTO_GALLERY_HORIZONTAL,        // 40
    PHOTO_GALLERY,                   // 41
    PERSIONLISE_QUIZ,                // 42
    HTML,                            // 43
    CONTENT_TOP_IMAGE_VIEW,          // 44
    CONTENT_HEADER,                  // 45
    EMDED,                           // 46
    TWITTER,                         // 47
    VIDEO,                           // 48
    /**
     * Fills 49 so that PERSIONLISE_QUIZ_ANSWER stays at 50, the end of ActionHolder's 37-50 run,
     * and everything after keeps its number.
     */
    UNNAMED_49,                      // 49
    PERSIONLISE_QUIZ_ANSWER,         // 50
    HOME_PAGE_TOP_10_ARTICLES,       // 51
    HOME_TRENDING_STORIES,           // 52
    HOME_TRENDING_VIDEOS,            // 53
    CONTENT_SUB_CATEGORIES,          // 54
    CONTENT_SUB_CATEGORIES_TAGS,     // 55
    CONTENT_FEATURED_IN_FASHION,     // 56
    CONTENT_LATEST_STORIES_FULL_IMAGE, // 57
    CONTENT_LATEST_STORIES_HEADER,   // 58
    /**
     * Fills 59 so that CONTENT_LATEST_STORIES stays at 60 inside WidgetAdapter2's 56-62 run.
     */
    UNNAMED_59,                      // 59
    CONTENT_LATEST_STORIES,          // 60
    CONTENT_LATEST_STORIES_LAST_ITEM, // 61
    VIDEO_POPULAR_SHOWS,             // 62
    /**
     * QUOTE's 63 is the one ActionHolder type outside its 37-50 run.
     */
    QUOTE,                           // 63
    PROGRESS_VIEW,                   // 64
    /**
     * The last constant: new kinds go after it so that every other ordinal stays the same, and its
     * ordinal, 65, equals values().length - 1.
     */
    SUB_CATEGORY                     // 65
}
