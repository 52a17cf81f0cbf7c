/*
 * A mutable holder with public fields and no logic: nothing checks or defaults them, so they start
 * as null or false.
 */
package model;

/**
 * The signed-in user's details as the sign-in SDK reports and stores them: name, gender, date of
 * birth, city, and which social accounts are linked to the profile.
 */
public final class SessionResult {
    public String firstName;
    public String lastName;
    public String gender;
    public String dob;
    public String city;
    public boolean facebookLinked;
    public boolean googlePlusLinked;
}
