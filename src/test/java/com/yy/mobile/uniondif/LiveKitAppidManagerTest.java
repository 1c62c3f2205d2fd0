/*
 * Checks LiveKitAppidManager's channel choice and the app id, scene id and biz name that each
 * channel gives. It also checks that a stored unknown channel name throws. Last, it checks that
 * SpdtProxy resolves each expected type to its MEIPAI actual, which the tests take to be the
 * build's flavor.
 */
package com.yy.mobile.uniondif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.teldafen.mobile.spdt.SpdtProxy;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.config.LogPathGetter;
import com.yy.mobile.config.MPLogPathGetter;
import com.yy.mobile.uniondif.LiveKitAppidManager.CHANNEL;
import com.yy.mobile.uniondif.appidconfig.MeiPaiAppIdConfig;
import com.yy.mobile.util.pref.CommonPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveKitAppidManagerTest {
    private final LiveKitAppidManager manager = LiveKitAppidManager.INSTANCE;

    @Before
    public void setUp() {
        BasicConfig.getInstance().setAppContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void meipaiDefaultsUntilChannelIsSet() {
        // With no channel stored, the current channel follows the build's flavor, here MPPRODUCT.
        assertSame(CHANNEL.MPPRODUCT, manager.getCurChannel());
        assertEquals(1158714531, manager.getLiveKitAppid());
        assertEquals(1031, manager.getLiveKitSceneid());
        assertEquals("yym170and", manager.getLiveKitBizname());

        // Setting a channel switches all three values together to that channel's.
        manager.setCurChannel(CHANNEL.VIVOTEST);
        assertSame(CHANNEL.VIVOTEST, manager.getCurChannel());
        assertEquals(1477751270, manager.getLiveKitAppid());
        assertEquals(1040, manager.getLiveKitSceneid());
        assertEquals("yym193and", manager.getLiveKitBizname());
    }

    @Test
    public void storedUnknownChannelThrows() {
        // The manager reads its channel from this CommonPref key, and a name that is not a CHANNEL
        // constant fails in that lookup.
        CommonPref.instance().putString("LIVEKIT_CURRENT_CHANNEL", "GONE");
        assertThrows(IllegalArgumentException.class, manager::getCurChannel);
    }

    @Test
    public void spdtProxyResolvesMeipaiActuals() {
        assertEquals(MeiPaiAppIdConfig.class, new SpdtProxy<>(AppIdConfig.AppIds.class).getValue(null, null).getClass());
        assertEquals(MPLogPathGetter.class, new SpdtProxy<>(LogPathGetter.class).getValue(null, null).getClass());
        // DefaultLiveKitChannel serves as the expected type here and resolves to MPLiveKitChannel.
        assertEquals(LiveKitAppidManager.MPLiveKitChannel.class,
                new SpdtProxy<>(LiveKitAppidManager.DefaultLiveKitChannel.class).getValue(null, null).getClass());
    }
}
