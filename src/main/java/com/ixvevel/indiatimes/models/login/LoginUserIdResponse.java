package com.ixvevel.indiatimes.models.login;

import com.google.gson.w.c;

/**
 * Login response holding the user's SSO id, numeric user id and user type.
 */
public class LoginUserIdResponse {

    @c("ssoId")
    private String ssoId;
    /**
     * An int, so a missing key leaves it at 0.
     */
    @c("userId")
    private int userId;
    @c("userType")
    private String userType;

    public String getSsoId() {
        return ssoId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setSsoId(String ssoId) {
        this.ssoId = ssoId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
