/*
 * Wraps an upstream DataSource and decrypts ".ts" segments as they stream, passing every other URI
 * straight through. open() decides this per request. For a segment it builds a Cipher from encType
 * and derives the key with Util.getKey from the segment name, the stored key and the stream ID. It
 * then sets cipherInputStream, and read() uses that stream as the switch between decrypted and
 * plain reads.
 */
package in.slike.player.v3.crypto;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;

import in.slike.player.v3core.medialoader.utils.Util;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptedDataSource implements DataSource {

    private final DataSource upstream;
    private final String encryptionKey;
    private final String encryptionIv;
    private final String streamID;
    /**
     * Default transformation; the constructor replaces it only when a non-empty encType is given.
     */
    private String encType = "AES/CBC/PKCS7Padding";
    /**
     * Non-null only after open() accepted a ".ts" segment, and set back to null by close().
     */
    private CipherInputStream cipherInputStream;

    public EncryptedDataSource(DataSource upstream, String key, String encryptionIv, String encType, String streamID) {
        this.upstream = upstream;
        encryptionKey = key;
        this.encryptionIv = encryptionIv;
        if (!TextUtils.isEmpty(encType)) {
            this.encType = encType;
        }
        this.streamID = streamID;
    }


    @Override
    public final void addTransferListener(TransferListener transferListener) {
        upstream.addTransferListener(transferListener);
    }

    @Override
    public void close() throws IOException {
        if (cipherInputStream != null) {
            cipherInputStream = null;
            upstream.close();
        }
    }

    public Cipher getCipherInstance() throws NoSuchPaddingException, NoSuchAlgorithmException {
        return Cipher.getInstance(encType);
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public final Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        // Only ".ts" segments are encrypted; everything else is read directly from upstream.
        Uri uri = dataSpec.uri;
        if (uri == null || uri.getLastPathSegment() == null || !uri.getLastPathSegment().endsWith(".ts")) {
            return upstream.open(dataSpec);
        }
        Cipher cipher = null;

        try {
            cipher = getCipherInstance();
        } catch (NoSuchAlgorithmException | NoSuchPaddingException NAPE) {
            // A missing algorithm or padding is not an IOException, so it escapes open() as an
            // unchecked RuntimeException.
            throw new RuntimeException(NAPE);
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(Util.getKey(dataSpec.uri.getLastPathSegment(), encryptionKey, streamID), "AES");
        // The IV is the raw bytes of the IV string in the platform default charset. For AES/CBC
        // these must total 16 bytes, or init throws and the exception is rethrown unchecked.
        IvParameterSpec ivParameterSpec = new IvParameterSpec(encryptionIv.getBytes());
        try {
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
        } catch (InvalidKeyException | InvalidAlgorithmParameterException IOE) {
            throw new RuntimeException(IOE);
        }
        DataSourceInputStream inputStream = new DataSourceInputStream(upstream, dataSpec);
        cipherInputStream = new CipherInputStream(inputStream, cipher);
        // Opening here sends the upstream request now, so connection failures surface from open()
        // rather than on the first read.
        inputStream.open();
        // The decrypted length is reported as unset, so callers read until RESULT_END_OF_INPUT.
        return C.LENGTH_UNSET;
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (cipherInputStream != null) {
            Assertions.checkNotNull(cipherInputStream);
            int bytesRead = cipherInputStream.read(buffer, offset, readLength);

            // CipherInputStream signals the end with -1, which is mapped to ExoPlayer's
            // end-of-input constant.
            return bytesRead < 0 ? C.RESULT_END_OF_INPUT : bytesRead;
        }
        return upstream.read(buffer, offset, readLength);
    }
}
