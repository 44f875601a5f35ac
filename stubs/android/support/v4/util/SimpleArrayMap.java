// Stand-in for the support SimpleArrayMap (glide).
package android.support.v4.util;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Keys keep insertion order and are found by a linear equals search, whereas the support class
 * orders them by hash, so keyAt indices differ.
 */
public class SimpleArrayMap<K, V> extends AbstractMap<K, V> {
    private final List<K> mKeys = new ArrayList<>();
    private final List<V> mValues = new ArrayList<>();

    @Override
    public int size() {
        return mKeys.size();
    }

    @Override
    public V get(Object key) {
        int i = mKeys.indexOf(key);
        return i < 0 ? null : mValues.get(i);
    }

    @Override
    public V put(K key, V value) {
        int i = mKeys.indexOf(key);
        if (i >= 0) return mValues.set(i, value);
        mKeys.add(key);
        mValues.add(value);
        return null;
    }

    public void putAll(SimpleArrayMap<? extends K, ? extends V> array) {
        for (int i = 0; i < array.size(); i++) put(array.keyAt(i), array.valueAt(i));
    }

    @Override
    public V remove(Object key) {
        int i = mKeys.indexOf(key);
        return i < 0 ? null : removeAt(i);
    }

    public K keyAt(int index) {
        return mKeys.get(index);
    }

    public V valueAt(int index) {
        return mValues.get(index);
    }

    public V setValueAt(int index, V value) {
        return mValues.set(index, value);
    }

    public V removeAt(int index) {
        mKeys.remove(index);
        return mValues.remove(index);
    }

    @Override
    public void clear() {
        mKeys.clear();
        mValues.clear();
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        Set<Entry<K, V>> entries = new LinkedHashSet<>();
        for (int i = 0; i < size(); i++) entries.add(new SimpleEntry<>(keyAt(i), valueAt(i)));
        return entries;
    }
}
