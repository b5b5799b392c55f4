/*
 * Represents the result of consuming groupon coupons: the base code and message plus an array of
 * coupon code strings. Each serialiser runs the GrouponResult step first. It then handles
 * couponCodes through IOTool in binary form or under the couponCodes key in JSON, so the base
 * fields always come before the array.
 */
package com.px.cloud.db.groupon.cloud;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.px.cloud.db.groupon.GrouponResult;

public class CloudConsumeGrouponResult extends GrouponResult {
	public static final CloudConsumeGrouponResult READER = new CloudConsumeGrouponResult();

	@Override
	public CloudConsumeGrouponResult newObject() {
		return new CloudConsumeGrouponResult();
	}

	@Override
	public CloudConsumeGrouponResult[] newArray(int size) {
		return new CloudConsumeGrouponResult[size];
	}

	/**
	 * Starts null until a read or setCouponCodes assigns it.
	 */
	private String[] couponCodes;

	@Override
	public boolean write(DataOutput output) {
		try {
			super.write(output);
			IOTool.writeStringArray(output, couponCodes);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * The version is ignored, so the versioned and unversioned binary forms are the same.
	 */
	@Override
	public boolean write(DataOutput output, int version) {
		try {
			super.write(output);
			IOTool.writeStringArray(output, couponCodes);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput input) {
		try {
			super.read(input);
			// Read after the base fields, in the same order as the write.
			couponCodes = IOTool.readStringArray(input);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput input, int version) {
		try {
			super.read(input);
			couponCodes = IOTool.readStringArray(input);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Returns null on failure, by which point the base fields may already hold new values.
	 */
	@Override
	public JsonObject read(JsonObject root) {
		try {
			super.read(root);
			couponCodes = root.readStringArray("couponCodes");
			return root;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject write(JsonObject root) {
		try {
			super.write(root);
			root.put("couponCodes", couponCodes);
			return root;
		} catch (Throwable e) {
			return null;
		}
	}

	public String[] getCouponCodes() {
		return couponCodes;
	}

	public void setCouponCodes(String[] couponCodes) {
		this.couponCodes = couponCodes;
	}

}
