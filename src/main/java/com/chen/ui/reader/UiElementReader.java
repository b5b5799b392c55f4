/*
 * Supplies the parsed IntUiElement stored under a given key.
 */
package com.chen.ui.reader;

public interface UiElementReader {
    IntUiElement getElement(String key);
}
