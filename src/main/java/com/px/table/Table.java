/*
 * Models one dining table as a Saveable record holding its identity, state code, waiter, pricing
 * fields and reservation list, plus runtime links to its area, lock and current order that no
 * write method serializes. The binary write/read pairs emit fields in one fixed order. The
 * versioned pair gates each later field behind a version threshold so older streams can still be
 * read, and each read must mirror its write exactly. The JSON pair carries the same scalar fields
 * and the commission but not the reservation array. setOrder keeps a two-way link with the order,
 * and checkLock decides whether a session may act on the table.
 */
package com.px.table;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.chen.util.StringTool;
import com.px.Session;
import com.px.db.Commission;
import com.px.order.ServerOrder;
import com.px.preordain.TablePreInfo;

public class Table extends Saveable<Table> {
	/**
	 * The highest gate in the versioned read/write is version > 76, so passing VERSION (77) writes
	 * and reads every field; a new gated field needs a higher threshold and a raised VERSION.
	 */
	public static final int VERSION = 77;
	public static final String REOPT_STR = "反结";
	public static final String REOPT_AREA_STR = "反结区";
	/**
	 * Type code for a re-opened table; getRealId strips the re-open suffix from sortId only when
	 * type equals this value.
	 */
	public static final int TYPE_REOPT = 9999;
	/**
	 * Shared instance whose newObject and newArray create fresh tables and arrays.
	 */
	public static final Table READER = new Table();

	/**
	 * State codes double as indexes into states, so they must stay contiguous from 0 for
	 * getStateString to label them.
	 */
	public final static int STATE_FREE = 0;
	public final static int STATE_OPEN = 1;
	public final static int STATE_ORDER = 2;
	public final static int STATE_PRE_PRINT = 3;
	public final static int STATE_BILL = 4;

	/**
	 * Labels in the same order as the STATE_ constants; adding a state means adding its label at
	 * the matching index.
	 */
	public final static String[] states = {
			"空闲",
			"已开台",
			"已下单",
			"预打印",
			"已结账"
	};

	/**
	 * Values for openType; a new table defaults to OPEN_TYPE_CLIENT.
	 */
	public static final int OPEN_TYPE_CLIENT = 0;
	public static final int OPEN_TYPE_DCB = 1;
	public static final int OPEN_TYPE_DZCP = 2;
	public static final int OPEN_TYPE_SCPOS = 3;
	public static final int OPEN_TYPE_DCZS=4;
	private String sortId = "";
	private String name = "";
	private String displayName = "";
	private String waiter = "";
	private String waiterId = "";
	
	private String memo = "";
	private int state = STATE_FREE;
	private int number = 0;
	private int type = 0;
	private int useState = 0;
	private long startTime = 0;
	private int real = 0;
	private int option = 0;
	private int minMoney = 0;
	private long id = 0;
	private long serviceChargeId=0;
	
	/**
	 * Starts as an empty array rather than null; only the versioned read at version > 75 and the
	 * unversioned read replace it from a stream.
	 */
	private TablePreInfo[] tablePreInfos = new TablePreInfo[0];
	
	private int openType = OPEN_TYPE_CLIENT;
	
	/**
	 * area, needSendEvent, lock and order are runtime-only: no write or read method here touches
	 * them.
	 */
	private Area area;
	private Commission commission;
	
	private boolean needSendEvent = true;

	/**
	 * A null lock means checkLock lets any session through.
	 */
	private TableLock lock;
	private ServerOrder order;
	
	public void setArea(Area area) {
		this.area = area;
	}
	
