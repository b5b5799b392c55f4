/*
 * Models one logged operator action: a numeric code from the OP_ constants, the time it happened,
 * the acting operator's id and name, and optional table, bill and memo text. It can be stored two
 * ways. The binary form goes through write(DataOutput) and read(DataInput), which must list the
 * same fields in the same order. The JSON form goes through write and read on a JsonObject, which
 * must use the same keys. Both constructors stamp the current time, and id stays 0 until setId or
 * a read assigns it. Every serializer swallows its exceptions and reports failure only through its
 * return value.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.chen.util.TimeTool;

/**
 * 操作数据结构
 */
public class Op extends Saveable<Op> implements IOp
{
	/**
	 * Shared blank instance kept for its newObject and newArray factory methods; reading data into
	 * it would change state seen by every user of READER.
	 */
	public static final Op READER = new Op();
	/**
	 * Operation codes stored in type, running 1 to 84 without gaps; OpSheet's type sort compares
	 * only the low byte, so a code above 255 would lose its high bits in that sort.
	 */
	public static final int OP_OPEN_TABLE 		= 1;
	public static final int OP_CANCEL_TABLE 	= 2;
	public static final int OP_CLEAR_TABLE 		= 3;
	public static final int OP_MERGE_TABLE 		= 4;
	public static final int OP_SWITCH_TABLE		= 5;
	public static final int OP_ORDER			= 6;
	public static final int OP_CANCEL_FOOD		= 7;
	public static final int OP_GIFT_FOOD		= 8;
	public static final int OP_URGE_FOOD_TABLE	= 9;
	public static final int OP_URGE_FOOD_FOOD	= 10;
	public static final int OP_URGE_FOOD_TYPE	= 11;
	public static final int OP_PRE_PRINT		= 12;
	public static final int OP_BILL				= 13;
	public static final int OP_START_DUTY		= 14;
	public static final int OP_SWITCH_DUTY		= 15;
	public static final int OP_LOGIN			= 16;
	public static final int OP_MODIFY_PWD		= 17;
	public static final int OP_MODIFY_DEVPWD	= 18;
	public static final int OP_MODIFY_WEIGHT	= 19;
	public static final int OP_ORDER_QUERY		= 20;
	public static final int OP_TABLE_QUERY		= 21;
	public static final int OP_LIST_SOLD_OUT	= 22;
	public static final int OP_SOLD_OUT			= 23;
	public static final int OP_CLEAR_SOLD_OUT	= 24;
	public static final int OP_NET_UPDATE		= 25;
	public static final int OP_LOCAL_UPDATE		= 26;
	public static final int OP_DAILY_SHEET		= 27;
	public static final int OP_FOOD_SELL_SHEET	= 28;
	public static final int OP_OPFOOD_SHEET		= 29;
	public static final int OP_DUTY_SHEET		= 30;
	public static final int OP_ACTION_SHEET		= 31;
	public static final int OP_BILL_SHEET		= 32;
	public static final int OP_BILL_QUERY		= 33;
	public static final int OP_REOPT			= 34;
	public static final int OP_CONFIRM_WEB_BILL	= 35;
	public static final int OP_REMOVE_WEB_BILL	= 36;
	public static final int OP_QUIT				= 37;
	public static final int OP_UPGRADE_PERMISSION = 38;
	public static final int OP_SWITCH_FOOD		= 39;
	public static final int OP_CANCEL_GIFT_FOOD	= 40;
	public static final int OP_SPLIT_FOOD		= 41;
	public static final int OP_CONFIRM_OUT_ORDER_OLD = 42;
	public static final int OP_PRINT_SHEET		= 43;
	public static final int OP_MODIFY_PRICE		= 44;
	public static final int OP_FINISH_FOOD		= 45;
	public static final int OP_CANCEL_WAIT		= 46;
	public static final int OP_FOOD_COMMISSION_SHEET = 47;
	public static final int OP_TABLE_COMMISSION_SHEET = 48;
	public static final int OP_BACKUP_DATA		= 49;
	public static final int OP_RECOVER_DATA		= 50;
	public static final int OP_CLEAR_HISTORY_DATA	= 51;
	public static final int OP_CLEAR_DATA		= 52;
	public static final int OP_MODIFY_CLOUD_SET	= 53;
	public static final int OP_CLEAR_FOOD		= 54;
	public static final int OP_TIME_FOOD_SHEET	= 55;
	public static final int OP_TIME_BILL_SHEET	= 56;
	public static final int OP_CANCEL_CANCEL_FOOD = 57;
	public static final int OP_OPEN_BOX			= 58;
	public static final int OP_MODIFY_OPEN_TABLE = 59;
	public static final int OP_REUPLOAD_ORDER 	= 60;
	public static final int OP_CANCEL_FOOD_ACTIVITY = 61;
	public static final int OP_REMOVE_ORDER 	= 62;
	public static final int OP_BACKUP_SET		= 63;
	public static final int OP_RECOVER_SET_BACKUP= 64;
	public static final int OP_GET_BACKUP_DATA  = 65;
	public static final int OP_CANCEL_PREORDAIN = 66;
	public static final int OP_CONFIRM_PREORDAIN = 67;
	public static final int OP_MODIFY_PREORDAIN = 68;
	public static final int OP_FINISH_PREORDAIN = 69;
	public static final int OP_CONFIRM_OUT_ORDER= 70;
	public static final int OP_CANCEL_OUT_ORDER = 71;
	public static final int OP_REQUEST_SEND_OUT_ORDER = 72;
	public static final int OP_CONFIRM_SEND_OUT_ORDER = 73;
	public static final int OP_BOOT             = 74;
	public static final int OP_CLOSE            = 75;
	public static final int OP_REBOOT           = 76;
	public static final int OP_ADD_PRE_PAY      = 77;
	public static final int OP_DELETE_FOOD      = 78;
	public static final int OP_REPRINTVOICE_HISTOTY_BILL = 79;
	public static final int OP_TABLECODEPAYINFO_QUERY = 80;
	public static final int OP_TABLECODEPAYINFO_UPDATE = 81;
	public static final int OP_FOOD_ADDITION_SOLD_OUT = 82;
	public static final int OP_OUT_FOOD_AGREE_REFUND = 83;
	public static final int OP_OUT_FOOD_REFUSE_REFUND = 84;
	
	
	/**
	 * Flag bits above the low byte (bits 14, 15 and 16); OpSheet masks type with 0xff when
	 * sorting, so these bits are ignored there, e.g. 0x8000 | 6 sorts as 6.
	 */
	public static final int OP_METHOD_CLIENT	= 0X4000;
	public static final int OP_METHOD_PAD		= 0X8000;
	public static final int OP_METHOD_RECIPES	= 0X10000;
	
