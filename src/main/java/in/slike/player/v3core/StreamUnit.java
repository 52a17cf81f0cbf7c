/*
 * Describes one playable source: a primary and secondary (DVR) URL pair, a numeric source type,
 * bitrate, flavor name and frame size. Units come from a raw URL string, where scheme-less URLs
 * get an "https:" prefix for most types, or from server JSON, which parseFlavours turns into a map
 * keyed by source type while storing a flavor-name map on the Stream. Callers then read getURL(),
 * which follows the usePrimary flag set by switchToSecondary, except that type -2 units return
 * urlStr.
 */
package in.slike.player.v3core;

import android.text.TextUtils;

import in.slike.player.v3core.utils.Pair;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StreamUnit implements Serializable {

    private static final long serialVersionUID = 7100828512143233558L;
    public String urlStr;
    public int sourceType;
    public String fallbackUrlDai;
    public int fallbackUrlSource;
    public String sbitrate;
    public int bitrate;
    public String flavor;
    /**
     * Starts as two empty strings, so a constructor-built unit never hands getURL() or
     * hasSecondary() a null pair.
     */
    public Pair<String, String> url = Pair.create("", "");
    public Pair<Integer, Integer> size = Pair.create(0, 0);
    private boolean usePrimary = true;

    public StreamUnit() {
        urlStr = "";
        fallbackUrlDai = "";
        fallbackUrlSource = -10;
    }

    /**
     * A bitrate string with a comma, such as "400,800", gives 0. "800" gives 800, and an empty or
     * non-numeric string leaves the default 0 because the parse failure is swallowed.
     */
    private static StreamUnit getStreamObject(JSONObject obj, int sourceType) {
        StreamUnit unit = new StreamUnit();
        unit.url = Pair.create(getURL(obj.optString("url", ""), sourceType), getURL(obj.optString("dvr", ""), sourceType));
        unit.sbitrate = obj.optString("bitrate", "");
        if (unit.sbitrate.contains(",")) {
            unit.bitrate = 0;
        } else {
            try {
                unit.bitrate = Integer.parseInt(unit.sbitrate);
            } catch (NumberFormatException e) {
            }
        }

        unit.sourceType = sourceType;
        unit.flavor = obj.optString("flavor", "");
        unit.size = Pair.create(obj.optInt("width", 0), obj.optInt("height", 0));
        return unit;
    }


    public static StreamUnit getStreamObject(String url, int sourceType) {
        if (url == null) return null;
        StreamUnit unit = new StreamUnit();
        unit.url = Pair.create(sourceType != 0 && sourceType != 9 && sourceType != 6 && sourceType != -2 && !url.contains("http:")
                && !url.contains("https:") ? "https:" + url : url, "");
        unit.sourceType = sourceType;
        return unit;
    }

    /**
     * Same prefix rule, but the unit is typed -2 so getURL() returns urlStr. The requested type
     * and prefixed URL are kept in fallbackUrlSource and fallbackUrlDai.
     */
    public static StreamUnit getStreamObjectDai(String url, int sourceType) {
        if (url == null) return null;
        StreamUnit unit = new StreamUnit();
        String urlTemp = url;
        if (sourceType != 0 && sourceType != 9 && sourceType != 6 && sourceType != -2 && !url.contains("http:")
                && !url.contains("https:")) {
            urlTemp = "https:" + url;
        }
        unit.url = Pair.create(urlTemp, "");
        unit.sourceType = -2;
        unit.fallbackUrlDai = urlTemp;
        unit.fallbackUrlSource = sourceType;
        unit.urlStr=urlTemp;
        return unit;
    }

    /**
     * Skips only types 0 and 6 and tests startsWith("http"), so "//host/a" with type 9 is prefixed
     * here but not by getStreamObject(String, 9). Empty strings pass through, keeping an absent
     * "dvr" empty.
     */
    private static String getURL(String url, int sourceType) {
        if (sourceType == 0 || sourceType == 6 || TextUtils.isEmpty(url) || url.startsWith("http")) {
            return url;
        }
        return String.format(Locale.getDefault(), "https:%s", url);
    }

    /**
     * Maps the case-insensitive prefix of "<prefix>::<url>" to a type: yt 0, dm 6, fb 10, url 10
     * for a facebook vendor and 11 otherwise, viuing 7, ru 9, dai -2. Only the segment after the
     * first "::" is used, so "yt::abc::x" gives "abc". An unknown prefix or any exception gives
     * null.
     */
    private static StreamUnit parseEmbedded(JSONObject obj) {
        if (obj.has("embed")) {
            try {
                String embed = obj.optString("embed", "");
                String vendorName = obj.optString("vendor_name", "").toLowerCase();

                if (embed.contains("::")) {
                    String[] urls = embed.split("::");
                    if (urls.length > 1) {
                        String url = embed.split("::")[1];
                        if (urls[0].equalsIgnoreCase("yt")) {
                            return getStreamObject(url, 0);
                        } else if (urls[0].equalsIgnoreCase("dm")) {
                            return getStreamObject(url, 6);
                        } else if (urls[0].equalsIgnoreCase("fb")) {
                            return getStreamObject(url, 10);
                        } else if (urls[0].equalsIgnoreCase("url") && vendorName.equalsIgnoreCase("facebook")) {
                            return getStreamObject(url, 10);
                        } else if (urls[0].equalsIgnoreCase("url")) {
                            return getStreamObject(url, 11);
                        } else if (urls[0].equalsIgnoreCase("viuing")) {
                            return getStreamObject(url, 7);
                        } else if (urls[0].equalsIgnoreCase("ru")) {
                            return getStreamObject(url, 9);
                        } else if (urls[0].equalsIgnoreCase("dai")) {
                            StreamUnit daiUnit = getStreamObject(url, -2);
                            daiUnit.setUrl(url);
                            return daiUnit;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }

        return null;
    }

    /**
     * Null data gives null; otherwise the type-keyed map may be empty. "flavors" wins over bare
     * "hls", "mp4" and "dash", checked in that order, using only their first URL.
     * stream.streamList is replaced on every non-null call.
     */
    public static HashMap<Integer, StreamUnit> parseFlavours(Stream stream, JSONObject data) {
        if (data == null) return null;
        JSONArray flavors = data.optJSONArray("flavors");
        HashMap<Integer, StreamUnit> streamListTemp = new HashMap<>();
        HashMap<String, StreamUnit> streamList = new HashMap<>();
        StreamUnit unit;
        if (flavors != null) {
            String at = data.optString("at", "");
            for (int i = 0, len = flavors.length(); i < len; i++) {
                JSONObject flavor = flavors.optJSONObject(i);
                if (flavor == null) continue;
                // For these five types a later flavor of the same type replaces the earlier one;
                // flavors with equal or missing names also overwrite each other in streamList.
                if (flavor.optString("type", "").equalsIgnoreCase("hls")) {
                    unit = getStreamObject(flavor, 2);
                    streamList.put(flavor.optString("flavor"), unit);
                    streamListTemp.put(2, unit);
                } else if (flavor.optString("type", "").equalsIgnoreCase("shls")) {
                    unit = getStreamObject(flavor, 16);
                    streamList.put(flavor.optString("flavor"), unit);
                    streamListTemp.put(16, unit);
                } else if (flavor.optString("type", "").equalsIgnoreCase("fhls")) {
                    unit = getStreamObject(flavor, 15);
                    streamList.put(flavor.optString("flavor"), unit);
                    streamListTemp.put(15, unit);
                } else if (flavor.optString("type", "").equalsIgnoreCase("dash")) {
                    unit = getStreamObject(flavor, 1);
                    streamList.put(flavor.optString("flavor"), unit);
                    streamListTemp.put(1, unit);
                } else if (flavor.optString("type", "").equalsIgnoreCase("mp3")) {
                    unit = getStreamObject(flavor, 5);
                    streamList.put(flavor.optString("flavor"), unit);
                    streamListTemp.put(5, unit);
                } else {
                    unit = null;
                    if (at.equalsIgnoreCase("gif")) {
                        unit = getStreamObject(flavor, -1);
                        streamList.put(flavor.optString("flavor"), unit);
                        streamListTemp.put(-1, unit);
                    } else if (at.equalsIgnoreCase("meme")) {
                        unit = getStreamObject(flavor, 14);
                        streamList.put(flavor.optString("flavor"), unit);
                    } else if (flavor.optString("type", "").equalsIgnoreCase("mp4")) {
                        unit = getStreamObject(flavor, 3);
                        StreamUnit purl = streamListTemp.get(3);
                        streamList.put(flavor.optString("flavor"), unit);
                        // Keeps the highest mp4 bitrate, the later one winning ties: 400 then 800
                        // keeps 800, while 800 then 400 hits continue and leaves 800. Both stay in
                        // streamList.
                        if (purl == null || ((purl != null) && purl.bitrate <= unit.bitrate))
                            streamListTemp.put(3, unit);
                        else
                            continue;
                    }
                }
                // For meme this is the only store into the type map; a null unit from an
                // unrecognised type is skipped.
                if (unit != null)
                    streamListTemp.put(unit.sourceType, unit);
            }
        } else if (data.has("hls")) {
            JSONArray urls = data.optJSONArray("hls");
            if (urls != null && urls.length() > 0) {
                unit = new StreamUnit();
                try {
                    unit.url = Pair.create(urls.getString(0), "");
                    streamListTemp.put(2, unit);
                } catch (JSONException e) {
                }
            }
        } else if (data.has("mp4")) {
            JSONArray urls = data.optJSONArray("mp4");
            if (urls != null && urls.length() > 0) {
                unit = new StreamUnit();
                // Unlike hls, the mp4 and dash units are stored before the entry is read, so a
                // failed read leaves an entry with the empty default URL pair.
                streamListTemp.put(3, unit);
                try {
                    unit.url = Pair.create(urls.getString(0), "");
                } catch (JSONException e) {
                }
            }
        } else if (data.has("dash")) {
            JSONArray urls = data.optJSONArray("dash");
            if (urls != null && urls.length() > 0) {
                unit = new StreamUnit();
                streamListTemp.put(1, unit);
                try {
                    unit.url = Pair.create(urls.getString(0), "");
                } catch (JSONException e) {
                }
            }
        }

        stream.streamList = streamList;

        // Added last, so it replaces any flavor unit of the same source type.
        unit = parseEmbedded(data);

        if (unit != null)
            streamListTemp.put(unit.sourceType, unit);

        return streamListTemp;
    }

    public int getBitrate() {
        return bitrate;
    }

    public String getFlavor() {
        return flavor;
    }

    public String getSbitrate() {
        return sbitrate;
    }

    public Pair<Integer, Integer> getSize() {
        return size;
    }

    public void setUrl(String urlStr) {
        this.urlStr = urlStr;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getURL() {
        if (sourceType == -2) {
            return urlStr;
        }
        return (String) (usePrimary ? url.first : url.second);
    }

    public boolean hasSecondary() {
        if (TextUtils.isEmpty(url.second))
            return false;
        return true;
    }

    public boolean isLocal() {
        if (getURL().startsWith("file://") || getURL().startsWith("content://"))
            return true;
        return false;
    }

    public boolean isPrimary() {
        return usePrimary;
    }

    /**
     * Uses the secondary only when one exists and force is true; any other call, including force
     * false, returns to the primary.
     */
    public void switchToSecondary(boolean force) {
        usePrimary = (!hasSecondary() || !force);
    }
}
