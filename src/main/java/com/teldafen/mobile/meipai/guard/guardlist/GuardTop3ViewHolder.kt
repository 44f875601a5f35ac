/*
 * Binds one row of a guard list that shows three guard slots side by side. At construction the
 * holder looks up five views per slot, keeps them in a list indexed 0 to 2, and subscribes to
 * clicks on each slot's picture and name. updateItem stores the latest Top3GuardInfo and fills
 * slots 0, 1 and 2 from userGuardInfo1, 2 and 3, showing an empty-seat state for a null entry.
 * Click handlers read the stored item when clicked, so they act on whatever was bound last and do
 * nothing before the first bind.
 */
package com.teldafen.mobile.meipai.guard.guardlist

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.teldafen.mobile.meipai.R
import com.teldafen.mobile.meipai.gift.animation.utils.GlideUtil
import com.teldafen.mobile.meipai.guard.GuardUtil
import com.teldafen.mobile.meipai.guard.protocol.IMPGuardCore
import com.teldafen.mobile.meipai.guard.protocol.data.MPUserGuardInfo
import com.teldafen.mobile.meipai.personalcard.MeipaiPersonalCardBuilder
import com.yy.mobile.RxBus
import com.yy.mobile.ui.utils.clicks
import com.yy.mobile.util.RxUtils
import com.yymobile.core.ICoreManagerBase
import io.reactivex.functions.Consumer

class GuardTop3ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), IGuardInfoViewHolder {

    companion object {
        const val TAG = "GuardTop3ViewHolder"
    }
    /**
     * Groups the five views of one slot so updateSmallItem can fill any slot the same way.
     */
    private data class SmallItem(val pic: ImageView,
                         val name: TextView,
                         val icon: View,
                         val guardTime: TextView,
                         val contribution: TextView)

    /**
     * Index order is the slot mapping: 0, 1 and 2 pair with userGuardInfo1, 2 and 3 in both
     * updateItem and the click handlers.
     */
    private val smallItemList = ArrayList<SmallItem>()

    private val context = itemView.context

    /**
     * Stays null until updateItem receives a Top3GuardInfo, so clicks before that open nothing.
     */
    private var top3GuardInfo : Top3GuardInfo? = null

    /**
     * Fetched once per holder and used only to look up the guard icon resource for a guard type.
     */
    private val mGuardCoreImpl: IMPGuardCore = ICoreManagerBase.getCore(IMPGuardCore::class.java)

    init {
        initView()
    }

    /**
     * The disposables returned by subscribe are not kept, which is what the CheckResult lint check
     * flags.
     */
    @SuppressLint("CheckResult")
    private fun initView() {
        val pic0: ImageView = itemView.findViewById(R.id.guard_1st_pic)
        val name0: TextView = itemView.findViewById(R.id.guard_1st_name)
        val icon0: View = itemView.findViewById(R.id.guard_1st_guard_icon)
        val guardTime0: TextView = itemView.findViewById(R.id.guard_1st_guard_time)
        val contribution0: TextView = itemView.findViewById(R.id.guard_1st_contribution)
        // The order of these adds fixes the indexes used just below and in updateItem, so a slot
        // must be added before its index is read.
        smallItemList.add(SmallItem(pic0, name0, icon0, guardTime0, contribution0))
        // The lambda reads the field at click time rather than capturing the data, so a recycled
        // holder opens the card of its current item.
        smallItemList[0].pic.clicks().subscribe(Consumer {
            top3GuardInfo?.let {
                showPersonalCardBuilder(it.userGuardInfo1)
            }
        }, RxUtils.errorConsumer(TAG))
        smallItemList[0].name.clicks().subscribe(Consumer {
            top3GuardInfo?.let {
                showPersonalCardBuilder(it.userGuardInfo1)
            }
        }, RxUtils.errorConsumer(TAG))


        val pic1: ImageView = itemView.findViewById(R.id.guard_2nd_pic)
        val name1: TextView = itemView.findViewById(R.id.guard_2nd_name)
        val icon1: View = itemView.findViewById(R.id.guard_2nd_guard_icon)
        val guardTime1: TextView = itemView.findViewById(R.id.guard_2nd_guard_time)
        val contribution1: TextView = itemView.findViewById(R.id.guard_2nd_contribution)
        smallItemList.add(SmallItem(pic1, name1, icon1, guardTime1, contribution1))
        smallItemList[1].pic.clicks().subscribe(Consumer {
            top3GuardInfo?.let {
                showPersonalCardBuilder(it.userGuardInfo2)
            }
        }, RxUtils.errorConsumer(TAG))
        smallItemList[1].name.clicks().subscribe(Consumer {
            top3GuardInfo?.let {
                showPersonalCardBuilder(it.userGuardInfo2)
            }
        }, RxUtils.errorConsumer(TAG))

        val pic2: ImageView = itemView.findViewById(R.id.guard_3rd_pic)
        val name2: TextView = itemView.findViewById(R.id.guard_3rd_name)
        val icon2: View = itemView.findViewById(R.id.guard_3rd_guard_icon)
        val guardTime2: TextView = itemView.findViewById(R.id.guard_3rd_guard_time)
        val contribution2: TextView = itemView.findViewById(R.id.guard_3rd_contribution)
        smallItemList.add(SmallItem(pic2, name2, icon2, guardTime2, contribution2))
        smallItemList[2].pic.clicks().subscribe(Consumer {
            top3GuardInfo?.let {
                showPersonalCardBuilder(it.userGuardInfo3)
            }
        }, RxUtils.errorConsumer(TAG))
        smallItemList[2].name.clicks().subscribe(Consumer {
            top3GuardInfo?.let {
                showPersonalCardBuilder(it.userGuardInfo3)
            }
        }, RxUtils.errorConsumer(TAG))
    }