	/**
	 * Strings default to empty rather than null, so a blank Op carries no null fields.
	 */
	private long id = 0;
	private long time = 0;
	private int type = 0;
	private String action = "";
	private String tableName = "";
	private String billId = "";
	private String memo = "";
	private String opId = "";
	private String opName = "";
	
	public Op()
	{
		
	}
	
	/**
	 * Builds a record with table name and bill id left empty; time is taken now from TimeTool and
	 * id remains 0.
	 */
	public Op(String memo, int type,  String opId, String opName, String action)
	{
		this.type = type;
		this.opId = opId;
		this.opName = opName;
		this.action = action;
		this.memo = memo;
		this.time = TimeTool.currentTimeMillis();
	}
	
	/**
	 * Same as the five-argument constructor plus table name and bill id; memo comes first and
	 * action after the operator, unlike the order used when serializing.
	 */
	public Op(String memo, int type,  String opId, String opName, String action, String tableName, String billId)
	{
		this.type = type;
		this.opId = opId;
		this.opName = opName;
		this.action = action;
		this.tableName = tableName;
		this.billId = billId;
		this.memo = memo;
		this.time = TimeTool.currentTimeMillis();
	}
	
	@Override
	public Op[] newArray(int size)
	{
		return new Op[size];
	}
	
