package app.device;

import java.util.HashMap;

/**
 * Makes the HashMaps request parameters (and a few caches) are collected in, sized for the number
 * of entries the caller will put.
 */
public class HttpParams {

    public static <K, V> HashMap<K, V> newHashMap(int expectedSize) {
        return new HashMap<>(Math.max(4, (int) (expectedSize / 0.75f) + 1));
    }

    public static <K, V> HashMap<K, V> create(int expectedSize) {
        return newHashMap(expectedSize);
    }

    public static <K, V> HashMap<K, V> createParams(int expectedSize) {
        return newHashMap(expectedSize);
    }

    public static <K, V> HashMap<K, V> createBaseParams(int expectedSize) {
        return newHashMap(expectedSize);
    }

    public static <K, V> HashMap<K, V> newParams(int expectedSize) {
        return newHashMap(expectedSize);
    }
}
