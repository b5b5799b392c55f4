/*
 * Computes set operations on String arrays: the union, the common values, and the values found in
 * only one array. Each result is a new array with duplicates removed. Every method, the
 * constructor included, first asks PatchProxy whether a replacement is registered through
 * changeQuickRedirect under its hex id. If one is, the patched code runs and its result is
 * returned; otherwise the local body runs. A null array fails with NullPointerException on its
 * length, while null elements are kept like any other value.
 */
package com.sankuai.common.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StringArray {
    /**
     * Read by every method's patch check; it has no initializer, so it stays null until outside
     * code assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public StringArray() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35622f5172a34acbc95ef6cabc44e5f3",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "35622f5172a34acbc95ef6cabc44e5f3", new Class[0], void.class);
        }
    }

    public static String[] union(String[] first, String[] second) {
        if (PatchProxy.isSupport(new Object[]{first, second}, null, changeQuickRedirect, true,
                "26ac8b44271467f4204a2b7ed2e1e898", 4611686018427387904L, new Class[]{String[].class, String[].class},
                String[].class)) {
            return (String[]) PatchProxy.accessDispatch(new Object[]{first, second}, null, changeQuickRedirect, true,
                    "26ac8b44271467f4204a2b7ed2e1e898", new Class[]{String[].class, String[].class}, String[].class);
        }
        // The HashSet drops duplicates, so the result order is unspecified: {"a","b","a"} and
        // {"b","c"} give a, b and c in hash order.
        Set result = new HashSet();
        String[] current = first;
        int length = first.length;

        int index;
        String item;
        for(index = 0; index < length; ++index) {
            item = current[index];
            result.add(item);
        }

        current = second;
        length = second.length;

        for(index = 0; index < length; ++index) {
            item = current[index];
            result.add(item);
        }

        return (String[])result.toArray(new String[0]);
    }

    public static String[] intersect(String[] first, String[] second) {
        if (PatchProxy.isSupport(new Object[]{first, second}, null, changeQuickRedirect, true,
                "e78cf41cb52ca702906ca5715e2d77d2", 4611686018427387904L, new Class[]{String[].class, String[].class},
                String[].class)) {
            return (String[]) PatchProxy.accessDispatch(new Object[]{first, second}, null, changeQuickRedirect, true,
                    "e78cf41cb52ca702906ca5715e2d77d2", new Class[]{String[].class, String[].class}, String[].class);
        }
        // value becomes true once the key is also found in the second array
        Map seen = new HashMap();
        LinkedList result = new LinkedList();
        String[] current = first;
        int length = first.length;

        int index;
        String item;
        for(index = 0; index < length; ++index) {
            item = current[index];
            // Keeps one entry per distinct value of the first array, each starting as false.
            if (!seen.containsKey(item)) {
                seen.put(item, false);
            }
        }

        current = second;
        length = second.length;

        for(index = 0; index < length; ++index) {
            item = current[index];
            // Values found only in the second array are ignored, so the keys stay limited to the
            // first array's values.
            if (seen.containsKey(item)) {
                seen.put(item, true);
            }
        }

        Iterator iterator = seen.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            // Example: {"a","b"} and {"b","c","b"} leave a=false and b=true, so only b is
            // returned; the order follows HashMap iteration, not input order.
            if (entry.getValue().equals(true)) {
                result.add(entry.getKey());
            }
        }

        return (String[])result.toArray(new String[0]);
    }

    public static String[] minus(String[] array1, String[] array2) {
        if (PatchProxy.isSupport(new Object[]{array1, array2}, null, changeQuickRedirect, true,
                "b34eaa2cebb83881bccef641a7c91b31", 4611686018427387904L, new Class[]{String[].class, String[].class},
                String[].class)) {
            return (String[]) PatchProxy.accessDispatch(new Object[]{array1, array2}, null, changeQuickRedirect, true,
                    "b34eaa2cebb83881bccef641a7c91b31", new Class[]{String[].class, String[].class}, String[].class);
        }
        // returns the elements that occur in only one of the two arrays
        List common = new LinkedList();
        List newList = new LinkedList();
        String[] arrayOut;
        // The shorter array is scanned first into common, with array1 kept on a tie; arrayOut
        // holds the other one.
        if (array1.length <= array2.length) {
            arrayOut = array2;
        } else {
            arrayOut = array1;
            array1 = array2;
        }

        int length;
        int index;
        String item;
        for(length = array1.length, index = 0; index < length; ++index) {
            item = array1[index];
            if (!common.contains(item)) {
                common.add(item);
            }
        }

        String[] longer = arrayOut;
        length = arrayOut.length;

        for(index = 0; index < length; ++index) {
            item = longer[index];
            // A value of the shorter array moves from common to newList the first time the longer
            // array shows it; the Arrays check stops a repeated longer-only value, already in
            // common, from being treated as shared.
            if (common.contains(item) && Arrays.asList(array1).contains(item)) {
                newList.add(item);
                common.remove(item);
            } else if (!newList.contains(item) && !common.contains(item)) {
                common.add(item);
            }
        }

        // Example: {"a","b"} and {"b","c","d"} yield a, c, d: values only in the shorter array
        // come first, then values only in the longer array, each in input order.
        return (String[])common.toArray(new String[0]);
    }
}
