/*
 * Process-wide entry point that forwards GET, POST and cookie calls to one OkHttpAdapter created
 * on first use. Results come back only through the FeedResponse passed in, on the calling thread.
 */
package com.library.network;

import android.content.Context;
import android.util.Log;

import com.library.helpers.FeedParams;
import com.library.helpers.FeedResponse;

public class HttpManager {
	private static final String TAG = HttpManager.class.getSimpleName();
	private HttpAdapter mHttpAdapter;
	private static HttpManager sInstance;

	private HttpManager() {
	}

	/**
	 * Synchronized so concurrent first calls build a single instance; the context is used only by
	 * the first call and ignored afterwards.
	 */
	public static synchronized HttpManager getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new HttpManager();
			sInstance.mHttpAdapter = new OkHttpAdapter(context);
		}
		return sInstance;
	}

	public void clearCookies(boolean isCleared) {
		if (null == mHttpAdapter) {
			Log.d(TAG, "OkHttp: Can't Clear Cookies,OkHttpAdapter is null");
		} else {
			mHttpAdapter.clearCookies(isCleared);
		}
	}

	public void executeGetRequest(FeedParams.GetReqFeedParam reqParam, FeedResponse feedResponse) {
		Log.d(TAG, "OkHttp: executeGetRequest");
		mHttpAdapter.get(reqParam, feedResponse);
	}

	public void executePostRequest(FeedParams.PostReqFeedParam reqParam, FeedResponse feedResponse) {
		Log.d(TAG, "OkHttp: OkHttpManager executePostRequest");
		mHttpAdapter.post(reqParam, feedResponse);
	}

}
