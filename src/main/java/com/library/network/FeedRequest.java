/*
 * Single-method contract for a request that runs and writes its outcome into a FeedResponse.
 */
package com.library.network;

import com.library.helpers.FeedResponse;

public interface FeedRequest {
	 void execute(FeedResponse response);
}
