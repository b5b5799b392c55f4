/*
 * Holds the summary of one data backup (an id, a time, a backup type, two strings and one count
 * per data category) and converts it to and from a binary stream and a JSON object. The seventeen
 * int flag constants are each a distinct single bit, from 1 up to 65536, so they can be combined
 * with | into one mask and tested with &. The binary write and read pairs must keep the same field
 * order. The versioned pair leaves out trailing groups of fields for lower data versions, so read
 * must be given the same version that write used.
 */
package com.px.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 数据备份情况信息
 *
 */
public class BackUpInfo extends Saveable<BackUpInfo>
{
	/**
	 * 菜品信息
	 */
	public static final int FOOD = 0B1;
	/**
	 * 员工信息
	 */
	public static final int USER = 0B10;
	/**
	 * 打印机信息
	 */
	public static final int PRINT = 0B100;
	/**
	 * 打印模板
	 */
	public static final int PRINT_MODULE = 0B1000;
	/**
	 * 会员充值模式
	 */
	public static final int CREDIT = 0B100000;
	/**
	 * 会员
	 */
	public static final int VIP = 0B10000;
	/**
	 * 其他信息 主要包括菜品总信息
	 */
	public static final int RSET = 0B1000_00000000;
	/**
	 * 每日特价
	 */
	public static final int DISCOUNT = 0B1_0000000;
	/**
	 * 支付方式
	 */
	public static final int PAY_METHOD = 0B1000000;
	/**
	 * 服务费
	 */
	public static final int SERVICE_CHARGE = 0B100_000000;
	/**
	 * 外卖的活动数据
	 */
	public static final int FOOD_ACTIVITY = 0B1000000000;
	/**
	 * 桌台
	 */
	public static final int TABLE = 0B100_00000000;
	/**
	 * 同步菜品打印类别
	 */
	public static final int PRINT_CATEGORY = 0B10_00000000_0000;
	/**
	 * 酒店信息 包括二维码信息和酒店名称等信息
	 */
	public static final int HOTEL_INFO = 0B1_00000000_0000;
	/**
	 * 打印机信息
	 */
	public static final int PRINT_PRINTER = 0B10_00000000_00000;
	/**
	 * 小票设置信息
	 */
	public static final int PRINT_RECEIPT_SETTING = 0B100_00000000_00000;
	/**
	 * 小票图片类型
	 */
	public static final int PRINT_RECEIPT_IMAGE = 0B10_00000000_00000_00;
	
	/**
	 * Shared instance that other code can use as a factory through newObject and newArray; its own
	 * fields stay at their defaults unless something reads into it.
	 */
	public static final BackUpInfo READER = new BackUpInfo();
	/**
	 * 手动
	 */
	public static final int TYPE_USER = 1;
	/**
	 * 自动
	 */
	public static final int TYPE_AUTO = 2;
	/**
	 * Identifier and timestamp are the first two values in every binary layout and are never
	 * version-gated.
	 */
	private long id = 0;
	private long time = 0;
	/**
	 * Kind of backup as set by setType or read from data; nothing limits it to TYPE_USER or
	 * TYPE_AUTO, so any int is stored and serialized as is.
	 */
	private int type = 0;
	/**
	 * Both strings start empty rather than null, so a freshly built instance already has a string
	 * to write for each.
	 */
	private String userName = "";
	private String numberId = "";
	/**
	 * The counts from here down to vipNum form the fixed part of the record: the versioned read
	 * and write always handle these fifteen ints, whatever the data version.
	 */
	private int foodNum = 0;
	private int comboNum = 0;
	private int dicNum = 0;
	private int foodActivityNum = 0;
	private int areaNum = 0;
	private int tableNum = 0;
	private int payMethodNum = 0;
	private int discountNum = 0;
	private int serviceChargeNum = 0;
	private int userNum = 0;
	private int userGroupNum = 0;
	private int printNum = 0;
	private int printModuleNum = 0;
	private int creditNum = 0;
	private int vipNum = 0;
	/**
	 * First version-gated field: it is written and read only when the data version is above 70. At
	 * version 70 it is absent from the stream, and a reading instance keeps its earlier value.
	 */
	private int printCategoryNum = 0;
	/**
	 *   配置录入会员
	 */
	private int vipInputConfig = 0;
	/**
	 * 打印机
	 */
	private int printerNum;
	/**
	 * 小票设置
	 */
	private int printReceiptSettingNum;
	/**
	 * 小票图片
	 */
	private int printReceiptImageNum;
	/**
	 * 菜品类型
	 */
	private int foodTypeNum = 0;
	/**
	 * 菜品二级分类
	 */
	private int foodSecondCategoryNum = 0;
	
