/*
 * Keeps the smallest and largest time, duty number and id seen across a set of VipOrder records.
 * With these bounds a caller can test whether a range or value may fall in that set without
 * reading the orders. The VipOrder constructor seeds all three ranges from one order, addVipOrder
 * widens them, and the contain methods test against them. Write and read move the six bounds in
 * one fixed order.
 */
package com.px.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.chen.util.TimeTool;

public class VipOrderIndex extends Saveable<VipOrderIndex> {
	public static final VipOrderIndex READER = new VipOrderIndex();
	private long start = 0;
	private long end = 0;
	private long startDuty = 0;
	private long endDuty = 0;
	private long startId = 0;
	private long endId = 0;

	public VipOrderIndex() {
	}

	/**
	 * Seeding both bounds with the same value makes start<=end hold, which the else-if in the add
	 * methods relies on.
	 */
	public VipOrderIndex(VipOrder item) {
		start = end = item.getTime();
		startDuty = endDuty = NumTool.atol(item.getDutyId());
		startId = endId = item.getId();
	}

	@Override
	public VipOrderIndex newObject() {
		return new VipOrderIndex();
	}

	@Override
	public VipOrderIndex[] newArray(int i) {
		return new VipOrderIndex[i];
	}

	public void addVipOrder(VipOrder order) {
		addTime(order.getTime());
		addDuty(NumTool.atol(order.getDutyId()));
		addId(order.getId());
	}

	/**
	 * A value below start cannot also be above end while start<=end, so the else-if never misses a
	 * bound. For example, with bounds 100..200, time 250 sets end to 250 and time 150 changes
	 * nothing.
	 */
	public void addTime(long time) {
		if (time < start) {
			start = time;
		} else if (time > end) {
			end = time;
		}
	}

	public void addDuty(long duty) {
		if (duty < startDuty) {
			startDuty = duty;
		} else if (duty > endDuty) {
			endDuty = duty;
		}
	}

	public void addId(long id) {
		if (id < startId) {
			startId = id;
		} else if (id > endId) {
			endId = id;
		}
	}

	/**
	 * Overlap test with inclusive ends: index 100..200 with query 150..300 gives true, and with
	 * query 201..300 gives false.
	 */
	public boolean containTime(long _begin, long _end) {
		return start <= _end && end >= _begin;
	}

	/**
	 * True only when the whole indexed span lies inside the query: 100..200 within 50..300 is
	 * true, within 150..300 is false.
	 */
	public boolean allContainTime(long _begin, long _end) {
		return start >= _begin && end <= _end;
	}

	public boolean containDuty(long duty) {
	    return startDuty <= duty && endDuty >= duty;
    }

	public boolean containId(long id) {
	    return startId <= id && endId >= id;
    }

	/**
	 * Writes the six bounds in field order; read takes them back in the same order.
	 */
	@Override
	public boolean write(DataOutput dataOutput) {
		try {
			dataOutput.writeLong(start);
			dataOutput.writeLong(end);
			dataOutput.writeLong(startDuty);
			dataOutput.writeLong(endDuty);
			dataOutput.writeLong(startId);
			dataOutput.writeLong(endId);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput dataInput) {
		try {
			start = dataInput.readLong();
			end = dataInput.readLong();
			startDuty = dataInput.readLong();
			endDuty = dataInput.readLong();
			startId = dataInput.readLong();
			endId = dataInput.readLong();
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	public long getStart() {
		return start;
	}

	public void setStart(long start) {
		this.start = start;
	}

	public long getEnd() {
		return end;
	}

	public void setEnd(long end) {
		this.end = end;
	}

	public long getStartDuty() {
		return startDuty;
	}

	public void setStartDuty(long startDuty) {
		this.startDuty = startDuty;
	}

	public long getEndDuty() {
		return endDuty;
	}

	public void setEndDuty(long endDuty) {
		this.endDuty = endDuty;
	}

	public long getStartId() {
		return startId;
	}

	public void setStartId(long startId) {
		this.startId = startId;
	}

	public long getEndId() {
		return endId;
	}

	public void setEndId(long endId) {
		this.endId = endId;
	}

	@Override
	public String toString() {
		return "VipOrderIndex{" +
				"start=" + TimeTool.time3(start) +
				", end=" + TimeTool.time3(end) +
				", startDuty=" + startDuty +
				", endDuty=" + endDuty +
				", startId=" + startId +
				", endId=" + endId +
				'}';
	}
}
