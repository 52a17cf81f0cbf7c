/*
 * Builds CustomHttpDataSource instances for ExoPlayer. Each instance gets the key, IV, stream ID,
 * timeouts, redirect flag and EventManager that were captured when this factory was constructed.
 * The default request properties come from the base factory and are passed through unchanged, and
 * the optional TransferListener is attached to every source created.
 */
package in.slike.player.v3.crypto;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import in.slike.player.v3.analytics.EventManager;

/**
 * {@link HttpDataSource.Factory} that creates {@link CustomHttpDataSource} instances.
 */
public final class CustomHttpDataSourceFactory extends HttpDataSource.BaseFactory {

  private final TransferListener listener;
  private final int connectTimeoutMillis;
  private final int readTimeoutMillis;
  private final boolean allowCrossProtocolRedirects;
  private String skey;
  private String streamID;
  private String iv;
  private EventManager eventManager;

  /**
   * Convenience constructor with no transfer listener; the caller still chooses the timeouts and
   * redirect policy.
   */
  public CustomHttpDataSourceFactory(String skey, String iv, String deviceID, int connectTimeoutMillis, int readTimeoutMillis, boolean allowCrossProtocolRedirects, EventManager eventManager) {
    this(skey, iv, deviceID, null, connectTimeoutMillis, readTimeoutMillis, allowCrossProtocolRedirects, eventManager);
  }

  public CustomHttpDataSourceFactory(
          String skey, String iv, String deviceID, TransferListener listener,
          int connectTimeoutMillis,
          int readTimeoutMillis,
          boolean allowCrossProtocolRedirects, EventManager eventManager) {
    this.skey = skey;
    this.iv = iv;
    // The deviceID argument is stored as streamID and reaches each data source under that name.
    this.streamID = deviceID;
    this.listener = listener;
    this.connectTimeoutMillis = connectTimeoutMillis;
    this.readTimeoutMillis = readTimeoutMillis;
    this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
    this.eventManager = eventManager;
  }

  /**
   * Uses 8000 ms for both the connect and read timeouts, and disallows cross-protocol redirects.
   */
  public CustomHttpDataSourceFactory(String skey, String iv, String deviceID, TransferListener listener, EventManager eventManager) {
    this(skey, iv, deviceID, listener, 8000, 8000,
            false, eventManager);
  }
  public CustomHttpDataSourceFactory(String skey, String iv, String streamID, EventManager eventManager) {
    this(skey, iv, streamID, null, eventManager);
  }

  @Override
  public CustomHttpDataSource createDataSourceInternal(HttpDataSource.RequestProperties defaultRequestProperties) {
    CustomHttpDataSource dataSource = new CustomHttpDataSource(skey, iv, streamID, connectTimeoutMillis, readTimeoutMillis, allowCrossProtocolRedirects,
            defaultRequestProperties, eventManager);
    // A null listener is allowed; the source is then returned without one.
    if (listener != null) {
      dataSource.addTransferListener(listener);
    }
    return dataSource;
  }

}
