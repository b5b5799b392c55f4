/*
 * Adds format arguments to a string element. The record appends a count byte and that many
 * argument-type bytes. getContent(a) formats the stored template with StringFormat, reading values
 * through PrintArgumentGetter.
 */
package com.px.print.element;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.StringFormat;
import com.px.print.module.PrintArgument;

public class VarStringElement extends StringElement {

	private byte[] argTypes = null;

	private final static String TAG = "VarStringElement";

	public VarStringElement() {
	}

	public VarStringElement(String content, int newLine, int... argTypes) {
		super.setCondition(newLine);
		super.setContent(content);
		setArgTypes(argTypes);
	}

	public byte[] getArgTypes() {
		return argTypes;
	}

	public void setArgTypes(byte[] argTypes) {
		this.argTypes = argTypes;
	}

	@Override
	public final void setArgTypes(int... argTypes) {

		if (argTypes != null) {
			// Each int is cast to byte, so only its low 8 bits are kept.
			byte[] a = new byte[argTypes.length];

			for (int i = 0; i < argTypes.length; i++) {
				a[i] = (byte) argTypes[i];
			}

			this.argTypes = a;
		} else
			this.argTypes = null;

	}

	@Override
	public boolean write(DataOutput out) {
		if (super.write(out)) {
			try {
				if (argTypes != null) {
					// The count is one byte, so only arrays of up to 255 entries read back
					// correctly.
					out.write(argTypes.length);
					out.write(argTypes);
				} else {
					out.write(0);
				}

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
				int len = in.readUnsignedByte();
				// A count of 0 leaves argTypes as it was, which is null on a freshly built
				// element.
				if (len > 0) {
					argTypes = new byte[len];
					in.readFully(argTypes);
				}
				return true;
			} catch (Throwable e) {
			}
		}

		return false;
	}

	public String getContent(PrintArgument a) {
		String content = super.getContent();

		// With no argument types the template is returned unformatted.
		if (argTypes == null || argTypes.length <= 0)
			return content;

		try {
			// Any failure in formatting falls back to the raw template rather than throwing.
			return StringFormat.format(content, new PrintArgumentGetter(a, argTypes));
		} catch (Throwable e) {
			return content;
		}
	}

	@Override
	public int getType() {
		return PrintElement.TYPE_STR_REF;
	}

}
