package com.px.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * A service charge added to a bill from a client.
 */
public class ClientServiceCharge extends Saveable<ClientServiceCharge> {
	public static final ClientServiceCharge READER = new ClientServiceCharge();

	@Override
	public ClientServiceCharge newObject() {
		return new ClientServiceCharge();
	}

	@Override
	public ClientServiceCharge[] newArray(int size) {
		return new ClientServiceCharge[size];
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
