/*
 * Shared helpers for the room tests. idle runs pending main-looper work, and live records sid as a
 * live channel with VideoInfoServer, with uploader uid sid + 1, actid "act" plus sid, and living
 * status unless told otherwise. AudienceHost builds a set-up activity, starts the plugin's main
 * action, optionally gives the room two swipe neighbours, then creates the room and idles.
 */
package com.teldafen.mobile.meipai.template

import android.os.Looper.getMainLooper
import android.support.v4.app.FragmentActivity
import com.duowan.mobile.basemedia.watchlive.template.IChannelBaseParam
import com.teldafen.mobile.meipai.MeipaiPluginEntry
import com.yy.ent.mobile.meipai.videolist.pb.nano.MeiPaiVideoList.VideoInfo
import com.yy.mobile.ui.ylink.AudienceLiveViewingRoom
import com.yymobile.core.channel.slipchannel.SlipChannelInfo
import com.yymobile.core.server.VideoInfoServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

fun idle() = shadowOf(getMainLooper()).idle()

fun live(sid: Long, status: Int = VideoInfo.LIVING) =
    VideoInfoServer.putLive(sid, VideoInfo().apply { mpUid = sid + 1; actid = "act$sid"; liveStatus = status })

/** Opens an audience room as the host app does. */
class AudienceHost(sid: Long, function: String = "default", thumbs: Pair<String, String>? = null) {
    val activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val host = AudienceLiveViewingRoom(activity, IChannelBaseParam.of(sid, sid, function))
    private var open = true

    init {
        MeipaiPluginEntry.onAction("START_ACTION_MEIPAI_MAIN")
        thumbs?.let { host.getmSlipChannel().setNeighbours(SlipChannelInfo(it.first), SlipChannelInfo(it.second)) }
        host.onCreate(null)
        idle()
    }

    fun <T> find(type: Class<T>): T = host.room.root.findComponent(type)

    fun close() {
        // The open flag makes a second close do nothing, so a test may close the room itself and
        // tearDown can still call close.
        if (open) host.onDestroy()
        open = false
    }
}
