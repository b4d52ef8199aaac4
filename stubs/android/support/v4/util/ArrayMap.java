// Stand-in for the Android support library's ArrayMap (not served here), for Glide 4.8: SimpleArrayMap
// as a java.util.Map; its key, value and entry sets are copies.
package android.support.v4.util;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    private Map<K, V> copy() {
        Map<K, V> copy = new LinkedHashMap<>();
        for (int i = 0; i < size(); i++) {
            copy.put(keyAt(i), valueAt(i));
        }
        return copy;
    }

    @Override
    public Set<K> keySet() {
        // Changes made through these sets leave the map unchanged; the support class's sets are
        // live views.
        return copy().keySet();
    }

    @Override
    public Collection<V> values() {
        return copy().values();
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return copy().entrySet();
    }
}
