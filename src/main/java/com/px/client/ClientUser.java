/*
 * An immutable user record of seven strings, built either from a row array at an offset or from
 * separate values.
 */
package com.px.client;

import com.chen.util.StringTool;

public class ClientUser {
	private static final String TAG = "ClientUser";
	private final String name;
	private final String displayName;
	private final String numberId;
	private final String sex;
	private final String phone;
	private final String groups;
	private final String state;
	
	/**
	 * Reads seven consecutive entries from offset in the order name, displayName, numberId, sex,
	 * phone, groups, state. With offset 3 it uses indices 3 to 9, and a row shorter than offset +
	 * 7 throws ArrayIndexOutOfBoundsException.
	 */
	public ClientUser(String[] row, int offset) {
		int i = offset;
		name = row[i++];
		displayName = row[i++];
		numberId = row[i++];
		sex = row[i++];
		phone = row[i++];
		groups = row[i++];
		state = row[i++];
	}

	public ClientUser(String name, String displayName, String numberId, String sex, String phone, String groups, String state) {
		super();
		this.name = name;
		this.displayName = displayName;
		this.numberId = numberId;
		this.sex = sex;
		this.phone = phone;
		this.groups = groups;
		this.state = state;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getNumberId() {
		return numberId;
	}

	public String getSex() {
		return sex;
	}

	public String getPhone() {
		return phone;
	}

	public String getGroups() {
		return groups;
	}

	public String getState() {
		return state;
	}
	
	/**
	 * Compares state with the literal 正常 through StringTool.equals; any other state gives false.
	 */
	public boolean isNormalState() {
		return StringTool.equals(state, "正常");
	}
}
