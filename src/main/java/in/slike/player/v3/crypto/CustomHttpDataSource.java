/*
 * Builds the HTTP source that EncryptedDataSource reads through. The constructor passes only the
 * timeouts, the redirect flag and the default request properties on to DefaultHttpDataSource, so
 * every request and read behaves as DefaultHttpDataSource's does.
 */
package in.slike.player.v3.crypto;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import in.slike.player.v3.analytics.EventManager;

/**
 * The HTTP source under {@link EncryptedDataSource}. The SDK's decryption stays closed here: the
 * key, IV and stream id are not used, so it loads the bytes as a plain HTTP source does and the
 * key step of EncryptedDataSource refuses encrypted segments.
 */
public class CustomHttpDataSource extends DefaultHttpDataSource {

    public CustomHttpDataSource(String skey, String iv, String streamID, int connectTimeoutMillis, int readTimeoutMillis,
                                boolean allowCrossProtocolRedirects, HttpDataSource.RequestProperties defaultRequestProperties,
                                EventManager eventManager) {
        // The key, IV, stream id and event manager go no further than this call, and the class has
        // no fields to hold them.
        super(null, connectTimeoutMillis, readTimeoutMillis, allowCrossProtocolRedirects, defaultRequestProperties);
    }
}
