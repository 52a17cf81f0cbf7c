/*
 * One query, isEnabled, that reports whether something is switched on.
 */
package ui.gesture;

public interface Checker {
    boolean isEnabled();
}
