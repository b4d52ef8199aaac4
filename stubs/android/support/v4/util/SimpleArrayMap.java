// Stand-in for the Android support library's SimpleArrayMap (not served here), for Glide 4.8: a map
// kept in insertion order, with access by index.
package android.support.v4.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Keeps keys and values in two parallel lists in insertion order and finds keys by linear search,
 * unlike the support library's map, which orders its entries by key hash code and finds them by
 * binary search.
 */
public class SimpleArrayMap<K, V> {
    private final List<K> keys = new ArrayList<>();
    private final List<V> values = new ArrayList<>();

    public int size() {
        return keys.size();
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public K keyAt(int index) {
        return keys.get(index);
    }

    public V valueAt(int index) {
        return values.get(index);
    }

    public V setValueAt(int index, V value) {
        return values.set(index, value);
    }

    public V removeAt(int index) {
        keys.remove(index);
        return values.remove(index);
    }

    public int indexOfKey(Object key) {
        return keys.indexOf(key);
    }

    public boolean containsKey(Object key) {
        return keys.contains(key);
    }

    public boolean containsValue(Object value) {
        return values.contains(value);
    }

    public V get(Object key) {
        int index = indexOfKey(key);
        return index < 0 ? null : values.get(index);
    }

    public V put(K key, V value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return setValueAt(index, value);
        }
        keys.add(key);
        values.add(value);
        return null;
    }

    public void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
        for (int i = 0; i < map.size(); i++) {
            put(map.keyAt(i), map.valueAt(i));
        }
    }

    public V remove(Object key) {
        int index = indexOfKey(key);
        return index < 0 ? null : removeAt(index);
    }

    public void clear() {
        keys.clear();
        values.clear();
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof SimpleArrayMap)) {
            return false;
        }
        SimpleArrayMap<?, ?> other = (SimpleArrayMap<?, ?>) object;
        if (other.size() != size()) {
            return false;
        }
        for (int i = 0; i < size(); i++) {
            int index = other.indexOfKey(keyAt(i));
            if (index < 0 || !Objects.equals(valueAt(i), other.valueAt(index))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (int i = 0; i < size(); i++) {
            hash += Objects.hashCode(keyAt(i)) ^ Objects.hashCode(valueAt(i));
        }
        return hash;
    }
}
