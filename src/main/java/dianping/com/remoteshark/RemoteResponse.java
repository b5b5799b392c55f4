/*
 * Carries the outcome of a remote request: body bytes, status and business codes, headers, cache
 * flags, error and tag, plus the source and tunnel it came through. Instances are made by the
 * nested Builder, whose build() passes itself to the constructor, which copies each builder field.
 * newBuilder() goes the other way, so a response can be copied and changed. from() and tunnel()
 * turn the numeric source and tunnel fields into short labels.
 */
package dianping.com.remoteshark;

import java.util.HashMap;

/**
 * Source and tunnel codes are separate number spaces. 3 and 4 appear in both, so 3 is UTN as a
 * source but the shark HTTP interface as a tunnel. from() reads the SOURCE codes and tunnel() the
 * TUNNEL codes.
 */
public class RemoteResponse {

    /**
     * HTTP 请求来源： HTTP
     */
    public static final int SOURCE_HTTP = 0;

    /**
     * HTTP请求来源： 隧道
     */
    public static final int SOURCE_TUNNEL = 1;

    /**
     * HTTP请求来源： UTN
     */
    public static final int SOURCE_UTN = 3;

    /**
     * HTTP请求来源： WNS
     */
    public static final int SOURCE_WNS = 4;

    /**
     * HTTP请求来源： HTTPS
     */
    public static final int SOURCE_HTTPS = 8;

    /**
     * HTTP Tunnel: WNS HTTP接口
     */
    public static final int TUNNEL_WNS = 4;

    /**
     * HTTP Tunnel: 隧道HTTP接口
     */
    public static final int TUNNEL_HTTP = 3;

    /**
     * HTTP Tunnel: CIP
     */
    public static final int TUNNEL_CIP = 2;

    /**
     * HTTP Tunnel 类型，默认是 CIP
     */
    public int tunnel = TUNNEL_CIP;

    private byte[] result;
    private String originalUrl;

    private int businessCode;

    private int statusCode;

    private HashMap<String, String> headers;

    private boolean isCache;

    private long lastCacheTime;

    private boolean success;

    private byte[] rawData;

    private Object error;

    private Object tag;

    //请求来源
    public int source;

    //记录请求真实ip
    public String ip;

    /**
     * Fields are assigned by reference, so the headers map and both byte arrays are shared with
     * the builder. tunnel is overwritten here too, so the TUNNEL_CIP initializer holds only if the
     * builder carries it. A fresh Builder has tunnel 0 and source 0, so tunnel() gives "?" and
     * from() gives "http".
     */
    public RemoteResponse(Builder builder) {
        this.result = builder.result;
        this.statusCode = builder.statusCode;
        this.headers = builder.headers;
        this.isCache = builder.isCache;
        this.lastCacheTime = builder.lastCacheTime;
        this.rawData = builder.rawData;
        this.success = builder.success;
        this.error = builder.error;
        this.tag = builder.tag;
        this.businessCode = builder.businessCode;
        this.tunnel = builder.tunnel;
        this.source = builder.source;
        this.ip = builder.ip;
        this.scoreInfo = builder.scoreInfo;
        this.originalUrl = builder.originalUrl;
    }


    public int statusCode() {
        return statusCode;
    }

    public int businessCode() {
        return businessCode;
    }

    /**
     * Returns the stored map itself, and null when the builder never set headers.
     */
    public HashMap<String, String> headers() {
        return headers;
    }

    public boolean isCache() {
        return isCache;
    }

    public long lastCacheTime() {
        return lastCacheTime;
    }

    public byte[] rawData() {
        return rawData;
    }

    /**
     * The flag exactly as given to the builder; it is not derived from statusCode or error.
     */
    public boolean isSuccess() {
        return success;
    }

    public byte[] result() {
        return result;
    }

    public Object tag() {
        return tag;
    }

    public String originalUrl() {
        return originalUrl;
    }

    public Object error() {
        return error;
    }

    /**
     * Copies every field, including tunnel, source, ip and scoreInfo, which no Builder setter can
     * set, so this is how they are kept when deriving a changed response.
     */
    public Builder newBuilder() {
        return new Builder(this);
    }

