package compat

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * One public method of a Compose library class, reached by its JVM name. Composable functions
 * with value-class parameters get names such as `Text-fLXpl1I` that Java cannot write, and the
 * build has no Compose compiler plugin, so Kotlin cannot pass them the composer either; the
 * facades call them through this with the composer and change/default masks their callers pass.
 */
class JvmNameCall(owner: String, name: String, vararg parameterTypes: Class<*>) {
    private val method: Method = Class.forName(owner).getMethod(name, *parameterTypes)

    /** Invokes the method on [receiver] (null for a static one) and rethrows what it throws. */
    fun call(receiver: Any?, vararg args: Any?): Any? =
        try {
            method.invoke(receiver, *args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
}
