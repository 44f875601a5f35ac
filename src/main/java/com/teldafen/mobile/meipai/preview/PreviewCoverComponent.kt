/*
 * Shows the live-preview cover panel, where the user picks a cover image, a topic label and a
 * short conversation text, and keeps these in a PreviewViewModel scoped to the hosting
 * FragmentActivity. LiveData observers drive the views, while clicks and text edits write back to
 * the view model and to CommonPref. The cover arrives either from requestCover through mCoverUrl
 * or from the photo picker's result in onActivityResult. Labels are picked in a
 * PreviewAddLabelComponent placed in the container's child fragment manager. onViewCreated runs
 * subscribeData before onClick, and every listener reaches the view model only through the
 * nullable mViewModel.
 */
package com.teldafen.mobile.meipai.preview

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.teldafen.mobile.meipai.R
import com.teldafen.mobile.meipai.preview.core.IMobileLiveFilterCore
import com.teldafen.mobile.meipai.preview.utils.InjectorUtils
import com.yy.mobile.emoji.EmojiReader
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.pluginstartlive.AnchorLiveViewModule
import com.yy.mobile.pluginstartlive.template.container.LivePreviewComponentContainer
import com.yy.mobile.pluginstartlive.viewmodel.PreviewViewModel
import com.yy.mobile.ui.basicchanneltemplate.component.Component
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.yymobile.core.ICoreManagerBase

import java.io.File

/**
 * Fragment-based component, with no presenter logic of its own, that holds the cover, label and
 * conversation views of the preview screen.
 */
class PreviewCoverComponent : Component<MvpPresenter<MvpView>, MvpView>() {


    companion object {
        const val TAG = "PreviewCoverComponent"
        /**
         * Passed to the photo picker as its request code and matched again in onActivityResult, so
         * the two must stay the same value.
         */
        const val REQUEST_CODE = 0x111
        /**
         * Fragment tag used to find and reuse one label-picker instance instead of adding a new
         * one on every click.
         */
        const val ADD_LABEL_COMPONENT = "all_label_component"
    }

