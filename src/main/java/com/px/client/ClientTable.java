package com.px.client;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * The state of a table as the POS reports it to a client.
 */
public class ClientTable extends Saveable<ClientTable> {
	public static final ClientTable READER = new ClientTable();

	@Override
	public ClientTable newObject() {
		return new ClientTable();
	}

	@Override
	public ClientTable[] newArray(int size) {
		return new ClientTable[size];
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
