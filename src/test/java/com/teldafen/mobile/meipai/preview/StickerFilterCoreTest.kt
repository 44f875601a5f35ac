/*
 * Drives the sticker core and reads the outcome from the video decoration's filter. setUp starts
 * the plugin's main action, fetches the core and calls cleanAll so that no sticker is left over
 * from an earlier test, and tearDown sends the destroy action. The tests expect the highest level
 * that is set to be applied, and the next one down to return when that level is cleared. They also
 * expect an AI gift to blank the sticker until the filter's preprocess listener reports status 5.
 */
package com.teldafen.mobile.meipai.preview

import com.teldafen.mobile.meipai.MeipaiPluginEntry
import com.teldafen.mobile.meipai.preview.core.AIGiftStateListener
import com.teldafen.mobile.meipai.preview.core.IStickerFilterCore
import com.teldafen.mobile.meipai.preview.core.LevelOfEffect
import com.yy.mobile.pluginstartlive.media.videodecoration.IVideoDecoration
import com.yymobile.core.ICoreManagerBase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StickerFilterCoreTest {
    /**
     * Built when JUnit constructs the test, before setUp runs; every assertion reads the applied
     * sticker and gift from this one filter.
     */
    private val filter = ICoreManagerBase.getCore(IVideoDecoration::class.java).videoFilter
    private lateinit var stickers: IStickerFilterCore

    @Before
    fun setUp() {
        MeipaiPluginEntry.onAction("START_ACTION_MEIPAI_MAIN")
        stickers = ICoreManagerBase.getCore(IStickerFilterCore::class.java)
        stickers.cleanAll()
    }

    @After
    fun tearDown() = MeipaiPluginEntry.onAction("START_ACTION_MEIPAI_DESTROY")

    @Test
    fun higherLevelWinsAndAiGiftHidesTheStickerUntilItEnds() {
        stickers.setEffectByLevel("low", LevelOfEffect.LOW)
        stickers.setEffectByLevel("high", LevelOfEffect.HIGH)
        stickers.setEffectByLevel("middle", LevelOfEffect.MIDDLE)
        assertEquals("high", filter.stickerDirPath)
        stickers.cleanEffect(LevelOfEffect.HIGH)
        assertEquals("middle", filter.stickerDirPath)
        var stopped = false
        stickers.setAIGiftEffect("gift", object : AIGiftStateListener {
            override fun onStop() {
                stopped = true
            }
        })
        assertNull(filter.stickerDirPath)
        assertEquals("gift", filter.giftEffect)
        // Status 5 ends the gift: MIDDLE, the highest level still set, comes back, the gift clears
        // and onStop runs.
        filter.preProcessListener.onPreProcessStatus(5)
        assertEquals("middle", filter.stickerDirPath)
        assertNull(filter.giftEffect)
        assertTrue(stopped)
    }

    @Test
    fun stickerChangedDuringAnAiGiftShowsOnlyWhenTheGiftEnds() {
        stickers.setEffectByLevel("low", LevelOfEffect.LOW)
        stickers.setAIGiftEffect("gift", null)
        stickers.setEffectByLevel("high", LevelOfEffect.HIGH)
        stickers.cleanEffect(LevelOfEffect.LOW)
        // Still null although HIGH was set and LOW cleared: changes made during the gift wait
        // until it ends, and then only HIGH applies.
        assertNull(filter.stickerDirPath)
        filter.preProcessListener.onPreProcessStatus(5)
        assertEquals("high", filter.stickerDirPath)
        stickers.cleanEffect(LevelOfEffect.HIGH)
        assertNull(filter.stickerDirPath)
    }
}
