/*
 * A RecyclerView adapter over a fixed list of guard items. Every row, whatever its view type,
 * inflates the top-three guard layout, and binding passes the item and its position to the
 * holder's updateItem.
 */
package com.teldafen.mobile.meipai.guard.guardlist

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.teldafen.mobile.meipai.R

class GuardListAdapter(private val items: List<IGuardInfoItem>) : RecyclerView.Adapter<GuardTop3ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GuardTop3ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.meipai_guard_top3_item, parent, false))

    /**
     * Reads straight from the list, so the list must still hold at least getItemCount items when a
     * row is bound.
     */
    override fun onBindViewHolder(holder: GuardTop3ViewHolder, position: Int) =
            holder.updateItem(items[position], position)

    override fun getItemCount() = items.size
}
