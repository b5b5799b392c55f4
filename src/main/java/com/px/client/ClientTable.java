package com.px.client;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;
import com.px.order.Deposit;
import com.px.preordain.TablePreInfo;

/**
 * The state of a table as the POS reports it to a client: its names and area, its state and
 * guests, when it was opened and what its bill comes to. selected is the client's own mark and is
 * not written.
 */
public class ClientTable extends Saveable<ClientTable> {
	/**
	 * Shared instance for reading. Changing it would affect every user of READER.
	 */
	public static final ClientTable READER = new ClientTable();

	/**
	 * The strings start empty, not null. A setter given null replaces that, and write then passes
	 * null to writeUTF.
	 */
	private String id = "";
	private String areaId = "";
	private String name = "";
	private String displayName = "";
	private String waiter = "";
	private int state;
	private int num;
	private int useNum;
	private long startTime;
	/**
	 * A float, unlike the long money of the calc classes. It goes out with writeFloat and keeps
	 * only about seven significant digits.
	 */
	private float money;
	private int timeOutSize;
	private Deposit deposit;
	private long firstStartTime;
	private int openType;
	private TablePreInfo[] tablePreInfo;
	private boolean selected;

	@Override
	public ClientTable newObject() {
		return new ClientTable();
	}

	@Override
	public ClientTable[] newArray(int size) {
		return new ClientTable[size];
	}

	@Override
	public boolean write(DataOutput out) {
		// This order is the stream format, and read takes the fields in exactly this order. Both
		// sides must change together, or every later field is shifted.
		try {
			out.writeUTF(id);
			out.writeUTF(areaId);
			out.writeUTF(name);
			out.writeUTF(displayName);
			out.writeUTF(waiter);
			out.writeInt(state);
			out.writeInt(num);
			out.writeInt(useNum);
			out.writeLong(startTime);
			out.writeFloat(money);
			out.writeInt(timeOutSize);
			// Written with writeSaveable and read with Deposit.READER.readCheckObject. The two
			// must stay a pair, as must writeSaveableArray and TablePreInfo.READER.readArray.
			writeSaveable(out, deposit);
			out.writeLong(firstStartTime);
			out.writeInt(openType);
			writeSaveableArray(out, tablePreInfo);
			return true;
		} catch (Throwable e) {
			// Some fields may already be in out when this returns false.
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		// On failure the fields read so far keep their new values and the rest keep the old ones.
		try {
			id = in.readUTF();
			areaId = in.readUTF();
			name = in.readUTF();
			displayName = in.readUTF();
			waiter = in.readUTF();
			state = in.readInt();
			num = in.readInt();
			useNum = in.readInt();
			startTime = in.readLong();
			money = in.readFloat();
			timeOutSize = in.readInt();
			deposit = Deposit.READER.readCheckObject(in);
			firstStartTime = in.readLong();
			openType = in.readInt();
			tablePreInfo = TablePreInfo.READER.readArray(in);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getWaiter() {
		return waiter;
	}

	public void setWaiter(String waiter) {
		this.waiter = waiter;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getUseNum() {
		return useNum;
	}

	public void setUseNum(int useNum) {
		this.useNum = useNum;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public float getMoney() {
		return money;
	}

	public void setMoney(float money) {
		this.money = money;
	}

	public int getTimeOutSize() {
		return timeOutSize;
	}

	public void setTimeOutSize(int timeOutSize) {
		this.timeOutSize = timeOutSize;
	}

	public Deposit getDeposit() {
		return deposit;
	}

	public void setDeposit(Deposit deposit) {
		this.deposit = deposit;
	}

	public long getFirstStartTime() {
		return firstStartTime;
	}

	public void setFirstStartTime(long firstStartTime) {
		this.firstStartTime = firstStartTime;
	}

	public int getOpenType() {
		return openType;
	}

	public void setOpenType(int openType) {
		this.openType = openType;
	}

	public TablePreInfo[] getTablePreInfo() {
		return tablePreInfo;
	}

	public void setTablePreInfo(TablePreInfo[] tablePreInfo) {
		this.tablePreInfo = tablePreInfo;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public String toString() {
		// Shows only a few fields. Deposit, times and tablePreInfo are left out.
		return "ClientTable{id=" + id + ", name=" + name + ", state=" + state + ", useNum=" + useNum + ", money=" + money + "}";
	}
}
