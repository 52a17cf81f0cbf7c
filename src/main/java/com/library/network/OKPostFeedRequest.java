/*
 * Builds and runs one blocking POST from a PostReqFeedParam and records the outcome in a
 * FeedResponse. The adapter turns the parameters into a form or JSON body, the request goes out
 * through it, and on 200 or 201 the body text and RESULT_OK are stored. Unlike the GET path, the
 * body is always read on success, no User-Agent header is added, and setHttpResponseCode is never
 * called.
 */
package com.library.network;

import android.text.TextUtils;
import android.util.Log;

import com.library.helpers.FeedParams;
import com.library.helpers.FeedResponse;
import com.library.helpers.NameValuePair;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

public class OKPostFeedRequest implements FeedRequest {
	private static final String TAG = OKPostFeedRequest.class.getSimpleName();
	private FeedParams.PostReqFeedParam postRequestParam;
	private OkHttpAdapter mAdapter;

	public OKPostFeedRequest(FeedParams.PostReqFeedParam postRequest, OkHttpAdapter adapter) {
		this.postRequestParam = postRequest;
		this.mAdapter = adapter;
	}

	@Override
	public void execute(FeedResponse response) {
		// Null params, an empty URL or a null response skip the call without writing any status.
		if (null != postRequestParam && !TextUtils.isEmpty(postRequestParam.url) && null != response) {
			String url = postRequestParam.url.trim().replace(" ", "%20");
			Request.Builder request = new Request.Builder();
			request.url(url);
			List<NameValuePair> headers = postRequestParam.httpHeaderParams;
			if (null != headers) {
				for (NameValuePair parameter : headers) {
					if (null != parameter && null != parameter.getName() && null != parameter.getValue()) {
						request.addHeader(parameter.getName(), parameter.getValue());
					}
				}
			}
			request.addHeader("http.useragent", "NewsReader");
			// Never null: the adapter falls back to an empty form body, so post() always gets a
			// body.
			RequestBody body = mAdapter.getPostRequestBodyUsingMimeType(postRequestParam);
			request.post(body);
			Request httpRequest = request.build();
			try {
				Response httpResponse = mAdapter.execute(httpRequest);
				response.setHttpResponse(httpResponse);
				int status = httpResponse.code();
				// A 2xx other than 200 or 201, such as 204, reaches wrapHttpError with its own
				// code; statuses outside 2xx arrive as an IOException from the adapter.
				if (status == 200 || status == 201) {
					Log.d(TAG, "OkHttp: OkHttpManager Post Request Success Code-" + status);
					String responseString = mAdapter.getResponseBody(httpResponse);
					if (null != responseString) {
						response.setResonseString(responseString);
					}
					response.setSucessStatus(true);
					response.setStatusCode(FeedResponse.RESULT_OK);
				} else {
					mAdapter.wrapHttpError(httpResponse,response);
				}

			} catch (UnknownHostException exception) {
				// Specific IOException subclasses are caught before the general one; each maps to
				// a distinct FeedResponse code.
				Log.e(TAG,
								"OkHttp: Unable to communicate to server.Is your network available?Sometimes android devices shows false netowrk status");
				response.setStatusCode(FeedResponse.NEWORK_UNAVAILABLE);
			} catch(ProtocolException e) {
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
				Log.e(TAG, "OkHttp: Connection timeout for URL " + url
						+ " Please check your device network.");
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
