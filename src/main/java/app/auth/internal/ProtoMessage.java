/*
 * Abstract generated-message base that also implements ProtoMessage2 and holds an extension set.
 */
package app.auth.internal;

public abstract class ProtoMessage extends GeneratedMessageLite implements ProtoMessage2 {
    public ExtensionSet messageInfo;

    public ProtoMessage() {
        int i = ExtensionSet.initMarker;
        throw null;
    }
}
