package com.teldafen.mobile.meipai.pk.ui.viewdelegate

import android.app.Activity
import android.view.View

import com.teldafen.mobile.meipai.R

/**
 * Keeps the PK icon of an anchor toolbar view shown while that view lives.
 */
@Suppress("UNUSED_PARAMETER")
class PkIconViewUpdateDelegate(view: View, activity: Activity?) {
    /**
     * This is null when the view has no such child, and every call then does nothing.
     */
    private var pkIcon: View? = view.findViewById(R.id.meipai_pk_icon)

    fun onInitView() {
        pkIcon?.visibility = View.VISIBLE
    }

    fun onDestroyView() {
        pkIcon?.visibility = View.GONE
        // Dropping the reference makes later calls do nothing and lets the view be freed.
        pkIcon = null
    }
}
