/*
 * Holds the integer error codes that the network layer reports, grouped by transport: general
 * request failures, CIP, plain HTTP, the tunnel, UTN and WNS. Every code is negative except
 * CODE_CIP_CANCEL (599). Each group mostly keeps to its own band, such as -102 to -106 for HTTP
 * and -250 to -258 for WNS, so a value hints at which layer failed. The class has no methods, and
 * its only member that is not a constant is the Robust redirect field.
 */
package com.dianping.nvnetwork;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 错误码
 */
public class ErrorCode {

    /**
     * Status for a cancelled request, in the -170 to -173 band of general request codes.
     */
    public static final int CODE_CANCEL_STATUS = -171;

    /**
     * CIP timeout, kept in the general -17x band rather than beside CODE_CIP_CANCEL, which is the
     * positive 599.
     */
    public static final int CODE_CIP_TIMEOUT = -172;

    /**
     * Internal error
     */
    public static final int CODE_ERROR_INNER = -170;

    /**
     * 拒绝服务
     */
    public static final int CODE_ERROR_REFUSE = -389;

    /**
     * 返回的Content-Length 超过已知的任何一种 length 如 int  long
     */
    public static final int CODE_ERROR_CONTENT_LENGTH_OVERFLOW = -173;

    /*-------------------------------CIP part --------------------------*/

    public static final int CODE_CIP_CANCEL = 599;

    /*------------------------------HTTP part---------------------------*/
    /**
     * unknown error  无法添加处理队列.
     */
    public static final int HTTP_CODE_CANNOT_SEND_REQUEST = -102;

    /**
     * {@link java.net.SocketTimeoutException} when connect
     */
    public static final int HTTP_CODE_SENDING_REQUEST_CONNECTION_TIMEOUT = -103;
    /**
     * Socket timeout while sending, the counterpart of the connect-phase timeout at -103.
     */
    public static final int HTTP_CODE_SENDING_REQUEST_SOCKET_TIMEOUT = -104;

    /**
     * IO Exception sending request
     */
    public static final int HTTP_CODE_SENDING_REQUEST = -105;

    /**
     * {@link java.io.IOException} when read stream
     */
    public static final int HTTP_CODE_READ_STREAM = -106;

    /**
     * cancel
     */
    public static final int HTTP_CODE_CANCEL = -304;

    /*------------------------------Tunnel part-------------------------*/

    /**
     * exit tunnel
     */
    public static final int TUNNEL_CODE_EXIT = -150;

    /**
     * no connected
     */
    public static final int TUNNEL_CODE_NO_CONNECTED = -150;
    /**
     * Tunnel transport codes descend from -150 with gaps to -168; values such as -153, -159 and
     * -161 are not assigned here.
     */
    public static final int TUNNEL_CODE_TIMEOUT = -151;

    public static final int TUNNEL_CODE_BREAK = -152;
    /**
     * Send-side failures: -154 when the write fails and -155 when the send side is full.
     */
    public static final int TUNNEL_CODE_SEND_FAIL = -154;
    public static final int TUNNEL_CODE_SEND_FULL = -155;

    public static final int TUNNEL_CODE_READ_FAIL = -156;

    public static final int TUNNEL_CODE_WAIT_TIME = -157;

    public static final int TUNNEL_CODE_PING_TIMEOUT = -158;

    /**
     * Codes from -160 down report failures that the server side signals, not the local tunnel.
     */
    public static final int TUNNEL_CODE_SERVER_ERROR = -160;
    public static final int TUNNEL_CODE_SERVER_SEND_ERROR = -162;

    public static final int TUNNEL_CODE_SERVER_FULL = -167;
    public static final int TUNNEL_CODE_SERVER_NOT_SUPPORTED = -168;

    /**
     * A separate -140 to -148 band covers tunnel errors about keys, secure setup, expiry and
     * decoding; it is declared out of numeric order, with -144 first.
     */
    public static final int TUNNEL_CODE_ERROR_EXCEPTION = -144;
    public static final int TUNNEL_CODE_ERROR_B2EXPIRED = -140;
    public static final int TUNNEL_CODE_ERROR_TIDNOEXIST = -141;
    public static final int TUNNEL_CODE_ERROR_B2NOEXIST = -142;
    public static final int TUNNEL_CODE_ERROR_TIMEOUT = -143;
    public static final int TUNNEL_CODE_ERROR_CREATEKEY = -145;
    public static final int TUNNEL_CODE_NO_SECURE = -146;
    public static final int TUNNEL_CODE_ERROR_SIGNKEY = -147;

    public static final int TUNNEL_CODE_ERROR_DECODING = -148;

    /*------------------------------UTN part----------------------------*/

    /**
     * unknown
     */
    public static final int UTN_CODE_UNKNOWN = -189;

    /**
     * server is timeout
     */
    public static final int UTN_CODE_TIMEOUT_SERVER = -188;
    /**
     * receive is timeout
     */
    public static final int UTN_CODE_TIMEOUT_RECV = -186;
    /**
     * send is timeout
     */
    public static final int UTN_CODE_TIMEOUT_SEND = -185;
    /**
     * malformed response
     */
    public static final int UTN_CODE_MALFORMED_RESPONSE = -182;
    /**
     * tunnel is not available
     */
    public static final int UTN_CODE_TUNNEL_NOT_AVAILABLE = -181;

    /*--------------------------------WNS part-------------------------*/

    /**
     * not init or not start
     */
    public static final int WNS_CODE_NOT_INIT_OR_START = -258;
    /**
     * WNS codes fill -250 to -258, one step apart with no gaps.
     */
    public static final int WNS_CODE_STATUS_CODE_ERROR = -257;
    /**
     * no cmd
     */
    public static final int WNS_CODE_RESULT_NO_CMD = -256;
    public static final int WNS_CODE_RESULT_CMD_INVALID = -255;
    public static final int WNS_CODE_RESULT_SDK_VERIFY_FAIL = -254;
    public static final int WNS_CODE_RESULT_APP_DECODER_FAIL = -253;
    public static final int WNS_CODE_RESULT_APP_SHUNDOWN = -252;
    public static final int WNS_CODE_RESULT_APP_TIMEOUT = -251;
    public static final int WNS_CODE_RESULT_NO_APP_ROUTE = -250;

    /**
     * Robust hot-patch redirect slot; nothing in this class reads or assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
