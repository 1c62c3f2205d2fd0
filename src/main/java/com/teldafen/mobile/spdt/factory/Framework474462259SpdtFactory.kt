/*
 * Chooses the LogPathGetter for the current build flavor by comparing the class of
 * Spdt.currentFlavor() with each flavor annotation class. VIVO and ANCHORVIVO share
 * VivoLogPathGetter, and flavors not listed get DefaultLogPathGetter.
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
import com.yy.mobile.config.LogPathGetter

@SpdtIndex(clsName = "com.yy.mobile.config.LogPathGetter")
class Framework474462259SpdtFactory : SpdtExpectToActualFactory<LogPathGetter> {
    /**
     * Each call creates a fresh getter, and no branch yields null despite the nullable return
     * type.
     */
    override fun create(): LogPathGetter? = when (Spdt.currentFlavor()::class) {
        XIAOMI::class -> com.yy.mobile.config.MiLogPathGetter()
        LAOTIE::class -> com.yy.mobile.config.TieLogPathGetter()
        VIVO::class -> com.yy.mobile.config.VivoLogPathGetter()
        ANCHORVIVO::class -> com.yy.mobile.config.VivoLogPathGetter()
        MEIPAI::class -> com.yy.mobile.config.MPLogPathGetter()
        else -> com.yy.mobile.config.DefaultLogPathGetter()
    }

}
