/*
 * Wraps the user-interests reply: a boolean response flag and the list of InterestsBean entries.
 */
package com.ixvevel.indiatimes.models.login;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserInterestsResponse {

    @SerializedName("interests")
    private List<InterestsBean> interests;
    @SerializedName("response")
    private boolean response;

    /**
     * Returns the held list, not a copy; null when the interests key was absent.
     */
    public List<InterestsBean> getInterests() {
        return interests;
    }

    public boolean isResponse() {
        return response;
    }

    public void setInterests(List<InterestsBean> interests) {
        this.interests = interests;
    }

    public void setResponse(boolean response) {
        this.response = response;
    }
}
