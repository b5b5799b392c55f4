/*
 * Holds one keyboard shortcut: a scope, an action, a key code and a modifier bit mask. It
 * serializes these four ints to a binary stream or a JSON object through Saveable. The attached
 * QuickKeyPackage is not serialized, so after loading it must be set again with setPkg.
 */
package com.px.client.set;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class QuickKey extends Saveable<QuickKey>{

	public static final QuickKey READER = new QuickKey();
	
	@Override
	public QuickKey newObject() {
		return new QuickKey();
	}

	@Override
	public QuickKey[] newArray(int len) {
		return new QuickKey[len];
	}
	
	/**
	 * The modifier masks are combined with OR. For example, Ctrl+Shift is 2 | 1 = 3.
	 */
	public static final int SHIFT_MASK = 1 << 0;
	public static final int CTRL_MASK = 1 << 1;
	/**
	 * Alt uses bit 3 (value 8), and bit 2 is left unused.
	 */
	public static final int ALT_MASK = 1 << 3;

	private int scope = 0;
	private int action = 0;
	private int keyCode = 0;
	private int modifiers = 0;
	
	/**
	 * Neither the binary nor the JSON methods touch this field.
	 */
	private QuickKeyPackage pkg;
	
	public QuickKey() {
	}
	
	public QuickKey(int scope, int action, int keyCode, int modifiers){
		this.scope = scope;
		this.action = action;
		this.keyCode = keyCode;
		this.modifiers = modifiers;
	}
	
	public QuickKey(int scope, int action, int keyCode){
		// A shortcut built this way has no modifiers.
		this(scope, action, keyCode, 0);
	}
	
	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeInt(scope);
			out.writeInt(action);
			out.writeInt(keyCode);
			out.writeInt(modifiers);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}
	
	@Override
	public boolean read(DataInput in) {
		try {
			scope = in.readInt();
			action = in.readInt();
			keyCode = in.readInt();
			modifiers = in.readInt();
			return true;
		} catch (Throwable e) {
		}
		return false;
	}
	
	@Override
	public JsonObject read(JsonObject in) {
		try {
			scope = in.readInt("scope");
			action = in.readInt("action");
			keyCode = in.readInt("keyCode");
			modifiers = in.readInt("modifiers");
			return in;
		} catch (Throwable e) {
		}
		return null;
	}
	
	@Override
	public JsonObject write(JsonObject out) {
		try {
			out.put("scope", scope);
			out.put("action", action);
			out.put("keyCode", keyCode);
			out.put("modifiers", modifiers);
			return out;
		} catch (Throwable e) {
		}
		return null;
	}

	public int getScope() {
		return scope;
	}

	public void setScope(int scope) {
		this.scope = scope;
	}

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public int getKeyCode() {
		return keyCode;
	}

	public void setKeyCode(int keyCode) {
		this.keyCode = keyCode;
	}

	public int getModifiers() {
		return modifiers;
	}

	public void setModifiers(int modifiers) {
		this.modifiers = modifiers;
	}

	public QuickKeyPackage getPkg() {
		return pkg;
	}

	public void setPkg(QuickKeyPackage pkg) {
		this.pkg = pkg;
	}
	
	
}
