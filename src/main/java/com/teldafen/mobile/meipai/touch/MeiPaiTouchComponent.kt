/*
 * Supplies the drag view for vertical swipes between rooms and reacts when a swipe settles.
 * setSwipeDrawables loads blurred images for the next and previous rooms through Glide into two
 * fields. getDragView then puts the matching image, or a loading background, on the channel mask
 * view and hands the same image to the AudienceVideoViewFragment as its loading drawable.
 * onScrollFinish hides that mask after vertical swipes, and it turns clear-screen mode on or off
 * through the ITouchCore flag and an RxBus event. A bus event binder is attached in onViewCreated
 * and released in onDestroyView, and onJoinChannelSuccess is delivered through it.
 */
package com.teldafen.mobile.meipai.touch

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.duowan.mobile.basemedia.swipe.SwipeDirection
import com.duowan.mobile.entlive.events.ITouchClearScreen_EventArgs
import com.teldafen.mobile.meipai.R
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs
import com.yy.mobile.ui.basicfunction.behavior.IBasicFunctionBehavior
import com.yy.mobile.ui.meidabasicvideoview.compat.component.AudienceVideoViewFragment
import com.yy.mobile.ui.touch.TouchComponent
import com.yy.mobile.ui.touch.uicore.ITouchCore
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import android.support.v4.content.ContextCompat
import jp.wasabeef.glide.transformations.BlurTransformation

class MeiPaiTouchComponent : TouchComponent() {
    companion object {
        const val TAG = "MeiPaiTouchComponent"
    }

    /**
     * Blurred image shown for a TOP swipe; it is null until its Glide load completes, and it is
     * reset to null when setSwipeDrawables gets an empty next URL.
     */
    var nextRoomDrawable: Drawable? = null
    /**
     * Blurred image shown for a BOTTOM swipe, with the same lifecycle as nextRoomDrawable but fed
     * by the previous-room URL.
     */
    var prevRoomDrawable: Drawable? = null
    /**
     * Read once at construction, when context may still be null; getSlideChannelMask retries the
     * lookup while this stays null.
     */
    var defaultDrawable: Drawable? = if (context != null) ContextCompat.getDrawable(context!!, R.drawable.live_room_loading_bg) else null

    /**
     * BOTTOM uses prevRoomDrawable and TOP uses nextRoomDrawable; any other case, or a missing
     * image, falls back to the loading background. The chosen drawable goes to both the mask
     * ImageView and the video fragment, so a TOP swipe made before the next image loads shows the
     * loading background in both. The base call's return value is discarded, and the component's
     * own view is returned.
     */
    private fun getSlideChannelMask(direction: SwipeDirection): View? {
        super.getSlideChannelMask()
        val defaultIVBackground = view?.findViewById<ImageView>(R.id.channel_mask_background)
        val drawable = if (direction == SwipeDirection.BOTTOM && prevRoomDrawable != null) {
            defaultIVBackground?.setImageDrawable(prevRoomDrawable)
            prevRoomDrawable
        } else if (direction == SwipeDirection.TOP && nextRoomDrawable != null) {
            defaultIVBackground?.setImageDrawable(nextRoomDrawable)
            nextRoomDrawable
        } else {
            defaultDrawable = if (defaultDrawable == null && context != null)
                ContextCompat.getDrawable(context!!, R.drawable.live_room_loading_bg)
            else
                defaultDrawable
            defaultIVBackground?.setImageDrawable(defaultDrawable)
            defaultDrawable
        }
        MLog.debug("swipeTrace", "drawable = $drawable")
        val videoViewFragment = root?.findComponent<AudienceVideoViewFragment>(AudienceVideoViewFragment::class.java)
        videoViewFragment?.loadingDrawable = drawable
        return this.view
    }

    /**
     * Only TOP and BOTTOM get the image mask; LEFT, RIGHT and CENTER keep the base drag view.
     */
    override fun getDragView(direction: SwipeDirection): View? {
        return when (direction) {
            SwipeDirection.TOP, SwipeDirection.BOTTOM -> getSlideChannelMask(direction)
            else -> super.getDragView(direction)
        }
    }

