/*
 * Only the ordinals tell the constants apart: STORIES is 0 and VIDEOS is 1.
 */
package tabs;

/**
 * The tabs of the keyword results pager, in page order: stories, then videos.
 */
public enum ExploreTab {
    STORIES,
    VIDEOS
}
