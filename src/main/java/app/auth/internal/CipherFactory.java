/*
 * Creates JCA Cipher objects for a transformation string, bound to a caller-chosen Provider when
 * one is given, and exposes two shared factory instances as static fields.
 */
package app.auth.internal;

import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.Cipher;

public class CipherFactory implements CipherProvider {
    public static final DefaultCipherFactoryA defaultFactory = new DefaultCipherFactoryA();
    public static final DefaultCipherFactoryB fallbackFactory = new DefaultCipherFactoryB();

    @Override
    public Object getCipher(String transformation, Provider provider) throws GeneralSecurityException {
        // A null provider lets the platform search its installed providers, while a non-null one
        // must itself supply the transformation or getInstance throws.
        return provider == null ? Cipher.getInstance(transformation) : Cipher.getInstance(transformation,
                provider);
    }
}
