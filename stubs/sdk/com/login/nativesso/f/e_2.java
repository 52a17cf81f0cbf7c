// Stand-in for a class of the sign-in SDK (not served): the signed-in user's details.
package com.login.nativesso.f;

/**
 * The signed-in user's details: a city, b date of birth, c picture URL, d first name, e gender,
 * f last name, h email, i the user's id with the sign-in service.
 */
public final class e_2 {
    private String city;
    private String dob;
    private String imageUrl;
    private String firstName;
    private String gender;
    private String lastName;
    private String email;
    private String ssoId;

    public e_2(String firstName, String lastName, String email, String ssoId) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.ssoId = ssoId;
    }

    public String a() {
        return city;
    }

    public String b() {
        return dob;
    }

    public String c() {
        return imageUrl;
    }

    public String d() {
        return firstName;
    }

    public String e() {
        return gender;
    }

    public String f() {
        return lastName;
    }

    public String h() {
        return email;
    }

    public String i() {
        return ssoId;
    }
}
