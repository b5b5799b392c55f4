/*
 * Encodes values big-endian into a growable byte array, in the layout DataOutputStream uses, so
 * DataInputStream can read them back. Each writer appends at count. Callers read getBuf() only up
 * to size(), and must fetch it again after writing, because growing swaps in a new array. reset()
 * rewinds count and keeps the array for the next record.
 */
package com.chen.util;

import java.util.Arrays;

public class LogStream{
	
	private byte buf[];
	private int count;
	LogStream(int size){
		buf=new byte[size];
	}
	
	/**
	 * Written as a subtraction so that a minCapacity that wrapped negative still reaches grow,
	 * which then throws OutOfMemoryError.
	 */
	private void ensureCapacity(int minCapacity) {
        // overflow-conscious code
        if (minCapacity - buf.length > 0)
            grow(minCapacity);
    }
	private void grow(int minCapacity) {
        // overflow-conscious code
        int oldCapacity = buf.length;
        // Doubles the capacity. A request larger than double that, such as 10 bytes into a 4-byte
        // array, gets exactly what it asks for.
        int newCapacity = oldCapacity << 1;
        if (newCapacity - minCapacity < 0)
            newCapacity = minCapacity;
        // Doubling a capacity of 2^30 or more wraps negative. The size is then capped at
        // Integer.MAX_VALUE, unless the request itself wrapped.
        if (newCapacity < 0) {
            if (minCapacity < 0) // overflow
                throw new OutOfMemoryError();
            newCapacity = Integer.MAX_VALUE;
        }
        buf = Arrays.copyOf(buf, newCapacity);
    }

	void reset(){
		this.count=0;
	}
	void writeLong(long v){
		ensureCapacity(this.count+8);
		buf[count  ]= (byte)(v>>>56);
		buf[count+1]= (byte)(v>>>48);
		buf[count+2]= (byte)(v>>>40);
		buf[count+3]= (byte)(v>>>32);
		buf[count+4]= (byte)(v>>>24);
		buf[count+5]= (byte)(v>>>16);
		buf[count+6]= (byte)(v>>>8);
		buf[count+7]= (byte)(v);
		this.count+=8;
	}
	void writeByte(int v){
		ensureCapacity(this.count+1);
		buf[count]=(byte)(v);
		this.count+=1;
	}
	public void writeShort(int v){
		writeByte((v>>>8)&0xFF);
		writeByte((v)&0xFF);
	}
	public void writeInt(int v){
		writeByte((v>>>24)&0xFF) ;
		writeByte((v>>>16)&0xFF) ;
		writeByte((v>>>8)&0xFF) ;
		writeByte((v)&0xFF);
	}
	void writeUTF(String pstr){
		writeUTF(pstr,false);
	}

	void writeLongUTF(String pstr) {
		writeUTF(pstr, true);
	}

	void writeUTF(String pstr,boolean useInt){
		// Null and empty strings both write only a zero length, so null reads back as an empty
		// string.
		if(pstr==null || pstr.isEmpty()){
			if (useInt) {
				this.writeInt(0);
			}else{
				this.writeShort(0);
			}
			return;
		}
		final int strlen = pstr.length();
		int utflen = 0;
		/* use charAt instead of copying String to char array */
		for (int i = 0; i < strlen; i++) {
			char c =pstr.charAt(i);
			// Counts modified UTF-8 bytes. Char 0 takes two bytes and each surrogate half takes
			// three, so "aé中" counts 1+2+3 = 6.
			if ((c >= 0x0001) && (c <= 0x007F)) {
				utflen++;
			} else if (c > 0x07FF) {
				utflen += 3;
			} else {
				utflen += 2;
			}
		}
		// The short form must fit an unsigned 16-bit length, which is the limit
		// DataInputStream.readUTF reads.
		if (utflen > (useInt?Integer.MAX_VALUE-1:65535))
			throw new IllegalArgumentException("encoded string too long: " + utflen + " bytes");
		if(useInt){
			writeInt(utflen);
		}else{
			writeShort(utflen);
		}
		int posValue=this.count;
		// Capacity is ensured before buf is captured, because grow replaces the array.
		ensureCapacity(this.count+utflen);
		byte[] buf0=this.buf;
		int i=0;
		for (i=0; i<strlen; i++) {
			// optimized for initial run of ASCII 针对ascii字符进行过优化
			int c = pstr.charAt(i);
			if (c < 0x0001 || c > 0x007F)
				break;
			buf0[posValue++] = (byte) c;
		}
		for (; i < strlen; i++) {
			int c =pstr.charAt(i);
			if ((c >= 0x0001) && (c <= 0x007F)) {
				buf0[posValue++]= (byte) c;

			} else if (c > 0x07FF) {
				buf0[posValue++] = (byte) (0xE0 | ((c >> 12) & 0x0F));
				buf0[posValue++] = (byte) (0x80 | ((c >> 6) & 0x3F));
				buf0[posValue++] = (byte) (0x80 | ((c) & 0x3F));

			} else {
				buf0[posValue++]= (byte) (0xC0 | ((c >> 6) & 0x1F));
				buf0[posValue++]= (byte) (0x80 | ((c) & 0x3F));
			}
		}
		// Both loops write exactly utflen bytes, because they classify chars the same way the
		// counting loop did.
		this.count+=utflen;
	}

	byte[] getBuf(){
		return buf;
	}
	int size(){
		return count;
	}
}
