/*
 * Subscribes a MeiPaiAudienceViewingRoom to four bus events and keeps the subscriptions so they
 * can be dropped together. Pre-leave comes from the plugin_pluginunionlive bus. Join success,
 * leave current channel and login account change come from the default bus. Each event is handed
 * to the room method of the same meaning.
 */
package com.teldafen.mobile.meipai.template.audience;

import com.duowan.mobile.entlive.events.IMicAudienceClient_onPreLeaveChannel_EventArgs;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginAccountChanged_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_leaveCurrentChannel_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

public class MeiPaiAudienceViewingRoom$$EventBinder implements EventBinder {

    private final ArrayList<Disposable> mSniperDisposableList = new ArrayList<>();

    @Override
    public void bindEvent(Object target) {
        // While subscriptions are held, a second bind does nothing, even for another target, so
        // each event reaches only the first target once.
        if (!mSniperDisposableList.isEmpty()) {
            return;
        }
        MeiPaiAudienceViewingRoom t = (MeiPaiAudienceViewingRoom) target;
        // The method references hold the target, so the room stays reachable through the bus until
        // unBindEvent.
        mSniperDisposableList.add(RxBus.getBus("plugin_pluginunionlive").register(IMicAudienceClient_onPreLeaveChannel_EventArgs.class)
                .subscribe(t::onPreLeaveChannel));
        mSniperDisposableList.add(RxBus.getDefault().register(IChannelLinkClient_onJoinChannelSuccess_EventArgs.class)
                .subscribe(t::onJoinChannelSuccess));
        mSniperDisposableList.add(RxBus.getDefault().register(IChannelLinkClient_leaveCurrentChannel_EventArgs.class)
                .subscribe(t::onLeaveCurrentChannel));
        mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLoginAccountChanged_EventArgs.class)
                .subscribe(t::onLoginAccountChange));
    }

    @Override
    public void unBindEvent() {
        for (Disposable disposable : mSniperDisposableList) {
            disposable.dispose();
        }
        // Emptying the list is what lets a later bindEvent subscribe again, so bind, unbind, bind
        // works.
        mSniperDisposableList.clear();
    }
}
