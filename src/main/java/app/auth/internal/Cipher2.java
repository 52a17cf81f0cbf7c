/*
 * Contract for encrypting data with a key pair source and returning key bytes.
 */
package app.auth.internal;

import java.security.GeneralSecurityException;

public interface Cipher2 {
    byte[] encrypt(byte[] data, KeyPairSource keyPair) throws GeneralSecurityException;
    byte[] getKey() throws GeneralSecurityException;
}