	public int getVipInputConfig()
	{
		return vipInputConfig;
	}
	
	public void setVipInputConfig(int vipInputConfig)
	{
		this.vipInputConfig = vipInputConfig;
	}
	
	public void setFoodTypeNum(int foodTypeNum)
	{
		this.foodTypeNum = foodTypeNum;
	}
	
	public int getFoodTypeNum()
	{
		return foodTypeNum;
	}
	
	public void setFoodSecondCategoryNum(int foodSecondCategoryNum)
	{
		this.foodSecondCategoryNum = foodSecondCategoryNum;
	}
	
	public int getFoodSecondCategoryNum()
	{
		return foodSecondCategoryNum;
	}
	
	/**
	 * Factory hooks used through READER: each call returns a new instance with every field at its
	 * default.
	 */
	@Override
	public BackUpInfo newObject()
	{
		return new BackUpInfo();
	}
	
	@Override
	public BackUpInfo[] newArray(int length)
	{
		return new BackUpInfo[length];
	}
	
	/**
	 * Writes every field without version checks, in the same order the versioned write uses once
	 * every threshold is passed; read(DataInput) must consume exactly this sequence. An exception
	 * stops the write and returns false, and whatever was already written stays in the output.
	 */
	@Override
	public boolean write(DataOutput dOut)
	{
		try
		{
			dOut.writeLong(id);
			dOut.writeLong(time);
			dOut.writeInt(type);
			dOut.writeUTF(userName);
			dOut.writeUTF(numberId);
			dOut.writeInt(foodNum);
			dOut.writeInt(comboNum);
			dOut.writeInt(dicNum);
			dOut.writeInt(foodActivityNum);
			dOut.writeInt(areaNum);
			dOut.writeInt(tableNum);
			dOut.writeInt(payMethodNum);
			dOut.writeInt(discountNum);
			dOut.writeInt(serviceChargeNum);
			dOut.writeInt(userNum);
			dOut.writeInt(userGroupNum);
			dOut.writeInt(printNum);
			dOut.writeInt(printModuleNum);
			dOut.writeInt(creditNum);
			dOut.writeInt(vipNum);
			dOut.writeInt(printCategoryNum);
			dOut.writeInt(vipInputConfig);
			dOut.writeInt(printerNum);
			dOut.writeInt(printReceiptSettingNum);
			dOut.writeInt(printReceiptImageNum);
			dOut.writeInt(foodTypeNum);
			dOut.writeInt(foodSecondCategoryNum);
			return true;
		}
		catch( Throwable e )
		{
			return false;
		}
	}
	
	/**
	 * Reads the full unversioned layout back in write order. On failure it returns false; fields
	 * read before the failure keep their new values and later ones keep their old ones.
	 */
	@Override
	public boolean read(DataInput dIn)
	{
		try
		{
			id = dIn.readLong();
			time = dIn.readLong();
			type = dIn.readInt();
			userName = dIn.readUTF();
			numberId = dIn.readUTF();
			foodNum = dIn.readInt();
			comboNum = dIn.readInt();
			dicNum = dIn.readInt();
			foodActivityNum = dIn.readInt();
			areaNum = dIn.readInt();
			tableNum = dIn.readInt();
			payMethodNum = dIn.readInt();
			discountNum = dIn.readInt();
			serviceChargeNum = dIn.readInt();
			userNum = dIn.readInt();
			userGroupNum = dIn.readInt();
			printNum = dIn.readInt();
			printModuleNum = dIn.readInt();
			creditNum = dIn.readInt();
			vipNum = dIn.readInt();
			printCategoryNum = dIn.readInt();
			vipInputConfig = dIn.readInt();
			printerNum = dIn.readInt();
			printReceiptSettingNum = dIn.readInt();
			printReceiptImageNum = dIn.readInt();
			foodTypeNum = dIn.readInt();
			foodSecondCategoryNum = dIn.readInt();
			return true;
		}
		catch( Throwable e )
		{
			return false;
		}
	}
	
