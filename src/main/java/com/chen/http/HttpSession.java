/*
 * Drives one HTTP connection on a non-blocking socket channel. processRead appends incoming bytes
 * to buf. Once "\r\n\r\n" appears, it sets isRunning and runs processReadEvent on the pool or
 * inline, which parses the headers and hands the request and response to the server. A handler
 * fetches the body with readData, either from buf or by filling reader over later reads. Output
 * goes straight to the socket when nothing is queued; otherwise it goes into outs, which onWrite
 * drains.
 */
package com.chen.http;

import com.chen.message.BaseMessageSender;
import com.chen.message.ErrCode;
import com.chen.message.ReadCallback;
import com.chen.nio.BytebufferWriteTask;
import com.chen.nio.FileWriteTask;
import com.chen.nio.InputStreamWriteTask;
import com.chen.nio.NioSession;
import com.chen.nio.NioWorker;
import com.chen.nio.WriteTask;
import com.chen.util.AccessOut;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.StringTool;
import com.chen.util.TimeTool;
import com.chen.util.thread.ThreadPool;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.Arrays;
import java.util.LinkedList;

public class HttpSession implements NioSession, Runnable, IHttpSession
{
	private final NioHttpServer					server;
	private final NioWorker							worker;
	
	protected final SocketChannel				so;
	protected final SelectionKey		selectKey;
	private final int pid;
	private final long startTime;
	
	private static final String					TAG				= "HttpSession";
	
	/**
	 * Bytes received but not yet parsed; its read position (getPos) trails size(), and available()
	 * is the unparsed part. It is emptied whenever all of it has been consumed.
	 */
	private final AccessOut buf = new AccessOut(1024);

	private static final boolean						DEBUG			= false;
	// HTTP头部结束标记
	private static final byte[]						HTTP_END		= "\r\n\r\n".getBytes();

	/**
	 * Pending writes in send order, guarded by synchronizing on the list itself; while it is
	 * non-empty the key also listens for OP_WRITE.
	 */
	private final LinkedList<WriteTask>				outs			= new LinkedList<WriteTask>();

	private HttpRequest request;
	private HttpResponse response;

	/**
	 * Non-null while a body read started by readData is in progress; readBuffer fills it and hands
	 * it to readCallback once it is full.
	 */
	private ByteBuffer								reader			= null;
	private ReadCallback							readCallback	= null;

	/**
	 * True while a request is being handled, so processRead leaves new bytes in the socket and
	 * cannot start a second parse of the same buffer.
	 */
	private volatile boolean							isRunning		= false;
	
	private Object														tag;
	private String ipid="";
	private long totalRead=0;
	private long totalWrite=0;
	private boolean closed = false;
	
	
	public NioHttpServer getServer()
	{
		return server;
	}
	
	public HttpSession(NioHttpServer server, NioWorker worker, SocketChannel socket, SelectionKey selectKey, int pid)
	{
		this.server = server;
		this.worker = worker;
		this.so = socket;
		this.selectKey = selectKey;
		this.pid = pid;
		this.startTime = System.currentTimeMillis();
		ipid = String.valueOf(pid);
		
		init();
	}
	
	public AccessOut getBuf()
	{
		return buf;
	}	

	private void init()
	{
		if (selectKey != null)
			selectKey.attach(this);
	}

	/**
	 * 执行write的任务
	 */
	public boolean onWrite()
	{
		synchronized (outs)
		{
			if (!outs.isEmpty())
			{
				try
				{
					while (!outs.isEmpty())
					{
						// A partial write leaves the task at the head and returns, to resume on
						// the next write event; only a fully written task is closed and removed.
						WriteTask tast = outs.peek();
						int wlen = tast.remaining();
						int r = tast.write(so);
						if (r != wlen)
						{
							return true;
						}
						tast.close();
						outs.removeFirst();
					}
					Log.d(TAG, "send all outs %s", ipid);// 发送完毕
				}
				catch (Throwable e)
				{
					Log.e(TAG, e);
					return false;
				}
			}
			if (outs.isEmpty())
			{
				Log.d(TAG, "outs empty cancel write listener");
				selectKey.interestOps(SelectionKey.OP_READ);
			}
			return true;
		}
	}

