/*
 * Shows a picker of popular labels that slides in from below the screen and stores the tapped
 * label in a view model shared with the host activity. onCreateView inflates the layout and keeps
 * the animated container. onViewCreated then sets up the grid, the observer and the close button,
 * in that order, so the adapter exists before data can reach it. Picking a label, tapping close or
 * pressing back calls hideSelf. The slide-in replays on the first resume and each time the
 * component is unhidden.
 */
package com.teldafen.mobile.meipai.preview

import android.animation.ObjectAnimator
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.gyf.immersionbar.ImmersionBar
import com.teldafen.mobile.meipai.R
import com.teldafen.mobile.meipai.preview.adapter.PopularLabelAdapter
import com.teldafen.mobile.meipai.preview.utils.InjectorUtils
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.pluginstartlive.viewmodel.PreviewViewModel
import com.yy.mobile.ui.basicchanneltemplate.component.Component
import com.yy.mobile.util.ScreenUtil
import com.yy.mobile.util.log.MLog

class PreviewAddLabelComponent : Component<MvpPresenter<MvpView>, MvpView>() {

    private var mCLAnimationLayout: ConstraintLayout? = null

    private var mPopularListAdapter: PopularLabelAdapter? = null

    private var mViewModel: PreviewViewModel? = null

    /**
     * Limits onResume to the first slide-in; later reappearances animate through onHiddenChanged
     * instead, so resuming from another screen does not replay it.
     */
    private var mFirst: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.meipai_fragment_preview_add_label, container, false)
        mCLAnimationLayout = view.findViewById(R.id.mCLAnimationLayout)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        onClick()
    }

    override fun onResume() {
        super.onResume()
        if (mFirst) {
            startAnimationForLayout()
            mFirst = false
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        MLog.info(TAG, "-- onHiddenChanged hidden = $hidden")
        if (!hidden) startAnimationForLayout()
    }

    override fun onBackPressed(): Boolean {
        MLog.info(TAG, "-- onBackPressed")
        // Consumes back only while visible with a valid activity; returning false lets the host
        // handle it.
        if (!isHidden && checkActivityValid()) {
            hideSelf()
            return true
        }
        return false
    }

    private fun initView() {
        //状态栏变色
        ImmersionBar.with(this).titleBar(R.id.mFyTop).init()

        mPopularListAdapter = PopularLabelAdapter()
        with(view!!.findViewById<RecyclerView>(R.id.mPopularRecyclerView)) {
            adapter = mPopularListAdapter
            // Five columns, so the 20-label cap fills at most four rows.
            layoutManager = GridLayoutManager(context, 5)
        }

        mPopularListAdapter?.setOnItemClickListener(object : PopularLabelAdapter.OnItemClickListener {
            override fun onClick(view: View, label: String) {
                mViewModel?.run {
                    // If the view model or mSelectLabel is still null, the label is dropped, but
                    // the panel still hides.
                    mSelectLabel?.value = label
                }
                hideSelf()
            }
        })
    }

    private fun initData() {
        val factory = InjectorUtils.providePreviewViewModelFactory()
        // Scoped to the activity, so other components using PreviewViewModel get this same
        // instance; the cast throws if the context is not a FragmentActivity.
        mViewModel = ViewModelProviders.of(context as FragmentActivity, factory).get(PreviewViewModel::class.java)
        mViewModel?.run {
            mPreviewAddLabelList?.observe(this@PreviewAddLabelComponent, Observer {
                MLog.info(TAG, "-- initData label list: $it")
                it?.let {
                    // With 35 labels, subList(0, 20) shows the first 20; with 12, the whole list
                    // goes through. A null list is ignored.
                    if (it.size > 20) {
                        mPopularListAdapter?.setData(it.subList(0, 20))
                    } else {
                        mPopularListAdapter?.setData(it)
                    }
                }
            })
        }
    }

    private fun onClick() {
        view!!.findViewById<ImageView>(R.id.mImgCloseAddLabel).apply {
            setOnClickListener {
                hideSelf()
            }
        }
    }

    /**
     * "translationY"进入动画
     */
    private fun startAnimationForLayout() {
        mCLAnimationLayout?.let {
            // Starting at the screen height in pixels puts the container fully below view before
            // it moves to 0, its laid-out position.
            val slideInAnimator = ObjectAnimator.ofFloat(it,
                    "translationY",
                    ScreenUtil.getInstance().heightPixels.toFloat(),
                    0f)

            with(slideInAnimator) {
                duration = 500

                start()
            }
        }
    }

    companion object {
        const val TAG = "PreviewAddLabelComponent"
        /**
         * Returns a new component on every call, not a shared one.
         */
        fun getInstance() = PreviewAddLabelComponent()
    }
}
