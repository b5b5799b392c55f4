package com.chen.hat.model;

/**
 * An array of references.
 */
public class JavaObjectArray extends JavaHeapObject {

	private final long classId;
	private final long[] ids;
	private JavaThing[] elements;

	public JavaObjectArray(long id, long classId, long[] ids) {
		super(id);
		this.classId = classId;
		this.ids = ids;
	}

	@Override
	public int getType() {
		return TYPE_OBJECT_ARRAY;
	}

	@Override
	void resolve(Snapshot snapshot) {
		// An unknown array class leaves clazz null, but the elements are still resolved.
		JavaHeapObject c = snapshot.findObject(classId);
		if (c instanceof JavaClass) {
			clazz = (JavaClass) c;
			clazz.addInstance(this);
		}
		elements = new JavaThing[ids.length];
		for (int i = 0; i < ids.length; i++) {
			// toThing makes id 0 null and an id not in the dump a hex JavaValue. Index i here is
			// the "[i]" that getNames reports.
			elements[i] = snapshot.toThing(ids[i], this);
		}
	}

	@Override
	public void getNames(StringBuilder sb, JavaHeapObject target) {
		int start = sb.length();
		for (int i = 0; elements != null && i < elements.length; i++) {
			if (elements[i] == target) {
				appendName(sb, start, "[" + i + "]");
			}
		}
	}
}
