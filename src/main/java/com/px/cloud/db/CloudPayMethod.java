/*
 * Represents a payment-method record: parent and store ids, method id and text, price and value,
 * several int flags, a pay type, an optional nested GrouponInfo, and the assistant-visibility
 * flag. Two binary pairs exist. The unversioned pair always carries visualForAssist. The versioned
 * pair passes the version down to the nested groupon record and carries visualForAssist only above
 * DataVersion.VERSION_CHECK_23700. The JSON pair moves every field under a key of the same name.
 * Each serializer returns false or null when anything throws, leaving earlier fields already
 * assigned.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.db.DataVersion;
import com.px.pay.GrouponInfo;

public class CloudPayMethod extends Saveable<CloudPayMethod>
{
	/**
	 * Shared factory instance; reading into it directly would change state seen by every caller
	 * that uses READER.
	 */
	public static final CloudPayMethod READER = new CloudPayMethod();

	private long pid = 0;
	private long hotelinfoId = 0;

	private String id = "";
	private String memo = "";
	private String name = "";
	private float price = 0;
	private int state = 0;
	private float value = 0;
	/**
	 * These four flags stay plain ints in every format, so any value round-trips unchanged.
	 */
	private int isdelete = 0;
	private int ispoints = 0;
	private int paybefore = 0;
	private int pointbefore = 0;
	private String payType = "";
	/**
	 * May be null; it is written with the inherited writeSaveable and read back through
	 * GrouponInfo.READER.readCheckObject, and those two calls must stay paired.
	 */
	private GrouponInfo grouponInfo;

	/**
	 * 0,不显示到助手
	 * 1,显示到助手
	 */
	private int visualForAssist;

	public int getVisualForAssist() {
		return visualForAssist;
	}

	public void setVisualForAssist(int visualForAssist) {
		this.visualForAssist = visualForAssist;
	}

	@Override
	public CloudPayMethod newObject()
	{
		return new CloudPayMethod();
	}

	@Override
	public CloudPayMethod[] newArray(int size)
	{
		return new CloudPayMethod[size];
	}

	@Override
	public boolean write(DataOutput output)
	{
		try
		{
			// Order must match read(DataInput) field for field, because the stream carries no
			// names.
			output.writeLong(pid);
			output.writeLong(hotelinfoId);
			output.writeUTF(id);
			output.writeUTF(memo);
			output.writeUTF(name);
			output.writeFloat(price);
			output.writeInt(state);
			output.writeFloat(value);
			output.writeInt(isdelete);
			output.writeInt(ispoints);
			output.writeInt(paybefore);
			output.writeInt(pointbefore);
			output.writeUTF(payType);
			// The nested record is written after payType and before visualForAssist; readers take
			// it from exactly that position.
			writeSaveable(output, grouponInfo);
			output.writeInt(visualForAssist);
			return true;
		}
		catch(Throwable e)
		{
		}
		return false;
	}

	@Override
	public boolean write(DataOutput output, int version)
	{
		try
		{
			output.writeLong(pid);
			output.writeLong(hotelinfoId);
			output.writeUTF(id);
			output.writeUTF(memo);
			output.writeUTF(name);
			output.writeFloat(price);
			output.writeInt(state);
			output.writeFloat(value);
			output.writeInt(isdelete);
			output.writeInt(ispoints);
			output.writeInt(paybefore);
			output.writeInt(pointbefore);
			output.writeUTF(payType);
			// Passing the version keeps the nested layout in step with readCheckObject(input,
			// version) in read(DataInput, int).
			writeSaveable(output, grouponInfo, version);//兼容以前的版本读取问题
			// Example: at exactly VERSION_CHECK_23700 the trailing int is omitted, and a reader at
			// the same version skips it. A fresh object then keeps visualForAssist at 0, which
			// means not shown to the assistant.
			if (version>DataVersion.VERSION_CHECK_23700)
			{
				output.writeInt(visualForAssist);
			}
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
			pid = input.readLong();
			hotelinfoId = input.readLong();
			id = input.readUTF();
			memo = input.readUTF();
			name = input.readUTF();
			price = input.readFloat();
			state = input.readInt();
			value = input.readFloat();
			isdelete = input.readInt();
			ispoints = input.readInt();
			paybefore = input.readInt();
			pointbefore = input.readInt();
			payType = input.readUTF();
			// The unversioned nested read pairs with writeSaveable(output, grouponInfo) without a
			// version.
			grouponInfo = GrouponInfo.READER.readCheckObject(input);
			visualForAssist = input.readInt();
			return true;
		}
		catch(Throwable e)
		{
		}
		return false;
	}

	@Override
	public boolean read(DataInput input, int version)
	{
		try
		{
			pid = input.readLong();
			hotelinfoId = input.readLong();
			id = input.readUTF();
			memo = input.readUTF();
			name = input.readUTF();
			price = input.readFloat();
			state = input.readInt();
			value = input.readFloat();
			isdelete = input.readInt();
			ispoints = input.readInt();
			paybefore = input.readInt();
			pointbefore = input.readInt();
			payType = input.readUTF();
			grouponInfo = GrouponInfo.READER.readCheckObject(input, version);
			if (version>DataVersion.VERSION_CHECK_23700)
			{
				visualForAssist = input.readInt();
			}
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
			pid = object.readLong("pid");
			hotelinfoId = object.readLong("hotelinfoId");
			id = object.readUTF("id");
			memo = object.readUTF("memo");
			name = object.readUTF("name");
			price = object.readFloat("price");
			state = object.readInt("state");
			value = object.readFloat("value");
			isdelete = object.readInt("isdelete");
			ispoints = object.readInt("ispoints");
			paybefore = object.readInt("paybefore");
			pointbefore = object.readInt("pointbefore");
			payType = object.readUTF("payType");
			// READER serves only as the factory that builds the nested GrouponInfo from its JSON
			// sub-object.
			grouponInfo = object.readSaveable("grouponInfo", GrouponInfo.READER);
			visualForAssist = object.readInt("visualForAssist");
			// Returns the same object on success; null means some key read threw, and the fields
			// read before it keep their new values.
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
			object.put("pid", pid);
			object.put("hotelinfoId", hotelinfoId);
			object.put("id", id);
			object.put("memo", memo);
			object.put("name", name);
			object.put("price", price);
			object.put("state", state);
			object.put("value", value);
			object.put("isdelete", isdelete);
			object.put("ispoints", ispoints);
			object.put("paybefore", paybefore);
			object.put("pointbefore", pointbefore);
			object.put("payType", payType);
			// grouponInfo is put as-is, null included, and read(JsonObject) restores it with
			// readSaveable.
			object.put("grouponInfo", grouponInfo);
			object.put("visualForAssist", visualForAssist);
			return object;
		}
		catch(Throwable e)
		{
		}
		return null;
	}

	public long getPid()
	{
		return pid;
	}

	public void setPid(long pid)
	{
		this.pid = pid;
	}

	public long getHotelinfoId()
	{
		return hotelinfoId;
	}

	public void setHotelinfoId(long hotelinfoId)
	{
		this.hotelinfoId = hotelinfoId;
	}

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getMemo()
	{
		return memo;
	}

	public void setMemo(String memo)
	{
		this.memo = memo;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public float getPrice()
	{
		return price;
	}

	public void setPrice(float price)
	{
		this.price = price;
	}

	public int getState()
	{
		return state;
	}

	public void setState(int state)
	{
		this.state = state;
	}

	public float getValue()
	{
		return value;
	}

	public void setValue(float value)
	{
		this.value = value;
	}

	public int getIsdelete()
	{
		return isdelete;
	}

	public void setIsdelete(int isdelete)
	{
		this.isdelete = isdelete;
	}

	public int getIspoints()
	{
		return ispoints;
	}

	public void setIspoints(int ispoints)
	{
		this.ispoints = ispoints;
	}

	public int getPaybefore()
	{
		return paybefore;
	}

	public void setPaybefore(int paybefore)
	{
		this.paybefore = paybefore;
	}

	public int getPointbefore()
	{
		return pointbefore;
	}

	public void setPointbefore(int pointbefore)
	{
		this.pointbefore = pointbefore;
	}

	public String getPayType()
	{
		return payType;
	}
	public void setPayType(String payType)
	{
		this.payType = payType;
	}

	public GrouponInfo getGrouponInfo()
	{
		return grouponInfo;
	}

	public void setGrouponInfo(GrouponInfo grouponInfo)
	{
		this.grouponInfo = grouponInfo;
	}
}
