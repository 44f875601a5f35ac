/*
 * Reports the current flavor as the MEIPAI object; JvmStatic lets Java call it as a plain static
 * method.
 */
package com.teldafen.mobile.spdt

import com.teldafen.mobile.spdt.annotation.MEIPAI

object Spdt {
    @JvmStatic
    fun currentFlavor(): Any = MEIPAI
}
