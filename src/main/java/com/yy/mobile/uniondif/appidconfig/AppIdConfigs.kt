/*
 * Supplies the bodiless actual classes for AppIdConfig.AppIds, one per flavor annotation, so
 * SpdtProxy can return the one matching the build's flavor; under MEIPAI that is
 * MeiPaiAppIdConfig.
 */
package com.yy.mobile.uniondif.appidconfig

import com.teldafen.mobile.spdt.annotation.ANCHORVIVO
import com.teldafen.mobile.spdt.annotation.LAOTIE
import com.teldafen.mobile.spdt.annotation.MEIPAI
import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.teldafen.mobile.spdt.annotation.VIVO
import com.teldafen.mobile.spdt.annotation.XIAOMI
import com.yy.mobile.uniondif.AppIdConfig

@SpdtActual(VIVO::class)
class VivoAppConfig : AppIdConfig.AppIds

/**
 * Unlike the log path getters, VIVO and ANCHORVIVO each get their own class here.
 */
@SpdtActual(ANCHORVIVO::class)
class AnchorVivoAppConfig : AppIdConfig.AppIds

@SpdtActual(MEIPAI::class)
class MeiPaiAppIdConfig : AppIdConfig.AppIds

@SpdtActual(LAOTIE::class)
class LaotieAppIdConfig : AppIdConfig.AppIds

@SpdtActual(XIAOMI::class)
class XiaomiAppIdConfig : AppIdConfig.AppIds

@SpdtActual
class DefaultAppIdConfig : AppIdConfig.AppIds
