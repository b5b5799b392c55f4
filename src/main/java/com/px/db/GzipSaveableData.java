package com.px.db;

import com.chen.io.DataInput;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.CRC32;
import java.util.zip.GZIPInputStream;

/**
 * One block of a backup file: a header (type name, plain size, crc of the plain bytes, gzip
 * length) and the gzip payload, kept as a slice of the file's buffer.
 */
public class GzipSaveableData {
	private String type;
	private int size;
	private int crc;
	private int gzipLen;
	/**
	 * Not part of the header. It is set by the caller with setVersion.
	 */
	private int version;
	/**
	 * The payload is a slice of a larger buffer. getData reads gzipLen bytes from gzipOff.
	 */
	private byte[] gzipData;
	private int gzipOff;

	/**
	 * Reads the block header; false when the stream holds no whole header or a negative length.
	 */
	public boolean readHead(DataInput in) {
		try {
			type = in.readUTF();
			size = in.readInt();
			crc = in.readInt();
			gzipLen = in.readInt();
			// gzipLen must fit in what the stream has left, so a cut-off file fails here rather
			// than during decompression.
			return size >= 0 && gzipLen >= 0 && gzipLen <= in.available();
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * The plain bytes of the block; null when the payload is not gzip.
	 */
	public byte[] getData() {
		try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(gzipData, gzipOff, gzipLen))) {
			// At least 32 so a size of 0 still gives a buffer. The size only presizes the buffer,
			// and the output grows past it if needed.
			ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(size, 32));
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * Whether the plain bytes have the size and crc of the header.
	 */
	public boolean checkData(byte[] data) {
		if (data == null || data.length != size) {
			return false;
		}
		CRC32 c = new CRC32();
		c.update(data);
		// CRC32 gives an unsigned 32-bit value in a long. The cast keeps the low 32 bits to match
		// the int from the header, so 0xFFFFFFFF becomes -1.
		return (int) c.getValue() == crc;
	}

	public String getType() {
		return type;
	}

	public int getSize() {
		return size;
	}

	public int getCrc() {
		return crc;
	}

	public int getGzipLen() {
		return gzipLen;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public void setGzipData(byte[] gzipData) {
		this.gzipData = gzipData;
	}

	public void setGzipOff(int gzipOff) {
		this.gzipOff = gzipOff;
	}
}
