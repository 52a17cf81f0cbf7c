/*
 * Lite protobuf message that holds a key size and a version. The generated-message runtime reaches
 * it through dynamicMethod and a default instance that is registered when the class loads.
 */
package app.auth.internal;

public final class KeySizeProto extends GeneratedMessageLite implements ProtoMessage2 {

    private static final KeySizeProto DEFAULT_INSTANCE;
    private int keySize;
    private int version;

    @Override
    public final Object dynamicMethod(int operation) {
        // Operation 1 gives the initialized flag, 3 the field descriptor, 4 a new instance, 5 a
        // KeySizeBuilder and 6 the shared default. Any other number returns null.
        switch (operation) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] objects = new Object[]{"", ""};
                KeySizeProto defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 4:
                return new KeySizeProto();
            case 5:
                return new KeySizeBuilder(0);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static KeySizeBuilder newBuilder() {
        return (KeySizeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeySizeProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeySizeProto parseFrom(ProtoInput protoInput,
                                         ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        // Parsing always starts from the registered default instance, so the static initializer
        // must have run.
        return (KeySizeProto) GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, protoInput,
                extensionRegistry);
    }

    public static void setKeySize(KeySizeProto keySizeProto) {
        // This setter takes no size argument and always stores 64. version has no setter here.
        keySizeProto.keySize = 64;
    }

    public final int getKeySize() {
        return this.keySize;
    }

    static {
        // Registering the default instance lets the runtime build and parse this type by class.
        KeySizeProto protoMessage = new KeySizeProto();
        DEFAULT_INSTANCE = protoMessage;
        GeneratedMessageLite.registerDefaultInstance(KeySizeProto.class, protoMessage);
    }
}
