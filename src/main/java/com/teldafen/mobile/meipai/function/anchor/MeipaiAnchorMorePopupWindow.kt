/*
 * Focusable, wrap-content popup made of a single white text view, shown directly above a given
 * view.
 */
package com.teldafen.mobile.meipai.function.anchor

import android.content.Context
import android.graphics.Color
import android.support.v4.app.FragmentManager
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.teldafen.mobile.meipai.R

/**
 * The anchor's "more" menu, opened above its button.
 */
@Suppress("UNUSED_PARAMETER")
internal class MeipaiAnchorMorePopupWindow(context: Context, fragmentManager: FragmentManager) :
    PopupWindow(TextView(context).apply {
        setText(R.string.meipai_anchor_more)
        setBackgroundColor(Color.WHITE)
    },
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    fun showUpon(anchor: View) {
        // The content has not been laid out before showing, so an unconstrained measure supplies
        // measuredHeight.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // A dropdown sits below the anchor; shifting it up by the anchor height plus the popup
        // height puts the popup's bottom at the anchor's top. Example: a 48 px anchor and a 100 px
        // popup give a yoff of -148.
        showAsDropDown(anchor, 0, -anchor.height - contentView.measuredHeight)
    }
}
