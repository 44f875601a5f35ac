/*
 * Shows how long the anchor has been live. The layout is inflated, then the view subscribes to the
 * duration stream from IAnchorLiveCore, writes each value into tv_duration with toString, ends the
 * subscription when the fragment reaches DESTROY and sends errors to the logging consumer under
 * TAG.
 */
package com.teldafen.mobile.meipai.function.anchor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.trello.rxlifecycle2.android.FragmentEvent
import com.teldafen.mobile.meipai.R
import com.yy.mobile.mvplifecycle2.RxMvpPresenter
import com.yy.mobile.pluginstartlive.startlivecore.IAnchorLiveCore
import com.yy.mobile.ui.basicchanneltemplate.component.Component
import com.yy.mobile.util.RxUtils
import com.yymobile.core.CoreFactory

import io.reactivex.functions.Consumer

/**
 * @功能: 直播持续时间
 * @作用: 直播持续时间
 */
class MeiPaiAnchorDurationComponent :
    Component<RxMvpPresenter<MeiPaiAnchorDurationComponent>, MeiPaiAnchorDurationComponent>() {

    companion object {
        private const val TAG = "MeiPaiAnchorDurationComponent"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the framework adds the returned view; the container only
        // supplies layout parameters.
        return inflater.inflate(R.layout.meipai_live_anchor_duration_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvDuration = view.findViewById<TextView>(R.id.tv_duration)
        // Each emission replaces the text.
        CoreFactory.getCore(IAnchorLiveCore::class.java).getDuration().compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(
                Consumer { duration -> tvDuration.text = duration.toString() },
                RxUtils.errorConsumer(TAG)
            )
    }
}
