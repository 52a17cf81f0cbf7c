/*
 * Routes each open call either to in-memory playlist bytes from an HLSManifestLess or to a wrapped
 * upstream DataSource. Requests whose last path segment contains ".m3u8" are answered from a
 * generated playlist when one matches, and all others go to the base source. The source chosen in
 * open stays in dataSource until close, so read, getUri and getResponseHeaders act on that one.
 * open and close must alternate.
 */
package in.slike.player.v3.mfless;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ManifestlessSource implements DataSource {
    private final DataSource baseDataSource;
    /**
     * Listeners registered so far, replayed onto the local byte source when it is created.
     */
    private final List<TransferListener> transferListeners;

    private DataSource dataSource;
    /**
     * Built on the first playlist request that HLSManifestLess can answer, then returned for every
     * later playlist request on this instance, whatever its URI.
     */
    private DataSource localDataSource;

    private HLSManifestLess hlsManifestLess;

    public ManifestlessSource(HLSManifestLess manifestLess, DataSource dataSource) {
        this.hlsManifestLess = manifestLess;
        this.baseDataSource = Assertions.checkNotNull(dataSource);
        this.transferListeners = new ArrayList<>();
    }

    private void addListenersToDataSource(DataSource dataSource) {
        for (int i = 0; i < transferListeners.size(); i++) {
            dataSource.addTransferListener(transferListeners.get(i));
        }
    }

    private DataSource getlocalDataSource(DataSpec dataSpect) {

        if (localDataSource == null) {
            byte[] manifestLess = hlsManifestLess.getBytes(dataSpect);

            // No generated playlist matches, so the request goes upstream and nothing is cached; a
            // later request can still build the local source.
            if (manifestLess == null) {
                return baseDataSource;
            }

            localDataSource = new ByteArrayDataSource(manifestLess);
            addListenersToDataSource(localDataSource);
        }

        return localDataSource;
    }

    private void maybeAddListenerToDataSource(DataSource dataSource, TransferListener transferListener) {
        if (dataSource != null) {
            dataSource.addTransferListener(transferListener);
        }
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        baseDataSource.addTransferListener(transferListener);
        // Recorded so that a local source made later also gets this listener.
        transferListeners.add(transferListener);
        maybeAddListenerToDataSource(localDataSource, transferListener);
    }

    @Override
    public void close() throws IOException {
        if (dataSource != null) {
            try {
                dataSource.close();
            } finally {
                // Cleared in finally so a new open passes the state check even if closing threw.
                dataSource = null;
            }
        }
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return dataSource == null ? Collections.emptyMap() : dataSource.getResponseHeaders();
    }

    @Override
    public Uri getUri() {
        return dataSource == null ? null : dataSource.getUri();
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Opening twice without a close in between fails here.
        Assertions.checkState(this.dataSource == null);
        String lastSegment = dataSpec.uri.getLastPathSegment();

        if (lastSegment != null && lastSegment.contains(".m3u8")) {
            this.dataSource = getlocalDataSource(dataSpec);
            addListenersToDataSource(this.dataSource);
        } else {
            this.dataSource = baseDataSource;
        }

        return dataSource.open(dataSpec);
    }

    @Override
    public int read(byte[] bytes, int i, int i1) throws IOException {
        // Throws if read is called while no source is open.
        return Assertions.checkNotNull(dataSource).read(bytes, i, i1);
    }
}
