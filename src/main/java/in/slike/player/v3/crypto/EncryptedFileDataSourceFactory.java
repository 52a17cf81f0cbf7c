/*
 * Creates EncryptedFileDataSource instances from a Context and hex key and IV, using the
 * constructor that always selects AES in CTR mode.
 */
package in.slike.player.v3.crypto;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;

public class EncryptedFileDataSourceFactory implements DataSource.Factory {

    private Context context;
    private String key;
    private String iv;

    public EncryptedFileDataSourceFactory(Context context, String key, String iv) {
        this.context = context;
        this.key = key;
        this.iv = iv;
    }

    @Override
    public EncryptedFileDataSource createDataSource() {
        return new EncryptedFileDataSource(context, key, iv);
    }
}
