/*
 * Subscribes a MeiPaiTouchComponent's onJoinChannelSuccess to join-success events on the default
 * bus. The subscription is kept so unBindEvent can dispose it.
 */
package com.teldafen.mobile.meipai.touch;

import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

public class MeiPaiTouchComponent$$EventBinder implements EventBinder {

    private final ArrayList<Disposable> mSniperDisposableList = new ArrayList<>();

    @Override
    public void bindEvent(Object target) {
        // A bind while a subscription is held does nothing, so the component never receives the
        // event twice.
        if (!mSniperDisposableList.isEmpty()) {
            return;
        }
        MeiPaiTouchComponent t = (MeiPaiTouchComponent) target;
        mSniperDisposableList.add(RxBus.getDefault().register(IChannelLinkClient_onJoinChannelSuccess_EventArgs.class)
                .subscribe(t::onJoinChannelSuccess));
    }

    @Override
    public void unBindEvent() {
        for (Disposable disposable : mSniperDisposableList) {
            disposable.dispose();
        }
        // Emptying the list lets a later bindEvent subscribe again.
        mSniperDisposableList.clear();
    }
}
