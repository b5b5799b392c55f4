/*
 * Byte buffer that reserves a header byte at index 0 (0xff until writeHead replaces it), escapes
 * bytes 0xfc..0xff passed to write, and appends one unescaped byte through writeTail.
 */
package com.px.wx;

import java.io.ByteArrayOutputStream;

public class EscapeStream extends ByteArrayOutputStream {
	public EscapeStream(int size) {
		super(size);
		super.write(0xff);
	}
	public byte[] getBuf() {
		return this.buf;
	}
	// 0xfc..0xff 以 0xfe 为前缀转义，后跟 b & 0x5f
	@Override
	public void write(int b) {
		b&=0xff;
		switch(b) {
		case 0xfc:
		case 0xfd:
		case 0xfe:
		case 0xff:{
			super.write(0xfe);
			// Example: 0xfd is stored as 0xfe 0x5d.
			b&=0x5f;
		}break;
		default:
		
		}
		super.write(b);
	}
	public void writeHead(int b) {
		this.buf[0]=(byte)b;
	}
	public void writeTail(int b) {
		super.write(b);
	}
	@Override
	public synchronized void write(byte[] b,int off,int len) {
		for(len+=off;off<len;++off) {
			write(b[off]);
		}
	}
}
