/*
 * Carries the outcome of one feed request: the raw response string, the okhttp response and its
 * HTTP code, and the parsed BusinessObject. It also holds flags for success, empty data and cache
 * origin. Fields are filled through setters and read back through getters. feedStatusCode holds
 * either one of the negative error constants or a positive success constant.
 */
package com.library.helpers;

import com.library.basemodels.BusinessObject;
import com.library.basemodels.Response;


public class FeedResponse extends Response {

    private static final long serialVersionUID = 1L;

    private String responseString;
    /**
     * Until set, a response reads as unsuccessful, empty and not from cache, with both codes at
     * -1.
     */
    private Boolean hasSucceed = false;
    private Boolean isNullEmpty = true;
    private Boolean isDataFromCache = false;
    /**
     * Kept apart from httpResponseCode: this one holds the constants below, while the other holds
     * the server's HTTP status.
     */
    private int feedStatusCode = -1;
    private int httpResponseCode = -1;// 200,404..etc..,
    private BusinessObject businessObj;
    private okhttp3.Response httpResponse;

    /**
     * The failure codes are all negative (-1001 to -1005, -1101, -1102 and -1201), so a sign check
     * separates them from the positive success codes 1 to 4.
     */
    public static final int FEED_URL_NULL_EMPTY = -1001;
    public static final int NEWORK_UNAVAILABLE = -1002;
    public static final int SERVER_TIME_OUT = -1003;
    public static final int UNKNOWN_ERROR = -1004;
    public static final int UNKNOWN_NETWORK_ERROR = -1005;
    /**
     * To handle exception in callbacks set for a feed.
     */
    public static final int CALL_BACK_HANDLER = -1102;

    public static final int PARSING_FALIED = -1201;
    /**
     * To identify error due to user cancelling the network
     * fetch operation.
     */
    public static final int USER_CANCELLED = -1101;

    public static final int RESULT_OK = 1;
    public static final int RESULT_CREATED = 2;
    public static final int PUT_REQ_SUCCESS = 3;
    public static final int POST_REQ_SUCCESS = 4;

    public BusinessObject getBusinessObj() {
        return businessObj;
    }

    /**
     * @return the httpResponse
     */
    public okhttp3.Response getHttpResponse() {
        return httpResponse;
    }

    public int getHttpResponseCode() {
        return httpResponseCode;
    }

    public String getResonseString() {
        return responseString;
    }

    public int getStatusCode() {
        return feedStatusCode;
    }

    public Boolean hasSucceeded() {
        return hasSucceed;
    }

    public Boolean isDataFromCache() {
        return isDataFromCache;
    }

    public Boolean issNullEmpty() {
        return isNullEmpty;
    }

    public void setBusinessObj(BusinessObject businessObj) {
        this.businessObj = businessObj;
    }

    public void setDataFromCache(Boolean isDataFromCache) {
        this.isDataFromCache = isDataFromCache;
    }

    /**
     * @param httpResponse
     *            the httpResponse to set
     */
    public void setHttpResponse(okhttp3.Response httpResponse) {
        this.httpResponse = httpResponse;
    }

    public void setHttpResponseCode(int httpResponseCode) {
        this.httpResponseCode = httpResponseCode;
    }

    public void setNullEmptyStatus(Boolean isNullEmpty) {
        this.isNullEmpty = isNullEmpty;

    }

    public void setResonseString(String responseString) {
        this.responseString = responseString;
    }

    public void setStatusCode(int statusCode) {
        this.feedStatusCode = statusCode;

    }

    /**
     * Takes a Boolean, so a null passed here comes back as null from hasSucceeded.
     */
    public void setSucessStatus(Boolean hasSucceed) {
        this.hasSucceed = hasSucceed;
    }
}
