// Stand-in for the host app's event bus.
package com.yy.mobile;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private static final Map<String, RxBus> BUSES = new ConcurrentHashMap<>();
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public static RxBus getBus(String busName) {
        return BUSES.computeIfAbsent(busName, n -> new RxBus());
    }

    public void post(Object event) {
        subject.onNext(event);
    }

    public <T> Observable<T> register(Class<T> type) {
        return subject.ofType(type);
    }
}
