/*
 * Maps a Kotlin class reference to its boxed Java class: the extension property takes the backing
 * Java class and passes it to boxed, which swaps each primitive TYPE for its wrapper class.
 */
package f.p

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

public val <T : Any> KClass<T>.javaObjectType: Class<T>
    get() = boxed((this as ClassBasedDeclarationContainer).jClass) as Class<T>

/**
 * Any class that is not a primitive falls to the else branch unchanged. For example, the primitive
 * int class becomes java.lang.Integer, while String's class is returned as is.
 */
private fun boxed(result: Class<*>): Class<*> = when (result) {
        java.lang.Double.TYPE -> java.lang.Double::class.java
        java.lang.Integer.TYPE -> java.lang.Integer::class.java
        java.lang.Byte.TYPE -> java.lang.Byte::class.java
        java.lang.Character.TYPE -> java.lang.Character::class.java
        java.lang.Long.TYPE -> java.lang.Long::class.java
        java.lang.Void.TYPE -> java.lang.Void::class.java
        java.lang.Boolean.TYPE -> java.lang.Boolean::class.java
        java.lang.Float.TYPE -> java.lang.Float::class.java
        java.lang.Short.TYPE -> java.lang.Short::class.java
        else -> result
    }
