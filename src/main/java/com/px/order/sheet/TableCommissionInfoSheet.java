/*
 * A commission report: header values for a time range, number id, area id and table name, plus an
 * array of TableCommissionInfoDetail rows. It serializes these through Saveable. As SheetData, it
 * serves the rows as pages of flat strings, eleven per row, and sorts them in place. The sheet is
 * its own Comparator: sort stores the column in sortType, then Arrays.sort calls compare, which
 * picks the field from that same sortType.
 */
package com.px.order.sheet;

import com.chen.db.SheetData;
import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Log;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.chen.util.StringArrayWriter;

import java.util.Arrays;
import java.util.Comparator;

public class TableCommissionInfoSheet extends Saveable<TableCommissionInfoSheet> implements SheetData, Comparator<TableCommissionInfoDetail> {
	private static final String TAG = "TableCommissionInfoSheet";
	public static final TableCommissionInfoSheet READER = new TableCommissionInfoSheet();

	protected long startTime = 0;
	protected long endTime = 0;
	protected String numberId = "";
	protected String areaId = "";
	protected String tableName = "";
	protected TableCommissionInfoDetail[] details;
	/**
	 * Column currently sorted by, numbered 1 to 11 in list's output order; 0 means no sort has
	 * been applied yet. It is not serialized.
	 */
	protected int sortType = 0;

	@Override
	public TableCommissionInfoSheet newObject() {
		return new TableCommissionInfoSheet();
	}

	@Override
	public TableCommissionInfoSheet[] newArray(int size) {
		return new TableCommissionInfoSheet[size];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeLong(startTime);
			out.writeLong(endTime);
			out.writeUTF(numberId);
			out.writeUTF(areaId);
			out.writeUTF(tableName);
			// Header fields go first and the detail array last. read mirrors this order and
			// rebuilds the array through TableCommissionInfoDetail.READER.
			writeSaveableArray(out, details);
			return true;
		} catch (Throwable e) {
			Log.e(TAG, e);
			return false;
		}
	}

	@Override
	public boolean write(DataOutput out, int rev) {
		try {
			out.writeLong(startTime);
			out.writeLong(endTime);
			out.writeUTF(numberId);
			out.writeUTF(areaId);
			out.writeUTF(tableName);
			writeSaveableArray(out,details, rev);
			return true;
		} catch (Throwable e) {
			Log.e(TAG, e);
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			startTime = in.readLong();
			endTime = in.readLong();
			numberId = in.readUTF();
			areaId = in.readUTF();
			tableName = in.readUTF();
			details = TableCommissionInfoDetail.READER.readArray(in);
			return true;
		} catch (Throwable e) {
			Log.e(TAG, e);
			return false;
		}
	}

	@Override
	public boolean read(DataInput in, int rev) {
		try {
			startTime = in.readLong();
			endTime = in.readLong();
			numberId = in.readUTF();
			areaId = in.readUTF();
			tableName = in.readUTF();
			details = TableCommissionInfoDetail.READER.readArray(in, rev);
			return true;
		} catch (Throwable e) {
			Log.e(TAG, e);
			return false;
		}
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

	public String getNumberId() {
		return numberId;
	}

	public void setNumberId(String numberId) {
		this.numberId = numberId;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public TableCommissionInfoDetail[] getDetails() {
		return details;
	}

	public void setDetails(TableCommissionInfoDetail[] details) {
		this.details = details;
	}

	public int getSortType() {
		return sortType;
	}

	public void setSortType(int sortType) {
		this.sortType = sortType;
	}

	@Override
	public int size() {
		// A null details array counts as zero rows, which also makes sort do nothing.
		return details == null ? 0 : details.length;
	}

	@Override
	public String[] list(int begin, int count) {
		// Turns count into an exclusive end index clamped to the array length, then emits 11
		// strings per row. For example, 5 rows with begin 3 and count 10 give end min(13, 5) = 5,
		// so two rows and 22 strings. Null details, a begin at or past the end, or count <= 0 give
		// an empty array.
		if(details != null && begin < details.length && count > 0) {
			count = Math.min(begin + count, details.length);
			String[] result = new String[(count - begin) * 11];
			StringArrayWriter writer = new StringArrayWriter(result);
			for (; begin < count; ++begin) {
				TableCommissionInfoDetail item = details[begin];
				writer.writeTime2(item.getTime());
				writer.writeInt(item.getNum());
				writer.writeFloat(item.getNeed());
				writer.writeFloat(item.getReal());
				writer.writeIntFloat(item.getCommission());
				String type;
				// Type 0 is shown as ratio (比例); every other code is shown as fixed (固定).
				if(item.getType() == 0){
					type = "比例";
				}else{
					type = "固定";
				}
				writer.writeUTF(type);
				writer.writeUTF(item.getNumberId());
				writer.writeUTF(item.getName());
				writer.writeUTF(item.getTableId());
				writer.writeUTF(item.getTableName());
				writer.writeUTF(item.getBillId());
			}
			return result;
		}else {
			return new String[0];
		}
	}

	@Override
	public void sort(int column) {
		// Sorts ascending by the given column only when it differs from sortType. A repeat call
		// with the same column does nothing, even if details were replaced in between. The array
		// is reordered in place, so callers holding the result of getDetails see the new order.
		if (size() > 0 && sortType != column) {
			sortType = column;
			Arrays.sort(details, this);
		}
	}

	@Override
	public int compare(TableCommissionInfoDetail o1, TableCommissionInfoDetail o2) {
		// Cases 1 to 11 follow the column order of list. Any other sortType compares all rows as
		// equal, and the stable Arrays.sort then leaves their order unchanged.
		switch (sortType) {
			case 1:
				return NumTool.compare(o1.getTime(), o2.getTime());
			case 2:
				return Float.compare(o1.getNum(), o2.getNum());
			case 3:
				return Float.compare(o1.getNeed(), o2.getNeed());
			case 4:
				return Float.compare(o1.getReal(), o2.getReal());
			case 5:
				return o1.getCommission() - o2.getCommission();
			case 6:
				return o1.getType() - o2.getType();
			case 7:
				return o1.getNumberId().compareTo(o2.getNumberId());
			case 8:
				return o1.getName().compareTo(o2.getName());
			case 9:
				return o1.getTableId().compareTo(o2.getTableId());
			case 10:
				return o1.getTableName().compareTo(o2.getTableName());
			case 11:
				return o1.getBillId().compareTo(o2.getBillId());
			default:
				return 0;
		}
	}
}
