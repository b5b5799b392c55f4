/*
 * Supplies JsonParser with characters pulled one at a time from a Reader instead of an in-memory
 * buffer.
 */
package com.chen.json;

import com.chen.util.Log;

import java.io.IOException;
import java.io.Reader;

/**
 * 基于流的简易json解析器
 *
 */
public class StreamJsonParser extends JsonParser {

	private final static String TAG = "StreamJsonParser";
	private final Reader source;

	public StreamJsonParser(Reader source) {
		super(null, 0, 0);
		this.source = source;
	}

	public int read() {
		// A pushed-back character is returned once and its flag cleared, before the Reader is
		// touched.
		if (backed) {
			backed = false;
			return backValue;
		}

		try {
			return source.read();
		} catch (IOException e) {
			// I/O errors are logged and reported as -1, the same value the Reader gives at end of
			// stream.
			Log.e(TAG, e);
			return -1;
		}
	}

	public int readSkipBlank() {
		if (backed) {
			backed = false;
			return backValue;
		}

		try {
			int r;
			do {
				r = source.read();
			} while (r == '\n' || r == '\t' || r == ' ');
			return r;
		} catch (IOException e) {
			Log.e(TAG, e);
			return -1;
		}
	}

}