    /**
     * Local file path of the last picked cover; it stays empty until the picker returns a
     * non-empty path.
     */
    private var mCoverPath: String = ""
    /**
     * Stays null when the context is not a FragmentActivity, and then every mViewModel?. call in
     * the listeners does nothing.
     */
    private var mViewModel: PreviewViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checks the filter color table once, when the component is created and before its view
        // exists.
        val filterCore = ICoreManagerBase.getCore(IMobileLiveFilterCore::class.java)
        filterCore.checkFilterColorTable()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.meipai_fragment_preview_cover, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeData()
        onClick()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        MLog.info(TAG, "-- onActivityResult data = $data")
        // Handles only the picker's request together with result code 0; any other pair is
        // ignored, apart from the log line.
        if (requestCode == REQUEST_CODE && resultCode == 0) {
            if (data != null) {
                if (data.hasExtra("take_pic_local_path_key")) {
                    mCoverPath = data.getStringExtra("take_pic_local_path_key")
                    MLog.info(TAG, "-- onActivityResult mCoverPath = $mCoverPath")
                    // A present but empty path is skipped, so an earlier cover stays on screen.
                    if (mCoverPath != "") {
                        mViewModel?.setMSelectPathUrl(mCoverPath)
                        // Setting false makes the observer in subscribeData hide the set-cover
                        // tip.
                        mViewModel?.mIsShowTipForSetCover?.value = false
                        // The image views are shown and loaded only while a context exists; view!!
                        // still assumes the fragment's view has not been destroyed.
                        context?.let {
                            view!!.findViewById<ImageView>(R.id.mImgCover).visibility = View.VISIBLE
                            view!!.findViewById<LinearLayout>(R.id.mLyEditCover).visibility = View.VISIBLE
                            Glide.with(it).load(File(mCoverPath)).into(view!!.findViewById<ImageView>(R.id.mImgCover))
                        }
                    }
                }
            }
        }
    }


    private fun subscribeData() {
        val factory = InjectorUtils.providePreviewViewModelFactory()
        // Both view models are scoped to the activity, so other components of the same screen
        // share their LiveData; with any other context nothing is subscribed.
        if (context is FragmentActivity) {
            mViewModel = ViewModelProviders.of(
                    context as FragmentActivity, factory).get(PreviewViewModel::class.java)

            mViewModel?.mSelectLabel?.observe(this, Observer<String> { it ->
                MLog.info(TAG, "-- subscribeData popular label: $it")
                view!!.findViewById<FrameLayout>(R.id.mFyLabel).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.mTxtAddLabel).visibility = View.INVISIBLE
                view!!.findViewById<TextView>(R.id.mTxtLabel).apply {
                    this.text = it
                }
            })
            // Null or empty URLs are skipped, so a blank server reply does not hide a cover that
            // is already shown.
            mViewModel?.mCoverUrl?.observe(this, Observer<String> { it ->
                MLog.info(TAG, "-- subscribeData cover url: $it")
                if (it != null && it != "") {
                    view!!.findViewById<ImageView>(R.id.mImgCover).visibility = View.VISIBLE
                    view!!.findViewById<LinearLayout>(R.id.mLyEditCover).visibility = View.VISIBLE
                    Glide.with(this).load(it).into(view!!.findViewById<ImageView>(R.id.mImgCover))
                }
            })
            // Called after the mCoverUrl observer is registered, so the cover that is fetched
            // reaches it.
            mViewModel?.requestCover()

            mViewModel?.mIsShowSelf?.observe(this, Observer { isShowSelf ->
                isShowSelf?.let {
                    if (it) {
                        showSelf()
                    }
                }
            })
            mViewModel?.mIsShowTipForSetCover?.observe(this, Observer {
                it?.let {
                    if (it) {
                        view!!.findViewById<FrameLayout>(R.id.mFyTips).visibility = View.VISIBLE
                    } else {
                        view!!.findViewById<FrameLayout>(R.id.mFyTips).visibility = View.GONE
                    }
                }
            })

            // A label saved earlier is pushed into mSelectLabel, so the label observer shows it
            // again on a later visit; an empty saved value leaves the add-label text visible.
            val savedLabel = CommonPref.instance().get(PreviewViewModel.LABEL)
            if (savedLabel != null && savedLabel.isNotEmpty()) {
                mViewModel?.mSelectLabel?.value = savedLabel
            }

            // When the preview is clicked elsewhere on the screen, the tip is hidden and the view
            // model's timer is cancelled.
            val anchorLiveModel = ViewModelProviders.of(context as FragmentActivity).get(AnchorLiveViewModule::class.java)
            anchorLiveModel.getPreviewCLicked().observe(this, Observer<Unit> {
                view!!.findViewById<FrameLayout>(R.id.mFyTips).visibility = View.GONE
                mViewModel?.cancelTimer()
            })
        }
    }


    private fun onClick() {
        // Reuses the tagged fragment if it exists: a detached one is attached again, one not yet
        // added is placed in fl_preview_add_label, and one already added only gets show. The click
        // does nothing when the root container is not a LivePreviewComponentContainer.
        view!!.findViewById<TextView>(R.id.mTxtAddLabel).setOnClickListener {
            if (root?.container is LivePreviewComponentContainer) {
                val childFragmentMgr = (root?.container as LivePreviewComponentContainer).childFragmentManager
                var fragment: Fragment? = childFragmentMgr.findFragmentByTag(ADD_LABEL_COMPONENT)
                if (null == fragment) {
                    fragment = PreviewAddLabelComponent.getInstance()
                }
                val transaction = childFragmentMgr.beginTransaction()
                if (fragment!!.isDetached) {
                    transaction.attach(fragment)
                } else if (!fragment.isAdded) {
                    transaction.add(R.id.fl_preview_add_label, fragment, ADD_LABEL_COMPONENT)
                }
                transaction.show(fragment).commitAllowingStateLoss()
            }
        }
        // Clearing the label resets the view model and the saved preference to an empty string, so
        // the label is not restored next time.
        view!!.findViewById<ImageView>(R.id.mImgLabelClose).setOnClickListener {
            mViewModel?.mSelectLabel?.value = ""
            view!!.findViewById<FrameLayout>(R.id.mFyLabel).visibility = View.INVISIBLE
            view!!.findViewById<TextView>(R.id.mTxtAddLabel).visibility = View.VISIBLE
            CommonPref.instance().put(PreviewViewModel.LABEL, "")
        }

        // Tapping the current label opens the same picker, using the same reuse steps as the
        // add-label text.
        view!!.findViewById<TextView>(R.id.mTxtLabel).setOnClickListener {
            if (root?.container is LivePreviewComponentContainer) {
                val childFragmentMgr = (root?.container as LivePreviewComponentContainer).childFragmentManager
                var fragment: Fragment? = childFragmentMgr.findFragmentByTag(ADD_LABEL_COMPONENT)
                if (null == fragment) {
                    fragment = PreviewAddLabelComponent.getInstance()
                }
                val transaction = childFragmentMgr.beginTransaction()
                if (fragment!!.isDetached) {
                    transaction.attach(fragment)
                } else if (!fragment!!.isAdded) {
                    transaction.add(R.id.fl_preview_add_label, fragment, ADD_LABEL_COMPONENT)
                }
                transaction.show(fragment).commitAllowingStateLoss()
            }
        }

        // Opens the picker for this activity with REQUEST_CODE, so its result comes back through
        // onActivityResult.
        view!!.findViewById<LinearLayout>(R.id.mLyPreviewCover).setOnClickListener {
            val postcard = ARouter.getInstance().build("/photos/photoSelectActivity")
            postcard.navigation(context as Activity, REQUEST_CODE)
        }

        view!!.findViewById<EditText>(R.id.mEtConversation).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                MLog.info(TAG, "-- afterTextChanged s = $s")
                // Cut the text down to 20 characters, measured by EmojiReader
                val etCount = EmojiReader.getTextLength(s.toString())
                // Calling setText here runs this watcher again with the shortened text. For
                // example, 25 measured characters are cut to 20, and the second call takes the
                // else branch when that text measures 20 or less. The cursor is then moved to the
                // end.
                val etStr = if (etCount > 20) EmojiReader.subSequence(s.toString(), 20).apply {
                    view!!.findViewById<EditText>(R.id.mEtConversation).setText(this)
                    view!!.findViewById<EditText>(R.id.mEtConversation).setSelection(this.length)
                } else s.toString()
                MLog.info(TAG, "-- afterTextChange final etStr = $etStr")
                // The view model receives the text on every change, including the call made by the
                // truncating setText.
                mViewModel?.setMConversation(etStr.toString())
            }

            // Only logs; all the work is done in afterTextChanged.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                MLog.debug(TAG, "-- beforeTextChanged s = $s")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                MLog.debug(TAG, "-- onTextChanged s = $s")
            }

        })
    }
}
