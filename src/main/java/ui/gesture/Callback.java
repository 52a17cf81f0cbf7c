/*
 * One no-argument hook, onComplete, that signals finished work.
 */
package ui.gesture;

public interface Callback {
    void onComplete();
}
