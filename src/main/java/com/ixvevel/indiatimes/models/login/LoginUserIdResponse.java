/*
 * Carries the identifiers returned for a user: a string ssoId, a numeric userId and a string
 * userType, each bound from the matching JSON key and editable through setters.
 */
package com.ixvevel.indiatimes.models.login;

import com.google.gson.annotations.SerializedName;

public class LoginUserIdResponse {

    @SerializedName("ssoId")
    private String ssoId;
    /**
     * A missing userId key leaves 0.
     */
    @SerializedName("userId")
    private int userId;
    @SerializedName("userType")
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
