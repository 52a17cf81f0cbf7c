package com.ixvevel.indiatimes.models.login;

import com.google.gson.w.c;

import java.util.List;

/**
 * Wraps the interest list together with the server's boolean "response" flag.
 */
public class UserInterestsResponse {

    @c("interests")
    private List<InterestsBean> interests;
    @c("response")
    private boolean response;

    /**
     * Null when the JSON has no "interests" key.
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
