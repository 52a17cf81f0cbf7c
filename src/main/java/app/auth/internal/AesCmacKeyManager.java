/*
 * Adapts the base cipher factory so that each key it creates from an index and key bytes becomes a
 * new keyed cipher state.
 */
package app.auth.internal;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class AesCmacKeyManager extends CipherFactory {
    public AesCmacKeyManager(byte[] bArr) throws GeneralSecurityException {
        super(bArr);
    }

    @Override
    public final CipherState createKey(int i, byte[] bArr) throws InvalidKeyException {
        return new KeyedCipherState(bArr, i);
    }
}
