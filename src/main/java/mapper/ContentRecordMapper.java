/*
 * Static holder whose id lists are each loaded lazily behind their own guard flag. Several public
 * names are aliases of the same three list objects, so a change made through any alias is seen
 * through all of them. Reads that go through the ensure or is methods load the list first.
 */
package mapper;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.localstore.KeywordPrefStore2;
import app.localstore.PrefKey;
import dagger.hilt.android.EntryPointAccessors;
import indiatimes.android.application.IndiaTimesApplication;
import indiatimes.android.model.pojo.network.ContentDynamicWidgetData;

/**
 * The app's in-memory state that outlives screens: the language, the home widget configuration
 * (static box 20) and the user's bookmarked content ids and followed author and category ids, each
 * loaded once from the preferences that hold them comma-joined.
 */
public final class ContentRecordMapper {
    public static final ContentRecordMapper INSTANCE = new ContentRecordMapper();

    public static String language;
    public static String localeForCurrentAppLaunch;
    public static ContentDynamicWidgetData dynamicWidgetData;
    public static boolean isStale;

    /** Bookmarked content ids; the bookmark button shows them as liked. */
    public static final List<Integer> records = new ArrayList<>();
    /**
     * This is the same list object as records, not a copy, so bookmarkedIds, likedIds and records
     * always hold identical contents.
     */
    public static final List<Integer> bookmarkedIds = records;
    public static final List<Integer> likedIds = records;
    /**
     * Set before load runs, so each list is read from its key at most once per process.
     */
    private static boolean bookmarksLoaded;

    /** Followed author ids. */
    public static final List<Integer> followerIds = new ArrayList<>();
    public static final List<Integer> recentRecords = followerIds;
    private static boolean authorsLoaded;

    /** Followed category ids. */
    public static final List<Integer> categoryIds = new ArrayList<>();
    public static final List<Integer> followedIds = categoryIds;
    public static final List<Integer> savedRecords = categoryIds;
    private static boolean categoriesLoaded;

    private static KeywordPrefStore2 prefs;

    /** The component's preferences, for code that has no injection. */
    public interface EntryPoint {
        KeywordPrefStore2 getPreferences();

        KeywordPrefStore2 getUserPreferences();
    }

    private ContentRecordMapper() {
    }

    /**
     * Fetched once through the Hilt entry point on first use and reused after that.
     */
    public static KeywordPrefStore2 getPrefs() {
        if (prefs == null) {
            prefs = EntryPointAccessors.fromApplication(IndiaTimesApplication.Companion.getAppAccessor(), EntryPoint.class).getPreferences();
        }
        return prefs;
    }

    public static List<Integer> getBookmarkIds() {
        if (!bookmarksLoaded) {
            bookmarksLoaded = true;
            load(records, PrefKey.BOOK_MARK_IDS);
        }
        return records;
    }

    /**
     * Returns the list as it is, without loading it; call ensureFollowerIds first to get the
     * stored ids.
     */
    public static List<Integer> getFollowerIds() {
        return followerIds;
    }

    public static void ensureFollowerIds() {
        if (!authorsLoaded) {
            authorsLoaded = true;
            load(followerIds, PrefKey.FOLLOWED_AUTHOR_IDS);
        }
    }

    /** The stored ids are about to be replaced: they are not read any more. */
    public static void resetFollowerIds() {
        // Marks the authors as loaded without reading them, so later ensureFollowerIds calls keep
        // the in-memory list.
        authorsLoaded = true;
    }

    public static boolean isFollowing(int authorId) {
        ensureFollowerIds();
        return followerIds.contains(authorId);
    }

    public static boolean mapIsFollowed(int authorId) {
        return isFollowing(authorId);
    }

    public static boolean map(int authorId) {
        return isFollowing(authorId);
    }

    public static boolean resolveFollowed(int authorId) {
        return isFollowing(authorId);
    }

    /**
     * Returns the followed-category list, the same object as categoryIds, without loading it.
     */
    public static List<Integer> getAuthorIds() {
        return categoryIds;
    }

    public static void ensureCategoryIds() {
        if (!categoriesLoaded) {
            categoriesLoaded = true;
            load(categoryIds, PrefKey.FOLLOWED_CATEGORIES_IDS);
        }
    }

    /**
     * Loads only the category ids; bookmarks and authors stay lazy.
     */
    public static void ensureLoaded() {
        ensureCategoryIds();
    }

    /** The stored ids are about to be replaced: they are not read any more. */
    public static void resetAuthorIds() {
        categoriesLoaded = true;
    }

    public static boolean isFollowed(int categoryId) {
        ensureCategoryIds();
        return categoryIds.contains(categoryId);
    }

    public static boolean isFollowedCategory(int categoryId) {
        return isFollowed(categoryId);
    }

    public static boolean isTopic(int categoryId) {
        return isFollowed(categoryId);
    }

    private static void load(List<Integer> ids, PrefKey key) {
        // The list is cleared first, so a load replaces its contents rather than appending to
        // them.
        ids.clear();
        // TextUtils.isEmpty is true for null as well as for an empty string, so either one leaves
        // the list empty.
        if (!TextUtils.isEmpty(key.value)) {
            for (String id : key.value.split(",")) {
                // Example: "12, 7,30" gives [12, 7, 30]. A piece that is not an integer throws
                // NumberFormatException.
                ids.add(Integer.valueOf(id.trim()));
            }
        }
    }
}
