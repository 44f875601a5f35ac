/*
 * Checks swipes on the MeiPai touch component in a live audience room. open marks the sid live and
 * builds the host, optionally with two neighbour thumbnails. touch and mask look up the component
 * and its mask drawable again on every use, so they follow the current room. Vertical swipes
 * should show a neighbour's cover, or the default one when there are no neighbours. Left and right
 * swipes toggle clear-screen and post each change on the bus.
 */
package com.teldafen.mobile.meipai.touch

import android.view.View
import android.widget.ImageView
import com.duowan.mobile.basemedia.swipe.SwipeDirection
import com.duowan.mobile.entlive.events.ITouchClearScreen_EventArgs
import com.teldafen.mobile.meipai.R
import com.teldafen.mobile.meipai.template.AudienceHost
import com.teldafen.mobile.meipai.template.idle
import com.teldafen.mobile.meipai.template.live
import com.yy.mobile.RxBus
import com.yy.mobile.ui.meidabasicvideoview.compat.component.AudienceVideoViewFragment
import com.yy.mobile.ui.touch.uicore.ITouchCore
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.server.ChannelServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class TouchLayerTest {
    private lateinit var room: AudienceHost
    private val touch get() = room.find(MeiPaiTouchComponent::class.java)
    private val mask get() = touch.view!!.findViewById<ImageView>(R.id.channel_mask_background).drawable

    @After
    fun tearDown() = room.close()

    private fun open(sid: Long, thumbs: Pair<String, String>? = null) {
        room = AudienceHost(sid.also { live(it) }, thumbs = thumbs)
    }

    /**
     * Writes a black size-by-size RGB PNG to a temp file and returns its path for use as a
     * neighbour thumbnail.
     */
    private fun png(size: Int) = File.createTempFile("img", ".png").also {
        ImageIO.write(BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", it)
    }.path

    @Test
    fun verticalSwipeShowsNeighbourCoverOnMaskAndVideo() {
        open(1501, png(4) to png(6))
        // Waits for both neighbour covers with up to 500 rounds of a 20 ms sleep plus an idle,
        // about 10 s at most. Rounds after both covers are set do nothing, and the loop itself
        // never fails.
        repeat(500) {
            if (touch.nextRoomDrawable == null || touch.prevRoomDrawable == null) { Thread.sleep(20); idle() }
        }
        // A TOP swipe puts the next room's cover on the mask and on the video fragment's loading
        // view, and hides the touch layer.
        touch.swipeView.swipe(SwipeDirection.TOP)
        assertNotNull(mask)
        assertSame(touch.nextRoomDrawable, mask)
        assertSame(mask, room.find(AudienceVideoViewFragment::class.java).loadingDrawable)
        assertEquals(View.INVISIBLE, touch.view!!.visibility)
        touch.swipeView.swipe(SwipeDirection.BOTTOM)
        assertSame(touch.prevRoomDrawable, mask)
    }

    @Test
    fun withoutNeighboursMaskShowsDefaultCover() {
        open(1502)
        touch.swipeView.swipe(SwipeDirection.BOTTOM)
        assertNotNull(mask)
        assertSame(touch.defaultDrawable, mask)
    }

    @Test
    fun leftClearsScreenCenterRestoresJoinScrollsBack() {
        open(1503)
        val core = ICoreManagerBase.getCore(ITouchCore::class.java)
        val states = RxBus.getDefault().register(ITouchClearScreen_EventArgs::class.java).map { it.clearScreen }.test()
        touch.swipeView.swipe(SwipeDirection.LEFT)
        assertTrue(core.clearScreenSate)
        assertEquals(View.VISIBLE, room.find(MeipaiAfterClearComponent::class.java).view!!.visibility)
        touch.swipeView.swipe(SwipeDirection.RIGHT)
        assertFalse(core.clearScreenSate)
        touch.swipeView.swipe(SwipeDirection.LEFT)
        // Joining another channel while cleared resets clear-screen, so the bus sees true, false,
        // true, false.
        ChannelServer.join(1504, 1504)
        assertFalse(core.clearScreenSate)
        states.assertValues(true, false, true, false).dispose()
    }
}
