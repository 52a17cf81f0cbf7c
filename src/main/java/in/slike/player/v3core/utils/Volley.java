/*
 * Shared Volley networking helper kept as a lazy singleton. It holds one static RequestQueue built
 * from a disk cache, or a no-op cache when memory is low, plus a BasicNetwork over OkHttp3Stack if
 * that class is present, otherwise over HurlStack. Callers build StringRequests through the
 * getStringRequest overloads, which all use a 10-second single-retry policy and the shared
 * processResp parse step, then submit them with addToRequestQueue. authUser turns a JSON auth
 * reply into a token or an SAException for an IGenericListener. loadImage matches each ImageView's
 * tag against its URL so a late result cannot land on a view reused for another URL.
 */
package in.slike.player.v3core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.toolbox.ImageLoader;

import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.IGenericListener;
import in.slike.player.v3core.R;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.medialoader.MediaLoader;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.NoCache;

@SuppressWarnings("unused")
public class Volley {
    private final String TAG = getClass().getName();

    /**
     * Created lazily by get(). It is set to null by handleOnDestroy, so the next get() builds a
     * fresh instance.
     */
    private static Volley mInstance;
    /**
     * Static, so every instance shares one queue and it outlives handleOnDestroy. It can also be
     * replaced through setRequestQueue or init.
     */
    private static RequestQueue mRequestQueue;
    /**
     * Built once by getImageLoader over whatever queue existed at that moment.
     */
    private ImageLoader mImageLoader;

    /**
     * Stays empty until initWithBaseURL is called. moveToSSL rewrites its scheme.
     */
    private String strAppBaseURL = "";
    /**
     * Read when a queue is built from these two fields. Reassigning them later does not change a
     * queue that already exists.
     */
    public Cache cache = null;
    public Network network = null;

    /**
     * Weakly holds the last request built by the two getStringRequest overloads that record it, so
     * finished requests are not kept alive. killCurrentRequestIfAny cancels it.
     */
    private WeakReference<StringRequest> currentRequest = null;
    /**
     * Set by getCache and by isLowMemory(boolean).
     */
    private boolean lowMemory = false;

    /**
     * Uses the last context CoreUtilsBase can find. If there is none, init returns early and cache
     * and network stay null.
     */
    private Volley() {
        this(CoreUtilsBase.getLastContextUsingReflection());
    }

    @Deprecated
    private Volley(Context context) {
        // A null queue makes init keep any queue already set, and create one only if none exists.
        init(context, (RequestQueue)null);
    }

    /**
     * Common parseNetworkResponse body for every request built here. It may mark large replies as
     * not cacheable, decodes the body, records the geo header and returns the result with a cache
     * entry parsed from the response headers.
     */
    private Response<String> processResp(NetworkResponse networkResponse, Request request) {
        // This runs inside the parse step, before Volley decides whether to store the reply.
        // Turning off shouldCache here keeps bodies over 10000 bytes out of the cache.
        disableCache(networkResponse, request);
        String respString;
        try {
            // The charset comes from the Content-Type header, falling back to ISO-8859-1 when none
            // is declared.
            respString = new String(networkResponse.data,
                    HttpHeaderParser.parseCharset(networkResponse.headers, "ISO-8859-1"));
            Map<String, String> map = networkResponse.headers;
            if (map != null) {
                // The header value is passed even when it is absent, in which case it is null.
                CoreUtilsBase.setGeoCountry(map.get("geo"));
            }
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name falls back to the platform default decoding.
            respString = new String(networkResponse.data);
        }

        Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(networkResponse);
        return Response.success(respString, entry);
    }