	/**
	 * Version-aware write: the id, time, type, two strings and fifteen counts always go out, and
	 * four later groups are appended only when dataVersion exceeds each group's threshold. For
	 * example, dataVersion 24200 passes the last check (24200 > 24199) and writes both food-type
	 * counts, while 24199 stops before them.
	 */
	@Override
	public boolean write(DataOutput dOut, int dataVersion)
	{
		try
		{
			dOut.writeLong(id);
			dOut.writeLong(time);
			dOut.writeInt(type);
			dOut.writeUTF(userName);
			dOut.writeUTF(numberId);
			dOut.writeInt(foodNum);
			dOut.writeInt(comboNum);
			dOut.writeInt(dicNum);
			dOut.writeInt(foodActivityNum);
			dOut.writeInt(areaNum);
			dOut.writeInt(tableNum);
			dOut.writeInt(payMethodNum);
			dOut.writeInt(discountNum);
			dOut.writeInt(serviceChargeNum);
			dOut.writeInt(userNum);
			dOut.writeInt(userGroupNum);
			dOut.writeInt(printNum);
			dOut.writeInt(printModuleNum);
			dOut.writeInt(creditNum);
			dOut.writeInt(vipNum);
			// Each threshold check here must match the one in read(DataInput, int) exactly; if
			// they differ, every later field is read from the wrong position.
			if( dataVersion > 70 )
				dOut.writeInt(printCategoryNum);
			if( dataVersion > DataVersion.VERSION_CHECK_23901 )
				dOut.writeInt(vipInputConfig);
			// The three print-related counts form one group: they are written together or not at
			// all.
			if( dataVersion > DataVersion.VERSION_CHECK_24000 )
			{
				dOut.writeInt(printerNum);
				dOut.writeInt(printReceiptSettingNum);
				dOut.writeInt(printReceiptImageNum);
			}
			if( dataVersion > 24199 )
			{
				dOut.writeInt(foodTypeNum);
				dOut.writeInt(foodSecondCategoryNum);
			}
			return true;
		}
		catch( Throwable e )
		{
			return false;
		}
	}
	
	/**
	 * Reads the layout written by write(DataOutput, int) for the same dataVersion. Fields in a
	 * group the version excludes are not touched, so on a new instance they stay 0 and on a reused
	 * one they keep their previous values.
	 */
	@Override
	public boolean read(DataInput dIn, int dataVersion)
	{
		try
		{
			id = dIn.readLong();
			time = dIn.readLong();
			type = dIn.readInt();
			userName = dIn.readUTF();
			numberId = dIn.readUTF();
			foodNum = dIn.readInt();
			comboNum = dIn.readInt();
			dicNum = dIn.readInt();
			foodActivityNum = dIn.readInt();
			areaNum = dIn.readInt();
			tableNum = dIn.readInt();
			payMethodNum = dIn.readInt();
			discountNum = dIn.readInt();
			serviceChargeNum = dIn.readInt();
			userNum = dIn.readInt();
			userGroupNum = dIn.readInt();
			printNum = dIn.readInt();
			printModuleNum = dIn.readInt();
			creditNum = dIn.readInt();
			vipNum = dIn.readInt();
			if( dataVersion > 70 )
				printCategoryNum = dIn.readInt();
			if( dataVersion > DataVersion.VERSION_CHECK_23901 )
				vipInputConfig = dIn.readInt();
			
			if( dataVersion > DataVersion.VERSION_CHECK_24000 )
			{
				printerNum = dIn.readInt();
				printReceiptSettingNum = dIn.readInt();
				printReceiptImageNum = dIn.readInt();
			}
			// Above 24199 the two food-type counts follow; at 24199 or below the stream ends after
			// the preceding groups.
			if( dataVersion > 24199 )
			{
				foodTypeNum = dIn.readInt();
				foodSecondCategoryNum = dIn.readInt();
			}
			return true;
		}
		catch( Throwable e )
		{
			return false;
		}
	}
	
