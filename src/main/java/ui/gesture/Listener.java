/*
 * One no-argument hook, onChanged, that signals a change of state.
 */
package ui.gesture;

public interface Listener {
    void onChanged();
}