    public void authUser(String authURL, String evtId, String passCode,
                          final IGenericListener listener) {
        // Appends "auth" to the base, so "base/" becomes "base/auth". A null base gives
        // "nullauth", because stringPlus turns null into the text "null".
        final String authUrl = Intrinsics.stringPlus(authURL, "auth");

        JSONObject jsonBody = new JSONObject();

        ConfigLoader.get().getUserConfig();
        try {
            // The user id and name are always the fixed value guest. Only the event id and
            // passcode vary.
            jsonBody.put("userid", "guest");
            jsonBody.put("evtid", evtId);
            jsonBody.put("name", "guest");
            jsonBody.put("passcode", passCode);

            // Uses the byte-array body overload, so the JSON is sent as UTF-8 with a JSON content
            // type. Success and failure go to the static handlers below.
            StringRequest apiRequest = get().getStringRequest(Request.Method.POST,
                    authUrl, response -> handleAuthResponse(listener, response),
                    error -> notifyNetworkError(listener, error),
                    jsonBody.toString().getBytes("utf-8"), "application/json; charset=utf-8");
            // Auth replies are never cached, so every call reaches the server.
            apiRequest.setShouldCache(false);
            get().addToRequestQueue(apiRequest);
        } catch (Exception e) {
            // A JSON or encoding failure while building the request is reported as the generic
            // message with code 404. No request is queued in that case.
            if(listener != null) listener.onLoaded(null, new SAException(CoreUtilsBase
                    .getStrResByID(R.string.slk_something_went_wrong), 404));
        }
    }

    /**
     * The always-true filter cancels every pending request in the shared static queue, including
     * requests queued by other callers.
     */
    public void cancelAllRequests() {
        if(mRequestQueue != null) {
            mRequestQueue.cancelAll(request -> true);
        }
    }

