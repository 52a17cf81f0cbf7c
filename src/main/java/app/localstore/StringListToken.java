package app.localstore;

import java.util.ArrayList;

import reflect.TypeCapture;

/**
 * Captures the generic type ArrayList of String so it survives erasure for deserialization.
 */
public final class StringListToken extends TypeCapture<ArrayList<String>> {
}
