/*
 * An immutable value object: the constructor writes its one resource id into both messageRes and
 * messageResId, so the two fields always hold the same value.
 */
package app.util.ui;

/**
 * A message for the screen to show, posted by the view models: its kind (an unboxed enum value,
 * the ordinal plus one), and either a text or a string resource id (0 for none).
 */
public final class AlertEvent {
    public final int type;
    public final String message;
    public final int messageRes;
    /** The string resource id under the name the splash screen reads. */
    public final int messageResId;

    public AlertEvent(int type, String message, int messageRes) {
        this.type = type;
        this.message = message;
        this.messageRes = messageRes;
        this.messageResId = messageRes;
    }
}
