package com.chen.hat.model;

import java.nio.charset.StandardCharsets;

/**
 * An instance. Its field data holds the fields of its class, then those of the superclass and so
 * on up, as the dump lays them out.
 */
public class JavaObject extends JavaHeapObject {

	private final long classId;
	private final byte[] data;
	private JavaThing[] fields;
	private String[] names;

	public JavaObject(long id, long classId, byte[] data) {
		super(id);
		this.classId = classId;
		this.data = data;
	}

	@Override
	public int getType() {
		return TYPE_OBJECT;
	}

	@Override
	void resolve(Snapshot snapshot) {
		JavaHeapObject c = snapshot.findObject(classId);
		if (!(c instanceof JavaClass)) {
			// With an unknown class no fields are decoded. The empty arrays make getField and
			// getNames find nothing.
			fields = new JavaThing[0];
			names = new String[0];
			return;
		}
		clazz = (JavaClass) c;
		clazz.addInstance(this);
		int count = 0;
		// The first pass counts fields over the whole superclass chain, so both arrays are sized
		// once.
		for (JavaClass k = clazz; k != null; k = k.getSuperclass()) {
			count += k.fieldNames.length;
		}
		fields = new JavaThing[count];
		names = new String[count];
		int n = 0;
		int pos = 0;
		// Goes from the class upward, which is the order of the field data. For example, an int
		// followed by a reference with 4-byte ids takes bytes 0-3 and 4-7.
		for (JavaClass k = clazz; k != null; k = k.getSuperclass()) {
			for (int i = 0; i < k.fieldNames.length; i++) {
				// sizeOf throws on an unknown type byte, which stops resolve.
				int size = snapshot.sizeOf(k.fieldTypes[i]);
				// A field past the end of data gets null instead of an out-of-range read. pos
				// still advances, so every later field is null too.
				Object v = pos + size <= data.length ? snapshot.readValue(data, pos, k.fieldTypes[i]) : null;
				pos += size;
				names[n] = k.fieldNames[i];
				fields[n++] = snapshot.toThing(v, this);
			}
		}
	}

	/**
	 * The value of the first field called name (the class's own before inherited ones), or null.
	 */
	public JavaThing getField(String name) {
		for (int i = 0; names != null && i < names.length; i++) {
			if (names[i].equals(name)) {
				return fields[i];
			}
		}
		return null;
	}

	@Override
	public void getNames(StringBuilder sb, JavaHeapObject target) {
		int start = sb.length();
		for (int i = 0; fields != null && i < fields.length; i++) {
			if (fields[i] == target) {
				appendName(sb, start, names[i]);
			}
		}
	}

	/**
	 * A java.lang.String gives its text; other objects their class and id.
	 */
	@Override
	public String toString() {
		if (clazz != null && "java.lang.String".equals(clazz.getName())) {
			JavaThing v = getField("value");
			if (v instanceof JavaValueArray) {
				JavaValueArray a = (JavaValueArray) v;
				// A value array that does not hold chars is read as one byte per char in
				// ISO-8859-1.
				String s = a.isChars() ? a.toText() : new String(a.getData(),
						StandardCharsets.ISO_8859_1);
				JavaThing count = getField("count");
				JavaThing offset = getField("offset");
				// An offset that is missing or not an int counts as 0.
				int off = offset instanceof JavaValue && ((JavaValue) offset).getValue() instanceof Integer
						? (Integer) ((JavaValue) offset).getValue() : 0;
				// Without an int count field, the whole array text is the string.
				if (count instanceof JavaValue && ((JavaValue) count).getValue() instanceof Integer) {
					int c = (Integer) ((JavaValue) count).getValue();
					// an older layout shares a longer array and keeps the start in offset and the length in count
					if (c >= 0 && off >= 0 && off <= s.length() && c <= s.length() - off) {
						// Example: offset 2 and count 3 over "abcdefg" give "cde". Out-of-range
						// values fall back to the whole text.
						s = s.substring(off, off + c);
					}
				}
				return s;
			}
		}
		return super.toString();
	}
}
