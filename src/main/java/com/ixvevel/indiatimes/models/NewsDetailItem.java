/*
 * Mutable holder for one entry of a news detail page. It keeps a BusinessObject, text attributes
 * for value, source, image, size, social origin, video and position, and two int codes. Setters
 * assign values as given, with no validation or conversion, so width, height and position stay
 * strings for the caller to parse. An unset text field reads null.
 */
package com.ixvevel.indiatimes.models;

import com.library.basemodels.BusinessObject;

/**
 * A single item of a news detail page, from which the detail views are built.
 */

public class NewsDetailItem {
    private BusinessObject businessObject;
    private String itemValue;
    private String source;
    private String imageType;
    private String itemValueType;
    private String thumbUrl;
    private String width;
    private String height;
    private String socialSource;
    private String videoId;
    private String itemPosition;
    /**
     * Both int fields start at 0, so an item whose type or ad location is never set reads 0, the
     * same as one explicitly set to 0.
     */
    private int itemType = 0;
    private int adLocation = 0;

    public int getAdLocation() {
        return adLocation;
    }

    /**
     * Stores the position as given with no range check, so a negative or out-of-range value is
     * kept unchanged.
     */
    public void setAdLocation(int pos) {
        this.adLocation = pos;
    }

    public BusinessObject getBusinessObject() {
        return businessObject;
    }

    public String getHeight() {
        return height;
    }

    public String getImageType() {
        return imageType;
    }

    public String getItemPosition() {
        return itemPosition;
    }

    public int getItemType() {
        return itemType;
    }

    public String getItemValue() {
        return itemValue;
    }

    public String getItemValueType() {
        return itemValueType;
    }

    public String getSocialSource() {
        return socialSource;
    }

    public String getSource() {
        return source;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getWidth() {
        return width;
    }

    /**
     * Keeps the reference passed in; passing null clears any earlier object.
     */
    public void setBusinessObject(BusinessObject businessObject1) {
        businessObject = businessObject1;
    }

    public void setHeight(String height1) {
        height = height1;
    }

    public void setImageType(String imageType1) {
        imageType = imageType1;
    }

    public void setItemPosition(String itempos1) {
        itemPosition = itempos1;
    }

    public void setItemType(int itemtype1) {
        itemType = itemtype1;
    }

    public void setItemValue(String itemval1) {
        itemValue = itemval1;
    }

    public void setItemValueType(String itemValueType1) {
        itemValueType = itemValueType1;
    }

    public void setSocialSource(String socialSource1) {
        socialSource = socialSource1;
    }

    public void setSource(String source1) {
        source = source1;
    }

    public void setThumbUrl(String thumbUrl1) {
        thumbUrl = thumbUrl1;
    }

    public void setVideoId(String videoId1) {
        videoId = videoId1;
    }

    public void setWidth(String width1) {
        this.width = width1;
    }
}
