/*
 * Builds and parses length-prefixed string messages and moves them over a Connector. Encoders
 * write a magic string and parameters after four reserved bytes, and encodePackage then fills
 * those bytes with two unsigned shorts: the plain payload length and the ciphertext length (0 when
 * no Crypt is set). Decoders read those shorts, read and if needed decrypt the body, check the
 * magic and collect the strings into a list. Heartbeats reuse the header with a fixed relation
 * between the two shorts, so the receiver can tell them apart from messages.
 */
package com.chen.message;

import com.chen.io.DataInput;
import com.chen.util.AccessOut;
import com.chen.util.Crypt;
import com.chen.util.Log;
import com.chen.util.StringArrayList;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.SocketTimeoutException;

import lombok.SneakyThrows;

public class Message extends BaseMessageSender
{
	/**
	 * Limit on both header lengths; it is public and not final, so changing it affects every
	 * instance.
	 */
	public static int MAX_MESSAGE_SIZE = 400 * 1024;
	private static final String TAG="Message";
	private static final boolean DEBUG=false;
	public static final int BEAT_START=20;
	public static final int BEAT_MAX=61166;
	private Connector connector;
	/**
	 * Receive timeout for recvMsg; the bulk readData overloads use ten times this value. Both
	 * setters ignore values of zero or less and keep the previous one.
	 */
	private int readTimeout = 60_000;
	private int writeTimeout = 20_000;
	/**
	 * requestBytes is the size of the last frame passed to sendData; responseBytes is the second
	 * header short of the last decoded message, which is 0 for a plain one.
	 */
	private int requestBytes,responseBytes;
	private int beatCount=BEAT_START;
	
	public Connector getConnector()
	{
		return connector;
	}

	public Message(String magic)
	{
		super(magic);
	}
	public Message(String magic, Crypt crypt)
	{
		super(magic);
		this.crypt = crypt;
	}

	public int getReadTimeout()
	{
		return readTimeout;
	}

	public void setReadTimeout(int readTimeout)
	{
		if (readTimeout > 0)
			this.readTimeout = readTimeout;
	}

	public void setWriteTimeout(int writeTimeout)
	{
		if (writeTimeout > 0)
			this.writeTimeout = writeTimeout;
	}
	
	/**
	 * Reuses in after resetInOut or allocates 512 bytes, then writes after skip reserved bytes. A
	 * failure is logged, and the buffer is returned as written so far.
	 */
	public static AccessOut encodeMessage(AccessOut in, int skip, String magic, Object[] cparams, Object[] params)
	{
		if (in == null)
			in = new AccessOut(512);
		else
			in.resetInOut();
		try
		{
			in.writeSkip(skip);
			in.writeUTF(magic);
			in.writeObjectArray(cparams);
			in.writeObjectArray(params);
		}
		catch (Throwable e)
		{
			Log.e(TAG, e);
		}
		return in;
	}
	/**
	 * Writes each string as UTF after the magic, which is the form decodeMessage reads back.
	 */
	public static AccessOut encodeMessage(AccessOut in, int skip, String magic, StringArrayList params)
	{
		if (in == null)
			in = new AccessOut(512);
		else
			in.resetInOut();
		try
		{
			in.writeSkip(skip);
			in.writeUTF(magic);
			int size=params.size();
			for(int i=0;i<size;i++)
			{
				String s=params.get(i);
				in.writeUTF(s);
			}
		}
		catch (Throwable e)
		{
			Log.e(TAG, e);
		}
		return in;
	}

	/**
	 * len is the payload after the 4 header bytes, so a 104-byte buffer gives 100. Plain: the
	 * header becomes (100, 0) in place. Encrypted: the payload is encrypted and the buffer is
	 * rewritten as (100, cipher length) plus ciphertext, so the decoder picks the case from the
	 * second short.
	 */
	private static AccessOut encodePackage(Crypt crypt, AccessOut in)
	{
		final int len = in.size() - 4;
		if (crypt == null)
		{
			in.writeShort(len, 0);
			in.writeShort(0, 2);
		}
		else
		{
			byte[] out = crypt.encrypt(in.getBuf(), 4, len);
			in.reset();
			in.writeShort(len);
			in.writeShort(out.length);
			in.write(out);
		}
		return in;
	}
	public static AccessOut encodeCryptMessage(AccessOut in, Crypt crypt, String magic, String[] cparams, Object... params)
	{
		return encodePackage(crypt, encodeMessage(in, 4, magic, cparams, params));
	}

