/*
 * Speaks a small subset of SMTP over a plain or TLS socket to send one message with one base64
 * attachment. The constructor opens the connection and sets the shared in and out streams; login
 * reads the greeting and sends HELO, AUTH LOGIN with base64 user and password, and MAIL FROM;
 * addTo, startData, addData, addlongData and endData then write the message, and quit and close
 * end the session. Each command goes through cmd, which writes one line and reads one reply line
 * into the shared buffer, and ok and wait test for a 2xx or 3xx reply. sendEmail runs that whole
 * order.
 */
package com.chen.email;

import com.chen.util.BASE64;
import com.chen.util.FileTool;
import com.chen.util.IOTool;
import com.chen.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class Smtp {
    private OutputStream out;
    private InputStream in;
    /**
     * Scratch buffer reused by every reply read through IOTool.readLine.
     */
    private byte[] bbuf = new byte[1024];
    protected Socket socket = null;

    /**
     * Wraps existing streams; socket stays null, so close only closes the two streams.
     */
    public Smtp(InputStream is, OutputStream os) {
        out = os;
        in = is;
    }

    /**
     * On any connection failure the error is logged and in stays null, which login and sendEmail
     * check instead of catching an exception.
     */
    public Smtp(String smtpAddress, int port, boolean ssl) {
        try {
            if (ssl) {
                SSLContext sc = SSLContext.getInstance("SSL");
                // default trust managers: the server certificate is validated
                sc.init(null, null, new SecureRandom());
                SSLSocketFactory factory = sc.getSocketFactory();
                SSLSocket sslSocket = (SSLSocket) factory.createSocket(smtpAddress, port);
                // The hostname is checked after the handshake, since a socket from an
                // SSLSocketFactory does not match the certificate against the host by itself.
                sslSocket.startHandshake();
                if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(smtpAddress, sslSocket.getSession())) {
                    sslSocket.close();
                    throw new SSLPeerUnverifiedException(smtpAddress);
                }
                socket = sslSocket;
            } else {
                socket = new Socket(smtpAddress, port);
            }
            in = socket.getInputStream();
            out = socket.getOutputStream();
        } catch (Exception e) {
            Log.e("Smtp", e);
        }
    }

    public OutputStream getOut() {
        return out;
    }

    public void close() {
        if (in != null) {
            try {
                in.close();
            } catch (Exception e) {
            }
        }
        if (out != null) {
            try {
                out.close();
            } catch (Exception e) {
            }
        }
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception e) {
            }
        }
    }

    public String login(String user, String password, String helo, String realFrom)
            throws IOException {
        if (in == null) {
            return "连接服务器失败";
        }
        // The first line from the server is its greeting, which must be a 2xx reply.
        if (!ok(IOTool.readLine(in, bbuf))) {
            return "服务器错误";
        }
        if (!ok(this.cmd("HELO " + helo))) {
            return "服务器错误";
        }
        // The reply to AUTH LOGIN is read but not tested; reading it keeps the next reply in step
        // with the user name command.
        this.cmd("AUTH LOGIN");
        // After the user name the server should prompt for the password with a 3xx reply; the
        // password itself must then get a 2xx reply.
        if (!wait(cmd64(user))) {
            return "用户名不存在";
        }
        if (!ok(cmd64(password))) {
            return "密码错误";
        }
        // MAIL FROM is sent here, so a null result means the session is ready for addTo.
        if (!ok(this.cmd("MAIL FROM: <" + realFrom + ">"))) {
            return "初始化发信失败";
        }
        return null;
    }

    public boolean addTo(String to) throws IOException {
        return ok(this.cmd("RCPT TO: <" + to + ">"));
    }

    public boolean startData() throws IOException {
        return wait(cmd("DATA"));
    }

    public void addData(String v) throws IOException {
        v = v + "\r\n";
        out.write(v.getBytes("UTF-8"));
    }

    /**
     * Writes d from index s up to, but not including, e as base64 lines of 54 source bytes, each
     * 72 characters long; 54 is a multiple of 3, so no line carries padding except the last. For
     * 130 bytes: two full lines of 54, then one line of 22.
     */
    public void addlongData(byte[] d, int s, int e)
            throws IOException {
        int last = 54;
        byte[] b = new byte[54];
        while (e - s >= last) {
            System.arraycopy(d, s, b, 0, last);
            String c = BASE64.encode(b) + "\r\n";
            // Base64 text is ASCII, so the platform default charset gives the same bytes.
            out.write(c.getBytes());
            s += last;
        }
        if (e - s > 0) {
            byte[] be = new byte[e - s];
            System.arraycopy(d, s, be, 0, be.length);
            String c = BASE64.encode(be) + "\r\n";
            out.write(c.getBytes());
        }
    }

    public void addlongData(byte[] data) throws IOException {
        addlongData(data, 0, data.length);
    }

    public boolean endData() throws IOException {
        // With the line break cmd adds, this sends a line holding only ".", which ends the DATA
        // section.
        return ok(cmd("\r\n."));
    }

    /**
     * Synchronized so one thread's write and its reply read cannot interleave with another's on
     * the shared streams and buffer.
     */
    public synchronized String cmd(String c) throws IOException {
        c = c + "\r\n";
        out.write(c.getBytes());
        return IOTool.readLine(in, bbuf);
    }

    public synchronized String cmd64(String c) throws IOException {
        c = BASE64.encode(c.getBytes());
        return cmd(c);
    }

    boolean ok(String r) {
        return r.startsWith("2");
    }

    boolean wait(String r) {
        return r.startsWith("3");
    }

    public void quit() throws IOException {
        cmd("QUIT");
        // The streams are set to null so a later close skips them and only closes the socket.
        in.close();
        in = null;
        out.close();
        out = null;
    }

    /**
     * Wraps the text as a UTF-8 base64 encoded word for mail headers; if encoding fails the text
     * is returned unchanged.
     */
    public static String encodeUTF(String s) {
        try {
            return "=?UTF-8?B?" + BASE64.encode(s.getBytes("UTF-8")) + "?=";
        } catch (Exception e) {
        }
        return s;
    }

    /**
     * Returns null on success or an error message; the results of addTo, startData and endData are
     * checked.
     */
    public static String sendEmail(String smtp, String heloHost, boolean ssl, int port, Email email) {
        byte[] data = email.getData();
        // Empty data is rejected before any connection is made.
        if (data == null || data.length <= 0) {
            return "数据为空";
        }

        Smtp s = new Smtp(smtp, port, ssl);
        if (s.in == null) {
            return "连接邮箱服务器失败";
        }
        try {
            String ret = s.login(email.getUser(), email.getPassword(), heloHost, email.getRealfrom());
            if (ret != null) {
                s.close();
                return ret;
            }

            // Short-circuit order: DATA is sent only after the recipient was accepted.
            if (!s.addTo(email.getTo()) || !s.startData()) {
                s.close();
                return "发送失败";
            }
            s.addData("From: " + email.getFrom());
            s.addData("To: <" + email.getTo() + ">");
            s.addData("Subject: " + encodeUTF(email.getSubject()));
            s.addData("Mime-Version: 1.0");
            s.addData("Content-Type: multipart/mixed;");
            // Parts are separated by "--" plus this boundary, and the final one ends with a
            // further "--".
            s.addData("         boundary=\"----AAA_BBB_CCC_DDD\";");
            s.addData("");
            s.addData("------AAA_BBB_CCC_DDD");

            s.addData("Content-Type: application/octet-stream; name=" + encodeUTF(email.getName()));
            s.addData("Content-Transfer-Encoding: base64");
            s.addData("");
            s.addlongData(data);
            s.addData("------AAA_BBB_CCC_DDD--");
            s.addData("");
            if (!s.endData()) {
                s.close();
                return "发送失败";
            }
            s.quit();
            s.close();
        } catch (Exception e) {
            s.close();
            return "发送失败 " + e.toString();
        }
        return null;
    }

    /**
     * The file's bytes replace any data already on the email before the send.
     */
    public static String sendEmail(String smtp, String heloHost, boolean ssl, int port, Email email, String filePath) {
        byte[] data = null;
        try {
            data = FileTool.readFile(filePath);
        } catch (IOException e) {
            return "读取文件失败";
        }
        email.setData(data);
        return sendEmail(smtp, heloHost, ssl, port, email);
    }

}
