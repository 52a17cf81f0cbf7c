/*
 * Turns a compact JSON description of an HLS stream into playlist text held in memory. fromJson
 * builds one master playlist from the stream entries and one media playlist per flavour, and
 * getBytes later returns whichever text matches a requested URI. Each top-level JSON key other
 * than "v" holds an array of stream objects, and its first character picks the master tag through
 * TAGMAP. One-letter keys inside a stream pick attribute names through MAPKEY. The constructor
 * must run init before parse, because parsing reads the lookup tables and playlist templates that
 * init fills.
 */
package in.slike.player.v3.mfless;

import android.net.Uri;
import android.util.SparseArray;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HLSManifestLess {

    private JSONObject jsonObject = null;
    private HashMap<String, String> flavours;
    /**
     * Playlist format selector read from the "v" key. With 2, segments are .ts files with
     * six-decimal durations; with 3, they are fragmented-MP4 files with three-decimal durations,
     * chosen through duMap and baseMap.
     */
    private int VERSION = 2;
    private int code;

    private final Map<Character, String> TAGMAP = new HashMap<>();
    private final Map<String, Character> KEYMAP = new HashMap<>();
    private final Map<Character, String> MAPKEY = new HashMap<>();
    private final List<Character> USEQUOTES = new ArrayList<>();
    private final SparseArray<String> baseMap = new SparseArray<>();
    private final SparseArray<String> duMap = new SparseArray<>();

    /**
     * master holds the generated master playlist text, and masterURL is the request URI it is
     * served for.
     */
    private String master = null, masterURL = "";

    private String fromJson(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        Iterator<String> iterator = jsonObject.keys();

        flavours = new HashMap<>();
        StringBuilder builder = new StringBuilder("#EXTM3U\n" + "\n");

        // Reads "v" in its own pass first, so every flavour is built with the final version
        // wherever "v" sits among the keys.
        Iterator<String> versionKeys = jsonObject.keys();
        while (versionKeys.hasNext()) {
            String vKey = versionKeys.next();
            if (vKey.equalsIgnoreCase("v")) VERSION = jsonObject.optInt(vKey, 2);
        }

        while (iterator.hasNext()) {
            String keyStr = iterator.next();
            if (keyStr.equalsIgnoreCase("v")) {
                int rv = jsonObject.optInt(keyStr, 2);
                VERSION = rv;
                continue;
            }

            JSONArray streams = jsonObject.optJSONArray(keyStr);
            if (streams == null) continue;

            int len = streams.length();

            for (int i = 0; i < len; i++) {
                JSONObject stream = streams.optJSONObject(i);
                if (stream == null) continue;

                // Only entries with both a segment count "s" and a URI "u" get a media playlist.
                // It is stored under that URI so getBytes can match requests against it.
                if (stream.has("s") && stream.has("u")) {
                    String id = stream.optString("u");
                    flavours.put(id, getFlavour(stream, VERSION));
                }

                // The array key's first character selects the tag, e.g. a key starting with 'f'
                // yields #EXT-X-STREAM-INF.
                String line = getMasterLine(stream, keyStr.charAt(0));

                if (line.startsWith("#EXT-X-MEDIA:TYPE")) {
                    // Offset 9 is just past "#EXTM3U\n\n", so EXT-X-MEDIA lines go ahead of all
                    // variant lines. Each one is inserted before those added earlier, so they end
                    // up in reverse order.
                    builder.insert(9, line + "\n");
                    continue;
                }
                builder.append(line);
            }
        }

        master = builder.toString();
        return null;
    }

    public HLSManifestLess(JSONObject jsonObject, Uri uri) {
        init();
        masterURL = uri.toString();
        code = uri.hashCode();

        this.jsonObject = jsonObject;
        parse();
    }

    private boolean conpare(String d1, String d2, boolean checkMaster) {
        if (!checkMaster)
            return d1.equalsIgnoreCase(d2);
        // compare only the last path segments; any two master playlists match
        String s1 = d1.substring(d1.lastIndexOf('/'));
        String s2 = d2.substring(d2.lastIndexOf('/'));

        if (s1.equalsIgnoreCase(s2)) return true;

        // E.g. "/master.m3u8" and "/master_720.m3u8" count as the same playlist here.
        if (s1.startsWith("/master") && s2.startsWith("/master"))
            return true;

        return false;
    }

    private boolean findInArray(JSONArray jsonArray, int index) {
        if (jsonArray == null) return false;

        int len = jsonArray.length();

        for (int i = 0; i < len; i++) {
            // Entries that are not numbers read as -1, so they never match a segment index.
            if (jsonArray.optInt(i, -1) == index)
                return true;
        }

        return false;
    }

    /**
     * Target duration comes from "d" and the segment count from "s", and each segment's duration
     * is looked up in the "m" mapper. E.g. version 2, d=6, s=2, m={"6.0":[0],"4.5":[1]} gives the
     * header with TARGETDURATION:6, then #EXTINF:6.000000, with s00.ts, then #EXTINF:4.500000,
     * with s01.ts, and finally #EXT-X-ENDLIST.
     */
    private String getFlavour(JSONObject jsonObject, int version) {
        long du = jsonObject.optLong("d", 0);
        StringBuilder builder = new StringBuilder();
        builder.append(String.format(Locale.US, baseMap.get(version), du));

        int seg = jsonObject.optInt("s", 0);
        JSONObject mapper = jsonObject.optJSONObject("m");

        for (int i = 0; i < seg; i++) {

            BigDecimal timecode = getTimecode(i, mapper);
            String line = String.format(Locale.US, duMap.get(version), timecode);

            builder.append("#EXTINF:");
            builder.append(line);
            builder.append(",\n");

            String seg_name;

            if (version == 2)
                seg_name = String.format(Locale.getDefault(), "s%02d.ts", i);
            else {
                builder.append(i + 1);
                seg_name = ".m4s";
            }

            builder.append(seg_name + "\n");
        }

        builder.append("#EXT-X-ENDLIST\n");
        return builder.toString();
    }

    /**
     * Builds one master-playlist entry from a stream object's keys, in the object's key order,
     * using only each key's first character. Keys with no MAPKEY entry and empty values are
     * skipped, and values for letters in USEQUOTES are quoted. E.g. tagKey 'f' with
     * {"b":"800000","c":"avc1","u":"low.m3u8"} gives
     * #EXT-X-STREAM-INF:BANDWIDTH=800000,CODECS="avc1" followed by a line low.m3u8.
     */
    private String getMasterLine(JSONObject jsonObject, Character tagKey) {

        if (jsonObject == null) return null;
        String snippet = TAGMAP.get(tagKey);
        StringBuilder builder = new StringBuilder();

        Iterator<String> tags = jsonObject.keys();
        String last_url = null;

        while (tags.hasNext()) {
            String key = tags.next();
            char K = key.charAt(0);

            String tag;

            // For variant streams the URI is not an attribute; it is kept in last_url and written
            // on its own line after the tag.
            if (tagKey == 'f' && K == 'u')
                tag = null;
            else
                tag = MAPKEY.get(K);

            String value = jsonObject.optString(key, "");

            if (K == 'u') {
                last_url = value;
            }

            boolean isAttr = (!value.isEmpty() && tag != null);

            if (isAttr) {
                builder.append(tag);
                builder.append("=");

                if (USEQUOTES.contains(K)) {
                    builder.append("\"");
                    builder.append(value);
                    builder.append("\"");
                } else
                    builder.append(value);
            }

            if (isAttr) {
                builder.append(",");
            }
        }

        if (builder.length() > 0) {
            // Drops the comma left after the final attribute.
            builder.deleteCharAt(builder.length() - 1);
            if (tagKey == 'f') {
                builder.append("\n")
                        .append(last_url);
            }

            builder.insert(0, snippet);
            builder.append("\n");

            return builder.toString();
        }

        return null;

    }

    /**
     * Segment durations are the mapper's keys, and each key's array lists the segment indexes with
     * that duration. The first key whose array holds index wins.
     */
    private BigDecimal getTimecode(int index, JSONObject timecodes) {
        if (timecodes == null) return new BigDecimal(0);

        // A mapper without a "0" key falls back to zero.
        BigDecimal defaultBigDecimal = new BigDecimal(timecodes.optString("0", "0.0"));
        Iterator<String> iterator = timecodes.keys();

        while (iterator.hasNext()) {
            String timecode = iterator.next();

            JSONArray jsonArray = timecodes.optJSONArray(timecode);

            boolean match = findInArray(jsonArray, index);
            if (match) {
                return new BigDecimal(timecode);
            }
        }

        return defaultBigDecimal;
    }

    /**
     * Same lookup as the single-index overload, done for indexes 0 to tot-1 and returned as an
     * array. Indexes listed under no key get the default.
     */
    private BigDecimal[] getTimecode(JSONObject timecodes, int tot) {
        BigDecimal defaultBigDecimal = new BigDecimal(timecodes.optString("0", "0.0f"));

        BigDecimal[] bigDecimals = new BigDecimal[tot];

        for (int i = 0; i < tot; i++) {
            Iterator<String> iterator = timecodes.keys();
            BigDecimal tmp = defaultBigDecimal;

            while (iterator.hasNext()) {
                String timecode = iterator.next();

                JSONArray jsonArray = timecodes.optJSONArray(timecode);

                boolean match = findInArray(jsonArray, i);
                if (match) {
                    tmp = new BigDecimal(timecode);
                    break;
                }
            }

            bigDecimals[i] = tmp;
        }

        return bigDecimals;
    }

    private void init() {
        TAGMAP.put('f', "#EXT-X-STREAM-INF:");
        TAGMAP.put('m', "#EXT-X-MEDIA:");
        TAGMAP.put('i', "#EXT-X-I-FRAME-STREAM-INF:");

        // Attribute letters whose values are written inside double quotes.
        USEQUOTES.add('C');
        USEQUOTES.add('u');
        USEQUOTES.add('n');
        USEQUOTES.add('g');
        USEQUOTES.add('c');
        USEQUOTES.add('a');

        KEYMAP.put("TYPE", 't');
        KEYMAP.put("URI", 'u');
        KEYMAP.put("GROUP-ID", 'g');
        KEYMAP.put("NAME", 'n');
        KEYMAP.put("AUTOSELECT", 'A');
        KEYMAP.put("CHANNELS", 'C');
        KEYMAP.put("BANDWIDTH", 'b');
        KEYMAP.put("CODECS", 'c');
        KEYMAP.put("AVERAGE-BANDWIDTH", 'B');
        KEYMAP.put("RESOLUTION", 'r');
        KEYMAP.put("AUDIO", 'a');

        MAPKEY.put('t', "TYPE");
        MAPKEY.put('u', "URI");
        MAPKEY.put('g', "GROUP-ID");
        MAPKEY.put('n', "NAME");
        MAPKEY.put('A', "AUTOSELECT");
        MAPKEY.put('C', "CHANNELS");
        MAPKEY.put('b', "BANDWIDTH");
        MAPKEY.put('c', "CODECS");
        MAPKEY.put('B', "AVERAGE-BANDWIDTH");
        MAPKEY.put('r', "RESOLUTION");
        MAPKEY.put('a', "AUDIO");

        // EXTINF duration precision per version: six decimals for 2, three for 3.
        duMap.put(2, "%.6f");
        duMap.put(3, "%.3f");

        // Media playlist headers per version, where %d receives the target duration. The version 3
        // header also names init.mp4 as the initialization segment.
        baseMap.put(2, "#EXTM3U\n" +
                "#EXT-X-VERSION:3\n" +
                "#EXT-X-MEDIA-SEQUENCE:0\n" +
                "#EXT-X-ALLOW-CACHE:YES\n" +
                "#EXT-X-TARGETDURATION:%d\n");
        baseMap.put(3, "#EXTM3U\n" +
                "#EXT-X-VERSION:6\n" +
                "#EXT-X-TARGETDURATION:%d\n" +
                "#EXT-X-PLAYLIST-TYPE:VOD\n" +
                "#EXT-X-MAP:URI=\"init.mp4\"\n");
    }

    private void parse() {
        fromJson(this.jsonObject);
    }

    /**
     * If the request's last path part matches the master URL's, or both are master playlists, the
     * master text is returned. Otherwise the result is the first flavour whose URI appears inside
     * the request URI. Null means no match, and ManifestlessSource then falls back to its base
     * data source.
     */
    public byte[] getBytes(DataSpec uri) {
        String quri = uri.uri.toString();

        String dbase = null;

        if (conpare ( quri,  masterURL, true))
            dbase = master;
        else {
            boolean foundMedia = false;

            for (Map.Entry<String, String> key : flavours.entrySet()) {
                if (quri.contains(key.getKey())) {
                    dbase = key.getValue();
                    foundMedia = true;
                    break;
                }
            }

            if (!foundMedia) {
                return null;
            }
        }

        // Encoded with the platform default charset.
        return dbase.getBytes();
    }

    @Override
    public int hashCode() {
        return code;
    }
}
