/*
 * Plain holder that pairs a type string with a HornCallback and a query map; the constructor
 * assigns all three public fields.
 */
package com.meituan.android.common.horn;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public class HornEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String mType;
    public HornCallback mCallback;
    public Map<String, Object> mQuery;

    public HornEntity(String type, HornCallback callback, Map<String, Object> query) {
        this.mType = type;
        this.mCallback = callback;
        this.mQuery = query;
    }
}