	/**
	 * 同步读取数据，直到缓冲区读满或暂无数据再返回
	 * 
	 * @param buffer
	 * @return
	 * @throws IOException
	 */
	private int doRead(ByteBuffer buffer) throws IOException
	{
		// A first read of 0 bytes returns -1, as if the peer had closed; a 0 after earlier data
		// returns the total so far. The loop also stops once the buffer is full.
		int totalLen = 0;
		boolean frist = true;
		do
		{
			int len = read(buffer);
			if (DEBUG)
				Log.d(TAG, "len=" + len);
			if (len < 0)
			{
				Log.d(TAG, "len<0 conn closed");
				return len;
			}
			if (len < 1)
			{
				if (frist)
				{
					Log.d(TAG, "len<1 conn closed");
					return -1;
				}
				else
				{
					return totalLen;
				}
			}
			totalLen += len;
			if (buffer.remaining() == 0)
			{
				break;
			}
			frist = false;
		}
		while (true);
		return totalLen;
	}

	/**
	 * 
	 * @param pool
	 * @return 0 正常返回 1异常 带关闭连接 2无数据读取
	 */
	public int readBuffer(ThreadPool pool)
	{
		// E.g. a 1000-byte reader holding 300 collects 700 more over one or more calls; only when
		// remaining() reaches 0 does the callback run, on the pool if one is given.
		if (reader != null)
		{
			try
			{
				int r = doRead(reader);
				if (r <= 0)
				{
					return 1;
				}
				totalRead += r;
				if (reader.remaining() == 0)
				{
					final ReadCallback callback = readCallback;
					final ByteBuffer finished = reader;
					
					// Cleared before the callback runs, because readData refuses a new body read
					// while reader is set.
					reader = null;
					readCallback = null;
					if (pool == null)
					{
						callback.onReadEnd(0, finished.array());
					}
					else
					{
						pool.addTask(new Runnable()
						{
							public void run()
							{
								callback.onReadEnd(0, finished.array());
							}
						});
					}
				}
				return 0;
			}
			catch (Throwable e)
			{
				Log.e(TAG, e);
			}
			return 1;
		}
		return 2;
	}

	protected int read(ByteBuffer buffer) throws IOException
	{
		return so.read(buffer);
	}

	protected int write(ByteBuffer buffer) throws IOException
	{
		return so.write(buffer);
	}

	/**
	 * 描述：处理读事件
	 * 
	 * @return true 表示不需要关连接 false表示要关连接
	 */
	public boolean processRead(ThreadPool pool, ByteBuffer buffer)
	{
		// 正在处理中

		if (isRunning)
		{
			if (DEBUG)
				Log.d(TAG, "isRunning %s", ipid);
			return true;
		}

		switch (readBuffer(pool))
		{
		case 0:// 正常读取缓冲区数据
			return true;
		case 1:// 读取异常
			close();
			return false;
		}

		buffer.clear();

		int len = 0;
		try
		{
			len = doRead(buffer);
			if (DEBUG)
				Log.d(TAG, "len=" + len);
			if (len < 1)
			{
				Log.d(TAG, "len<1 conn closed");
				close();
				return false;
			}
			totalRead += len;
			
			buf.write(buffer.array(), 0, len);

			// Only the tail is searched, starting at size-len-4, so a terminator split across two
			// reads is still found; e.g. size 100 and len 30 search bytes 66 to 99.
			boolean headEnd = checkHeadEnd(len);
			if (DEBUG)
				Log.d(TAG, "--HttpHeadEnd = " + headEnd);

			if (headEnd)
			{
				if (DEBUG)
					Log.d(TAG, "--Find Http Head End Return!");

				isRunning = true;
				if (pool != null)
				{
					pool.addTask(this);
				}
				else
				{
					run();
				}
			}
		}
		catch (IOException e)
		{

			close();
			return false;
		}
		catch (Throwable e)
		{
			Log.e(TAG, e);
			close();
			return false;
		}

		return true;
	}

