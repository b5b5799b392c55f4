/*
 * Keeps three closed ranges over CloudPayResult records: success times in start..end, numeric bill
 * ids in startBillId..endBillId, and begin times in startId..endId. An index is seeded from one
 * result by the constructor or reset. Each later addCloudPay widens all three ranges to cover
 * another result, and the contain methods test a value or interval against them. read and write
 * store the six bounds as longs in one fixed order, so the two must change together.
 */
package com.px.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.NumTool;
import com.chen.util.Saveable;

public class CloudPayIndex extends Saveable<CloudPayIndex> {
	public static final CloudPayIndex READER = new CloudPayIndex();
	
	/**
	 * start and end bound the successTime values seen; the no-arg constructor leaves every bound
	 * at 0 until read or reset fills them.
	 */
	private long start = 0;
	private long end = 0;
	
	private long startBillId;
	private long endBillId;
	
	/**
	 * startId and endId bound getBegintime values, not record ids.
	 */
	private long startId;
	private long endId;
	
	public CloudPayIndex() {
		
	}
	
	public CloudPayIndex(CloudPayResult result) {
		// Seeds every range as a single point from the result, so an index made this way starts
		// with each lower bound equal to its upper bound.
		this.start = this.end = result.getSuccessTime();
		
		this.startBillId = this.endBillId = NumTool.atol(result.getBillId());
		this.startId = this.endId = result.getBegintime();
	}
	@Override
	public CloudPayIndex newObject() {
		return new CloudPayIndex();
	}
	@Override
	public CloudPayIndex[] newArray(int length) {
		return new CloudPayIndex[length];
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeLong(this.start);
			output.writeLong(this.end);
			
			output.writeLong(this.startBillId);
			output.writeLong(this.endBillId);
			
			output.writeLong(this.startId);
			output.writeLong(this.endId);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input) {
		try {
			this.start = input.readLong();
			this.end = input.readLong();
			this.startBillId = input.readLong();
			this.endBillId = input.readLong();
			this.startId = input.readLong();
			this.endId = input.readLong();
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	public boolean containBillId(long billId) {
		return this.startBillId <= billId && this.endBillId >= billId;
	}

	public boolean containId(long id) {
		return this.startId <= id && this.endId >= id;
	}

	/**扩展billId的范围*/
	public void addBillId(long billId) {
		// Only the bound the value falls outside of moves; a value already inside the range leaves
		// both bounds unchanged.
		if(billId < this.startBillId) {
			this.startBillId = billId;
		}else if(billId > this.endBillId) {
			endBillId = billId;
		}
	}

	public void addId(long id) {
		if(id < this.startId) {
			this.startId = id;
		}else if(id > this.endId) {
			endId = id;
		}
	}

	public boolean contain(long head, long tail) {
		// Overlap test: with start=100 and end=200, the interval 150..300 gives true and 201..300
		// gives false.
		return this.start <= tail && this.end >= head;
	}
	
	public boolean allContain(long head, long tail) {
		// True only when the whole range start..end lies inside head..tail; for example, 100..200
		// inside 50..250 gives true.
		return this.start >= head && this.end <= tail;
	}

	public void addTime(long successTime) {
		if(successTime < this.start) {
			this.start = successTime;
		}else if(successTime > end) {
			end = successTime;
		}
	}

	public void addCloudPay(CloudPayResult result) {
		this.addTime(result.getSuccessTime());
		this.addBillId(NumTool.atol(result.getBillId()));
		this.addId(result.getBegintime());
	}

	/**
	 * Unlike addCloudPay, discards the old bounds and collapses every range onto the one result.
	 */
	public void reset(CloudPayResult result) {
		this.start = this.end = result.getSuccessTime();
		
		this.startBillId = this.endBillId = NumTool.atol(result.getBillId());
		this.startId = this.endId = result.getBegintime();
	}
}
