/*
 * Lists the status codes a groupon operation can report, each pairing a number with a message.
 * GrouponResult.isSuccess compares a stored code against SUCCESS and CHANGE_PRICE.
 */
package com.px.cloud.db.groupon;

public enum GrouponCode {
	CODE_ERROR(4, "券码错误"),
	SUCCESS(200, "操作成功"),
	NON_AUTHORIZED(8000, "该店未授权"),
	FOOD_REALMONEY_ABNORMAL(8001, "未设置菜品、券实收金额"),
	CHANGE_PRICE(8002, "当前团购价格有变更，将影响实收金额的统计"),
	ERROR(500, "操作失败"),
	NOT_FOUND_CODE(2002, "券码不存在"),
	CODE_USED(3018, "美团券已使用");

	private int code;
	private String message;

	private GrouponCode(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Enum constants exist once, so this changes the code everywhere it is used.
	 */
	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
