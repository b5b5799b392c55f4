package com.sankuai.erp.core;

/**
 * 打印 SDK 对调用方抛出的异常，带错误码。
 */
public class PrinterException extends Exception {

    /**
     * Codes run from 1001 to 1012, each used once, so callers can tell errors apart by getCode().
     */
    public enum ErrorCode {
        NONE_INIT_ERROR(1001, "打印SDK未初始化"),
        PARAM_ERROR(1002, "参数错误"),
        PUID_ERROR(1003, "puid错误"),
        BRAND_ERROR(1004, "品牌错误"),
        DRIVER_NOT_FOUND(1005, "打印机驱动不存在"),
        DRIVER_MANAGER_ERROR(1006, "驱动管理器错误"),
        JOB_ERROR(1007, "打印任务错误"),
        NSD_DISABLE_ERROR(1008, "NSD未开启"),
        PRINT_SERVICE_ERROR(1009, "打印服务错误"),
        ASSISTANT_ERROR(1010, "打印机助手错误"),
        ASSISTANT_NOT_SUPPORT(1011, "打印机助手不支持"),
        ASSISTANT_ACTION_TIMEOUT(1012, "打印机助手操作超时");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    private final ErrorCode errorCode;

    /**
     * errorCode must not be null, because building the message dereferences it.
     */
    public PrinterException(ErrorCode errorCode) {
        // The message reads code and text joined by a colon, e.g. "1002:参数错误" for PARAM_ERROR.
        super(errorCode.getCode() + ":" + errorCode.getMessage());
        this.errorCode = errorCode;
    }

    public PrinterException(ErrorCode errorCode, Throwable cause) {
        super(errorCode.getCode() + ":" + errorCode.getMessage(), cause);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
