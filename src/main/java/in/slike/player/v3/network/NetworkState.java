/*
 * Tells apart a page still loading, a page loaded with items, a page loaded empty, and two kinds
 * of failure: a general error and a network error.
 */
package in.slike.player.v3.network;

/**
 * The loading state of a paged list of media: the first page and each later page are reported
 * with one of these.
 */
public enum NetworkState {
    LOADING,
    LOADED,
    EMPTY,
    ERROR,
    NETWORK_ERROR
}
