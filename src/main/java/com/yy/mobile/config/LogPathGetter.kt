/*
 * Declares one expected type for the Spdt flavor mechanism and five implementations without
 * bodies, each marked with the flavor classes it serves. SpdtProxy hands back the one for the
 * build's flavor; under MEIPAI the tests get MPLogPathGetter.
 */
package com.yy.mobile.config

import com.teldafen.mobile.spdt.annotation.ANCHORVIVO
import com.teldafen.mobile.spdt.annotation.LAOTIE
import com.teldafen.mobile.spdt.annotation.MEIPAI
import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.teldafen.mobile.spdt.annotation.SpdtExpect
import com.teldafen.mobile.spdt.annotation.VIVO
import com.teldafen.mobile.spdt.annotation.XIAOMI

/**
 * The flavor's log path getter, resolved through SpdtProxy.
 */
@SpdtExpect
interface LogPathGetter

@SpdtActual(XIAOMI::class)
class MiLogPathGetter : LogPathGetter

@SpdtActual(LAOTIE::class)
class TieLogPathGetter : LogPathGetter

/**
 * One class serves two flavors here, named through the values array instead of value.
 */
@SpdtActual(values = [VIVO::class, ANCHORVIVO::class])
class VivoLogPathGetter : LogPathGetter

@SpdtActual(MEIPAI::class)
class MPLogPathGetter : LogPathGetter

@SpdtActual
class DefaultLogPathGetter : LogPathGetter
