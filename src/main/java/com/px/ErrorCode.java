/*
 * Enumerates business error codes with their messages and finds a message by code through a linear
 * scan of all constants.
 */
package com.px;

/**
 * 错误码
 */
public enum ErrorCode {

	OK(0, "success"),
	// 请求参数错误
	REQUEST_PARAM_ERROR(100000, "请求参数错误"),

	// 打印
	PRINT_PRINTER_NO_EXIST(110001, "打印机不存在"),
	PRINT_PRINTER_NO_ALLOWE(110002,"不允许这样更改打印机"),
	PRINT_PRINTER_SPARE_REPEAT(110003,"设置备用打印机失败，该备用打印机设置已存在"),
	PRINT_PRINTER_SPARE_NO_EXIST(110004,"备用打印机配置不存在，无法进行修改"),
	PRINT_PRINTER_SPARE_SAME(110005,"原打印机不能备用打印机相同！"), 
	
	PRINT_JOB_NO_EXIST(111001, "打印任务不存在"),
	
	PRINT_MONEY_BOX_EXIST(112001, "钱箱已经存在"),
	PRINT_MONEY_BOX_NO_EXIST(112002, "钱箱未配置"),
	PRINT_MONEY_BOX_DEVICE_TYPE_ERROR(112003, "此设备不能开钱箱"),
	PRINT_MONEY_BOX_PRINTER_NO_EXIST(112004, "钱箱对应的打印机不存在"),
	
	PRINT_DEVICE_ID_EMPTY(113001, "设备ID为空"),
	PRINT_DEVICE_TYPE_EMPTY(113002, "设备类型为空"),
	
	PRINT_MAIN_NO_PRINTER(119001, "未找到打印机"),
	PRINT_MAIN_NO_JOB(119002, "未生成打印任务"),
	;


	public String getMsg() {
		return msg;
	}

	/**
	 * The setters change the enum constant itself, so a new message or code is seen everywhere,
	 * including by findMsg.
	 */
	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Integer getCode() {
		return this.code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	private ErrorCode(Integer code, String msg) {
		this.code = code;
		this.msg = msg;
	}

	private Integer code;

	private String msg;

    /**
     * 根据错误码获取消息
     */
    public static String findMsg(Integer code) {
        // Null input and unmatched codes both return null; if two constants shared a code, the
        // first one declared would win.
        if(code == null) {
            return null;
        }
        for(ErrorCode err: ErrorCode.values()) {
            if (err.getCode().intValue() == code.intValue()) {
                return err.getMsg();
            }
        }
        return null;
    }
}
