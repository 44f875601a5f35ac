// Stand-in for the start-live plug-in's anchor live core.
package com.yy.mobile.pluginstartlive.startlivecore;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

public class IAnchorLiveCore {
    private final BehaviorSubject<Boolean> online = BehaviorSubject.createDefault(true);
    private AnchorInfo currentAnchorInfo;
    private long liveStart;

    public void startLive(AnchorInfo info) {
        currentAnchorInfo = info;
        liveStart = Schedulers.computation().now(TimeUnit.SECONDS);
    }

    public AnchorInfo getCurrentAnchorInfo() {
        return currentAnchorInfo;
    }

    public Observable<Long> getDuration() {
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .takeWhile(t -> currentAnchorInfo != null)
                .map(t -> Schedulers.computation().now(TimeUnit.SECONDS) - liveStart)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> getNetworkState() {
        return online.distinctUntilChanged();
    }

    public void setNetworkOnline(boolean value) {
        online.onNext(value);
    }
}
