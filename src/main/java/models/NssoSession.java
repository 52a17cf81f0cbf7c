/*
 * A mutable two-field holder with no logic; both fields start as null.
 */
package models;

/**
 * The global sign-in session kept on the device for all apps of the sign-in service: its status
 * and the signed-in user's name.
 */
public final class NssoSession {
    public String status;
    public String name;
}
