package com.sankuai.erp.core.utils;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 集合工具。
 */
public final class CollectionsUtil {

    private CollectionsUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Also returns null when the first element itself is null.
     */
    public static <T> T firstOrNull(List<T> list) {
        return isEmpty(list) ? null : list.get(0);
    }

    public static <T> T lastOrNull(List<T> list) {
        return isEmpty(list) ? null : list.get(list.size() - 1);
    }

    /**
     * On an empty list, index -1 returns true; a null list always gives false.
     */
    public static <T> boolean isLast(List<T> list, int index) {
        return list != null && index == list.size() - 1;
    }

    /**
     * A null collection gives "null"; elements print via String.valueOf, for example "[a, null]".
     */
    public static String toReadableString(Collection<?> collection) {
        if (collection == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("[");
        for (Object o : collection) {
            // Anything past the opening '[' means an element was already written and needs a
            // separator.
            if (sb.length() > 1) {
                sb.append(", ");
            }
            sb.append(o);
        }
        return sb.append(']').toString();
    }
}