    /**
     * Unknown codes give "?". Example: source 8 gives "https", and 2 gives "?" since no SOURCE
     * constant has that value.
     */
    public String from() {
        switch (source) {
            case RemoteResponse.SOURCE_HTTP:
                return "http";
            case RemoteResponse.SOURCE_HTTPS:
                return "https";
            case RemoteResponse.SOURCE_TUNNEL:
                return "tunnel";
            case RemoteResponse.SOURCE_UTN:
                return "utn";
            case RemoteResponse.SOURCE_WNS:
                return "wns";
            default:
                return "?";
        }
    }

    /**
     * Example: tunnel 2 gives "cip" and 3 gives "http(shark)". 0, the value a fresh Builder
     * leaves, gives "?".
     */
    public String tunnel() {
        switch (tunnel) {
            case RemoteResponse.TUNNEL_CIP:
                return "cip";
            case RemoteResponse.TUNNEL_HTTP:
                return "http(shark)";
            case RemoteResponse.TUNNEL_WNS:
                return "wns";
            default:
                return "?";
        }
    }

    /**
     * Public and mutable like source, ip and tunnel, so it can be set on a built response
     * directly.
     */
    public String scoreInfo;

    public String scoreInfo() {
        return scoreInfo;
    }

    /**
     * Mutable builder whose package-private fields are read directly by the RemoteResponse
     * constructor; setters return this for chaining.
     */
    public static final class Builder {
        byte[] result;
        int statusCode;
        int businessCode;
        HashMap<String, String> headers;
        boolean isCache;
        long lastCacheTime;
        byte[] rawData;
        boolean success;
        Object error;
        Object tag;
        String originalUrl;
        /**
         * No setter method sets tunnel, source, ip or scoreInfo; the copying constructor does,
         * otherwise they stay 0 or null.
         */
        int tunnel;
        int source;
        String ip;
        String scoreInfo;

        /**
         * Starts from Java defaults: zero codes, false flags, and null arrays, map, error and tag.
         */
        public Builder() {
        }

        /**
         * Shallow copy: the arrays and headers map are shared with the given response.
         */
        public Builder(RemoteResponse response) {
            this.result = response.result;
            this.statusCode = response.statusCode;
            this.headers = response.headers;
            this.isCache = response.isCache;
            this.lastCacheTime = response.lastCacheTime;
            this.rawData = response.rawData;
            this.success = response.success;
            this.error = response.error;
            this.tag = response.tag;
            this.businessCode = response.businessCode;
            this.source = response.source;
            this.tunnel = response.tunnel;
            this.ip = response.ip;
            this.scoreInfo = response.scoreInfo;
            this.originalUrl = response.originalUrl;
        }


        public Builder result(byte[] result) {
            this.result = result;
            return this;
        }

        public Builder businessCode(int businessCode) {
            this.businessCode = businessCode;
            return this;
        }

        public Builder statusCode(int code) {
            this.statusCode = code;
            return this;
        }

        /**
         * Stores the caller's map itself, so later changes to it show in built responses.
         */
        public Builder headers(HashMap<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder isCache(boolean isCache) {
            this.isCache = isCache;
            return this;
        }

        public Builder success(boolean success) {
            this.success = success;
            return this;
        }

        /**
         * Stored apart from isCache; nothing here ties the two together.
         */
        public Builder lastCacheTime(long lastCacheTime) {
            this.lastCacheTime = lastCacheTime;
            return this;
        }

        public Builder rawData(byte[] rawData) {
            this.rawData = rawData;
            return this;
        }

        public Builder error(Object error) {
            this.error = error;
            return this;
        }

        public Builder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder originalUrl(String originalUrl) {
            this.originalUrl = originalUrl;
            return this;
        }

        /**
         * Each call makes a new response from the current builder state, so one builder can yield
         * several responses sharing the same arrays and map.
         */
        public RemoteResponse build() {
            return new RemoteResponse(this);
        }
    }
}
