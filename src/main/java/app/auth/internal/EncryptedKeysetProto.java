/*
 * Lite protobuf message that holds a version number, a KeyParams and a KeyTemplate. The
 * generated-message runtime reaches it through dynamicMethod and the registered default instance.
 * Static setters write the fields directly, and getters return the nested types' default instances
 * in place of null.
 */
package app.auth.internal;

public final class EncryptedKeysetProto extends GeneratedMessageLite implements ProtoMessage2 {

    private static final EncryptedKeysetProto DEFAULT_INSTANCE;
    private int version;
    private KeyParams params;
    private KeyTemplate key;

    @Override
    public final Object dynamicMethod(int operation) {
        // The operation number selects what to return: 1 gives the initialized flag, 3 the
        // message-info descriptor, 4 a fresh instance, 5 a builder and 6 the shared default. Any
        // other number returns null.
        switch (operation) {
            case 1:
                return (byte) 1;
            case 3:
                // This object array and info string are read by the runtime together with the
                // default instance to lay out the three fields.
                Object[] objects = new Object[]{"", "", ""};
                EncryptedKeysetProto defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 4:
                return new EncryptedKeysetProto();
            case 5:
                return new ProtoBuilder(0);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static EncryptedKeysetProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EncryptedKeysetProto parseFrom(ProtoInput protoInput,
                                                 ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        // parsePartialFrom fills a new message from the input without requiring that every field
        // be set.
        return (EncryptedKeysetProto) GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, protoInput,
                extensionRegistry);
    }

    public static void setVersion(EncryptedKeysetProto keysetProto, int version) {
        keysetProto.version = version;
    }

    public static void setParams(EncryptedKeysetProto keysetProto, KeyParams keyParams) {
        keysetProto.params = keyParams;
    }

    public static void setKey(EncryptedKeysetProto keysetProto, KeyTemplate keyTemplate) {
        // A null keyTemplate throws NullPointerException here. setParams and setVersion have no
        // such check.
        keyTemplate.getClass();
        keysetProto.key = keyTemplate;
    }

    public final int getVersion() {
        return this.version;
    }

    public final KeyParams getParams() {
        KeyParams defaultInstance;

        KeyParams keyParams = this.params;

        // An unset params returns KeyParams' shared default, so callers never get null from this
        // getter.
        if (keyParams == null) {
            defaultInstance = KeyParams.getDefaultInstance();
        } else {
            defaultInstance = keyParams;
        }

        return defaultInstance;
    }

    public final KeyTemplate getKey() {
        KeyTemplate instance;

        KeyTemplate keyTemplate = this.key;

        if (keyTemplate == null) {
            instance = KeyTemplate.getDefaultInstance();
        } else {
            instance = keyTemplate;
        }

        return instance;
    }

    static {
        // The default instance must be assigned and registered before newBuilder or parseFrom run,
        // because both go through DEFAULT_INSTANCE.
        EncryptedKeysetProto protoMessage = new EncryptedKeysetProto();
        DEFAULT_INSTANCE = protoMessage;
        GeneratedMessageLite.registerDefaultInstance(EncryptedKeysetProto.class, protoMessage);
    }
}
