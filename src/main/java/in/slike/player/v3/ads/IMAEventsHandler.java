/*
 * Connects the IMA SDK's loader, manager and event callbacks to the player's IAdStatus listener.
 * It keeps one mutable AdsStatus that each handled event updates and then forwards. setAdsLoader
 * has to run before any event arrives, because it registers the listeners and creates the shared
 * state that sendEvent writes into; onAdsManagerLoaded then attaches this same handler to the
 * manager. getVastURL separately rewrites an ad tag's query from page and media config and records
 * the title and duration it chose. release detaches the listeners and reports a final result.
 */
package in.slike.player.v3.ads;

import android.text.TextUtils;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;

import in.slike.player.v3core.AdsStatus;
import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.IAdStatus;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.configs.ConfigResolver;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.configs.PageConfig;
import in.slike.player.v3core.mdos.AdObject;
import in.slike.player.v3core.utils.CoreUtilsBase;
import in.slike.player.v3core.utils.SAException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class IMAEventsHandler implements AdEvent.AdEventListener, AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener {

	private IAdStatus adStatus;

	private AdsLoader adsLoader;

	private AdsManager adsManager;
	private String descURL="";
	private String title="";
	private int dur =0;
	private AdObject adObject;
	/**
	 * Created in setAdsLoader and null before it, so sendEvent and getState throw until that call.
	 * The same object is reused across events, so ad details from an earlier event remain when a
	 * later event carries no ad.
	 */
	private AdsStatus state;

	private String prefetchID;
	private MediaConfig config;

	public IMAEventsHandler(MediaConfig config) {
		this.config = config;
	}

	public IMAEventsHandler(MediaConfig config, String prefetchID, AdObject adObject){
		this.prefetchID = prefetchID;
		this.config = config;
		this.adObject = adObject;
	}

	/**
	 * Returns a raw query string of pid, section, the optional vendor, sg, url and
	 * description_url, plus a millisecond correlator. Vendor stays "prefetch" unless a stream with
	 * a non-empty vendor is found. Any exception during building, such as a null page config,
	 * gives an empty string.
	 */
	private String buildCustomParam(PageConfig currentPageConfig) {

		try {
			String vendor = "prefetch";
			if (config != null) {
				Stream stream = ConfigLoader.get().getStream(config.getId());
				if(stream != null) {
					if(!TextUtils.isEmpty(stream.getVendor())) {
						vendor = stream.getVendor();
					}
				}
			}

			String section = currentPageConfig.getSection();
			String sgValues = currentPageConfig.getSgParams();
			String url = CoreUtilsBase.getAppPackageName();
			String desc_url = currentPageConfig.getDescriptionURL();

			StringBuilder paramStr = new StringBuilder();
			paramStr.append("pid").append("=").append(currentPageConfig.getPid());
			// An empty section from getCustomSection becomes "_", so the section key always has a
			// value.
			paramStr.append("&").append("section").append("=").append(getCustomSection(section).isEmpty() ? "_" : getCustomSection(section));
			if (!vendor.isEmpty()) {
				paramStr.append("&").append("vendor").append("=").append(vendor);
			}
			if(!sgValues.isEmpty()) {
				paramStr.append("&").append("sg").append("=").append(sgValues);
			}
			if (!url.isEmpty()) {
				paramStr.append("&").append("url").append("=").append(url);
			}
			if (!desc_url.isEmpty()) {
				paramStr.append("&").append("description_url").append("=").append(desc_url);
			}
			paramStr.append("&").append("correlator").append("=").append(System.currentTimeMillis());

			return paramStr.toString();
		}catch (Exception e) {

		}
		return "";

	}
	/**
	 * Escapes only '=', '&' and ','; an existing '%' is left alone, so the "%2C" from
	 * getCustomSection passes through unchanged.
	 */
	private String doEncodingConversion(String param) {
		if (param.contains("="))
			param = param.replace("=", "%3D");
		if (param.contains("&"))
			param = param.replace("&", "%26");
		if (param.contains(","))
			param = param.replace(",", "%2C");
		return param;
	}
	/**
	 * Changes only currentState, so ad fields keep whatever the last detailed event stored.
	 */
	private void sendEvent(int state) {
		this.state.currentState = state;
		if (adStatus != null)
			adStatus.onEvent(this.state);
	}

	/**
	 * Copies the ad's details into the shared state before setting the new state. Duration is
	 * converted from seconds to milliseconds, e.g. 15.5 becomes 15500.
	 */
	private void sendEvent(int state, AdEvent adEvent) {
		if (adEvent != null && adEvent.getAd() != null) {
			this.state.adId = adEvent.getAd().getAdId();
			this.state.creativeId = adEvent.getAd().getCreativeId();
			this.state.advertiser = adEvent.getAd().getAdvertiserName();
			this.state.contentType = adEvent.getAd().getContentType();
			this.state.title = adEvent.getAd().getTitle();
			this.state.skippable = adEvent.getAd().isSkippable();
			if (adObject != null)
				this.state.campaignId = adObject.getId();
			this.state.currentAdsIndex = adEvent.getAd().getAdPodInfo().getAdPosition();
			this.state.totalAds = adEvent.getAd().getAdPodInfo().getTotalAds();
			this.state.duration = (int) (adEvent.getAd().getDuration() * 1000);
		}
		this.state.currentState = state;
		if (adStatus != null)
			adStatus.onEvent(this.state);
	}

	/**
	 * Errors use state 39, and the error object stays set on the shared state after this.
	 */
	private void sendEvent(AdErrorEvent adErrorEvent) {
		this.state.currentState = 39;
		this.state.adError = new SAException(adErrorEvent.getError().getMessage(), adErrorEvent.getError().getErrorCodeNumber());
		if (adStatus != null)
			adStatus.onEvent(this.state);
	}

	/**
	 * Splits on '&' without URL-decoding. LinkedHashMap keeps the order of first appearance, which
	 * lets getVastURL rebuild the query in its original order. A null query gives an empty map.
	 */
	public static Map<String, String> splitQuery(String query) throws UnsupportedEncodingException {
		Map<String, String> query_pairs = new LinkedHashMap<>();
		if (query != null) {
			String[] pairs = query.split("&");
			for (String pair : pairs) {
				int idx = pair.indexOf("=");
				// An empty segment is skipped and a pair without '=' is kept with an empty value;
				// otherwise the key is whatever precedes the first '=' and the value keeps any
				// later '='. A repeated key keeps its first position in the map but the last value.
				if (idx < 0) {
					if (!pair.isEmpty())
						query_pairs.put(pair, "");
					continue;
				}
				query_pairs.put(pair.substring(0, idx), pair.substring(idx + 1));
			}
		}
		return query_pairs;
	}

	/**
	 * Joins growing prefixes of at most the first two dot-separated parts with an encoded comma.
	 * For example, "news.india.delhi" gives "news%2Cnews_india", "sports" gives "sports", and "."
	 * splits to no parts and gives "".
	 */
	public String getCustomSection(String str) {
		if (str == null) {
			return "";
		}
		if (str.isEmpty()) {
			return "";
		}
		String[] splitted = str.split("\\.");
		int length = splitted.length;
		StringBuilder res = new StringBuilder();
		StringBuilder section = new StringBuilder();
		if (length > 0) {
			if (length > 2) {
				length = 2;
			}
			for (int i = 0; i < length; i++) {
				if (section.length() > 0) {
					section.setLength(0);
				}
				for (int j = 0; j <= i; j++) {
					section.append(splitted[j]);
					if (j < i) {
						section.append("_");
					}
				}
				res.append(section);
				if (i < length - 1) {
					res.append("%2C");
				}
			}
		}

		return res.toString();
	}

	public String getDescURL() {
		return TextUtils.isEmpty(descURL) ? "" : descURL;
	}

	public int getDur() {
		return dur;
	}

	public int getState() {
		return this.state.currentState;
	}

	public String getTitle() {
		return TextUtils.isEmpty(title) ? "" : title;
	}

	/**
	 * Fills in description_url and cust_params, drops correlator, and may add vid_d and vid_t. It
	 * then rebuilds the URL from the map. A null pointer or encoding failure returns the original
	 * url, though descURL, dur or title may already have been updated.
	 */
	public String getVastURL(String url) {

		PageConfig config = ConfigLoader.get().getPageConfig();
		String newURL = url;
		try {

			// With no '?' there are no params to rewrite, so the original url is returned.
			int paramIndex = url.indexOf('?');
			if (paramIndex < 0)
				return url;

			// Base URL
			String baseURL = url.substring(0, paramIndex);

			// URL Params in key-value pair formats.
			String paramStr = url.substring(paramIndex + 1);

			Map<String, String> paramMap = splitQuery(paramStr);

			String descParam = paramMap.get("description_url");
			// descURL is recorded from the page config even when the tag's own description_url is
			// kept.
			descURL = config.getDescriptionURL();
			// A missing, empty or "[placeholder]" value is replaced with the URL-encoded page
			// description URL.
			if (TextUtils.isEmpty(descParam) || descParam.equalsIgnoreCase("[placeholder]")) {
				descParam = descURL;
				paramMap.put("description_url", URLEncoder.encode(descParam, "UTF-8"));
			}

			descParam = paramMap.get("cust_params");
			if (TextUtils.isEmpty(descParam)) {
				// The built params are escaped once more so their own '=', '&' and ',' stay inside
				// the single cust_params value, e.g. "pid=5&section=a" becomes
				// "pid%3D5%26section%3Da".
				paramMap.put("cust_params", doEncodingConversion(buildCustomParam(config)));
			} else {
				// An existing cust_params is kept, and the built params are appended after an
				// encoded '&'.
				paramMap.put("cust_params", descParam + "%26" + doEncodingConversion(buildCustomParam(config)));
			}
			// The outer correlator is dropped; the built cust_params carries its own fresh one.
			paramMap.remove("correlator");
			if (this.config != null) {
				Stream stream = ConfigLoader.get().getStream(this.config.getId());
				if (stream != null && stream.getDuration() > 0) {
					// Milliseconds are cut down to whole seconds, e.g. 125400 becomes 125.
					dur = (int) ((float) stream.getDuration() / 1000.0f);
					String customDurationString = Integer.toString(dur);
					paramMap.put("vid_d", customDurationString);
				}
				title = TextUtils.isEmpty(this.config.getSeotitle()) ? ConfigResolver.get().getMediaTitle(this.config) : this.config.getSeotitle();
				// descParam now holds the tag's original cust_params, so vid_t is added only when
				// the tag already had one.
				if (!TextUtils.isEmpty(descParam)) {
					paramMap.put("vid_t", URLEncoder.encode(title, "UTF-8"));
				}
			}
			StringBuilder builder = new StringBuilder();
			builder.append(baseURL);
			builder.append('?');
			for (Map.Entry<String, String> entry : paramMap.entrySet()) {
				builder.append(entry.getKey());
				builder.append('=');
				builder.append(entry.getValue());
				builder.append('&');
			}
			// description_url and cust_params are both always in the map at this point, so the
			// last character is always a trailing '&'.
			builder.deleteCharAt(builder.length() - 1);
			newURL = builder.toString();
		} catch (NullPointerException | UnsupportedEncodingException ignored) {

		}

		return newURL;

	}

	@Override
	public void onAdError(AdErrorEvent adErrorEvent) {
		// Updates and forwards the shared state first, then reports a failed result with a new
		// exception built from the same error.
		sendEvent(adErrorEvent);
		if (adStatus != null)
			adStatus.onResult(false, 39, null, new SAException(adErrorEvent.getError().getMessage(), adErrorEvent.getError().getErrorCodeNumber()));
	}

	@Override
	public void onAdEvent(AdEvent adEvent) {
		// Maps IMA event types to the player's numeric ad states
		switch (adEvent.getType()) {
			case LOADED:
				sendEvent(23);
				break;			case CONTENT_PAUSE_REQUESTED:
				sendEvent(24);
				break;			case CONTENT_RESUME_REQUESTED:
				sendEvent(25);
				break;			case ALL_ADS_COMPLETED:
				sendEvent(27, adEvent);
				break;			case CLICKED:
				sendEvent(28, adEvent);
				break;			case COMPLETED:
				sendEvent(26, adEvent);
				break;			case FIRST_QUARTILE:
				sendEvent(32, adEvent);
				break;			case MIDPOINT:
				sendEvent(33, adEvent);
				break;			case SKIPPED:
				sendEvent(29, adEvent);
				break;			case STARTED:
				sendEvent(35);
				break;			case THIRD_QUARTILE:
				sendEvent(34, adEvent);
				break;
		}

	}




	@Override
	public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
		// The manager is kept so release can detach from it; its events come back through
		// onAdEvent and onAdError.
		adsManager = adsManagerLoadedEvent.getAdsManager();
		adsManager.addAdErrorListener(this);
		adsManager.addAdEventListener(this);

	}


	/**
	 * Removes this handler from both the loader and the manager, then drops those references along
	 * with config and adObject. adStatus and state are kept, so the final onResult(true, -10)
	 * still reaches the listener.
	 */
	public void release() {
		if (adsLoader != null) {
			adsLoader.removeAdsLoadedListener(this);
			adsLoader.removeAdErrorListener(this);
		}

		if (adsManager != null) {
			adsManager.removeAdErrorListener(this);
			adsManager.removeAdEventListener(this);

		}
		adsManager = null;
		config = null;
		adsLoader = null;
		adObject = null;
		if (adStatus != null)
			adStatus.onResult(true, -10, null, null);
	}

	public void setAdStatus(IAdStatus adStatus) {
		this.adStatus = adStatus;
	}

	public void setAdsLoader(AdsLoader adsLoader) {
		this.adsLoader = adsLoader;

		// Listeners are registered before state exists, so a callback fired during this
		// registration would find state still null.
		this.adsLoader.addAdsLoadedListener(this);
		this.adsLoader.addAdErrorListener(this);

		// Each call replaces the state, which discards details from any earlier load. It then
		// announces state 22.
		this.state = new AdsStatus();
		this.state.prefetchID = prefetchID == null ? "" : prefetchID;
		this.state.isPrefetch = !TextUtils.isEmpty(prefetchID);
		this.state.adsProvider = 1;
		if (adObject != null)
			this.state.campaignId = adObject.getId();
		sendEvent(22);
	}
}