	/**
	 * Fills every field from the JSON key matching its name, without version gating, and returns
	 * the same object. Any exception returns null, and the fields read so far stay changed.
	 */
	@Override
	public JsonObject read(JsonObject obj)
	{
		try
		{
			id = obj.readLong("id");
			time = obj.readLong("time");
			type = obj.readInt("type");
			userName = obj.readUTF("userName");
			numberId = obj.readUTF("numberId");
			foodNum = obj.readInt("foodNum");
			comboNum = obj.readInt("comboNum");
			dicNum = obj.readInt("dicNum");
			foodActivityNum = obj.readInt("foodActivityNum");
			areaNum = obj.readInt("areaNum");
			tableNum = obj.readInt("tableNum");
			payMethodNum = obj.readInt("payMethodNum");
			discountNum = obj.readInt("discountNum");
			serviceChargeNum = obj.readInt("serviceChargeNum");
			userNum = obj.readInt("userNum");
			userGroupNum = obj.readInt("userGroupNum");
			printNum = obj.readInt("printNum");
			printModuleNum = obj.readInt("printModuleNum");
			creditNum = obj.readInt("creditNum");
			vipNum = obj.readInt("vipNum");
			printCategoryNum = obj.readInt("printCategoryNum");
			vipInputConfig = obj.readInt("vipInputConfig");
			printerNum = obj.readInt("printerNum");
			printReceiptSettingNum = obj.readInt("printReceiptSettingNum");
			printReceiptImageNum = obj.readInt("printReceiptImageNum");
			foodTypeNum = obj.readInt("foodTypeNum");
			foodSecondCategoryNum = obj.readInt("foodSecondCategoryNum");
			return obj;
		}
		catch( Throwable e )
		{
		
		}
		return null;
	}
	
	/**
	 * Puts every field under a key equal to its name, mirroring read(JsonObject). It returns the
	 * same object on success and null on any exception, after which obj may already hold some of
	 * the keys.
	 */
	@Override
	public JsonObject write(JsonObject obj)
	{
		try
		{
			obj.put("id", id);
			obj.put("time", time);
			obj.put("type", type);
			obj.put("userName", userName);
			obj.put("numberId", numberId);
			obj.put("foodNum", foodNum);
			obj.put("comboNum", comboNum);
			obj.put("dicNum", dicNum);
			obj.put("foodActivityNum", foodActivityNum);
			obj.put("areaNum", areaNum);
			obj.put("tableNum", tableNum);
			obj.put("payMethodNum", payMethodNum);
			obj.put("discountNum", discountNum);
			obj.put("serviceChargeNum", serviceChargeNum);
			obj.put("userNum", userNum);
			obj.put("userGroupNum", userGroupNum);
			obj.put("printNum", printNum);
			obj.put("printModuleNum", printModuleNum);
			obj.put("creditNum", creditNum);
			obj.put("vipNum", vipNum);
			obj.put("printCategoryNum", printCategoryNum);
			obj.put("vipInputConfig", vipInputConfig);
			obj.put("printerNum", printerNum);
			obj.put("printReceiptSettingNum", printReceiptSettingNum);
			obj.put("printReceiptImageNum", printReceiptImageNum);
			obj.put("foodTypeNum", foodTypeNum);
			obj.put("foodSecondCategoryNum", foodSecondCategoryNum);
			return obj;
		}
		catch( Throwable e )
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
		this.id = id;
	}
	
	public long getTime()
	{
		return time;
	}
	
	public void setTime(long time)
	{
		this.time = time;
	}
	
	public int getType()
	{
		return type;
	}
	
	public void setType(int type)
	{
		this.type = type;
	}
	
