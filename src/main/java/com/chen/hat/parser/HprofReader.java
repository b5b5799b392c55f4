package com.chen.hat.parser;

import com.chen.hat.model.JavaClass;
import com.chen.hat.model.JavaObject;
import com.chen.hat.model.JavaObjectArray;
import com.chen.hat.model.JavaValueArray;
import com.chen.hat.model.Root;
import com.chen.hat.model.Snapshot;
import com.chen.hat.model.StackTrace;
import com.chen.util.Log;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Reads an HPROF heap dump ("JAVA PROFILE 1.0.x", with the Android additions) into a Snapshot.
 */
public class HprofReader {

	private static final String TAG = "HprofReader";

	private final DataInputStream in;
	private final PositionInputStream pin;
	private final boolean callStack;
	private final int debugLevel;
	private int idSize;
	private Snapshot snapshot;
	private final HashMap<Long, String> strings = new HashMap<>();
	private final HashMap<Long, String> classNames = new HashMap<>();
	private final HashMap<Long, String> frames = new HashMap<>();
	private final HashMap<Integer, StackTrace> threadTraces = new HashMap<>();

	private HprofReader(PositionInputStream pin, boolean callStack, int debugLevel) {
		this.pin = pin;
		this.in = new DataInputStream(pin);
		this.callStack = callStack;
		this.debugLevel = debugLevel;
	}

	/**
	 * Reads the dump at path. With callStack the stack traces are kept for the stack roots;
	 * debugLevel above 0 logs the size of what was read.
	 */
	public static Snapshot readFile(String path, boolean callStack, int debugLevel) throws IOException {
		try (PositionInputStream pin = new PositionInputStream(
				new BufferedInputStream(new FileInputStream(path), 1 << 16))) {
			return new HprofReader(pin, callStack, debugLevel).read();
		}
	}

	private Snapshot read() throws IOException {
		StringBuilder header = new StringBuilder();
		int c;
		// The header is a zero-terminated string. read() returns 0 at the terminator and -1 at end
		// of file; both end the loop.
		while ((c = in.read()) > 0) {
			header.append((char) c);
		}
		if (!header.toString().startsWith("JAVA PROFILE")) {
			throw new IOException("not a hprof file: " + header);
		}
		// The identifier size. readId reads 4 unsigned bytes only when this is 4, and 8 bytes for
		// any other value.
		idSize = in.readInt();
		// The dump's timestamp, which is not used.
		in.readLong();
		snapshot = new Snapshot(idSize);
		while (true) {
			int tag = in.read();
			if (tag < 0) {
				break;
			}
			// The record's time offset is dropped. The length is an unsigned 32-bit value, so it
			// is masked into a long.
			in.readInt();
			long len = in.readInt() & 0xffffffffL;
			switch (tag) {
				case 0x01: {
					long id = readId();
					// The body is the string id followed by the UTF-8 bytes, so the text takes len
					// minus the id size.
					byte[] b = new byte[(int) (len - idSize)];
					in.readFully(b);
					strings.put(id, new String(b, "UTF-8"));
					break;
				}
				// Name strings must come earlier in the file, because the lookup happens now; an
				// unseen id stores null.
				case 0x02: {
					in.readInt();
					long classId = readId();
					in.readInt();
					classNames.put(classId, strings.get(readId()));
					break;
				}
				// Stack frame record: frame id, method name id, signature id (dropped), source
				// file id, class serial, line.
				case 0x04:
					if (callStack) {
						long frameId = readId();
						String method = strings.get(readId());
						readId();
						String source = strings.get(readId());
						in.readInt();
						int line = in.readInt();
						frames.put(frameId, method + "(" + source + ":" + line + ")");
					} else {
						skip(len);
					}
					break;
				// Stack trace record: serial, thread serial, frame count, then frame ids. Frames
				// not read earlier give null.
				case 0x05:
					if (callStack) {
						in.readInt();
						int thread = in.readInt();
						int n = in.readInt();
						String[] f = new String[n];
						for (int i = 0; i < n; i++) {
							f[i] = frames.get(readId());
						}
						threadTraces.put(thread, new StackTrace(f));
					} else {
						skip(len);
					}
					break;
				case 0x0c:
				case 0x1c:
					// end is the position just after the length field plus len, so readHeapDump
					// stops at this record's end.
					readHeapDump(pin.position() + len);
					break;
				default:
					skip(len);
			}
		}
		if (debugLevel > 0) {
			Log.d(TAG, "strings=%d classes=%d", strings.size(), classNames.size());
		}
		return snapshot;
	}

	private long readId() throws IOException {
		return idSize == 4 ? in.readInt() & 0xffffffffL : in.readLong();
	}

	/**
	 * skip may return 0 before end of file. Reading one byte tells a real end of file, which
	 * throws, apart from a stalled skip.
	 */
	private void skip(long n) throws IOException {
		while (n > 0) {
			long s = in.skip(n);
			if (s <= 0) {
				if (in.read() < 0) {
					throw new EOFException();
				}
				s = 1;
			}
			n -= s;
		}
	}

	private StackTrace threadTrace(int thread) {
		return threadTraces.get(thread);
	}

