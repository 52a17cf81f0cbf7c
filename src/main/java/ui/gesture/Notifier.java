/*
 * One no-argument hook, notifyUpdate, that is called to report an update.
 */
package ui.gesture;

public interface Notifier {
    void notifyUpdate();
}
