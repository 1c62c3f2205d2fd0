// Stand-in for the Spdt runtime, which no registry serves: picks per-flavor implementations.
package com.teldafen.mobile.spdt

import com.yy.mobile.framework.BuildConfig
import kotlin.reflect.KProperty

interface SpdtExpectToActualFactory<T> {
    fun create(): T?
}

object Spdt {
    /** The flavor that BuildConfig.UNION_CHANNEL names, as an instance of its flavor class. */
    @JvmStatic
    fun currentFlavor(): Any =
        Class.forName("com.teldafen.mobile.spdt.annotation." + BuildConfig.UNION_CHANNEL)
            .getDeclaredConstructor().newInstance()
}

/** Gives what the indexed factory of [cls] creates for the current flavor. */
class SpdtProxy<T>(private val cls: Class<T>) {
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>?): T {
        val factory = java.util.ServiceLoader.load(SpdtExpectToActualFactory::class.java, cls.classLoader)
            .first { it.javaClass.getAnnotation(com.teldafen.mobile.spdt.annotation.SpdtIndex::class.java)?.clsName == cls.canonicalName }
        return factory.create() as T
    }
}
