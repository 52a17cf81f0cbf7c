/*
 * Supplies ManifestlessSource instances that all share one HLSManifestLess, each wrapping a fresh
 * DataSource from the upstream factory.
 */
package in.slike.player.v3.mfless;

import com.google.android.exoplayer2.upstream.DataSource;

public final class ManifestlessSourceFactory implements DataSource.Factory {
    private final DataSource.Factory factory;
    private HLSManifestLess manifestLess;

    public ManifestlessSourceFactory(HLSManifestLess manifestLess, DataSource.Factory factory) {
        this.factory = factory;
        this.manifestLess = manifestLess;
    }

    @Override
    public DataSource createDataSource() {
        return new ManifestlessSource(manifestLess, factory.createDataSource());
    }
}
