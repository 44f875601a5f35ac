/*
 * Connects a FansClubMedalManagerViewModel to the default RxBus. Binding subscribes to the two
 * fans-club event types and forwards each event to the matching handler on the target. Unbinding
 * disposes both subscriptions. The disposable list is the binder's only state and also records
 * whether it is bound, so bindEvent and unBindEvent are expected to alternate.
 */
package com.teldafen.mobile.meipai.fansclub.vm;

import com.teldafen.mobile.meipai.fansclub.event.FansClubUserMedalsEvent;
import com.teldafen.mobile.meipai.fansclub.event.FansClubUserOptMedalEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.RxBus;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class FansClubMedalManagerViewModel$$EventBinder implements EventBinder {

    private final ArrayList<Disposable> mSniperDisposableList = new ArrayList<>();

    @Override
    public void bindEvent(Object target) {
        // While subscribed, another bind is ignored, even for a different target, so no event is
        // delivered twice.
        if (!mSniperDisposableList.isEmpty()) {
            return;
        }
        // A target of any other type fails here with ClassCastException before anything
        // subscribes.
        final FansClubMedalManagerViewModel t = (FansClubMedalManagerViewModel) target;
        mSniperDisposableList.add(RxBus.getDefault().register(FansClubUserMedalsEvent.class)
                .subscribe(new Consumer<FansClubUserMedalsEvent>() {
                    @Override
                    public void accept(FansClubUserMedalsEvent event) {
                        t.onFansClubUserMedalsEvent(event);
                    }
                }));
        mSniperDisposableList.add(RxBus.getDefault().register(FansClubUserOptMedalEvent.class)
                .subscribe(new Consumer<FansClubUserOptMedalEvent>() {
                    @Override
                    public void accept(FansClubUserOptMedalEvent event) {
                        t.onFansClubUserOptMedalEvent(event);
                    }
                }));
    }

    @Override
    public void unBindEvent() {
        for (Disposable disposable : mSniperDisposableList) {
            disposable.dispose();
        }
        // Clearing the list lets a later bindEvent subscribe again.
        mSniperDisposableList.clear();
    }
}