    /**
     * Only requests tagged with this object are cancelled. A null tag is skipped because Volley's
     * cancelAll rejects a null tag.
     */
    public void cancelRequestByTag(Object tag) {
        if(mRequestQueue != null && tag != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    /**
     * Success callback for loadImage. The view's tag was set to the URL before queuing, so if the
     * view was since reused for another URL, the stale bitmap is dropped.
     */
    public static void setImageIfTagMatches(ImageView imageView, String tag, Bitmap imageBitmap) {
        if (imageView.getTag().equals(tag)) {
            imageView.setImageBitmap(imageBitmap);
        }
    }

    /**
     * Uses the same tag check as the success path. hideOnError takes precedence over the drawable,
     * and an errorResId of -1 means leave the image unchanged. The error itself is not inspected.
     */
    public static void applyErrorState(ImageView imageView, String tag, boolean hideOnError,
                                int errorResId, VolleyError error) {
        if (imageView.getTag().equals(tag)) {
            if(hideOnError) {
                imageView.setVisibility(View.GONE);
            } else if(errorResId != -1) {
                imageView.setImageResource(errorResId);
            }
        }
    }

    /**
     * Every network failure, whatever its HTTP status, is reported with the same message and code
     * 404.
     */
    public static void notifyNetworkError(IGenericListener listener, VolleyError error) {
        if(listener != null) {
            listener.onLoaded(null, new SAException(CoreUtilsBase
                    .getStrResByID(R.string.slk_network_error1), 404));
        }
    }

    /**
     * Success needs both code 200 and a token key. For example, {"code":200,"token":"t"} gives
     * onLoaded("t", null), and {"code":401,"msg":"m"} gives SAException("m", 401). A missing code
     * counts as 404, and invalid JSON gives the generic message with 404.
     */
    public static void handleAuthResponse(IGenericListener listener, String response) {
        try {
            JSONObject json = new JSONObject(response);
            int resultCode = json.optInt("code", 404);
            if (resultCode == 200 && json.has("token")) {
                String authToken = json.optString("token", "");
                if(listener != null) {
                    listener.onLoaded(authToken, null);
                }
            } else {
                if(listener == null) {
                    return;
                }
                SAException error = new SAException(
                        json.optString("msg", CoreUtilsBase
                        .getStrResByID(R.string.slk_something_went_wrong)), resultCode);
                listener.onLoaded(null, error);
            }
        } catch (JSONException e) {
            if(listener != null) listener.onLoaded(null, new SAException(CoreUtilsBase
                    .getStrResByID(R.string.slk_something_went_wrong), 404));
        }
    }

    /**
     * The threshold counts raw body bytes. A null response or body leaves the request's cache
     * setting unchanged.
     */
    private void disableCache(NetworkResponse nr, Request request) {
        if(nr != null && nr.data != null) {
            if(nr.data.length > 10000) {
                request.setShouldCache(false);
            }
        }
    }

    /**
     * A synchronized lazy singleton. A new instance after handleOnDestroy gets a fresh cache and
     * network but keeps the existing static queue.
     */
    public static synchronized Volley get () {
        if (mInstance == null) {
            mInstance = new Volley();
        }
        return mInstance;
    }

    @Deprecated
    public static synchronized Volley get (Context context) {
        if (mInstance == null) {
            mInstance = new Volley(context);
        }
        return mInstance;
    }

    /**
     * With no context at all, or when the system reports low memory, this returns a NoCache and
     * sets lowMemory. Otherwise it returns a disk cache in the app cache directory. Missing memory
     * info counts as not low.
     */
    private Cache getCache(Context mCtx) {
        if(mCtx == null) {
            mCtx = CoreUtilsBase.getLastContextUsingReflection();
        }
        android.app.ActivityManager.MemoryInfo mi = CoreUtilsBase.getAvailableMemory();

        Cache cache2;
        if(mCtx == null) {
            cache2 = new NoCache();
            lowMemory = true;
        } else {
            boolean isLow = mi != null && mi.lowMemory;

            if (isLow) {
                cache2 = new NoCache();
                lowMemory = true;
            } else {
                cache2 = new DiskBasedCache(mCtx.getCacheDir());
                lowMemory = false;
            }
        }

        return cache2;
    }

    private long getMinutesDifference(long start, long end) {
        // Integer division truncates. For example, 179999 ms gives 2 minutes, not 3.
        return (end - start) / (60 * 1000);
    }

    private DefaultRetryPolicy getRetryPolicy() {
        // 10 s initial timeout and one retry. With a backoff multiplier of 1.0, Volley doubles the
        // timeout to 20 s for the retry.
        return new DefaultRetryPolicy(10000, 1, 1.0F);
    }

    @SuppressLint("TrulyRandom")
    private void handleSSLHandshake() {
        try {
            X509TrustManager easyTrustManager = new X509TrustManager() {

                @SuppressLint("TrustAllX509TrustManager")
                public void checkClientTrusted(
                        java.security.cert.X509Certificate[] chain,
                        String authType) {
                }

                @SuppressLint("TrustAllX509TrustManager")
                public void checkServerTrusted(
                        java.security.cert.X509Certificate[] chain,
                        String authType) {
                }

                public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                    return new java.security.cert.X509Certificate[0];
                }
            };

            // Create a trust manager that does not validate certificate chains
            TrustManager[] trustAllCerts = new TrustManager[] { easyTrustManager };

            // Install the all-trusting trust manager
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, trustAllCerts, new java.security.SecureRandom());
            HttpsURLConnection
                    .setDefaultSSLSocketFactory(sc.getSocketFactory());

            // Create all-trusting host name verifier
            HostnameVerifier easyHostnameVerifier = new HostnameVerifier() {
                @SuppressLint("BadHostnameVerifier")
                public boolean verify(String hostname, SSLSession session) {
                    return true;
                }
            };

            // Install the all-trusting host verifier
            HttpsURLConnection
                    .setDefaultHostnameVerifier(easyHostnameVerifier);
        } catch (Exception ignored) {}
    }

    /** Use only if you want to use your own implementation of {@link RequestQueue} */
    @SuppressWarnings("JavadocReference")
    @Deprecated
    public static void setRequestQueue(RequestQueue reqQueue) {
        // Replaces the shared static queue for all instances. It is not started here, because
        // getRequestQueue only starts queues it creates itself.
        mRequestQueue = reqQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Creates and starts the shared queue on first use if none exists yet.
        getRequestQueue().add(req);
    }

    public void authUser(Stream stream, MediaConfig config, final IGenericListener listener) {
        // Takes the auth base from the stream and the event id and passcode from the media config.
        authUser(stream.getAurl(), config.getId(), config.getPassCode(), listener);
    }

    public void cancelRequest(Request request) {
        // Skips requests that are already cancelled, so repeated calls do nothing.
        if(request != null && !request.isCanceled()) {
            request.cancel();
        }
    }

    public void clearCache() {
        try {
            if (cache != null) {
                // Clears only the cache held in this field. Any exception from the cache is
                // swallowed.
                cache.clear();
            }
        } catch(Exception ignored) {}
    }

