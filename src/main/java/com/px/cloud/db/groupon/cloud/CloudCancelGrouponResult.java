/*
 * Represents the result of cancelling a groupon, with no fields beyond the base code and message.
 * Every read and write delegates to GrouponResult, so its binary and JSON forms match the base
 * layout.
 */
package com.px.cloud.db.groupon.cloud;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.px.cloud.db.groupon.GrouponResult;

public class CloudCancelGrouponResult extends GrouponResult {
	public static final CloudCancelGrouponResult READER = new CloudCancelGrouponResult();

	@Override
	public CloudCancelGrouponResult newObject() {
		return new CloudCancelGrouponResult();
	}

	@Override
	public CloudCancelGrouponResult[] newArray(int size) {
		return new CloudCancelGrouponResult[size];
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			// super.write reports a failure by returning false rather than throwing. That result
			// is not checked, so this method returns true in that case too.
			super.write(output);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean write(DataOutput output, int version) {
		try {
			// The version is dropped here: the unversioned base write is used.
			super.write(output);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput input) {
		try {
			super.read(input);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput input, int version) {
		try {
			// As with writing, the version is not passed on, and super's boolean result is not
			// checked.
			super.read(input);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject read(JsonObject root) {
		try {
			super.read(root);
			return root;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject write(JsonObject root) {
		try {
			super.write(root);
			return root;
		} catch (Throwable e) {
			return null;
		}
	}

}
