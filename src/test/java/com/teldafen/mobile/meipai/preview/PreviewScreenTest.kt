/*
 * Exercises the live preview screen, LivePreviewActivity with its LivePreviewComponentContainer,
 * after the plugin main action. The tests cover labels, cover picking, title cutting, the top bar,
 * and the beauty and filter panel. Settings flow through CommonPref and the IVideoDecoration
 * videoFilter, whose effectTable, beauty, thinFace and bigEyes fields the tests read and preset
 * directly. setUp turns face stickers off and clears effectTable, and open sets the beautify level
 * before building the activity, since the tests check its effects right after opening.
 */
package com.teldafen.mobile.meipai.preview

import android.arch.lifecycle.ViewModelProviders
import android.os.Environment
import android.os.Looper.getMainLooper
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import com.google.gson.Gson
import com.teldafen.mobile.meipai.MeipaiPluginEntry
import com.teldafen.mobile.meipai.R
import com.teldafen.mobile.meipai.preview.adapter.FilterAdapter
import com.teldafen.mobile.meipai.preview.core.IMobileLiveFilterCore
import com.teldafen.mobile.meipai.preview.entity.PopularLabelEntity
import com.teldafen.mobile.meipai.preview.entity.PopularLabelEntity.PopularLabel
import com.teldafen.mobile.meipai.preview.utils.InjectorUtils
import com.yy.mediaframework.YYVideoSDK
import com.yy.mediaframework.gpuimage.custom.PhonePerformanceLevel
import com.yy.mobile.pluginstartlive.CameraViewModule
import com.yy.mobile.pluginstartlive.media.videodecoration.IVideoDecoration
import com.yy.mobile.pluginstartlive.template.container.LivePreviewActivity
import com.yy.mobile.pluginstartlive.template.container.LivePreviewComponentContainer
import com.yy.mobile.pluginstartlive.viewmodel.PreviewViewModel
import com.yy.mobile.ui.photopicker.PhotoSelectActivity
import com.yy.mobile.util.pref.CommonPref
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.mobilelive.IMobileLiveStickerCore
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PreviewScreenTest {
    /**
     * The tests read this object's fields to observe what the panels and camera start apply, and
     * preset them to see what changes.
     */
    private val filter = ICoreManagerBase.getCore(IVideoDecoration::class.java).videoFilter
    private lateinit var activity: LivePreviewActivity
    private lateinit var screen: LivePreviewComponentContainer

    @Before
    fun setUp() {
        MeipaiPluginEntry.onAction("START_ACTION_MEIPAI_MAIN")
        // Stickers start off; faceStickerInUseStartsThePanelWithoutFilter turns them on to see the
        // panel start at position 0.
        ICoreManagerBase.getCore(IMobileLiveStickerCore::class.java).isUsingFaceSticker = false
        filter.effectTable = null
    }

    @After
    fun tearDown() = MeipaiPluginEntry.onAction("START_ACTION_MEIPAI_DESTROY")

    private fun open(level: Int = 0) {
        // Set before the activity is built, because levels 2 and 3 are checked right after open.
        ICoreManagerBase.getCore(IMobileLiveFilterCore::class.java).beautifyLevel = level
        activity = Robolectric.buildActivity(LivePreviewActivity::class.java).setup().get()
        screen = activity.screen
        idle()
    }

    private fun idle() = shadowOf(getMainLooper()).idle()
    private fun <T : View> find(id: Int): T = screen.view!!.findViewById(id)
    private fun shown(id: Int) = find<View>(id).visibility == View.VISIBLE
    /**
     * Idles after each click so fragment transactions and posted work finish before the asserts.
     */
    private fun click(id: Int) = find<View>(id).performClick().also { idle() }
    private fun viewModel() = ViewModelProviders.of(activity).get(PreviewViewModel::class.java)
    private fun isHidden(c: Class<out Fragment>) = screen.getComponent(c).isHidden
    /**
     * Opens the beauty panel through its top-bar button and returns the view of the fragment
     * tagged with MobileLiveFilterSelectComponent's class name.
     */
    private fun panel(): View {
        click(R.id.mImgMeiyan)
        return activity.supportFragmentManager.findFragmentByTag(MobileLiveFilterSelectComponent::class.java.name)!!.view!!
    }

    @Test
    fun labelPanelShowsTwentyAndATappedLabelGoesOnTheCover() {
        // 25 labels, #1 to #25, are stored, yet the panel shows 20 children, and its third child
        // is #3.
        CommonPref.instance().put(InjectorUtils.POPULAR_LABELS, Gson().toJson(PopularLabelEntity((1..25).map { PopularLabel("#$it") })))
        open()
        click(R.id.mTxtAddLabel)
        val labels = find<RecyclerView>(R.id.mPopularRecyclerView)
        assertEquals(20, labels.childCount)
        // Tapping a label puts it on the cover text, hides the add-label panel and saves it under
        // LABEL.
        labels.getChildAt(2).performClick()
        assertEquals("#3", find<TextView>(R.id.mTxtLabel).text.toString())
        assertTrue(isHidden(PreviewAddLabelComponent::class.java))
        assertEquals("#3", CommonPref.instance().get(PreviewViewModel.LABEL))
    }

    @Test
    fun labelPanelClosesByItsButtonAndByBack() {
        open()
        click(R.id.mTxtAddLabel)
        click(R.id.mImgCloseAddLabel)
        val panel = screen.getComponent(PreviewAddLabelComponent::class.java)
        assertTrue(panel.isHidden)
        click(R.id.mTxtAddLabel)
        assertFalse(panel.isHidden)
        // The first back press closes the open label panel instead of leaving, and only the second
        // finishes the activity.
        activity.onBackPressed()
        assertTrue(panel.isHidden)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun savedLabelShowsOnTheNextPreviewAndItsCloseClearsIt() {
        // A label saved before open shows on the cover; its close button hides the label box,
        // shows the add button again and stores an empty string.
        CommonPref.instance().put(PreviewViewModel.LABEL, "Dance")
        open()
        assertEquals("Dance", find<TextView>(R.id.mTxtLabel).text.toString())
        click(R.id.mImgLabelClose)
        assertFalse(shown(R.id.mFyLabel))
        assertTrue(shown(R.id.mTxtAddLabel))
        assertEquals("", CommonPref.instance().get(PreviewViewModel.LABEL))
    }

    @Test
    fun pickedCoverShowsAndTitleIsCutToTwentyCharacters() {
        open()
        assertTrue(shown(R.id.mFyTips))
        // Its path is what the ViewModel must record once the picker's result comes back.
        val photo = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "cover.jpg").apply { writeText("jpg") }
        click(R.id.mLyPreviewCover)
        // Hands the started request to a real PhotoSelectActivity, taps its first list item and
        // feeds the picker's result back to the preview.
        val request = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(PhotoSelectActivity::class.java, request.intent).setup().get()
        (picker.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView).performItemClick(null, 0, 0)
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
        assertTrue(shown(R.id.mImgCover))
        assertFalse(shown(R.id.mFyTips))
        assertEquals(photo.path, viewModel().mSelectPathUrl)
        // Three characters outside the BMP plus 20 letters make 23 characters; the title keeps 20,
        // so 17 letters remain and each surrogate pair stays whole.
        find<EditText>(R.id.mEtConversation).setText("\uD83D\uDE00".repeat(3) + "a".repeat(20))
        assertEquals("\uD83D\uDE00".repeat(3) + "a".repeat(17), viewModel().mConversation)
    }

    @Test
    fun lastCoverShowsWithoutTheTip() {
        // A stored last cover is shown at open, and the tip stays hidden.
        CommonPref.instance().put(InjectorUtils.LAST_COVER, "https://img.example/last.jpg")
        open()
        assertTrue(shown(R.id.mImgCover))
        assertFalse(shown(R.id.mFyTips))
    }

    @Test
    fun previewTapHidesTheCoverTip() {
        open()
        // A tap on the preview itself hides the cover tip.
        screen.view!!.performClick()
        assertFalse(shown(R.id.mFyTips))
    }

    @Test
    fun topBarSwitchesCameraOpensBeautyPanelAndCloses() {
        open()
        // One switch moves off the front camera.
        click(R.id.mImgSwitchCamera)
        assertFalse(ViewModelProviders.of(activity).get(CameraViewModule::class.java).isFrontCamera)
        click(R.id.mImgMeiyan)
        // While the beauty dialog shows, the top and cover components are hidden, and dismissing
        // it shows them again.
        val beauty = activity.supportFragmentManager.findFragmentByTag(MobileLiveFilterSelectComponent::class.java.name) as DialogFragment
        assertTrue(beauty.dialog.isShowing)
        assertTrue(isHidden(PreviewTopComponent::class.java))
        assertTrue(isHidden(PreviewCoverComponent::class.java))
        beauty.dismiss()
        assertFalse(isHidden(PreviewTopComponent::class.java))
        assertFalse(isHidden(PreviewCoverComponent::class.java))
        click(R.id.mImgCloseOpenPlay)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun levelThreeHidesBeautyButtonAndTurnsBeautyOff() {
        // Beauty is preset to 0.5 to show that level 3 resets it to 0 as well as hiding the
        // button.
        filter.beauty = 0.5f
        open(level = 3)
        assertFalse(shown(R.id.mImgMeiyan))
        assertEquals(0f, filter.beauty, 0f)
    }

    @Test
    fun filterPanelStartsAtTheDefaultAndAppliesTappedFiltersAndSeekBars() {
        open()
        val panel = panel()
        val grid = panel.findViewById<GridView>(R.id.filter_grid)
        // The panel starts on position 1; position 3 sets filter/3.png, and position 0 clears
        // effectTable to null.
        assertEquals(1, (grid.adapter as FilterAdapter).selectFilterPosition)
        grid.performItemClick(null, 3, 0)
        assertEquals("filter/3.png", filter.effectTable)
        grid.performItemClick(null, 0, 0)
        assertNull(filter.effectTable)
        // Progress 40, 30 and 20 become 0.4, 0.3 and 0.2, so each seek bar's value is its progress
        // divided by 100.
        panel.findViewById<SeekBar>(R.id.sb_beauty).progress = 40
        panel.findViewById<SeekBar>(R.id.sb_thin_face).progress = 30
        panel.findViewById<SeekBar>(R.id.sb_big_eyes).progress = 20
        assertEquals(listOf(0.4f, 0.3f, 0.2f), listOf(filter.beauty, filter.thinFace, filter.bigEyes))
        (activity.supportFragmentManager.findFragmentByTag(MobileLiveFilterSelectComponent::class.java.name) as DialogFragment).dismiss()
        // Reopening the panel keeps the seek bars at 40, 30 and 20.
        val again = panel()
        assertEquals(listOf(40, 30, 20), listOf(R.id.sb_beauty, R.id.sb_thin_face, R.id.sb_big_eyes).map { again.findViewById<SeekBar>(it).progress })
    }

    @Test
    fun faceStickerInUseStartsThePanelWithoutFilter() {
        open()
        // Set after open but before the panel is shown, so it takes effect when the panel opens.
        ICoreManagerBase.getCore(IMobileLiveStickerCore::class.java).isUsingFaceSticker = true
        val grid = panel().findViewById<GridView>(R.id.filter_grid)
        // With a sticker in use the panel starts at position 0, and the filter core's
        // effectTableIndex is also 0.
        assertEquals(0, (grid.adapter as FilterAdapter).selectFilterPosition)
        assertEquals(0, ICoreManagerBase.getCore(IMobileLiveFilterCore::class.java).effectTableIndex)
    }

    @Test
    fun cameraStartSetsPerformanceByLevelAndTheLastChosenFilter() {
        open()
        // Picks filter 4, then clears effectTable and presets beauty before reopening at level 2.
        panel().findViewById<GridView>(R.id.filter_grid).performItemClick(null, 4, 0)
        filter.effectTable = null
        filter.beauty = 0.5f
        open(level = 2)
        // The new preview reapplies filter/4.png, sets performance Level_2, has thinFace at 0 and
        // leaves beauty at the preset 0.5.
        assertEquals("filter/4.png", filter.effectTable)
        assertEquals(PhonePerformanceLevel.Level_2, YYVideoSDK.getInstance().phonePerformanceLevel)
        assertEquals(0f, filter.thinFace, 0f)
        assertEquals(0.5f, filter.beauty, 0f)
    }
}
