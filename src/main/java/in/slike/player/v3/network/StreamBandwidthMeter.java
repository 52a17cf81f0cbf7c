/*
 * Gives both roles, BandwidthMeter and TransferListener, to one DefaultBandwidthMeter built by the
 * nested Builder. Data sources find the listener through getTransferListener, which returns this
 * wrapper. Each transfer callback then goes straight to the inner meter, which updates the
 * estimate that getBitrateEstimate and the registered event listeners see. The constructor is
 * private, so the Builder is the only way to make an instance, and every setting must be made on
 * it before build.
 */
package in.slike.player.v3.network;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Clock;

/**
 * The bandwidth meter shared by the player's data sources and track selection: it measures the
 * transfers it is told about and estimates the bitrate with ExoPlayer's DefaultBandwidthMeter.
 */
public final class StreamBandwidthMeter implements BandwidthMeter, TransferListener {
    /**
     * The only state: every reading and every transfer event ends up in this meter.
     */
    private final DefaultBandwidthMeter meter;

    private StreamBandwidthMeter(DefaultBandwidthMeter meter) {
        this.meter = meter;
    }

    @Override
    public long getBitrateEstimate() {
        return meter.getBitrateEstimate();
    }

    @Override
    public TransferListener getTransferListener() {
        // Returns this wrapper, not the inner meter; both paths reach the same meter, because the
        // callbacks below pass every event on.
        return this;
    }

    @Override
    public void addEventListener(Handler eventHandler, EventListener eventListener) {
        meter.addEventListener(eventHandler, eventListener);
    }

    @Override
    public void removeEventListener(EventListener eventListener) {
        meter.removeEventListener(eventListener);
    }

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        // Transfer callbacks are passed on unchanged and in the order received, so the inner meter
        // sees the same initialize, start, bytes and end sequence that the sources report.
        meter.onTransferInitializing(source, dataSpec, isNetwork);
    }

    @Override
    public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        meter.onTransferStart(source, dataSpec, isNetwork);
    }

    @Override
    public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        meter.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred);
    }

    @Override
    public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        meter.onTransferEnd(source, dataSpec, isNetwork);
    }

    public static final class Builder {
        /**
         * Settings collect here until build. Each build creates a new inner meter, so two builds
         * give two independent meters.
         */
        private final DefaultBandwidthMeter.Builder builder;

        public Builder(Context context) {
            // The context lets the inner meter pick its starting estimate for the device's network
            // type.
            builder = new DefaultBandwidthMeter.Builder(context);
        }

        /**
         * Starts the estimate from the usual bitrate of the network type in that country (an ISO
         * code such as "IN").
         */
        public Builder setInitialBitrateEstimate(String countryCode) {
            builder.setInitialBitrateEstimate(countryCode);
            return this;
        }

        public Builder setClock(Clock clock) {
            // Used to time each transfer. With a FakeClock that does not advance, every transfer
            // measures zero elapsed time.
            builder.setClock(clock);
            return this;
        }

        public StreamBandwidthMeter build() {
            return new StreamBandwidthMeter(builder.build());
        }
    }
}
