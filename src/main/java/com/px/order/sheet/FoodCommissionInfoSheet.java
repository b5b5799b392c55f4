/*
 * Holds a commission report: a time range, filter ids for number, food type and food, and an array
 * of FoodCommissionInfoDetail rows. It serializes through Saveable, with and without an sdk
 * version, writing fields in a fixed order that the read methods mirror. As SheetData it exposes
 * rows as pages of ten text cells each. It is its own Comparator, sorting rows by the column
 * chosen through sortType.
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

public class FoodCommissionInfoSheet extends Saveable<FoodCommissionInfoSheet> implements SheetData,Comparator<FoodCommissionInfoDetail>{
	private static final String TAG="FoodCommissionInfoSheet";
	
	/**
	 * Shared instance whose newObject and newArray create fresh sheets.
	 */
	public static final FoodCommissionInfoSheet READER=new FoodCommissionInfoSheet();
	
	protected long startTime=0,endTime=0;
	protected String numberId="";
	protected String foodTypeId="";
	protected String foodId="";
	protected FoodCommissionInfoDetail[] details;
	
	/**
	 * 0 means no column sort has been applied; 1 to 10 pick a column in compare, in the same order
	 * list writes the columns.
	 */
	protected int sortType=0;
	
	@Override
	public FoodCommissionInfoSheet newObject(){
		return new FoodCommissionInfoSheet();
	}

	@Override
	public FoodCommissionInfoSheet[] newArray(int length) {
		return new FoodCommissionInfoSheet[length];
	}

	@Override
	public boolean write(DataOutput os) {
		try {
			os.writeLong(startTime);
			os.writeLong(endTime);
			os.writeUTF(numberId);
			os.writeUTF(foodTypeId);
			os.writeUTF(foodId);
			Saveable.writeSaveableArray(os, details);
			return true;
		} catch (Throwable e) {
			Log.e(TAG,e);
			return false;
		}
	}

	@Override
	public boolean write(DataOutput os, int sdkVersion) {
		try {
			os.writeLong(startTime);
			os.writeLong(endTime);
			os.writeUTF(numberId);
			os.writeUTF(foodTypeId);
			os.writeUTF(foodId);
			Saveable.writeSaveableArray(os, details, sdkVersion);
			return true;
		} catch (Throwable e) {
			Log.e(TAG,e);
			return false;
		}
	}

	@Override
	public boolean read(DataInput is) {
		try {
			startTime=is.readLong();
			endTime=is.readLong();
			numberId=is.readUTF();
			foodTypeId=is.readUTF();
			foodId=is.readUTF();
			details=FoodCommissionInfoDetail.READER.readArray(is);
			return true;
		} catch (Throwable e) {
			Log.e(TAG,e);
			return false;
		}
	}

	@Override
	public boolean read(DataInput is, int sdkVersion) {
		try {
			startTime=is.readLong();
			endTime=is.readLong();
			numberId=is.readUTF();
			foodTypeId=is.readUTF();
			foodId=is.readUTF();
			details=FoodCommissionInfoDetail.READER.readArray(is, sdkVersion);
			return true;
		} catch (Throwable e) {
			Log.e(TAG,e);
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

	public String getFoodTypeId() {
		return foodTypeId;
	}

	public void setFoodTypeId(String foodTypeId) {
		this.foodTypeId = foodTypeId;
	}

	public String getFoodId() {
		return foodId;
	}

	public void setFoodId(String foodId) {
		this.foodId = foodId;
	}

	public FoodCommissionInfoDetail[] getDetails() {
		return details;
	}

	public void setDetails(FoodCommissionInfoDetail[] details) {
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
		return details==null?0:details.length;
	}

	@Override
	public String[] list(int startPos, int count) {
		if(details==null||startPos>=details.length||count<=0)
			return new String[0];
		int endPos=Math.min(count+startPos, details.length);
		String[] texts=new String[(endPos-startPos)*10];
		StringArrayWriter sw=new StringArrayWriter(texts);
		for(int i=startPos;i<endPos;i++){
			FoodCommissionInfoDetail detail=details[i];
			sw.writeTime2(detail.getTime());
			sw.writeFloat(detail.getPrice());
			sw.writeFloat(detail.getNum());
			sw.writeFloat(detail.getMoney());
			sw.writeIntFloat(detail.getCommission());
			// Type 0 gets the first label; any other value gets the second.
			sw.writeUTF(detail.getType()==0?"比例":"固定");
			sw.writeUTF(detail.getFoodName());
			sw.writeUTF(detail.getFoodId());
			sw.writeUTF(detail.getNumberId());
			sw.writeUTF(detail.getName());			
		}
		return texts;
	}

	@Override
	public void sort(int sortType) {
		if(size()>0&&this.sortType!=sortType){
			this.sortType=sortType;
			Arrays.sort(details, this);
		}
	}

	@Override
	public int compare(FoodCommissionInfoDetail d1, FoodCommissionInfoDetail d2) {
		switch(sortType){
		case 1:return NumTool.compare(d1.getTime(), d2.getTime());
		case 2:return Float.compare(d1.getPrice(), d2.getPrice());
		case 3:return Float.compare(d1.getNum(), d2.getNum());
		case 4:return Float.compare(d1.getMoney(), d2.getMoney());
		case 5:return d1.getCommission()-d2.getCommission();
		case 6:return d1.getType()-d2.getType();
		case 7:return d1.getFoodName().compareTo(d2.getFoodName());
		case 8:return d1.getFoodId().compareTo(d2.getFoodId());
		case 9:return d1.getNumberId().compareTo(d2.getNumberId());
		case 10:return d1.getName().compareTo(d2.getName());
		}
		return 0;
	}

}
