/*
 * Keeps a compact record of a takeaway order (customer contact, amounts, fees, platform type and
 * payment type). It is filled by setters or copied from an OutOrderInfo with
 * outOrderInfoCopyDataToSimpleInfo, then saved as binary or JSON. The versioned binary layout
 * grows by appended groups of fields gated on the version number, and a versioned read must get
 * the same version as its write. The JSON form carries only a subset of the fields, two of them
 * under keys that differ from the field names. Every read and write swallows any Throwable and
 * signals failure by returning false or null.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.NumTool;
import com.chen.util.Saveable;

/**
 * 外卖订单简单信息描述
 *
 */
public class OutOrderSimpleInfo extends Saveable<OutOrderSimpleInfo>
{
	public static final int TYPE_MEITUAN=2;
	public static final int TYPE_ELEME=3;
	public static final OutOrderSimpleInfo READER=new OutOrderSimpleInfo();
	/**
	 * The highest threshold checked is version>82, so at 83 the versioned write emits every field
	 * the unversioned write does, in the same order.
	 */
	public static final int VERSION=83;
	private long orderTime=0;
	private String takeId="";
	private String sendRequest="";
	private String phone="";
	private String name="";
	private String id="";
	private float mealMoney=0;
	private int type=0;
	private float discountMoney=0;
	private float sendMoney=0;
	private int boxTotalNum=0;
	private String typeName="";//饿了吗还是美团
	private double outOrderServiceFee=0;;//外卖服务费
	private double foodTotalPrice=0;;//菜品总额
	private String acctivity="";;//饿了吗平台补贴
	private double takeOutSettlementAmount=0;//外卖结算金额
	/**
	 * Has no initializer, so it is 0 on a fresh object. In JSON it travels under the key
	 * onlinePaid.
	 */
	private int payType;
	private String wmOrderIdView="";//订单号页面展示
	public void setWmOrderIdView(String wmOrderIdView)
	{
		this.wmOrderIdView = wmOrderIdView;
	}
	public String getWmOrderIdView()
	{
		return wmOrderIdView;
	}
	public String getAcctivity()
	{
		return acctivity;
	}
	public void setAcctivity(String acctivity)
	{
		this.acctivity = acctivity;
	}
	public float getDiscountMoney()
	{
		return discountMoney;
	}
	public void setDiscountMoney(float discountMoney)
	{
		this.discountMoney = discountMoney;
	}
	public int getType()
	{
		return type;
	}
	public void setType(int type)
	{
		this.type = type;
	}
	public float getMealMoney()
	{
		return mealMoney;
	}
	public void setMealMoney(float mealMoney)
	{
		this.mealMoney = mealMoney;
	}

	public int getBoxTotalNum()
	{
		return boxTotalNum;
	}

	public void setBoxTotalNum(int boxTotalNum)
	{
		this.boxTotalNum = boxTotalNum;
	}

	@Override
	public OutOrderSimpleInfo newObject()
	{
		return new OutOrderSimpleInfo();
	}

	@Override
	public OutOrderSimpleInfo[] newArray(int length)
	{
		return new OutOrderSimpleInfo[length];
	}
	
	public float getSendMoney()
	{
		return sendMoney;
	}

	public void setSendMoney(float sendMoney)
	{
		this.sendMoney = sendMoney;
	}

	/**
	 * Emits all seventeen fields in the order write(out, VERSION) uses; read(DataInput) expects
	 * exactly this layout.
	 */
	@Override
	public boolean write(DataOutput out)
	{
		try
		{
			out.writeLong(orderTime);
			out.writeUTF(takeId);
			out.writeUTF(sendRequest);
			out.writeUTF(phone);
			out.writeUTF(name);
			out.writeUTF(id);
			out.writeFloat(mealMoney);
			out.writeInt(type);
			out.writeFloat(discountMoney);
			out.writeFloat(sendMoney);
			out.writeInt(boxTotalNum);
			out.writeUTF(typeName);
			out.writeDouble(outOrderServiceFee);
			out.writeDouble(foodTotalPrice);
			out.writeUTF(acctivity);
			out.writeDouble(takeOutSettlementAmount);
			out.writeInt(payType);
			return true;
		}catch(Throwable e)
		{}
		return false;
	}

