/*
 * Lite protobuf message that holds one string value. It is built and parsed through dynamicMethod
 * and a default instance that is registered when the class loads.
 */
package app.auth.internal;

public final class StringValueProto extends GeneratedMessageLite implements ProtoMessage2 {

    private static final StringValueProto DEFAULT_INSTANCE;
    /**
     * The value starts non-null, and with no setter here only parsing or the builder can change
     * it.
     */
    private String value = "";

    @Override
    public final Object dynamicMethod(int operation) {
        switch (operation) {
            case 1:
                return (byte) 1;
            case 3:
                // The single-entry object array lines up with the message's one field.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 4:
                return new StringValueProto();
            case 5:
                return new StringValueBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static StringValueProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the shared default, the same object as getDefaultInstance.
     */
    public static StringValueProto newDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StringValueProto parseFrom(ProtoInput protoInput,
                                             ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        // parsePartialFrom does not require every field to be set before it returns the message.
        return (StringValueProto) GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, protoInput,
                extensionRegistry);
    }

    public final String getValue() {
        return this.value;
    }

    static {
        StringValueProto protoMessage = new StringValueProto();
        DEFAULT_INSTANCE = protoMessage;
        GeneratedMessageLite.registerDefaultInstance(StringValueProto.class, protoMessage);
    }
}
