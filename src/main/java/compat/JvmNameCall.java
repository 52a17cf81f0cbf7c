/*
 * Resolves one public method by class name, method name and exact parameter types when
 * constructed, then invokes it reflectively on each call. Lookup failures surface at construction.
 */
package compat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * One public method of a Compose library class, reached by its JVM name. Composable functions
 * with value-class parameters get names such as {@code Text-fLXpl1I} that Java cannot write, and
 * the build has no Compose compiler plugin, so Kotlin cannot pass them the composer either; the
 * facades call them through this with the composer and change/default masks their callers pass.
 */
public final class JvmNameCall {
    private final Method method;

    public JvmNameCall(String owner, String name, Class<?>... parameterTypes) {
        try {
            // getMethod finds only public methods, inherited ones included. Primitive parameters
            // must be given as int.class, long.class and so on.
            this.method = Class.forName(owner).getMethod(name, parameterTypes);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner + "." + name, e);
        }
    }

    /** Invokes the method on receiver (null for a static one) and rethrows what it throws. */
    public Object call(Object receiver, Object... args) {
        try {
            return method.invoke(receiver, args);
        } catch (InvocationTargetException e) {
            // Unwraps the method's own exception and rethrows it unchanged, checked or not, so
            // callers see what the library threw.
            throw sneakyThrow(e.getTargetException());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(method.toString(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
