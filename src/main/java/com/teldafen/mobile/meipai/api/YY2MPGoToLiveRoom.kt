/*
 * One call for closing the live room, taking no arguments and returning nothing.
 */
package com.teldafen.mobile.meipai.api

interface YY2MPGoToLiveRoom {
    fun closeLiveRoom()
}
