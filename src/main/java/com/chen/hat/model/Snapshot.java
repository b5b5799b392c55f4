package com.chen.hat.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The content of a heap dump: its classes, objects and GC roots. Built by HprofReader; resolve()
 * links the ids to objects and fills in the referers.
 */
public class Snapshot {

	public static final byte T_OBJECT = 2;
	public static final byte T_BOOLEAN = 4;
	public static final byte T_CHAR = 5;
	public static final byte T_FLOAT = 6;
	public static final byte T_DOUBLE = 7;
	public static final byte T_BYTE = 8;
	public static final byte T_SHORT = 9;
	public static final byte T_INT = 10;
	public static final byte T_LONG = 11;

	/**
	 * Indexed by the T_ type code. Codes 0 to 3 have no primitive array and hold null.
	 */
	private static final String[] ARRAY_NAMES = {null, null, null, null, "boolean[]", "char[]", "float[]",
			"double[]", "byte[]", "short[]", "int[]", "long[]"};

	private final int idSize;
	/**
	 * Keyed by dump id. A later object with the same id replaces the earlier one.
	 */
	private final HashMap<Long, JavaHeapObject> objects = new HashMap<>();
	private final HashMap<String, JavaClass> classes = new HashMap<>();
	private final HashMap<Byte, JavaClass> arrayClasses = new HashMap<>();
	private final List<Root> roots = new ArrayList<>();
	/**
	 * Read by toThing during resolve, so it is set before any object resolves.
	 */
	private boolean calculateRefs = true;

	public Snapshot(int idSize) {
		this.idSize = idSize;
	}

	public int getIdSize() {
		return idSize;
	}

	public void addObject(JavaHeapObject o) {
		objects.put(o.getId(), o);
	}

	public void addClass(JavaClass c, String name) {
		c.setName(name);
		objects.put(c.getId(), c);
		classes.put(name, c);
	}

	public void addRoot(Root root) {
		roots.add(root);
	}

	public JavaHeapObject findObject(long id) {
		return objects.get(id);
	}

	public JavaClass findClass(String name) {
		return classes.get(name);
	}

	public JavaClass getJavaLangString() {
		return classes.get("java.lang.String");
	}

	public Iterator<Root> getRoots() {
		return roots.iterator();
	}

	JavaClass findArrayClass(byte elementType) {
		// Codes outside the table, or without a primitive array, give null.
		if (elementType < 0 || elementType >= ARRAY_NAMES.length || ARRAY_NAMES[elementType] == null) {
			return null;
		}
		// A class of that name read from the dump wins. Otherwise a class with id 0 and no fields
		// is made once per type and reused. It is not in objects, so findObject never returns it.
		JavaClass c = classes.get(ARRAY_NAMES[elementType]);
		if (c == null) {
			c = arrayClasses.get(elementType);
			if (c == null) {
				c = new JavaClass(0, 0, new String[0], new byte[0], new String[0], new Object[0]);
				c.setName(ARRAY_NAMES[elementType]);
				arrayClasses.put(elementType, c);
			}
		}
		return c;
	}

	/**
	 * Links every object and root; with calculateRefs the referers of each object are filled in.
	 */
	public void resolve(boolean calculateRefs) {
		this.calculateRefs = calculateRefs;
		// Resolve runs over a copy of the values.
		ArrayList<JavaHeapObject> all = new ArrayList<>(objects.values());
		// classes first, so that instances find their superclass chain complete
		for (JavaHeapObject o : all) {
			if (o instanceof JavaClass) {
				o.resolve(this);
			}
		}
		for (JavaHeapObject o : all) {
			if (!(o instanceof JavaClass)) {
				o.resolve(this);
			}
		}
		for (Root r : roots) {
			r.resolve(this);
		}
	}

	/**
	 * A field value as a thing: a Long id becomes the object (recording from as its referer), other
	 * values a JavaValue; the null reference gives null.
	 */
	JavaThing toThing(Object value, JavaHeapObject from) {
		if (value instanceof IdValue) {
			long id = ((IdValue) value).id;
			// Id 0 is the null reference.
			if (id == 0) {
				return null;
			}
			JavaHeapObject o = objects.get(id);
			if (o == null) {
				// The target is not in the dump. Its hex id is kept as a value and no referer is
				// recorded.
				return new JavaValue("0x" + Long.toHexString(id));
			}
			// With calculateRefs false, every referer set stays empty.
			if (calculateRefs) {
				o.addReferer(from);
			}
			return o;
		}
		return value == null ? null : new JavaValue(value);
	}

	JavaThing toThing(long id, JavaHeapObject from) {
		return toThing(new IdValue(id), from);
	}

	int sizeOf(byte type) {
		switch (type) {
			case T_OBJECT: return idSize;
			case T_BOOLEAN: case T_BYTE: return 1;
			case T_CHAR: case T_SHORT: return 2;
			case T_FLOAT: case T_INT: return 4;
			case T_DOUBLE: case T_LONG: return 8;
			default: throw new IllegalArgumentException("bad type " + type);
		}
	}

	/**
	 * Reads a big-endian value of the given type from data at pos; a reference gives an IdValue.
	 */
	Object readValue(byte[] data, int pos, byte type) {
		// Big-endian: bytes 00 00 01 02 read as T_INT give 258. Reading past the end of data
		// throws, so callers check bounds first.
		long v = 0;
		int size = sizeOf(type);
		for (int i = 0; i < size; i++) {
			v = (v << 8) | (data[pos + i] & 0xff);
		}
		switch (type) {
			case T_OBJECT: return new IdValue(v);
			case T_BOOLEAN: return v != 0;
			case T_CHAR: return (char) v;
			case T_FLOAT: return Float.intBitsToFloat((int) v);
			case T_DOUBLE: return Double.longBitsToDouble(v);
			case T_BYTE: return (byte) v;
			case T_SHORT: return (short) v;
			case T_INT: return (int) v;
			// sizeOf has already thrown for any other type, so this branch is not reached.
			default: return v;
		}
	}

	/**
	 * A reference read from the dump, before it is resolved.
	 */
	public static final class IdValue {
		final long id;

		public IdValue(long id) {
			this.id = id;
		}
	}
}
