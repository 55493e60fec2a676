/*
 * Maps keys to values with every access locked on the cache, so worker threads can share one
 * instance; entries stay until clear.
 */
package netease.zh.com.neteasemaven.netease.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Thread-safe in-memory cache; a missing key gives null.
 */
public class MemoryCache<K, V> implements ICache<K, V> {

    private final Map<K, V> map = new HashMap<>();

    @Override
    public synchronized V get(K key) {
        return map.get(key);
    }

    @Override
    public synchronized void set(K key, V val) {
        map.put(key, val);
    }

    @Override
    public synchronized void clear() {
        map.clear();
    }

}
