/*
 * Anchor toolbar of interactive buttons: more, gift, sticker, beauty and share, plus a PK icon
 * delegate. onCreateView resets the shared PK delegate manager and registers one delegate for the
 * new view, and onDestroyView notifies that delegate and clears the manager again. onViewCreated
 * wires the buttons: most open a popup or dialog directly, while share clicks go through an Rx
 * click stream to the presenter's getShareInfo. showShareDialog and onActivityResult hand share
 * work to the YY2MPShareAction API taken from ApiBridge, and do nothing when that API is
 * unavailable.
 */
package com.teldafen.mobile.meipai.function.anchor

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.gyf.immersionbar.ImmersionBar
import com.teldafen.mobile.meipai.R
import com.teldafen.mobile.meipai.api.YY2MPShareAction
import com.teldafen.mobile.meipai.api.YYShareCallback
import com.teldafen.mobile.meipai.api.YYShareInfo
import com.teldafen.mobile.meipai.channel.statistic.MPAudienceLiveStatistic
import com.teldafen.mobile.meipai.facesticker.MeipaiFaceStickerComponent
import com.teldafen.mobile.meipai.gift.ui.GiftReceiveInLiveDailog
import com.teldafen.mobile.meipai.pk.ui.viewdelegate.PkIconViewUpdateDelegate
import com.teldafen.mobile.meipai.pk.ui.viewdelegate.PkInconViewUpdateDelegateMgr
import com.teldafen.mobile.meipai.preview.MobileLiveFilterSelectComponent
import com.teldafen.mobile.meipai.preview.core.IMobileLiveFilterCore
import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.annotation.MEIPAI
import com.yy.android.sniper.annotation.mvp.DelegateBind
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.pluginstartlive.startlivecore.AnchorInfo
import com.yy.mobile.pluginstartlive.startlivecore.IAnchorLiveCore
import com.yy.mobile.replugin.ApiBridge
import com.yy.mobile.ui.basicchanneltemplate.component.Component
import com.yy.mobile.ui.utils.clicks
import com.yy.mobile.util.RxUtils
import com.yymobile.core.ICoreManagerBase

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * @功能: 交互按钮组件
 * @作用: 交互按钮
 */
@DelegateBind(presenter = MeipaiAnchorInteractivePresenter::class)
internal class MeiPaiAnchorInteractiveComponent :
    Component<MeipaiAnchorInteractivePresenter, MeiPaiAnchorInteractiveComponent>(), MvpView {

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, which is why the InflateParams lint warning is suppressed.
        val view = inflater.inflate(R.layout.meipai_fragment_anchor_interactive_expand, null)

        // The manager is cleared before adding, so it holds only this view's delegate, and
        // callOnInitView runs after the add so the new delegate receives it.
        PkInconViewUpdateDelegateMgr.clear()
        val pkIconViewUpdateDelegate = PkIconViewUpdateDelegate(view, activity)
        PkInconViewUpdateDelegateMgr.add(pkIconViewUpdateDelegate)
        PkInconViewUpdateDelegateMgr.callOnInitView()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        assignViews()
    }

    private fun assignViews() {
        // view is non-null here because assignViews runs only from onViewCreated.
        view!!.findViewById<ImageView>(R.id.meipai_more_button)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The popup is placed above the more button; on the MEIPAI flavor ImmersionBar
                    // is initialised again after it is shown.
                    MeipaiAnchorMorePopupWindow(context!!, childFragmentManager).showUpon(view!!.findViewById(R.id.meipai_more_button))
                    if (Spdt.currentFlavor() is MEIPAI) {
                        activity?.let { ImmersionBar.with(it).init() }
                    }
                }
            })
        view!!.findViewById<ImageView>(R.id.meipai_gift_button)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // With no current anchor, a null actid is passed to the dialog.
                    val anchorInfo: AnchorInfo? =
                        ICoreManagerBase.getCore(IAnchorLiveCore::class.java).currentAnchorInfo
                    val mGiftReceiveInLiveDailog =
                        GiftReceiveInLiveDailog.newInstance(anchorInfo?.actid)
                    if (!mGiftReceiveInLiveDailog.isAdded) {
                        mGiftReceiveInLiveDailog.show(activity)
                    }
                }
            })
        view!!.findViewById<ImageView>(R.id.meipai_sticker_button)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The activity's fragment manager is used with the class name as the tag; a
                    // null activity passes a null manager.
                    MeipaiFaceStickerComponent.instance()
                        .show(
                            activity?.supportFragmentManager,
                            MeipaiFaceStickerComponent::class.java.name
                        )
                }
            })
        view!!.findViewById<ImageView>(R.id.meipai_beauty_button)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    MobileLiveFilterSelectComponent.newInstance()
                        .show(
                            activity?.supportFragmentManager,
                            MobileLiveFilterSelectComponent::class.java.name
                        )
                }
            })

        // The previous click subscription is disposed before a new one is made, so repeated calls
        // to assignViews leave only one live share subscription.
        disposable?.dispose()
        disposable = view!!.findViewById<ImageView>(R.id.meipai_toolbar_share_btn)
            .clicks()
            .subscribe(object : Consumer<View> {
                override fun accept(view: View) {
                    // The share click is recorded first, then the presenter is asked for share
                    // info.
                    MPAudienceLiveStatistic.clickShare()
                    mPresenter.getShareInfo()
                }
            }, RxUtils.errorConsumer("MeiPaiAnchorInteractiveComponent"))

        //美颜等级为三时，隐藏"美颜"按钮
        val beautifyLevel =
            ICoreManagerBase.getCore(IMobileLiveFilterCore::class.java).beautifyLevel
        // At beautify level 3 the whole parent frame is hidden, not only the button inside it.
        if (beautifyLevel == 3) {
            view!!.findViewById<FrameLayout>(R.id.meipai_beauty_parent).visibility = View.GONE
        }
    }

    /**
     * Holds the share-click subscription; it is disposed before each new subscription and in
     * onDestroy.
     */
    private var disposable: Disposable? = null


    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    /**
     * Does nothing when the fragment has no activity or the share API cannot be obtained.
     */
    fun showShareDialog(yyShareInfo: YYShareInfo, yyShareCallBack: YYShareCallback?) {
        activity?.let {
            val shareActionApi = ApiBridge.getApi(YY2MPShareAction::class.java)
            shareActionApi?.showShareDialog(it, yyShareInfo, yyShareCallBack, true)
        }
    }

    /**
     * 分享接口回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded whatever its request code.
        val shareActionApi = ApiBridge.getApi(YY2MPShareAction::class.java)
        shareActionApi?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        //PK
        PkInconViewUpdateDelegateMgr.callOnDestroyView()
        PkInconViewUpdateDelegateMgr.clear()
    }

}