	/**
	 * 断开连接,通常由worker调用
	 */

	public void close()
	{
		// Only the first call acts. It closes the socket, closes every queued task (logging and
		// skipping errors), cancels the key and then removes the session from the worker.
		if(closed)
		{
			return;
		}
		
		closed = true;
		Log.d(TAG, "关闭连接 %s",ipid);
		IOTool.safeClose(so);
		synchronized (outs)
		{
			for (WriteTask task : outs)
			{
				try
				{
					task.close();
				}
				catch (Throwable e)
				{
					Log.e(TAG, e);
				}
			}
			outs.clear();
		}

		try
		{
			if (selectKey != null)
			{
				selectKey.cancel();
				worker.remove(this);
			}
		}
		catch (Throwable e)
		{
			Log.e(TAG, e);
		}
	}
	
		

	/**
	 * 描述：发送自定数据缓冲区到客户端
	 * 
	 * @param out
	 * @return 0 发送成功 ErrCode.SEND_MSG_FAIL 发送失败
	 */
	public int sendData(AccessOut out)
	{
		if (out != null && out.size()>0)
		{
			// Only the used bytes are copied, so the AccessOut can be reset and reused, as a
			// response's content is, while the copy is still queued.
			return writeBuffer(ByteBuffer.wrap(Arrays.copyOfRange(out.getBuf(), 0, out.size())), "sendData(AccessOut)");
		}
		return 0;
	}

	/**
	 * 发送数据到客户端
	 * 
	 * @param buf
	 * @return 0 发送成功 ErrCode.SEND_MSG_FAIL 发送失败
	 */
	public int sendData(byte[] buf)
	{
		if (buf != null && buf.length>0)
		{
			// The array is wrapped, not copied, so it must not change until it has been sent.
			return writeBuffer(ByteBuffer.wrap(buf), "sendData(byte[])");
		}
		return 0;
	}

	/**
	 * 发送数据到客户端
	 * 
	 * @param buf
	 * @param offs
	 * @param len
	 * @return
	 */
	public int sendData(byte[] buf, int offs, int len)
	{
		if (buf != null && len > 0)
		{
			return writeBuffer(ByteBuffer.wrap(buf, offs, len), "sendData(byte[] len)");
		}
		return 0;
	}

	/**
	 * 写文件内容给客户端
	 * 
	 * @param f
	 * @return
	 */
	public int writeFileData(File f, int offs, int len)
	{
		if (len == 0)
		{
			return 0;
		}
		BaseMessageSender.checkFileData(f, offs, len);
	
		synchronized (outs)
		{		
			// File and stream tasks are always queued behind any earlier data and turn on
			// OP_WRITE; a task with nothing to send yields SEND_MSG_FAIL.
			FileWriteTask tast = new FileWriteTask(f, offs, len);
			if (tast.remaining() > 0)
			{
				outs.add(tast);
				selectKey.interestOps(SelectionKey.OP_READ | SelectionKey.OP_WRITE);
				return 0;
			}
			else
			{
				return ErrCode.SEND_MSG_FAIL;
			}
		}		
	}

	/**
	 * 写流内容给客户端
	 * 
	 * @param in
	 * @param len
	 * @return
	 */
	public int writeInputStream(InputStream in, int len)
	{
		if (len == 0)
		{
			return 0;
		}		
		synchronized (outs)
		{
			InputStreamWriteTask task = new InputStreamWriteTask(in, len);
			if (task.remaining() > 0)
			{
				outs.add(task);
				selectKey.interestOps(SelectionKey.OP_READ | SelectionKey.OP_WRITE);
				return 0;
			}
			else
			{
				return ErrCode.SEND_MSG_FAIL;
			}
		}
	}

