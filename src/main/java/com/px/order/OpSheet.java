/*
 * Holds the operations logged between startTime and endTime and serves them to a table view. size
 * and list page through the array, optionally filtered by a substring of each Op's action. sort
 * reorders the array in place, with the sheet itself as Comparator. list flattens each Op into
 * nine strings in a fixed column order, from id to operator name. The binary form is start, end
 * and the ops array, and read fails as a whole if any Op fails.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.chen.util.StringTool;
import com.chen.util.TimeTool;

import java.util.Arrays;
import java.util.Comparator;

/**
 * 操作统计表
 */
public class OpSheet extends Saveable<OpSheet> implements Comparator<Op>
{
	public static final OpSheet READER = new OpSheet();

	private long startTime = 0;
	private long endTime = 0;
	private Op[] ops;

	@Override
	public OpSheet newObject()
	{
		return new OpSheet();
	}

	@Override
	public OpSheet[] newArray(int size)
	{
		return new OpSheet[size];
	}

	@Override
	public boolean write(DataOutput out)
	{
		try
		{
			out.writeLong(this.startTime);
			out.writeLong(this.endTime);
			Saveable.writeSaveableArray(out, this.ops);
			return true;
		}
		catch(Throwable e)
		{
		}

		return false;
	}

	@Override
	public boolean read(DataInput in)
	{
		try
		{
			this.startTime = in.readLong();
			this.endTime = in.readLong();
			// Count of records that follow; zero or less leaves ops as it was.
			int size = in.readInt();

			if(size > 0)
			{
				this.ops = new Op[size];
				Op op;

				for(int i = 0; i < size; i++)
				{
					op = new Op();

					if(op.read(in))
					{
						this.ops[i] = op;
					}
					else
					{
						// One unreadable Op fails the whole sheet, though ops already points at
						// the partly filled array.
						return false;
					}
				}
			}

			return true;
		}
		catch(Throwable e)
		{
		}

		return false;
	}

	public long getStartTime()
	{
		return startTime;
	}

	public long getEndTime()
	{
		return endTime;
	}

	public Op[] getOps()
	{
		return ops;
	}

	public void setStartTime(long startTime)
	{
		this.startTime = startTime;
	}

	public void setEndTime(long endTime)
	{
		this.endTime = endTime;
	}

	public void setOps(Op[] ops)
	{
		this.ops = ops;
	}

	public int size()
	{
		return ops == null ? 0 : ops.length;
	}

	/**
	 * Flat page in which each Op fills nine consecutive slots: with 25 ops, list(20, 10) ends at
	 * 25 and returns 5 × 9 = 45 strings; a start at or past the end, or size of 0 or less, returns
	 * an empty array.
	 */
	public String[] list(int start, int size)
	{
		if(ops == null || size() <= start || size <= 0)
		{
			return new String[0];
		}

		int end = Math.min(size() , start + size);
		String[] array = new String[(end - start) * 9];
		Op op;
		int index = 0;

		for(int i = start; i < end; i++)
		{
			op = ops[i];
			array[index++] = String.valueOf(op.getId());
			// Time is formatted by TimeTool.time3; id and type become plain decimal strings.
			array[index++] = TimeTool.time3(op.getTime());
			array[index++] = String.valueOf(op.getType());
			array[index++] = op.getAction();
			array[index++] = op.getTableName();
			array[index++] = op.getBillId();
			array[index++] = op.getMemo();
			array[index++] = op.getOpId();
			array[index++] = op.getOpName();
		}

		return array;
	}

	private transient int sortType;

	public void sort(int sortType)
	{
		// As in OpFoodSheet, a repeat call with the current key skips the sort.
		if(size() > 0 && this.sortType != sortType)
		{
			this.sortType = sortType;
			Arrays.sort(ops, this);
		}
	}

	@Override
	public int compare(Op o1, Op o2)
	{
		switch(sortType)
		{
		case 1:
			return NumTool.compare(o1.getId(), o2.getId());

		case 2:
			return NumTool.compare(o1.getTime(), o2.getTime());

		case 3:
			// Masks to the low byte so OP_METHOD_* flag bits do not affect order: 0x8000 | 6
			// (32774) compares as 6. Both operands are 0 to 255, so the subtraction cannot
			// overflow.
			return (o1.getType() & 0xff) - (o2.getType() & 0xff);

		case 4:
			return o1.getAction().compareTo(o2.getAction());

		case 5:
			return o1.getTableName().compareTo(o2.getTableName());

		case 6:
			return o1.getBillId().compareTo(o2.getBillId());

		case 7:
			return o1.getMemo().compareTo(o2.getMemo());

		case 8:
			return o1.getOpId().compareTo(o2.getOpId());

		case 9:
			return o1.getOpName().compareTo(o2.getOpName());

		}

		return 0;
	}

	/**
	 * Counts non-null ops whose action contains the text, case-sensitively as String.contains
	 * does; text that StringTool.isEmpty accepts falls back to size().
	 */
	public int size(String action)
	{
		if(StringTool.isEmpty(action))
		{
			return size();
		}

		int size = 0;

		if(this.ops != null)
		{
			for(Op op : this.ops)
			{
				if(op != null && op.getAction().contains(action))
				{
					size++;
				}
			}
		}

		return size;
	}

	/**
	 * Pages through matching ops only, so start and size count matches, not array positions. With
	 * matches at indices 1, 4, 6 and 9, list(1, 2, action) gives total 4, end 3 and an array of
	 * 18. It copies the matches at indices 4 and 6 and breaks once the third match is counted.
	 */
	public String[] list(int start, int size, String action)
	{
		if(StringTool.isEmpty(action))
		{
			return list(start, size);
		}

		if(this.ops == null)
		{
			return new String[0];
		}

		// Counting needs a full pass before the copy pass, so a filtered page scans the array up
		// to twice.
		int total = size(action);

		if(total <= start || size <= 0)
		{
			return new String[0];
		}

		int end = Math.min(start + size, total);
		String[] array = new String[(end - start) * 9];
		Op op;
		int opIndex = 0;
		int arrIndex = 0;

		for(int i = 0, len = this.ops.length; i < len; i++)
		{
			op = this.ops[i];

			if(op != null && op.getAction().contains(action))
			{
				if(opIndex >= start)
				{
					array[arrIndex++] = String.valueOf(op.getId());
					array[arrIndex++] = TimeTool.time3(op.getTime());
					array[arrIndex++] = String.valueOf(op.getType());
					array[arrIndex++] = op.getAction();
					array[arrIndex++] = op.getTableName();
					array[arrIndex++] = op.getBillId();
					array[arrIndex++] = op.getMemo();
					array[arrIndex++] = op.getOpId();
					array[arrIndex++] = op.getOpName();
				}

				opIndex++;

				if(opIndex >= end)
				{
					break;
				}
			}
		}

		return array;
	}
}
