/*
 * Carries a member search query: a card type, a state, a password, filter text with its option
 * code, and a paging window of start and size. These seven fields are written to and read from a
 * binary stream in one fixed order with no version check. They are also put into and taken from a
 * JSON object by key. Each codec method swallows any Throwable and returns false or null to signal
 * failure.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudSearchVipArg extends Saveable<CloudSearchVipArg>
{
	/**
	 * Named codes for the values filterOption is meant to hold; nothing in this class checks
	 * filterOption against them.
	 */
	public static final int SEARCH_BY_CARD_NO = 1;
	public static final int SEARCH_BY_PHONE = 2;
	public static final int SEARCH_BY_VIP_NAME = 4;
	public static final CloudSearchVipArg READER = new CloudSearchVipArg();

	@Override
	public CloudSearchVipArg newObject()
	{
		return new CloudSearchVipArg();
	}
	
	@Override
	public CloudSearchVipArg[] newArray(int size)
	{
		return new CloudSearchVipArg[size];
	}
	
	@Override
	public boolean write(DataOutput out)
	{
		try
		{
			// The order must stay identical to read(DataInput): a long, an int, two strings, then
			// three ints.
			out.writeLong(cardTypeId);
			out.writeInt(state);
			out.writeUTF(password);
			out.writeUTF(filter);
			out.writeInt(filterOption);
			out.writeInt(start);
			out.writeInt(size);
			return true;
		}
		catch (Throwable e)
		{
		}
		return false;
	}
	
	@Override
	public boolean read(DataInput in)
	{
		try
		{
			cardTypeId = in.readLong();
			state = in.readInt();
			password = in.readUTF();
			filter = in.readUTF();
			filterOption = in.readInt();
			start = in.readInt();
			size = in.readInt();
			return true;
		}
		catch (Throwable e)
		{
		}
		// On failure the fields read before the error keep their new values, and the rest keep
		// their old ones.
		return false;
	}
	
	@Override
	public JsonObject read(JsonObject in)
	{
		try
		{
			cardTypeId = in.readLong("cardTypeId");
			state = in.readInt("state");
			password = in.readUTF("password");
			filter = in.readUTF("filter");
			filterOption = in.readInt("filterOption");
			start = in.readInt("start");
			size = in.readInt("size");
			// Returns the given JsonObject on success, or null if any key lookup threw.
			return in;
		}
		catch (Throwable e)
		{
		}
		return null;
	}
	
	@Override
	public JsonObject write(JsonObject out)
	{
		try
		{
			out.put("cardTypeId", cardTypeId);
			out.put("state", state);
			out.put("password", password);
			out.put("filter", filter);
			out.put("filterOption", filterOption);
			out.put("start", start);
			out.put("size", size);
			return out;
		}
		catch (Throwable e)
		{
		}
		return null;
	}
	
	/**
	 * Defaults to -1 rather than 0, unlike the other numeric fields.
	 */
	private long cardTypeId = -1; //查询指定类型的会员卡
	private int state = 0; //0， 查询所有的会员信息，1， 只查询正常状态的会员信息
	private String password = ""; //需要查询的会员密码
	private String filter = ""; //需要查询的卡号，手机号码或者是姓名
	private int filterOption = 0; //需要查询的类别，1, 2, 4
	/**
	 * With both start and size at 0 by default, a query that never sets them sends a zero-sized
	 * window.
	 */
	private int start = 0;
	private int size = 0;

	public long getCardTypeId() {
		return cardTypeId;
	}

	public void setCardTypeId(long cardTypeId) {
		this.cardTypeId = cardTypeId;
	}

	public int getState()
	{
		return state;
	}

	public void setState(int state)
	{
		this.state = state;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	public int getFilterOption()
	{
		return filterOption;
	}

	public void setFilterOption(int filterOption)
	{
		this.filterOption = filterOption;
	}

	public int getStart()
	{
		return start;
	}

	public void setStart(int start)
	{
		this.start = start;
	}

	public int getSize()
	{
		return size;
	}

	public void setSize(int size)
	{
		this.size = size;
	}
}
