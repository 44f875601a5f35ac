/*
 * Runs the audience side of a live video room on top of a parent viewing room. onCreate binds bus
 * events, attaches a shared view model and a loading controller, and starts receivers, the login
 * checker and invite handling; onDestroy stops them. Joining a channel starts the heartbeat, video
 * info, swipe thumbnails, subscription and statistics work, and queues async video-info queries in
 * disposableList. Leaving reports exit statistics, stops that work and clears the queued queries.
 * If the room is already in a channel, onCreate runs the join path and onDestroy runs the leave
 * path directly.
 */
package com.teldafen.mobile.meipai.template.audience

import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentActivity

import com.duowan.mobile.basemedia.swipe.SwipeViewDelegate
import com.duowan.mobile.basemedia.watchlive.activity.DLViewingRoom
import com.duowan.mobile.basemedia.watchlive.activity.IViewingRoom
import com.duowan.mobile.basemedia.watchlive.template.IChannelBaseParam
import com.duowan.mobile.entlive.ComponentsFactoryIpml_meipai
import com.duowan.mobile.entlive.events.IMicAudienceClient_onPreLeaveChannel_EventArgs
import com.teldafen.mobile.meipai.api.YY2MPGoToLiveRoom
import com.teldafen.mobile.meipai.api.YY2MPShareAction
import com.teldafen.mobile.meipai.api.YY2MPStatisticAction
import com.teldafen.mobile.meipai.banner.model.BannerBroadcastReceiver
import com.teldafen.mobile.meipai.channel.arecord.MPVideoARecordCore
import com.teldafen.mobile.meipai.channel.pcu.MeiPaiTerminalChannelReportImpl
import com.teldafen.mobile.meipai.channel.statistic.MPAudienceLiveStatistic
import com.teldafen.mobile.meipai.channel.videoinfo.MPVideoInfoMgr
import com.teldafen.mobile.meipai.chat.viewmodel.TextableViewModel
import com.teldafen.mobile.meipai.lianmai.establish.MPInviteeManager
import com.teldafen.mobile.meipai.liveover.LiveOverReceiver
import com.teldafen.mobile.meipai.login.MPAudienceMultiLoginChecker
import com.teldafen.mobile.meipai.subscribe.MeiPaiLiveRoomSubscribeBroadcastMgr
import com.teldafen.mobile.meipai.touch.MeiPaiTouchComponent
import com.teldafen.mobile.meipai.userinfo.MeiPaiUserInfoCore
import com.teldafen.mobile.meipai.video.MeipaiVideoLoadingController
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.ent.mobile.meipai.videolist.pb.nano.MeiPaiVideoList
import com.yy.mobile.RxBus
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginAccountChanged_EventArgs
import com.yy.mobile.plugin.main.events.IBasicFunctionClient_onSwipeSwitchTipNotify_EventArgs
import com.yy.mobile.plugin.main.events.IChannelLinkClient_leaveCurrentChannel_EventArgs
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs
import com.yy.mobile.replugin.ApiBridge
import com.yy.mobile.ui.basicfunction.uicore.IBasicFunctionCore
import com.yy.mobile.ui.meidabasicvideoview.compat.component.AudienceVideoViewFragment
import com.yy.mobile.ui.ylink.AudienceLiveViewingRoom
import com.yy.mobile.util.StringUtils
import com.yy.mobile.util.isPortrait
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.channel.ChannelInfo
import com.yymobile.core.channel.ChannelState
import com.yymobile.core.channel.slipchannel.SlipChannelInfo
import com.yymobile.core.slipchannel.SlipChannel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/**
 * Every lifecycle and bus handler below forwards to singletons or components found through root
 * and parent, so this class keeps little state of its own.
 */
class MeiPaiAudienceViewingRoom(internal val parentInRoom: IViewingRoom<IChannelBaseParam>) : DLViewingRoom(parentInRoom), EventCompat {

    /**
     * Stays null when the host activity is not a FragmentActivity, which is why every use goes
     * through a safe call.
     */
    private var textableViewModel: TextableViewModel? = null

