/*
 * Holds one immutable flag, fixed when the result is constructed.
 */
package types;

/** The outcome of the start-up validation that the splash waits for. */
public final class ExperienceType {
    public final boolean isLanguageValid;

    public ExperienceType(boolean isLanguageValid) {
        this.isLanguageValid = isLanguageValid;
    }
}
