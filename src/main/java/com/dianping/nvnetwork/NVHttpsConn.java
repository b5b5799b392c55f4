/*
 * Presents an HttpsURLConnection whose request setup and response reads are handed to an NVHttpCon
 * built from the same URL and NVNetworkService. Each overridden method first asks PatchProxy
 * whether a replacement is registered under changeQuickRedirect; if so, the call returns through
 * accessDispatch, otherwise it forwards to the delegate. Callers set method, headers, timeouts,
 * redirects and TLS objects, then read streams, status and headers, and in the unpatched path all
 * of these land on the same delegate instance. The certificate, cipher, proxy, connect and
 * disconnect overrides answer locally and never reach the delegate.
 */
package com.dianping.nvnetwork;

import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.URL;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

/**
 * Extending HttpsURLConnection lets code that expects the platform HTTPS type take this class
 * unchanged, while the request and response data lives in the delegate rather than in inherited
 * fields.
 */
public class NVHttpsConn extends HttpsURLConnection {
    /**
     * Passed to every PatchProxy check below; being static, one assignment affects all instances
     * of this class at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the request and response state for this connection; it is assigned only in the
     * constructor and never replaced afterwards.
     */
    private NVHttpCon delegate;

    public NVHttpsConn(URL url, NVNetworkService service) {
        // Java requires super(url) first, and it stores the URL so the inherited getURL still
        // reports it.
        super(url);
        // A registered replacement constructor body runs in place of the delegate creation below.
        if (PatchProxy.isSupport(new Object[]{url, service}, this, changeQuickRedirect, false, "ffbedeaec519efc927befb761c91c593", 6917529027641081856L, new Class[]{URL.class, NVNetworkService.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, service}, this, changeQuickRedirect, false, "ffbedeaec519efc927befb761c91c593", new Class[]{URL.class, NVNetworkService.class}, Void.TYPE);
        } else {
            // The delegate receives the same URL and the service passed in.
            this.delegate = new NVHttpCon(url, service);
        }
    }

    @Override
    public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException {
        // Returns an empty array rather than null, so a caller looping over it sees zero
        // certificates.
        return new Certificate[0];
    }

    @Override
    public String getCipherSuite() {
        // Returns null because this object records no negotiated suite.
        return null;
    }

    @Override
    public Certificate[] getLocalCertificates() {
        return new Certificate[0];
    }

    /**
     * Does nothing and does not forward to the delegate.
     */
    @Override
    public void disconnect() {
    }

    @Override
    public boolean usingProxy() {
        // Always reports no proxy, without asking the delegate.
        return false;
    }

    /**
     * Does nothing here and does not reach the delegate, unlike the platform class where this
     * opens the link.
     */
    @Override
    public void connect() throws IOException {
    }

