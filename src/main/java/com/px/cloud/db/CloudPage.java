/*
 * Describes one page of a paged result: page number, total count, total pages and page size, plus
 * the raw JSON array of items. Only the four ints go into the binary form, so data does not
 * survive a binary round trip, while the JSON read and write keep it under the "data" key. The
 * getData methods turn the stored JSON items into Saveable objects using a prototype passed in by
 * the caller, so read(JsonObject) must run first or data is still null. The version overloads
 * ignore the version.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonArray;
import com.chen.json.JsonObject;
import com.chen.json.JsonValue;
import com.chen.util.Saveable;

import java.util.ArrayList;
import java.util.List;

public class CloudPage extends Saveable<CloudPage>
{
	public final static CloudPage READER=new CloudPage();
	private int page=0;
	private int totalCount=0;
	private int totalPage=0;
	private int limit=0;
	/**
	 * Not part of the binary layout; it is filled only by read(JsonObject) from the "data" array.
	 */
	private transient JsonArray data;
	public CloudPage()
	{
		
	}
	public CloudPage newObject()
	{
		return new CloudPage();
	}
	public CloudPage[] newArray(int size)
	{
		return new CloudPage[size];
	}
	public boolean write(DataOutput output)
	{
		try
		{
			output.writeInt(page);
			output.writeInt(totalCount);
			output.writeInt(totalPage);
			output.writeInt(limit);
			return true;
		}catch(Throwable e)
		{
		}
		return false;
	}
	public boolean write(DataOutput output,int version)
	{
		try
		{
			output.writeInt(page);
			output.writeInt(totalCount);
			output.writeInt(totalPage);
			output.writeInt(limit);
			return true;
		}catch(Throwable e)
		{
		}
		return false;
	}
	public boolean read(DataInput input)
	{
		try
		{
			page=input.readInt();
			totalCount=input.readInt();
			totalPage=input.readInt();
			limit=input.readInt();
			return true;
		}catch(Throwable e)
		{
		}
		return false;
	}
	public boolean read(DataInput input,int version)
	{
		try
		{
			page=input.readInt();
			totalCount=input.readInt();
			totalPage=input.readInt();
			limit=input.readInt();
			return true;
		}catch(Throwable e)
		{
		}
		return false;
	}
	public JsonObject read(JsonObject object)
	{
		try
		{
			page=object.readInt("page");
			totalCount=object.readInt("totalCount");
			totalPage=object.readInt("totalPage");
			limit=object.readInt("limit");
			data=object.getJSONArray("data");
			return object;
		}catch(Throwable e)
		{
		}
		return null;
	}
	public JsonObject write(JsonObject object)
	{
		try
		{
			object.put("page",page);
			object.put("totalCount",totalCount);
			object.put("totalPage",totalPage);
			object.put("limit",limit);
			object.put("data",data);
			return object;
		}catch(Throwable e)
		{
		}
		return null;
	}
	public int getPage()
	{
		return page;
	}
	public void setPage(int page)
	{
		this.page=page;
	}
	public int getTotalCount()
	{
		return totalCount;
	}
	public void setTotalCount(int totalCount)
	{
		this.totalCount=totalCount;
	}
	public int getTotalPage()
	{
		return totalPage;
	}
	public void setTotalPage(int totalPage)
	{
		this.totalPage=totalPage;
	}
	public int getLimit()
	{
		return limit;
	}
	public void setLimit(int limit)
	{
		this.limit=limit;
	}
	public Saveable<?>[] getData(Saveable<?> saveable)
	{
		// readArray on the given prototype converts the whole stored array, so the element type
		// follows the prototype passed in.
		return saveable.readArray(data);
	}
	@SuppressWarnings("unchecked")
	public void getData(Saveable<?> saveable,@SuppressWarnings("rawtypes") List list)
	{
		// Entries that are null or not objects are skipped, so the list can grow by fewer than the
		// array size; for example, [{...}, 5, {...}] adds two items.
		ArrayList<JsonValue> datas=data.getDatas();
		if(datas!=null)
		{
			int size=datas.size(),i=0;
			JsonValue value;
			Saveable<?> save;
			for(i=0;i<size;i++)
			{
				value=datas.get(i);
				// type 7 marks a JSON object entry
				if(value!=null && value.getType()==JsonValue.TYPE_OBJECT)
				{
					// A fresh instance for each entry keeps list elements distinct and leaves the
					// prototype unchanged.
					save=saveable.newObject();
					save.read((JsonObject)value);
					list.add(save);
				}
			}
		}
	}
	public String toString()
	{
		return "CloudPage{page="+page+", totalCount="+totalCount+", totalPage="+totalPage+", limit="+limit+", data="+data+"}";
	}
}
