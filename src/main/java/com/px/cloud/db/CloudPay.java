/*
 * Holds one payment line copied from a Pay and its attached PayMethod, and moves it through binary
 * streams and JSON. The constructor takes money, method id, count and activity from the Pay. When
 * a PayMethod is present it then overwrites the method id and fills in name, price, type, value
 * and the red-packet flag, plus groupon food ids when the method has GrouponInfo. The binary read
 * and write pairs must keep the same field order. The versioned pair drops activityId and isRedPay
 * at version 80 and below. Every serializer catches any Throwable and reports failure by returning
 * false or null.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.px.calc.MoneyTool;
import com.px.order.Pay;
import com.px.pay.GrouponInfo;
import com.px.pay.PayMethod;

public class CloudPay extends Saveable<CloudPay>
{
	/**
	 * Shared instance whose newObject and newArray hand out fresh objects; reading into this
	 * instance would change state seen by every user of READER.
	 */
	public static final CloudPay READER = new CloudPay();
	private double money = 0;
	private String paymethodid = "";
	private String memo = "";
	private String name = "";
	private double price = 0;
	private int type = 0;
	private double value = 0;
	private int num = 0;
	private long activityId = 0;
	private boolean isRedPay = false;//是否为红包支付
	/**
	 * Set only through the constructor: no write or read method stores it, so an instance rebuilt
	 * from a stream or JSON always has it false.
	 */
	private boolean getPayUrl = false;//为真时金额以字符串形式输出

	/**
	 * Stays null unless the PayMethod carried GrouponInfo or a read filled it in.
	 */
	private String[] excudeFoodIds;
	private String foodId;

	public CloudPay()
	{
	}

	public CloudPay(Pay pay,boolean getPayUrl)
	{
		// Converts the Pay's stored money with MoneyTool into the double that every output format
		// uses.
		money = MoneyTool.toDoubleMoney(pay.getMoney());
		this.getPayUrl = getPayUrl;
		// Provisional value, used only when the Pay has no PayMethod; otherwise the method's own
		// id replaces it below.
		paymethodid = pay.getPayMethodId();
		num = pay.getNum();
		activityId = pay.getActivityId();
		PayMethod pm = pay.getPm();
		if(pm != null)
		{
			paymethodid = pm.getId();
			memo = pm.getMemo();
			name = pm.getName();
			price = pm.getPrice();
			type = pm.getRtype();
			value = pm.getValue();
			isRedPay = pm.isRedPay();
			GrouponInfo grouponInfo = pm.getGrouponInfo();
			if(grouponInfo != null)
			{
				excudeFoodIds = grouponInfo.getExcludeFoodIds();
				foodId = grouponInfo.getFoodId();
			}
		}
	}

	@Override
	public CloudPay newObject()
	{
		return new CloudPay();
	}

	@Override
	public CloudPay[] newArray(int size)
	{
		return new CloudPay[size];
	}

	@Override
	public boolean write(DataOutput output)
	{
		try
		{
			// Field order here must match read(DataInput) exactly, because the stream carries no
			// field names.
			output.writeDouble(money);
			output.writeUTF(paymethodid);
			output.writeUTF(memo);
			output.writeUTF(name);
			output.writeDouble(price);
			output.writeInt(type);
			output.writeDouble(value);
			output.writeInt(num);
			IOTool.writeStringArray(output, excudeFoodIds);
			output.writeUTF(foodId);
			output.writeLong(activityId);
			output.writeBoolean(isRedPay);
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
			output.writeDouble(money);
			output.writeUTF(paymethodid);
			output.writeUTF(memo);
			output.writeUTF(name);
			output.writeDouble(price);
			output.writeInt(type);
			output.writeDouble(value);
			output.writeInt(num);
			IOTool.writeStringArray(output, excudeFoodIds);
			output.writeUTF(foodId);
			// Example: at version 80 the writer stops after foodId. A reader given the same
			// version also stops there, so a fresh object keeps activityId 0 and isRedPay false.
			if(version>80){
				output.writeLong(activityId);
				output.writeBoolean(isRedPay);
			}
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
			money = input.readDouble();
			paymethodid = input.readUTF();
			memo = input.readUTF();
			name = input.readUTF();
			price = input.readDouble();
			type = input.readInt();
			value = input.readDouble();
			num = input.readInt();
			excudeFoodIds = IOTool.readStringArray(input);
			foodId = input.readUTF();
			if(version>80){
				activityId = input.readLong();
				isRedPay = input.readBoolean();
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
			money = input.readDouble();
			paymethodid = input.readUTF();
			memo = input.readUTF();
			name = input.readUTF();
			price = input.readDouble();
			type = input.readInt();
			value = input.readDouble();
			num = input.readInt();
			excudeFoodIds = IOTool.readStringArray(input);
			foodId = input.readUTF();
			// This unversioned read always expects the two trailing fields, so it pairs only with
			// write(DataOutput), not with a stream written at version 80 or below.
			activityId = input.readLong();
			isRedPay = input.readBoolean();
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
			// The txNo key that write(JsonObject) may add is never read back here; memo alone
			// holds that value.
			money = object.readDouble("money");
			paymethodid = object.readUTF("paymethodid");
			memo = object.readUTF("memo");
			name = object.readUTF("name");
			price = object.readDouble("price");
			type = object.readInt("type");
			value = object.readDouble("value");
			num = object.readInt("num");
			excudeFoodIds = object.readStringArray("excudeFoodIds");
			foodId = object.readUTF("foodId");
			activityId = object.readLong("activityId");
			isRedPay = object.readBoolean("isRedPay");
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
			// With getPayUrl set, money becomes the string that NumTool.floatString gives, instead
			// of a JSON number.
			if(getPayUrl)
			{
				object.put("money", NumTool.floatString(money));
			} else
			{
				object.put("money", money);
			}
			object.put("paymethodid", paymethodid);
			object.put("memo", memo);
			object.put("name", name);
			object.put("price", price);
			object.put("type", type);
			object.put("value", value);
			// For types 4, 10 and 11 the memo is written a second time under the key txNo.
			if (type==4 || type==10 || type==11) {
				object.put("txNo",memo);
			}
			object.put("num", num);

			object.put("excudeFoodIds", excudeFoodIds);
			object.put("foodId", foodId);

			object.put("activityId", activityId);
			object.put("isRedPay", isRedPay);
			return object;
		}
		catch(Throwable e)
		{
		}
		return null;
	}


	public double getMoney()
	{
		return money;
	}

	public void setMoney(double money)
	{
		this.money = money;
	}

	public String getPaymethodid()
	{
		return paymethodid;
	}

	public void setPaymethodid(String paymethodid)
	{
		this.paymethodid = paymethodid;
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

	public double getPrice()
	{
		return price;
	}

	public void setPrice(double price)
	{
		this.price = price;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public double getValue()
	{
		return value;
	}

	public void setValue(double value)
	{
		this.value = value;
	}

	public int getNum()
	{
		return num;
	}

	public void setNum(int num)
	{
		this.num = num;
	}

	public String[] getExcudeFoodIds()
	{
		return excudeFoodIds;
	}

	public void setExcudeFoodIds(String[] excudeFoodIds)
	{
		this.excudeFoodIds = excudeFoodIds;
	}

	public String getFoodId()
	{
		return foodId;
	}

	public void setFoodId(String foodId)
	{
		this.foodId = foodId;
	}

	public long getActivityId()
	{
		return activityId;
	}

	public void setActivityId(long activityId)
	{
		this.activityId = activityId;
	}

	public boolean isRedPay()
	{
		return isRedPay;
	}
}
