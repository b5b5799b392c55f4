/*
 * Reads serialized UI elements by key from one shared data source. The map gives each key's
 * FileUiElement an offset, which is added to dataOff to seek accessOut before decoding with the
 * string table. Both lookups are synchronized because they move the same accessOut position.
 */
package com.chen.ui.reader;

import com.chen.util.AccessOut;
import com.chen.util.Log;

import java.util.Map;

public class UiElementGroup {
    private static final String TAG = "UiElementGroup";
    private final String[] map;
    private final Map<String, FileUiElement> elementMap;
    private final int dataOff;
    private final AccessOut accessOut;

    public UiElementGroup(Map<String, FileUiElement> map, String[] strs, AccessOut out, int dataOff) {
        elementMap = map;
        this.map = strs;
        this.dataOff = dataOff;
        accessOut = out;
    }

    /**
     * Decodes a new UiElement on every call, with no caching; read errors are logged and give
     * null, as does an unknown key.
     */
    public synchronized UiElement findUiElement(String key) {
        FileUiElement temp = elementMap.get(key);
        if (temp != null) {
            UiElement element = new UiElement();
            try {
                accessOut.setPos(temp.getOff() + dataOff);
                return UiElementTool.read(element, accessOut, map);
            } catch (Throwable e) {
                Log.e(TAG, e);
            }
        }
        return null;
    }

    public synchronized FileUiElement findIntUiElement(String key) {
        FileUiElement temp = elementMap.get(key);
        // The IntUiElement is cached on the entry and stored before reading, so even a failed read
        // is not retried. The entry is returned, or null when the key is unknown.
        if (temp != null && temp.getIntElement() == null) {
            IntUiElement element = new IntUiElement();
            temp.setIntElement(element);
            try {
                accessOut.setPos(temp.getOff() + dataOff);
                IntUiElementTool.read(element, accessOut, map);
            } catch (Throwable e) {
                Log.e(TAG, e);
            }
        }
        return temp;
    }

    public Map<String, FileUiElement> getElementMap() {
        return elementMap;
    }
}
