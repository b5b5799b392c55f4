package com.chen.util;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.PatternSyntaxException;

/**
 * 数组的查找, 合并与删除. 查找返回下标, 找不到返回 -1.
 */
public class ArrayTool {

    private static final String TAG = "ArrayTool";

    public static int arrayLength(Object[] array) {
        return array == null ? 0 : array.length;
    }

    public static int arrayLength(byte[] array) {
        return array == null ? 0 : array.length;
    }

    public static boolean isNotEmpty(Object[] array) {
        return array != null && array.length > 0;
    }

    public static int find(Object[] array, Object obj) {
        return findObj(array, obj);
    }

    public static int findObj(Object[] array, Object obj) {
        if (array != null) {
            for (int i = 0; i < array.length; i++) {
                if (Objects.equals(array[i], obj)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 找第一个 (作为正则表达式) 与 str 匹配的元素
     */
    public static int findMatch(String[] patterns, String str) {
        if (patterns != null && str != null) {
            for (int i = 0; i < patterns.length; i++) {
                if (patterns[i] != null) {
                    try {
                        // matches() needs the whole str to match, and it compiles the pattern
                        // again on every call.
                        if (str.matches(patterns[i])) {
                            return i;
                        }
                    } catch (PatternSyntaxException e) {
                        Log.e(TAG, e);
                    }
                }
            }
        }
        return -1;
    }

    public static int findInt(int[] array, int value) {
        if (array != null) {
            for (int i = 0; i < array.length; i++) {
                if (array[i] == value) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static int findLong(long[] array, long value) {
        if (array != null) {
            for (int i = 0; i < array.length; i++) {
                if (array[i] == value) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * value 不在数组中时加到最后
     */
    public static long[] addNoSameLong(long[] array, long value) {
        if (array == null) {
            return new long[]{value};
        }
        // When value is already present, the same array instance comes back, not a copy.
        if (findLong(array, value) >= 0) {
            return array;
        }
        long[] r = Arrays.copyOf(array, array.length + 1);
        r[array.length] = value;
        return r;
    }

    /**
     * 去掉所有等于 value 的元素
     */
    public static int[] delInt(int[] array, int value) {
        if (array == null) {
            return null;
        }
        // r is sized for the case where nothing is removed, then trimmed to n.
        int[] r = new int[array.length];
        int n = 0;
        for (int v : array) {
            if (v != value) {
                r[n++] = v;
            }
        }
        // When nothing is removed, the same instance is returned. For example, {1,2,1} without 1
        // gives {2}.
        return n == array.length ? array : Arrays.copyOf(r, n);
    }

    public static long[] delLong(long[] array, long value) {
        if (array == null) {
            return null;
        }
        long[] r = new long[array.length];
        int n = 0;
        for (long v : array) {
            if (v != value) {
                r[n++] = v;
            }
        }
        return n == array.length ? array : Arrays.copyOf(r, n);
    }

    /**
     * 合并两个数组 (a 在前), 有一个为空时返回另一个
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] mergeArray(T[] a, T[] b) {
        if (a == null || a.length == 0) {
            // When both are null or empty, this returns a, which can be null. The result can be an
            // input array itself, not a copy.
            return b == null ? a : b;
        }
        if (b == null || b.length == 0) {
            return a;
        }
        // The element type comes from a's runtime class. arraycopy throws ArrayStoreException if b
        // holds elements that do not fit it.
        T[] r = (T[]) Array.newInstance(a.getClass().getComponentType(), a.length + b.length);
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    public static byte[] mergeArray(byte[] a, byte[] b) {
        if (a == null || a.length == 0) {
            return b == null ? a : b;
        }
        if (b == null || b.length == 0) {
            return a;
        }
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    /**
     * list 中从 begin 开始的最多 count 个
     */
    public static <T extends Saveable<T>> T[] list(List<T> list, int begin, int count, Saveable<T> reader) {
        // The sum is done in long so that a huge count, such as Integer.MAX_VALUE, cannot
        // overflow.
        int end = (int) Math.min((long) begin + count, list.size());
        // A negative begin, or a begin at or past the end, gives an empty array from reader.
        if (begin < 0 || begin >= end) {
            return reader.newArray(0);
        }
        // The subList view is copied into an array of exactly end - begin elements.
        return list.subList(begin, end).toArray(reader.newArray(end - begin));
    }

    public static List<String> toList(String[] array) {
        // A null array gives an empty list, not null.
        ArrayList<String> list = new ArrayList<>(array == null ? 0 : array.length);
        if (array != null) {
            list.addAll(Arrays.asList(array));
        }
        return list;
    }

    public static String toString(Object[] array) {
        return Arrays.toString(array);
    }

    public static String objArrayToString(Object[] array) {
        // Unlike toString, this prints the contents of nested arrays.
        return Arrays.deepToString(array);
    }
}
