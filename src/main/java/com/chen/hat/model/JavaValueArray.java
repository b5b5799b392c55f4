package com.chen.hat.model;

/**
 * An array of primitives, kept as the dump's big-endian bytes.
 */
public class JavaValueArray extends JavaHeapObject {

	private final byte elementType;
	private final byte[] data;

	public JavaValueArray(long id, byte elementType, byte[] data) {
		super(id);
		this.elementType = elementType;
		this.data = data;
	}

	@Override
	public int getType() {
		return TYPE_VALUE_ARRAY;
	}

	public byte[] getData() {
		return data;
	}

	boolean isChars() {
		return elementType == Snapshot.T_CHAR;
	}

	/**
	 * The elements of a char array as text.
	 */
	String toText() {
		// Two big-endian bytes make one char, and an odd trailing byte is dropped. For example,
		// bytes 0x00 0x41 give 'A'.
		char[] c = new char[data.length / 2];
		for (int i = 0; i < c.length; i++) {
			c[i] = (char) (((data[2 * i] & 0xff) << 8) | (data[2 * i + 1] & 0xff));
		}
		return new String(c);
	}

	@Override
	void resolve(Snapshot snapshot) {
		// Only the array class is linked. Primitive elements refer to nothing, so no referers are
		// recorded.
		clazz = snapshot.findArrayClass(elementType);
	}

	@Override
	public void getNames(StringBuilder sb, JavaHeapObject target) {
	}
}
