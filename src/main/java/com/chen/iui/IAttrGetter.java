/*
 * Callback that writes attributes into a JsonObject supplied by the caller; the parameter is
 * marked non-null.
 */
package com.chen.iui;

import com.chen.json.JsonObject;

import lombok.NonNull;

public interface IAttrGetter {
    void getAttrs(@NonNull JsonObject jsonObject);
}
