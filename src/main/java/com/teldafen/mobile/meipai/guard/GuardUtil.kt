/*
 * Formats a diamond count: null when zero or less, plain digits below 10000, otherwise tens of
 * thousands with one decimal and a W suffix (12345 → 1.2W).
 */
package com.teldafen.mobile.meipai.guard

object GuardUtil {
    fun getDiamondString(diamond: Long): String? = when {
        diamond <= 0 -> null
        diamond < 10000 -> diamond.toString()
        else -> String.format("%.1fW", diamond / 10000.0)
    }
}
