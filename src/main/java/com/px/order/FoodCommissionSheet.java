/*
 * Holds a time range, an option value and an array of FoodCommissionDetail, and saves them in that
 * order. It serves the details as a table through SheetData: size gives the row count, list
 * flattens rows into strings, and sort orders rows by one column. The sheet is its own Comparator,
 * so compare reads the sortType that sort sets just before calling Arrays.sort.
 */
package com.px.order;

import com.chen.db.SheetData;
import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.chen.util.TimeTool;

import java.util.Arrays;
import java.util.Comparator;

public class FoodCommissionSheet extends Saveable<FoodCommissionSheet>implements SheetData,Comparator<FoodCommissionDetail>{
	public static final FoodCommissionSheet READER = new FoodCommissionSheet();
	protected long startTime = 0;
	protected long endTime = 0;
	protected int option = 0;
	protected FoodCommissionDetail[] details;
	/**
	 * Records the column last sorted by. It starts at 0, which compare treats as "no ordering".
	 */
	private int sortType;
	@Override
	public FoodCommissionSheet newObject() {
		return new FoodCommissionSheet();
	}

	@Override
	public FoodCommissionSheet[] newArray(int size) {
		return new FoodCommissionSheet[size];
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeLong(startTime);
			output.writeLong(endTime);
			output.writeInt(option);
			Saveable.writeSaveableArray(output, details);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	
	@Override
	public boolean write(DataOutput output,int version) {
		try {
			output.writeLong(startTime);
			output.writeLong(endTime);
			output.writeInt(option);
			Saveable.writeSaveableArray(output, details,version);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}
	@Override
	public boolean read(DataInput input) {
		try {
			this.startTime = input.readLong();
			this.endTime = input.readLong();
			this.option = input.readInt();
			this.details = FoodCommissionDetail.READER.readArray(input);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	
	@Override
	public boolean read(DataInput input,int version) {
		try {
			this.startTime = input.readLong();
			this.endTime = input.readLong();
			this.option = input.readInt();
			this.details = FoodCommissionDetail.READER.readArray(input,version);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	
	public long getStartTime() {
		return startTime;
	}

	
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	
	public long getEndTime() {
		return endTime;
	}

	
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	
	public int getOption() {
		return option;
	}

	
	public void setOption(int option) {
		this.option = option;
	}

	
	public FoodCommissionDetail[] getDetails() {
		return details;
	}

	
	public void setDetails(FoodCommissionDetail[] details) {
		this.details = details;
	}

	@Override
	public int size() {
		return details==null?0:details.length;
	}

	@Override
	public String[] list(int start, int size) {
		// Null details, a start at or past the end, or a non-positive size all give an empty
		// array.
		if(null == details || start>=details.length || size<=0){
			return new String[0];
		}
		int end = Math.min(size+start, details.length);
		// Each row becomes four strings: numberId, name, the value formatted by
		// NumTool.longToDouble, and the date from TimeTool.date. Example: 4 details, start 2, size
		// 3 gives end 4 and an array of 8 strings.
		String[] values = new String[(end-start)*4];
		int index=0;
		for(int i=start;i<end;i++){
			FoodCommissionDetail detail = details[i];
			values[index++] = detail.getNumberId();
			values[index++] = detail.getName();
			values[index++] = NumTool.longToDouble(detail.getValue());
			values[index++] = TimeTool.date(detail.getTime());
		}
		return values;
	}

	@Override
	public void sort(int type) {
		// Sorting is skipped when the type equals the one used last time. So a second call with
		// the same type, even after setDetails, leaves the order as it is.
		if(size()>0&&sortType!=type){
			sortType = type;
			Arrays.sort(details, this);
		}
	}

	@Override
	public int compare(FoodCommissionDetail d1, FoodCommissionDetail d2) {
		// Types 1 to 4 compare numberId, name, value and time. Any other type returns 0, and since
		// Arrays.sort on objects is stable, the order then stays the same.
		switch(sortType){
		case 1:return d1.getNumberId().compareTo(d2.getNumberId());
		case 2:return d1.getName().compareTo(d2.getName());
		case 3:return NumTool.compare(d1.getValue(), d2.getValue());
		case 4:return NumTool.compare(d1.getTime(),d2.getTime());
		default:return 0;
		}
	}
}
