/*
 * Drives BarrageView and the shared BarrageDispatcher singleton under Robolectric. Barrages are
 * added to the view, the dispatcher's background loop thread releases them to the screen, and the
 * tests poll while idling the main looper. The tests cover owner filtering, cutting of nickname
 * and text, the default portrait, tap hit-testing that opens the sender's personal card, and
 * clear. They also check that detaching stops the loop thread and reattaching restarts it.
 */
package com.teldafen.mobile.meipai.danmaku

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.support.v4.app.FragmentActivity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import com.teldafen.mobile.meipai.danmaku.basic.BarrageDispatcher
import com.teldafen.mobile.meipai.danmaku.basic.BarrageView
import com.teldafen.mobile.meipai.danmaku.basic.TextUtil
import com.teldafen.mobile.meipai.personalcard.MeipaiPersonalCardBuilder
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BarrageViewTest {
    /**
     * A single shared instance whose queue and loop thread outlive any one view, so the tests read
     * barrageQueueSize and loopThread from it directly.
     */
    private val dispatcher = BarrageDispatcher.getInstance()
    private lateinit var activity: FragmentActivity
    private lateinit var view: BarrageView

    @Before
    fun setUp() {
        // A static shared by every test, so it is reset before each view is built;
        // detachWhileABarrageWaitsStillStopsTheLoop raises it to 5000.
        BarrageDispatcher.barrageSleepTime = 20
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Owner 7 is the id the barrages are matched against; barrages built with owner 8 must not
        // be shown.
        view = BarrageView(activity).apply { barrageOwnerId = 7 }
        activity.setContentView(view, ViewGroup.LayoutParams(WIDTH, 200))
        // Laid out by hand so the view has its full size before the first barrage is placed.
        view.layout(0, 0, WIDTH, 200)
        idle()
    }

    @After
    fun tearDown() {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Every barrage gets an empty avatar URL, so each shown item has to fall back to the default
     * portrait; the nickname defaults to n followed by the sender id.
     */
    private fun barrage(owner: Long, sender: Long, name: String = "n$sender", content: String = "hi") = BarrageEntity().apply {
        barrageOwnerId = owner; senderId = sender; senderNickname = name; sendContent = content; senderAvatar = ""
    }

    /**
     * Polls with real sleeps because the dispatcher works on its own thread, and idles the main
     * looper between checks so posted UI updates run; after ten seconds it fails instead of
     * hanging.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue(System.currentTimeMillis() < deadline)
            idle()
            Thread.sleep(10)
        }
    }

    private fun shownSenders() = view.danmakus.map { (it.tag as BarrageEntity).senderId }

    /**
     * Reads the private loopThread field by reflection, so renaming that field breaks these tests.
     */
    private fun loopThread() = BarrageDispatcher::class.java.getDeclaredField("loopThread")
        .apply { isAccessible = true }.get(dispatcher) as Thread

    @Test
    fun ownersBarragesAppearOneAfterAnotherCutAndWithDefaultPortrait() {
        // Owner 8 filters out sender 2, and sender 1 carries a 30-character nickname and
        // 60-character content to exercise cutting.
        listOf(barrage(7, 1, "a".repeat(30), "b".repeat(60)), barrage(8, 2), barrage(7, 3), barrage(7, 4))
            .forEach(view::addBarrage)

        // Waits for both three shown items and an empty queue, so the order check sees the final
        // state.
        waitFor { shownSenders().size == 3 && dispatcher.barrageQueueSize == 0 }
        assertEquals(listOf(1L, 3L, 4L), shownSenders())
        // Each shown item's time must be at least 500 after the previous one, so items are paced
        // rather than released together.
        view.danmakus.map { it.time }.zipWithNext { a, b -> assertTrue(b - a >= 500) }
        val first = view.danmakus[0]
        // Nicknames are cut to 20 characters and text to 40: the 30 a's become 20 and the 60 b's
        // become 40.
        assertEquals("a".repeat(20), (first.tag as BarrageEntity).senderNickname)
        assertEquals("b".repeat(40), first.text)
        assertTrue(view.danmakus.all { (it.tag as BarrageEntity).avatarBitmap != null })
    }

    @Test
    fun tapOnShownBarrageOpensSendersCardTapBesideDoesNot() {
        view.setFragmentManager(activity.supportFragmentManager)
        view.addBarrage(barrage(7, 9))
        waitFor { shownSenders() == listOf(9L) }
        // The view is drawn before left is read, so the taps are aimed at the drawn position.
        view.draw(Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)))
        val left = view.danmakus[0].left

        // One pixel left of the item must open nothing, while one pixel inside opens the card,
        // whose text shows sender 9 with CHAT_USER on the next line.
        tap(left - 1)
        assertNull(activity.supportFragmentManager.findFragmentByTag(MeipaiPersonalCardBuilder.TAG))
        tap(left + 1)
        assertEquals("9\nCHAT_USER", (activity.supportFragmentManager.findFragmentByTag(MeipaiPersonalCardBuilder.TAG)!!.view as TextView).text.toString())
    }

    /**
     * Only an ACTION_UP at y 1 is sent, so the tap is recognised from the up event alone.
     */
    private fun tap(x: Float) = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1f, 0))

    @Test
    fun clearEmptiesScreenAndQueueButKeepsABarrageQueuedSince() {
        view.addBarrage(barrage(7, 1))
        waitFor { shownSenders() == listOf(1L) }
        view.addBarrage(barrage(7, 2))
        view.addBarrage(barrage(7, 3))
        // Sender 1 is already shown, so 2 and 3 wait in the queue when clear runs.
        waitFor { dispatcher.barrageQueueSize == 2 }
        // Gives the loop thread time to act on the waiting queue before clear is called.
        Thread.sleep(200)

        view.clear()
        assertTrue(view.danmakus.isEmpty())
        assertEquals(0, dispatcher.barrageQueueSize)
        view.addBarrage(barrage(7, 4))
        waitFor { 4L in shownSenders() }
        // Sender 3 was queued before clear and must never appear, while 4, added afterwards, must
        // be shown.
        assertFalse(3L in shownSenders())
    }

    @Test
    fun detachReleasesAndStopsLoopAttachRestarts() {
        view.addBarrage(barrage(7, 1))
        waitFor { shownSenders() == listOf(1L) }
        val parent = view.parent as ViewGroup

        // Removing the view has to empty its shown items and end the loop thread, and a barrage
        // added while detached is not queued.
        parent.removeView(view)
        assertTrue(view.danmakus.isEmpty())
        waitFor { !loopThread().isAlive }
        view.addBarrage(barrage(7, 2))
        idle()
        assertEquals(0, dispatcher.barrageQueueSize)

        parent.addView(view, ViewGroup.LayoutParams(WIDTH, 200))
        idle()
        // Reattaching starts a fresh loop thread that again shows new barrages.
        assertTrue(loopThread().isAlive)
        BarrageDispatcher.barrageSleepTime = 20
        view.addBarrage(barrage(7, 3))
        waitFor { shownSenders() == listOf(3L) }
    }

    @Test
    fun detachWhileABarrageWaitsStillStopsTheLoop() {
        // The long sleep keeps barrage 1 waiting in the queue, so the detach happens while the
        // loop is holding it.
        BarrageDispatcher.barrageSleepTime = 5_000
        view.addBarrage(barrage(7, 1))
        waitFor { dispatcher.barrageQueueSize == 1 }
        Thread.sleep(200)
        (view.parent as ViewGroup).removeView(view)
        waitFor { !loopThread().isAlive }
    }

    @Test
    fun handleTextCutsToCharactersAndIsNullSafe() {
        assertEquals("ab", TextUtil.handleText("ab", 3))
        // Cuts by characters rather than UTF-16 units: with a limit of 2, the surrogate pair after
        // a counts as one character and is kept whole.
        assertEquals("a\uD83D\uDE00", TextUtil.handleText("a\uD83D\uDE00b", 2))
        // Null input yields an empty string instead of throwing.
        assertEquals("", TextUtil.handleText(null, 3))
    }

    private companion object {
        /**
         * Used for both the content layout params and the manual layout in setUp.
         */
        const val WIDTH = 20000
    }
}
