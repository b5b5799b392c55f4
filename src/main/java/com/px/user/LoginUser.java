/*
 * Holds a single user name. write stores it as one UTF string, read restores it through setName,
 * and both return false on any Throwable.
 */
package com.px.user;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

public class LoginUser extends Saveable<LoginUser> {

	
	/**
	 * Shared instance through which LoginUsers reads lists of this type.
	 */
	public final static LoginUser READER = new LoginUser();

	private String name = "";
	
	public static final int VERSION = 1;

	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeUTF(name);
			
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput in) {
		try {
			setName(in.readUTF());
			
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public LoginUser newObject() {
		return new LoginUser();
	}

	@Override
	public LoginUser[] newArray(int size) {
		return new LoginUser[size];
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
