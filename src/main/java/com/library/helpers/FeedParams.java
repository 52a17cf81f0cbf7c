/*
 * Builds the settings objects for GET, POST and PUT requests. Each of the three builders fills a
 * matching FeedParam subclass, and all of them share the url, result listener, model class and
 * custom parser fields. A builder creates its param object when the builder itself is constructed,
 * and every build call returns that same object. Setters applied after build therefore still
 * change the object already handed out. Setters return the builder for chaining, but the body and
 * header setters on the POST and PUT builders are typed to return the base FeedParamBuilder.
 */
package com.library.helpers;

import com.library.managers.FeedManager;
import com.library.parsers.Parser;
import com.library.util.HttpUtil;

import java.util.List;

public class FeedParams {

    /**
     * Base for the three builders; its isToBeRefreshed ignores the argument, and only
     * GetParamBuilder overrides it to store the flag.
     */
    public static abstract class FeedParamBuilder {
        public abstract FeedParam build();

        /** Whether the answer must come from the server; only a GET can be served from the cache. */
        public FeedParamBuilder isToBeRefreshed(Boolean isToBeRefreshed) {
            return this;
        }
    }

    /**
     * Base class for feed params.
     */
    public static abstract class FeedParam {

        /**
         * Result callback, set only through the builders' two-argument constructors.
         */
        public FeedManager.OnDataProcessed onDataProcessed;
        public String url;
        /**
         * Set through setModelClassForJson, which only the GET and POST builders offer.
         */
        public Class<?> modelClassName;
        public Parser customParser;

    }

    /**
     * Set feed params like post, get, put, also it has HTTP header fields and
     * also body fields. So create param object using its feedParamBuilder
     * appropriately for post and get
     */
    public static class GetParamBuilder extends FeedParams.FeedParamBuilder {

        public GetParamBuilder(String url) {
            // paramGetReq is already non-null here because field initializers run before the
            // constructor body, even though the field is declared at the end of the class.
            paramGetReq.url = url;
        }

        public GetParamBuilder(String url, FeedManager.OnDataProcessed processorListener) {
            paramGetReq.url = url;
            paramGetReq.onDataProcessed = processorListener;
        }

        public GetParamBuilder isToBeCached(Boolean isToBeCached) {
            paramGetReq.isToBeCached = isToBeCached;
            return this;
        }

        public GetParamBuilder isToBeRefreshed(Boolean isToBeRefreshed) {
            // Overrides the base no-op so the flag actually reaches isToBeRefresh.
            paramGetReq.isToBeRefresh = isToBeRefreshed;
            return this;
        }

        public GetParamBuilder isToClearCookies(Boolean isToClearCookies) {
            paramGetReq.isToClearCookies = isToClearCookies;
            return this;
        }

        @Override
        public GetReqFeedParam build() {
            // Returns the single instance made with this builder, not a copy, so a second build
            // gives the same object.
            return paramGetReq;
        }

        /**
         * Sets the activity task id.
         */
        public GetParamBuilder setActivityTaskId(int activityTaskId) {
            paramGetReq.activityTaskId = activityTaskId;
            return this;
        }

        public GetParamBuilder setCachingTimeInMins(int cacheTime) {
            paramGetReq.cacheTimeInMins = cacheTime;
            return this;
        }

        public GetParamBuilder setCustomParsing(Parser customParser) {
            paramGetReq.customParser = customParser;
            return this;
        }

        public GetParamBuilder setFileCachingEnabled(Boolean isFileCaching) {
            paramGetReq.isFileCaching = isFileCaching;
            return this;
        }

        public GetParamBuilder setForceParse(boolean isforceParse) {
            paramGetReq.isForceParse = isforceParse;
            return this;
        }

        public GetParamBuilder setHttpHeaderParams(List<NameValuePair> httpHeaderParams) {
            paramGetReq.httpHeaderParams = httpHeaderParams;
            return this;
        }

        public GetParamBuilder setModelClassForJson(Class<?> className) {
            paramGetReq.modelClassName = className;
            return this;
        }

        public GetParamBuilder setUpdatedDataListner(FeedManager.OnDataProcessed onDataFound) {
            paramGetReq.onUpdatedDataFound = onDataFound;
            return this;
        }

        public GetParamBuilder setUrlId(String urlIdStr) {
            paramGetReq.urlId = urlIdStr;
            return this;
        }

        private GetReqFeedParam paramGetReq = new GetReqFeedParam();

    }

