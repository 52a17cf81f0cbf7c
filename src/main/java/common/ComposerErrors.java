/*
 * Lets Java code raise the Compose runtime's invalid-applier error through one static call; the
 * class holds no state and cannot be instantiated.
 */
package common;

import androidx.compose.runtime.ComposablesKt;

/** Facade for the Compose runtime error the onboarding sign-in buttons raise when a node meets a foreign applier. */
public final class ComposerErrors {
    private ComposerErrors() {
    }

    /** Throws Compose's "Invalid applier" error. */
    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }
}
