/*
 * Decides whether an edit from the old text to the new text is accepted.
 */
package com.chen.iui.listener;

public interface EditFilter {
    boolean checkChange(String oldText, String newText);
}
