/*
 * A dialog fragment that drives VideoFilterManager. Its grid picks a colour table, and three seek
 * bars set the beauty, thin-face and big-eyes strength. The bars start from the video decoration
 * core's current filter values, scaled by 100, and send every progress change back through the
 * matching manager setter. dismiss first sets the preview view model's show flag and only then
 * closes.
 */
package com.teldafen.mobile.meipai.preview

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.SeekBar
import com.teldafen.mobile.meipai.R
import com.teldafen.mobile.meipai.preview.adapter.FilterAdapter
import com.teldafen.mobile.meipai.preview.utils.InjectorUtils
import com.teldafen.mobile.meipai.preview.utils.VideoFilterManager
import com.yy.mobile.pluginstartlive.media.videodecoration.IVideoDecoration
import com.yy.mobile.pluginstartlive.viewmodel.PreviewViewModel
import com.yymobile.core.ICoreManagerBase
import kotlin.math.roundToInt

/**
 * Beauty panel: the filter list and the beauty, thin-face and big-eyes seek bars.
 */
class MobileLiveFilterSelectComponent : DialogFragment() {

    /**
     * The inflated layout must contain filter_grid and the three seek bar ids that onViewCreated
     * looks up.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.meipai_fragment_filter_select, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val manager = VideoFilterManager.getInstance()
        val filterAdapter = FilterAdapter(context)
        // Only a forced start at 0 is reported (a face sticker is in use): no colour table then.
        filterAdapter.setOnSelectedListener(object : FilterAdapter.OnSelectedListener {
            override fun onSelectedPosition(pos: Int) = manager.onApplyEffectTable(pos)
        })
        with(view.findViewById<GridView>(R.id.filter_grid)) {
            adapter = filterAdapter
            // A tap stores the position in the adapter, redraws the grid so the selection mark
            // moves, then applies that table.
            setOnItemClickListener { _, _, position, _ ->
                filterAdapter.selectFilterPosition = position
                filterAdapter.notifyDataSetChanged()
                manager.onApplyEffectTable(position)
            }
        }
        // Reading the live filter lets the bars open at the strength already in use instead of at
        // zero.
        val filter = ICoreManagerBase.getCore(IVideoDecoration::class.java).videoFilter
        // Each triple holds the bar id, its starting value and the manager setter, so all three
        // bars share one setup loop.
        listOf<Triple<Int, Float, (Int) -> Unit>>(
                Triple(R.id.sb_beauty, filter.beauty, manager::onSetBeautyParamForSeekBar),
                Triple(R.id.sb_thin_face, filter.thinFace, manager::onSetThinFaceParamForSeekBar),
                Triple(R.id.sb_big_eyes, filter.bigEyes, manager::onSetBigEyesParamForSeekBar)
        ).forEach { (id, value, set) ->
            val bar = view.findViewById<SeekBar>(id)
            // Float strength times 100, rounded to the nearest int: 0.426 → 43.
            bar.progress = (value * 100).roundToInt()
            // The listener is attached only after the start progress is set, so restoring that
            // value does not call the setter.
            bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Progress goes through unchanged, for example 42, whether the user or code moved
                // the bar.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = set(progress)
                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }
    }

    /**
     * On the preview screen the top bar and cover hid themselves for this panel; they come back
     * when it closes.
     */
    override fun dismiss() {
        // Without an activity the flag is not set, but the dialog still closes.
        activity?.let {
            // ViewModelProviders scopes the model to the activity, so this finds the existing
            // PreviewViewModel there. The factory only runs if none exists yet.
            ViewModelProviders.of(it, InjectorUtils.providePreviewViewModelFactory())
                    .get(PreviewViewModel::class.java).mIsShowSelf.value = true
        }
        super.dismiss()
    }

    companion object {
        /**
         * JvmStatic lets Java callers write MobileLiveFilterSelectComponent.newInstance().
         */
        @JvmStatic
        fun newInstance() = MobileLiveFilterSelectComponent()
    }
}
