/*
 * Only two states exist, so every region check ends in either blocking or allowing.
 */
package app.types;

/**
 * The outcome of the splash's region check, as the splash's region observer (ObserverLambda kind
 * 5) reads it: BLOCKED opens the region error screen, ALLOWED lets the start go on.
 */
public enum StatusCode {
    BLOCKED,
    ALLOWED
}
