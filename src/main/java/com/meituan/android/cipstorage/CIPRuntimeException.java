/*
 * Unchecked exception tagged with a short error code; every constructor funnels into the
 * three-argument one, which builds the message text.
 */
package com.meituan.android.cipstorage;

import com.meituan.robust.ChangeQuickRedirect;

public final class CIPRuntimeException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final short ERR_ILL_ARG = 1;
    public static final short ERR_ILL_UNKNOWN = -1;
    public static final short ERR_INCONSTANT = 2;
    public static final short ERR_NOT_SUPPORT = 3;

    public CIPRuntimeException(short errCode) {
        this(errCode, null, null);
    }

    public CIPRuntimeException(short errCode, String errMsg) {
        this(errCode, errMsg, null);
    }

    public CIPRuntimeException(short errCode, Throwable cause) {
        this(errCode, null, cause);
    }

    public CIPRuntimeException(short errCode, String errMsg, Throwable cause) {
        // The code is widened to int for the text, e.g. code 1 with no message gives "errCode:1
        // errMsg: null"; the code is kept only in this message.
        super("errCode:" + ((int) errCode) + " errMsg: " + errMsg, cause);
    }
}
