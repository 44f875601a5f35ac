/*
 * A channel component whose view is an empty frame that is visible only while the screen is
 * touch-cleared. Each clear-screen event makes it visible when clearScreen is true and invisible
 * otherwise. The same view is offered as the basic-function view.
 */
package com.teldafen.mobile.meipai.touch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.duowan.mobile.entlive.events.ITouchClearScreen_EventArgs
import com.trello.rxlifecycle2.android.FragmentEvent
import com.yy.mobile.RxBus
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.ui.basicchanneltemplate.component.Component
import com.yy.mobile.ui.basicfunction.behavior.IBasicFunctionBehavior

class MeipaiAfterClearComponent : Component<MvpPresenter<Any>, Any>(), IBasicFunctionBehavior {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { visibility = View.INVISIBLE }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subscription ends at DESTROY_VIEW. A re-created view subscribes afresh in its own
        // onViewCreated, and the old view is released.
        RxBus.getDefault().register(ITouchClearScreen_EventArgs::class.java)
            .compose(bindUntilEvent<ITouchClearScreen_EventArgs>(FragmentEvent.DESTROY_VIEW))
            .subscribe { view.visibility = if (it.clearScreen) View.VISIBLE else View.INVISIBLE }
    }

    /**
     * Fragment.getView gives null before the view exists and after it is destroyed.
     */
    override fun getBasicFunctionView(): View? = view
}
