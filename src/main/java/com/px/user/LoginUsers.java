/*
 * Keeps a list of LoginUser entries. write stores the list with writeSaveableList, and read fills
 * the existing users list through LoginUser.READER.readList; both return false on any Throwable.
 */
package com.px.user;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

import java.util.ArrayList;

public class LoginUsers extends Saveable<LoginUsers> {

	private ArrayList<LoginUser> users = new ArrayList<LoginUser>();

	public final static LoginUsers READER = new LoginUsers();

	@Override
	public boolean write(DataOutput out) {
		try {
			writeSaveableList(out, users);
			
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput in) {
		try {
			LoginUser.READER.readList(users, in);
			
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public LoginUsers newObject() {
		return new LoginUsers();
	}

	@Override
	public LoginUsers[] newArray(int size) {
		return new LoginUsers[size];
	}

	/**
	 * Returns the live list, not a copy, so changes made by callers affect what write stores.
	 */
	public ArrayList<LoginUser> getUsers() {
		return users;
	}

	public void setUsers(ArrayList<LoginUser> users) {
		this.users = users;
	}
}
