/*
 * Callbacks for a text-to-speech session: setup, start, stop, completion and errors, plus the
 * character range being spoken within an utterance.
 */
package in.slike.player.v3.tts;

import in.slike.player.v3core.utils.SAException;

public interface OnTtsListener {
    void onRange(String utterance, int start, int end, int frame);
    void onComplete(String utterance);
    void onInit();
    void onError(SAException exception);
    void onStop();
    void onStart();
}
