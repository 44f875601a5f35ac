/*
 * Checks which scene names ExpandAudienceFindSceneStrategy emits. scenes starts the plugin,
 * subscribes a test observer to findScene mapped to names, idles the main looper and returns what
 * arrived. In every case here MeiPai comes first. For the default function on a living channel a
 * second MeiPai follows, while a channel that is not living, or unknown to the server, gives
 * MeiPaiLiveOver.
 */
package com.teldafen.mobile.meipai.template

import com.duowan.mobile.basemedia.watchlive.activity.DLViewingRoom
import com.duowan.mobile.basemedia.watchlive.template.IChannelBaseParam
import com.duowan.mobile.basemedia.watchlive.template.ViewingRoomContext
import com.teldafen.mobile.meipai.MeipaiPluginEntry
import com.teldafen.mobile.meipai.template.audience.QueryRetryPredicate
import com.yy.mobile.ui.ylink.ExpandAudienceFindSceneStrategy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class FindSceneTest {
    private fun scenes(sid: Long, function: String, ssid: Long = sid): List<String> {
        MeipaiPluginEntry.onAction("START_ACTION_MEIPAI_MAIN")
        val names = ExpandAudienceFindSceneStrategy()
            .findScene(ViewingRoomContext(), IChannelBaseParam.of(sid, ssid, function)).map { it.name }.test()
        idle()
        return names.values()
    }

    @Test
    fun defaultOnLivingChannelGivesRoomThenQueriedSceneAndSameSidAsksNothing() {
        live(1401)
        assertEquals(listOf("MeiPai", "MeiPai"), scenes(1401, "default"))
        live(1401, status = 0)
        // Function MeiPai with ssid 7, which differs from sid 1401, gives only the first scene
        // even though 1401 is no longer living.
        assertEquals(listOf("MeiPai"), scenes(1401, "MeiPai", ssid = 7))
    }

    @Test
    fun channelOverOrUnknownToTheServerGivesLiveOverScene() {
        live(1402, status = 0)
        assertEquals(listOf("MeiPai", "MeiPaiLiveOver"), scenes(1402, "default"))
        assertEquals(listOf("MeiPai", "MeiPaiLiveOver"), scenes(1403, "MeiPai"))
    }

    @Test
    fun hostReplacesTheMeiPaiRoomOnceTheLiveIsOver() {
        live(1404, status = 0)
        val room = AudienceHost(1404)
        // A default-function host for a live-over channel ends up with a DLViewingRoom in place of
        // the MeiPai room.
        assertEquals(DLViewingRoom::class.java, room.host.room.javaClass)
        room.close()
    }

    @Test
    fun onlyNetworkErrorsAreRetriedTwice() {
        // With 2 an IOException is retried and with 3 it is not; a NoSuchElementException is not
        // retried even at 1.
        assertTrue(QueryRetryPredicate.test(2, IOException()))
        assertFalse(QueryRetryPredicate.test(3, IOException()))
        assertFalse(QueryRetryPredicate.test(1, NoSuchElementException()))
    }
}
