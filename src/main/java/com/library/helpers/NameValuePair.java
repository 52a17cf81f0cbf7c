package com.library.helpers;

/**
 * A name/value pair.
 */
public interface NameValuePair {

    /**
     * Returns the name.
     * 
     * @return String name
     */
    String getName();

    /**
     * Returns the value.
     * 
     * @return String value
     */

    String getValue();
}
