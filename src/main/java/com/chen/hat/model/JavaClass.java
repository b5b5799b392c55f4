package com.chen.hat.model;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A class of the dump: its name, superclass, the instance fields it declares and its static
 * fields. Static values hold a Long id for a reference and a boxed value for a primitive.
 */
public class JavaClass extends JavaHeapObject {

	private String name;
	/**
	 * Kept as the dump id until resolve sets superclass. superclass stays null before resolve, or
	 * when the id is not a class in the snapshot.
	 */
	private final long superId;
	private JavaClass superclass;
	/**
	 * fieldNames and fieldTypes are parallel, one entry per instance field declared by this class
	 * only. JavaObject decodes field data in this order.
	 */
	final String[] fieldNames;
	final byte[] fieldTypes;
	private final String[] staticNames;
	private final Object[] staticValues;
	private JavaThing[] statics;
	private final ArrayList<JavaHeapObject> instances = new ArrayList<>();
	private final ArrayList<JavaClass> subclasses = new ArrayList<>();

	public JavaClass(long id, long superId, String[] fieldNames, byte[] fieldTypes, String[] staticNames,
			Object[] staticValues) {
		super(id);
		this.superId = superId;
		this.fieldNames = fieldNames;
		this.fieldTypes = fieldTypes;
		this.staticNames = staticNames;
		this.staticValues = staticValues;
	}

	@Override
	public int getType() {
		return TYPE_CLASS;
	}

	public String getName() {
		return name;
	}

	void setName(String name) {
		this.name = name;
	}

	public JavaClass getSuperclass() {
		return superclass;
	}

	void addInstance(JavaHeapObject o) {
		instances.add(o);
	}

	/**
	 * The instances of this class, and of its subclasses when includeSubclasses is set.
	 */
	public Iterator<JavaHeapObject> getInstances(boolean includeSubclasses) {
		if (!includeSubclasses) {
			return instances.iterator();
		}
		// Works on a copy, so callers never iterate the live list. Own instances come first, then
		// each subclass's instances gathered recursively.
		ArrayList<JavaHeapObject> all = new ArrayList<>(instances);
		for (JavaClass sub : subclasses) {
			for (Iterator<JavaHeapObject> i = sub.getInstances(true); i.hasNext();) {
				all.add(i.next());
			}
		}
		return all.iterator();
	}

	@Override
	void resolve(Snapshot snapshot) {
		JavaHeapObject s = snapshot.findObject(superId);
		if (s instanceof JavaClass) {
			superclass = (JavaClass) s;
			// getInstances(true) depends on this registration. Resolving the same class twice
			// would add it twice.
			superclass.subclasses.add(this);
		}
		// statics exist only after resolve; before that getNames finds nothing.
		statics = new JavaThing[staticValues.length];
		for (int i = 0; i < staticValues.length; i++) {
			statics[i] = snapshot.toThing(staticValues[i], this);
		}
	}

	@Override
	public void getNames(StringBuilder sb, JavaHeapObject target) {
		// start marks where this call's names begin, so appendName puts ',' only between names
		// added here.
		int start = sb.length();
		for (int i = 0; statics != null && i < statics.length; i++) {
			if (statics[i] == target) {
				appendName(sb, start, "static " + staticNames[i]);
			}
		}
	}

	@Override
	public String toString() {
		return "class " + name;
	}
}
