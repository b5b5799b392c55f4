package com.chen.hat.model;

/**
 * A GC root: the kind of root (the dump's sub-record tag), the object it holds and, for stack
 * roots, the thread's stack.
 */
public class Root {

	private final int kind;
	private final long id;
	private final StackTrace stackTrace;
	/**
	 * Null until resolve, and still null after it when the id is not in the dump.
	 */
	private JavaHeapObject referer;

	public Root(int kind, long id, StackTrace stackTrace) {
		this.kind = kind;
		this.id = id;
		this.stackTrace = stackTrace;
	}

	/**
	 * The object this root keeps alive, or null when it is not in the dump.
	 */
	public JavaHeapObject getReferer() {
		return referer;
	}

	public StackTrace getStackTrace() {
		return stackTrace;
	}

	void resolve(Snapshot snapshot) {
		referer = snapshot.findObject(id);
	}

	private String kindName() {
		// Codes are the dump's root sub-record tags. Tags not listed here, including 0xff and 0x90
		// that HprofReader also stores, show as "unknown".
		switch (kind) {
			case 0x01: return "JNI global";
			case 0x02: return "JNI local";
			case 0x03: return "Java frame";
			case 0x04: return "native stack";
			case 0x05: return "system class";
			case 0x06: return "thread block";
			case 0x07: return "busy monitor";
			case 0x08: return "thread object";
			case 0x89: return "interned string";
			case 0x8a: return "finalizing";
			case 0x8b: return "debugger";
			case 0x8c: return "reference cleanup";
			case 0x8d: return "VM internal";
			case 0x8e: return "JNI monitor";
			default: return "unknown";
		}
	}

	@Override
	public String toString() {
		return kindName() + " root of " + (referer != null ? referer : "0x" + Long.toHexString(id));
	}
}
