// Stand-in for arch LiveData.
package android.arch.lifecycle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class LiveData<T> {
    private static final Map<LifecycleOwner, Set<LiveData<?>>> OWNED = new WeakHashMap<>();
    private final Map<Observer<? super T>, LifecycleOwner> mObservers = new LinkedHashMap<>();
    private T mValue;
    private int mVersion;

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        OWNED.computeIfAbsent(owner, k -> new HashSet<>()).add(this);
        mObservers.put(observer, owner);
        // Replays the value at once whatever the owner's state, whereas the library waits until
        // the owner is started.
        if (mVersion > 0) observer.onChanged(mValue);
    }

    public T getValue() {
        return mValue;
    }

    protected void setValue(T value) {
        mValue = value;
        int version = ++mVersion;
        for (Observer<? super T> o : new ArrayList<>(mObservers.keySet())) {
            if (mVersion != version) return;
            if (mObservers.containsKey(o)) o.onChanged(value);
        }
    }

    // Fragment and FragmentActivity call this when destroyed.
    public static void ownerDestroyed(LifecycleOwner owner) {
        Set<LiveData<?>> owned = OWNED.remove(owner);
        if (owned != null) for (LiveData<?> d : owned) d.mObservers.values().removeIf(o -> o == owner);
    }
}
