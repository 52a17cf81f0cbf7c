/*
 * Keeps a bounded map of objects keyed by string, with every method locking the cache instance.
 * put re-inserts a key at the end of the iteration order and then trims from the front, and null
 * keys or values are ignored rather than stored.
 */
package in.slike.player.v3core.utils;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * In-memory cache of streams by id, kept in the given map in insertion order and holding at most
 * maxSize entries: putting one more drops the oldest.
 */
public class StreamCache {
    private final LinkedHashMap<String, Object> map;
    private final int maxSize;

    /**
     * The map given is used as is, not copied, so anyone else holding it sees the cache's changes
     * and can change it without taking the cache's lock.
     */
    public StreamCache(LinkedHashMap<String, Object> map, int maxSize) {
        this.map = map;
        this.maxSize = maxSize;
    }

    public synchronized Object get(String key) {
        if (key == null) return null;
        return map.get(key);
    }

    public synchronized void put(String key, Object value) {
        if (key == null || value == null) return;
        // Removing first moves an existing key to the end, because re-putting a key into an
        // insertion-ordered LinkedHashMap keeps its old place. Without this, a refreshed entry
        // could be evicted as the oldest.
        map.remove(key);
        map.put(key, value);
        Iterator<String> it = map.keySet().iterator();
        // Trims from the first key in iteration order. For example, with maxSize 2 holding a and
        // b, put c gives a, b, c, and then a is dropped. A maxSize of 0 or less empties the map,
        // the new entry included.
        while (map.size() > maxSize && it.hasNext()) {
            it.next();
            it.remove();
        }
    }

    public synchronized void remove(String key) {
        if (key != null) map.remove(key);
    }

    public synchronized boolean containsKey(String key) {
        return key != null && map.containsKey(key);
    }

    public synchronized void clearAll() {
        map.clear();
    }
}
