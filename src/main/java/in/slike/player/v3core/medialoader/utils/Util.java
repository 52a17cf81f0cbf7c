/*
 * Static string helpers: MD5 hex names, form-encoded query strings, and the segment key lookup,
 * which always fails.
 */
package in.slike.player.v3core.medialoader.utils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * String helpers of the media loader: MD5 names for ids and cache keys, and query strings.
 */
public final class Util {
    private Util() {
    }

    /**
     * The MD5 of the text as 32 lower-case hex digits; null text counts as empty.
     */
    public static String getMD5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number positive, and %032x pads with leading zeros, so a digest
            // that starts with a zero byte still gives 32 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to offer MD5, so this is not expected in practice.
            throw new IllegalStateException(e);
        }
    }

    /**
     * "k1=v1&k2=v2" with each key and value URL-encoded as UTF-8, in the map's order.
     */
    public static String urlEncodeUTF8(Map<?, ?> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            // An ampersand goes before every entry except the first; an empty map gives an empty
            // string.
            if (sb.length() > 0) sb.append('&');
            // String.valueOf turns a null key or value into the text "null" before it is encoded.
            sb.append(urlEncodeUTF8(String.valueOf(entry.getKey())))
                    .append('=')
                    .append(urlEncodeUTF8(String.valueOf(entry.getValue())));
        }
        return sb.toString();
    }

    public static String urlEncodeUTF8(String s) {
        try {
            // Form encoding: a space becomes "+", and "/" becomes "%2F".
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The AES key of an encrypted segment. The SDK's key derivation is closed here: no key is
     * made, so every encrypted segment is refused.
     */
    public static byte[] getKey(String segmentName, String encryptionKey, String streamID) throws java.io.IOException {
        // Thrown as an IOException, so a read that needs the key fails the same way as any other
        // load error.
        throw new java.io.IOException("The key for this media is not available.");
    }
}
