// Stand-in for the support ArrayMap (glide).
package android.support.v4.util;

import java.util.Map;

public class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {
}
