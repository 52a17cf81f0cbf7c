/*
 * Receives next, previous and Pip clicks, each with a position, and returns a boolean.
 */
package in.slike.player.v3;

public interface SLControlListener {

    boolean onNextClick(int pos);

    boolean onPrevClick(int pos);

    boolean onPipClick(int pos);
}
