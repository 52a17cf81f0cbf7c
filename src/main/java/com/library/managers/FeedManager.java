/*
 * Serves HTTP GET and POST requests for callers and keeps GET results in a two-level cache: static
 * in-memory maps keyed by URL, and a database reached through FeedDBHelper. executeRequest
 * dispatches on the parameter subtype. A GET first tries the in-memory cache on the caller's
 * thread; otherwise it queues a TaskManager job whose doBackGroundTask reads the database or the
 * server, and whose onBackGroundTaskCompleted delivers the result. Both steps of a job share one
 * FeedResponse per request. Callers tie requests to a task id so removeCallBacks can suppress
 * delivery later, and initDBHelper or checkSetCache must run before any request reaches the
 * database.
 */
package com.library.managers;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.library.basemodels.BusinessObject;
import com.library.basemodels.Response;
import com.library.db.helper.FeedDBHelper;
import com.library.helpers.FeedParams;
import com.library.helpers.FeedResponse;
import com.library.helpers.TaskURLMap;
import com.library.network.HttpManager;
import com.library.parsers.JSONParser;
import com.library.util.Serializer;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public class FeedManager {
	/**
	 * Default cache lifetime in minutes, used when a GET parameter's cacheTimeInMins is zero or
	 * negative; the four-argument checkSetCache replaces it.
	 */
	private int FEED_CACHED_TIME_THRESHOLD_MINS = 240;
	/**
	 * Row limit handed to maintainCapping before each database insert; set by checkSetCache.
	 */
	private int MAX_URL_CACHE_COUNT = 50;

	/**
	 * Static, so both maps outlive a reset of mInstance until clearFeedManager clears them. Values
	 * in hmpCache are a BusinessObject when the request named a model class and a String
	 * otherwise; hmpUrlTimeStamp holds each URL's fetch time as epoch milliseconds in decimal
	 * text.
	 */
	private static ConcurrentHashMap<String, Object> hmpCache = new ConcurrentHashMap<String, Object>();
	private static ConcurrentHashMap<String, String> hmpUrlTimeStamp = new ConcurrentHashMap<String, String>();
	private static FeedManager mInstance;
	private FeedDBHelper mFeedDBHelper;
	private Boolean mEnableDebugging = false;
	private String mDebugTag = "FeedManager";
	private HttpManager mHttpManager = HttpManager.getInstance(null);
	/**
	 * Task ids with the URLs requested under them; a queued request delivers its callback only
	 * while its id is still listed here.
	 */
	private ArrayList<TaskURLMap> arrListTaskUrlMap = new ArrayList<TaskURLMap>();
	private AppErrorListner mErrorListner;

	private FeedManager() {

	}

	/**
	 * Appends the URL to the existing entry for the id, or creates a new entry. Id -1 registers
	 * nothing, so such requests can never be cancelled through removeCallBacks.
	 */
	private void addTaskUrlMapping(int aTaskId, String aUrl) {
		if (aTaskId != -1) {
			Boolean isMapFound = false;
			for (TaskURLMap taskUrlMap : arrListTaskUrlMap) {
				if (taskUrlMap.getTaskId() == aTaskId) {
					taskUrlMap.getArrLstUrl().add(aUrl);
					isMapFound = true;
					break;
				}
			}

			if (!isMapFound) {
				TaskURLMap obj = new TaskURLMap();
				obj.setTaskId(aTaskId);
				obj.getArrLstUrl().add(aUrl);
				arrListTaskUrlMap.add(obj);

			}
		}
	}

	/**
	 * Validates only while debugging is on: then an empty URL or a missing callback throws;
	 * otherwise the request proceeds unchecked. The callback check is reached only when the URL is
	 * present.
	 */
	private void checkForMendatoryParams(FeedParams.FeedParam aFeedParam) {
		String url = aFeedParam.url;
		FeedManager.OnDataProcessed onDataProcessed = aFeedParam.onDataProcessed;

		if (url == null || url.length() == 0) {
			if (mEnableDebugging) {
				throw new NullPointerException("URL is null or url length is 0.");
			}
		} else if (onDataProcessed == null) {
			if (mEnableDebugging) {
				throw new NullPointerException("Callbackhandler can't be null.");
			}
		}
	}

	/**
	 * Lazily creates the instance without synchronisation; after clearFeedManager the next call
	 * builds a new one.
	 */
	public static FeedManager getInstance() {
		if (mInstance == null) {
			mInstance = new FeedManager();
		}

		return FeedManager.mInstance;

	}

	/* checking whether Caching time expired or not */
	private Boolean hasCachingTimeExpired(FeedParams.GetReqFeedParam aFeed) {
		// Reports expiry only when a timestamp exists for the URL; with none, the cache counts as
		// fresh. Example: cacheTimeInMins 0 falls back to 240, so the limit is 14400 seconds; a
		// stamp taken 14401 seconds ago is expired, while one at exactly 14400 is not.
		String url = aFeed.url;
		int timeThershold = aFeed.cacheTimeInMins;
		Boolean isCacheExpired = false;

		/* use the caching time given by the caller, else the default threshold */
		if (timeThershold <= 0) {
			timeThershold = FEED_CACHED_TIME_THRESHOLD_MINS;
		}
		/* checking the timestamp of a particular url present or not */
		if (hmpUrlTimeStamp.containsKey(url)) {
			long timeStamp = Long.parseLong(hmpUrlTimeStamp.get(url));
			Date currentDate = new Date();
			// Elapsed whole seconds, truncated to int.
			int diff = (int) ((currentDate.getTime() - timeStamp) / 1000);
			if (diff > (timeThershold * 60)) {
				isCacheExpired = true;
				if (mEnableDebugging) {
					Log.i(mDebugTag, url + " CACHE :Expired");
				}
			}
		}

		return isCacheExpired;
	}

	/**
	 * Returns true only for a real task id that no longer has an entry, which means
	 * removeCallBacks ran for it; -1 always counts as still present.
	 */
	private Boolean hasCallbackRemoved(int aTaskId) {

		Boolean isCallBackRemoved;

		if (aTaskId == -1) {
			isCallBackRemoved = false;
		} else if (aTaskId != -1) {
			isCallBackRemoved = true;
			for (TaskURLMap taskUrlMap : arrListTaskUrlMap) {
				if (taskUrlMap.getTaskId() == aTaskId) {
					isCallBackRemoved = false;
					break;
				}
			}
		} else {
			isCallBackRemoved = false;
		}
		return isCallBackRemoved;
	}

	/**
	 * FeedDBHelper.getFeed fills hmpCache and hmpUrlTimeStamp for the URL when it finds a row, so
	 * the value is then read back from hmpCache rather than from the helper.
	 */
	private Boolean hasDataFoundInDB(String url, FeedResponse feedResponse,
			Boolean isModelNameAvailable) {
		Boolean hasCacheFound = false;
		if (mFeedDBHelper.getFeed(url, hmpCache, hmpUrlTimeStamp,
				isModelNameAvailable)) {
			hasCacheFound = true;
			feedResponse.setSucessStatus(true);
			feedResponse.setDataFromCache(true);
			if (isModelNameAvailable) {
				feedResponse
						.setBusinessObj((BusinessObject) hmpCache.get(url));
			} else {
				feedResponse.setResonseString(hmpCache.get(url).toString());
			}
		}
		return hasCacheFound;
	}

	/**
	 * Copies a hit from hmpCache into the response, as a BusinessObject or as text depending on
	 * whether a model class was given, and marks it successful and cached.
	 */
	private Boolean hasDataFoundInLocalCache(String url,
			FeedResponse feedResponse, Boolean aIsModelAvailable) {
		Boolean hasCacheFound = false;

		if (hmpCache.containsKey(url)) {
			hasCacheFound = true;
			feedResponse.setSucessStatus(true);
			feedResponse.setDataFromCache(true);
			if (aIsModelAvailable) {
				feedResponse.setBusinessObj((BusinessObject) hmpCache.get(url));
			} else {
				feedResponse.setResonseString(hmpCache.get(url).toString());
			}
		}

		return hasCacheFound;
	}

	/**
	 * Trims the table to MAX_URL_CACHE_COUNT before each insert, so the new row is added after the
	 * capping; null values are not stored.
	 */
	private void insertInFeedDB(String url, String objectval, Boolean isModel) {
		if (mFeedDBHelper == null) {
			throw new NullPointerException(
					"Please initialize DB helper first. Please call initDBHelper from Your splash screen or Home.");
		}
		if (objectval != null) {
			// maintain capping for every insert...
			maintainCapping(MAX_URL_CACHE_COUNT);

			mFeedDBHelper.insertFeed(url, objectval, isModel);
		}
	}

	/**
	 * Stores the URL cap, and opens the database helper only while the in-memory cache is empty,
	 * so later calls change the cap without touching the helper.
	 */
	public void checkSetCache(Context aAppContext, int aMaxUrlCacheCount,
			boolean aIsDetroyOld) {
		this.MAX_URL_CACHE_COUNT = aMaxUrlCacheCount;

		if (hmpCache.size() == 0) {
			this.initDBHelper(aAppContext);
		}

	}

	public void checkSetCache(Context aAppContext, int aCacheTimeInMins,
			int aMaxUrlCacheCount, boolean aIsDetroyOld) {
		this.FEED_CACHED_TIME_THRESHOLD_MINS = aCacheTimeInMins;
		checkSetCache(aAppContext, aMaxUrlCacheCount, aIsDetroyOld);
	}

	/**
	 * Drops the singleton and wipes the task map, both static maps and the database; mFeedDBHelper
	 * must already exist here.
	 */
	public void clearFeedManager() {
		mInstance = null;
		arrListTaskUrlMap.clear();
		hmpCache.clear();
		hmpUrlTimeStamp.clear();
		mFeedDBHelper.clearData();
	}

	protected void executeGetRequest(
			final FeedParams.GetReqFeedParam aGetFeed) {
		checkForMendatoryParams(aGetFeed);

		final String url = aGetFeed.url;
		final FeedResponse feedResponse = new FeedResponse();
		final int taskId = aGetFeed.activityTaskId;

		// Fast path, run on the caller's thread: a non-forced request whose stamp has not expired
		// and whose URL is in memory is answered at once, without queuing a job. A URL with no
		// stamp passes the expiry test, so any in-memory entry for it is served.
		if (!aGetFeed.isToBeRefresh
				&& !hasCachingTimeExpired(aGetFeed)
				&& hasDataFoundInLocalCache(url, feedResponse,
						aGetFeed.modelClassName != null)) {

			if (mEnableDebugging) {
				Log.i(mDebugTag,
						url
								+ " CACHE : Refresh false,caching time not expired,from cache.");
			}
			aGetFeed.onDataProcessed.onDataProcessed(feedResponse);
		} else {
			/* Setting up url and its associated activity task */
			addTaskUrlMapping(taskId, url);

			TaskManager.getInstanse().queueJob(new TaskManager.TaskListner() {
				@Override
				public void onBackGroundTaskCompleted() {

					// Delivery is skipped if removeCallBacks dropped this task while the job ran.
					if (hasCallbackRemoved(taskId) == true) {
						// The caller is no longer interested, so skip the
						// callback
						return;
					}

					// Runs after doBackGroundTask, on the same FeedResponse. When the fetch failed
					// and no refresh was forced, any in-memory copy replaces the failed result;
					// hasDataFoundInLocalCache rewrites the response's status before delivery.
					if (!feedResponse.hasSucceeded() && !aGetFeed.isToBeRefresh
							&& hasDataFoundInLocalCache(url, feedResponse, aGetFeed.modelClassName != null)) {
						// If the server call failed and refresh was not
						// forced, fall back to the cache
						if (mEnableDebugging) {
							Log.i(mDebugTag,
									url
											+ " Refresh false,caching time expired,server failed,from cache.");
						}
						aGetFeed.onDataProcessed.onDataProcessed(feedResponse);
					} else {
						if (!feedResponse.hasSucceeded()) {
							if (mErrorListner != null) {
								mErrorListner.onErrorListner(feedResponse);
							}
							if (mEnableDebugging) {
								Log.i(mDebugTag, url + " FAILURE.");
							}
						}
						// Deliver the response to the caller
						aGetFeed.onDataProcessed.onDataProcessed(feedResponse);

					}
				}

				@Override
				public void doBackGroundTask() {

					// Clear if any cookies stored in previous call
					FeedManager.this.mHttpManager.clearCookies(aGetFeed.isToClearCookies);

					// Order matters: hasDataFoundInDB loads the stored row and its timestamp into
					// the maps before hasCachingTimeExpired reads that timestamp. A forced refresh
					// skips the database. When the database row is fresh, the response already
					// holds it and the server is not called.
					if (aGetFeed.isToBeRefresh
							|| (!hasDataFoundInDB(url, feedResponse,
									aGetFeed.modelClassName != null) || hasCachingTimeExpired(aGetFeed))) {
						// If the feed has to be reloaded or there is no cache
						// or cache has
						// expired : Load it from server
						FeedManager.this.mHttpManager.executeGetRequest(
								aGetFeed, feedResponse);
						// Reset because an earlier database hit may have set it before the row
						// turned out to be expired.
						feedResponse.setDataFromCache(false);
						if (feedResponse.hasSucceeded()) {
							if (mEnableDebugging) {
								Log.i(mDebugTag, url + " From Server");
							}

							if (aGetFeed.modelClassName != null) {
								BusinessObject object = JSONParser
										.getBusinessObject(
												feedResponse.getResonseString(),
												aGetFeed.modelClassName);
								if (object == null) {
									if (mEnableDebugging) {
										Log.e(mDebugTag, url
												+ " PARSING :  failed for Url : ");

									}
									feedResponse.setSucessStatus(false);
									// PARSING_FALIED marks a response that reached the server but
									// could not be turned into a result.
									feedResponse
											.setStatusCode(FeedResponse.PARSING_FALIED);
								} else {

									// The stamp is written only after a successful parse, so
									// failed responses never restart the expiry clock.
									hmpUrlTimeStamp.put(url, String
											.valueOf(new Date().getTime()));

									String serialisedVal = Serializer
											.serialize(object);

									if (aGetFeed.isToBeCached) {
										if (mFeedDBHelper == null) {
											throw new NullPointerException(
													"Please initialize DB helper first. Please call initDBHelper from Your splash screen or Home.");
										} else if (serialisedVal != null) {
											insertInFeedDB(url, Serializer
													.serialize(object), false);

										}
									}
									feedResponse.setBusinessObj(object);
									hmpCache.put(url, object);
								}
							} else {
								String response = feedResponse
										.getResonseString();
								// Without a model class, the raw body is cached as text; an empty
								// body is marked PARSING_FALIED instead.
								if (!TextUtils.isEmpty(response)) {
									hmpUrlTimeStamp.put(url, String
											.valueOf(new Date().getTime()));
									if (aGetFeed.isToBeCached) {
										if (mFeedDBHelper == null) {
											throw new NullPointerException(
													"Please initialize DB helper first. Please call initDBHelper from Your splash screen or Home.");
										}
										insertInFeedDB(url, response, false);
									}
									hmpCache.put(url, response);
								} else {
									if (mEnableDebugging) {
										Log.e(mDebugTag,
												url
														+ " MODEL NAME Not Passed: failed for Url : ");
									}
									feedResponse.setSucessStatus(false);
									feedResponse
											.setStatusCode(FeedResponse.PARSING_FALIED);
									if (aGetFeed.isToBeCached) {
										insertInFeedDB(url,
												feedResponse.getResonseString(),
												false);
									}
								}
							}
						}

					} else {
						// The cache is valid, no further action is necessary
						if (mEnableDebugging) {
							Log.i(mDebugTag, url + " From DB");
						}
					}
				}
			});

		}

	}

	protected void executePostRequest(
			final FeedParams.PostReqFeedParam aPostFeed) {
		checkForMendatoryParams(aPostFeed);

		final String url = aPostFeed.url;
		final FeedResponse feedResponse = new FeedResponse();
		final int taskId = aPostFeed.activityTaskId;
		/* Setting up url and its associated activity task */
		addTaskUrlMapping(taskId, url);

		// POST results are never cached. The job only calls the server, parses when a model class
		// is given, and reports through the same removable callback path as GET.
		TaskManager.getInstanse().queueJob(new TaskManager.TaskListner() {
			@Override
			public void onBackGroundTaskCompleted() {

				if (hasCallbackRemoved(taskId)) {
					// The caller is no longer interested, so skip the
					// callback
				} else {
					if (feedResponse.hasSucceeded()) {
						if (mEnableDebugging) {
							Log.i(mDebugTag, url + " SERVER: success.");
						}
					} else {
						if (mErrorListner != null) {
							mErrorListner.onErrorListner(feedResponse);
						}

						if (mEnableDebugging) {
							Log.i(mDebugTag, url + " FAILURE.");
						}
					}
					// Deliver the response to the caller
					aPostFeed.onDataProcessed.onDataProcessed(feedResponse);
				}

			}

			@Override
			public void doBackGroundTask() {
				if (mEnableDebugging) {
					Log.i(mDebugTag, url + " SERVER call");
				}
				// Clear if any cookies stored in previous call
				FeedManager.this.mHttpManager.clearCookies(aPostFeed.isToClearCookies);

				FeedManager.this.mHttpManager.executePostRequest(aPostFeed,
						feedResponse);

				if (feedResponse.hasSucceeded()) {
					if (aPostFeed.modelClassName != null) {
						BusinessObject object = JSONParser.getBusinessObject(
								feedResponse.getResonseString(),
								aPostFeed.modelClassName);
						if (object == null) {
							if (mEnableDebugging) {
								Log.e(mDebugTag, url
										+ " PARSING :  failed for Url : ");

							}
							feedResponse.setSucessStatus(false);
							feedResponse
									.setStatusCode(FeedResponse.PARSING_FALIED);
						} else {
							feedResponse.setBusinessObj(object);
						}
					} else {
						String responseStr = feedResponse.getResonseString();
						if (TextUtils.isEmpty(responseStr)) {
							if (mEnableDebugging) {
								Log.e(mDebugTag, url
										+ " MODEL NAME Not Passed: failed for Url : ");
							}
							feedResponse.setSucessStatus(false);
							feedResponse
									.setStatusCode(FeedResponse.PARSING_FALIED);
						}
					}
				}
			}
		});
	}

	protected void executePutRequest(FeedParams.PutReqFeedParam put) {

	}

	/**
	 * Dispatches on the runtime subtype of the parameter; a parameter of any other type is
	 * ignored.
	 */
	public void executeRequest(FeedParams.FeedParam aGetFeed) {

		if (aGetFeed instanceof FeedParams.GetReqFeedParam) {
			executeGetRequest((FeedParams.GetReqFeedParam) aGetFeed);
		} else if (aGetFeed instanceof FeedParams.PostReqFeedParam) {
			executePostRequest((FeedParams.PostReqFeedParam) aGetFeed);
		} else if (aGetFeed instanceof FeedParams.PutReqFeedParam) {
			executePutRequest((FeedParams.PutReqFeedParam) aGetFeed);
		}

	}

	public Object getDataObjectFromLocalCache(String aUrl) {

		return hmpCache.get(aUrl);
	}

	/**
	 * Uses the application context so the helper does not hold an activity; later calls reuse the
	 * first helper.
	 */
	public void initDBHelper(Context aAppContext) {

		if (mFeedDBHelper == null) {
			mFeedDBHelper = new FeedDBHelper(
					aAppContext.getApplicationContext());
		}

	}

	public void initDBHelper(Context aAppContext, AppErrorListner aErrorListner) {
		mErrorListner = aErrorListner;
		initDBHelper(aAppContext);
	}

	/**
	 * Does nothing before initDBHelper has run.
	 */
	public void maintainCapping(int aCount) {

		if (mFeedDBHelper != null) {
			mFeedDBHelper.maintainCapping(aCount);
		}
	}

	/**
	 * Removes the entry for the id, if present; jobs still queued under that id then finish
	 * without calling back.
	 */
	public void removeCallBacks(int aActId) {
		TaskURLMap removeObj = null;
		int index = -1;
		for (TaskURLMap taskUrlMap : arrListTaskUrlMap) {
			if (taskUrlMap.getTaskId() == aActId) {
				removeObj = taskUrlMap;
				index = arrListTaskUrlMap.indexOf(removeObj);
			}
		}

		if (index != -1) {
			arrListTaskUrlMap.remove(index);
		}
	}

	public void setDebugingEnable(Boolean aIsToDebug, String aDebugTag) {
		mEnableDebugging = aIsToDebug;
		mDebugTag = aDebugTag;
	}

	public static interface OnDataProcessed {
		/*
		 * Call back to be implemented by Clients
		 */
		public void onDataProcessed(Response aBasePostResponse);
	}
	
	/**
	 * Notified of a failed result before the caller's own callback, except when a GET falls back
	 * to the in-memory copy.
	 */
	interface AppErrorListner{
		public void onErrorListner(FeedResponse aErrorResponse);
	}

}
