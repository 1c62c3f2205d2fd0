/*
 * Builds the flavor-specific LiveKitAppidManager.DefaultLiveKitChannel from the class of
 * Spdt.currentFlavor(). MEIPAI gets MPLiveKitChannel, VIVO and ANCHORVIVO share
 * VIVOLiveKitChannel, and any other flavor gets YYLiveKitChannel.
 */
package com.teldafen.mobile.spdt.factory

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.ANCHORVIVO
import com.teldafen.mobile.spdt.annotation.MEIPAI
import com.teldafen.mobile.spdt.annotation.SpdtIndex
import com.teldafen.mobile.spdt.annotation.VIVO
import com.yy.mobile.uniondif.LiveKitAppidManager

@SpdtIndex(clsName = "com.yy.mobile.uniondif.LiveKitAppidManager.DefaultLiveKitChannel")
class Framework635696768SpdtFactory : SpdtExpectToActualFactory<LiveKitAppidManager.DefaultLiveKitChannel> {
    override fun create(): LiveKitAppidManager.DefaultLiveKitChannel? = when (Spdt.currentFlavor()::class) {
        MEIPAI::class -> LiveKitAppidManager.MPLiveKitChannel()
        VIVO::class -> LiveKitAppidManager.VIVOLiveKitChannel()
        // These branches mirror the flavor classes listed on each channel class's SpdtActual
        // annotation in LiveKitAppidManager.
        ANCHORVIVO::class -> LiveKitAppidManager.VIVOLiveKitChannel()
        else -> LiveKitAppidManager.YYLiveKitChannel()
    }

}
