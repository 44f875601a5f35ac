/*
 * Holds a viewing room that is set by init and cleared by unInit. The room is null before init and
 * after unInit.
 */
package com.teldafen.mobile.meipai.liveover

import com.duowan.mobile.basemedia.watchlive.activity.DLViewingRoom

class LiveOverReceiver {
    var room: DLViewingRoom? = null
        private set

    fun init(room: DLViewingRoom) {
        this.room = room
    }

    fun unInit() {
        room = null
    }
}
