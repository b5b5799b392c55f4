/*
 * Loads an application's classes and resources from an encrypted patch file that matches the
 * current app version, and otherwise falls back to a given parent loader. run scans patchDir for
 * ".patch" files named with patchPre, appVersion and "_". It checks each file's header and loads
 * the one with the highest numeric id that init accepts; this fills map with name-to-offset
 * entries into the decompressed body. It then instantiates the named entry class as a Comparator
 * and calls compare with ACTION_RUN, the args and the patch id; quit later calls it with
 * ACTION_QUIT. When app is false, class loading is delegated to the parent.
 */
package com.chen.patch;

import com.chen.util.Log;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.zip.CRC32;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class PatchClassLoader extends ClassLoader {

	public static final int ACTION_RUN = 1;

	public static final int ACTION_QUIT = 2;

	private static final String TAG = "PatchClassLoader";

	private final String appVersion;

	private final String patchDir;

	private final String patchPre;

	private final String key;

	/**
	 * Reflective handles on ByteArrayInputStream's internal array, position and count, set up only
	 * in app mode; findClass uses them to define a class straight from a parent resource stream.
	 */
	private Field buf;

	private Field pos;

	private Field count;

	/**
	 * Decompressed patch body; map values are {offset, length} pairs into it.
	 */
	private byte[] body;

	private HashMap<String, int[]> map;

	/**
	 * Entry object of the loaded patch; its compare method serves as the call interface, with an
	 * action code as first argument.
	 */
	private Comparator<Object> main;

	private final ClassLoader parent;

	private final boolean app;

	public PatchClassLoader(ClassLoader parent, String patchDir,
			String appVersion, String patchPre, String key, boolean app) {
		// The JVM parent is the system loader, but lookups in this class go to the parent field
		// passed in.
		super(ClassLoader.getSystemClassLoader());
		this.parent = parent;
		this.patchDir = patchDir;
		this.patchPre = patchPre;
		this.appVersion = appVersion;
		this.key = key;
		this.app = app;
		if (app) {
			try {
				this.buf = ByteArrayInputStream.class.getDeclaredField("buf");
				this.pos = ByteArrayInputStream.class.getDeclaredField("pos");
				this.count = ByteArrayInputStream.class
						.getDeclaredField("count");
				buf.setAccessible(true);
				pos.setAccessible(true);
				count.setAccessible(true);
			} catch (Throwable e) {
				logError(TAG, e);
			}
		}
	}

	public void quit(String action) {
		if (main != null) {
			main.compare(ACTION_QUIT, action);
		}
	}

	public boolean run(String className, Object[] args) {
		try {
			String patchVersion = loadPatch();
			Class<?> c = loadClass(className);
			// The entry class needs an accessible no-argument constructor and must implement
			// Comparator, or the instance creation or the cast throws and run returns false.
			main = (Comparator<Object>) c.newInstance();
			int re = main.compare(ACTION_RUN, new Object[] { args,
					patchVersion });
			// A compare result of 0 from the entry means success.
			return re == 0;
		} catch (Throwable t) {
			t.printStackTrace(System.out);
		}
		return false;
	}

	/**
	 * Reads only the header: app version, patch id, and the encrypted metadata block. It skips the
	 * block's seven leading ints (the sizes, CRCs and entry count that init reads) to reach the
	 * repeated version and id. Returns {file, id} only when both copies match, and null on any
	 * mismatch or error.
	 */
	private Object[] checkPatch(File file) {
		DataInputStream busidc = null;
		try {
			busidc = new DataInputStream(new FileInputStream(file));
			String version = busidc.readUTF();
			if (!version.equals(appVersion)) {
				return null;
			}
			String id = busidc.readUTF();
			byte[] buf = new byte[busidc.readInt()];
			busidc.readFully(buf);
			buf = decrept(key.getBytes(), buf);
			if (buf != null) {
				DataInputStream di = new DataInputStream(new ByteArrayInputStream(buf));
				di.skip(7 * 4);
				String temp = di.readUTF();
				String tempId = di.readUTF();
				if (temp.equals(version) && tempId.equals(id)) {
					return new Object[] { file, id };
				}
			}
		} catch (Throwable e) {
		} finally {
			safeClose(busidc);
		}
		return null;
	}

	private int atoi(String str) {
		// Text that is not a number yields 0.
		int result = 0;
		try {
			result = Integer.parseInt(str);
		} catch (Exception e) {
		}
		return result;
	}

	private int compareVersion(String version1, String version2) {
		try {
			int num1 = atoi(version1);
			int num2 = atoi(version2);
			return num1 - num2;
		} catch (Throwable e) {
		}
		return -1;
	}

	private void add(ArrayList<Object[]> list, Object[] ver) {
		for (int i = 0; i < list.size(); i++) {
			Object[] temp = list.get(i);
			// Keeps the list in ascending numeric id order and puts equal ids before existing
			// ones: with ids 3 and 5, id 4 passes 3 (4-3=1) and goes before 5 at index 1.
			if (compareVersion((String) ver[1], (String) temp[1]) <= 0) {
				list.add(i, ver);
				return;
			}
		}
		list.add(ver);
	}

	private Object[][] listPatchs(File dir) {
		ArrayList<Object[]> vs = new ArrayList<Object[]>(8);
		if (dir.isDirectory()) {
			File[] files = dir.listFiles();
			if (files != null) {
				String pre = patchPre + appVersion + "_";
				File file;
				Object[] temp;
				String name;
				for (int i = 0; i < files.length; i++) {
					file = files[i];
					if (file != null) {
						name = file.getName();
						if (!(name.endsWith(".patch")) || !name.startsWith(pre)) {
							continue;
						}
						if ((temp = checkPatch(file)) == null) {
							continue;
						}
						add(vs, temp);
					}
				}
			}
		}
		return vs.toArray(new Object[vs.size()][]);
	}

	private String loadPatch() {
		File dir = new File(patchDir);
		try {
			if (!dir.isDirectory()) {
				// A plain file at the patch path is deleted and no patch is used; "0" is the id
				// reported when nothing was loaded.
				if (dir.isFile()) {
					dir.delete();
				}
				return "0";
			}
			Object[][] vs = listPatchs(dir);
			if (vs == null || vs.length < 1) {
				return "0";
			}
			// Tries the highest id first and falls back to older patches when init rejects one.
			for (int i = vs.length - 1; i >= 0; i--) {
				Object[] v = vs[i];
				try {
					if (init(new DataInputStream(new FileInputStream(
							(File) v[0])))) {
						return (String) v[1];
					}
				} catch (Exception e) {
					logError(TAG, e);
				}
			}
		} catch (Throwable e) {
			logError(TAG, e);
		}
		return "0";
	}

	@Override
	public InputStream getResourceAsStream(String name) {
		try {
			if (map != null) {
				int[] val = map.get(name);
				if (val != null) {
					// Resources listed in the patch map are served from body; all others come from
					// the parent loader.
					return new ByteArrayInputStream(body, val[0], val[1]);
				}
			}
			return parent.getResourceAsStream(name);
		} catch (Throwable e) {
			logError(TAG, e);
			return null;
		}
	}

	@Override
	protected Class<?> loadClass(String className, boolean resolve)
			throws ClassNotFoundException {
		if (!isCommonClass(className)) {
			Log.i(TAG, "loadClass:%s, resolve:%s", className, resolve);
		}
		// Outside app mode, every class comes from the parent loader.
		if (!app) {
			return parent.loadClass(className);
		}
		// Locking this loader keeps two threads from defining the same class twice, which
		// defineClass rejects with a LinkageError.
		synchronized (this) {
			// First, check if the class has already been loaded
			Class<?> c = findLoadedClass(className);
			if (c == null) {
				c = findClass(className);
			}
			if (resolve) {
				resolveClass(c);
			}
			return c;
		}
	}

	@Override
	protected Class<?> findClass(String className)
			throws ClassNotFoundException {
		if (!isCommonClass(className)) {
			Log.i(TAG, "findClass:%s", className);
		}
		// A class name becomes a resource path, so a.b.C becomes a/b/C.class, the key form used in
		// map.
		String name = className.replace('.', '/').concat(".class");
		if (map != null) {
			int[] val = map.get(name);
			if (val != null) {
				return super.defineClass(className, body, val[0], val[1]);
			}
		}
		InputStream is = parent.getResourceAsStream(name);
		// A parent resource backed by a byte array is defined here, so the class belongs to this
		// loader rather than the parent; the bytes from pos up to count are the unread part of the
		// stream.
		if (is != null && is instanceof ByteArrayInputStream) {
			try {
				int offset = pos.getInt(is);
				int len = count.getInt(is) - offset;
				return super.defineClass(className, (byte[]) buf.get(is),
						offset, len);
			} catch (Throwable e) {
				logError(TAG, e);
			}
		}
		// Otherwise the class comes from the parent, for example when the stream is not
		// array-backed or the reflective read failed.
		return parent.loadClass(className);
	}

	private boolean isCommonClass(String className) {
		return className.startsWith("java");
	}

	/**
	 * Parses a whole patch in four parts: the header version and id, then an AES-encrypted
	 * metadata block holding the sizes, CRCs, entry count and the repeated version and id. After
	 * that come a gzip map block and a gzip body block, each checked against its CRC before it is
	 * decompressed. map and body are replaced together only after both blocks verify; any error
	 * returns false, and the stream is always closed.
	 */
	private boolean init(DataInputStream busidc) {
		DataInputStream di = null;
		try {
			String version = busidc.readUTF();
			String id = busidc.readUTF();
			byte[] buf = new byte[busidc.readInt()];
			busidc.readFully(buf);
			buf = decrept(key.getBytes(), buf);
			di = new DataInputStream(new ByteArrayInputStream(buf));
			// map
			int mapSize = di.readInt();
			int mapCompressSize = di.readInt();
			int mapCrc = di.readInt();
			// body
			int bodySize = di.readInt();
			int bodyCompressSize = di.readInt();
			int bodyCrc = di.readInt();
			int count = di.readInt();
			String temp = di.readUTF();
			String tempId = di.readUTF();
			if (temp.equals(version) && tempId.equals(id)) {
				// A capacity of count*2+8 leaves room for count entries under the default load
				// factor without rehashing.
				HashMap<String, int[]> map = new HashMap<String, int[]>(count * 2 + 8);
				buf = new byte[mapCompressSize];
				busidc.readFully(buf);
				if (getCrc(buf) != mapCrc) {
					throw new RuntimeException();
				}
				buf = decrypt2(buf, 0, mapCompressSize, mapSize);
				DataInputStream dis = new DataInputStream(new ByteArrayInputStream(buf));
				for (int i = 0; i < count; i++) {
					int[] val = new int[2];
					String name = dis.readUTF();
					val[0] = dis.readInt();
					val[1] = dis.readInt();
					// Each map entry holds a name, an offset, a length and one more int that is
					// read and discarded.
					dis.readInt();
					map.put(name, val);
				}
				buf = new byte[bodyCompressSize];
				busidc.readFully(buf);
				if (getCrc(buf) != bodyCrc) {
					throw new RuntimeException();
				}
				buf = decrypt2(buf, 0, bodyCompressSize, bodySize);
				if (buf == null) {
					throw new RuntimeException();
				}
				body = buf;
				this.map = map;
			}
		} catch (Throwable e) {
			return false;
		} finally {
			safeClose(busidc);
		}
		return true;
	}

	private static byte[] decrept(byte[] key, byte[] input) {
		try {
			Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
			SecretKeySpec key2 = new SecretKeySpec(key, "AES");
			// Mode 2 is Cipher.DECRYPT_MODE; the key bytes must form a valid AES key length,
			// otherwise the failure is logged and null is returned.
			c.init(2, key2);
			return c.doFinal(input);
		} catch (Exception e) {
			logError(TAG, e);
		}
		return null;
	}

	private static void safeClose(Closeable obj) {
		if (obj != null) {
			try {
				obj.close();
			} catch (Throwable t) {
			}
		}
	}

	private static int getCrc(byte[] buf) {
		CRC32 crc = new CRC32();
		crc.update(buf);
		// CRC32 values fit in 32 bits, so the cast keeps the same bit pattern as the stored signed
		// int.
		return (int) crc.getValue();
	}

	private static boolean readFully(InputStream input, byte[] buffer,
			int offset, int size) {
		try {
			int num;
			// read may return fewer bytes than asked, so this loops until size bytes have arrived;
			// end of stream reached first returns false.
			while (size > 0) {
				num = input.read(buffer, offset, size);
				if (num == -1) {
					logDebug(TAG, "readFully size=" + size);
					return false;
				}
				offset += num;
				size -= num;
			}
			return true;
		} catch (Exception e) {
			logError(TAG, e);
		}
		return false;
	}

	private static boolean readFully(InputStream input, byte[] buffer) {
		return readFully(input, buffer, 0, buffer.length);
	}

	/**
	 * Decompresses gzip data into a buffer of exactly rawLen bytes; any error gives null.
	 */
	private static byte[] decrypt2(byte[] input, int offset, int len, int rawLen) {
		try {
			byte[] buf = new byte[rawLen];
			GZIPInputStream zipInput = new GZIPInputStream(
					new ByteArrayInputStream(input, offset, len));
			try {
				readFully(zipInput, buf);
			} finally {
				zipInput.close();
			}
			return buf;
		} catch (Throwable e) {
		}
		return null;
	}

	private static void logError(String tag, Throwable tr) {
		log(4, tag, getStackTraceString(tr));
	}

	private static String getStackTraceString(Throwable tr) {
		if (tr == null) {
			return "";
		}
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		tr.printStackTrace(pw);
		return sw.toString();
	}

	private static void logDebug(String tag, String msg) {
		log(1, tag, msg);
	}

	/**
	 * Prints the current time in milliseconds, the tag and the message to standard output; the
	 * level is not part of the output.
	 */
	private static void log(int level, String tag, String msg) {
		System.out.println(System.currentTimeMillis() + " " + tag + " " + msg);
	}
}
