/*
 * Message contract exposing builders, key bytes, prefix bytes and serialized size.
 */
package app.auth.internal;

public interface MessageLite extends ProtoMessage2 {
    MessageBuilder getEmptyBuilder();

    ProtoBytes getKeyBytes();

    byte[] getPrefix();

    int getSerializedSize();

    MessageBuilder toBuilder();
}
