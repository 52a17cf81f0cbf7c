/*
 * Enum constants whose name() strings are used as event values.
 */
package app.analytics;

public enum ShowItemEvent {
    FB,
    whatsapp,
    more,

    success,
    failure,

    Yes,
    No
}
