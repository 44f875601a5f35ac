/*
 * Types 1, 2 and 3 map to the three guard icons in order. Any other type, including 0 or a
 * negative number, gives 0.
 */
package com.teldafen.mobile.meipai.guard.protocol

import com.teldafen.mobile.meipai.R

class MPGuardCoreImpl : IMPGuardCore {
    private val icons = intArrayOf(R.drawable.meipai_guard_icon_1, R.drawable.meipai_guard_icon_2, R.drawable.meipai_guard_icon_3)

    override fun getGuardIcon(type: Int) = icons.getOrElse(type - 1) { 0 }
}