	public String getUserName()
	{
		return userName;
	}
	
	public void setUserName(String userName)
	{
		this.userName = userName;
	}
	
	public String getNumberId()
	{
		return numberId;
	}
	
	public void setNumberId(String numberId)
	{
		this.numberId = numberId;
	}
	
	public int getFoodNum()
	{
		return foodNum;
	}
	
	public void setFoodNum(int foodNum)
	{
		this.foodNum = foodNum;
	}
	
	public int getComboNum()
	{
		return comboNum;
	}
	
	public void setComboNum(int comboNum)
	{
		this.comboNum = comboNum;
	}
	
	public int getDicNum()
	{
		return dicNum;
	}
	
	public void setDicNum(int dicNum)
	{
		this.dicNum = dicNum;
	}
	
	public int getFoodActivityNum()
	{
		return foodActivityNum;
	}
	
	public void setFoodActivityNum(int foodActivityNum)
	{
		this.foodActivityNum = foodActivityNum;
	}
	
	public int getAreaNum()
	{
		return areaNum;
	}
	
	public void setAreaNum(int areaNum)
	{
		this.areaNum = areaNum;
	}
	
	public int getTableNum()
	{
		return tableNum;
	}
	
	public void setTableNum(int tableNum)
	{
		this.tableNum = tableNum;
	}
	
	public int getPayMethodNum()
	{
		return payMethodNum;
	}
	
	public void setPayMethodNum(int payMethodNum)
	{
		this.payMethodNum = payMethodNum;
	}
	
	public int getDiscountNum()
	{
		return discountNum;
	}
	
	public void setDiscountNum(int discountNum)
	{
		this.discountNum = discountNum;
	}
	
	public int getServiceChargeNum()
	{
		return serviceChargeNum;
	}
	
	public void setServiceChargeNum(int serviceChargeNum)
	{
		this.serviceChargeNum = serviceChargeNum;
	}
	
	public int getUserNum()
	{
		return userNum;
	}
	
	public void setUserNum(int userNum)
	{
		this.userNum = userNum;
	}
	
	public int getUserGroupNum()
	{
		return userGroupNum;
	}
	
	public void setUserGroupNum(int userGroupNum)
	{
		this.userGroupNum = userGroupNum;
	}
	
	public int getPrintNum()
	{
		return printNum;
	}
	
	public void setPrintNum(int printNum)
	{
		this.printNum = printNum;
	}
	
	public int getPrintModuleNum()
	{
		return printModuleNum;
	}
	
	public void setPrintModuleNum(int printModuleNum)
	{
		this.printModuleNum = printModuleNum;
	}
	
	public int getCreditNum()
	{
		return creditNum;
	}
	
	public void setCreditNum(int creditNum)
	{
		this.creditNum = creditNum;
	}
	
	public int getVipNum()
	{
		return vipNum;
	}
	
	public void setVipNum(int vipNum)
	{
		this.vipNum = vipNum;
	}
	
	/**
	 * Label for display: only type 1 reads as a manual backup, while 2, 0 or any other value reads
	 * as automatic.
	 */
	public String getTypeStr()
	{
		return type == 1 ? "手动备份" : "自动备份";
	}
	
	public int getPrintCategoryNum()
	{
		return printCategoryNum;
	}
	
	public void setPrintCategoryNum(int printCategoryNum)
	{
		this.printCategoryNum = printCategoryNum;
	}
	
	public int getPrinterNum()
	{
		return printerNum;
	}
	
	public void setPrinterNum(int printerNum)
	{
		this.printerNum = printerNum;
	}
	
	public int getPrintReceiptSettingNum()
	{
		return printReceiptSettingNum;
	}
	
	public void setPrintReceiptSettingNum(int printReceiptSettingNum)
	{
		this.printReceiptSettingNum = printReceiptSettingNum;
	}
	
	public int getPrintReceiptImageNum()
	{
		return printReceiptImageNum;
	}
	
	public void setPrintReceiptImageNum(int printReceiptImageNum)
	{
		this.printReceiptImageNum = printReceiptImageNum;
	}
}
