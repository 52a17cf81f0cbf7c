/*
 * Order matters: ordinals are sent in extras and index routing tables, so reordering or inserting
 * constants changes what existing ordinals open.
 */
package detail;

/**
 * What a pushed, shared or deep-linked item opens; its ordinal travels in the
 * KEY_INTENT_DETAIL_TYPE extra and indexes the routing tables of HomeActivity and
 * BaseUrlDetailPageOpenFragment.
 */
public enum DetailType {
    browser,
    webview,
    contnetwebview,
    contentDetail,
    contentVideoDetail,
    home,
    videoList,
    gallery_page,
    section,
    sub_section,
    author_list,
    author_detail
}
