/*
 * Picks one accessor once at class load from Gson's reported Java major version.
 */
package app.reflect;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

/**
 * 反射访问
 */
public abstract class ReflectionAccessor {

    // 版本低于9时使用旧实现
    public static final ReflectionAccessor INSTANCE = JavaVersion.getMajorJavaVersion() < 9
            ? new LegacyReflectionAccessor()
            : new ModernReflectionAccessor();

    /**
     * Implementations make the given field, method or constructor reflectively accessible.
     */
    public abstract void makeAccessible(AccessibleObject ao);

}
