/*
 * Parses a location-check JSON response into a country code and an EU flag, and carries the flag
 * across Parcel boundaries. create is the entry point. It returns null when the text is not a JSON
 * object, and an empty instance when there is no "data" object. Otherwise it fills both fields
 * from "data".
 */
package com.ixvevel.indiatimes.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationValidationInfo implements Parcelable {
    private String countryCode;
    private boolean isEUCountry;

    public LocationValidationInfo() {
    }

    protected LocationValidationInfo(Parcel in) {
        // Must read exactly the one byte that writeToParcel writes; any field added on one side
        // needs the same position on the other.
        isEUCountry = in.readByte() != 0;
    }

    public static LocationValidationInfo create(String response) {
        JSONObject jsonResponse = null;
        try {
            jsonResponse = new JSONObject(response);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        LocationValidationInfo locationValidationInfo = new LocationValidationInfo();
        JSONObject data = getJSONObject(jsonResponse, "data");
        if (data == null) return locationValidationInfo;

        // The flag is the inverse of "status", which defaults to true, so a missing status gives
        // false. Example: "status": false sets the EU flag to true.
        locationValidationInfo.setEUCountry(!data.optBoolean("status", true));
        JSONObject location = getJSONObject(data, "location");
        // getString returns null when "location" is absent, so the country code stays null instead
        // of the parse throwing.
        locationValidationInfo.setCountryCode(getString(location, "country"));
        return locationValidationInfo;
    }

    private static JSONObject getJSONObject(JSONObject json, String key) {
        try {
            return json.getJSONObject(key);
        } catch (JSONException e) {
            return null;
        }
    }

    private static String getString(JSONObject json, String key) {
        if (json == null) {
            return null;
        }
        try {
            return json.getString(key);
        } catch (JSONException e) {
            return null;
        }
    }

    public String getCountryCode() {
        return countryCode;
    }

    public boolean isEUCountry() {
        return isEUCountry;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEUCountry(boolean EUCountry) {
        isEUCountry = EUCountry;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isEUCountry ? 1 : 0));
    }

    public static final Creator<LocationValidationInfo> CREATOR = new Creator<LocationValidationInfo>() {
        @Override
        public LocationValidationInfo createFromParcel(Parcel in) {
            return new LocationValidationInfo(in);
        }

        @Override
        public LocationValidationInfo[] newArray(int size) {
            return new LocationValidationInfo[size];
        }
    };
}
