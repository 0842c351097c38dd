/*
 * Offers one null-safe emptiness check, counting null as empty.
 */
package org.onepf.oms.util;

import java.util.Collection;

public final class CollectionUtils {
    public static boolean isNullOrEmpty(final Collection collection) {
        // Short-circuiting keeps isEmpty from being called on null.
        return collection == null || collection.isEmpty();
    }
}
