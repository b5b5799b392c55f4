package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * One food line of an order: the food, its quantity, specification, practices, additions, discounts and the state of the line.
 */
public class SingleOrder extends Saveable<SingleOrder> {
	public static final SingleOrder READER = new SingleOrder();

	@Override
	public SingleOrder newObject() {
		return new SingleOrder();
	}

	@Override
	public SingleOrder[] newArray(int size) {
		return new SingleOrder[size];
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
