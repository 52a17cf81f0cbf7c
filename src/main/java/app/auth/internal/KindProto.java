/*
 * Lite protobuf message that holds a variant and a kind. The kind is stored offset from the
 * caller-facing number: setKind subtracts 2 and getKindValue adds it back. The runtime reaches the
 * type through dynamicMethod and a default instance registered when the class loads.
 */
package app.auth.internal;

public final class KindProto extends GeneratedMessageLite implements ProtoMessage2 {

    private static final KindProto DEFAULT_INSTANCE;

    private int variant;
    private int kind;

    @Override
    public final Object dynamicMethod(int operation) {
        switch (operation) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] objects = new Object[]{"", ""};
                KindProto defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 4:
                return new KindProto();
            case 5:
                return new EnumBuilder(0);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /**
     * Builds through the shared default instance, so the static initializer must have run first.
     */
    public static EnumBuilder newBuilder() {
        return (EnumBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KindProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Despite its name, this returns the shared default and does not create a new object.
     */
    public static KindProto newDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setVariant(KindProto kindProto, int i) {
        kindProto.variant = i;
    }

    public static void setKind(KindProto kindProto, int kind) {
        // Number 1 is rejected because it stands for an unknown value in getKindValue's result.
        if (kind == 1) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        // Example: setKind(5) stores 3, and getKindValue later maps 3 back to 5.
        kindProto.kind = kind - 2;
    }

    public final int getVariant() {
        return this.variant;
    }

    public final int getKindValue() {
        int value;

        // Stored values are offset by 2 from the enum numbers; unknown values map to 1
        switch (this.kind) {
            // Stored values 0 through 5 map to 2 through 7. Example: a stored 9 hits default,
            // becomes 0 and is then reported as 1.
            case 0:
                value = 2;
                break;

            case 2:
                value = 4;
                break;

            case 3:
                value = 5;
                break;

            case 4:
                value = 6;
                break;

            case 5:
                value = 7;
                break;

            case 1:
                value = 3;
                break;

            default:
                value = 0;
        }

        // This turns the default branch's 0 into 1, so every stored value outside 0 to 5 reads
        // back as the unknown number.
        if (value == 0) {
            value = 1;
        }

        return value;
    }

    static {
        KindProto protoMessage = new KindProto();
        DEFAULT_INSTANCE = protoMessage;
        GeneratedMessageLite.registerDefaultInstance(KindProto.class, protoMessage);
    }
}
