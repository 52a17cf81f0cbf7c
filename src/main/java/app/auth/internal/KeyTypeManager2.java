/*
 * One key manager class covers three key kinds selected by the constructor argument: 0 is AES-CTR,
 * 1 is envelope AEAD and 2 is AES-CMAC. Each method switches on the stored type to parse,
 * validate, name and build factories for that kind. The base class receives the matching key class
 * and primitive factory. Checked exceptions from parsing and validation are rethrown unchecked.
 */
package app.auth.internal;

import java.security.GeneralSecurityException;

public final class KeyTypeManager2 extends KeyTypeManager {
    public final int type;

    public KeyTypeManager2(int i) {
        // The key class and primitive factory passed up follow the same numbering as the switches
        // below; 0 reaches the last branch and gets the CTR classes.
        super(i == 1 ? EnvelopeKey.class : i == 2 ? CmacKey.class : KeyParams.class, i == 1 ? new PrimitiveFactory(0, EnvelopeAeadPrimitive.class) : i == 2 ? new PrimitiveFactory(1, CmacPrimitive.class) : new CtrPrimitiveFactory());
        this.type = i;
    }

    @Override
    public final MessageLite parseKey(ProtoInput protoInput) {
        try {
            switch (this.type) {
                case 0:
                    return KeyParams.parseFrom(protoInput, ExtensionRegistry.EMPTY);
                case 1:
                    return EnvelopeKey.parseFrom(protoInput, ExtensionRegistry.EMPTY);
                default:
                    return CmacKey.parseFrom(protoInput, ExtensionRegistry.EMPTY);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String getTypeUrl() {
        switch (this.type) {
            case 0:
                return "type.googleapis.com/google.crypto.tink.AesCtrKey";
            case 1:
                return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
            default:
                return "type.googleapis.com/google.crypto.tink.AesCmacKey";
        }
    }

    @Override
    public final int getVersion() {
        // Envelope keys (type 1) report version 5; the CTR and CMAC kinds report 2.
        return this.type == 1 ? 5 : 2;
    }

    @Override
    public final KeyFormat newFactory() {
        switch (this.type) {
            case 0:
                // Only the CTR factory receives this manager; the other two factories are built
                // without it.
                return new CtrKeyFactory(this);
            case 1:
                return new EnvelopeKeyFactory();
            default:
                return new CmacKeyFactory();
        }
    }

    @Override
    public final void validateKey(MessageLite messageLite) {
        try {
            switch (this.type) {
                case 0:
                    KeyParams keyParams = (KeyParams) messageLite;
                    KeyValidator.validateVersion(keyParams.getVersion());
                    // The shared validator checks the version and key size before the IV
                    // parameters are looked at.
                    KeyValidator.validateKeySize(keyParams.getKeyValue().size());
                    IvParams ivParams = keyParams.getParams();
                    // IV sizes from 12 to 16 inclusive pass: 12 and 16 are accepted, while 11 and
                    // 17 throw.
                    if (ivParams.getIvSize() >= 12 && ivParams.getIvSize() <= 16) {
                        return;
                    }
                    throw new GeneralSecurityException("invalid IV size");
                case 1:
                    KeyValidator.validateVersion(((EnvelopeKey) messageLite).getVersion());
                    return;
                default:
                    CmacKey cmacKey = (CmacKey) messageLite;
                    KeyValidator.validateVersion(cmacKey.getVersion());
                    // CMAC keys must be exactly 32 bytes, and the tag size check runs only once
                    // that size passes.
                    if (cmacKey.getKeyValue().size() == 32) {
                        validateTagSize(cmacKey.getParams());
                        return;
                    } else {
                        throw new GeneralSecurityException("AesCmacKey size wrong, must be 32 bytes");
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void validateTagSize(CmacParams params) throws GeneralSecurityException {
        // Tag sizes from 10 to 16 pass: 9 throws as too short and 17 throws as too long.
        if (params.getTagSize() < 10) {
            throw new GeneralSecurityException("tag size too short");
        }
        if (params.getTagSize() > 16) {
            throw new GeneralSecurityException("tag size too long");
        }
    }

    // Rethrows any exception, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
