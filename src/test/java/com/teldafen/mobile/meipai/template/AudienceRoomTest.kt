/*
 * Checks an audience room opened for the MeiPai function. setUp registers a statistic action that
 * records each exit as uid/videoUniq/entryType/actid and each event name. setUp also logs in and
 * sets entry type 3, so the exit 4242/1302/3/act1301 combines the login's "4242", uploader uid
 * 1302 (sid 1301 + 1, from live), entry type 3 and act1301. open marks the sid live before
 * building the host and keeps the host for tearDown. The tests cover heartbeat and exit reports,
 * pre-leave in portrait and landscape, account change and activity results.
 */
package com.teldafen.mobile.meipai.template

import android.app.Activity
import android.content.Intent
import com.duowan.mobile.entlive.events.IMicAudienceClient_onPreLeaveChannel_EventArgs
import com.teldafen.mobile.meipai.api.YY2MPShareAction
import com.teldafen.mobile.meipai.api.YY2MPStatisticAction
import com.teldafen.mobile.meipai.api.YYShareCallback
import com.teldafen.mobile.meipai.api.YYShareInfo
import com.teldafen.mobile.meipai.channel.statistic.MPAudienceLiveStatistic
import com.teldafen.mobile.meipai.lianmai.establish.MPInviteeManager
import com.teldafen.mobile.meipai.userinfo.MeiPaiUserInfoCore
import com.teldafen.mobile.meipai.userinfo.entity.MPChatUserInfo
import com.yy.mobile.RxBus
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.main.events.IBasicFunctionClient_onSwipeSwitchTipNotify_EventArgs
import com.yy.mobile.replugin.ApiBridge
import com.yy.mobile.util.pref.CommonPref
import com.yymobile.core.server.ChannelServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AudienceRoomTest {
    private val exits = ArrayList<String>()
    private val events = ArrayList<String>()
    private lateinit var room: AudienceHost

    @Before
    fun setUp() {
        ApiBridge.registerApi(YY2MPStatisticAction::class.java, object : YY2MPStatisticAction {
            override fun exitLiveRoom(uid: Long, videoUniq: Long, watchTime: Long, liveEntryType: Int, actid: String) {
                exits += "$uid/$videoUniq/$liveEntryType/$actid"
            }

            override fun onEvent(event: String, value: Long) {
                events += event
            }
        })
        LoginUtil.login(9, "4242", "t")
        MPAudienceLiveStatistic.liveEntryType = 3
    }

    @After
    fun tearDown() = room.close()

    private fun open(sid: Long) = AudienceHost(sid.also { live(it) }, "MeiPai").also { room = it }

    private fun preLeave() = RxBus.getBus("plugin_pluginunionlive").post(IMicAudienceClient_onPreLeaveChannel_EventArgs())

    @Test
    fun joinStartsHeartbeatAndStayLeaveReportsOnce() {
        val beats = ChannelServer.getHeartbeats()
        open(1301)
        // Counted against the value read before opening, so heartbeats from earlier tests don't
        // matter: opening adds exactly one and posts into_live_room.
        assertEquals(beats + 1, ChannelServer.getHeartbeats())
        assertEquals(listOf("into_live_room"), events)
        // Leaving first and then closing must still report the exit just once and add
        // stay_live_room.
        ChannelServer.leave()
        room.close()
        assertEquals(listOf("4242/1302/3/act1301"), exits)
        assertEquals(listOf("into_live_room", "stay_live_room"), events)
        // Five minutes of looper time with no further heartbeat shows that the heartbeat stopped
        // when the room closed.
        shadowOf(room.activity.mainLooper).idleFor(Duration.ofMinutes(5))
        assertEquals(beats + 1, ChannelServer.getHeartbeats())
    }

    @Test
    fun destroyInChannelReportsOnceAndLeaves() {
        // Closing while still in the channel reports the exit and also leaves the channel, so no
        // current channel remains.
        open(1302).close()
        assertEquals(listOf("4242/1303/3/act1302"), exits)
        assertNull(ChannelServer.getCurrent())
    }

    @Test
    fun portraitPreLeaveShowsTipThenLeavesAndFinishes() {
        open(1303)
        val tips = RxBus.getDefault().register(IBasicFunctionClient_onSwipeSwitchTipNotify_EventArgs::class.java).test()
        // While the swipe-tip pref is unset, the first pre-leave only posts the tip and keeps the
        // channel.
        preLeave()
        tips.assertValueCount(1)
        assertNotNull(ChannelServer.getCurrent())
        CommonPref.instance().putBoolean("shared_pref_name_swipe_tip", true)
        // Once the tip is marked as shown, pre-leave posts no tip, leaves the channel, finishes
        // the activity and reports one exit.
        preLeave()
        tips.assertValueCount(1).dispose()
        assertNull(ChannelServer.getCurrent())
        assertTrue(room.activity.isFinishing)
        assertEquals(1, exits.size)
    }

    @Test
    @Config(qualifiers = "land")
    fun landscapePreLeaveLeavesUnlessItEndsALink() {
        open(1304)
        MPInviteeManager.linked = true
        // With a link active, the first landscape pre-leave must not finish the activity; the
        // second one does.
        preLeave()
        assertFalse(room.activity.isFinishing)
        preLeave()
        assertTrue(room.activity.isFinishing)
    }

    @Test
    fun accountChangeClearsUserCacheResultsReachShare() {
        var result = 0
        ApiBridge.registerApi(YY2MPShareAction::class.java, object : YY2MPShareAction {
            override fun showShareDialog(activity: Activity, info: YYShareInfo, callback: YYShareCallback?, isAnchor: Boolean) {}

            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                result = requestCode
            }
        })
        open(1305)
        MeiPaiUserInfoCore.putUserInfo(MPChatUserInfo().apply { uid = 5 })
        // Logging in as another account is expected to drop the cached info for uid 5.
        LoginUtil.login(6, "66", "t")
        assertNull(MeiPaiUserInfoCore.getUserInfo(5))
        val share = Intent("share")
        room.activity.startActivityForResult(share, 77)
        // The result for request 77 must be passed on to the share action's onActivityResult.
        shadowOf(room.activity).receiveResult(share, Activity.RESULT_OK, null)
        assertEquals(77, result)
    }
}