	public void setCommission(Commission taxes) {
		this.commission = taxes;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	
	public void setId(long tableId) {
		this.id = tableId;
	}
	
	public void setLock(TableLock lock) {
		this.lock = lock;
	}

	public void setMemo(String mome) {
		this.memo = mome;
	}

	public void setMinMoney(int minMoney) {
		this.minMoney = minMoney;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNeedSendEvent(boolean needSendEvent) {
		this.needSendEvent = needSendEvent;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setOpenType(int openType) {
		this.openType = openType;
	}

	public void setOption(int option) {
		this.option = option;
	}

	public void setReal(int real) {
		this.real = real;
	}

	public void setServiceChargeId(long serviceChargeId) {
		this.serviceChargeId = serviceChargeId;
	}

	
	public void setSortId(String sortId) {
		this.sortId = sortId;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	public void setState(int state) {
		this.state = state;
	}

	public void setTablePreInfos(TablePreInfo[] tablePreInfos) {
		this.tablePreInfos = tablePreInfos;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUseState(int useState) {
		this.useState = useState;
	}

	public void setWaiter(String waiter) {
		this.waiter = waiter;
	}

	public void setWaiterId(String waiterId) {
		this.waiterId = waiterId;
	}

	public String getSortId() {
		return sortId;
	}
	
	public String getName() {
		return name;
	}
	
	public String getDisplayName() {
		return displayName;
	}
	
	public String getWaiter() {
		return waiter;
	}

	public String getWaiterId() {
		return waiterId;
	}

	public String getMemo() {
		return memo;
	}
	
	public int getState() {
		return state;
	}
	
	public int getNumber() {
		return number;
	}
	
	public int getType() {
		return type;
	}
	
	public int getUseState() {
		return useState;
	}
	
	public long getStartTime() {
		return startTime;
	}
	
	public int getReal() {
		return real;
	}
	
	public int getOption() {
		return option;
	}
	
	public Commission getCommission() {
		return commission;
	}
	
	public int getMinMoney() {
		return minMoney;
	}
	
	public long getId() {
		return id;
	}
	
	public long getServiceChargeId() {
		return serviceChargeId;
	}

	public Area getArea() {
		return area;
	}

	public TableLock getLock() {
		return lock;
	}

	public ServerOrder getOrder() {
		return order;
	}
	
	public TablePreInfo[] getTablePreInfos() {
		return tablePreInfos;
	}

	public int getOpenType() {
		return openType;
	}

	public boolean isNeedSendEvent() {
		return needSendEvent;
	}

	
	@Override
	public Table newObject() {
		return new Table();
	}

	@Override
	public Table[] newArray(int len) {
		return new Table[len];
	}

	public String getStateString() {
		return getStateString(state);
	}
	
	/**
	 * Out-of-range codes do not throw; for example, 7 fails the bounds check and returns the fixed
	 * prefix followed by "7".
	 */
	public static String getStateString(int state) {
		if (state >= 0 && state < Table.states.length) {
			return states[state];
		} else {
			return "错误状态" + state;
		}
	}
	
	/**
	 * Only type 0 gets the first label; any other value, including TYPE_REOPT, gets the second.
	 */
	public String getTypeString() {
		return type == 0 ? "大厅" : "包间";
	}
	
	/**
	 * Only 0 counts as the first label; every nonzero useState maps to the second.
	 */
	public String getUseStateString() {
		return useState == 0 ? "正常" : "停用";
	}
	
	/**
	 * For a re-opened table, removes a trailing hyphen plus REOPT_STR from sortId; for example,
	 * "A01-" + REOPT_STR yields "A01". Other types, and sortIds without that suffix, are returned
	 * unchanged.
	 */
	public String getRealId() {
		String sid = this.sortId;
		if (this.type == TYPE_REOPT) {
			if (sid != null && sid.endsWith('-' + REOPT_STR)) {
				// The 3 is the hyphen plus the two characters of REOPT_STR, so changing
				// REOPT_STR's length would also need this count changed.
				sid = sid.substring(0, sid.length() - 3);
			}
		}
		return sid;
	}
	
	/**
	 * True when there is no lock, or when the lock's session reports the same client; a lock whose
	 * session is null rejects every caller.
	 */
	public boolean checkLock(Session client) {
		return this.lock == null || (this.lock.getSession() != null 
			      && this.lock.getSession().isSameClient(client));
	}
	
	/**
	 * Writes every field in the same order read(DataInput) consumes them; any Throwable returns
	 * false, possibly after part of the record has already been written.
	 */
	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeUTF(sortId);
			out.writeUTF(name);
			out.writeUTF(displayName);
			out.writeUTF(waiter);
			out.writeUTF(memo);
			out.writeInt(state);
			out.writeInt(number);
			out.writeInt(type);
			out.writeInt(useState);
			out.writeLong(startTime);
			out.writeInt(real);
			out.writeInt(option);
			writeSaveable(out, commission);
			out.writeInt(minMoney);
			out.writeLong(id);
			out.writeLong(serviceChargeId);
			out.writeUTF(waiterId);
			writeSaveableArray(out,tablePreInfos);
			out.writeInt(openType);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean write(DataOutput out, int version) {
		try {
			out.writeUTF(sortId);
			out.writeUTF(name);
			out.writeUTF(displayName);
			out.writeUTF(waiter);
			out.writeUTF(memo);
			out.writeInt(state);
			out.writeInt(number);
			out.writeInt(type);
			out.writeInt(useState);
			out.writeLong(startTime);
			out.writeInt(real);
			out.writeInt(option);
			// Each field is written only past its threshold; for example, version 50 writes
			// through serviceChargeId and omits waiterId, tablePreInfos and openType. The
			// thresholds must match read(DataInput, int).
			if (version > 18) {
				writeSaveable(out, commission, version);
			}
			if (version > 22) {
				out.writeInt(minMoney);
			}
			if (version > 27) {
				out.writeLong(id);
			}
			if (version > 43) {
				out.writeLong(serviceChargeId);
			}
			if (version > 72) {
				out.writeUTF(waiterId);
			}
			if (version > 75) {
				writeSaveableArray(out,tablePreInfos,version);
			}
			if (version > 76) {
				out.writeInt(openType);
			}
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Consumes fields in write(DataOutput)'s order; on failure it returns false, and fields read
	 * before the error stay overwritten.
	 */
	@Override
	public boolean read(DataInput in) {
		try {
			sortId = in.readUTF();
			name = in.readUTF();
			displayName = in.readUTF();
			waiter = in.readUTF();
			memo = in.readUTF();
			state = in.readInt();
			number = in.readInt();
			type = in.readInt();
			useState = in.readInt();
			startTime = in.readLong();
			real = in.readInt();
			option = in.readInt();
			commission = Commission.READER.readCheckObject(in);
			minMoney = in.readInt();
			id=in.readLong();
			serviceChargeId =in.readLong();
			waiterId=in.readUTF();
			tablePreInfos = TablePreInfo.READER.readArray(in);
			openType = in.readInt();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in, int version) {
		try {
			sortId = in.readUTF();
			name = in.readUTF();
			displayName = in.readUTF();
			waiter = in.readUTF();
			memo = in.readUTF();
			state = in.readInt();
			number = in.readInt();
			type = in.readInt();
			useState = in.readInt();
			startTime = in.readLong();
			real = in.readInt();
			option = in.readInt();
			// Fields skipped for an older version keep their current values, which on a fresh
			// object are the declared defaults: at version 50, waiterId stays "", tablePreInfos
			// stays empty and openType stays OPEN_TYPE_CLIENT.
			if (version > 18) {
				commission = Commission.READER.readCheckObject(in, version);
			}
			if (version > 22) {
				minMoney = in.readInt();
			}
			if (version > 27) {
				id = in.readLong();
			}
			if (version > 43) {
				serviceChargeId = in.readLong();
			}
			if (version > 72) {
				waiterId = in.readUTF();
			}
			if (version > 75) {
				tablePreInfos = TablePreInfo.READER.readArray(in,version);
			}
			if (version > 76) {
				openType = in.readInt();
			}
			return true;
		} catch (Throwable e) {
			return false;
		}
	}
	
	/**
	 * Also points the order back at this table, so both sides stay linked. Passing null clears
	 * only this side and leaves the previous order's table reference as it was.
	 */
	public void setOrder(ServerOrder order) {
		this.order = order;
		if (this.order != null) {
			this.order.setTable(this);
		}
	}
	
	/**
	 * Returns the same object filled in, or null if any put throws; tablePreInfos is not part of
	 * this form.
	 */
	@Override
	public JsonObject write(JsonObject jsonObject) {
		try {
			jsonObject.put("sortId", sortId);
			jsonObject.put("name", name);
			jsonObject.put("displayName", displayName);
			jsonObject.put("waiter", waiter);
			jsonObject.put("waiterId", waiterId);
			jsonObject.put("memo", memo);
			jsonObject.put("state", state);
			jsonObject.put("number", number);
			jsonObject.put("type", type);
			jsonObject.put("useState", useState);
			jsonObject.put("startTime", startTime);
			jsonObject.put("real", real);
			jsonObject.put("option", option);
			jsonObject.put("commission", commission);
			jsonObject.put("minMoney", minMoney);
			jsonObject.put("id", id);
			jsonObject.put("serviceChargeId", serviceChargeId);
			jsonObject.put("openType", openType);
			return jsonObject;
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * Returns the input on success, or null on failure with earlier fields already assigned;
	 * tablePreInfos is left as it was.
	 */
	@Override
	public JsonObject read(JsonObject json) {
		try {
			sortId = json.readUTF("sortId");
			name = json.readUTF("name");
			displayName = json.readUTF("displayName");
			waiter = json.readUTF("waiter");
			waiterId = json.readUTF("waiterId");
			memo = json.readUTF("memo");
			state = json.readInt("state");
			number = json.readInt("number");
			type = json.readInt("type");
			useState = json.readInt("useState");
			startTime = json.readLong("startTime");
			real = json.readInt("real");
			option = json.readInt("option");
			commission = json.readSaveable("commission", Commission.READER);
			minMoney = json.readInt("minMoney");
			id = json.readLong("id");
			serviceChargeId = json.readLong("serviceChargeId");
			openType = json.readInt("openType");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * Decided by the area's name, not by type, so it can disagree with type == TYPE_REOPT; a table
	 * with no area is never treated as re-opened.
	 */
	public boolean isReoptTable() {
		return area != null && StringTool.equals(area.getName(), Table.REOPT_AREA_STR);
	}
	
	/**
	 * Case-sensitive prefix test, so "p01" is false; a null name throws NullPointerException.
	 */
	public static boolean isSnackTable(String tableName) {
		return tableName.startsWith("P") || tableName.startsWith("T");
	}
}
