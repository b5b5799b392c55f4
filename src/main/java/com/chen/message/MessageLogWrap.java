/*
 * Wraps another MessageSender and records outgoing traffic in an ActionLog before forwarding each
 * call unchanged. Sends keyed by errno, plain parameter sends, sendCryptMsg and writeData are
 * logged, with binary payloads as BASE64. Magic-keyed sends, reads, file writes and control calls
 * are only forwarded. The Saveable overloads serialize into a pooled AccessOut and go through this
 * wrapper's own byte-array gzip send, so they are logged too.
 */
package com.chen.message;

import com.chen.nio.AsyncSession;
import com.chen.util.AccessOut;
import com.chen.util.BASE64;
import com.chen.util.Crypt;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.chen.util.StringArrayList;

import java.io.File;

public class MessageLogWrap implements MessageSender
{
	private static final String TAG="MessageLogWrap";
	private final MessageSender msg;
	private final ActionLog actionLog;
	/**
	 * The AsyncSession is stored as the MessageSender that every call is forwarded to.
	 */
	public MessageLogWrap(AsyncSession msg, ActionLog actionLog)
	{
	    this.msg=msg;
		this.actionLog=actionLog;
	}

	@Override
	public int sendMsg(StringArrayList list)
	{
		// Logging comes before the send, so the entry exists even when the send fails.
		actionLog.logResponse(list);
		return msg.sendMsg(list);
	}

	@Override
	public int sendMsg(Object... params)
	{
		actionLog.logResponse(params);
		return msg.sendMsg(params);
	}

	@Override
	public int sendMsgWithData(int errno, byte[] data, int off, int len)
	{
		actionLog.logResponse("sendMsgWithData", errno, BASE64.encode(data, off, len));
		return msg.sendMsgWithData(errno, data, off, len);
	}

	@Override
	public int sendMsgWithData(int errno, AccessOut out)
	{
		actionLog.logResponse("sendMsgWithData",errno, BASE64.encode(out));
		return msg.sendMsgWithData(errno, out);
	}

	@Override
	public int sendMsgWithDataGzip(int errno, byte[] data, int off, int len)
	{
		actionLog.logResponse("sendMsgWithDataGzip",errno, BASE64.encode(data, off, len));
		return msg.sendMsgWithDataGzip(errno, data,off,len);
	}

	@Override
	public int sendMsgWithDataGzip(int errno, AccessOut out)
	{
		actionLog.logResponse("sendMsgWithDataGzip",errno, BASE64.encode(out));
		return msg.sendMsgWithDataGzip(errno, out);
	}

	@Override
	public int sendMsgWithData(String magic, byte[] data, int off, int len)
	{
		return msg.sendMsgWithData(magic, data, off, len);
	}

	@Override
	public int sendMsgWithData(String magic, AccessOut out)
	{
		return msg.sendMsgWithData(magic, out);
	}

	@Override
	public int sendMsgWithDataGzip(String magic, byte[] data,int off,int len)
	{
		return msg.sendMsgWithDataGzip(magic, data,off,len);
	}

	@Override
	public int sendMsgWithDataGzip(String magic, AccessOut out)
	{
		return msg.sendMsgWithDataGzip(magic, out);
	}

	@Override
	public int readData(int len, ReadCallback callback)
	{
		return msg.readData(len, callback);
	}

	@Override
	public Crypt getCrypt()
	{
		return msg.getCrypt();
	}

	@Override
	public int writeData(byte[] cache, int off, int len)
	{
		actionLog.logWriteData(BASE64.encode(cache, off, len));
		return msg.writeData(cache, off, len);
	}
	@Override
    public int writeFileData(File file, int off, int len) {
        return msg.writeFileData(file, off, len);
    }

	@Override
	public void close()
	{
		msg.close();
	}

	@Override
	public String getMagic()
	{
		return msg.getMagic();
	}

	@Override
	public void setCrypt(Crypt crypt)
	{
		msg.setCrypt(crypt);
	}

	@Override
	public int sendCryptMsg(Crypt crypt, Object... params)
	{
		actionLog.logResponse(params);
		return msg.sendCryptMsg(crypt, params);
	}
	@Override
	public boolean isAsync()
	{
		return msg.isAsync();
	}
	@Override
	public boolean isWriteBusy()
	{
		return msg.isWriteBusy();
	}
	@Override
	public boolean isClosed()
	{
		return msg.isClosed();
	}

	/**
	 * A serialization failure is logged, and whatever was written is still sent. The pooled buffer
	 * is closed only after the send returns, because the send reads its array directly.
	 */
	@Override
	public <T extends Saveable<T>> int sendMsgWithDataGzip(int errno, T[] t, int version)
	{
		AccessOut out=AccessOut.getFromPool();
		try
		{
			try
			{
				Saveable.writeSaveableArray(out, t, version);
			}
			catch(Throwable ex)
			{
				Log.e(TAG,ex);
			}
			return sendMsgWithDataGzip(errno, out.getBuf(), 0, out.size());
		}
		finally
		{
			IOTool.safeClose(out);
		}
	}

	/**
	 * Works like the array form but writes a single object; being final, subclasses cannot change
	 * it.
	 */
	@Override
	public final <T extends Saveable<T>> int sendMsgWithDataGzip(int errno, T t, int version)
	{
		AccessOut out=AccessOut.getFromPool();
		try
		{
			try
			{
				t.write(out,version);
			}
			catch(Throwable ex)
			{
				Log.e(TAG,ex);
			}
			return sendMsgWithDataGzip(errno, out.getBuf(), 0, out.size());
		}
		finally
		{
			IOTool.safeClose(out);
		}
	}

	/**
	 * from and to are passed unchanged to Saveable.writeSaveableArray.
	 */
	@Override
	public <T extends Saveable<T>> int sendMsgWithDataGzip(int errno, T[] t, int from, int to)
	{
		AccessOut out=AccessOut.getFromPool();
		try
		{
			try
			{
				Saveable.writeSaveableArray(out, t, from, to);
			}
			catch(Throwable ex)
			{
				Log.e(TAG,ex);
			}
			return sendMsgWithDataGzip(errno, out.getBuf(), 0, out.size());
		}
		finally
		{
			IOTool.safeClose(out);
		}
	}

	@Override
	public final <T extends Saveable<T>> int sendMsgWithDataGzip(int errno, T t, int from, int to)
	{
		AccessOut out=AccessOut.getFromPool();
		try
		{
			try
			{
				t.write(out,from,to);
			}
			catch(Throwable ex)
			{
				Log.e(TAG,ex);
			}
			return sendMsgWithDataGzip(errno, out.getBuf(), 0, out.size());
		}
		finally
		{
			IOTool.safeClose(out);
		}
	}
}