    /**
     * Items of any other IGuardInfoItem type are ignored, leaving the views and the stored item
     * unchanged.
     */
    override fun updateItem(data: IGuardInfoItem, position: Int) {
        if (data is Top3GuardInfo) {
            top3GuardInfo = data
            updateSmallItem(smallItemList[0], data.userGuardInfo1)
            updateSmallItem(smallItemList[1], data.userGuardInfo2)
            updateSmallItem(smallItemList[2], data.userGuardInfo3)
        }
    }

    private fun showPersonalCardBuilder(userGuardInfo : MPUserGuardInfo?) {
        // If the info or its uid is null, no card is shown and no event is posted.
        userGuardInfo?.uid?.toLong()?.let {
            val personalCardBuilder = MeipaiPersonalCardBuilder(it)
            personalCardBuilder.show()
            // Posted only after the card is shown, so the event is sent only when a card actually
            // opens.
            RxBus.getDefault().post(MPDissmissListDialogEvent())
        }
    }

    private fun updateSmallItem(smallItem: SmallItem, userGuardInfo : MPUserGuardInfo?) {
        if (userGuardInfo != null) {
            // A null or empty picUrl sets the default avatar directly; the same drawable is also
            // passed to GlideUtil.
            if (TextUtils.isEmpty(userGuardInfo.picUrl)) {
                smallItem.pic.setImageResource(R.drawable.meipai_default_avatar_small)
            } else {
                GlideUtil.loadImage(context, userGuardInfo.picUrl, smallItem.pic, R.drawable.meipai_default_avatar_small)
            }
            smallItem.name.text = userGuardInfo.nick
            smallItem.icon.setBackgroundResource(mGuardCoreImpl.getGuardIcon(userGuardInfo.type))
            // Visibility must be restored because the empty-seat branch sets it to GONE, and a
            // recycled holder may still carry that state.
            smallItem.icon.visibility = View.VISIBLE
            smallItem.guardTime.text = String.format(context.getString(R.string.meipai_guard_guard_time), userGuardInfo.guardTime)
            val diamondString = GuardUtil.getDiamondString(userGuardInfo.diamond)
            // Clearing the text when there is no diamond string keeps a previous guard's
            // contribution from staying visible.
            if (diamondString != null) {
                smallItem.contribution.text = String.format(context.getString(R.string.meipai_guard_contribution), diamondString)
            } else {
                smallItem.contribution.text = null
            }
        } else {
            // Every view of the slot is reset so a recycled holder shows nothing of the guard
            // bound before.
            smallItem.pic.setImageResource(R.drawable.meipai_default_avatar_small)
            smallItem.name.setText(R.string.meipai_guard_empty_seat_tip)
            smallItem.icon.background = null
            smallItem.icon.visibility = View.GONE
            smallItem.guardTime.text = null
            smallItem.contribution.text = null
        }

    }

}