	@Override
	public boolean write(DataOutput out,int version)
	{
		try
		{
			out.writeLong(orderTime);
			out.writeUTF(takeId);
			out.writeUTF(sendRequest);
			out.writeUTF(phone);
			out.writeUTF(name);
			out.writeUTF(id);
			// Groups add up. Version 71 writes the six base fields; 73 adds this group (9 values);
			// 74 adds the next group (14 values); 75 adds acctivity; 82 adds the settlement
			// amount; 83 and above add payType.
			if(version>=72)
			{
				out.writeFloat(mealMoney);
				out.writeInt(type);
				out.writeFloat(discountMoney);
			}
			if(version>73)
			{
				out.writeFloat(sendMoney);
				out.writeInt(boxTotalNum);
				out.writeUTF(typeName);
				out.writeDouble(outOrderServiceFee);
				out.writeDouble(foodTotalPrice);
			}
			if(version>74)
			{
				out.writeUTF(acctivity);
			}
			if(version>81)
			{
				out.writeDouble(takeOutSettlementAmount);
			}
			if(version>82)
			{
				out.writeInt(payType);
			}
			return true;
		}catch(Throwable e)
		{}
		return false;
	}
	@Override
	public boolean read(DataInput in)
	{
		try
		{
			// Expects the full seventeen-value layout. A stream written at an older version runs
			// out of data and yields false, leaving the fields read so far assigned.
			orderTime=in.readLong();
			takeId=in.readUTF();
			sendRequest=in.readUTF();
			phone=in.readUTF();
			name=in.readUTF();
			id=in.readUTF();
			this.mealMoney=in.readFloat();
			this.type=in.readInt();
			this.discountMoney=in.readFloat();
			this.sendMoney=in.readFloat();
			this.boxTotalNum=in.readInt();
			this.typeName=in.readUTF();
			this.outOrderServiceFee=in.readDouble();
			this.foodTotalPrice=in.readDouble();
			this.acctivity=in.readUTF();
			this.takeOutSettlementAmount=in.readDouble();
			this.payType=in.readInt();
			
			return true;
		}catch(Throwable e)
		{}
		return false;
	}

	@Override
	public boolean read(DataInput in,int version)
	{
		try
		{
			orderTime=in.readLong();
			takeId=in.readUTF();
			sendRequest=in.readUTF();
			phone=in.readUTF();
			name=in.readUTF();
			id=in.readUTF();
			// Mirrors the write thresholds exactly. A field whose group is skipped keeps its
			// current value, which on an object from newObject is its initializer default.
			if(version>=72)
			{
				this.mealMoney=in.readFloat();
				this.type=in.readInt();
				this.discountMoney=in.readFloat();
			}
			if(version>73)
			{
				this.sendMoney=in.readFloat();
				this.boxTotalNum=in.readInt();
				this.typeName=in.readUTF();
				this.outOrderServiceFee=in.readDouble();
				this.foodTotalPrice=in.readDouble();
			}
			if(version>74)
			{
				this.acctivity=in.readUTF();
			}
			if(version>81)
			{
				this.takeOutSettlementAmount=in.readDouble();

			}
			if(version>82)
			{
				this.payType=in.readInt();
			}

			return true;
		}catch(Throwable e)
		{}
		return false;
	}
	
	@Override
	public JsonObject read(JsonObject toRead)
	{
		try
		{
			// Sets neither outOrderServiceFee, foodTotalPrice nor acctivity, so those keep
			// whatever value they held before the call.
			this.orderTime=toRead.readLong("orderTime");
			this.takeId=toRead.readUTF("takeId");
			this.sendRequest=toRead.readUTF("sendRequest");
			this.phone=toRead.readUTF("phone");
			this.name=toRead.readUTF("name");
			this.id=toRead.readUTF("id");
			this.mealMoney=toRead.readFloat("mealMoney");
			this.type=toRead.readInt("type");
			this.discountMoney=toRead.readFloat("discountMoney");
			this.sendMoney=toRead.readFloat("sendMoney");
			this.boxTotalNum=toRead.readInt("boxTotalNum");
			this.typeName =  toRead.readUTF("typeName");
			// The settlement amount uses key erpRecieveMoney2 and payType uses onlinePaid, here
			// and in write(JsonObject). Changing either key on one side only breaks the round
			// trip.
			this.takeOutSettlementAmount=toRead.readDouble("erpRecieveMoney2");
			this.payType=toRead.readInt("onlinePaid");
			
			return toRead;
		}catch(Throwable e)
		{}
		return null;
	}

