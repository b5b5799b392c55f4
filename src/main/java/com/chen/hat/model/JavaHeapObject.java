package com.chen.hat.model;

import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * An object of the heap (instance, array or class) with the objects that refer to it. The visit
 * state and the GC root are free for a path search to use.
 */
public abstract class JavaHeapObject extends JavaThing {

	private final long id;
	protected JavaClass clazz;
	/**
	 * A linked set keeps each referer once, however many of its fields point here, in the order
	 * first seen.
	 */
	private final LinkedHashSet<JavaThing> referers = new LinkedHashSet<>();
	/**
	 * Starts at 0; any other value means whatever the search that sets it decides.
	 */
	private int visiteState = 0;
	private Root root;

	protected JavaHeapObject(long id) {
		this.id = id;
	}

	public long getId() {
		return id;
	}

	public JavaClass getClazz() {
		return clazz;
	}

	@Override
	public Iterator<JavaThing> getReferers() {
		return referers.iterator();
	}

	void addReferer(JavaHeapObject referer) {
		referers.add(referer);
	}

	public int getVisiteState() {
		return visiteState;
	}

	public void setVisiteState(int visiteState) {
		this.visiteState = visiteState;
	}

	public Root getRoot() {
		return root;
	}

	public void setGcRoot(Root root) {
		this.root = root;
	}

	/**
	 * Appends to sb the names by which this object refers to target (field names, or [index] for
	 * array elements), separated by ','.
	 */
	public abstract void getNames(StringBuilder sb, JavaHeapObject target);

	/**
	 * Turns the ids read from the dump into objects and records this object as their referer.
	 */
	abstract void resolve(Snapshot snapshot);

	/**
	 * Example: sb "x" with start 1; adding "a" gives "xa", then adding "b" gives "xa,b".
	 */
	protected static void appendName(StringBuilder sb, int start, String name) {
		if (sb.length() > start) {
			sb.append(',');
		}
		sb.append(name);
	}

	@Override
	public String toString() {
		// clazz is null before resolve, or when the class id is unknown; "?" is then written for
		// the name.
		return (clazz == null ? "?" : clazz.getName()) + "@0x" + Long.toHexString(id);
	}
}
