/*
 * Builds the top bar of the live preview screen, with a close button, a button that opens the
 * filter picker and a camera-switch button. When the view is created, it first binds to the
 * activity-scoped PreviewViewModel and CameraViewModule and then attaches the click listeners.
 * Visibility goes both ways: the filter button hides this component and the cover component, and
 * this component shows itself again when the view model's mIsShowSelf flag becomes true.
 */
package com.teldafen.mobile.meipai.preview

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.teldafen.mobile.meipai.R
import com.teldafen.mobile.meipai.preview.core.IMobileLiveFilterCore
import com.teldafen.mobile.meipai.preview.utils.InjectorUtils
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.pluginstartlive.CameraViewModule
import com.yy.mobile.pluginstartlive.util.getViewModule
import com.yy.mobile.pluginstartlive.viewmodel.PreviewViewModel
import com.yy.mobile.ui.basicchanneltemplate.component.Component
import com.yymobile.core.ICoreManagerBase

class PreviewTopComponent : Component<MvpPresenter<MvpView>, MvpView>() {

    private var mViewModel: PreviewViewModel? = null
    private var mCameraViewModule: CameraViewModule? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.meipai_fragment_preview_top, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // subscribeUI must run before onClick because the camera listener reads mCameraViewModule,
        // which subscribeUI sets; if the context is not a FragmentActivity, both fields stay null
        // and tapping switch camera does nothing.
        subscribeUI()
        onClick()
    }

    private fun subscribeUI() {
        val factory = InjectorUtils.providePreviewViewModelFactory()
        context.apply {
            if (this is FragmentActivity) {
                mViewModel = ViewModelProviders.of(this, factory).get(PreviewViewModel::class.java)
                // Only true shows the component; false and null are ignored, so hiding happens
                // only through the filter button below.
                mViewModel?.mIsShowSelf?.observe(this@PreviewTopComponent, Observer { isShowSelf ->
                    isShowSelf?.let {
                        if (it) {
                            showSelf()
                        }
                    }
                })
                mCameraViewModule = getViewModule(this, CameraViewModule::class.java)
            }
        }

        /**
         * 美颜档次为3的时候，直接隐藏
         */
        if (ICoreManagerBase.getCore(IMobileLiveFilterCore::class.java).beautifyLevel == 3) {
            view!!.findViewById<ImageView>(R.id.mImgMeiyan).visibility = View.GONE
        }
    }

    private fun onClick() {
        view!!.findViewById<ImageView>(R.id.mImgCloseOpenPlay).setOnClickListener {
            // activity is null once the component is detached, and then the tap does nothing.
            activity?.finish()
        }

        view!!.findViewById<ImageView>(R.id.mImgMeiyan).setOnClickListener {
            // Opening the picker hides both the cover and this bar so the dialog has the screen;
            // this bar returns only when mIsShowSelf turns true.
            MobileLiveFilterSelectComponent.newInstance().show(activity?.supportFragmentManager, MobileLiveFilterSelectComponent::class.java.name)
            root.container.getComponent(PreviewCoverComponent::class.java).hideSelf()
            hideSelf()
        }

        view!!.findViewById<ImageView>(R.id.mImgSwitchCamera).setOnClickListener {
            mCameraViewModule?.onSwitchCamera()
        }
    }

}