	public int writeBuffer(ByteBuffer buffer, String msg)
	{
		if (so == null)
		{
			return ErrCode.SEND_MSG_FAIL;
		}
		try
		{
			int wlen = buffer.remaining();
			totalWrite += wlen;
			if (DEBUG)
			{
				Log.d(TAG, "writeBuffer %s len=%d TotalWrite=%d", ipid, wlen, totalWrite);
			}
			synchronized (outs)
			{
				// While anything is queued, the new buffer goes to the back to keep byte order;
				// OP_WRITE was already switched on when the queue became non-empty.
				if (outs.size() > 0)
				{
					outs.add(new BytebufferWriteTask(buffer));// 等待写入
					if (DEBUG)
					{
						Log.d(TAG, "WriteOutBuffer list %d size", outs.size());
					}
				}
				else
				{				
					int len = so.write(buffer);
					if (len != wlen)
					{
						if (DEBUG)
							Log.w(TAG, "Write length=" + len);
						outs.add(new BytebufferWriteTask(buffer));// 等待写入
						selectKey.interestOps(SelectionKey.OP_READ | SelectionKey.OP_WRITE);
					}
				}
				return 0;
			}
		}
		catch (Throwable e)
		{
			Log.e(TAG, e);
			return ErrCode.SEND_MSG_FAIL;
		}
	}

	/**
	 * 描述：读取客户端传来的数据流
	 * 
	 * @param length 需要读取的数据流大小
	 * @param callback 接口回调
	 * @return
	 */
	public int readData(int length, ReadCallback callback)
	{
		if (DEBUG)
			Log.d(TAG, "readData %d", length);

		if (length < 0)
		{
			return ErrCode.INVALID_ARGUMENT;
		}

		if (length == 0)
		{
			callback.onReadEnd(0, new byte[0]);
			return 0;
		}

		if (reader != null)
		{
			Log.e(TAG, "pre Reader != null");
			return ErrCode.INVALID_MSG;
		}

		// If buf already holds the whole body, it is delivered synchronously. Otherwise the unread
		// bytes move into a new reader and readBuffer collects the rest; e.g. length 1000 with 300
		// buffered leaves 700 to come from the socket.
		if (buf.available() >= length)
		{
			byte[] data = new byte[length];
			buf.read(data);
			if (buf.available() == 0)
			{
				buf.reset();
				buf.resetInput();
			}
			callback.onReadEnd(0, data);// 从buf读取
			return 0;
		}

		reader = ByteBuffer.allocate(length);
		this.readCallback = callback;
		if (buf.available() > 0)
		{
			reader.put(buf.getBuf(), buf.getPos(), buf.available());
			buf.reset();
			buf.resetInput();
		}
		return 0;
	}

	/**
	 * 处理事件
	 */
	public void processReadEvent()
	{
		// Handles each complete request already in buf in turn, and stops when no further header
		// end remains or a body read is pending; a failed parse closes the connection.
		do
		{
			int rt = processRequest();

			if (rt > 0)
			{
				close();
				return;
			}
		}
		while (checkHead());

		if (buf.available() == 0)
		{
			buf.reset();
			buf.resetInput();
		}
	}

	public void run()
	{
		try
		{
			processReadEvent();
		}
		catch (Throwable e)
		{
			Log.e(TAG, e);
		}
		// Cleared even after an error, so the session can take its next request.
		isRunning = false;
	}

	@Override
	public String toString()
	{
		return "HttpSession{" +
				"server=" + server +
				", pid=" + pid +
				" 连接时长=" + TimeTool.getTime(System.currentTimeMillis()-startTime) +
				'}';
	}

