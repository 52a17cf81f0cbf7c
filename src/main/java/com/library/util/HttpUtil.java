/*
 * Static helpers for HTTP work: MIME type names, a GET that parses the body as a JSONObject, a
 * status check on a FeedResponse and a connectivity test. getJSONfromURL builds GET params from
 * the URL, runs the request through HttpManager with a FeedResponse handler, then reads the
 * response string back from that handler.
 */
package com.library.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.library.helpers.FeedParams;
import com.library.helpers.FeedResponse;
import com.library.network.HttpManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpUtil {
	private HttpUtil() {
	}

	private static final String TAG = HttpUtil.class.getName();

	/**
	 * Each constant carries its header value and toString returns it, so a constant can be
	 * concatenated straight into a header.
	 */
	public enum MIMETYPE {
		PLAIN_TEXT(PLAIN_TEXT_TYPE), FORM_DATA_URLENCODED(
				FORM_DATA_URLENCODED_TYPE), JSON_UTF_8(JSON_UTF_8_TYPE);

		public final String mName;

		MIMETYPE(String name) {
			this.mName = name;
		}

		public String toString() {
			return mName;
		};

	}

	public static final String PLAIN_TEXT_TYPE = "text/plain";
	public static final String FORM_DATA_URLENCODED_TYPE = "application/x-www-form-urlencoded";
	public static final String JSON_UTF_8_TYPE = "application/json; charset=utf-8";
	public static final MIMETYPE DEFAULT_MIME_TYPE = MIMETYPE.FORM_DATA_URLENCODED;

	public static JSONObject getJSONfromURL(String url, Context ctx) {
		JSONObject jsonObject = null;
		FeedParams.GetParamBuilder builder = new FeedParams.GetParamBuilder(url);
		FeedParams.GetReqFeedParam params = (FeedParams.GetReqFeedParam) builder.build();
		FeedResponse responseHandler = new FeedResponse();
		try {
			HttpManager.getInstance(ctx).executeGetRequest(
					params, responseHandler);
			// The body is read from the handler after the request call returns, so the handler
			// must already hold the response here.
			String responseString = responseHandler.getResonseString();
			jsonObject = new JSONObject(responseString);

		} catch (JSONException e) {
			Log.e(TAG, "Error parsing data " + e.toString());
		} catch (Exception e) {
			Log.e(TAG, "Error in http connection " + e.toString());
		}
		// Null when the request or the parse fails; errors are only logged.
		return jsonObject;
	}

	public static boolean isHTTPResponseValid(FeedResponse responseHandler) {
		int statuscode = 0;
		statuscode = responseHandler.getStatusCode();

		// 200 and 201 count as success, as does 1; every other code, including 0, is invalid.
		switch (statuscode) {

		case 200:
			return true;

		case 201:
			return true;
		case 1:
			return true;
		default:
			return false;

		}
	}

	private static boolean isNetworkAvailable(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// No active network gives null, which counts as disconnected.
		boolean isConnected = activeNetwork != null
				&& activeNetwork.isConnected();
		return isConnected;
	}

}