    /**
     * Started only for the "MeiPai" function in onCreate, but stopped on every onDestroy.
     */
    private val multiLoginChecker: MPAudienceMultiLoginChecker
    private val liveOverReceiver = LiveOverReceiver()

    /**
     * Creates the generated binder once and reuses it, so repeated calls bind the same binder
     * again instead of making new ones.
     */
    override fun onEventBind() {
        if (mMeiPaiAudienceViewingRoomSniperEventBinder == null) {
            mMeiPaiAudienceViewingRoomSniperEventBinder = `MeiPaiAudienceViewingRoom$$EventBinder`()
        }
        mMeiPaiAudienceViewingRoomSniperEventBinder!!.bindEvent(this)
    }

    /**
     * The null check makes this a no-op if onEventBind never ran.
     */
    override fun onEventUnBind() {
        if (mMeiPaiAudienceViewingRoomSniperEventBinder != null) {
            mMeiPaiAudienceViewingRoomSniperEventBinder!!.unBindEvent()
        }
    }
    private var mMeiPaiAudienceViewingRoomSniperEventBinder: EventBinder? = null

    /**
     * Runs at construction, before onCreate, so the factory is registered before any component
     * lookups on root.
     */
    init {
        multiLoginChecker = MPAudienceMultiLoginChecker()

        //模板添加美拍的ComponentsFactory
        root.maker.addFactory(ComponentsFactoryIpml_meipai())
    }

    /**
     * Property initializers and init blocks run in declaration order, so this list is not yet
     * created when the init block above runs and must not be used there.
     */
    private val disposableList = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MLog.info(TAG, "MeiPaiAudienceViewingRoom onCreate")
        onEventBind()
        initViewModel()
        // Runs only if the YY2MPGoToLiveRoom API is registered with the bridge; otherwise nothing
        // happens.
        closeLiveRoomIfNeed()

        // A missing loading snapshot falls back to an empty string for the loading controller.
        val fragment = root?.findComponent(AudienceVideoViewFragment::class.java)
        if (fragment != null) {
            fragment.run {
                setLoadingController(MeipaiVideoLoadingController(this.rootView, loadingSnapshot
                        ?: ""))
            }
        }

        textableViewModel?.onEventBind()

        // Bus events are bound only a few lines earlier, so a join that finished before this point
        // is handled here instead.
        val currentChannelInfo = ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo()
        val isInChannel = ICoreManagerBase.getChannelLinkCore().getChannelState() == ChannelState.In_Channel
        //如果在频道，发消息统计以下pcu数据
        if (isInChannel && currentChannelInfo != null) {
            onJoinChannelSuccess(currentChannelInfo)
        }

        liveOverReceiver.init(this)
        // The unchecked cast means the host must be a FragmentActivity here, unlike the safe cast
        // in initViewModel.
        BannerBroadcastReceiver.get(activity as FragmentActivity).start()

        if (channelBaseParam.function == "MeiPai") {
            multiLoginChecker.start()
        }

