/*
 * Creates EncryptedDataSource instances whose upstream is a fresh CustomHttpDataSource, so each
 * source fetches over HTTP and then decrypts ".ts" segments. Both layers receive the same key, IV,
 * stream ID and EventManager. The transformation falls back to the AES/CBC/PKCS7Padding default
 * when encType is empty.
 */
package in.slike.player.v3.crypto;

import android.text.TextUtils;

import com.google.android.exoplayer2.upstream.DataSource;

import in.slike.player.v3.analytics.EventManager;

public class EncryptedDataSourceFactory implements DataSource.Factory {

        private String key;
        private String iv;
        private String streamID;
        private String encType = "AES/CBC/PKCS7Padding";
        private EventManager eventManager;

        public EncryptedDataSourceFactory(String key, String iv, String encType, String deviceID, EventManager eventManager) {
                this.eventManager = eventManager;
                this.key = key;
                this.iv = iv;
                this.streamID = deviceID;
                if (!TextUtils.isEmpty(encType)) {
                        this.encType = encType;
                }
        }

        @Override
        public EncryptedDataSource createDataSource() {
                return new EncryptedDataSource(new CustomHttpDataSourceFactory(key, iv, streamID, eventManager).createDataSource(), key, iv, encType, streamID);
        }
}