    @Override
    public void setHostnameVerifier(HostnameVerifier v) {
        // When a replacement is registered, the method returns before the verifier is stored
        // anywhere.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "79db729068ed5bd28e5c9465516bd2d8", 6917529027641081856L, new Class[]{HostnameVerifier.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "79db729068ed5bd28e5c9465516bd2d8", new Class[]{HostnameVerifier.class}, Void.TYPE);
            return;
        }
        // Storing in super keeps the inherited getHostnameVerifier in step, since that getter is
        // not overridden.
        super.setHostnameVerifier(v);
        // The delegate receives the same verifier object.
        this.delegate.setHostnameVerifier(v);
    }

    @Override
    public void setSSLSocketFactory(SSLSocketFactory sf) {
        if (PatchProxy.isSupport(new Object[]{sf}, this, changeQuickRedirect, false, "f518f4238f80b09495ba67b5083d0fc2", 6917529027641081856L, new Class[]{SSLSocketFactory.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sf}, this, changeQuickRedirect, false, "f518f4238f80b09495ba67b5083d0fc2", new Class[]{SSLSocketFactory.class}, Void.TYPE);
            return;
        }
        // Storing in super keeps the inherited getSSLSocketFactory in step, since that getter is
        // not overridden.
        super.setSSLSocketFactory(sf);
        // The delegate receives the same factory through its own setSslSocketFactory.
        this.delegate.setSslSocketFactory(sf);
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        if (PatchProxy.isSupport(new Object[]{method}, this, changeQuickRedirect, false, "303415ecbc84d0d78d6b54b054d57aec", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{method}, this, changeQuickRedirect, false, "303415ecbc84d0d78d6b54b054d57aec", new Class[]{String.class}, Void.TYPE);
        } else {
            // The method string goes unchanged to the delegate.
            this.delegate.setRequestMethod(method);
        }
    }

    @Override
    public void setRequestProperty(String field, String newValue) {
        if (PatchProxy.isSupport(new Object[]{field, newValue}, this, changeQuickRedirect, false, "35942a8eb172d65f20edc82906933604", 6917529027641081856L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{field, newValue}, this, changeQuickRedirect, false, "35942a8eb172d65f20edc82906933604", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            // Header values are kept by the delegate, which getRequestProperty below reads back,
            // so header state lives in one place.
            this.delegate.setRequestProperty(field, newValue);
        }
    }

    @Override
    public void addRequestProperty(String field, String newValue) {
        if (PatchProxy.isSupport(new Object[]{field, newValue}, this, changeQuickRedirect, false, "27a95dd1dcce2cbf8048471050104dbe", 6917529027641081856L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{field, newValue}, this, changeQuickRedirect, false, "27a95dd1dcce2cbf8048471050104dbe", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            // Added values also go to the delegate, next to those set through setRequestProperty
            // rather than in the parent.
            this.delegate.addRequestProperty(field, newValue);
        }
    }

    @Override
    public void setConnectTimeout(int timeout) {
        // The int is boxed with new Integer for the dispatch argument array while the type array
        // names Integer.TYPE, so a replacement sees an int parameter.
        if (PatchProxy.isSupport(new Object[]{new Integer(timeout)}, this, changeQuickRedirect, false, "6db8a12490b799688e0dcfe7197a5948", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(timeout)}, this, changeQuickRedirect, false, "6db8a12490b799688e0dcfe7197a5948", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // The timeout is forwarded unchanged; zero or negative values are handled by the
            // delegate, not checked here.
            this.delegate.setConnectTimeout(timeout);
        }
    }

    @Override
    public void setReadTimeout(int timeout) {
        if (PatchProxy.isSupport(new Object[]{new Integer(timeout)}, this, changeQuickRedirect, false, "6e96acc4623efe5d8882cdd09eaaa284", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(timeout)}, this, changeQuickRedirect, false, "6e96acc4623efe5d8882cdd09eaaa284", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Forwarded as is, like the connect timeout above.
            this.delegate.setReadTimeout(timeout);
        }
    }

    @Override
    @Nullable
    public String getRequestProperty(String field) {
        if (PatchProxy.isSupport(new Object[]{field}, this, changeQuickRedirect, false, "37342a3df2b1e7d467b861edb7a2d139", 6917529027641081856L, new Class[]{String.class}, String.class)) {
            // A replacement's result is cast back to String; as the annotation marks, null may
            // come back.
            return (String) PatchProxy.accessDispatch(new Object[]{field}, this, changeQuickRedirect, false, "37342a3df2b1e7d467b861edb7a2d139", new Class[]{String.class}, String.class);
        }
        // Reads from the delegate, where setRequestProperty and addRequestProperty stored the
        // values.
        return this.delegate.getRequestProperty(field);
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "846cff66ee2d3a928ecf6d3ded9d017a", 6917529027641081856L, new Class[0], OutputStream.class)) {
            return (OutputStream) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "846cff66ee2d3a928ecf6d3ded9d017a", new Class[0], OutputStream.class);
        }
        // The body stream comes from the delegate; any IOException passes out unchanged.
        return this.delegate.getOutputStream();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4cc0a6894f703fb5656b1bb1beef4e0a", 6917529027641081856L, new Class[0], InputStream.class)) {
            return (InputStream) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4cc0a6894f703fb5656b1bb1beef4e0a", new Class[0], InputStream.class);
        }
        // The response stream comes from the delegate; any IOException passes out unchanged.
        return this.delegate.getInputStream();
    }

    @Override
    public InputStream getErrorStream() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "25c65e1d5935c7a8049ceca5858764b6", 6917529027641081856L, new Class[0], InputStream.class)) {
            return (InputStream) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "25c65e1d5935c7a8049ceca5858764b6", new Class[0], InputStream.class);
        }
        // The error stream also comes from the delegate.
        return this.delegate.getErrorStream();
    }

    @Override
    public int getResponseCode() throws IOException {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bbca69343066ca07d86ae7444e9da56b", 6917529027641081856L, new Class[0], Integer.TYPE)) {
            // A replacement returns a boxed Integer, unboxed here with intValue.
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bbca69343066ca07d86ae7444e9da56b", new Class[0], Integer.TYPE)).intValue();
        }
        // The status code is read from the delegate, which also supplies the streams above.
        return this.delegate.getResponseCode();
    }

    @Override
    public int getContentLength() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b89de3ce1717fd8a4218f0299752352", 6917529027641081856L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b89de3ce1717fd8a4218f0299752352", new Class[0], Integer.TYPE)).intValue();
        }
        // The length comes from the delegate, not from the inherited header parsing.
        return this.delegate.getContentLength();
    }

    @Override
    public String getResponseMessage() throws IOException {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ca6a00c45dfa070924b3821191967d0", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ca6a00c45dfa070924b3821191967d0", new Class[0], String.class);
        }
        return this.delegate.getResponseMessage();
    }

    @Override
    public String getHeaderField(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "f35ef09d19fc3e3dd5056dc1c2aadb58", 6917529027641081856L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "f35ef09d19fc3e3dd5056dc1c2aadb58", new Class[]{Integer.TYPE}, String.class);
        }
        // Positional lookup goes to the delegate, using the same positions as getHeaderFieldKey
        // below.
        return this.delegate.getHeaderField(position);
    }

    @Override
    @Nullable
    public Map<String, List<String>> getHeaderFields() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94721250c4acb2184d85d1f3a3dc62e8", 6917529027641081856L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94721250c4acb2184d85d1f3a3dc62e8", new Class[0], Map.class);
        }
        // The map comes straight from the delegate and, as annotated, may be null.
        return this.delegate.getHeaderFields();
    }

    @Override
    @Nullable
    public String getHeaderField(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "a26fcaed2412946879b6da05daa93655", 6917529027641081856L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "a26fcaed2412946879b6da05daa93655", new Class[]{String.class}, String.class);
        }
        // Named lookup goes to the same delegate headers as getHeaderFields.
        return this.delegate.getHeaderField(key);
    }

    @Override
    public String getHeaderFieldKey(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "58df1faa8264966b87f4721f3038e990", 6917529027641081856L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "58df1faa8264966b87f4721f3038e990", new Class[]{Integer.TYPE}, String.class);
        }
        // Keys are read from the delegate by position, so a position here matches the value from
        // getHeaderField(int).
        return this.delegate.getHeaderFieldKey(position);
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects) {
        // The boolean is boxed as a Byte for the dispatch, so false becomes new Byte((byte) 0) and
        // true becomes new Byte((byte) 1).
        if (PatchProxy.isSupport(new Object[]{new Byte(followRedirects ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fec1912b0cb45bf55d082fa730754d86", 6917529027641081856L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(followRedirects ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fec1912b0cb45bf55d082fa730754d86", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // Only the delegate records the flag, and getInstanceFollowRedirects below reads it
            // back from there.
            this.delegate.setInstanceFollowRedirects(followRedirects);
        }
    }

    @Override
    public boolean getInstanceFollowRedirects() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80537b5e8234e7cfd440c39904957d4f", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            // A replacement's Boolean is unboxed with booleanValue.
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80537b5e8234e7cfd440c39904957d4f", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return this.delegate.getInstanceFollowRedirects();
    }
}
