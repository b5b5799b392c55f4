/*
 * Groups OpFoodDetail lines for a period from startTime to endTime, tagged with an int type, and
 * offers paging and sorting over them. The sheet sorts its own details array in place by acting as
 * the Comparator, with the chosen key kept in sortType. The binary form is start, end and type
 * followed by the details array. read rebuilds that array one OpFoodDetail at a time.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.NumTool;
import com.chen.util.Saveable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 商品销售统计表
 */
public class OpFoodSheet extends Saveable<OpFoodSheet> implements Comparator<OpFoodDetail>
{
	public static final OpFoodSheet READER = new OpFoodSheet();

	private long startTime = 0;
	private long endTime = 0;
	private int type = 0;
	/**
	 * Null when there are no lines; size() and list() treat null as zero entries.
	 */
	private OpFoodDetail[] details;

	@Override
	public OpFoodSheet newObject()
	{
		return new OpFoodSheet();
	}

	@Override
	public OpFoodSheet[] newArray(int size)
	{
		return new OpFoodSheet[size];
	}

	@Override
	public boolean write(DataOutput out)
	{
		try
		{
			out.writeLong(this.startTime);
			out.writeLong(this.endTime);
			out.writeInt(this.type);
			Saveable.writeSaveableArray(out, details);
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
			this.type = in.readInt();
			// The count precedes the records; zero or a negative count leaves details as it was
			// rather than clearing it.
			int size = in.readInt();

			if(size > 0)
			{
				this.details = new OpFoodDetail[size];
				OpFoodDetail detail;

				for(int i = 0; i < size; i++)
				{
					detail = new OpFoodDetail();

					if(detail.read(in))
					{
						this.details[i] = detail;
					}
					else
					{
						// A record that fails to read stops the loop; the remaining slots stay
						// null and read still returns true.
						break;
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

	public int getType()
	{
		return type;
	}

	public OpFoodDetail[] getDetails()
	{
		return details;
	}

	public void setStartTime(long startTime)
	{
		this.startTime = startTime;
	}

	public void setEndTime(long endTime)
	{
		this.endTime = endTime;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public void setDetails(OpFoodDetail[] details)
	{
		this.details = details;
	}
	
	public int size()
	{
		return details == null ? 0 : details.length;
	}
	
	/**
	 * Returns up to size entries from index start, clamped at the end: with 7 details, list(5, 10)
	 * gives indices 5 and 6, and a start past the end gives an empty list.
	 */
	public ArrayList<OpFoodDetail> list(int start, int size)
	{
		int end = Math.min(size(),  start + size);
		ArrayList<OpFoodDetail> list = new ArrayList<OpFoodDetail>();

		for(int i = start; i < end; i++)
		{
			list.add(details[i]);
		}

		return list;
	}

	/**
	 * Key of the last sort, 0 until sort is first called with another key; write does not store
	 * it.
	 */
	private transient int sortType;

	public void sort(int sortType)
	{
		// A repeat call with the current key does nothing; the array is re-sorted only when the
		// key changes.
		if(size() > 0 && this.sortType != sortType)
		{
			this.sortType = sortType;
			Arrays.sort(details, this);
		}
	}

	@Override
	public int compare(OpFoodDetail o1, OpFoodDetail o2)
	{
		// Keys 1 to 12 follow OpFoodDetail's field order, ascending; any other key returns 0,
		// which leaves the order as it was because Arrays.sort on objects is stable.
		switch(sortType)
		{
		case 1:
			return o1.getFoodId().compareTo(o2.getFoodId());

		case 2:
			return o1.getFoodName().compareTo(o2.getFoodName());

		case 3:
			return o1.getFoodType().compareTo(o2.getFoodType());

		case 4:
			return Float.compare(o1.getNum(), o2.getNum());

		case 5:
			return Float.compare(o1.getPrice(),  o2.getPrice());

		case 6:
			return NumTool.compare(o1.getTime() , o2.getTime());

		case 7:
			return o1.getBillId().compareTo(o2.getBillId());

		case 8:
			return o1.getTabeName().compareTo(o2.getTabeName());

		case 9:
			return o1.getTabeDisplayName().compareTo(o2.getTabeDisplayName());

		case 10:
			return o1.getMemo().compareTo(o2.getMemo());

		case 11:
			return o1.getOpName().compareTo(o2.getOpName());

		case 12:
			// reason may be null on objects built in memory; a null reason sorts first.
			return o1.getReason() == null ? (o2.getReason() == null ? 0 : -1)
					: (o2.getReason() == null ? 1 : o1.getReason().compareTo(o2.getReason()));
		}

		return 0;
	}
}
