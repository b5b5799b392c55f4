/*
 * Maps key codes to lists of QuickKey bindings. On a key event, it calls the subclass's onKeyEvent
 * with the action of each binding whose modifiers match exactly, and stops once the event is
 * consumed. addKeyMap remembers the last list passed so reMap can rebuild the map from it, and
 * setEnable(false) makes dispatch ignore every event.
 */
package com.px.ui;

import android.util.SparseArray;

import com.chen.awt.KeyEventDispatcher;
import com.chen.awt.event.KeyEvent;
import com.chen.util.Log;
import com.px.client.set.QuickKey;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyEventDispatcher extends KeyEventDispatcher {
	private static final int EVENT_COUNT_MAX = 4;
	private static final String TAG = "BaseKeyEventDispatcher";
	private final String name;
	// 可能一个键会被多次定义
	private final SparseArray<List<QuickKey>> map;
	private boolean enable;
	private List<QuickKey> keys;

	public BaseKeyEventDispatcher(String name) {
		this.name = name;
		this.map = new SparseArray<List<QuickKey>>(256);
		this.enable = true;
		this.keys = null;
	}

	public String toString() {
		return getClass().getName() + "{" + name + "}" + hashCode();
	}

	public void clearMap() {
		this.map.clear();
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public final void addKeyMap(List<QuickKey> keys) {
		if (keys != null) {
			// Only the latest list is remembered for reMap, while the map keeps the bindings from
			// every call until it is cleared.
			this.keys = keys;
			List<QuickKey> list = keys;
			int size = list.size();
			for (int i = 0; i < size; i++) {
				QuickKey quickKey = list.get(i);
				if (quickKey != null) {
					addQuickKey(quickKey);
				}
			}
		}
	}

	public void addQuickKey(QuickKey quickKey) {
		int keyCode = quickKey.getKeyCode();
		List<QuickKey> list = this.map.get(keyCode);
		if (list == null) {
			list = new ArrayList<QuickKey>();
			this.map.put(keyCode, list);
		}
		list.add(quickKey);
	}

	public boolean dispatchKeyEvent(KeyEvent event) {
		if (!enable) {
			return false;
		}
		int keyCode = event.getKeyCode();
		List<QuickKey> list = map.get(keyCode);
		// Held keys stop dispatching once the repeat count reaches EVENT_COUNT_MAX: repeats 0 to 3
		// dispatch, and 4 onward return false.
		if (list == null || event.getRepeatCount() >= EVENT_COUNT_MAX) {
			return false;
		}
		for (int i = 0; i < list.size(); i++) {
			QuickKey quickKey = list.get(i);
			if (checkModifyFull(quickKey.getModifiers(), event)) {
				Log.d(TAG, "%s %s %d onKeyEvent keyCode=%d %s", name, this, event.getWhen(),
                        event.getKeyCode(), event);
				int key = quickKey.getAction();
				onKeyEvent(key, event);
				// Bindings are tried in insertion order; an event left unconsumed falls through to
				// the next matching binding, and false is returned if none consumes it.
				if (event.isConsumed()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 修饰符要一样
	 */
	private boolean checkModifyFull(int modifyKey, KeyEvent keyEvent) {
		// Masks the event modifiers with 0x000B, keeping bits 0, 1 and 3, and requires equality,
		// so a binding with modifiers 0 matches only when none of those bits is set.
		return modifyKey == (keyEvent.getModifiers() & 0x000B);
	}

	protected abstract void onKeyEvent(int action, KeyEvent ev);

	/**
	 * Rebuilds from the stored list; before any non-null addKeyMap it only clears the map.
	 */
	public void reMap() {
		this.map.clear();
		this.addKeyMap(this.keys);
	}
}
