// Stand-in for the sniper injector's lazy implementation holder.
package com.yy.android.sniper.api.darts;

public class Darts {
    public interface InnerClass {
        Object getImplInstance();
    }

    private final boolean singleton;
    private final InnerClass inner;
    private Object impl;

    public Darts(boolean singleton, InnerClass inner) {
        this.singleton = singleton;
        this.inner = inner;
    }

    public synchronized Object getImpl() {
        if (!singleton) return inner.getImplInstance();
        if (impl == null) impl = inner.getImplInstance();
        return impl;
    }
}
