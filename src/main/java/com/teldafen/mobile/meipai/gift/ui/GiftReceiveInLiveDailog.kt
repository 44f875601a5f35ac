/*
 * Shows the anchor's received-gift text for one live as a dialog fragment whose only view is a
 * TextView. newInstance puts the actid into the fragment arguments, onCreateView formats the
 * string resource with it, and show adds the dialog to an activity's support fragment manager.
 */
package com.teldafen.mobile.meipai.gift.ui

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.teldafen.mobile.meipai.R

/**
 * The gifts the anchor received in one live, given by its actid.
 */
class GiftReceiveInLiveDailog : DialogFragment() {

    companion object {
        private const val KEY_ACTID = "actid"

        @JvmStatic
        fun newInstance(actid: String?) = GiftReceiveInLiveDailog().apply {
            // The actid is kept in the arguments bundle, which the framework restores with the
            // fragment. A null actid is stored as null and shows as an empty insert because of
            // orEmpty.
            arguments = Bundle().apply { putString(KEY_ACTID, actid) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        TextView(context).apply {
            text = resources.getString(R.string.meipai_gift_received_in_live, arguments?.getString(KEY_ACTID).orEmpty())
        }

    fun show(activity: FragmentActivity?) {
        // With a null activity nothing is shown. The dialog is tagged with this class's name.
        activity?.let { show(it.supportFragmentManager, GiftReceiveInLiveDailog::class.java.name) }
    }
}
