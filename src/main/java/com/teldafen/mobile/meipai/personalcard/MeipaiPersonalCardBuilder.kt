package com.teldafen.mobile.meipai.personalcard

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.yy.mobile.ui.ylink.AudienceLiveViewingRoom

/**
 * Opens a user's personal card: a dialog with the uid (and where it was opened from), in the given
 * fragment manager or else in the activity that the host has in front.
 */
class MeipaiPersonalCardBuilder(private val uid: Long) {

    enum class FromWhereArea { CHAT_USER }

    private var area: FromWhereArea? = null
    private var fragmentManager: FragmentManager? = null

    /**
     * Both setters return the builder, so calls chain before show.
     */
    fun fromWhereArea(area: FromWhereArea) = apply { this.area = area }

    fun withChildFragmentManager(fragmentManager: FragmentManager?) = apply { this.fragmentManager = fragmentManager }

    fun show() {
        // A given fragment manager wins over the front activity. With neither, nothing is shown.
        val fm = fragmentManager ?: AudienceLiveViewingRoom.getFrontActivity()?.supportFragmentManager ?: return
        PersonalCardFragment().apply {
            // A null area is dropped: uid 42 with CHAT_USER gives "42\nCHAT_USER", and without an
            // area just "42".
            arguments = Bundle().apply { putString(KEY_TEXT, listOfNotNull(uid, area).joinToString("\n")) }
        }.show(fm, TAG)
    }

    class PersonalCardFragment : DialogFragment() {
        /**
         * The text is read from the arguments, which survive recreation; a builder field would
         * not.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply { text = arguments?.getString(KEY_TEXT) }
    }

    companion object {
        const val TAG = "MeipaiPersonalCard"
        private const val KEY_TEXT = "text"
    }
}
