package in.slike.player.v3core.utils;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Helper methods for working with byte arrays
 */
@SuppressWarnings("unused")
public class ByteArrayUtils {
    private ByteArrayUtils() {
    }

    /**
     * Perform unsigned lexicographical comparison of two byte arrays
     * @return positive if the first array compares greater
     */

    public static int compareUnsigned(byte[] a, byte[] b) {
        // Bytes are masked with 0xff so that 0x80 to 0xff sort after 0x7f. A proper prefix sorts
        // first, e.g. {1} < {1, 0}.
        for (int i = 0; i < a.length && i < b.length; i++) {
            if (a[i] != b[i]) {
                return (a[i] & 0xff) < (b[i] & 0xff) ? -1 : 1;
            }
        }
        if (a.length == b.length) return 0;
        return a.length < b.length ? -1 : 1;
    }

    /**
     * Decode a little-endian int from an array of 8 bytes
     */


    public static long decodeInt(byte[] src) {
        // Reads all 8 bytes as a long, lowest byte first: {1,0,0,0,0,0,0,0} decodes to 1.
        if (src.length != 8) throw new IllegalArgumentException("Source array must be of length 8");
        return ByteBuffer.wrap(src).order(ByteOrder.LITTLE_ENDIAN).getLong();
    }

    /**
     * Encode an int into an 8 byte array (little endian)
     *
     * @param value the value to encode
     * @return the 8 byte array representation of value
     */

    public static byte[] encodeInt(long value) {
        // Inverse of decodeInt: 1 encodes to {1,0,0,0,0,0,0,0}.
        return ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array();
    }