    /**
     * An empty URL clears its drawable at once. A non-empty URL starts an asynchronous Glide load
     * with a blur radius of 10 and the loading background as placeholder. The field is set only
     * when onResourceReady fires, so a swipe made before then shows the default background.
     */
    fun setSwipeDrawables(nextUrl: String, prevUrl: String) {
        MLog.info(TAG, "setSwipeDrawables: nextUrl = $nextUrl, prevUrl = $prevUrl")
        // When the activity check fails, the method returns before touching either drawable, so
        // the earlier images stay in place.
        if (!checkActivityValid()) {
            MLog.error(TAG, "setSwipeDrawables activity not valid")
            return
        }
        if (nextUrl.isEmpty()) {
            nextRoomDrawable = null
        } else {
            val nextRoomTarget = object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    nextRoomDrawable = resource
                }
            }
            Glide.with(this)
                    .load(nextUrl)
                    .apply(RequestOptions()
                            .dontAnimate()
                            .placeholder(R.drawable.live_room_loading_bg)
                            .transform(BlurTransformation(10))
                    )
                    .into(nextRoomTarget)
        }

        if (prevUrl.isEmpty()) {
            prevRoomDrawable = null
            // This return skips the trace log below, so the log runs only when prevUrl is
            // non-empty, and it may show values from before the new loads complete.
            return
        } else {
            val prevRoomTarget = object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    prevRoomDrawable = resource
                }
            }
            Glide.with(this)
                    .load(prevUrl)
                    .apply(RequestOptions()
                            .dontAnimate()
                            .placeholder(R.drawable.live_room_loading_bg)
                            .transform(BlurTransformation(10))
                    )
                    .into(prevRoomTarget)
        }
        MLog.debug("swipeTrace", "prevD = $prevRoomDrawable, nextD = $nextRoomDrawable")
    }

    override fun onScrollFinish(fromDirection: SwipeDirection?, toDirection: SwipeDirection?) {
        MLog.info(TAG, "liveTemplateActivity.onScrollFinish  fromDirection:$fromDirection toDirection：$toDirection")
        // A null start direction ends the method here, and mSwipeListener is not notified.
        if (fromDirection == null) return

        // A swipe that ends where it started changes nothing here, but the listener below is still
        // told.
        if (fromDirection != toDirection) {
            when (toDirection) {
                SwipeDirection.TOP, SwipeDirection.BOTTOM -> {
                    // 如果是 UP 或 DOWN 那么直接 flingTo CENTER，并隐藏加载遮罩
                    swipeView?.flingToDirection(toDirection, SwipeDirection.CENTER, 0, false)
                    MLog.info(TAG, "onScrollFinish: hide loading view")
                    // INVISIBLE hides the mask while keeping its layout space.
                    view?.visibility = View.INVISIBLE
                }
                SwipeDirection.RIGHT -> {
                    // 如果是 RIGHT 则直接回到 CENTER
                    swipeView?.flingToDirection(toDirection, SwipeDirection.CENTER, 0, false)
                }
                SwipeDirection.LEFT -> {
                    // 如果是 LEFT 则进入清屏状态
                    // The shared core flag and the bus event keep other components in step with
                    // clear-screen mode.
                    ICoreManagerBase.getCore(ITouchCore::class.java).clearScreenSate = true
                    RxBus.getDefault().post(ITouchClearScreen_EventArgs(true))
                }
                else -> {
                    // 从左回到中间则退出清屏状态
                    if (fromDirection == SwipeDirection.LEFT && toDirection == SwipeDirection.CENTER) {
                        // Reached only on a move from LEFT to CENTER; other moves to CENTER, or a
                        // null target, leave clear-screen mode unchanged.
                        ICoreManagerBase.getCore(ITouchCore::class.java).clearScreenSate = false
                        RxBus.getDefault().post(ITouchClearScreen_EventArgs(false))
                    }
                }
            }
        }
        // Every settled swipe with a non-null start is forwarded, whether or not the direction
        // changed.
        if (mSwipeListener != null) mSwipeListener.onScrollFinish(fromDirection, toDirection)
    }


    override fun getBasicFunctionBehavior(): IBasicFunctionBehavior? {
        // Returns null when there is no root or the root has no such component.
        return root?.findComponent<MeipaiAfterClearComponent>(MeipaiAfterClearComponent::class.java)
    }

    @BusEvent
    fun onJoinChannelSuccess(busEventArgs: IChannelLinkClient_onJoinChannelSuccess_EventArgs) {
        // Each successful channel join requests a scroll from LEFT back to CENTER, which is the
        // same move onScrollFinish treats as leaving clear-screen mode.
        smoothScrollTo(SwipeDirection.LEFT, SwipeDirection.CENTER)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the bind in onViewCreated; the binder instance is kept, so a recreated view
        // binds the same object again.
        mMeiPaiTouchComponentSniperEventBinder?.unBindEvent()
    }


    private var mMeiPaiTouchComponentSniperEventBinder: EventBinder? = null

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        // The binder is created only once and then reused, and it is bound before
        // super.onViewCreated runs.
        if (mMeiPaiTouchComponentSniperEventBinder == null) {
            mMeiPaiTouchComponentSniperEventBinder = `MeiPaiTouchComponent$$EventBinder`()
        }
        mMeiPaiTouchComponentSniperEventBinder?.bindEvent(this)
        super.onViewCreated(view, savedInstanceState)
    }

}
