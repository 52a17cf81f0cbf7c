package in.slike.player.v3core.utils;

/**
 * Stands in for the player SDK's cue-text decryptor, which no registry serves. The decryption
 * stays closed: every encrypted cue text reads as empty, so CueRepository drops encrypted cues.
 */
public final class SlikeMCrypt {

    public SlikeMCrypt(String key) {
    }

    /** The plain text of an encrypted cue: always empty here. */
    public String getTexty(String data) {
        return "";
    }
}