	@Override
	public Op newObject()
	{
		return new Op();
	}
	
	/**
	 * Writes id, time and type, then the six strings in the fixed order that read(DataInput)
	 * consumes; changing one side without the other misaligns every later field. An exception
	 * returns false, and a partly written record may remain in the stream.
	 */
	@Override
	public boolean write(DataOutput out)
	{
		try
		{
			out.writeLong(id);
			out.writeLong(time);
			out.writeInt(type);
			out.writeUTF(action);
			out.writeUTF(tableName);
			out.writeUTF(billId);
			out.writeUTF(memo);
			out.writeUTF(opId);
			out.writeUTF(opName);
			return true;
		}
		catch(Throwable e)
		{
		}
		
		return false;
	}
	
	/**
	 * Reads in write order straight into this object; on failure it returns false with the fields
	 * read so far already replaced.
	 */
	@Override
	public boolean read(DataInput in)
	{
		try
		{
			this.id = in.readLong();
			this.time = in.readLong();
			this.type = in.readInt();
			this.action = in.readUTF();
			this.tableName = in.readUTF();
			this.billId = in.readUTF();
			this.memo = in.readUTF();
			this.opId = in.readUTF();
			this.opName = in.readUTF();
			return true;
		}
		catch(Throwable e)
		{
		}
		
		return false;
	}
	
	@Override
	public long getId()
	{
		return id;
	}

	@Override
	public long getTime()
	{
		return time;
	}

	@Override
	public int getType()
	{
		return type;
	}

	@Override
	public String getAction()
	{
		return action;
	}

	@Override
	public String getTableName()
	{
		return tableName;
	}

	@Override
	public String getBillId()
	{
		return billId;
	}

	@Override
	public String getMemo()
	{
		return memo;
	}

	@Override
	public String getOpId()
	{
		return opId;
	}

	@Override
	public String getOpName()
	{
		return opName;
	}

	/**
	 * id is assigned only here or by the read methods; both constructors leave it 0.
	 */
	public void setId(long id)
	{
		this.id = id;
	}

	public void setTime(long time)
	{
		this.time = time;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public void setAction(String action)
	{
		this.action = action;
	}
	
	public void setTableName(String tableName)
	{
		this.tableName = tableName;
	}

	public void setBillId(String billId)
	{
		this.billId = billId;
	}

	public void setMemo(String memo)
	{
		this.memo = memo;
	}

	public void setOpId(String opId)
	{
		this.opId = opId;
	}

	public void setOpName(String opName)
	{
		this.opName = opName;
	}

	/**
	 * Fills fields from the keys write(JsonObject) puts; returns the same json on success, or null
	 * if any read throws, with earlier fields already assigned.
	 */
	@Override
	public JsonObject read(JsonObject json)
	{
		try
		{
			this.id = json.readLong("id");
			this.time = json.readLong("time");
			this.type = json.readInt("type");
			this.action = json.readUTF("action");
			this.tableName = json.readUTF("tableName");
			this.billId = json.readUTF("billId");
			this.memo = json.readUTF("memo");
			this.opId = json.readUTF("opId");
			this.opName = json.readUTF("opName");
			return json;
		}
		catch(Throwable e)
		{
		}
		
		return null;
	}


	/**
	 * Puts all nine fields under their field names and returns json for chaining; null signals
	 * failure, after which json may already hold some keys.
	 */
	@Override
	public JsonObject write(JsonObject json)
	{
		try
		{
			json.put("id", this.id);
			json.put("time", this.time);
			json.put("type", this.type);
			json.put("action", this.action);
			json.put("tableName", this.tableName);
			json.put("billId", this.billId);
			json.put("memo", this.memo);
			json.put("opId", this.opId);
			json.put("opName", this.opName);
			return json;
		}
		catch(Throwable e)
		{
			
		}
		
		return null;
	}	
}
