/*
 * Sends JSON requests as hand-written HTTP/1.1 POSTs over a kept-open socket and parses the JSON
 * reply. conn opens the socket and precomputes the Host header. Each sendMessage adds type and
 * action to the argument object and hands it to doSendMessage. That method connects or logs in
 * through the Loginer when needed, attaches the session, writes the request through post then
 * endPost, reads the headers and body, and lets parseRet set the shared state from the reply's
 * "state" field. The url must be set through setUrl before sending.
 */
package com.chen.message.json;

import com.chen.json.JsonArray;
import com.chen.json.JsonObject;
import com.chen.json.JsonValue;
import com.chen.message.ErrCode;
import com.chen.util.AccessOut;
import com.chen.util.BASE64;
import com.chen.util.Gzip;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.NetTool;
import com.chen.util.NumTool;
import com.chen.util.TimeTool;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

/**
 * 用于访问服务器的客户端
 * 
 *
 */
public class JsonClient {
	private static final String TAG = "JsonClient";
	/**
	 * When true, request args, each response header line, the raw body and the parsed JSON text
	 * are logged.
	 */
	public static boolean DEBUG = false;
	public static final String STATE_KEY = "state";
	public static final String DATA_KEY = "data";
	public static final String SESSION_KEY = "session";
	/**
	 * Caps the length of one header or chunk-size line (longer lines are truncated) and sets the
	 * copy size for chunk bodies.
	 */
	private static final int BUF_SIZE = 10240;
	/**
	 * Keyed by the ip argument of conn, so one address can be sent with a different Host name.
	 */
	private final Map<String, String> hostMap;//作为域名与主机的映射
	/**
	 * Pre-encoded "Host: ...\r\n" header line built by conn and written by post on every request.
	 */
	private byte[] host;
	private String sessionId;
	private Socket socket;
	private InputStream in;
	private OutputStream out;
	/**
	 * Applied in conn and again before each response read, so a change through setReadTimeOut
	 * takes effect on the next message.
	 */
	private int readTimeOut = 20000;//默认读超时20秒
	private int version = 26;
	private final Loginer loginer;
	/**
	 * 0 after a successful conn, then an ErrCode value or the server's "state" field; sendMessage
	 * reads it to decide on a retry.
	 */
	private int state = 0;// 与服务器通讯的状态
	/**
	 * Sent as the request target of every POST line.
	 */
	private String url;
	
	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}
	
	public int getState(){
		return state;
	}
	
	

	/**
	 * doSendMessage calls the loginer to connect and log in, so a client without one is rejected
	 * up front.
	 */
	public JsonClient(Loginer loginer) {
		if (loginer == null)
			throw new RuntimeException("loginer == null");
		this.loginer = loginer;
		this.hostMap = new HashMap<String, String>(8);
	}
	
	/**
	 * 增加主机映射，联接某域名时，Host头使用映射后的主机名
	 */
	public void addHostMap(String domainName, String realHost) {
		hostMap.put(domainName, realHost);
	}
	
	/**
	 * 获取返回结果中的数据
	 */
	public JsonObject getData(JsonObject ret) {
		// A null reply gives null, and any exception while fetching "data" is logged and also
		// gives null.
		if (ret != null) {
			try {
				return ret.getJSONObject(DATA_KEY);
			} catch (Throwable e) {
				Log.e(TAG,e);
			}
		}
		return null;
	}
	
	/**
	 * 获取返回结果中的数据
	 */
	public JsonArray getArrayData(JsonObject ret){
		// A null ret throws inside the try, so it is logged and null is returned, as in getData.
		try {
			return ret.getJSONArray(DATA_KEY);
		} catch (Throwable e) {
			Log.e(TAG, e);
		}
		return null;
	}
	
	/**
	 * 主动关闭联接
	 */
	public void close(){
		// Nulling the streams makes the next doSendMessage see out == null and reconnect through
		// the Loginer.
		IOTool.safeClose(in);
		IOTool.safeClose(out);
		IOTool.safeClose(socket);
		in = null;
		out = null;
	}
	
	// 联接到服务器
	public boolean conn(String ip, int port) {
		final long t1 = TimeTool.localTime();
		Log.d(TAG, "conn server %s:%d", ip, port);
		close();
		try {
			String host = hostMap.get(ip);
			if (host == null) {
				host = ip;
			}
			// Port 80 is left off the header; for example, host "h" on port 8080 gives "Host:
			// h:8080\r\n", and on port 80 gives "Host: h\r\n".
			this.host = ("Host: " + (port == 80 ?  host : (host + ":" + port))+ "\r\n").getBytes();
			// A null socket from NetTool.connect is reported as false below, not as an exception.
			socket = NetTool.connect(ip, port, 5000);
			long t2 = TimeTool.localTime();
			Log.d(TAG, "conn server %s:%d time=%d", ip, port, t2 - t1);
			if (socket != null) {
				in = socket.getInputStream();
				out = socket.getOutputStream();
				socket.setSoTimeout(readTimeOut);
				state = 0;
				return true;
			}
			return false;
		} catch (Throwable e) {
			// Any failure, including from the socket setup calls, reports false; the Host header
			// has already been replaced.
			socket = null;
			return false;
		}
	}
	/**
	 * 向服务器传送消息，其主要处理联接的创建与异常
	 */
	public JsonObject sendMessage(String type, String action){
		return sendMessage(type, action, new JsonObject());
	}
	
	/**
	 * Reads one byte at a time up to LF, or up to CR followed by one more byte, which is taken to
	 * be the LF. Bytes past buf.length are dropped with a single warning. Read exceptions are
	 * logged and the partial line is returned, decoded with the platform charset.
	 */
	private static String readLine(InputStream in, byte[] buf) {
		int len = 0;
		int maxLen = buf.length;
		int c = -1;
		boolean warn = true;
		try {
			while (true) {
				c = in.read();
				if (c == -1 || c == '\n') {
					break;
				}
				if (c == '\r') {
					in.read();
					break;
				} else {
					if (len >= maxLen) {
						if (warn) {
							Log.e(TAG, "readLine buf size too small");
							warn = false;
						}
					} else {
						buf[len++] = (byte) c;
					}
				}
			}
		} catch (Throwable e) {
			Log.e(TAG, e);
		}
		// End of stream with nothing read gives null; "abc" then end of stream gives "abc"; a bare
		// CRLF gives "", which marks the end of the headers.
		if (c == -1 && len == 0) {
			return null;
		}
		return new String(buf, 0, len);
	}
	
	/**
	 * 向服务器发送消息
	 * 	type为消息的类型
	 * 	action为具体的操作动作
	 * 	arg为消息参数，type与action会加入其中
	 */
	public JsonObject sendMessage(String type, String action, JsonObject arg){
		return sendMessage(type, action, arg, true, true);
	}

	
	private boolean checkConnect() {
		if (!loginer.connectServer(this)) {
			state = ErrCode.CONNECT_FAIL;
			return false;
		}
		return true;
	}

	/**
	 * Connects if there is no output stream, and makes sure a session is attached or a login is
	 * done. It then writes the request and returns the parsed reply, or null with state set for
	 * connect, receive or empty-body failures.
	 */
	private JsonObject doSendMessage(JsonObject arg, boolean login, boolean gzip){
		if (this.out == null) {
			if (!checkConnect()) {
				return null;
			}
		}
		final String session = sessionId;
		if (session != null) {
			arg.put(SESSION_KEY, sessionId);
		} else if (login) {
			if (!loginer.login(this)) {
				return null;
			}
		}
		final JsonObject ret;
		// Checked again so that a session obtained by the login just above is sent too.
		if (this.sessionId != null) {
			arg.put(SESSION_KEY, sessionId);
		}
		final String actionStr = arg.toString();
		if (DEBUG) {
			Log.i(TAG, "arg=%s", actionStr);
		}
		if (out != null) {
			try {
				// A failed write, for example on a connection the server has dropped, triggers one
				// reconnect and one rewrite. A second failure goes to the outer catch.
				try{
					this.post(url);
					this.endPost(actionStr,gzip);
				}catch (Throwable e) {
					if(!checkConnect()){
						return null;
					}
					this.post(url);
					this.endPost(actionStr,gzip);
				}
				boolean chunk = false;
				int len = -1;
				byte[] data = null;
				final byte buf[] = new byte[BUF_SIZE];
				socket.setSoTimeout(readTimeOut);
				while (true) {
					String line = readLine(in, buf);
					if (DEBUG) {
						Log.d(TAG, "%s", line);
					}
					if (line == null) {
						// 服务器关闭了联接
						this.close();
						this.state = ErrCode.RECIEVE_MSG_FAIL;
						return null;
					} else if (line.isEmpty()) {
						break;
					} else {
						// Header names are matched case-sensitively with one space; substring(16)
						// skips "Content-Length: ", so "Content-Length: 42" gives 42.
						if (line.startsWith("Content-Length: ")) {
							len = NumTool.atoi(line.substring(16));
						} else if (line.equals("Transfer-Encoding: chunked")) {
							chunk = true;
						}
					}
				}
				// A Content-Length under 5 MiB wins. Otherwise chunked encoding is used, and
				// failing that the body is read until the stream stops. A missing header leaves
				// len at -1.
				if (len >= 0 && len < 5 * 1024 * 1024) {
					data = new byte[len];
					IOTool.readFully(in,data);
				} else if (chunk) {
					// A null from readChunk (oversized first chunk or early end) leaves len 0,
					// which becomes SERVER_ERR below.
					AccessOut bo = readChunk(in,buf);
					if (bo != null) {
						data = bo.getBuf();
						len = bo.size();
					}else{
						len = 0;
					}
				} else {// 读取整条数据,此种数据类型，Gzip数据传输可能有问题
					// The server is expected to close the connection or go quiet; a read timeout
					// ends the loop and keeps whatever arrived.
					AccessOut aos = new AccessOut(1024);
					int count;
					try {
						while ((count = in.read(buf)) > 0) {
							aos.write(buf, 0, count);
						}
					} catch (Throwable e) {
						// 读取结束或超时，使用已读到的数据
					}
					data = aos.getBuf();
					len = aos.size();
				}
				if ((data != null && len > 0)) {
					String base64 = new String(data, 0, len, "UTF-8");
					if (DEBUG) {
						Log.d(TAG, "base64=%s", base64);
					}
					// Bodies beginning with H4sI are treated as base64 text of gzip data and
					// unpacked; others go to parseRet as received.
					if (base64.startsWith("H4sI")) {
						data = BASE64.decode(base64);
						data = Gzip.decryptByte(data);
						len = data.length;
					}
					ret = parseRet(actionStr, data,len);
				} else {
					state = ErrCode.SERVER_ERR;
					return null;
				}
				
			} catch (Throwable e) {
				// Any I/O or decode failure closes the connection and returns null without
				// changing state, so sendMessage sees the state left by an earlier step.
				this.close();
				Log.e(TAG,e);
				return null;
			}
			return ret;
		} else {
			return null;
		}
	}
	
	/**
	 * 增加type,action参数
	 * 如果sesson已经获取，则增加参数
	 * 其调用过程为:
	 * 		1、联接服务器
	 * 		2、联接中出现异常，再次联接then 1
	 * 		3、原联接已超时，再次联接,then 2
	 * 		4、获取到了sessionID
	 * 		5、在sessid中增加参数
	 */
	public JsonObject sendMessage(String type,String action, JsonObject arg,boolean login,boolean gzip){
		if(arg == null){
			arg = new JsonObject();
		}
		arg.put("type", type);
		arg.put("action", action);
		//尝试2次
		for(int i = 0; i < 2; i++){
			final JsonObject ret = doSendMessage(arg, login, gzip);
			if (state != 2000 && state != 999) {// 状态为2000或999时重试
				return ret;
			}
		}
		// Reached only when both attempts left state at 2000 or 999; the second attempt's reply is
		// then discarded.
		return null;
	}


	/**
	 * Reads a chunked body. The first size line is hex and is the only one checked against 5 MiB.
	 * Before each later size line, the CRLF ending the previous chunk is consumed as an empty
	 * line. For "5\r\nhello\r\n0\r\n\r\n", it reads "hello", skips "", reads "0", stops, and
	 * consumes the final blank line. A size line that is not plain hex, or end of stream, makes
	 * parseInt throw into doSendMessage's catch.
	 */
	private AccessOut readChunk(InputStream in, byte[] buf) throws IOException {
		final int bufSize = BUF_SIZE;
		int size;
		size = Integer.parseInt(readLine(in,buf), 16);
		if (size > 5*1024*1024) {
			return null;
		}
		AccessOut bo = new AccessOut(Math.max(size, 64));
		// The first chunk is read straight into the new buffer, and writeSkip then records those
		// bytes as written.
		IOTool.readFully(in,bo.getBuf(), 0, size);
		bo.writeSkip(size);
		while (true) {
			readLine(in,buf);
			String line = readLine(in,buf);
			size = Integer.parseInt(line, 16);
			if (size == 0) {
				break;
			} else {
				int remain = size;
				while (remain > 0) {
					int need = Math.min(bufSize, remain);
					// Later chunks are copied in pieces of at most BUF_SIZE; end of stream in the
					// middle of a chunk gives null.
					int len = in.read(buf, 0, need);
					if (len > 0) {
						bo.write(buf, 0, len);
						remain -= len;
					} else {
						return null;
					}
				}
			}
		}
		readLine(in,buf);
		return bo;
	}

	/**
	 * Parses the reply from its first '{' onward, skipping anything before it, and sets state from
	 * the "state" field. A body without '{' sets SERVER_ERR. A JSON parse failure is logged and
	 * returns null with state unchanged.
	 */
	private JsonObject parseRet(final String actionStr,byte[] data, int len)
			throws IOException {
		int start = -1;
		for (int i = 0; i < len; i++) {
			if (data[i] == '{') {
				start = i;
				break;
			}
		}
		if (start >= 0) {
			final String fromServer = new String(data, start, len - start,
					"UTF-8");
			if (DEBUG) {
				Log.d(TAG, "jsonData='%s'", fromServer);
			}
			final JsonObject ret;
			try {
				ret = JsonObject.parse(fromServer);
				final JsonValue cloudErr = ret.getValue(STATE_KEY);
				// "{}" sets SERVER_ERR and returns null; {"data":{}} with no state sets state 0;
				// {"state":5} sets state 5.
				if(cloudErr == null && ret.isEmpty()){
					state  = ErrCode.SERVER_ERR;//说明无法解析
					return null;
				}else{
					int newState;
					if(cloudErr == null){
						newState = 0;
					}else{
						newState = cloudErr.asInt();
					}
					// A nonzero server state is only logged; the object is still returned, so
					// callers must check getState.
					if (newState != 0) {
						Log.e(TAG, "%s cloudErr=%s",actionStr,ret);
					}
						
					state = newState;
					return ret;
				}
			} catch (Throwable e) {
				Log.e(TAG, "%s parse json fail js =\n'%s'", actionStr,
						fromServer);
				return null;
			}
		} else {
			state = ErrCode.SERVER_ERR;
			return null;
		}

	}

	/**
	 * Writes only the request line and Host header; endPost must follow to finish the headers and
	 * send the body.
	 */
	private void post(final String url) throws IOException {
		out.write(("POST " + url + " HTTP/1.1\r\n").getBytes());
		out.write(host);
	}

	/**
	 * The gzip branch sends the uncompressed size as Data-Length and the compressed size as
	 * Content-Length, with no Content-Type. A 100-byte JSON that compresses to 60 bytes sends
	 * Data-Length: 100 and Content-Length: 60.
	 */
	private void endPost(final String actionStr,boolean gzip) throws IOException {
		final byte[] actionBytes = actionStr.getBytes("UTF-8");
		if (gzip) {
			AccessOut aos = Gzip.encrypt2(actionBytes);
			out.write(("Data-Length: " + actionBytes.length + "\r\n").getBytes());
			out.write(("Content-Length: " + aos.size() + "\r\n\r\n").getBytes());
			out.write(aos.getBuf(), 0, aos.size());
		} else {
			out.write("Content-Type: application/json\r\n".getBytes());
			out.write(("Content-Length: " + actionBytes.length + "\r\n\r\n").getBytes());
			out.write(actionBytes);
		}
	}

	public void setState(int state){
		this.state = state;
	}
	
	public int getReadTimeOut() {
		return readTimeOut;
	}
	public void setReadTimeOut(int readTimeOut) {
		this.readTimeOut = readTimeOut;
	}
	
	public String getUrl() {
		return url;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
	
	/**
	 * Setting null makes the next message with login true go through loginer.login again.
	 */
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	
	public boolean login() {
		return loginer.login(this);
	}
	
	public String getSessionId() {
		return sessionId;
	}

}
