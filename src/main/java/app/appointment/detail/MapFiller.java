/*
 * Maps every key in a collection to one shared value, overwriting any existing entries for those
 * keys.
 */
package app.appointment.detail;

import java.util.Collection;
import java.util.Map;

public class MapFiller<K, V> {
    public void putAllKeys(Collection<K> collection, V value, Map<K, V> map) {
        for (K key : collection) {
            map.put(key, value);
        }
    }
}
