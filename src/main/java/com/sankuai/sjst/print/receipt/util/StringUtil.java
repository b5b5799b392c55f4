/*
 * Null-tolerant string helpers for equality, empty and blank tests, and conversion between
 * comma-separated text and lists. The join methods and splitStringList work as a rough pair. join
 * gives null for a null or empty input, and splitStringList maps null back to an empty list. As in
 * the other helpers, each method first lets PatchProxy supply a patched result.
 */
package com.sankuai.sjst.print.receipt.util;

import com.google.gson.px.JsonArray;
import com.google.gson.px.JsonElement;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class StringUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public StringUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "482b8445264b7c2d6b5ec912a6183ba4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "482b8445264b7c2d6b5ec912a6183ba4", new Class[0], Void.TYPE);
        }
    }

    /**
     * Uses the same rule as ObjectUtil.safeEquals, typed for strings. Two nulls match and one null
     * does not; otherwise String.equals compares content case-sensitively.
     */
    public static boolean safeEquals(String o1, String o2) {
        if (PatchProxy.isSupport(new Object[]{o1, o2}, null, changeQuickRedirect, true, "7c227bbda30a5db85fb8fb546461fc65", 4611686018427387904L, new Class[]{String.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{o1, o2}, null, changeQuickRedirect, true, "7c227bbda30a5db85fb8fb546461fc65", new Class[]{String.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        if (o1 == null) {
            return o2 == null;
        }
        return o1.equals(o2);
    }

    /**
     * Whitespace counts as content here, so " " is not empty; isBlank is the check that treats it
     * as empty.
     */
    public static boolean isEmpty(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "4598819f6fe5611778b1bcb93ffaebcb", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "4598819f6fe5611778b1bcb93ffaebcb", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "4cbdde3ae714a3838b8eb4423f6a847d", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "4cbdde3ae714a3838b8eb4423f6a847d", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        return !isEmpty(str);
    }

    /**
     * A sequence is blank when it is null, has zero length or holds only characters that
     * Character.isWhitespace accepts. The loop returns at the first other character. Example: "
     * \t\n" is blank, while " a " stops at 'a' and is not blank.
     */
    public static boolean isBlank(CharSequence charSequence) {
        if (PatchProxy.isSupport(new Object[]{charSequence}, null, changeQuickRedirect, true, "6a7b2fe0eb6c583f180a7d42bbe4e7b1", 4611686018427387904L, new Class[]{CharSequence.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{charSequence}, null, changeQuickRedirect, true, "6a7b2fe0eb6c583f180a7d42bbe4e7b1", new Class[]{CharSequence.class}, Boolean.TYPE)).booleanValue();
        }
        if (charSequence == null || charSequence.length() == 0) {
            return true;
        }
        for (int i = 0; i < charSequence.length(); i++) {
            if (!Character.isWhitespace(charSequence.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Exact negation of isBlank, so null and all-whitespace strings give false.
     */
    public static boolean isNotBlank(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "f3dbada87c562b43eb4cc92a4a517b22", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "f3dbada87c562b43eb4cc92a4a517b22", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        return !isBlank(str);
    }

    /**
     * Returns null, not an empty string, for a null or empty array. Elements are read with
     * getAsString, so numbers appear as text and a nested object or array throws. A comma goes in
     * only once the builder already holds text. Example: ["a", 2] gives "a,2".
     */
    public static String join(JsonArray jsonArray) {
        if (PatchProxy.isSupport(new Object[]{jsonArray}, null, changeQuickRedirect, true, "4a695cd08a90c34b3cb7a77a6c39b898", 4611686018427387904L, new Class[]{JsonArray.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{jsonArray}, null, changeQuickRedirect, true, "4a695cd08a90c34b3cb7a77a6c39b898", new Class[]{JsonArray.class}, String.class);
        }
        if (jsonArray == null || jsonArray.size() == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (JsonElement jsonElement : jsonArray) {
            if (sb.length() != 0) {
                sb.append(",");
            }
            sb.append(jsonElement.getAsString());
        }
        return sb.toString();
    }

    /**
     * Joins plain strings the same way as the JsonArray form. A null element is appended by
     * StringBuilder as the text "null". Example: ["a", "b"] gives "a,b", and an empty list gives
     * null.
     */
    public static String join(List<String> jsonArray) {
        if (PatchProxy.isSupport(new Object[]{jsonArray}, null, changeQuickRedirect, true, "e308537eec275799444508675bea7fda", 4611686018427387904L, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{jsonArray}, null, changeQuickRedirect, true, "e308537eec275799444508675bea7fda", new Class[]{List.class}, String.class);
        }
        if (jsonArray == null || jsonArray.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String str : jsonArray) {
            if (sb.length() != 0) {
                sb.append(",");
            }
            sb.append(str);
        }
        return sb.toString();
    }

    /**
     * Null gives an empty, modifiable LinkedList. Otherwise the pieces are copied into an
     * ArrayList because Arrays.asList is fixed-size, so callers can add or remove. String.split
     * drops trailing empty pieces but keeps inner ones: "a,,b," gives [a, "", b], and "" gives one
     * empty string. Nothing is trimmed, so "a, b" gives "a" and " b".
     */
    public static List<String> splitStringList(String stringList) {
        if (PatchProxy.isSupport(new Object[]{stringList}, null, changeQuickRedirect, true, "0931036e719c5b07da75f001cdec67db", 4611686018427387904L, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{stringList}, null, changeQuickRedirect, true, "0931036e719c5b07da75f001cdec67db", new Class[]{String.class}, List.class);
        }
        if (stringList == null) {
            return new LinkedList<>();
        }
        return new ArrayList<>(Arrays.asList(stringList.split(",")));
    }
}
