/*
 * Prints a QR code from a variable string. It appends a size byte and a mode byte after the record
 * written by VarStringElement.
 */
package com.px.print.element;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;

public class QRCodeElement extends VarStringElement {

	public static final int MODE_NORMAL = 0;
	public static final int MODE_DOUBLE_WIDTH = 1;
	public static final int MODE_DOUBLE_HEIGHT = 2;
	public static final int MODE_DOUBLE = 3;

	private int mode = MODE_NORMAL;
	private int qrSize = 0;

	private static final String TAG = "QRCodeElement";

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getQrSize() {
		return qrSize;
	}

	public void setQrSize(int qrSize) {
		// Caps the size at 48 with no lower bound, so 60 becomes 48 and a negative value is kept.
		this.qrSize = qrSize > 48 ? 48 : qrSize;
	}

	@Override
	public boolean write(DataOutput out) {
		// Both bytes follow the parent's record, so read must take qrSize before mode.
		if (super.write(out)) {
			try {
				out.write(qrSize);
				out.write(mode);
				return true;

			} catch (Throwable e) {
			}
		}

		return false;
	}

	@Override
	public boolean read(DataInput in) {
		if (super.read(in)) {
			try {
				qrSize = in.readUnsignedByte();
				mode = in.readUnsignedByte();
				return true;
			} catch (Throwable e) {
			}
		}
		return false;
	}

	@Override
	public int getType() {
		return TYPE_QRCODE;
	}

}