    public String getAppBaseURL() {
        return strAppBaseURL;
    }

    public ImageLoader getImageLoader() {
        if (mImageLoader == null) {
            // The in-memory cache sits on top of Volley's HTTP cache. Its LruCache counts entries,
            // so it holds at most 20 bitmaps under the keys ImageLoader supplies.
            mImageLoader = new ImageLoader(mRequestQueue, new ImageLoader.ImageCache () {
                private final LruCache<String, Bitmap> cacheBmp = new LruCache<>(20);

                @Override
                public Bitmap getBitmap(String url) {
                    return cacheBmp.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cacheBmp.put(url, bitmap);
                }
            });
        }
        return this.mImageLoader;
    }

    public RequestQueue getNewRequestQueue() {
        // Returns a new, unstarted queue that shares this instance's cache and network. The caller
        // must start it and owns it.
        return new RequestQueue(cache, network);
    }

    /**
     * Returns an instance of the request queue
     *
     * @return RequestQueue queue
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Built from the current cache and network and started at once. Later changes to those
            // fields do not reach this queue.
            mRequestQueue = new RequestQueue(cache, network);

            mRequestQueue.start();
        }
        return mRequestQueue;
    }

    /**
     * An empty headers map falls back to Volley's default headers. This overload records the
     * request in currentRequest.
     */
    public StringRequest getStringRequest(int method, String strUrl,
                                        final Map<String, String> headers,
                                        Response.Listener<String> listener,
                                        Response.ErrorListener errorListener) {
        StringRequest strRequest = new StringRequest(method, strUrl, listener,
                errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headers.isEmpty() ? super.getHeaders() : headers;
            }

            @Override
            public Response<String> parseNetworkResponse(NetworkResponse nr) {
                return processResp(nr, this);
            }
        };


        strRequest.setRetryPolicy(getRetryPolicy());

        currentRequest = new WeakReference<>(strRequest);

