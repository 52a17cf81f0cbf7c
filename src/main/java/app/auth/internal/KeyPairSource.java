/*
 * Supplies the private and public key material of one key pair.
 */
package app.auth.internal;

public interface KeyPairSource {
    KeyMaterial getPrivateKey();
    KeyMaterial getPublicKey();
}