	public static AccessOut encodeCryptMessage(AccessOut in, Crypt crypt, String magic, Object... params)
	{
		return encodePackage(crypt, encodeMessage(in, 4, magic, null, params));
	}
	public static AccessOut encodeCryptMessage(Crypt crypt, String magic, Object... params)
	{
		return encodePackage(crypt, encodeMessage(null, 4, magic, null, params));
	}
	public static AccessOut encodeCryptMessage(AccessOut in, Crypt crypt, String magic, StringArrayList list)
	{
		return encodePackage(crypt, encodeMessage(in, 4, magic,list));
	}
	public static AccessOut encodeCryptMessage2(AccessOut in, Crypt crypt, String magic, int errno, int stamp, Object... params)
	{
		return encodeCryptMessage2(in, crypt, magic, String.valueOf(errno), String.valueOf(stamp), params);
	}
	public static AccessOut encodeCryptMessage2(AccessOut in, Crypt crypt, String magic, String errno, String stamp, Object... params)
	{
		return encodePackage(crypt, encodeMessage(in, 4, magic, new Object[]
		{ errno, stamp }, params));
	}

	/**
	 * The first string must equal magic, else INVALID_MSG. Strings are appended while more than
	 * one byte remains; a failed read stops the loop but keeps what was read and still returns 0.
	 */
	public static int decodeMessage(final byte[] buf, final String magic, StringArrayList list)
	{
		try
		{
			AccessOut in = new AccessOut(buf);
			final String ex = in.readUTF();
			if (!ex.equals(magic))
			{
				Log.e(TAG,"invalid magic need=%s real=%s", magic , ex);
				in.close();
				return ErrCode.INVALID_MSG;
			}
			while(in.available() > 1)
			{
				try
				{
					String val=in.readUTF();
					list.add(val);
				}
				catch (IOException e)
				{
					Log.e(TAG,e);
					break;
				}
				catch(Throwable ex2)
				{
					Log.e(TAG,ex2);
					break;
				}
			}
			in.close();
		}
		catch (Throwable e)
		{
			Log.e(TAG,e);
			return ErrCode.INVALID_MSG;
		}
		return 0;
	}
	/**
	 * Returns 0 for an encrypted message, -1 for a plain one, SERVER_TIME_OUT on a socket timeout,
	 * and another ErrCode on any other failure.
	 */
	public static int decodeCryptMessage(Crypt crypt, DataInput src, String magic, StringArrayList list)
	{
		try
		{
			final int len1 = src.readUnsignedShort();
			final int len2 = src.readUnsignedShort();
			if (len1 <= 0 || len1 >= MAX_MESSAGE_SIZE || len2 >= MAX_MESSAGE_SIZE)
				return ErrCode.RECIEVE_MSG_FAIL;
			byte[] buf;
			if (len2 > 0)
			{
				buf = new byte[len2];
				// The ciphertext is read before the crypt check, so after NEED_CRYPT the stream is
				// left at the next frame.
				src.readFully(buf, 0, len2);
				if(crypt == null)
					return ErrCode.NEED_CRYPT;
				buf = crypt.decrypt(buf);
				if(buf == null)
					return ErrCode.CRYPT_DEC_ERR;
			}
			else
			{
				buf = new byte[len1];
				src.readFully(buf, 0, len1);
			}
			final int ret = decodeMessage(buf, magic, list);
			// an unencrypted message that decodes successfully is reported as -1
			return (len2 > 0 || ret != 0) ? ret : -1;
		}
		catch (SocketTimeoutException ex)
		{
			return ErrCode.SERVER_TIME_OUT;
		}
		catch (Throwable ex)
		{
			return ErrCode.RECIEVE_MSG_FAIL;
		}
	}