	@Override
	public JsonObject write(JsonObject toWrite)
	{
		try
		{
			toWrite.put("orderTime",orderTime);
			toWrite.put("takeId", takeId);
			toWrite.put("sendRequest",sendRequest);
			toWrite.put("phone", phone);
			toWrite.put("name", name);
			toWrite.put("id",id);
			toWrite.put("mealMoney", mealMoney);
			toWrite.put("type", type);
			toWrite.put("discountMoney", discountMoney);
			toWrite.put("sendMoney", sendMoney);
			toWrite.put("boxTotalNum", boxTotalNum);
			toWrite.put("typeName", typeName);
			toWrite.put("erpRecieveMoney2", takeOutSettlementAmount);
			toWrite.put("onlinePaid", payType);
			
			return toWrite;
		}catch(Throwable e)
		{}
		return null;
	}

	public long getOrderTime()
	{
		return orderTime;
	}

	public void setOrderTime(long orderTime)
	{
		this.orderTime = orderTime;
	}

	public String getTakeId()
	{
		return takeId;
	}
	public void setTakeId(String takeId)
	{
		this.takeId = takeId;
	}
	public String getSendRequest()
	{
		return sendRequest;
	}
	public void setSendRequest(String sendRequest)
	{
		this.sendRequest = sendRequest;
	}
	public String getPhone()
	{
		return phone;
	}
	public void setPhone(String phone)
	{
		this.phone = phone;
	}
	public String getName()
	{
		return name;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	public String getId()
	{
		return id;
	}
	public void setId(String id)
	{
		this.id = id;
	}
	public String getTypeName()
	{
		return typeName;
	}
	public void setTypeName(String typeName)
	{
		this.typeName =  typeName;
	}
	public double getOutOrderServiceFee()
	{
		return outOrderServiceFee;
	}
	public void setOutOrderServiceFee(double outOrderServiceFee)
	{
		this.outOrderServiceFee = outOrderServiceFee;
	}
	
	public double getFoodTotalPrice()
	{
		return foodTotalPrice;
	}
	public void setFoodTotalPrice(double foodTotalPrice)
	{
		this.foodTotalPrice = foodTotalPrice;
	}

	public double getTakeOutSettlementAmount()
	{
		return takeOutSettlementAmount;
	}
	public void setTakeOutSettlementAmount(double takeOutSettlementAmount)
	{
		this.takeOutSettlementAmount = takeOutSettlementAmount;
	}
	public int getPayType()
	{
		return payType;
	}
	public void setPayType(int payType)
	{
		this.payType = payType;
	}
	/**
	 * Fills the given info from orderInfo and returns that same object. This instance is neither
	 * read nor changed, so any OutOrderSimpleInfo, READER included, can make the call.
	 */
	public OutOrderSimpleInfo outOrderInfoCopyDataToSimpleInfo(OutOrderSimpleInfo info,OutOrderInfo orderInfo)
	{
		info.setId(orderInfo.getId());//外卖订单ID.
		info.setName(orderInfo.getName());
		info.setOrderTime(orderInfo.getOrderTime());
		info.setPhone(orderInfo.getPhone());
		info.setSendRequest(orderInfo.getSendRequest());
		info.setTakeId(orderInfo.getTakeId());//取单号
		info.setType(orderInfo.getType());
		// Each of the three money values is turned into text by NumTool.floatString and parsed
		// back by NumTool.atof before it is stored. The float kept is whatever that text form
		// preserves, not the raw value.
		info.setMealMoney(NumTool.atof(NumTool.floatString(orderInfo.getMealMoney())));//餐盒费.
		info.setDiscountMoney(NumTool.atof(NumTool.floatString(orderInfo.getDiscountMoney())));//客户支付折扣（优惠金额）
		info.setSendMoney(NumTool.atof(NumTool.floatString(orderInfo.getSendMoney())));//客户支付配送费
		info.setTypeName(orderInfo.getTypeName());
		// Field names differ between the two classes here: getServiceFee feeds outOrderServiceFee,
		// and getActivity below feeds acctivity.
		info.setOutOrderServiceFee(orderInfo.getServiceFee());
		info.setFoodTotalPrice(orderInfo.getFoodTotalPrice());
		info.setAcctivity(orderInfo.getActivity());
		info.setTakeOutSettlementAmount(orderInfo.getTakeOutSettlementAmount());
		info.setPayType(orderInfo.getPayType());
		info.setWmOrderIdView(orderInfo.getWmOrderIdView());
		return info;
	}
	
	
}