    /**
     * Read a raw resource into a UTF-8 String.
     * @param context the current context
     * @param resourceId the ID of the raw resource
     * @return the String extracted from the raw file, else {@code null}
     */
    @Nullable
    public static String getStringFromRawRes(Context context, int resourceId) {
        String result = null;
        InputStream inputStream;

        // A missing resource yields null rather than an exception.
        try {
            inputStream = context.getResources().openRawResource(resourceId);
        } catch (Resources.NotFoundException e) {
            return null;
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        byte[] buffer = new byte[1024];
        int length;

        // A read failure also yields null; the finally block closes both streams either way.
        try {
            while ((length = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, length);
            }
        } catch (IOException e) {
            return null;
        } finally {
            /*
            * Supress errors on close.
             */
            try {
                inputStream.close();
                byteArrayOutputStream.close();
            } catch (IOException ignored) {
            }
        }

        try {
            // UTF-8 is a charset every Java runtime must support, so after a full read result is
            // non-null.
            result = byteArrayOutputStream.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        return result;
    }

    /**
     * Joins an array of byte arrays with an optional separator. This method
     * provides the same functionality of String.join from Java 8.
     *
     * @param sep   the separator array to insert between subarrays (may be null)
     * @param parts the byte arrayy elements to join
     * @return the joined byte array (never null)
     */
    public static byte[] join(byte[] sep, List<byte[]> parts) {
        // Null or empty parts yield an empty array, and a null separator is treated as empty.
        if (parts == null) return new byte[0];
        int n = parts.size();
        if (n == 0) return new byte[0];
        if (sep == null) sep = new byte[0];

        int sepLen = sep.length;
        int totalLength = 0;
        // The exact size is computed first: parts {1},{2,3} with sep {0} give 3 + 1 = 4 bytes,
        // {1,0,2,3}. A null element throws NullPointerException.
        for (byte[] array : parts) totalLength += array.length;
        totalLength += sepLen * (n - 1);
        byte[] joined = new byte[totalLength];

        int offset = 0;
        int partNumber = 0;
        for (byte[] part : parts) {
            int partLen = part.length;
            if (partLen > 0) {
                System.arraycopy(part, 0, joined, offset, partLen);
                offset += partLen;
            }
            // The separator goes only between parts, never after the last one.
            if (partNumber < (n - 1) && sepLen > 0) {
                System.arraycopy(sep, 0, joined, offset, sepLen);
                offset += sepLen;
            }
            partNumber += 1;
        }
        return joined;
    }

    /**
     * Joins multiple byte arrays with an optional separator. This method
     * provides the same functionality of String.join from Java 8.
     *
     * @param sep   the separator array to insert between parts (may be null)
     * @param parts the byte array elements to join
     * @return the joined byte array (never null)
     */

    public static byte[] join(byte[] sep, byte[]... parts) {
        return join(sep, Arrays.asList(parts));
    }


    /**
     * Calculate the number of bytes that are zero
     *
     * @param bytes the array to count zero bytes in
     * @return count of zero bytes
     */

    public static int nullCount(byte[] bytes) {
        int result = 0;
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] == 0) result += 1;
        }
        return result;
    }

    /**
     * Return a printable representation of a byte array, escaping binary and
     * non-printable characters as required. Printable ASCII is unchanged,
     * a backslash is represented as "\\", and anything else is represented as
     * a hexadecimal escape sequence
     *
     * @param a the array to render human readable
     * @return the human readable string
     */
    @Nullable
    public static String printable(byte[] a) {
        // null has no printable representation
        if (a == null) return null;

        StringBuilder repr = new StringBuilder();
        for (int i = 0; i < a.length; i++) {
            byte b = a[i];
            // byte is signed, so values from 0x80 up are negative and take the escape branch.
            if (b >= 0x20 && b < 0x7f && b != (byte) '\\') {
                repr.append((char) b);
            } else {
                if (b == (byte) '\\') {
                    repr.append("\\\\");
                } else {
                    // Formatting a Byte with %x uses its 8-bit unsigned form, so 0xff renders as
                    // \xff and 0x0a as \x0a.
                    repr.append(String.format("\\x%02x", b));
                }
            }
        }
        return repr.toString();
    }

    /**
     * Check if the src array matches the pattern at position start
     *
     * @param src     the source byte array
     * @param start   the offset to check the pattern at
     * @param pattern the pattern to match
     * @return true if src contains pattern at start, else false
     */

    public static boolean regionEquals(byte[] src, int start, byte[] pattern) {
        // corner case: check if both arrays are null
        if (src == null) {
            // A null src matches only a null pattern, and only at start 0.
            if (start != 0) throw new IllegalArgumentException("start index after end of src");
            return pattern == null;
        }
        // corner case: src is non-null but prefix is null
        if (pattern == null) return false;
        // corner case: src is too short to contain the pattern
        if (start >= src.length) throw new IllegalArgumentException("start index after end of src");
        // start must lie inside src, so an empty src always throws. A pattern running past the end
        // is a mismatch, not an error.
        if (src.length < pattern.length + start) return false;

        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i] != src[start + i]) return false;
        }
        return true;
    }

    /**
     * Handles array pattern replacement by writing the result to either a
     * {@link ByteBuffer} or determining the resulting output length.
     *
     * @param src     the source byte array to search in
     * @param start   the starting offset in {@code src} to perform pattern search
     * @param length  the maximum number of bytes in {@code src} after {@code offset} to conduct a search
     * @param pattern the pattern to search for
     * @param replace the replacement to use in place of the search pattern
     * @param buf     a buffer to write the resulting array to. If buf is {@code null}, then the output
     *                length will be returned (the length of the array is useful if the original array
     *                is to be examined for adherence to a byte length constraint).
     * @return the number of bytes written to the {@code buf}, if it was non-null, otherwise the number
     * of bytes in the output array.
     */
    public static int replace(byte[] src, int start, int length, byte[] pattern, byte[] replace, ByteBuffer buf) {
        // Two modes: with buf null it only measures the output length, otherwise it writes into
        // buf. Both walk src the same way, so the measured size equals what is written.
        if (pattern == null || pattern.length == 0) {
            /*
             * Nothing to match against, so copy the entire range to the buffer
             */
            if (buf != null) {
                buf.put(src, start, length);
            }
            return length;
        }

        /*
         * Cache values used in inner loop
         */
        final byte replaceChar = pattern[0];
        final int replaceLength = replace == null ? 0 : replace.length;

        int bref = 0, copiedBytes = start;
        int i = start;
        while (i < start + length) {
            // Comparing the first byte is a quick filter before the full regionEquals check.
            if (src[i] == replaceChar && regionEquals(src, i, pattern)) {
                final int effectiveLength = i - copiedBytes;
                if (buf != null) {
                    // things get interesting - copy the original array content up to now and then the replace array
                    buf.put(src, copiedBytes, effectiveLength);
                    if (replace != null) {
                        buf.put(replace);
                    }
                }
                // bref counts output for finished matches. With src {1,2,3,2,3}, pattern {2,3} and
                // replace {9}, the matches add 1+1, then 0+1, for a total of 3: {1,9,9}.
                bref += effectiveLength + replaceLength;
                // skip past the pattern so we do not re-evaluate it
                i += pattern.length;
                // Matches never overlap: {2,2,2} with pattern {2,2} matches once.
                copiedBytes = i;
            } else {
                i++;
            }
        }

        // Whatever follows the last match is copied through unchanged.
        final int forwardLength = i - copiedBytes;
        final int totalLength = bref + forwardLength;
        if (buf != null) {
            buf.put(src, copiedBytes, forwardLength);
        }
        return totalLength;
    }

    /**
     * Replace the contents of {@code src} from {@code start} to {@code length}
     * with the byte array {@code replace} when {@code pattern} is
     * observed in the array. Note that this method creates garbage as the
     * ByteBuffer is converted to a byte array.
     *
     * @param src     the source byte array to search in
     * @param start   the offset in the src array to start at
     * @param length  the number of bytes after {@code start} to search
     * @param pattern the pattern to match (may be null)
     * @param replace the bytes to insert in place of pattern
     * @return the byte array with pattern replaced, this array is a copy even when pattern is null
     * @throws IllegalArgumentException if {@code start} or {@code length} are outside of the bounds of the src array
     */

    public static byte[] replace(byte[] src, int start, int length, byte[] pattern, byte[] replace) {
        // Bounds are checked here; the buffer variant assumes the range is valid.
        if (start < 0 || start > src.length) {
            throw new IllegalArgumentException("Invalid offset for array pattern replacement");
        }
        if (length < 0 || start + length > src.length) {
            throw new IllegalArgumentException("Invalid length for array pattern replacement");
        }

        final ByteBuffer buf;

        if (pattern == null || pattern.length == 0) {
            // Nothing to match against, so we trivially match
            return Arrays.copyOfRange(src, start, start + length);
        }

        // When the replacement length differs, a measuring pass sizes the buffer exactly. A null
        // replace removes each match.
        if (replace == null || replace.length != pattern.length) {
            /*
             * At this point we need to compute how large an array would be
             * in order to size the buffer correctly.
             */
            final int computedSize = replace(src, start, length, pattern, replace, null);
            // Every match changes the length by the same nonzero amount, so an unchanged size
            // means nothing matched and a plain copy is enough.
            if (computedSize == length) {
                return Arrays.copyOfRange(src, start, start + length);
            }
            buf = ByteBuffer.allocate(computedSize);
        } else {
            /*
             * If the pattern is length-preserving, then we know that the output
             * size will be exactly the original array slice, so no bogus pass is needed.
             */
            buf = ByteBuffer.allocate(length);
        }

        replace(src, start, length, pattern, replace, buf);
        // buf is filled exactly to capacity, so its backing array is the result.
        return buf.array();
    }

    /**
     * Replace the contents of {@code src}
     * with the byte array {@code replace} when {@code pattern}
     * is observed in the array.
     *
     * @param src     the source array
     * @param pattern the pattern to match (may be null)
     * @param replace the bytes to insert in place of pattern (may be null)
     * @return the byte array with pattern replaced, this array is a copy even when null was inserted
     */

    public static byte[] replace(byte[] src, byte[] pattern, byte[] replace) {
        // A null src yields null instead of throwing.
        if (src == null) return null;
        return ByteArrayUtils.replace(src, 0, src.length, pattern, replace);
    }

    /**
     * Strip all bytes from the end of an array
     * the byte given
     *
     * @param src    the source array
     * @param strip the byte to remove from end
     * @return shortened array
     */

    public static byte[] rstrip(byte[] src, byte strip) {
        // An array made only of strip bytes yields an empty array. The result is always a copy.
        int sp = src.length - 1;
        while (sp >= 0 && src[sp] == strip) --sp;
        return Arrays.copyOfRange(src, 0, sp + 1);
    }


    /**
     * Split a byte array at all points matching the pattern and return a list
     * containing the split parts of the array.
     *
     * @param src       the array to split
     * @param offset    the offset of src to use
     * @param length    the maximum number of bytes in src from offset to process
     * @param separator the byte pattern (separator) to search for
     * @return the split parts of this array
     */

    public static List<byte[]> split(byte[] src, int offset, int length, byte[] separator) {
        List<byte[]> parts = new LinkedList<>();
        int start = offset;
        int end = offset + length;
        int copiedBytes = start;
        int i = start;
        // The loop stops once fewer than separator.length bytes remain.
        while (i <= end - separator.length) {
            if (regionEquals(src, i, separator)) {
                parts.add(Arrays.copyOfRange(src, copiedBytes, i));
                // skip past the separator to avoid re-evaluating the separator
                i += separator.length;
                copiedBytes = i;
            } else {
                i++;
            }
        }
        // A separator at the very end yields a trailing empty part: {1,0} split on {0} gives [{1},
        // {}]. An empty src yields one empty part.
        if (copiedBytes == end) {
            // the leftovers are trivial, so add in an empty array
            parts.add(new byte[0]);
        } else {
            // add in the tail end of the array
            parts.add(Arrays.copyOfRange(src, copiedBytes, end));
        }
        return parts;
    }

    /**
     * Split a byte array at all points matching the separator and return a list
     * containing the split parts of the array.
     *
     * @param src       the array to split
     * @param separator the byte pattern (separator) to search for
     * @return the split parts of this array
     */

    public static List<byte[]> split(byte[] src, byte[] separator) {
        return split(src, 0, src.length, separator);
    }


    /**
     * Check if the byte array starts with the given prefix
     *
     * @param src    the array to check
     * @param prefix the prefix to check against
     * @return true if src starts with prefix, else false
     */

    public static boolean startsWith(byte[] src, byte[] prefix) {
        // corner case: src is too short to contain the prefix
        if (src.length < prefix.length) return false;
        // An empty prefix matches any src.
        for (int i = 0; i < prefix.length; i++) {
            if (prefix[i] != src[i]) return false;
        }
        return true;
    }

    /**
     * Calculate the lexicographically strictly
     * next key given prefix.
     *
     * @param src the key to calculate strict successor of
     * @return the successor key to {@code src}
     */

    public static byte[] strinc(byte[] src) {
        // Trailing 0xFF bytes cannot be incremented, so they are dropped and the last remaining
        // byte is bumped: {1,0xFF} becomes {2}, and {1,2} becomes {1,3}.
        byte[] result = rstrip(src, (byte) 0xFF);
        // Empty or all-0xFF input has no successor.
        if (result.length == 0) {
            throw new IllegalArgumentException("No key beyond supplied prefix");
        }

        // No carry can occur, since rstrip left a last byte that is not 0xFF.
        result[result.length - 1] += 1;
        return result;
    }


}
