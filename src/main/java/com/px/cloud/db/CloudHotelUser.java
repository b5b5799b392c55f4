/*
 * Describes a hotel account: id, hotel number, login name, password, email, phone, registration
 * and end times, and a state, with binary and JSON conversions. Binary write emits the nine fields
 * in a fixed order and read takes them back in that same order, so a new field must be added at
 * the same position in both. The JSON methods use the field names as keys. toString formats both
 * time fields through TimeTool.time3. Any Throwable during a conversion gives false or null.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.chen.util.TimeTool;

public class CloudHotelUser extends Saveable<CloudHotelUser>
{
	/**
	 * Values kept in state: 0 for STATE_NORMAL and 1 for STATE_STOP_USE; state starts at 0, which
	 * equals STATE_NORMAL.
	 */
	public static int STATE_NORMAL=0;
	public static int STATE_STOP_USE=1;
	public final static CloudHotelUser READER=new CloudHotelUser();
	private long id=0;
	private String hotelUniqueNum="";
	private String userName="";
	private String password="";
	private String email="";
	private String phone="";
	private long regTime=0;
	private long endTime=0;
	private int state=0;
	public CloudHotelUser()
	{
		
	}
	public CloudHotelUser newObject()
	{
		return new CloudHotelUser();
	}
	public CloudHotelUser[] newArray(int size)
	{
		return new CloudHotelUser[size];
	}
	public boolean write(DataOutput output)
	{
		try
		{
			// Layout: long id, five UTF strings (hotelUniqueNum, userName, password, email,
			// phone), longs regTime and endTime, then int state.
			output.writeLong(id);
			output.writeUTF(hotelUniqueNum);
			output.writeUTF(userName);
			output.writeUTF(password);
			output.writeUTF(email);
			output.writeUTF(phone);
			output.writeLong(regTime);
			output.writeLong(endTime);
			output.writeInt(state);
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
			// Mirrors the write order field for field; on a failure midway, fields read so far
			// keep their new values and false is returned.
			id=input.readLong();
			hotelUniqueNum=input.readUTF();
			userName=input.readUTF();
			password=input.readUTF();
			email=input.readUTF();
			phone=input.readUTF();
			regTime=input.readLong();
			endTime=input.readLong();
			state=input.readInt();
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
			// Each key matches its field name exactly as used in write(JsonObject), so both
			// methods must be renamed together.
			id=object.readLong("id");
			hotelUniqueNum=object.readUTF("hotelUniqueNum");
			userName=object.readUTF("userName");
			password=object.readUTF("password");
			email=object.readUTF("email");
			phone=object.readUTF("phone");
			regTime=object.readLong("regTime");
			endTime=object.readLong("endTime");
			state=object.readInt("state");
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
			object.put("id",id);
			object.put("hotelUniqueNum",hotelUniqueNum);
			object.put("userName",userName);
			object.put("password",password);
			object.put("email",email);
			object.put("phone",phone);
			object.put("regTime",regTime);
			object.put("endTime",endTime);
			object.put("state",state);
			return object;
		}catch(Throwable e)
		{
		}
		return null;
	}
	public long getId()
	{
		return id;
	}
	public void setId(long id)
	{
		this.id=id;
	}
	public String getHotelUniqueNum()
	{
		return hotelUniqueNum;
	}
	public void setHotelUniqueNum(String hotelUniqueNum)
	{
		this.hotelUniqueNum=hotelUniqueNum;
	}
	public String getUserName()
	{
		return userName;
	}
	public void setUserName(String userName)
	{
		this.userName=userName;
	}
	public String getPassword()
	{
		return password;
	}
	public void setPassword(String password)
	{
		this.password=password;
	}
	public String getEmail()
	{
		return email;
	}
	public void setEmail(String email)
	{
		this.email=email;
	}
	public String getPhone()
	{
		return phone;
	}
	public void setPhone(String phone)
	{
		this.phone=phone;
	}
	public long getRegTime()
	{
		return regTime;
	}
	public void setRegTime(long regTime)
	{
		this.regTime=regTime;
	}
	public long getEndTime()
	{
		return endTime;
	}
	public void setEndTime(long endTime)
	{
		this.endTime=endTime;
	}
	public int getState()
	{
		return state;
	}
	public void setState(int state)
	{
		this.state=state;
	}
	@Override
	public String toString()
	{
		// Both times go through TimeTool.time3 here, while write and read keep them as raw longs.
		return "CloudHotelUser{id="+id+", hotelUniqueNum="+hotelUniqueNum+", userName="+userName+", password="+password+", email="+email+", phone="+phone+", regTime="+TimeTool.time3(regTime)+", endTime="+TimeTool.time3(endTime)+", state="+state+"}";
	}
}
