// Stand-in for the Spdt runtime's annotations and flavor classes, which no registry serves.
package com.teldafen.mobile.spdt.annotation

import kotlin.reflect.KClass

/** Names the expected type, by its dotted name, that a factory creates. */
@Retention(AnnotationRetention.RUNTIME)
annotation class SpdtIndex(val clsName: String)

annotation class SpdtExpect

annotation class SpdtActual(val value: KClass<*> = Any::class, val values: Array<KClass<*>> = [])

class VIVO
class ANCHORVIVO
class MEIPAI
class LAOTIE
class XIAOMI
