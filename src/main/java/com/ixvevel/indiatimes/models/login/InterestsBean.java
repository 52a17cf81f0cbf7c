/*
 * Plain holder for one interest, with a getter and setter for each field so it can be filled from
 * JSON or built and edited in code. The saved flag is declared after the first accessors, but it
 * is mapped like the others and can also be changed locally through setSaved.
 */
package com.ixvevel.indiatimes.models.login;

import com.google.gson.annotations.SerializedName;

/**
 * One interest entry in the user-interests response; every field maps to a JSON key through its SerializedName
 * annotation.
 */
public class InterestsBean {

    /**
     * Kept as the raw string; no date parsing happens here.
     */
    @SerializedName("expiry_date")
    private String expiry_date;
    @SerializedName("id")
    private int id;
    @SerializedName("image_path")
    private String image_path;
    @SerializedName("interest_name")
    private String interest_name;
    /**
     * is_forever and the other int fields read as 0 when their key is absent, which looks the same
     * as an explicit 0.
     */
    @SerializedName("is_forever")
    private int is_forever;
    @SerializedName("section_id")
    private int section_id;
    @SerializedName("status")
    private int status;
    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    /**
     * A missing saved key leaves this false.
     */
    @SerializedName("saved")
    private boolean saved;

    public String getExpiry_date() {
        return expiry_date;
    }

    public int getId() {
        return id;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getInterest_name() {
        return interest_name;
    }

    public int getIs_forever() {
        return is_forever;
    }

    public int getSection_id() {
        return section_id;
    }

    public int getStatus() {
        return status;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public void setInterest_name(String interest_name) {
        this.interest_name = interest_name;
    }

    public void setIs_forever(int is_forever) {
        this.is_forever = is_forever;
    }

    public void setSection_id(int section_id) {
        this.section_id = section_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
