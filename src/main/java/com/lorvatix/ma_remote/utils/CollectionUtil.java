package com.lorvatix.ma_remote.utils;

import java.util.Collection;

public class CollectionUtil {

    /**
     * True for a null or empty collection.
     */
    public static boolean isEmpty(Collection<?> collection) {
        // Null is tested first, so callers need no separate null check.
        return collection == null || collection.isEmpty();
    }
}
