/*
 * Builder for key template messages, with setters for the string, bytes and int fields. Each
 * setter first copies a message that has already been built, so a change does not reach the built
 * instance.
 */
package app.auth.internal;

public final class SetBuilder extends MessageBuilder {
    public SetBuilder() {
        super(KeyTemplateProto.getDefaultInstance());
    }

    public SetBuilder(int i) {
        super(KeyTemplateProto.getDefaultInstance());
    }

    public final void setIntField(int i) {
        // a built message is copied before it is changed
        if (isBuilt) {
            copyOnWrite();
            // Clearing the flag lets later setters on the same builder write in place without
            // copying again.
            isBuilt = false;
        }
        KeyTemplateProto.setIntField((KeyTemplateProto) instance, i);
    }

    public final void setStringField(String str) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        KeyTemplateProto.setStringField((KeyTemplateProto) instance, str);
    }

    public final void setBytesField(ProtoBytes bytes) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        KeyTemplateProto.setBytesField((KeyTemplateProto) instance, bytes);
    }
}
