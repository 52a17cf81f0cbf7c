package models;

/**
 * Result of a successful profile update; it carries nothing, the updated details are stored with
 * the profile.
 */
public final class UserUpdateResult {
}
