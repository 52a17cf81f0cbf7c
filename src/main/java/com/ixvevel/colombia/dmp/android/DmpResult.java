/*
 * Carries one int and one string result, defaulting to -999 and an empty string; its accessors are
 * private, so other classes read and write the public fields directly.
 */
package com.ixvevel.colombia.dmp.android;

public final class DmpResult {
    public int intValue = -999;
    public String stringValue = "";

    private String getStringValue() {
        return stringValue;
    }

    private void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    private int getIntValue() {
        return intValue;
    }

    private void setIntValue(int intValue) {
        this.intValue = intValue;
    }
}
