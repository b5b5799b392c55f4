/*
 * Decides whether a request URL is blocked, using a whitelist and a blacklist supplied as JSON
 * arrays. The constructor compiles each list once: entries starting with a backtick become regex
 * Patterns matched against the whole URL, and other entries stay Strings compared without case to
 * the command that getCommand cuts out of the URL. block checks only the whitelist when it is
 * non-empty, and otherwise the blacklist. Every method first asks PatchProxy whether a Robust
 * patch takes the call, and dispatches to it if so.
 */
package com.dianping.nvnetwork.tunnel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * 指令白名单/黑名单
 * 以"`"开头的项作为正则表达式匹配完整URL，其他项与指令忽略大小写比较
 */
public class BlackWhiteList {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each compiled entry is either a String command or a Pattern. An empty whitelist means no
     * whitelist, and block then falls back to the blacklist.
     */
    private Object[] whiteList;
    private Object[] blackList;

    /**
     * 解析字符串，获取指令(HTTP路径中最后一个"/"到第一个"？"之间的串)
     * @param url 请求地址
     * @return 指令
     */
    public static String getCommand(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "54d48fbcc26992e6bec0dfda9b9c3d50", 6917529027641081856L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "54d48fbcc26992e6bec0dfda9b9c3d50", new Class[]{String.class}, String.class);
        } else if (url == null || url.length() == 0) {
            return "";
        }

        // The command ends at the first '?', or at the end of the URL when there is none.
        int p = url.indexOf('?');
        if (p < 0) {
            p = url.length();
        }

        // Searches backwards from p, so a '/' inside the query is ignored. For example, "a/b?c/d"
        // gives p=3 and q=1, and returns "b". With no '/', q is -1 and the command starts at index
        // 0.
        int q = url.lastIndexOf('/', p);
        if (q < 0) {
            q = -1;
        }

        return url.substring(q + 1, p);
    }

    public BlackWhiteList(JSONArray whiteList, JSONArray blackList) throws Exception {
        if (PatchProxy.isSupport(new Object[]{whiteList, blackList}, this, changeQuickRedirect, false, "d578fa789a6eb0b78c808b5942a7e2cd", 6917529027641081856L, new Class[]{JSONArray.class, JSONArray.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{whiteList, blackList}, this, changeQuickRedirect, false, "d578fa789a6eb0b78c808b5942a7e2cd", new Class[]{JSONArray.class, JSONArray.class}, Void.TYPE);
        } else {
            // Both lists are compiled here, so an invalid regex entry makes the constructor throw.
            this.whiteList = compileList(whiteList);
            this.blackList = compileList(blackList);
        }
    }

    /**
     * 编译名单中的每一项，以"`"开头的字符串编译为正则表达式
     * @param jsonList 白名单或黑名单，可为null
     * @return 编译后的名单
     * @throws Exception
     */
    private Object[] compileList(JSONArray jsonList) throws Exception {
        if (PatchProxy.isSupport(new Object[]{jsonList}, this, changeQuickRedirect, false, "35e1e3c97a8167e4bd53ad7f9dcd3956", 6917529027641081856L, new Class[]{JSONArray.class}, Object[].class)) {
            return (Object[]) PatchProxy.accessDispatch(new Object[]{jsonList}, this, changeQuickRedirect, false, "35e1e3c97a8167e4bd53ad7f9dcd3956", new Class[]{JSONArray.class}, Object[].class);
        }
        if (jsonList == null) {
            // A null list becomes an empty array, so block never sees null and treats a null
            // whitelist as absent.
            return new Object[0];
        }
        int size = jsonList.length();
        Object[] list = new Object[size];
        for (int i = 0; i < size; ++i) {
            list[i] = compile(jsonList.getString(i));
        }

        return list;
    }

    /**
     * 将以"`"开头的字符串编译为正则表达式，对于其他的字符串不做处理
     * @param str 可能是正则表达式可能是指令
     * @return 可能是正则表达式也可能是指令
     */
    private Object compile(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "f6c085902cbbd3088587f26b649d27c3", 6917529027641081856L, new Class[]{String.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "f6c085902cbbd3088587f26b649d27c3", new Class[]{String.class}, Object.class);
        }
        if (str.charAt(0) == '`') {
            return Pattern.compile(str.substring(1));
        }
        return str;
    }

    /**
     * @param url 请求地址
     * @return 白名单非空时，不在白名单中即拦截；否则在黑名单中即拦截
     */
    public boolean block(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "2f934316bb46f9c878419c0f578a9623", 6917529027641081856L, new Class[]{String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "2f934316bb46f9c878419c0f578a9623", new Class[]{String.class}, Boolean.TYPE);
        }
        String key = getCommand(url);
        if (whiteList.length == 0) {
            // no whitelist, check blacklist
            return inList(url, key, blackList);
        }

        return !inList(url, key, whiteList);
    }

    /**
     * 判断在不在名单中, 对每一项先做命令判断 再做正则判断
     * @param url 请求路径
     * @param key 指令 = 请求路径的一部分
     * @param list 名单 = 白名单 或 黑名单
     * @return 是否在名单中
     */
    private boolean inList(String url, String key, Object[] list) {
        if (PatchProxy.isSupport(new Object[]{url, key, list}, this, changeQuickRedirect, false, "c9f5d71e49e6df431a637951b4a767ce", 6917529027641081856L, new Class[]{String.class, String.class, Object[].class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{url, key, list}, this, changeQuickRedirect, false, "c9f5d71e49e6df431a637951b4a767ce", new Class[]{String.class, String.class, Object[].class}, Boolean.TYPE);
        }
        for (Object obj : list) {
            // The comparison ignores case, so the key "PING" matches the entry "ping". The first
            // matching entry returns, so entry order does not change the result.
            if (obj instanceof String && key.equalsIgnoreCase((String) obj)) {
                return true;
            }
            if (obj instanceof Pattern) {
                Pattern pattern = (Pattern) obj;
                // matches() requires the pattern to cover the entire URL, query included, not just
                // part of it.
                if (pattern.matcher(url).matches()) {
                    return true;
                }
            }
        }
        return false;
    }
}
