/*
 * Shows popular label titles in a RecyclerView and reports which one was tapped. setData replaces
 * the whole list and redraws every row. The click listener may be set or cleared at any time,
 * since it is read only when a tap happens.
 */
package com.teldafen.mobile.meipai.preview.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.teldafen.mobile.meipai.R
import com.teldafen.mobile.meipai.preview.entity.PopularLabelEntity.PopularLabel

/**
 * des :热门标签，话题等选择
 */
class PopularLabelAdapter : RecyclerView.Adapter<PopularLabelAdapter.PopularViewHolder>() {

    /**
     * The adapter owns this list; setData copies the elements, so later changes to the caller's
     * list do not show until setData is called again.
     */
    private val mPopularLabelList: MutableList<PopularLabel> = mutableListOf()
    private var mListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularViewHolder {
        return PopularViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.meipai_item_popular_label, parent, false))
    }

    override fun getItemCount(): Int {
        return mPopularLabelList.size
    }

    override fun onBindViewHolder(holder: PopularViewHolder, position: Int) {
        val item = mPopularLabelList[position]
        holder.mTxtLabel.text = item.title
        // Each bind sets a new listener, replacing the one a recycled holder had for its earlier
        // row.
        holder.mTxtLabel.setOnClickListener {
            // Reports the text shown in the row, which is item.title; when no listener is set, the
            // tap is ignored.
            mListener?.onClick(holder.mTxtLabel, holder.mTxtLabel.text.toString())
        }
    }

    inner class PopularViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mTxtLabel: TextView = view.findViewById(R.id.txt_label)
    }

    interface OnItemClickListener {
        fun onClick(view: View, label: String)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mListener = listener
    }

    fun setData(list: List<PopularLabel>) {
        mPopularLabelList.clear()
        mPopularLabelList.addAll(list)
        notifyDataSetChanged()
    }

}