	private void readHeapDump(long end) throws IOException {
		while (pin.position() < end) {
			int tag = in.read();
			switch (tag) {
				// These root kinds carry only the object id.
				case 0xff: case 0x05: case 0x07: case 0x89: case 0x8a: case 0x8b: case 0x8c: case 0x8d: case 0x90:
					snapshot.addRoot(new Root(tag, readId(), null));
					break;
				case 0x01:
					// JNI global root: the object id, then the global reference id, which is
					// dropped.
					snapshot.addRoot(new Root(tag, readId(), null));
					readId();
					break;
				// Object id, thread serial, frame number; the thread's trace is attached when
				// callStack kept it.
				case 0x02: case 0x03: case 0x8e: {
					long id = readId();
					int thread = in.readInt();
					in.readInt();
					snapshot.addRoot(new Root(tag, id, threadTrace(thread)));
					break;
				}
				case 0x04: case 0x06: {
					long id = readId();
					snapshot.addRoot(new Root(tag, id, threadTrace(in.readInt())));
					break;
				}
				// Thread object root: id, thread serial and stack trace serial, both serials
				// dropped.
				case 0x08: {
					long id = readId();
					in.readInt();
					in.readInt();
					snapshot.addRoot(new Root(tag, id, null));
					break;
				}
				case 0x20:
					readClass();
					break;
				case 0x21: {
					long id = readId();
					in.readInt();
					long classId = readId();
					byte[] data = new byte[in.readInt()];
					in.readFully(data);
					snapshot.addObject(new JavaObject(id, classId, data));
					break;
				}
				case 0x22: {
					long id = readId();
					in.readInt();
					int n = in.readInt();
					long classId = readId();
					long[] ids = new long[n];
					for (int i = 0; i < n; i++) {
						ids[i] = readId();
					}
					snapshot.addObject(new JavaObjectArray(id, classId, ids));
					break;
				}
				case 0x23: {
					long id = readId();
					in.readInt();
					int n = in.readInt();
					byte type = in.readByte();
					// n counts elements, so the byte length is n times the element size.
					byte[] data = new byte[n * size(type)];
					in.readFully(data);
					snapshot.addObject(new JavaValueArray(id, type, data));
					break;
				}
				// Read only to move past it: an id, two ints and a byte.
				case 0xc3:
					readId();
					in.readInt();
					in.readInt();
					in.readByte();
					break;
				// Read only to move past it: an int and an id.
				case 0xfe:
					in.readInt();
					readId();
					break;
				default:
					// An unknown sub-record has no length to skip by, so reading stops here.
					throw new IOException("bad heap dump tag 0x" + Integer.toHexString(tag));
			}
		}
	}

	private int size(byte type) {
		// The same sizes as Snapshot.sizeOf, indexed by type code. A code above 11 throws
		// ArrayIndexOutOfBoundsException.
		return type == Snapshot.T_OBJECT ? idSize : new int[]{0, 0, 0, 0, 1, 2, 4, 8, 1, 2, 4, 8}[type];
	}

	private Object readValue(byte type) throws IOException {
		switch (type) {
			case Snapshot.T_OBJECT: return new Snapshot.IdValue(readId());
			case Snapshot.T_BOOLEAN: return in.readBoolean();
			case Snapshot.T_CHAR: return in.readChar();
			case Snapshot.T_FLOAT: return in.readFloat();
			case Snapshot.T_DOUBLE: return in.readDouble();
			case Snapshot.T_BYTE: return in.readByte();
			case Snapshot.T_SHORT: return in.readShort();
			case Snapshot.T_INT: return in.readInt();
			case Snapshot.T_LONG: return in.readLong();
			default: throw new IOException("bad type " + type);
		}
	}

	private void readClass() throws IOException {
		long id = readId();
		in.readInt();
		long superId = readId();
		// Class loader, signers, protection domain and two reserved ids are skipped.
		for (int i = 0; i < 5; i++) {
			readId();
		}
		// The instance size, which is not used.
		in.readInt();
		int cp = in.readUnsignedShort();
		// Constant pool entries, index and typed value, are read only to advance.
		for (int i = 0; i < cp; i++) {
			in.readUnsignedShort();
			readValue(in.readByte());
		}
		int ns = in.readUnsignedShort();
		String[] staticNames = new String[ns];
		Object[] staticValues = new Object[ns];
		for (int i = 0; i < ns; i++) {
			staticNames[i] = strings.get(readId());
			staticValues[i] = readValue(in.readByte());
		}
		int nf = in.readUnsignedShort();
		String[] fieldNames = new String[nf];
		byte[] fieldTypes = new byte[nf];
		for (int i = 0; i < nf; i++) {
			fieldNames[i] = strings.get(readId());
			fieldTypes[i] = in.readByte();
		}
		String name = classNames.get(id);
		// A class with no load record is named by its hex id. Dump names use '/', which becomes
		// '.'.
		name = name == null ? "0x" + Long.toHexString(id) : name.replace('/', '.');
		snapshot.addClass(new JavaClass(id, superId, fieldNames, fieldTypes, staticNames, staticValues), name);
	}
}
