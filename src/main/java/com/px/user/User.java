package com.px.user;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * A user (cashier or waiter) of the POS.
 */
public class User extends Saveable<User> {
	public static final User READER = new User();

	@Override
	public User newObject() {
		return new User();
	}

	@Override
	public User[] newArray(int size) {
		return new User[size];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			return true;
		} catch (Throwable e) {
			return false;
		}
	}
}
