/*
 * Feeds an AdapterView with six preset video filters, pairing each icon with its label by index
 * and highlighting the selected one. On construction it reads the stored effect table index from
 * the filter core and applies it through VideoFilterManager, unless a face sticker is in use; in
 * that case position 0 is selected and nothing is applied. selectFilterPosition is public and read
 * in getView, so a caller that changes it must call notifyDataSetChanged to redraw.
 */
package com.teldafen.mobile.meipai.preview.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.teldafen.mobile.meipai.R
import com.teldafen.mobile.meipai.preview.core.IMobileLiveFilterCore
import com.teldafen.mobile.meipai.preview.utils.VideoFilterManager
import com.yy.mobile.image.RoundConerImageView
import com.yy.mobile.util.DimenConverter
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.mobilelive.IMobileLiveStickerCore

class FilterAdapter(private val mContext: Context) : BaseAdapter() {

    /**
     * Index shared by iconList and textList; only values 0 to 5 match a row.
     */
    var selectFilterPosition = 0
    /**
     * iconList and textList are parallel arrays and must stay the same length, since getCount uses
     * iconList.size and getView indexes both.
     */
    private val iconList = intArrayOf(R.drawable.sticker_disabled, R.drawable.mobile_live_filter1, R.drawable.mobile_live_filter2, R.drawable.mobile_live_filter3, R.drawable.mobile_live_filter4, R.drawable.mobile_live_filter5)
    private val textList = arrayOf("原图", "自然", "初夏", "暖阳", "春日", "甜美")
    private var mOnSelectedListener: OnSelectedListener? = null

    init {
        val core = ICoreManagerBase.getCore(IMobileLiveFilterCore::class.java)
        // Values other than -1 are kept as they are; a value outside 0 to 5 leaves no row
        // highlighted.
        selectFilterPosition = core.effectTableIndex
        if (selectFilterPosition == -1) {//找不到时默认选中1
            selectFilterPosition = 1
        }
        // A face sticker overrides the stored choice; for example, a stored index of 3 with a
        // sticker active shows position 0 and applies no effect table.
        if (ICoreManagerBase.getCore(IMobileLiveStickerCore::class.java).isUsingFaceSticker) {
            selectFilterPosition = 0
            notifyDataSetChanged()
        } else {
            notifyDataSetChanged()
            // Applies the stored or defaulted index; a stored -1 becomes 1, and table 1 is
            // applied.
            VideoFilterManager.getInstance().onApplyEffectTable(selectFilterPosition)
        }
    }

    override fun getCount(): Int {
        return iconList.size
    }

    /**
     * getItem returns null and getItemId returns 0 for every row, so callers must work from the
     * position alone.
     */
    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val viewHolder: ViewHolder
        if (convertView == null) {
            viewHolder = ViewHolder()
            // Inflating without a parent means the item root's layout_ attributes are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.meipai_filter_item_preview, null)
            viewHolder.icon = convertView!!.findViewById(R.id.filter_item_icon)
            viewHolder.iconSelect = convertView.findViewById(R.id.filter_item_icon_select)
            viewHolder.text = convertView.findViewById(R.id.filter_item_text)
            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
        }

        // Every bind resets the icon, label, corner radius and selection state, because a recycled
        // view still carries the previous row's values.
        viewHolder.icon?.setImageResource(iconList[position])
        viewHolder.text?.text = textList[position]
        viewHolder.icon?.setRoundConerRadius(DimenConverter.dip2px(mContext, 10f))
        // The selected row shows the overlay with pink text; other rows hide it and use white text
        // with 0x66 alpha.
        if (selectFilterPosition != position) {
            viewHolder.iconSelect?.visibility = View.GONE
            viewHolder.text?.setTextColor(Color.parseColor("#66ffffff"))
        } else {
            viewHolder.iconSelect?.visibility = View.VISIBLE
            viewHolder.text?.setTextColor(Color.parseColor("#FF2170"))
        }

        return convertView

    }

    inner class ViewHolder {
        var icon: RoundConerImageView? = null
        var iconSelect: ImageView? = null
        var text: TextView? = null
    }

    fun setOnSelectedListener(listener: OnSelectedListener) {
        this.mOnSelectedListener = listener
        // Only position 0 triggers an immediate callback, so the listener learns that the
        // sticker-forced or stored 0 is in effect; other positions get no initial call.
        if (selectFilterPosition == 0) {
            this.mOnSelectedListener?.onSelectedPosition(selectFilterPosition)
        }
    }

    interface OnSelectedListener {
        fun onSelectedPosition(pos: Int)
    }
}
