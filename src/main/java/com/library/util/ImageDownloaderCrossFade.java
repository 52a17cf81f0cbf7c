/*
 * Loads images for CrossFadeImageView widgets from an in-memory LRU cache, an optional disk cache
 * or over HTTP, decoding and downsampling the bytes to the view's size. One lazily created
 * instance holds the memory cache, a LIFO task queue and a weak map from each view to the last URL
 * requested for it. loadBitmap records that URL, then either shows a cached bitmap at once or
 * queues a job. The job's background step tries the disk cache, then the network, filling the
 * caches as it goes. Its completion step sets the bitmap only if the view is still mapped to the
 * same URL.
 */
package com.library.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.util.Log;
import android.util.LruCache;

import com.library.constants.AppConstants;
import com.library.controls.CrossFadeImageView;
import com.library.helpers.Enums;
import com.library.helpers.FeedParams;
import com.library.helpers.FeedResponse;
import com.library.manager.cache.ImageCacheManager;
import com.library.managers.TaskManagerLIFO;
import com.library.network.HttpManager;

import okhttp3.Response;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class ImageDownloaderCrossFade {
	private final static String TAG = "ImageDownload";
	private final static String TAG_BMP_SIZE = "ImageSize_KB";
	private LruCache<String, Bitmap> mMemoryCache;
	private static ImageCacheManager.ImageDiskCache mImageDiscCache = null;
	private ArrayList<Enums.ConnectionType> mConType;
	private ArrayList<Enums.ConnectionType> mDefaultConType = new ArrayList<Enums.ConnectionType>();
	
	private Map<CrossFadeImageView, String> mapImageViewsString = Collections
			.synchronizedMap(new WeakHashMap<CrossFadeImageView, String>());
	private TaskManagerLIFO mTaskManager;

	public static SpannableString DownloadFailText = new SpannableString(
			"Network Unavailable");
	public static boolean isProgressBarToBeShown = false;

	private ImageDownloaderCrossFade() {
		mTaskManager = new TaskManagerLIFO();
		// The limit is in kilobytes, a fifteenth of the maximum heap; with a 64 MB heap, 65536 /
		// 15 gives 4369 KB.
		final int cacheSize = (int) ((Runtime.getRuntime().maxMemory()) / 1024) / 15;
		mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				// Sizes are reported in KB to match the limit, so a 100x100 ARGB_8888 bitmap
				// counts as 400 * 100 / 1024 = 39.
				return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
			}

			@Override
			protected void entryRemoved(boolean evicted, String key,
					Bitmap oldValue, Bitmap newValue) {
				super.entryRemoved(evicted, key, oldValue, newValue);
			}
		};
	}


	/**
	 * Re-encodes as PNG when the bitmap has alpha and as JPEG at quality 100 otherwise, then
	 * decodes the bytes back into a new Bitmap. A null source throws, which downloadBitmap's catch
	 * absorbs, leaving its result null.
	 */
	private Bitmap getCompressBitmap(Bitmap bmpSrc){
		ByteArrayOutputStream boas = new ByteArrayOutputStream();
		if(bmpSrc.hasAlpha())
			bmpSrc.compress(Bitmap.CompressFormat.PNG, 0, boas);
		else
			bmpSrc.compress(Bitmap.CompressFormat.JPEG, 100, boas);
		return BitmapFactory.decodeStream(new ByteArrayInputStream(boas.toByteArray()), null, null);		
	}
	
	/**
	 * A malformed URL or a failed open is caught as an IOException, and null is returned.
	 */
	private InputStream getInputStreamViaJavaNet(String url) {
		URL aURL = null;
		InputStream input = null;
		try {
			aURL = new URL(url);
			input = aURL.openStream();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return input;
	}

	private static ImageDownloaderCrossFade mInstance;

	/**
	 * The disk cache is created together with the first instance; setImageCacheSize also creates
	 * it if it is still null.
	 */
	public static ImageDownloaderCrossFade getInstance() {
		if (mInstance == null) {
			mInstance = new ImageDownloaderCrossFade();
			mImageDiscCache = new ImageCacheManager.ImageDiskCache();
		}
		return mInstance;
	}

	private Response getResponse(String url, Context mCtx) {
		// The GET asks for the body not to be read, so the caller gets an open stream from the
		// returned Response and must close it; a non-200 status or any exception yields null.
		FeedResponse response = new FeedResponse();
		FeedParams.GetReqFeedParam params = new FeedParams.GetParamBuilder(url)
				.build();
		params.readResponse = false;
		Response httpResponse1 = null;
		try {
			HttpManager.getInstance(mCtx).executeGetRequest(params, response);
			final int statusCode = response.getHttpResponse()
					.code();
			if (response != null && statusCode == 200) {
				httpResponse1 = response.getHttpResponse();
				if (httpResponse1 == null) {
					Log.w(TAG,
							"Error Empty HttpResponse while retrieving bitmap from "
									+ url);
				}
			} else {
				Log.w(TAG, "Error " + statusCode
						+ " while retrieving bitmap from " + url);
				response.getHttpResponse().body().close();
			}
		} catch (Exception e3) {
			// After an exception the method still returns null; this stream is opened and closed
			// at once, and nothing is read from it.
			InputStream ips = getInputStreamViaJavaNet(url);
			if (ips != null) {
				try {
					ips.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return httpResponse1;
	}

	/**
	 * Gives the full byte size, used here only for debug logging after division by 1024.
	 */
	private long getSizeInBytes(Bitmap bitmap) {
		if (bitmap == null) {
			return 0;
		} else {
			return bitmap.getRowBytes() * bitmap.getHeight();
		}
	}

	private Boolean isToBeDownloaded() {
		boolean isConnected = true;
		return isConnected;
	}

	/**
	 * Example: a 1000x800 image with a requested 200x300 gives widthRatio round(5.0) = 5 and
	 * heightRatio round(2.67) = 3, so the result is 3. A requested height of 0 makes its ratio
	 * Integer.MAX_VALUE, so the width ratio is picked.
	 */
	public int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {

			// Calculate ratios of height and width to requested height and
			// width
			final int heightRatio = Math
					.round((float) height / (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			// Choose the smallest ratio as inSampleSize value, this will
			// guarantee
			// a final image with both dimensions larger than or equal to the
			// requested height and width.
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	/**
	 * Checks the memory cache first; on a miss it downloads at full size, since -1 skips the
	 * sampling pass, and caches the result if it is not null.
	 */
	public Bitmap downloadBitmap(String url, Context mCtx) {
		Bitmap bitmap = null;
		bitmap = getBitmapFromCache(url);
		if (bitmap == null) {
			bitmap = downloadBitmap(url, -1, -1, mCtx);
			updateImageCache(url, bitmap);
		}
		return bitmap;
	}

	/**
	 * Falls back to the empty default list when no mode list has been set.
	 */
	public ArrayList<Enums.ConnectionType> getBandwidthModes() {
		if (mConType == null)
			mConType = mDefaultConType;
		return mConType;
	}

	public Bitmap getBitmapFromCache(String id) {
		return mMemoryCache.get(id);
	}

	/**
	 * A null or empty URL returns before the map is updated, so the view keeps its earlier
	 * mapping. A cache hit passes true to setBitmapToImageView, while the queued path passes
	 * false.
	 */
	public void loadBitmap(String url, CrossFadeImageView imageView) {
		if (url == null || url.length() == 0)
			return;
		mapImageViewsString.put(imageView, url);
		Bitmap bitmap = getBitmapFromCache(url);
		if (AppConstants.DBG_LEVEL)
			Log.i(TAG, "Call for " + url + "ImgView " + imageView.getId());
		if (bitmap != null) {
			if (AppConstants.DBG_LEVEL)
				Log.i(TAG, "CACHE:Local" + url + "ImgView " + imageView.getId());
			imageView.setBitmapToImageView(bitmap, true);
		} else {
			queueJob(url, imageView);
		}
	}

	/**
	 * imgResponse carries the bitmap from the background step to the completion step. The URL and
	 * the view's isMultipleCallAllowed flag are also handed to the task manager.
	 */
	public void queueJob(final String url, final CrossFadeImageView imageView) {
		final BitmapResponse imgResponse = new BitmapResponse();
		mTaskManager.queueJob(new TaskManagerLIFO.TaskListner() {
			@Override
			public void doBackGroundTask() {
				Bitmap bitmap = null;
				// A disk hit marks the view's disk status and is copied into the memory cache even
				// when isCacheEnabled is false.
				if (imageView.isDiscCacheEnabled()) {
					bitmap = mImageDiscCache.getBitmap(url);
					if (bitmap != null)
						imageView.setDiskStatus(true);
					if (AppConstants.DBG_LEVEL)
						Log.i(TAG_BMP_SIZE, "FromSDCardImageSize : "
								+ (getSizeInBytes(bitmap) / 1024));
					updateImageCache(url, bitmap);
				}
				// The network is used only after a disk miss and only if the view is not
				// cache-only. NO_SCALE passes 0 to skip sampling; a view whose width is still 0 is
				// sized from its layout params instead.
				if (bitmap == null && imageView.isCacheOnly() == false) {
					if (imageView.getScaleMode() == CrossFadeImageView.ScaleMode.NO_SCALE)
						bitmap = downloadBitmap(url, 0, 0,
								imageView.getContext());
					else if(imageView.getWidth()==0)
					    bitmap = downloadBitmap(url, imageView.getLayoutParams().width,
							imageView.getLayoutParams().height, imageView.getContext());
					else
						bitmap = downloadBitmap(url, imageView.getWidth(),
								imageView.getHeight(), imageView.getContext());
					if (AppConstants.DBG_LEVEL) {
						if (bitmap != null) {
							Log.i(TAG, "SERVER" + url);
						} else
							Log.e(TAG, "Download failed" + url);
					}
					// The memory cache is filled only if the view allows it, and the disk cache
					// only for a non-null bitmap.
					if (imageView.isCacheEnabled())
						updateImageCache(url, bitmap);
					if (imageView.isDiscCacheEnabled()) {
						if (bitmap != null)
							mImageDiscCache.putBitmapInCache(url, bitmap);
					}
				}
				imgResponse.setBmp(bitmap);
			}

			@Override
			public void onBackGroundTaskCompleted() {
				// The view may have been given another URL while the job ran, so a stale result is
				// dropped.
				String imageViewVal = mapImageViewsString.get(imageView);
				if (imageViewVal != null) {
					if (imageViewVal.equals(url)) {
						if (imgResponse.getBmp() != null) {
							if (AppConstants.DBG_LEVEL)
								Log.i(TAG, "Call for " + url + "ImgView "
										+ imageView.getId());
							imageView.setBitmapToImageView(imgResponse.getBmp(),false);
						} else if (AppConstants.DBG_LEVEL)
							Log.e(TAG, "Bitmap null for " + url);
					}
				}
			}
		}, url, imageView.isMultipleCallAllowed());
	}

	public void reclaimMemory() {
		if (mMemoryCache != null)
			mMemoryCache.evictAll();
	}

	public void setBandwithMode(ArrayList<Enums.ConnectionType> conType) {
		this.mConType = conType;
	}

	public void setImageCacheSize(int size) {
		if (mImageDiscCache == null) {
			mImageDiscCache = new ImageCacheManager.ImageDiskCache();
		}
		mImageDiscCache.setImageCacheSize(size);
	}

	/**
	 * An existing entry is kept, so the first bitmap stored for a URL stays; a null bitmap is
	 * ignored.
	 */
	public void updateImageCache(String url, Bitmap bitmap) {
		if (bitmap != null) {
			if (mMemoryCache.get(url) == null)
				mMemoryCache.put(url, bitmap);
		}
	}

	/**
	 * A mutable holder shared by the two callbacks of one queued job.
	 */
	class BitmapResponse {
		private Bitmap bmp;

		private Bitmap getBmp() {
			return bmp;
		}

		private void setBmp(Bitmap bmp) {
			this.bmp = bmp;
		}
	}

	/**
	 * Reads the whole body into memory, picks a sample size when width is positive, and decodes
	 * and re-encodes the bitmap. Any exception, including a null response from getResponse, yields
	 * null. The finally block closes both the stream and the body.
	 */
	public Bitmap downloadBitmap(String url, int width, int height, Context ctx) {
		Log.i(TAG, "Width= "+width+"Height = "+height);
		Response httpResponse = null;
		Bitmap bitmap = null;
		InputStream ips = null;
		try {
			httpResponse = getResponse(url, ctx);
			ips = httpResponse.body().byteStream();
			ByteArrayOutputStream byteoutput = new ByteArrayOutputStream();
			int data = -1;
			byte[] buffer = new byte[1024];
			while ((data = ips.read(buffer)) > -1) {
				byteoutput.write(buffer, 0, data);
			}
			byteoutput.flush();
			BitmapFactory.Options opt = new BitmapFactory.Options();
			// A width of 0 or -1 skips the bounds-only pass, so inSampleSize keeps its default and
			// the image decodes at full resolution.
			if (width > 0) {
				opt.inJustDecodeBounds = true;
				BitmapFactory.decodeStream(new ByteArrayInputStream(
						byteoutput.toByteArray()), null, opt);
				opt.inSampleSize = calculateInSampleSize(opt, width, height);
				opt.inJustDecodeBounds = false;
			}
			bitmap = getCompressBitmap(BitmapFactory.decodeStream(
					new ByteArrayInputStream(byteoutput.toByteArray()), null,
					opt));
			if (AppConstants.DBG_LEVEL)
				Log.i(TAG_BMP_SIZE, "Resampling Scale : " + opt.inSampleSize
						+ " Size  : " + (getSizeInBytes(bitmap) / 1024)+"Url is : "+url);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (ips != null) {
				try {
					ips.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (httpResponse != null) {
				httpResponse.body().close();
			}
		}
		return bitmap;
	}
}
