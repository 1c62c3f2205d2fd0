/*
 * Stores the LiveKit appid, scene id and business name in CommonPref and exposes them with
 * flavor-dependent fallbacks. Setting curChannel saves the channel name and copies its three
 * values into separate keys. The read properties return the stored values, or the default
 * channel's values when nothing is stored. The default comes from defaultChannel, an SpdtProxy
 * over DefaultLiveKitChannel, whose implementations each return one CHANNEL constant.
 */
package com.yy.mobile.uniondif

import com.teldafen.mobile.spdt.SpdtProxy
import com.teldafen.mobile.spdt.annotation.ANCHORVIVO
import com.teldafen.mobile.spdt.annotation.MEIPAI
import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.teldafen.mobile.spdt.annotation.SpdtExpect
import com.teldafen.mobile.spdt.annotation.VIVO
import com.yy.mobile.util.DontProguardClass
import com.yy.mobile.util.pref.CommonPref

@DontProguardClass
object LiveKitAppidManager {
    private const val LIVEKIT_APPID = "LIVEKIT_APPID"
    private const val LIVEKIT_SCENEID = "LIVEKIT_SCENEID"
    private const val LIVEKIT_BIZNAME = "LIVEKIT_BIZNAME"
    private const val LIVEKIT_CURRENT_CHANNEL = "LIVEKIT_CURRENT_CHANNEL"

    /**
     * Each constant bundles the values that the curChannel setter writes together. Only YY,
     * MPPRODUCT and VIVOPRODUCT are returned by the channel classes below.
     */
    enum class CHANNEL(val appid: Int, val sceneId: Int, val bizName: String) {
        YY(15013, 15013, "yymand"),
        MPTEST(1018798601, 1032, "yym170and"),
        MPPRODUCT(1158714531, 1031, "yym170and"),
        VIVOTEST(1477751270, 1040, "yym193and"),
        VIVOPRODUCT(1253056048, 1039, "yym193and")
    }

    private fun setLiveKitConfig(appid: Int, sceneid: Int, bizname: String) {
        CommonPref.instance().putInt(LIVEKIT_APPID, appid)
        CommonPref.instance().putInt(LIVEKIT_SCENEID, sceneid)
        CommonPref.instance().putString(LIVEKIT_BIZNAME, bizname)
    }

    var curChannel: CHANNEL
        get() {
            val channelName = CommonPref.instance().getString(
                LIVEKIT_CURRENT_CHANNEL,
                defaultChannel.get().name
            )
            // valueOf throws IllegalArgumentException if the stored name no longer matches any
            // CHANNEL constant, for example after an entry is renamed.
            return CHANNEL.valueOf(channelName)
        }
        set(chl) {
            // The value keys are written only here, so liveKitAppid and the other properties
            // report the default channel until a channel is first set.
            CommonPref.instance().putString(LIVEKIT_CURRENT_CHANNEL, chl.name)
            setLiveKitConfig(chl.appid, chl.sceneId, chl.bizName)
        }

    val liveKitAppid: Int
        get() {
            return CommonPref.instance()
                .getInt(LIVEKIT_APPID, defaultChannel.get().appid)
        }

    val liveKitSceneid: Int
        get() {
            return CommonPref.instance()
                .getInt(LIVEKIT_SCENEID, defaultChannel.get().sceneId)
        }

    val liveKitBizname: String
        get() {
            return CommonPref.instance()
                .getString(LIVEKIT_BIZNAME, defaultChannel.get().bizName)
        }

    @SpdtExpect
    interface DefaultLiveKitChannel {
        fun get(): CHANNEL
    }

    @SpdtActual
    class YYLiveKitChannel : LiveKitAppidManager.DefaultLiveKitChannel {
        override fun get(): CHANNEL {
            return CHANNEL.YY
        }
    }

    @SpdtActual(MEIPAI::class)
    class MPLiveKitChannel : LiveKitAppidManager.DefaultLiveKitChannel {
        override fun get(): CHANNEL {
            return CHANNEL.MPPRODUCT
        }
    }

    @SpdtActual(values = [VIVO::class, ANCHORVIVO::class])
    class VIVOLiveKitChannel : LiveKitAppidManager.DefaultLiveKitChannel {
        override fun get(): CHANNEL {
            return CHANNEL.VIVOPRODUCT
        }
    }

    private val defaultChannel: LiveKitAppidManager.DefaultLiveKitChannel by SpdtProxy(LiveKitAppidManager.DefaultLiveKitChannel::class.java)
}
