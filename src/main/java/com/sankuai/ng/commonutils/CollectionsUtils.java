/*
 * Static helpers for null-tolerant emptiness checks, first-element access, filtering, mapping,
 * copying and merging lists, and comparing sets and map key sets. Most list-producing methods
 * return a new ArrayList, but on null or empty input or a null callback they return an immutable
 * empty list; copyList returns a new empty ArrayList instead. Callers supply per-element behavior
 * through the four nested single-method interfaces. removeDuplicate, removeFirstObj and
 * removeAndReturnNotInLeft change the collections passed to them, so those collections must be
 * modifiable.
 */
package com.sankuai.ng.commonutils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 集合工具类
 */
public final class CollectionsUtils {

    public CollectionsUtils() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }


    /**
     * 集合参数有一个为空则返回true
     *
     * @param list
     * @param lists
     * @return
     */
    @Deprecated
    public static boolean isEmpty(Collection<?> list, Collection<?>... lists) {
        // Returns true as soon as the first argument or any extra collection is null or empty;
        // with no extras it behaves like the single-argument check.
        if (list == null) {
            return true;
        }
        if (list.isEmpty()) {
            return true;
        }
        for (Collection<?> otherList : lists) {
            if (otherList == null || otherList.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 集合是否全空
     *
     * @param list
     * @param lists
     * @return
     */
    public static boolean isAllEmpty(Collection<?> list, Collection<?>... lists) {
        // Returns false at the first non-empty argument, so it returns true only when every
        // argument is null or empty.
        if (list != null && !list.isEmpty()) {
            return false;
        }
        for (Collection<?> otherList : lists) {
            if (otherList != null && !otherList.isEmpty()) {
                return false;
            }
        }
        return true;
    }


    public static <T> void removeDuplicate(List<T> list) {
        // Duplicates are found through equals and hashCode, and the list is refilled in HashSet
        // iteration order, so the original order is lost; for [b, a, b] the list ends with one a
        // and one b in hash order.
        HashSet<T> h = new HashSet<>(list);
        list.clear();
        list.addAll(h);
    }

    @Deprecated
    public static <T> T firstObj(List<T> list) throws IllegalArgumentException {
        // Throws IllegalArgumentException on null or empty input, while getFirst returns its
        // default and removeFirstObj returns null.
        if (isEmpty(list)) {
            throw new IllegalArgumentException();
        }
        return list.get(0);
    }

    public static <T> T getFirst(List<T> list, T defaultValue) {
        if (isEmpty(list)) {
            return defaultValue;
        }
        return list.get(0);
    }

    public static <T> T removeFirstObj(List<T> list) throws IllegalArgumentException {
        if (isEmpty(list)) {
            return null;
        }
        return list.remove(0);
    }

    /**
     * 返回right中同样存在于left的元素
     *
     * @param left
     * @param right
     * @param <T>
     * @return
     */
    public static <T> Set<T> notInLeft(Set<T> left, Set<T> right) {
        Set<T> result = new HashSet<>();
        for (T element : right) {
            if (left.contains(element)) {
                result.add(element);
            }
        }
        return result;
    }

    public static <K, V> List<V> removeAndReturnNotInLeft(Map<K, List<V>> left, Map<K, List<V>> right) {
        List<V> result = new ArrayList<>();
        // editKeySet holds the keys present in both maps. Example: left {a}, right {a: [1, 2], b:
        // [3]} returns [1, 2] and leaves right as {b: [3]}.
        Set<K> editKeySet = notInLeft(left.keySet(), right.keySet());
        Iterator<K> keyIt = right.keySet().iterator();
        while (keyIt.hasNext()) {
            K key = keyIt.next();
            if (editKeySet.contains(key)) {
                result.addAll(right.get(key));
                // Removing through the key-set iterator deletes the entry from the right map
                // itself without a ConcurrentModificationException.
                keyIt.remove();
            }
        }
        return result;
    }

    /**
     * right中是否有元素存在于left中
     *
     * @param right
     * @param left
     * @param <T>
     * @return
     */
    public static <T> boolean rightChildInLeft(Collection<T> left, Collection<T> right) {
        // The deprecated two-collection isEmpty gives false here if either side is null or empty,
        // before any contains call.
        if (isEmpty(left, right)) {
            return false;
        }
        for (T l : right) {
            if (left.contains(l)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmpty(Map map) {
        return map == null || map.isEmpty();
    }

    @Deprecated
    public static <T, D> List<D> listAttribute(List<T> list, AttributeWith<T, D> attributeWith) {
        if (isEmpty(list) || attributeWith == null) {
            return Collections.emptyList();
        }
        List<D> desList = new ArrayList<>();
        for (T item : list) {
            // Keeps each distinct attribute once, by equals, in order of first appearance.
            if (!desList.contains(attributeWith.getAttribute(item))) {
                desList.add(attributeWith.getAttribute(item));
            }
        }
        return desList;
    }

    public static <Source, Result> List<Result> listNotNullField(List<Source> sourceList, Function<Source, Result> function) {
        if (isEmpty(sourceList) || function == null) {
            return Collections.emptyList();
        }
        List<Result> results = new ArrayList<>();
        for (Source source : sourceList) {
            // Null sources and null results are skipped, and an equal result is added only once.
            if (source != null) {
                Result result = function.transferTo(source);
                if (result != null && !results.contains(result)) {
                    results.add(result);
                }
            }
        }
        return results;
    }

    public static <T> List<T> filter(List<T> list, Transfer<T> transfer) {
        if (isEmpty(list) || transfer == null) {
            return Collections.emptyList();
        }
        List<T> desList = new ArrayList<>();
        for (T item : list) {
            if (transfer.filter(item)) {
                desList.add(item);
            }
        }
        return desList;
    }

    public static <T> List<T> pickRandom(List<T> list, int number) {
        // Shuffling a LinkedList copy leaves the caller's list unchanged; the result is a subList
        // view of that copy, and a number that is negative or larger than the list size makes
        // subList throw IndexOutOfBoundsException.
        List<T> copyList = new LinkedList<>(list);
        Collections.shuffle(copyList);
        return copyList.subList(0, number);
    }

    public static <T> List<T> copyList(List<T> list, CopyObject<T> copyObject) {
        if (isEmpty(list) || copyObject == null) {
            return new ArrayList<>();
        }
        List<T> desList = new ArrayList<>();
        for (T item : list) {
            desList.add(copyObject.copy(item));
        }
        return desList;
    }

    public static <T> List<T> mergeList(List<T>... lists) {
        // Null or empty lists among the arguments are skipped; elements keep argument order and
        // duplicates are kept.
        if (lists == null || lists.length == 0) {
            return Collections.emptyList();
        }
        List<T> desList = new ArrayList<>();
        for (List<T> list : lists) {
            if (!isEmpty(list)) {
                desList.addAll(list);
            }
        }
        return desList;
    }

    @Deprecated
    public interface AttributeWith<T, D> {
        D getAttribute(T obj);
    }

    public interface Transfer<T> {
        boolean filter(T obj);
    }

    public interface Function<T, D> {
        D transferTo(T obj);
    }

    public interface CopyObject<T> {
        T copy(T source);
    }

}
