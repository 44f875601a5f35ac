/*
 * Runs the anchor's live screen, AnchorLiveComponentContainer, inside a Robolectric activity, with
 * an IAnchorLiveCore registered in ICoreManagerBase and a ShareSheet registered for
 * YY2MPShareAction. RxJava's computation scheduler is swapped for a TestScheduler, so tick
 * advances virtual seconds and then drains the main looper. setUp sends the main and anchor start
 * actions and starts a live with AnchorInfo act7 and Evening live. tearDown sends the matching
 * destroy actions in reverse order and resets the RxJava hooks. The tests cover the duration
 * counter, toolbar panels and sharing, the beauty button, the PK icon, and the offline counter.
 */
package com.teldafen.mobile.meipai.function.anchor

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.os.Looper.getMainLooper
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.TextView
import com.teldafen.mobile.meipai.MeipaiPluginEntry
import com.teldafen.mobile.meipai.R
import com.teldafen.mobile.meipai.api.YY2MPShareAction
import com.teldafen.mobile.meipai.facesticker.MeipaiFaceStickerComponent
import com.teldafen.mobile.meipai.gift.ui.GiftReceiveInLiveDailog
import com.teldafen.mobile.meipai.preview.MobileLiveFilterSelectComponent
import com.teldafen.mobile.meipai.preview.core.IMobileLiveFilterCore
import com.yy.mobile.pluginstartlive.AnchorLiveViewModule
import com.yy.mobile.pluginstartlive.startlivecore.AnchorInfo
import com.yy.mobile.pluginstartlive.startlivecore.IAnchorLiveCore
import com.yy.mobile.pluginstartlive.template.container.AnchorLiveComponentContainer
import com.yy.mobile.replugin.ApiBridge
import com.yy.mobile.share.ShareSheet
import com.yymobile.core.ICoreManagerBase
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AnchorLiveScreenTest {
    private val clock = TestScheduler()
    private val core = IAnchorLiveCore()
    private val sheet = ShareSheet()
    private lateinit var activity: ActivityController<FragmentActivity>
    private lateinit var screen: AnchorLiveComponentContainer

    @Before
    fun setUp() {
        // Computation-scheduler timers created after this point run on clock, so time moves only
        // when tick advances it; it has to be set before the screen subscribes.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // Registered before the plugin actions so the screen uses this core;
        // nothingIsSharedBeforeTheLiveStarts swaps in a fresh one before open.
        ICoreManagerBase.registerCore(IAnchorLiveCore::class.java, core)
        ApiBridge.registerApi(YY2MPShareAction::class.java, sheet)
        MeipaiPluginEntry.onAction("START_ACTION_MEIPAI_MAIN")
        MeipaiPluginEntry.onAction("START_MEIPAI_ANCHOR_ACTION")
        // Starting the live supplies the share title and the act7 path; without it nothing is
        // shared.
        core.startLive(AnchorInfo("act7", "Evening live"))
    }

    @After
    fun tearDown() {
        // Undoes setUp in reverse order, with the anchor action torn down before the main destroy.
        MeipaiPluginEntry.onAction("DESTROY_MEIPAI_ANCHOR_ACTION")
        MeipaiPluginEntry.onAction("START_ACTION_MEIPAI_DESTROY")
        RxJavaPlugins.reset()
    }

    private fun open(beautifyLevel: Int = 0) {
        // Set before the container is added, because the tests check its effect on the freshly
        // built screen.
        ICoreManagerBase.getCore(IMobileLiveFilterCore::class.java).beautifyLevel = beautifyLevel
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        screen = AnchorLiveComponentContainer()
        // commitNow attaches the fragment synchronously, so its views exist for find, and tick(0)
        // runs whatever is already due without moving time.
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen, "anchor").commitNow()
        tick(0)
    }

    /**
     * Advances virtual time first so timer emissions fire, then idles the main looper so the UI
     * work they post runs.
     */
    private fun tick(seconds: Long) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
        shadowOf(getMainLooper()).idle()
    }

    /**
     * Both the fragment view and the child must exist, or the !! throws.
     */
    private fun find(id: Int) = screen.view!!.findViewById<View>(id)!!

    private fun click(id: Int) {
        find(id).performClick()
        shadowOf(getMainLooper()).idle()
    }

    /**
     * Works only for tags of DialogFragments already added; a missing tag throws on the cast.
     */
    private fun shown(tag: String) =
        (activity.get().supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog.isShowing

    private fun liveEnded() =
        ViewModelProviders.of(activity.get()).get(AnchorLiveViewModule::class.java).isLiveEnded()

    @Test
    fun durationShowsEachSecondUntilTheScreenIsDestroyed() {
        open()
        val duration = find(R.id.tv_duration) as TextView
        val seen = mutableListOf(duration.text.toString())
        repeat(2) {
            tick(1)
            seen += duration.text.toString()
        }
        // The counter shows whole seconds from 0, with one step per tick(1).
        assertEquals(listOf("0", "1", "2"), seen)
        // After destroy the text stays at 2 through five more seconds, so the timer must be
        // disposed along with the screen.
        activity.pause().stop().destroy()
        tick(5)
        assertEquals("2", duration.text.toString())
    }

    @Test
    fun toolbarButtonsOpenTheirPanelsAndShareTheLive() {
        open()
        assertEquals(View.VISIBLE, find(R.id.meipai_beauty_parent).visibility)
        click(R.id.meipai_more_button)
        // The more button shows a popup window rather than a dialog.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
        click(R.id.meipai_gift_button)
        val gifts = activity.get().supportFragmentManager.findFragmentByTag(GiftReceiveInLiveDailog::class.java.name)
        // The gift dialog's text carries act7 from the AnchorInfo.
        assertTrue((gifts!!.view as TextView).text.contains("act7"))
        click(R.id.meipai_sticker_button)
        assertTrue(shown(MeipaiFaceStickerComponent::class.java.name))
        click(R.id.meipai_beauty_button)
        assertTrue(shown(MobileLiveFilterSelectComponent::class.java.name))
        click(R.id.meipai_toolbar_share_btn)
        // Share uses the AnchorInfo title and a URL ending in /act7, then shows a dialog.
        assertEquals("Evening live", sheet.lastInfo.title)
        assertTrue(sheet.lastInfo.url.endsWith("/act7"))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun beautyButtonIsHiddenAtLevelThree() {
        open(beautifyLevel = 3)
        // At beautify level 3 the whole beauty parent is GONE, not just the button.
        assertEquals(View.GONE, find(R.id.meipai_beauty_parent).visibility)
    }

    @Test
    fun leavingTheViewTearsThePkIconDown() {
        open()
        val pk = find(R.id.meipai_pk_icon)
        assertEquals(View.VISIBLE, pk.visibility)
        activity.pause().stop().destroy()
        // Destroying the activity turns the PK icon to GONE, so its teardown runs when the view is
        // left.
        assertEquals(View.GONE, pk.visibility)
    }

    @Test
    fun shareResultComesBackThroughTheActivityResult() {
        open()
        click(R.id.meipai_toolbar_share_btn)
        // The result goes straight to MeiPaiAnchorInteractiveComponent with request code 1 and
        // RESULT_OK, and it must produce the Shared toast.
        screen.getComponent(MeiPaiAnchorInteractiveComponent::class.java).onActivityResult(1, Activity.RESULT_OK, null)
        assertEquals("Shared", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun nothingIsSharedBeforeTheLiveStarts() {
        // A fresh core with no started live replaces the one from setUp, so share must do nothing
        // and lastInfo stays null.
        ICoreManagerBase.registerCore(IAnchorLiveCore::class.java, IAnchorLiveCore())
        open()
        click(R.id.meipai_toolbar_share_btn)
        assertNull(sheet.lastInfo)
    }

    @Test
    fun offlineCounterEndsTheLiveAtTwoMinutes() {
        open()
        core.setNetworkOnline(false)
        // After 75 seconds offline the HUD counter reads 01:15 in minutes and seconds, and the
        // live is still running.
        tick(75)
        val tips = screen.getComponent(MeiPaiAnchorTipsComponent::class.java)
        val hud = tips.hud!!
        assertEquals("01:15", hud.wrapper.counter.toString())
        assertFalse(liveEnded())
        // Another 45 seconds make 120, which is two minutes: the live ends and both the HUD and
        // the timer are released.
        tick(45)
        assertTrue(liveEnded())
        assertFalse(hud.isShowing)
        assertNull(tips.hud)
        assertNull(tips.timer)
    }

    @Test
    fun backOnlineReleasesHudAndTimerBeforeTheLiveEnds() {
        open()
        core.setNetworkOnline(false)
        tick(3)
        val tips = screen.getComponent(MeiPaiAnchorTipsComponent::class.java)
        val hud = tips.hud!!
        // Coming back online after 3 seconds dismisses the HUD and drops the timer, so 200 more
        // seconds never end the live.
        core.setNetworkOnline(true)
        assertFalse(hud.isShowing)
        assertNull(tips.timer)
        tick(200)
        assertFalse(liveEnded())
    }
}
