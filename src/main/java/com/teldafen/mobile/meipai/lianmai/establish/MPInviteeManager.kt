/*
 * A process-wide holder of the viewing room, its activity and a linked flag. init stores the room
 * and activity, and unInit drops both and clears the flag.
 */
package com.teldafen.mobile.meipai.lianmai.establish

import android.support.v4.app.FragmentActivity
import com.duowan.mobile.basemedia.watchlive.activity.DLViewingRoom

object MPInviteeManager {
    var linked = false
    private var room: DLViewingRoom? = null
    private var activity: FragmentActivity? = null

    fun init(room: DLViewingRoom, activity: FragmentActivity) {
        this.room = room
        this.activity = activity
    }

    fun unInit() {
        room = null
        activity = null
        linked = false
    }

    /**
     * Reads and clears the flag in one step, so a second call returns false until linked is set
     * true again.
     */
    fun preLeaveChannel(): Boolean {
        val wasLinked = linked
        linked = false
        return wasLinked
    }
}
