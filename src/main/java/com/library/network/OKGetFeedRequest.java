/*
 * Builds and runs one blocking GET from a GetReqFeedParam and records the outcome in a
 * FeedResponse. It normalizes the URL, copies caller headers, adds fixed user-agent headers,
 * optionally evicts the cached entry, then sends through the shared OkHttpAdapter. Success stores
 * the HTTP code, optional body text and RESULT_OK; transport failures become FeedResponse error
 * codes instead of being thrown.
 */
package com.library.network;

import android.text.TextUtils;
import android.util.Log;

import com.library.helpers.FeedParams;
import com.library.helpers.FeedResponse;
import com.library.helpers.NameValuePair;

import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

public class OKGetFeedRequest implements FeedRequest {
	private static final String TAG = OKGetFeedRequest.class.getSimpleName();
	private FeedParams.GetReqFeedParam getRequest;
	private OkHttpAdapter mAdapter;

	public OKGetFeedRequest(FeedParams.GetReqFeedParam getRequest, OkHttpAdapter adpater) {
		this.getRequest = getRequest;
		this.mAdapter = adpater;
	}

	@Override
	public void execute(FeedResponse response) {
		// Missing params, an empty URL or a null response make the call a no-op: nothing is sent
		// and no status is written.
		if (null != getRequest && !TextUtils.isEmpty(getRequest.url) && null != response) {
			String url = getRequest.url.trim().replace(" ", "%20");
			Request.Builder request = new Request.Builder();
			request.url(url);
			List<NameValuePair> headers = getRequest.httpHeaderParams;
			if (null != headers) {
				for (NameValuePair parameter : headers) {
					// Null entries, names or values are skipped silently.
					if (null != parameter && null != parameter.getName() && null != parameter.getValue()) {
						request.addHeader(parameter.getName(), parameter.getValue());
					}
				}
			}
			// addHeader appends, so a caller-supplied User-Agent ends up alongside this one rather
			// than replaced.
			request.addHeader("User-Agent", "NewsReader");
			request.addHeader("http.useragent", "NewsReader");
			Request httpRequest = request.build();
			try {
				// Eviction must precede execute for a refresh to bypass a cached copy of this URL.
				if (getRequest.isToBeRefresh) {
					mAdapter.removeCacheEntry(httpRequest);
				}
				// The adapter throws IOException for any non-2xx reply, so non-success codes
				// normally reach the IOException handler as UNKNOWN_ERROR rather than the else branch.
				Response httpResponse = mAdapter.execute(httpRequest);
				response.setHttpResponse(httpResponse);
				int status = httpResponse.code();
				response.setHttpResponseCode(status);
				if (status == 200 || status == 201) {
					Log.d(TAG, "OkHttp: Get Request Success Code-" + status);
					// The body can be read only once, so it is consumed here only when the caller
					// asked for it.
					if (getRequest.readResponse) {
						String responseString = mAdapter.getResponseBody(httpResponse);
						if (null != responseString) {
							response.setResonseString(responseString);
						}
					}
					response.setSucessStatus(true);
					// Failures use negative codes or the HTTP status.
					int statusCode = FeedResponse.RESULT_OK;
					response.setStatusCode(statusCode);
				} else {
					mAdapter.wrapHttpError(httpResponse, response);
				}
			} catch (UnknownHostException exception) {
				// UnknownHostException, ProtocolException and SocketTimeoutException all extend
				// IOException, so they are caught first; anything else falls to UNKNOWN_ERROR
				// below.
				Log.e(TAG, "OkHttp: Unable to communicate to server.Is your network available?Sometimes android devices shows false netowrk status");
				response.setStatusCode(FeedResponse.NEWORK_UNAVAILABLE);
			} catch (ProtocolException e) {
				if(null != e.getStackTrace()){
					e.printStackTrace();
				}
				Log.e(TAG, "OkHttp: Unable to process request.Please check above logcat");
				response.setStatusCode(FeedResponse.UNKNOWN_NETWORK_ERROR);
			}
			catch (SocketTimeoutException e) {
				if(null != e.getStackTrace()){
					e.printStackTrace();
				}
				Log.e(TAG,
						"OkHttp: FConnection timeout for URL " + url + " Please check your device network.");
				response.setStatusCode(FeedResponse.SERVER_TIME_OUT);
			} catch (IOException e) {
				if(null != e.getStackTrace()){
					e.printStackTrace();
				}
				Log.e(TAG, "OkHttp: Unable to process request.Please check above logcat");
				response.setStatusCode(FeedResponse.UNKNOWN_ERROR);
			}
		}
	}
}
