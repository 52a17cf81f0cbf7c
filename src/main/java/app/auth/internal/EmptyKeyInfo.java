/*
 * Key parameters subtype that adds no fields or behavior of its own.
 */
package app.auth.internal;

import common.KeyParameters;

public class EmptyKeyInfo extends KeyParameters {
}
