/*
 * Wraps one OkHttpClient for blocking calls and supplies the shared pieces the GET and POST
 * request classes use: sending, body building, reading bodies, mapping error replies and evicting
 * cache entries. get and post each create a fresh request object bound to this adapter and run it
 * on the caller's thread. The client has a 60-second connect timeout and one extra interceptor. A
 * nested handler holds an on-disk Cache and can evict entries by URL.
 */
package com.library.network;

import android.content.Context;
import android.util.Log;

import com.library.helpers.FeedParams;
import com.library.helpers.FeedResponse;
import com.library.helpers.NameValuePair;
import com.library.util.HttpUtil;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OkHttpAdapter implements HttpAdapter {
	private static final String TAG = OkHttpAdapter.class.getSimpleName();
	private Context mContext;
	private OkHttpClient mClient;
	private CacheHandler mCacheHandler;
	/**
	 * Seconds; applied only as the connect timeout.
	 */
	private static final int TIME_OUT = 60;
	private boolean isCacheEnabled = false;

	public OkHttpAdapter(Context context) {
		this.mContext = context;
		try {
			OkHttpClient.Builder okClient = new OkHttpClient.Builder();
			okClient.connectTimeout(TIME_OUT, TimeUnit.SECONDS);
			okClient.addInterceptor(new network.ContentServerInterceptor());
			mClient = okClient.build();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores a response in the client's cache by looking up the declared put method that takes the
	 * response's runtime class, making it accessible and invoking it reflectively; lookup and
	 * invocation errors are printed.
	 */
	public void cache(Response response) {
		// Save in cache through the cache's non-public put method
		Cache cache = mClient.cache();
		Method cacheMethod = null;
		try {
			cacheMethod = cache.getClass().getDeclaredMethod("put", response.getClass());
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		cacheMethod.setAccessible(true);

		try {
			cacheMethod.invoke(cache, response);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void clearCookies(boolean isCleared) {
		Log.d(TAG, "OkHttp: OkHttpAdapter clearCookies");
	}

	/**
	 * Runs the call synchronously on the current thread. Any response outside 200-299 becomes an
	 * IOException whose message includes the response, so callers only get successful responses
	 * back.
	 */
	public Response execute(Request request) throws IOException {
		long time =System.currentTimeMillis();
		Call httpCall = mClient.newCall((request));
		Response response = null;
		
		response = httpCall.execute();

		if (null == response || !response.isSuccessful()) {
			throw new IOException("Unexpected code " + response);
		}
		// Logs the status and the elapsed milliseconds, measured from before the call was created.
		Log.d(TAG, "OkHttp: Status Code Execute-" + response.code()+" time taken: "+(System.currentTimeMillis()-time));
		return response;
	}

	@Override
	public void get(FeedParams.GetReqFeedParam reqParam, FeedResponse feedResponse) {
		OKGetFeedRequest okRequest = new OKGetFeedRequest(reqParam, this);
		okRequest.execute(feedResponse);
	}

	public RequestBody getPostRequestBodyUsingMimeType(FeedParams.PostReqFeedParam postRequestParam) {
		RequestBody body = null;
		// URL-encoded form fields come from httpBodyParams, skipping null names or values; JSON
		// uses the raw mRequestBodyString.
		switch (postRequestParam.mMimetype) {
		case FORM_DATA_URLENCODED:
			FormBody.Builder formBuilder = new FormBody.Builder();
			final List<NameValuePair> urlParamsList = postRequestParam.httpBodyParams;
			if (null != urlParamsList) {
				for (NameValuePair parameter : urlParamsList) {
					if (null != parameter && null != parameter.getName() && null != parameter.getValue()) {
						formBuilder.add(parameter.getName(), parameter.getValue());
					}
				}
			}
			body = formBuilder.build();
			break;		
		case JSON_UTF_8:
			String jsonData = postRequestParam.mRequestBodyString;
			if (null != jsonData) {
				body = RequestBody.create(MediaType.parse(HttpUtil.MIMETYPE.JSON_UTF_8.toString()), jsonData);
			}
			break;
		default:
			break;
		}
		// Any case that left body null, such as JSON with no body string or an unlisted type, gets
		// an empty form body so POST always has one.
		if (null == body) {
			FormBody.Builder formBuilder = new FormBody.Builder();
			body = formBuilder.build();
		}
		return body;
	}

	/**
	 * string() consumes and closes the body, so this can succeed only once per response; it
	 * returns null when reading fails.
	 */
	public String getResponseBody(Response response) {
		String responseString = null;
		try {
			responseString = response.body().string();
		} catch (IOException e) {
			Log.d(TAG, "OkHttp: Unable to convert HttpRespons to String");		}
		return responseString;
	}

	public boolean isCacheEnabled() {
		return isCacheEnabled;
	}

	@Override
	public void post(FeedParams.PostReqFeedParam reqParam, FeedResponse feedResponse) {
		OKPostFeedRequest postFeedRequest = new OKPostFeedRequest(reqParam, this);
		postFeedRequest.execute(feedResponse);
	}

	public void removeCacheEntry(Request httpRequest) {
		// With no handler set, eviction is skipped and only logged.
		if (null == mCacheHandler) {
			Log.d(TAG, "OkHttp: Can't remove Entry, CacheHandler is null");
		} else {
			this.mCacheHandler.remove(httpRequest);
		}
	}

	public void setCacheEnabled(boolean isCacheEnabled) {
		this.isCacheEnabled = isCacheEnabled;
	}

	public void wrapHttpError(Response httpResponse,FeedResponse response) {
		int status = httpResponse.code();
		// A 408 timeout maps to the same SERVER_TIME_OUT as a socket timeout; any other status is
		// passed through unchanged.
		if(status == 408){
			response.setStatusCode(FeedResponse.SERVER_TIME_OUT);
		}else{
			response.setStatusCode(status);
		}
		// Unlike the success path, the body text is stored even when it is null.
		String responseString = getResponseBody(httpResponse);
		response.setResonseString(responseString);
	}	

	/**
	 * Owns a 10 MiB (10,485,760-byte) disk cache in the http_response folder under the app's cache
	 * directory.
	 */
	private static final class CacheHandler {
		private static final String CACHE_DIR_NAME = "http_response";
		private static final long CACHE_SIZE = 10 * 1024 * 1024;
		private Cache mCache;
		
		// Rewrites the response to be served from cache for the request's max-stale period
		private static final Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR = new Interceptor() {
	        @Override
	        public Response intercept(Chain chain) throws IOException {
	            Request request = chain.request();

	            // maxStaleSeconds is -1 when the request sets no max-stale; with max-stale=3600
	            // the response gets "public, only-if-cached, max-stale=3600".
	            int maxStale = request.cacheControl().maxStaleSeconds();
	            Response originalResponse = chain.proceed(request);

	            Response.Builder newResponseBuilder = originalResponse.newBuilder();
	            newResponseBuilder.removeHeader("Pragma");
	            String cacheControl = String.format("public, only-if-cached, max-stale=%d",maxStale);
	            newResponseBuilder.header("Cache-Control", cacheControl);
	            return newResponseBuilder.build();
	        }
	    };

		public CacheHandler(Context context) {
			initCache(context);
		}

		private void initCache(Context context) {
			File file = new File(context.getCacheDir(), CACHE_DIR_NAME);
			mCache = new Cache(file, CACHE_SIZE);
		}

		public Cache getCache() {
			return mCache;
		}

		/**
		 * This api will remove the Caching Entry from Local cache
		 */
		public void remove(Request request) {
			// Walks the cached URLs, compares each case-insensitively with the request URL, evicts
			// the first match through the iterator and stops; a failure to list URLs is logged,
			// not thrown.
			if (null != mCache && null != request) {
				try {
					Iterator<String> it = mCache.urls();
					while (it.hasNext()) {
						String url = it.next();
						if (null != url && null != request.url() && url.equalsIgnoreCase(request.url().toString())) {
							it.remove();
							break;
						}
					}
				} catch (IOException e) {
					Log.d(TAG, "IOException- Failed to remove the request from Cache");
					e.printStackTrace();
				}

			}
		}
	}

}
