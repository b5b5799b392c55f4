/*
 * Applies one key string to a text field: "clear" empties it, "c" deletes, and any other string is
 * inserted at the selection. Each edit builds the new text, asks the optional EditFilter whether
 * the change is allowed, and only then sets the text and moves the caret.
 */
package com.px.view.keybarrd;

import com.chen.iui.ITextField;
import com.chen.iui.listener.EditFilter;
import com.chen.util.Log;
import com.chen.util.StringTool;

public class DefaultStringClick {
	private static final String TAG = "DefaultStringClick";

	public static void onClick(ITextField field, String string) {
		// Falls back to the field's own filter.
		onClick(field, string, field.getEditFilter());
	}

	public static void onDelClick(ITextField textField, String curString, EditFilter editFilter) {
		if (curString.length() > 0) {
			try {
				// Selection bounds are clamped to the text length, so a stale caret past the end
				// cannot break substring.
				int start = Math.min(curString.length(), textField.getSelectionStart());
				int end = Math.min(curString.length(), textField.getSelectionEnd());
				if (start == end) {
					if (start > 0) {
						char lastChar = curString.charAt(start - 1);
						int delEnd = start;
						// A space before the caret is deleted together with the character before
						// it: with "ab c" and the caret at 3, start drops to 2 and the result is
						// "ac" with the caret at 1.
						if (lastChar == ' ' && start > 1) {
							start--;
						}
						// With start 1 and a space before it, the caret does not move back, so only
						// the space is removed.
						String ret = curString.substring(0, start - 1) + curString.substring(delEnd);
						if (editFilter == null || editFilter.checkChange(curString, ret)) {
							int pos = Math.min(start - 1, ret.length());
							textField.setText(ret);
							textField.setSelection(pos, pos);
						}
					}
				} else {
					// A non-empty selection is removed as a whole, and the caret collapses to
					// where it began.
					String ret = curString.substring(0, start) + curString.substring(end);
					if (editFilter == null || editFilter.checkChange(curString, ret)) {
						textField.setText(ret);
						textField.setSelection(start, start);
					}
				}
			} catch (Throwable t) {
				Log.e(TAG, t);
			}
		}
	}

	public static void onClick(ITextField textField, String string, EditFilter editFilter) {
		if (StringTool.isEmpty(string)) {
			return;
		}
		String curString = textField.getText();
		if (string.equals("clear")) {
			if (curString.length() > 0) {
				textField.setText("");
			}
		} else if (string.equals("c")) {
			onDelClick(textField, curString, editFilter);
		} else {
			// Text is inserted in place of any selection: with "12", the caret at 1 and string
			// "5", the result is "152" and the caret lands at 2.
			int start = Math.min(curString.length(), textField.getSelectionStart());
			int end = Math.min(curString.length(), textField.getSelectionEnd());
			// Guards against a negative selection start.
			if (start >= 0) {
				try {
					String ret = curString.substring(0, start) + string + curString.substring(end);
					if (editFilter == null || editFilter.checkChange(curString, ret)) {
						textField.setText(ret);
						int pos = start + string.length();
						textField.setSelection(pos, pos);
					}
				} catch (Throwable t) {
					Log.e(TAG, t);
				}
			}
		}
	}

}
