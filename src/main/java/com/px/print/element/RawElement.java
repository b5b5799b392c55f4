/*
 * Holds a raw byte payload that IOTool stores right after the base header. read and write keep the
 * same order.
 */
package com.px.print.element;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.IOTool;

public class RawElement extends PrintElement {

	private static final String TAG = "RawElement";

	protected byte[] data = null;

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	@Override
	public boolean read(DataInput in) {
		if (super.read(in)) {
			try {
				data = IOTool.readByteArray(in);
				return true;
			} catch (Throwable e) {
			}
		}
		return false;
	}

	@Override
	public boolean write(DataOutput out) {
		if (super.write(out)) {
			try {
				IOTool.writeByteArray(out, data);
				return true;
			} catch (Throwable e) {
			}
		}
		return false;
	}

}