        return strRequest;
    }

    public StringRequest getStringRequest(String strUrl,
                                        Response.Listener<String> listener,
                                        Response.ErrorListener errorListener) {
        // Uses the URL-only constructor, which Volley treats as a GET. It is not recorded in
        // currentRequest, so killCurrentRequestIfAny does not reach it.
        StringRequest strRequest = new StringRequest(strUrl, listener,
                errorListener) {
            @Override
            public Response<String> parseNetworkResponse(NetworkResponse nr) {
                return processResp(nr, this);
            }
        };


        strRequest.setRetryPolicy(getRetryPolicy());

        return strRequest;
    }

    public StringRequest getStringRequest(int method, String strUrl,
                                        Response.Listener<String> listener,
                                        Response.ErrorListener errorListener) {
        StringRequest strRequest = new StringRequest(method, strUrl, listener,
                errorListener) {
            @Override
            public Response<String> parseNetworkResponse(NetworkResponse nr) {
                return processResp(nr, this);
            }
        };


        strRequest.setRetryPolicy(getRetryPolicy());

        // Recorded in currentRequest, replacing any earlier tracked request.
        currentRequest = new WeakReference<>(strRequest);

        return strRequest;
    }

    /**
     * Return a String based request with the params and headers.
     * Basically a combination of getStringRequest(int method, String strUrl, Response.Listener listener,
     * Response.ErrorListener errorListener, Map params) and
     * getStringRequest(int method, String strUrl,  final Map headers, Response.Listener listener,
     * Response.ErrorListener errorListener)
     *
     * @param method
     * @param strUrl
     * @param listener
     * @param errorListener
     * @param params
     * @param headers
     */
    public StringRequest getStringRequest(int method, String strUrl,
                                        Response.Listener<String> listener,
                                        Response.ErrorListener errorListener,
                                        final Map<String, String> params,
                                        final Map<String, String> headers) {
        // For POST and PUT, Volley form-encodes params into the body. Headers follow the same
        // empty-map fallback as above.
        StringRequest strRequest = new StringRequest(method, strUrl,
                listener,
                errorListener) {
            @Override
            public Map<String, String> getParams() {
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headers.isEmpty() ? super.getHeaders() : headers;
            }

            @Override
            public Response<String> parseNetworkResponse(NetworkResponse nr) {
                return processResp(nr, this);
            }
        };


        strRequest.setRetryPolicy(getRetryPolicy());

        return strRequest;
    }

    public StringRequest getStringRequest(int method, String strUrl,
                                        Response.Listener<String> listener,
                                        Response.ErrorListener errorListener,
                                        final String body, final Map<String,
                                        String> reqHeaders) {
        StringRequest strRequest = new StringRequest(method, strUrl,
                listener,
                errorListener) {
            @Override
            public byte[] getBody() {
                // The string is UTF-8 encoded each time Volley asks for the body. A null string
                // sends no body.
                byte[] data = null;
                try {
                    if (body != null) data = body.getBytes("utf-8");
                } catch (UnsupportedEncodingException ignored) {}
                return data;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public Map<String, String> getHeaders() {
                // Headers are returned as given, with no fallback to Volley's defaults.
                return reqHeaders;
            }

            @Override
            public Response<String> parseNetworkResponse(NetworkResponse nr) {
                return processResp(nr, this);
            }
        };


        strRequest.setRetryPolicy(getRetryPolicy());

        return strRequest;
    }

    /**
     * Return a string request with the params.
     *
     * @param method
     * @param strUrl
     * @param listener
     * @param errorListener
     * @param params
     */
    public StringRequest getStringRequest(int method, String strUrl,
                                        Response.Listener<String> listener,
                                        Response.ErrorListener errorListener,
                                        final Map<String, String> params) {
        // Only params are overridden. Headers and content type stay at Volley's defaults.
        StringRequest strRequest = new StringRequest(method, strUrl,
                listener,
                errorListener) {
            @Override
            public Map<String, String> getParams() {
                return params;
            }

            @Override
            public Response<String> parseNetworkResponse(NetworkResponse nr) {
                return processResp(nr, this);
            }
        };


        strRequest.setRetryPolicy(getRetryPolicy());

        return strRequest;
    }

    public StringRequest getStringRequest(int method, String strUrl,
                                        Response.Listener<String> listener,
                                        Response.ErrorListener errorListener,
                                        final byte[] body, final String Mimetype) {
        // The byte array and MIME type are passed through unchanged. authUser builds its JSON post
        // this way.
        StringRequest strRequest = new StringRequest(method, strUrl,
                listener, errorListener) {
            @Override
            public String getBodyContentType() {
                return Mimetype;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return body;
            }

            @Override
            public Response<String> parseNetworkResponse(NetworkResponse nr) {
                return processResp(nr, this);
            }
        };


        strRequest.setRetryPolicy(getRetryPolicy());

        return strRequest;
    }

    /**
     * Drops the singleton and cancels the tracked request. The static queue and its other pending
     * requests stay untouched and are reused by the next instance.
     */
    public void handleOnDestroy() {
        if (mInstance != null) {
            mInstance = null;
        }

        killCurrentRequestIfAny();

        cache = null;
        network = null;
        mImageLoader = null;
    }

    public void init(Context context, RequestQueue rQueue) {
        if(context == null) {
            context = CoreUtilsBase.getLastContextUsingReflection();
        }
        if (context == null) {
            return;
        }

        // From here on only the application context is used, and it reaches getCache.
        context = context.getApplicationContext();

        // A supplied queue replaces the shared one. A null queue leaves the current one in place.
        if(rQueue != null) {
            mRequestQueue = rQueue;
        }

        if (cache == null) {
            cache = getCache(context);
        }

        if (network == null) {
            try {
                // OkHttp3Stack is loaded by reflection through its no-arg constructor only when
                // the class is on the classpath. Any failure falls back to HurlStack.
                if(isClass("com.android.volley.toolbox.OkHttp3Stack")) {
                    Class<?> okClass = Class.forName("com.android.volley.toolbox.OkHttp3Stack");
                    Object stack = okClass.newInstance();
                    network = new BasicNetwork((HttpStack) stack);
                } else {
                    network = new BasicNetwork(new HurlStack());
                }
            } catch (Exception e) {
                network = new BasicNetwork(new HurlStack());
            }
        }

        // Creates and starts a queue only when none was supplied or set earlier.
        if(mRequestQueue == null) {
            mRequestQueue = getRequestQueue();
        }
    }

    public void init(Context context, BaseHttpStack httpStack) {
        if(context == null) {
            context = CoreUtilsBase.getLastContextUsingReflection();
        }
        if (context == null) {
            return;
        }

        context = context.getApplicationContext();

        // Cache and network are overwritten unconditionally. The getRequestQueue call below reuses
        // any existing queue, though, so the new stack only takes effect when no queue existed
        // yet.
        network = new BasicNetwork(httpStack);
        cache = getCache(context);

        mRequestQueue = getRequestQueue();

        // Cache and network are already set, so this call only reapplies the same queue.
        init(context, mRequestQueue);
    }

    public void initWithBaseURL(String strURL) {
        strAppBaseURL = strURL;
    }

    public void invalidateURL(String URL, int validityInMin) {
        // Age is measured from the cached entry's server date. For example, an entry 30 minutes
        // old with a validity of 15 is removed, and a validity of 0 removes any cached entry. The
        // URL must match the cache key Volley used.
        if (cache != null) {
            if(cache.get(URL) != null) {
                Calendar c = Calendar.getInstance();
                long currentTime = c.getTimeInMillis();
                long diff = getMinutesDifference(cache.get(URL).serverDate,
                        currentTime);
                if (diff >= validityInMin) {
                    cache.remove(URL);
                }
            }
        }
    }

    public boolean isClass(String className) {
        // Reports whether the class can be loaded, and loading it may run its static initializers.
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Check if System Memory is low and set flag to true.
     * VolleyDisk cache is not used if system memory is low.
     *
     * @param lowMemory
     */
    @SuppressWarnings({"WeakerAccess", "SameParameterValue"})
    public void isLowMemory(boolean lowMemory) {
        // Low memory clears both this cache and the media loader cache, then swaps in a NoCache.
        // Passing false only resets the flag and does not restore a disk cache. An existing queue
        // keeps the cache it was built with.
        if(lowMemory) {
            if (cache != null) {
                cache.clear();
            }

            MediaLoader.get(CoreUtilsBase.getLastContextUsingReflection()).clearCache();
            cache = new NoCache();
        }
        this.lowMemory = lowMemory;
    }


    public boolean isLowMemory() {
        return lowMemory;
    }

    public void killCurrentRequestIfAny() {
        // Cancels the tracked request if it is still reachable, then drops the reference. Later
        // calls do nothing until another request is recorded.
        if(currentRequest != null && currentRequest.get() != null) {
            cancelRequest(currentRequest.get());
        }

        if(currentRequest != null) {
            if (currentRequest.get() != null) {
                currentRequest.get().cancel();
            }
            currentRequest = null;
        }
    }

    public void loadImage(String url, final ImageView imageView, int errorResId, boolean hideOnError) {
        // Only http: and https: values go to the network. Any other value must be a decimal
        // resource id, such as String.valueOf of a drawable id.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            // The tag is set before queuing and checked again in both callbacks, so a later
            // loadImage call on the same view wins.
            imageView.setTag(url);

            // Width and height of 0 request the full-size bitmap. A null decode config leaves
            // Volley's default in place.
            ImageRequest imgReq = new ImageRequest(url, bitmap -> setImageIfTagMatches(imageView, url, bitmap),
                    0, 0, ImageView.ScaleType.FIT_XY, null, new ErrorResponseListener(url, imageView, errorResId, hideOnError));
            addToRequestQueue(imgReq);
        } else {
            try {
                int resId = Integer.parseInt(url);
                imageView.setImageResource(resId);
            } catch (NumberFormatException e) {
                // Text that is neither a URL nor a number is handled like a failed download, but
                // without the tag check.
                if(hideOnError) {
                    imageView.setVisibility(View.GONE);
                } else if(errorResId != -1) {
                    imageView.setImageResource(errorResId);
                }
            }
        }
    }

    public void loadImageResource(int id, ImageView imageView) {
        imageView.setImageResource(id);
    }

    public void moveToSSL() {
        if(strAppBaseURL.contains("http://")) {
            strAppBaseURL = strAppBaseURL.replace("http:", "https:");
        }
    }
}
