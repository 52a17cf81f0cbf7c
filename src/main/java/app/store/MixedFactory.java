/*
 * Bundles several small factories and callbacks into one class, with the kind code choosing the
 * behaviour in apply and fromBundle. In apply, kind 0 turns its argument into a database-open
 * timeout exception; any other kind joins the blobs of a cursor into one byte array, as
 * EventLoader uses for chunked payloads. The extractor, HLS tracker and registrar methods ignore
 * kind: they supply a single Ogg extractor, a default playlist tracker and the registrar's own
 * components.
 */
package app.store;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.firebase.components.ComponentRegistrar;

import com.google.firebase.components.ComponentRegistrarProcessor;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MixedFactory implements LogStore.TransactionTask, Bundleable.Creator, ExtractorsFactory, HlsPlaylistTracker.Factory, ComponentRegistrarProcessor {
    /**
     * Decides apply (0 versus any other value) and fromBundle (2 versus any other value); every
     * other method ignores it.
     */
    public final int kind;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Never returns for kind 0: obj is taken as the cause and rethrown wrapped.
                throw new SynchronizationException("Timed out while trying to open db.", (Throwable) obj);
            default:
                // Concatenates the payload chunks of all rows in order.
                Cursor cursor = (Cursor) obj;
                ArrayList arrayList = new ArrayList();
                int i = 0;
                // The first pass collects the chunks and sums their lengths so the result is
                // allocated once; an empty cursor yields a zero-length array.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    arrayList.add(blob);
                    i += blob.length;
                }
                byte[] bArr = new byte[i];
                int i2 = 0;
                // The second pass copies each chunk at the running offset i2, so chunks of 4 and 3
                // bytes land at offsets 0 and 4 of a 7-byte array.
                for (int i3 = 0; i3 < arrayList.size(); i3++) {
                    byte[] bArr2 = (byte[]) arrayList.get(i3);
                    System.arraycopy(bArr2, 0, bArr, i2, bArr2.length);
                    i2 += bArr2.length;
                }
                return bArr;
        }
    }

    public MixedFactory(int i) {
        this.kind = i;
    }

    @Override // components.RegistrarProcessor
    public final List processRegistrar(ComponentRegistrar componentRegistrar) {
        // The registrar's components are returned without filtering.
        return componentRegistrar.getComponents();
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // Each call builds a new extractor, so every returned array holds its own instance.
        return new Extractor[]{new OggExtractor()};
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // The uri and response headers are ignored; the result matches the no-argument form.
        return createExtractors();
    }

    @Override // com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker.Factory
    public final HlsPlaylistTracker createTracker(HlsDataSourceFactory hlsDataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory hlsPlaylistParserFactory) {
        return new DefaultHlsPlaylistTracker(hlsDataSourceFactory, loadErrorHandlingPolicy, hlsPlaylistParserFactory);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 2:
                // Kind 2 restores a playback exception; any other kind restores a star rating, so
                // the caller must choose kind to match the bundle's content.
                return ExoPlaybackException.CREATOR.fromBundle(bundle);
            default:
                return StarRating.CREATOR.fromBundle(bundle);
        }
    }
}
