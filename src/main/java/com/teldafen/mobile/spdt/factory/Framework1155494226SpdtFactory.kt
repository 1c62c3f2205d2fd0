/*
 * Picks the AppIdConfig.AppIds implementation for the current build flavor by matching the runtime
 * class of Spdt.currentFlavor(). Each listed flavor gets its own config class, and any other
 * flavor falls to DefaultAppIdConfig.
 */
package com.teldafen.mobile.spdt.factory

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.ANCHORVIVO
import com.teldafen.mobile.spdt.annotation.LAOTIE
import com.teldafen.mobile.spdt.annotation.MEIPAI
import com.teldafen.mobile.spdt.annotation.SpdtIndex
import com.teldafen.mobile.spdt.annotation.VIVO
import com.teldafen.mobile.spdt.annotation.XIAOMI
import com.yy.mobile.uniondif.AppIdConfig

@SpdtIndex(clsName = "com.yy.mobile.uniondif.AppIdConfig.AppIds")
class Framework1155494226SpdtFactory : SpdtExpectToActualFactory<AppIdConfig.AppIds> {
    /**
     * Every branch builds a new instance, so this never returns null even though the type allows
     * it.
     */
    override fun create(): AppIdConfig.AppIds? = when (Spdt.currentFlavor()::class) {
        VIVO::class -> com.yy.mobile.uniondif.appidconfig.VivoAppConfig()
        ANCHORVIVO::class -> com.yy.mobile.uniondif.appidconfig.AnchorVivoAppConfig()
        MEIPAI::class -> com.yy.mobile.uniondif.appidconfig.MeiPaiAppIdConfig()
        LAOTIE::class -> com.yy.mobile.uniondif.appidconfig.LaotieAppIdConfig()
        XIAOMI::class -> com.yy.mobile.uniondif.appidconfig.XiaomiAppIdConfig()
        else -> com.yy.mobile.uniondif.appidconfig.DefaultAppIdConfig()
    }

}
