/*
 * Message builder seeded from the default DefaultMessage instance; the int argument is ignored.
 */
package app.auth.internal;

public final class DefaultBuilder extends MessageBuilder {
    public DefaultBuilder() {
        super(DefaultMessage.getDefaultInstance());
    }

    public DefaultBuilder(int i) {
        super(DefaultMessage.getDefaultInstance());
    }
}
