package models;

/**
 * Result of a successful profile update: the details the server sent back.
 */
public final class UserUpdateResult {
    public String firstName;
    public String lastName;
    public String gender;
    public String dob;
    public String city;
}
