/*
 * Carries one permission entry that ties a store id, a waiter group id and a module id to a module
 * code, as used for permission settings fetched from the cloud center. The class overrides only
 * the unversioned binary pair, which writes and reads the four fields in one fixed order. The JSON
 * pair uses keys named after the fields. Any failure is caught and reported as false or null.
 * toString renders all four fields for logs and debugging.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 用于调取云中心的权限设置
 */
public class CloudPermission extends Saveable<CloudPermission>
{
	/**
	 * Shared factory instance for newObject and newArray; reading into it directly would change
	 * state seen by every caller.
	 */
	public static final CloudPermission READER = new CloudPermission();

	private long hotelinfoId = 0;//门店ID
	private long waiterGroupId = 0;
	private long moduleId = 0;
	private String moduleCode = "";

	@Override
	public CloudPermission newObject()
	{
		return new CloudPermission();
	}

	@Override
	public CloudPermission[] newArray(int size)
	{
		return new CloudPermission[size];
	}

	@Override
	public boolean write(DataOutput output)
	{
		try
		{
			// Three longs and then one UTF string; read(DataInput) must consume them in exactly
			// this order.
			output.writeLong(hotelinfoId);
			output.writeLong(waiterGroupId);
			output.writeLong(moduleId);
			output.writeUTF(moduleCode);
			return true;
		}
		catch(Throwable e)
		{
		}
		return false;
	}

	@Override
	public boolean read(DataInput input)
	{
		try
		{
			hotelinfoId = input.readLong();
			waiterGroupId = input.readLong();
			moduleId = input.readLong();
			moduleCode = input.readUTF();
			return true;
		}
		catch(Throwable e)
		{
		}
		return false;
	}

	@Override
	public JsonObject read(JsonObject object)
	{
		try
		{
			hotelinfoId = object.readLong("hotelinfoId");
			waiterGroupId = object.readLong("waiterGroupId");
			moduleId = object.readLong("moduleId");
			moduleCode = object.readUTF("moduleCode");
			// Returns the same object on success, or null when any key read throws, with earlier
			// fields already overwritten.
			return object;
		}
		catch(Throwable e)
		{
		}
		return null;
	}

	@Override
	public JsonObject write(JsonObject object)
	{
		try
		{
			object.put("hotelinfoId", hotelinfoId);
			object.put("waiterGroupId", waiterGroupId);
			object.put("moduleId", moduleId);
			object.put("moduleCode", moduleCode);
			return object;
		}
		catch(Throwable e)
		{
		}
		return null;
	}

	public long getHotelinfoId()
	{
		return hotelinfoId;
	}

	public void setHotelinfoId(long hotelinfoId)
	{
		this.hotelinfoId = hotelinfoId;
	}

	public long getWaiterGroupId()
	{
		return waiterGroupId;
	}

	public void setWaiterGroupId(long waiterGroupId)
	{
		this.waiterGroupId = waiterGroupId;
	}

	public long getModuleId()
	{
		return moduleId;
	}

	public void setModuleId(long moduleId)
	{
		this.moduleId = moduleId;
	}

	public String getModuleCode()
	{
		return moduleCode;
	}

	public void setModuleCode(String moduleCode)
	{
		this.moduleCode = moduleCode;
	}

	@Override
	public String toString()
	{
		// Example output: CloudPermission{hotelinfoId=1, waiterGroupId=2, moduleId=3,
		// moduleCode=abc}.
		final StringBuilder sb = new StringBuilder("CloudPermission{");
		sb.append("hotelinfoId=").append(hotelinfoId);
		sb.append(", waiterGroupId=").append(waiterGroupId);
		sb.append(", moduleId=").append(moduleId);
		sb.append(", moduleCode=").append(moduleCode);
		sb.append('}');
		return sb.toString();
	}
}