	public long getStartTime()
	{
		return startTime;
	}

	protected boolean checkHeadEnd(int len)
	{
		int p = findSub(HTTP_END, buf.getBuf(), buf.size() - len - 4, buf.size());
		if (p >= 0)
		{
			return true;
		}
		return false;
	}

	private boolean checkHead()
	{
		// While a body read is pending, the bytes in buf belong to it and must not be parsed as a
		// header.
		if (reader != null)
		{
			return false;
		}

		int p = findSub(HTTP_END, buf.getBuf(), buf.getPos(), buf.size());
		if (p >= 0)
		{
			return true;
		}
		return false;
	}

	/**
	 * Each session reuses one request and one response object, and each call resets the old one,
	 * so nothing from a previous request may be kept across calls.
	 */
	protected HttpResponse getResponse()
	{
		if (response == null)
		{
			response = new HttpResponse(this);
		}
		else
		{
			response.reset();
		}
		return response;
	}

	protected HttpRequest getRequest()
	{
		if (request == null)
		{
			request = new HttpRequest(this);
		}
		else
		{
			request.clearHeader();
		}
		return request;
	}

	/**
	 * 处理客户端请求
	 */
	protected int processRequest()
	{
		try
		{
			// The first line is the request line; header lines follow until an empty line triggers
			// dispatch. "Host: a" gives key "Host" and value "a": one space after the colon is
			// dropped, and a line with no colon or nothing after it is skipped.
			String line = buf.readLine(StringTool.UTF8);
			getRequest().setRequestLine(line);

			do
			{
				line = buf.readLine(StringTool.UTF8);
				if (DEBUG)
					Log.d(TAG, "HTTP Head line:\"%s\" ", line);
				// The header block ran out before its empty line; returning 1 makes
				// processReadEvent close the connection.
				if (line == null)
				{
					Log.e(TAG, "invalid HttpHead");
					return 1;
				}
				if (line.isEmpty())
				{
					server.doHttpRequest(request, getResponse());
					break;
				}

				int p = line.indexOf(':');
				if (p > 0 && p < line.length() - 1)
				{
					request.addHeader(line.substring(0, p), line.charAt(p + 1) == ' ' ? line.substring(p + 2) : line.substring(p + 1));
				}
				else
				{
					Log.w(TAG, "inValid HttpHeaderData %s", line);
				}
			}
			while (true);
			return 0;
		}
		catch (Throwable e)
		{
			Log.e(TAG, e);
			return 0;
		}
	}

	/**
	 * Returns the first i from offs to length-subLen where sub matches, or -1. A negative offs is
	 * clamped to 0, and the search runs only when more than subLen bytes lie in the range.
	 */
	protected static int findSub(byte[] sub, byte[] src, int offs, int length)
	{
		int subLen = sub.length;
		if (offs < 0)
		{
			offs = 0;
		}
		int maxOffs = length - offs;
		if (maxOffs <= subLen)
		{
			return -1;
		}
		for (int i = offs; i <= length - subLen; i++)
		{
			if (check(src, i, sub, subLen))
			{
				return i;
			}

		}
		return -1;
	}

	private static boolean check(byte[] src, int srcOffs, byte[] sub, int subLen)
	{
		for (int i = 0; i < subLen; i++)
		{
			if (src[srcOffs + i] != sub[i])
			{
				return false;
			}
		}
		return true;
	}

	public Object getTag()
	{
		return tag;
	}

	public void setTag(Object tag)
	{
		this.tag = tag;
	}

	public String getIpid()
	{
		return ipid;
	}

	public String getRemoteInfo()
	{
		// Any failure gives an empty string.
		try
		{
			Socket s = so.socket();
			return s.getInetAddress().getHostAddress()+":"+s.getPort();
		}
		catch (Throwable e)
		{
			return "";
		}
	}

	public SocketChannel getSo()
	{
		return so;
	}
}
