/*
 * Map does not extend Collection, so it needs its own overload. Both methods test for null first,
 * so isEmpty is never called on null.
 */
package com.common.framework.util;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe emptiness checks: null counts as empty.
 */
public class CollectionUtil {

    /** For lists and sets. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
