/*
 * Generic key-value cache contract for lookup, storing and clearing all entries.
 */
package netease.zh.com.neteasemaven.netease.cache;

public interface ICache <K, V>{

    V get(K key);

    void set(K key, V val);

    void clear();

}
