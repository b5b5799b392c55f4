/*
 * Bundles the filter, sort and paging options of a report query and converts them to and from a
 * binary stream and a JsonObject. There are two binary forms: the plain write/read pair always
 * carries dimension, while the versioned pair carries it only above version 82. A stream must
 * therefore be read by the same kind of method, with the same version, that wrote it. The JSON
 * form always includes every field under its own name.
 */
package com.px.cloud.db.report.param;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class QueryParam extends Saveable<QueryParam> {
	public static final QueryParam READER = new QueryParam();

	/**
	 * 查询开始时间
	 */
	private long startTime;

	/**
	 * 查询结束时间
	 */
	private long endTime;

	/**
	 * 收入流程 非0查询相关数据
	 */
	private int wmType;

	/**
	 * 菜品目录ID
	 */
	private String foodCategoryId;

	/**
	 * 菜品名
	 */
	private String foodName;

	/**
	 * 排序字段
	 */
	private String sortField;

	/**
	 * 排序类型
	 */
	private String sortType;

	/**
	 * 分页
	 */
	private int start = 0;

	/**
	 * 分页
	 */
	private int size = 10;

	/**
	 * 下载维度
	 */
	private int dimension;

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

	public int getWmType() {
		return wmType;
	}

	public void setWmType(int wmType) {
		this.wmType = wmType;
	}

	public String getFoodCategoryId() {
		return foodCategoryId;
	}

	public void setFoodCategoryId(String foodCategoryId) {
		this.foodCategoryId = foodCategoryId;
	}

	public String getFoodName() {
		return foodName;
	}

	public void setFoodName(String foodName) {
		this.foodName = foodName;
	}

	public String getSortField() {
		return sortField;
	}

	public void setSortField(String sortField) {
		this.sortField = sortField;
	}


	public String getSortType() {
		return sortType;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}


	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getDimension() {
		return dimension;
	}

	public void setDimension(int dimension) {
		this.dimension = dimension;
	}

	@Override
	public boolean write(DataOutput output) {
		// The unversioned layout ends with dimension, which a versioned reader at version 82 or
		// lower would not consume.
		try {
			output.writeLong(startTime);
			output.writeLong(endTime);
			output.writeInt(wmType);
			output.writeUTF(foodCategoryId);
			output.writeUTF(foodName);
			output.writeUTF(sortField);
			output.writeUTF(sortType);
			output.writeInt(start);
			output.writeInt(size);
			output.writeInt(dimension);
			return true;
		} catch (Throwable e) {

		}
		// Reached only when an exception was swallowed by the empty catch above.
		return false;
	}

	@Override
	public boolean write(DataOutput output, int version) {
		try {
			output.writeLong(startTime);
			output.writeLong(endTime);
			output.writeInt(wmType);
			output.writeUTF(foodCategoryId);
			output.writeUTF(foodName);
			output.writeUTF(sortField);
			output.writeUTF(sortType);
			output.writeInt(start);
			output.writeInt(size);
			// Version gate: version 82 ends the record after size, while 83 appends dimension.
			// read(input, version) applies the same test, so the two stay aligned.
			if (version > 82) {
				output.writeInt(dimension);
			}
			return true;
		} catch (Throwable e) {

		}
		return false;
	}

	@Override
	public boolean read(DataInput input) {
		try {
			startTime = input.readLong();
			endTime = input.readLong();
			wmType = input.readInt();
			foodCategoryId = input.readUTF();
			foodName = input.readUTF();
			sortField = input.readUTF();
			sortType = input.readUTF();
			start = input.readInt();
			size = input.readInt();
			// Always reads dimension, matching write(output) rather than the versioned writer.
			dimension = input.readInt();
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input, int version) {
		try {
			startTime = input.readLong();
			endTime = input.readLong();
			wmType = input.readInt();
			foodCategoryId = input.readUTF();
			foodName = input.readUTF();
			sortField = input.readUTF();
			sortType = input.readUTF();
			start = input.readInt();
			size = input.readInt();
			// At version 82 or lower, dimension is not read and keeps its current value, which is
			// 0 on a newly constructed object.
			if (version > 82) {
				dimension = input.readInt();
			}
			return true;
		} catch (Throwable e) {
		}
		return false;
	}
	@Override
	public JsonObject write(JsonObject object) {
		// Keys match the field names and the keys read(JsonObject) looks up, so JSON written here
		// round-trips through it.
		try {
			object.put("startTime", startTime);
			object.put("endTime",endTime);
			object.put("wmType",wmType);
			object.put("foodCategoryId", foodCategoryId);
			object.put("foodName", foodName);
			object.put("sortField", sortField);
			object.put("sortType", sortType);
			object.put("start", start);
			object.put("size", size);
			object.put("dimension", dimension);
			return object;
		}catch (Throwable e){

		}
		// Null, not the passed object, signals that a put threw.
		return null;
	}

	@Override
	public JsonObject read(JsonObject object) {
		// Fields are set one by one; if a lookup throws, earlier fields keep the new values and
		// null is returned.
		try {
			startTime = object.readLong("startTime");
			endTime = object.readLong("endTime");
			wmType = object.readInt("wmType");
			foodCategoryId = object.readUTF("foodCategoryId");
			foodName = object.readUTF("foodName");
			sortField = object.readUTF("sortField");
			sortType = object.readUTF("sortType");
			start = object.readInt("start");
			size = object.readInt("size");
			dimension = object.readInt("dimension");
			return object;
		}catch (Throwable e){

		}
		return null;
	}

	@Override
	public QueryParam newObject() {
		return new QueryParam();
	}

	@Override
	public QueryParam[] newArray(int length) {
		return new QueryParam[length];
	}

}
