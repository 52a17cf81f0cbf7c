/*
 * Key manager for one key type: it parses, validates and reports the version of KmsAeadKey
 * messages, and hands key creation to KmsAeadKeyFactory. The type URL string and the version
 * number returned here identify keys this manager accepts.
 */
package app.auth.internal;

import java.security.GeneralSecurityException;

public final class KmsAeadKeyTypeManager extends KeyTypeManager {
    @Override
    public final MessageLite parseKey(ProtoInput protoInput) throws InvalidProtocolBufferException {
        // Parses with the empty extension registry, so no extensions are resolved.
        return KmsAeadKey.parseFrom(protoInput, ExtensionRegistry.EMPTY_REGISTRY);
    }

    public KmsAeadKeyTypeManager() {
        super(KmsAeadKey.class, new KmsAeadKeyFactory());
    }

    @Override
    public final KeyFormat keyFormatFactory() {
        // New keys are described by a StringValueProto format.
        return new KeyFormatFactory(StringValueProto.class, 0);
    }

    @Override
    public final int getVersion() {
        return 5;
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.KmsAeadKey";
    }

    @Override
    public final void validateKey(MessageLite key) throws GeneralSecurityException {
        // Validation checks only the key's version field. The cast throws ClassCastException for
        // any other message type.
        KeyValidator.validateVersion(((KmsAeadKey) key).getVersion());
    }
}
