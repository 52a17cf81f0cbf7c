/*
 * Receives one callback for each phone call state: idle, ringing or a call in progress.
 */
package in.slike.player.v3.tts;

public interface OnIncomingCallListener {
    void stateIdle();
    void stateRinging();
    void stateCallInProgress();
}