	/**
	 * Reads a varint of at most ten bytes, low 7-bit groups first. For example, 0xAC 0x02 gives 44
	 * + (2 << 7) = 300. It then appends GET_TIME_OK_STR, the value and len1. Ten bytes that all
	 * have the high bit set give INVALID_MSG.
	 */
	private static int decodeHeartBeatMessage(int len1,Connector src,StringArrayList list) throws IOException
	{
		long a=0;
		// varint: 7 bits per byte, high bit set means more bytes follow
		for(int i=0,end=64;i<end;i+=7)
		{
			final byte b=src.readByte();
			a|=(long)(b&0x7F)<<i;
			if((b&0x80)==0)
			{
				list.add(Communication.GET_TIME_OK_STR);
				list.add(a);
				list.add(len1);
				return 0;
			}
		}
		return ErrCode.INVALID_MSG;
	}
	public int decodeCryptMessage(Crypt crypt, Connector src, String magic, StringArrayList list)
	{
		try
		{
			// For example, sendBeat's beat 21 arrives as (21, 6). Since 21/2-4 = 6 and 6 < 21, the
			// frame goes to decodeHeartBeatMessage before the size checks.
			final int len1 = src.readUnsignedShort();
			final int len2 = src.readUnsignedShort();
			// heartbeat header: second short is half the first minus 4
			if(len2>0 && len2<len1 && len1/2-4==len2)
				return decodeHeartBeatMessage(len1, src, list);
				
			if (len1 <= 0 || len1 >= MAX_MESSAGE_SIZE || len2 >= MAX_MESSAGE_SIZE)
				return ErrCode.RECIEVE_MSG_FAIL;
			byte[] buf;
			if (len2 > 0)
			{
				buf = new byte[len2];
				src.readFully(buf, 0, len2);
				if(crypt == null)
					return ErrCode.NEED_CRYPT;
				buf = crypt.decrypt(buf);
				if(buf == null)
					return ErrCode.CRYPT_DEC_ERR;
			}
			else
			{
				buf = new byte[len1];
				src.readFully(buf, 0, len1);
			}
			responseBytes=len2;
			final int ret = decodeMessage(buf, magic, list);
			// an unencrypted message that decodes successfully is reported as -1
			return (len2 > 0 || ret != 0) ? ret : -1;
		}
		catch (SocketTimeoutException ex)
		{
			Log.e(TAG, ex);
			return ErrCode.SERVER_TIME_OUT;
		}
		catch (Throwable ex)
		{
			Log.e(TAG, ex);
			return ErrCode.RECIEVE_MSG_FAIL;
		}
	}

	public int recvMsg(StringArrayList list)
	{
		final int ret = checkConn();
		if (ret != 0)
			return ret;
		connector.setRecvTimeout(readTimeout);
		return decodeCryptMessage(this.crypt, connector, this.magic, list);
	}

