package http.headers;

import okhttp3.Headers;

import java.io.IOException;

import okio.BufferedSource;

import kotlin.text.StringsKt;

public final class HeaderParser {

    public final BufferedSource source;
    /**
     * A byte budget shared by all lines of one header block.
     */
    public long limit;

    public HeaderParser(BufferedSource source) {
        this.source = source;
        // Budget of header bytes that may still be read (256 KiB).
        this.limit = 262144;
    }

    
    public final Headers readHeaders() throws IOException {
        Headers.Builder headers = new Headers.Builder();
        while (true) {
            String line = source.readUtf8LineStrict(limit);
            // Each line's length comes off the shared budget.
            limit = limit - line.length();
            // An empty line ends the header block.
            if (line.isEmpty()) {
                return headers.build();
            }

            // Index of the first colon which is not at 0th position
            int colon = StringsKt.indexOf(line, ':', 1, false);
            if (colon != -1) {
                // The line is split at that colon: "a:b" gives "a" and "b".
                headers.addLenient$okhttp(line.substring(0, colon), line.substring(colon + 1));
            } else if (line.charAt(0) == ':') {
                // A leading colon is dropped and the rest is added without a name.
                line = line.substring(1);
                headers.addLenient$okhttp("", line);
            } else {
                // A line with no colon passes through whole with an empty name.
                headers.addLenient$okhttp("", line);
            }
        }
    }
}
