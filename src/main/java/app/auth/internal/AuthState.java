/*
 * Named state values, three of which are shared constants; toString returns the label passed to
 * the constructor.
 */
package app.auth.internal;

public final class AuthState {

  public static final AuthState ENABLED = new AuthState("ENABLED");

  public static final AuthState DISABLED = new AuthState("DISABLED");

  public static final AuthState DESTROYED = new AuthState("DESTROYED");

  public final String label;

  public AuthState(String name) {
    label = name;
  }

  @Override
  public final String toString() {
    return label;
  }

}
