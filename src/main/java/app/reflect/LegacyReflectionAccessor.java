/*
 * Grants reflective access by calling setAccessible(true) directly on the member.
 */
package app.reflect;

import java.lang.reflect.AccessibleObject;

public final class LegacyReflectionAccessor extends ReflectionAccessor {

    @Override
    public final void makeAccessible(AccessibleObject member) {
        member.setAccessible(true);
    }

}
