/*
 * Maps a feed response's status code to a fixed user-facing message, falling back to a generic
 * one.
 */
package com.library.helpers;

/** Turns a failed feed answer into the message shown to the user. */
public class ErrorHelper {

    public static String getErrorMsg(FeedResponse feedResponse) {
        if (feedResponse == null) {
            return "Something went wrong. Please try again.";
        }
        // The two network codes share one message. Any code not listed here gets the same generic
        // text as a null response.
        switch (feedResponse.getStatusCode()) {
            case FeedResponse.NEWORK_UNAVAILABLE:
            case FeedResponse.UNKNOWN_NETWORK_ERROR:
                return "No internet connection. Please try again.";
            case FeedResponse.SERVER_TIME_OUT:
                return "The server took too long to answer. Please try again.";
            case FeedResponse.PARSING_FALIED:
                return "The content could not be read. Please try again.";
            default:
                return "Something went wrong. Please try again.";
        }
    }
}
