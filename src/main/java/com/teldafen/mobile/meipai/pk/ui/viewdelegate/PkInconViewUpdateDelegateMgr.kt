/*
 * A process-wide list of PK icon delegates. The two call methods forward to each delegate in the
 * order it was added, so adding a delegate twice runs it twice, and clear empties the list.
 */
package com.teldafen.mobile.meipai.pk.ui.viewdelegate

object PkInconViewUpdateDelegateMgr {
    private val delegates = ArrayList<PkIconViewUpdateDelegate>()

    fun clear() = delegates.clear()

    fun add(delegate: PkIconViewUpdateDelegate) {
        delegates.add(delegate)
    }

    fun callOnInitView() = delegates.forEach { it.onInitView() }

    fun callOnDestroyView() = delegates.forEach { it.onDestroyView() }
}