    public static class GetReqFeedParam extends FeedParam {

        /**
         * activityTaskId and cacheTimeInMins stay -1 unless their setters are called.
         */
        public int activityTaskId = -1;
        public int cacheTimeInMins = -1;
        public Boolean isToClearCookies = false;
        /**
         * Unlike the other flags this one defaults to true, so a request is marked for caching
         * unless isToBeCached(false) is passed.
         */
        public Boolean isToBeCached = true;
        public Boolean isToBeRefresh = false;
        public List<NameValuePair> httpHeaderParams;
        public boolean isForceParse = false;
        public FeedManager.OnDataProcessed onUpdatedDataFound;
        public String urlId;
        public boolean isFileCaching = false;
        /**
         * No builder setter touches readResponse, so a param made through the builder always has
         * it true.
         */
        public boolean readResponse = true;

    }

    /**
     * Has no caching or refresh setters, so isToBeRefreshed on this builder falls through to the
     * base no-op.
     */
    public static class PostParamBuilder extends FeedParamBuilder {

        public PostParamBuilder(String url) {
            paramPostReq.url = url;
        }

        public PostParamBuilder(String url, FeedManager.OnDataProcessed processorListener) {
            paramPostReq.url = url;
            paramPostReq.onDataProcessed = processorListener;

        }

        public PostParamBuilder isToClearCookies(Boolean isToClearCookies) {
            paramPostReq.isToClearCookies = isToClearCookies;
            return this;
        }

        /**
         * Sets the activity task id.
         */
        public PostParamBuilder setActivityTaskId(int activityTaskId) {
            paramPostReq.activityTaskId = activityTaskId;
            return this;
        }

        public PostParamBuilder setMimeType(HttpUtil.MIMETYPE mimeType) {
            paramPostReq.mMimetype = mimeType;
            return this;
        }

        public PostParamBuilder setModelClassForJson(Class<?> className) {
            paramPostReq.modelClassName = className;
            return this;
        }

        public PostParamBuilder setRequestBodyString(String requestBodyStr) {
            paramPostReq.mRequestBodyString = requestBodyStr;
            return this;
        }

        @Override
        public FeedParam build() {
            return paramPostReq;
        }

        /**
         * Typed to return FeedParamBuilder, so a chain continued after this call sees only build
         * and isToBeRefreshed unless it casts back.
         */
        public FeedParamBuilder setHttpBodyParams(List<NameValuePair> httpBodyParams) {
            paramPostReq.httpBodyParams = httpBodyParams;
            return this;
        }

        public FeedParamBuilder setHttpHeaderParams(List<NameValuePair> httpHeaderParams) {
            paramPostReq.httpHeaderParams = httpHeaderParams;
            return this;
        }

        PostReqFeedParam paramPostReq = new PostReqFeedParam();

    }

    public static class PostReqFeedParam extends FeedParam {

        public int activityTaskId = -1;
        public Boolean isToClearCookies = false;
        public String mRequestBodyString;
        public List<NameValuePair> httpHeaderParams;
        public List<NameValuePair> httpBodyParams;
        /**
         * Keeps HttpUtil.DEFAULT_MIME_TYPE unless setMimeType is called.
         */
        public HttpUtil.MIMETYPE mMimetype = HttpUtil.DEFAULT_MIME_TYPE;
    }

    /**
     * Offers only the two-argument constructor, so a listener is passed with every PUT; body and
     * headers are its only other settings.
     */
    public static class PutParamBuilder extends FeedParamBuilder {

        public PutParamBuilder(String url, FeedManager.OnDataProcessed processorListener) {
            paramPutReq.url = url;
            paramPutReq.onDataProcessed = processorListener;
        }

        @Override
        public FeedParam build() {
            return paramPutReq;
        }

        public FeedParamBuilder setHttpBodyParams(List<NameValuePair> httpBodyParams) {
            paramPutReq.httpBodyParams = httpBodyParams;
            return this;
        }

        public FeedParamBuilder setHttpHeaderParams(List<NameValuePair> httpHeaderParams) {
            paramPutReq.httpHeaderParams = httpHeaderParams;
            return this;
        }

        PutReqFeedParam paramPutReq = new PutReqFeedParam();

    }

    public static class PutReqFeedParam extends FeedParam {

        public List<NameValuePair> httpHeaderParams;
        public List<NameValuePair> httpBodyParams;

    }

}
