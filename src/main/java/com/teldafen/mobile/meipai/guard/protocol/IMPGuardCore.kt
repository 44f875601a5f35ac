/*
 * Maps a guard type number to a drawable resource id.
 */
package com.teldafen.mobile.meipai.guard.protocol

interface IMPGuardCore {
    fun getGuardIcon(type: Int): Int
}
