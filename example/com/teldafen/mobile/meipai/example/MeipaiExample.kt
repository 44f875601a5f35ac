/*
 * Drives the plug-in through one host session on Robolectric's main looper and prints what each
 * step leaves on screen or in the cores. The steps depend on their order. The share API and the
 * sign-in come first. The main action then registers the plug-in's cores, JS modules and
 * components before any screen is built. The anchor action and startLive come before the anchor
 * container opens. The video info for channel 1001 is put before the audience room opens. RxJava's
 * computation scheduler is swapped for a test clock, so timers move only when the test advances
 * it.
 */
package com.teldafen.mobile.meipai.example

import android.os.Looper
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.teldafen.mobile.meipai.MeipaiPluginEntry
import com.teldafen.mobile.meipai.R
import com.teldafen.mobile.meipai.api.YY2MPShareAction
import com.teldafen.mobile.meipai.channel.videoinfo.MPVideoInfoMgr
import com.teldafen.mobile.meipai.touch.MeiPaiTouchComponent
import com.duowan.mobile.basemedia.swipe.SwipeDirection
import com.duowan.mobile.basemedia.watchlive.template.IChannelBaseParam
import com.yy.ent.mobile.meipai.videolist.pb.nano.MeiPaiVideoList
import com.yy.mediaframework.filters.VideoFilter
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.js.JsApi
import com.yy.mobile.pluginstartlive.media.videodecoration.IVideoDecoration
import com.yy.mobile.pluginstartlive.startlivecore.AnchorInfo
import com.yy.mobile.pluginstartlive.startlivecore.IAnchorLiveCore
import com.yy.mobile.pluginstartlive.template.container.AnchorLiveComponentContainer
import com.yy.mobile.pluginstartlive.template.container.LivePreviewActivity
import com.yy.mobile.replugin.ApiBridge
import com.yy.mobile.share.ShareSheet
import com.yy.mobile.ui.touch.uicore.ITouchCore
import com.yy.mobile.ui.ylink.AudienceLiveViewingRoom
import com.yy.mobile.util.javascript.apiModule.IApiModule
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.server.ChannelServer
import com.yymobile.core.server.VideoInfoServer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The host's part: starts the plug-in, opens its screens, calls its JS modules and prints what they show. */
@RunWith(RobolectricTestRunner::class)
class MeipaiExample {
    /**
     * Runs every task posted to the main looper, so views and callbacks settle before the test
     * reads them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Texts of visible TextViews, depth-first in child order; a hidden view drops its whole
     * subtree, and blank texts are dropped. Example: a visible layout holding "Live" and a GONE
     * "Tips" gives [Live].
     */
    private fun shown(v: View?): List<String> = when {
        v == null || v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun open(screen: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its view exists before idle() flushes
        // posted work.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen, "screen").commitNow()
        idle()
        return activity
    }

    @Test
    fun run() {
        val clock = TestScheduler()
        // Interval timers that default to the computation scheduler now fire only when
        // clock.advanceTimeBy is called.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // The share sheet must be registered before plug-in code looks up YY2MPShareAction through
        // ApiBridge.
        ApiBridge.registerApi(YY2MPShareAction::class.java, ShareSheet())
        // StartCertifyActivity answers null and opens nothing when no account is signed in.
        LoginUtil.login(7, "mp7", "token7")
        // Without this the component factory is not registered, and the screens built below cannot
        // create plug-in components by name.
        MeipaiPluginEntry.onAction("START_ACTION_MEIPAI_MAIN")

        val preview = Robolectric.buildActivity(LivePreviewActivity::class.java).setup().get().screen
        idle()
        println("preview screen: ${shown(preview.view)}")
        preview.view!!.findViewById<View>(R.id.mImgMeiyan).performClick()
        idle()
        val filter: VideoFilter = ICoreManagerBase.getCore(IVideoDecoration::class.java).videoFilter
        println("beauty panel opened; video filter table: ${filter.effectTable}, preview now: ${shown(preview.view)}")

        // Sets the three anchor component names before the container below is opened, so that it
        // builds them.
        MeipaiPluginEntry.onAction("START_MEIPAI_ANCHOR_ACTION")
        // Gives the anchor core a current anchor; the share presenter returns early without one.
        ICoreManagerBase.getCore(IAnchorLiveCore::class.java).startLive(AnchorInfo("act7", "Evening live"))
        val anchor = AnchorLiveComponentContainer()
        open(anchor)
        // Moves the test clock three seconds, firing any computation-scheduler ticks due in that
        // span.
        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        idle()
        println("anchor live screen: ${shown(anchor.view)}")

        // Puts a LIVING video under channel 1001, so the room's queries for that channel have a
        // live to return.
        VideoInfoServer.putLive(1001, MeiPaiVideoList.VideoInfo().apply {
            mpUid = 77; anchorId = 7; actid = "act7"; liveStatus = MeiPaiVideoList.VideoInfo.LIVING
        })
        // A blank fragment supplies a set-up activity for the room, which is built for channel
        // 1001.
        val host = AudienceLiveViewingRoom(open(Fragment()), IChannelBaseParam.of(1001, 1001, "default"))
        host.onCreate(null)
        idle()
        println("audience room: ${host.room.javaClass.simpleName} in channel ${ChannelServer.getCurrent()?.topSid}, live ${MPVideoInfoMgr.cacheCurrentInfo?.actid}")
        host.room.root.findComponent(MeiPaiTouchComponent::class.java).swipeView.swipe(SwipeDirection.LEFT)
        println("swiped left, clear screen: ${ICoreManagerBase.getCore(ITouchCore::class.java).clearScreenSate}")

        // Each JS answer is printed indented; getThirdUid's return value is printed as well.
        val answer = IApiModule.IJSCallback { println("  answered: $it") }
        println("JS data.getThirdUid -> ${JsApi.invoke("data", "getThirdUid", null, answer, null)}")
        println("JS data.getLiveId:"); JsApi.invoke("data", "getLiveId", null, answer, null)
        println("JS ui.vendorChanneltoken:"); JsApi.invoke("ui", "vendorChanneltoken", null, answer, null)
        // Ends the room's lifecycle after the JS calls.
        host.onDestroy()
    }
}
