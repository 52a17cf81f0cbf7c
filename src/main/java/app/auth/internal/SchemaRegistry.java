/*
 * Looks up message schemas by class and reports whether a class has one.
 */
package app.auth.internal;

public interface SchemaRegistry {
    MessageSchema getSerializer(Class cls);
    boolean hasSerializer(Class cls);
}
