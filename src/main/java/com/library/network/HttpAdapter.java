/*
 * Transport contract where GET and POST fill a supplied FeedResponse instead of returning a value,
 * plus a cookie hook.
 */
package com.library.network;

import com.library.helpers.FeedParams;
import com.library.helpers.FeedResponse;

public interface HttpAdapter {

	void clearCookies(boolean isCleared);

	void get(FeedParams.GetReqFeedParam reqParam, FeedResponse feedResponse);

	void post(FeedParams.PostReqFeedParam reqParam, FeedResponse feedResponse);
}
