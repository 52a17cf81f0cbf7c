/*
 * Groups the library's enumerations; only the connection kinds are declared here.
 */
package com.library.helpers;

/** The library's shared enumerations. */
public class Enums {

    /** The kinds of connection an image download may be allowed on. */
    public enum ConnectionType {
        WIFI,
        MOBILE_3G,
        MOBILE_2G,
        OFFLINE
    }
}
