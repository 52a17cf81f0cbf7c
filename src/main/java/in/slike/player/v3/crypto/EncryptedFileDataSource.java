/*
 * Reads a file or content URI through the ContentResolver and decrypts it with AES in CTR or CBC
 * mode for ExoPlayer. The hex key and IV are decoded once in the constructor, and a single Cipher
 * is shared with the StreamingCipherInputStream built on each open(). open() moves the stream to
 * the requested offset and restores the matching cipher state, then records how many bytes remain.
 * read() counts those bytes down and reports progress to an optional TransferListener. close()
 * releases the stream and signals the end of the transfer.
 */
package in.slike.player.v3.crypto;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedFileDataSource implements DataSource {

    /**
     * Values for the cryptoType argument; any value other than AES_CBC_TRANSFORMATION selects CTR.
     */
    public static final int AES_CTR_TRANSFORMATION = 0;
    public static final int AES_CBC_TRANSFORMATION = 1;
    private String AES_TRANSFORMATION;
    public static final String AES_ALGORITHM = "AES";
    private Context context;
    private String key;
    private String iv;
    private TransferListener mTransferListener;
    private boolean mOpened;
    /**
     * Bytes still to deliver, or C.LENGTH_UNSET when unknown; read() returns end of input once
     * this reaches zero.
     */
    private long mBytesRemaining;
    private Uri mUri;
    private SecretKeySpec mSecretKeySpec;
    private IvParameterSpec mIvParameterSpec;
    private Cipher mCipher;
    private StreamingCipherInputStream mInputStream;
    /**
     * Kept from the latest open() so the listener callbacks in read() and close() report the same
     * spec.
     */
    private DataSpec dataSpec;

    public EncryptedFileDataSource(Context context, String key, String iv) {
        this.context = context;
        this.key = key;
        this.iv = iv;
        AES_TRANSFORMATION = "AES/CTR/NoPadding";
        initCipher();
    }

    public EncryptedFileDataSource(Context context, String key, String iv, int cryptoType) {
        this.context = context;
        this.key = key;
        this.iv = iv;
        AES_TRANSFORMATION = cryptoType == AES_CBC_TRANSFORMATION ? "AES/CBC/PKCS5Padding" : "AES/CTR/NoPadding";
        initCipher();
    }

    /**
     * Prefers the length requested in the DataSpec; otherwise it uses the stream's available()
     * count, taken after skipping to the position.
     */
    private void computeBytesRemaining(DataSpec dataSpec) throws IOException {
        long contentLength = dataSpec.length;
        if (contentLength != C.LENGTH_UNSET) {
            mBytesRemaining = contentLength;
        } else {
            mBytesRemaining = mInputStream.available();
            // Integer.MAX_VALUE from available() is treated as an unknown length rather than a
            // real count.
            if (mBytesRemaining == Integer.MAX_VALUE) {
                mBytesRemaining = C.LENGTH_UNSET;
            }
        }
    }

    /**
     * Caps a read at the remaining count; for example, 4096 requested with 1000 remaining reads
     * 1000. The int cast cannot overflow because the minimum never exceeds readLength.
     */
    private int getBytesToRead(int readLength) {
        long mBytesRemaining = this.mBytesRemaining;
        if (mBytesRemaining == C.LENGTH_UNSET)
            return readLength;
        else
            return (int) Math.min(mBytesRemaining, readLength);
    }

    /**
     * Decodes hex two characters per byte, so "1f" becomes 0x1F. The input must have an even
     * length, because an odd final character makes charAt(i + 1) throw.
     */
    private byte[] hToB(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Setup failures are only printed, which can leave mCipher null or uninitialised for the
     * streams built later.
     */
    private void initCipher() {
        mSecretKeySpec = new SecretKeySpec(hToB(key), AES_ALGORITHM);
        mIvParameterSpec = new IvParameterSpec(hToB(iv));
        try {
            mCipher = Cipher.getInstance(AES_TRANSFORMATION);
            mCipher.init(Cipher.DECRYPT_MODE, mSecretKeySpec, mIvParameterSpec);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupInputStream() throws FileNotFoundException {
        // ContentResolver accepts both file and content URIs; a missing target throws
        // FileNotFoundException, which open() wraps.
        InputStream inputStream = context.getContentResolver().openInputStream(mUri);
        mInputStream = new StreamingCipherInputStream(inputStream, mCipher, mSecretKeySpec,
                mIvParameterSpec);
    }

    private void skipToPosition(DataSpec dataSpec) throws IOException {
        mInputStream.forceSkip(dataSpec.position);
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        mTransferListener = transferListener;
    }

    @Override
    public void close() throws EncryptedFileDataSourceException {
        mUri = null;

        try {
            if (mInputStream != null) {
                mInputStream.close();
            }
        } catch (IOException IOE) {
            throw new EncryptedFileDataSourceException(IOE);
        } finally {
            mInputStream = null;
            // onTransferEnd fires only after a completed open(), pairing with its single
            // onTransferStart.
            if (mOpened) {
                mOpened = false;
                if (mTransferListener != null) {
                    mTransferListener.onTransferEnd(this, dataSpec, true);

                }
            }
        }
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return new HashMap<>();
    }

    @Override
    public Uri getUri() {
        return mUri;
    }

    @Override
    public long open(DataSpec dataSpec) throws EncryptedFileDataSourceException {

        this.dataSpec = dataSpec;
        // A repeated open() without close() returns the earlier remaining count and does not
        // reposition, although dataSpec has already been replaced.
        if (mOpened)
            return mBytesRemaining;
        mUri = dataSpec.uri;
        try {
            // Order matters: the stream must exist before skipping, and the remaining count is
            // measured after the skip.
            setupInputStream();
            skipToPosition(dataSpec);
            computeBytesRemaining(dataSpec);
        } catch (IOException IOE) {
            throw new EncryptedFileDataSourceException(IOE);
        }

        mOpened = true;
        if (mTransferListener != null) {
            mTransferListener.onTransferStart(this, dataSpec, true);
        }
        return mBytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws EncryptedFileDataSourceException {
        // A zero-length request returns 0 without touching the stream.
        if (readLength == 0)
            return 0;
        else if (mBytesRemaining == 0)
            return C.RESULT_END_OF_INPUT;
        int bytesRead;
        int bytesToRead = getBytesToRead(readLength);

        try {
            bytesRead = mInputStream.read(buffer, offset, bytesToRead);
        } catch (IOException IOE) {
            throw new EncryptedFileDataSourceException(IOE);
        }

        long mBytesRemaining = this.mBytesRemaining;
        // If the stream ends while a known count remains, the file is shorter than expected and
        // EOFException is thrown; with an unknown length this is a normal end.
        if (bytesRead == C.RESULT_END_OF_INPUT) {
            if (mBytesRemaining != C.LENGTH_UNSET) {
                throw new EncryptedFileDataSourceException(new EOFException());
            } else {
                return C.RESULT_END_OF_INPUT;
            }
        } else {
            // Example: 1000 remaining and 400 read leaves 600; the unset marker is never
            // decremented.
            if (mBytesRemaining != C.LENGTH_UNSET) {
                mBytesRemaining -= bytesRead;
                this.mBytesRemaining = mBytesRemaining;
            }

            if (mTransferListener != null) {
                mTransferListener.onBytesTransferred(this, dataSpec, true, bytesRead);
            }
            return bytesRead;
        }
    }

    public static final class EncryptedFileDataSourceException extends IOException {
        public EncryptedFileDataSourceException(IOException IOE) {
            super(IOE);
        }
    }

    /**
     * CipherInputStream that can start decrypting at any plaintext offset by moving the upstream
     * and re-deriving the cipher state, instead of decrypting everything before that offset.
     */
    public static class StreamingCipherInputStream extends CipherInputStream {

        private static final int AES_BLOCK_SIZE = 16;

        private Cipher mCipher;
        private SecretKeySpec mSecretKeySpec;
        private IvParameterSpec mIvParameterSpec;
        private InputStream mUpstream;

        public StreamingCipherInputStream(InputStream inputStream, Cipher cipher,
                                          SecretKeySpec secretKeySpec, IvParameterSpec ivParameterSpec) {
            super(inputStream, cipher);
            mUpstream = inputStream;
            mCipher = cipher;
            mSecretKeySpec = secretKeySpec;
            mIvParameterSpec = ivParameterSpec;
        }

        @Override
        public int available() throws IOException {
            // Returns the raw upstream count, not the count of decrypted bytes already buffered.
            return mUpstream.available();
        }

        // Skips upstream bytes and re-initialises the CTR counter so decryption resumes at the new position.
        public long forceSkip(long bytesToSkip) throws IOException {
            // CBC has no counter to advance, so it takes the block-chaining path.
            if (mCipher.getAlgorithm().contains("CBC")) {
                return skipCbc(bytesToSkip);
            }
            long skipped = mUpstream.skip(bytesToSkip);

            try {
                // Example: skipping 40 bytes gives 2 whole blocks (32 bytes) plus a remainder of 8
                // inside the third block.
                int skip = (int) (bytesToSkip % AES_BLOCK_SIZE);
                long blocksToSkip = (bytesToSkip - skip) / AES_BLOCK_SIZE;

                IvParameterSpec skipIV = null;
                // The IV is read as an unsigned big-endian counter and advanced by the whole
                // blocks skipped; an IV ending in 0x0F plus 2 ends in 0x11.
                byte[] newIV =
                        new BigInteger(1, mIvParameterSpec.getIV()).add(BigInteger.valueOf(blocksToSkip)).
                                toByteArray();

                // toByteArray drops leading zeros and may add a sign byte or grow on carry, so the
                // result is left-padded to 16 bytes or cut to its last 16.
                if (newIV.length < AES_BLOCK_SIZE) {
                    byte[] paddedIV = new byte[AES_BLOCK_SIZE];
                    System.arraycopy(newIV, 0, paddedIV, AES_BLOCK_SIZE - newIV.length, newIV.length);
                    skipIV = new IvParameterSpec(paddedIV);
                } else {
                    skipIV = new IvParameterSpec(newIV, newIV.length - AES_BLOCK_SIZE, AES_BLOCK_SIZE);
                }

                // CTR encryption and decryption apply the same keystream, so ENCRYPT_MODE decrypts
                // correctly here.
                mCipher.init(Cipher.ENCRYPT_MODE, mSecretKeySpec, skipIV);

                // Passing the remainder through the cipher moves the keystream to the exact offset
                // inside the block, for example 8 bytes for a skip of 40.
                byte[] skipBytes = new byte[skip];
                mCipher.update(skipBytes, 0, skip, skipBytes);

                java.util.Arrays.fill(skipBytes, (byte) 0);

                return skipped;
            } catch (Exception e) {
                return 0;
            }
        }

        private long skipCbc(long bytesToSkip) throws IOException {
            // Each CBC block is decrypted using the previous ciphertext block as its IV. Example:
            // a skip of 40 passes 16 bytes, reads bytes 16 to 31 as the IV, and resumes at 32.
            long blocksToSkip = bytesToSkip / AES_BLOCK_SIZE;
            byte[] cbcIV = mIvParameterSpec.getIV();
            // With no whole block to skip, the original IV is already correct for the first block.
            if (blocksToSkip > 0) {
                mUpstream.skip((blocksToSkip - 1) * AES_BLOCK_SIZE);
                cbcIV = new byte[AES_BLOCK_SIZE];
                new DataInputStream(mUpstream).readFully(cbcIV);
            }
            try {
                mCipher.init(Cipher.DECRYPT_MODE, mSecretKeySpec, new IvParameterSpec(cbcIV));
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
            // The leftover bytes are decrypted through this stream and discarded, so the next read
            // starts exactly at the offset; each read asks for fewer than 16 bytes.
            long remaining = bytesToSkip - blocksToSkip * AES_BLOCK_SIZE;
            byte[] discard = new byte[AES_BLOCK_SIZE];
            while (remaining > 0) {
                int n = read(discard, 0, (int) remaining);
                if (n < 0) {
                    throw new EOFException();
                }
                remaining -= n;
            }
            return bytesToSkip;
        }

        @Override
        public int read(byte[] buffer, int offset, int byteCount) throws IOException {
            return super.read(buffer, offset, byteCount);
        }
    }

}