        // Released in onDestroy through MPInviteeManager.unInit.
        MPInviteeManager.init(this, activity as FragmentActivity)
    }

    private fun closeLiveRoomIfNeed() {
        ApiBridge.getApi(YY2MPGoToLiveRoom::class.java)?.closeLiveRoom()
    }

    private fun initViewModel() {
        val activity = activity as? FragmentActivity ?: return
        textableViewModel = ViewModelProviders.of(activity).get(TextableViewModel::class.java)
    }


    /**
     * Teardown runs before super.onDestroy so the parent is still usable while the leave path and
     * unbinding run.
     */
    override fun onDestroy() {
        MLog.info(TAG, "onDestroy")

        liveOverReceiver.unInit()
        //是否在频道
        val currentChannelInfo = ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo()
        val isInChannel = ICoreManagerBase.getChannelLinkCore().getChannelState() == ChannelState.In_Channel
        //如果在频道，发消息统计以下pcu数据
        if (isInChannel && currentChannelInfo != null) {
            // Passes null because this is a direct call rather than a bus event; the leave handler
            // ignores its argument.
            onLeaveCurrentChannel(null)
        }

        onEventUnBind()
        textableViewModel?.onEventUnBind()
        multiLoginChecker.stop()

        MPInviteeManager.unInit()
        super.onDestroy()
    }


    /**
     * Listens on the named plugin bus rather than the default one, then forwards to the private
     * leave decision below.
     */
    @BusEvent(busType = 1, busName = "plugin_pluginunionlive")
    fun onPreLeaveChannel(busEventArgs: IMicAudienceClient_onPreLeaveChannel_EventArgs) {
        MLog.info(TAG, "onPreLeaveChannel called with: busEventArgs = [$busEventArgs]")
        onPreLeaveChannel()
    }

    @BusEvent
    fun onJoinChannelSuccess(busEventArgs: IChannelLinkClient_onJoinChannelSuccess_EventArgs) {
        onJoinChannelSuccess(busEventArgs.info)
    }

    /**
     * Shared by the bus handler and by onCreate when the room is already in the channel; the
     * synchronous setup runs first, and the async query is queued last.
     */
    private fun onJoinChannelSuccess(info: ChannelInfo) {
        MLog.info(TAG, "onJoinChannelSuccess")
        //开上报单通道
        MeiPaiTerminalChannelReportImpl.startHeartBeat(info.topSid, info.subSid)
        //video info
        MPVideoInfoMgr.onJoinChannelSuccess(info.topSid, info.subSid)
        //touch 切换视频的图片
        val touchComponent = root.findComponent(MeiPaiTouchComponent::class.java)
        // Refreshes the swipe preview images for the newly joined channel.
        updateTouchComponentPic(touchComponent)
        //直播间预约开播的实体管理器
        MeiPaiLiveRoomSubscribeBroadcastMgr.onJoinChannel()
        //视频直播间停留统计
        MPAudienceLiveStatistic.intoLiveRoom()

        //异步的东西可以放到后面
        disposableList.add(MPVideoInfoMgr.queryVideoInfo(info.topSid, info.subSid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<MeiPaiVideoList.VideoInfo> {
                            // Checks for anchor violations only when the returned info has a
                            // non-blank actid; that disposable goes into the same list so leaving
                            // the channel also cancels it.
                            if (it?.actid != null && it.actid.isNotBlank()) {
                                disposableList.add(MPVideoARecordCore.queryIsAnchorViolated(
                                        parent.activity,
                                        parent.dialogManager))
                            }
                        },
                        Consumer<Throwable> {
                            // A failed query is only logged; the join path is not affected.
                            MLog.info(TAG, "queryVideoInfo error: $it")
                        }
                )
        )
    }


    /**
     * The event is nullable because onDestroy calls this directly with null.
     */
    @BusEvent
    fun onLeaveCurrentChannel(event: IChannelLinkClient_leaveCurrentChannel_EventArgs?) {
        MLog.info(TAG, "onLeaveCurrentChannel")
        //直播间预约开播的实体管理器
        MeiPaiLiveRoomSubscribeBroadcastMgr.onLeaveChannel()
        //视频直播间内进行了上报时，在退出时统计
        ApiBridge.getApi(YY2MPStatisticAction::class.java)?.apply {
            // The exit report reads the cached video info and the heartbeat start time, so it must
            // run before MPVideoInfoMgr.onLeaveChannel and stopHeartBeat below.
            val uid = StringUtils.safeParseLong(LoginUtil.getUnionOpenId())
            // With no cached info, the report sends 0 for videoUniq and an empty actid.
            val videoUniq = MPVideoInfoMgr.cacheCurrentInfo?.mpUid ?: 0L
            // Elapsed watch time in milliseconds, e.g. a heartbeat started at 1000 and now at
            // 61000 gives 60000.
            val watchTime = System.currentTimeMillis() - MeiPaiTerminalChannelReportImpl.startHeartBeatTime
            val liveEntryType = MPAudienceLiveStatistic.liveEntryType
            val actid = MPVideoInfoMgr.cacheCurrentInfo?.actid ?: ""
            exitLiveRoom(uid, videoUniq, watchTime, liveEntryType, actid)
        }

        //视频直播间停留统计
        MPVideoInfoMgr.onLeaveChannel()
        MeiPaiTerminalChannelReportImpl.stopHeartBeat()
        MPAudienceLiveStatistic.leaveChannel()
        // clear() disposes the pending queries but keeps the container usable for the next join,
        // unlike dispose().
        disposableList.clear()
    }

    @BusEvent
    fun onLoginAccountChange(event: IAuthClient_onLoginAccountChanged_EventArgs) {
        MLog.info(TAG, "onLoginAccountChange")
        // Clears cached user info so data from the previous account is not shown.
        MeiPaiUserInfoCore.clearCache()
    }

    /**
     * Handles the three outcomes in priority order: the invite manager can take over the leave, a
     * swipe tip can replace it once, otherwise the room actually leaves.
     */
    private fun onPreLeaveChannel() {
        if (MPInviteeManager.preLeaveChannel()) {
            return
        }
        // When the tip preference is still false and the screen is portrait, this posts the
        // swipe-tip event and stays in the room instead of leaving.
        if (CommonPref.instance().getBoolean("shared_pref_name_swipe_tip", false).not() && activity.isPortrait()) {
            RxBus.getDefault().post(IBasicFunctionClient_onSwipeSwitchTipNotify_EventArgs())
            return
        }
        //恢复亮度
        ICoreManagerBase.getCore(IBasicFunctionCore::class.java)?.setLiveRoomBrightnessCache(-1)
        //退出频道
        ICoreManagerBase.getChannelLinkCore()?.leaveChannel()
        //关闭Activity
        activity.finish()
    }

    /**
     * Waits for all UI components because the touch component is looked up through root.
     */
    override fun onAllUIComponentDone() {
        super.onAllUIComponentDone()
        //视频滑动
        initSwipeListener()
    }

    private fun initSwipeListener() {
        val touchComponent = root.findComponent(MeiPaiTouchComponent::class.java)
        // The swipe listener only logs the swipe.
        val listener = SwipeViewDelegate {
            MLog.info(TAG, "onSwipe")
        }
        touchComponent?.setSwipeListener(listener)
        updateTouchComponentPic(touchComponent)
    }

    /**
     * Does nothing unless the parent is an AudienceLiveViewingRoom; the !! on the slip channel
     * throws if that parent has none.
     */
    private fun updateTouchComponentPic(touchComponent: MeiPaiTouchComponent?) {
        if (parent is AudienceLiveViewingRoom) {
            (parent as AudienceLiveViewingRoom).setSlipChannelDelegate(AudienceLiveViewingRoom.SlipChannelDelegate { true })
            val mSlipChannel = (parent as AudienceLiveViewingRoom).getmSlipChannel()
            // refresh the prev/next thumbnails whenever the slip channel data changes
            mSlipChannel!!.setDataSetNotifyCallback(SlipChannel.DataSetNotifyCallback {
                touchComponent?.setSwipeDrawables(
                        (mSlipChannel.infoShareStack.prev as SlipChannelInfo?)?.thumb ?: "",
                        (mSlipChannel.infoShareStack.next as SlipChannelInfo?)?.thumb ?: ""
                )
            })
            // Sets the current thumbnails at once, because the callback above fires only on later
            // data changes; a missing neighbour gives an empty string.
            touchComponent?.setSwipeDrawables(
                    (mSlipChannel.infoShareStack.prev as SlipChannelInfo?)?.thumb ?: "",
                    (mSlipChannel.infoShareStack.next as SlipChannelInfo?)?.thumb ?: ""
            )
        }
    }

    /**
     * Forwards results to the share API so its callbacks complete, if that API is registered.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //分享回调
        ApiBridge.getApi(YY2MPShareAction::class.java)?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val TAG = "MeiPaiAudienceViewingRoom"
    }
}