	/**
	 * Sets no timeout, so whatever the connector last had applies.
	 */
	public int readData(byte[] cache, int off, int len)
	{
		final int ret = checkConn();
		if (ret != 0)
			return ret;
		try
		{
			connector.readFully(cache, off, len);
			return 0;
		}
		catch (Throwable e)
		{
			return ErrCode.RECIEVE_MSG_FAIL;
		}
	}
	@Override
	public int writeData(final byte[] cache,final int off,final int len)
	{
		final int ret = checkConn();
		if (ret != 0)
			return ret;
		try
		{
			connector.write(cache, off, len);
			connector.flush();
			return 0;
		}
		catch (Throwable e)
		{
			return ErrCode.SEND_MSG_FAIL;
		}
	}
	@SneakyThrows
	@Override
    public int writeFileData(File file, int off, int len) {
        if (len == 0) {
            return 0;
        }
        checkFileData(file, off, len);
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            raf.seek(off);
            byte[] buf = new byte[Math.min(1024, len)];
            while (len > 0) {
                int read = raf.read(buf, 0, Math.min(buf.length, len));
                if (read <= 0) {
                    return ErrCode.SEND_MSG_FAIL;
                }
                len -= read;
                connector.write(buf, 0, read);
            }
        } catch (Exception e) {
            Log.e(TAG, "writeFileData fail", e);
            return ErrCode.SEND_MSG_FAIL;
        }
        return 0;
    }
	/**
	 * Writes slices of at most maxSize bytes, reports each slice to back, and flushes once at the
	 * end. maxSize must be positive, or len never shrinks.
	 */
	public int writeData(final byte[] cache,int off,int len,ProcessCallBack back,int maxSize)
	{
		final int ret = checkConn();
		if (ret != 0)
			return ret;
		try
		{
			while(len>0)
			{
				int writeLen=Math.min(len, maxSize);
				connector.write(cache, off, writeLen);
				off+=writeLen;
				len-=writeLen;
				if(back!=null)
					back.addValue(writeLen);
			}
			connector.flush();
			return 0;
		}
		catch (Throwable e)
		{
			return ErrCode.SEND_MSG_FAIL;
		}
	}
	public byte[] decrypt(byte[] buf)
	{
		if(crypt==null)
			return buf;
		return crypt.decrypt(buf);
	}
	public final void openConnect(Connector c)
	{
		if(c!=null)
			connector=c;
	}
	
	/**
	 * Keeps the reference, so isClosed afterwards depends on the connector's own state.
	 */
	@Override
	public void close()
	{
		if(connector!=null)
			connector.close();
	}
	/**
	 * callback receives the buffer even on failure, so it must check ret.
	 */
	@Override
	public int readData(int len,ReadCallback callback)
	{
		byte[] buf=new byte[len];
		int ret=readData(buf, 0, buf.length);
		callback.onReadEnd(ret, buf);
		return ret;
	}
	
	@Override
	public boolean isClosed()
	{
		return connector==null || connector.isClosed();
	}

	/**
	 * Reads up to 4096 bytes per call. A non-positive read, an exception, or a cancel after any
	 * chunk returns RECIEVE_MSG_FAIL. So does a len of 0 or less, because the loop never runs.
	 */
	public int readData(final byte[] cache,int off,int len,ProcessCallBack callback)
	{
		final int ret = checkConn();
		if (ret != 0)
			return ret;
		connector.setRecvTimeout(readTimeout*10);
		int len2;
		while(len>0)
		{
			try
			{
				len2=connector.read(cache, off, Math.min(4096, len));
			}
			catch (Throwable e)
			{
				break;
			}
			if(len2>0)
			{
				off+=len2;
				len-=len2;
				if(callback!=null)
				{
					callback.addValue(len2);
					if(callback.isCancel())
						return ErrCode.RECIEVE_MSG_FAIL;
				}
				if(len<=0)
					return 0;
			}
			else
				break;
		}
		return ErrCode.RECIEVE_MSG_FAIL;
	}
	public int readData(OutputStream out,int len,ProcessCallBack callback)
	{
		final int ret = checkConn();
		if (ret != 0)
			return ret;
		connector.setRecvTimeout(readTimeout*10);
		int len2;
		while(len>0)
		{
			try
			{
				final byte[] cache=new byte[4096];
				len2=connector.read(cache,0,Math.min(cache.length, len));
				if(len2>0)
				{
					out.write(cache,0,len2);
					len-=len2;
					if(callback!=null)
					{
						callback.addValue(len2);
						if(callback.isCancel())
							return ErrCode.RECIEVE_MSG_FAIL;
					}
					if(len<=0)
						return 0;
				}
				else
					break;
			}
			catch (Throwable e)
			{
				Log.e(TAG,e);
				break;
			}
		}
		return ErrCode.RECIEVE_MSG_FAIL;
	}

	/**
	 * requestBytes is set before the connection check. Null or empty data returns 0 without
	 * writing.
	 */
	@Override
	protected int sendData(AccessOut data,String name)
	{
		requestBytes=data==null?0:data.size();
		int ret = checkConn();
		if (ret != 0)
			return ret;
		if(data!=null && data.size()>0)
			try
			{
				connector.setSendTimeout(writeTimeout);
				connector.write(data.getBuf(), 0, data.size());
				connector.flush();
				return 0;
			}
			catch (Throwable e)
			{
				Log.e(TAG, name, e);
				return ErrCode.SEND_MSG_FAIL;
			}
		return 0;
	}

	private int checkConn()
	{
		return connector != null ? (connector.isClosed() ? ErrCode.CONN_CLOSED : 0)
				: ErrCode.CONNECT_FAIL;
	}
	/**
	 * Writes beat and beat/2-4 as big-endian shorts, the relation the decoder checks; beat 100
	 * gives 0x00 0x64 0x00 0x2E. Beats run from 21 to 61166 and then wrap to 21. The method is
	 * synchronized, so callers get successive numbers.
	 */
	public synchronized int sendBeat(byte[] buf)
	{
		if(buf==null || buf.length<4)
			return ErrCode.INVALID_ARGUMENT;
		final int beat=++beatCount;
		if(beatCount>=BEAT_MAX)
			beatCount=BEAT_START;
		final int len=(beat/2-4);
		buf[0]=(byte) (beat>>8);
		buf[1]=(byte)beat;
		buf[2]=(byte) (len>>8);
		buf[3]=(byte)len;
		return writeData(buf, 0, 4);
	}
	
	public int getRequestBytes()
	{
		return requestBytes;
	}

	public int getResponseBytes()
	{
		return responseBytes;
	}

	@Override
	public boolean isAsync()
	{
		return false;
	}

	@Override
	public boolean isWriteBusy()
	{
		return false;
	}
}
