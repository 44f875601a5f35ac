/*
 * A DialogFragment whose whole view is one text view showing the panel title. Each instance() call
 * creates a new dialog.
 */
package com.teldafen.mobile.meipai.facesticker

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.teldafen.mobile.meipai.R

/**
 * The anchor's face-sticker panel.
 */
class MeipaiFaceStickerComponent : DialogFragment() {

    companion object {
        /**
         * JvmStatic lets Java callers write MeipaiFaceStickerComponent.instance().
         */
        @JvmStatic
        fun instance() = MeipaiFaceStickerComponent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        TextView(context).apply { setText(R.string.meipai_face_sticker_title) }
}
