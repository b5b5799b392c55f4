/*
 * Holds one client order: ids, table, staff, money totals, timestamps, food items and payments. It
 * serializes through Saveable with a fixed field order. write and the one-argument read use the
 * full layout, and the versioned read skips fields that older layouts lack. Food items can be
 * replaced or appended; getMoney caches their summed need in a field that setFoods and addFoods
 * reset to -1. Other helpers derive amounts from the pays or the stored totals, and list pages
 * through the food items.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

import java.util.ArrayList;

public class ClientOrder extends Saveable<ClientOrder> {

	private static final String TAG = "ClientOrder";

	/**
	 * Shared instance whose newObject and newArray create fresh ClientOrder objects and arrays.
	 */
	public static final ClientOrder READER = new ClientOrder();

	/**
	 * Each flag has its own bit in option, so both together give 3.
	 */
	public static final int OPTION_FREE = 0x01;// 免单
	public static final int OPTION_CREDIT = 0x02;// 挂账

	private String billId = "";

	private String openId = "";

	private String dutyId = "";

	private String oldTableId = "";

	private String tableId = "";

	private String waiterId = "";

	private String memo = "";// 备注

	private int option = 0; // 0号位(1代表免单,2代表欠帐)

	private int people = 0;// 人数

	/**
	 * Both wipe fields are only stored, serialized and exposed here; no calculation in this class
	 * reads them.
	 */
	private int wipeMethod;

	private float wipeMethodwipe;

	/**
	 * 已优惠金额
	 */
	private float discountMony = 0f;

	/**
	 * 应收
	 */
	private float needMony = 0f;

	/**
	 * 抹零金额
	 */
	private float wipeMony = 0f;

	/**
	 * 实收
	 */
	private float recieveMony = 0f;// 已收拒现和现金收银之和

	/**
	 * 赠送金额
	 */
	private float giftMony = 0f;// 免单金额

	/**
	 * 超时金额
	 */
	private float overFlowGroupon = 0f;// 团购时间超时的金额

	/**
	 * 会员优惠金额
	 */
	private float vipWipe = 0f;

	private long startTime = 0;// 开台时间

	private long orderTime = 0;// 下单时间

	private long finishTime = 0;// 数据完成时间

	private long clearTime = 0;// 清理时间

	private long opTime = 0;// 最后操作时间

	private SingleOrder[] foods;

	private Pay[] pays;

	private String[] discoundIds;

	private String vipId = "";

	/**
	 * A negative value marks the cached total as stale, and getMoney recomputes it then; a
	 * computed 0 stays cached because 0 is not below 0.
	 */
	private float money = -1f; // 大部分计算中临时使用的变量，非保存数据

	public ClientOrder() {
	}

	@Override
	public ClientOrder newObject() {
		return new ClientOrder();
	}

	@Override
	public ClientOrder[] newArray(int size) {
		return new ClientOrder[size];
	}

	/**
	 * The write order here is the stream layout, and read consumes fields in exactly this order.
	 * Any exception yields false, possibly after part of the data was already written.
	 */
	@Override
	public boolean write(DataOutput dout) {
		try {
			dout.writeUTF(billId);
			dout.writeUTF(openId);
			dout.writeUTF(dutyId);
			dout.writeUTF(oldTableId);
			dout.writeUTF(tableId);
			dout.writeUTF(waiterId);
			dout.writeUTF(memo);
			dout.writeInt(option);
			dout.writeInt(people);
			dout.writeInt(wipeMethod);
			dout.writeFloat(wipeMethodwipe);
			dout.writeFloat(discountMony);
			dout.writeFloat(needMony);
			dout.writeFloat(wipeMony);
			dout.writeFloat(recieveMony);
			dout.writeFloat(giftMony);
			dout.writeFloat(overFlowGroupon);
			dout.writeFloat(vipWipe);
			dout.writeLong(startTime);
			dout.writeLong(orderTime);
			dout.writeLong(finishTime);
			dout.writeLong(clearTime);
			dout.writeLong(opTime);
			// discoundIds and vipId come before foods and pays; the versioned read picks them up
			// only from version 3.
			IOTool.writeStringArray(dout, discoundIds);
			dout.writeUTF(vipId);
			// Each read method takes an array back as an int count followed by that many items.
			writeSaveableArray(dout, foods);
			writeSaveableArray(dout, pays);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput din) {
		try {
			billId = din.readUTF();
			openId = din.readUTF();
			dutyId = din.readUTF();
			oldTableId = din.readUTF();
			tableId = din.readUTF();
			waiterId = din.readUTF();
			memo = din.readUTF();
			option = din.readInt();
			people = din.readInt();
			wipeMethod = din.readInt();
			wipeMethodwipe = din.readFloat();
			discountMony = din.readFloat();
			needMony = din.readFloat();
			wipeMony = din.readFloat();
			recieveMony = din.readFloat();
			giftMony = din.readFloat();
			overFlowGroupon = din.readFloat();
			vipWipe = din.readFloat();
			startTime = din.readLong();
			orderTime = din.readLong();
			finishTime = din.readLong();
			clearTime = din.readLong();
			opTime = din.readLong();
			discoundIds = IOTool.readStringArray(din);
			vipId = din.readUTF();
			// When a food item fails to read, the method returns false; when a pay fails to read,
			// the loop stops and leaves null slots, yet the method still returns true.
			int num = din.readInt();
			// A count of zero or less leaves foods as it was, e.g. null on a fresh object, not an
			// empty array.
			if (num > 0) {
				foods = new SingleOrder[num];
				for (int i = 0; i < num; ++i) {
					SingleOrder so = new SingleOrder();
					if (!so.read(din)) {
						return false;
					}
					foods[i] = so;
				}
			}
			num = din.readInt();
			if (num > 0) {
				pays = new Pay[num];
				for (int i = 0; i < num; ++i) {
					Pay p = new Pay();
					if (!p.read(din)) {
						break;
					}
					pays[i] = p;
				}

			}
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput din, int version) {
		try {
			billId = din.readUTF();
			openId = din.readUTF();
			dutyId = din.readUTF();
			oldTableId = din.readUTF();
			tableId = din.readUTF();
			waiterId = din.readUTF();
			memo = din.readUTF();
			option = din.readInt();
			people = din.readInt();
			wipeMethod = din.readInt();
			wipeMethodwipe = din.readFloat();
			discountMony = din.readFloat();
			needMony = din.readFloat();
			wipeMony = din.readFloat();
			recieveMony = din.readFloat();
			giftMony = din.readFloat();
			// Example: version 2 reads overFlowGroupon but not vipWipe; version 3 or higher reads
			// both.
			if (version > 1) {
				overFlowGroupon = din.readFloat();
			}
			if (version > 2) {
				vipWipe = din.readFloat();
			}
			startTime = din.readLong();
			orderTime = din.readLong();
			finishTime = din.readLong();
			clearTime = din.readLong();
			opTime = din.readLong();
			if (version > 2) {
				discoundIds = IOTool.readStringArray(din);
				vipId = din.readUTF();
			}
			int num = din.readInt();
			if (num > 0) {
				foods = new SingleOrder[num];
				for (int i = 0; i < num; ++i) {
					SingleOrder so = new SingleOrder();
					if (!so.read(din)) {
						return false;
					}
					foods[i] = so;
				}
			}
			num = din.readInt();
			if (num > 0) {
				pays = new Pay[num];
				for (int i = 0; i < num; ++i) {
					Pay p = new Pay();
					if (!p.read(din)) {
						break;
					}
					pays[i] = p;
				}

			}
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	public String getBillId() {
		return billId;
	}

	public String getOpenId() {
		return openId;
	}

	public String getDutyId() {
		return dutyId;
	}

	public String getOldTableId() {
		return oldTableId;
	}

	public String getTableId() {
		return tableId;
	}

	public String getMemo() {
		return memo;
	}

	public int getPeople() {
		return people;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getFinishTime() {
		return finishTime;
	}

	public long getClearTime() {
		return clearTime;
	}

	public long getOpTime() {
		return opTime;
	}

	public SingleOrder[] getFoods() {
		return foods;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setDutyId(String dutyId) {
		this.dutyId = dutyId;
	}

	public void setOldTableId(String oldTableId) {
		this.oldTableId = oldTableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setPeople(int people) {
		this.people = people;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setFinishTime(long finishTime) {
		this.finishTime = finishTime;
	}

	public void setClearTime(long clearTime) {
		this.clearTime = clearTime;
	}

	public void setOpTime(long opTime) {
		this.opTime = opTime;
	}

	public void setFoods(SingleOrder[] foods) {
		this.foods = foods;
		// Resets the cached total so the next getMoney sums the new items.
		money = -1f;
	}

	public Pay[] getPays() {
		return pays;
	}

	/**
	 * Leaves the cached total alone, since getMoney depends only on foods.
	 */
	public void setPays(Pay[] pays) {
		this.pays = pays;
	}

	public String getWaiterId() {
		return waiterId;
	}

	public void setWaiterId(String waiterId) {
		this.waiterId = waiterId;
	}

	public long getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(long orderTime) {
		this.orderTime = orderTime;
	}

	public int getOption() {
		return option;
	}

	public void setOption(int option) {
		this.option = option;
	}

	public int getWipeMethod() {
		return wipeMethod;
	}

	public void setWipeMethod(int wipeMethod) {
		this.wipeMethod = wipeMethod;
	}

	public float getWipeMethodwipe() {
		return wipeMethodwipe;
	}

	public void setWipeMethodwipe(float wipeMethodwipe) {
		this.wipeMethodwipe = wipeMethodwipe;
	}

	public float getDiscountMony() {
		return discountMony;
	}

	public void setDiscountMony(float discountMony) {
		this.discountMony = discountMony;
	}

	public float getOverFlowGroupon() {
		return overFlowGroupon;
	}

	public void setOverFlowGroupon(float overFlowGroupon) {
		this.overFlowGroupon = overFlowGroupon;
	}

	public float getNeedMony() {
		return needMony;
	}

	public void setNeedMony(float needMony) {
		this.needMony = needMony;
	}

	public float getWipeMony() {
		return wipeMony;
	}

	public void setWipeMony(float wipeMony) {
		this.wipeMony = wipeMony;
	}

	public float getRecieveMony() {
		return recieveMony;
	}

	public void setRecieveMony(float recieveMony) {
		this.recieveMony = recieveMony;
	}

	public float getGiftMony() {
		return giftMony;
	}

	public void setGiftMony(float giftMony) {
		this.giftMony = giftMony;
	}

	public float getVipWipe() {
		return vipWipe;
	}

	public void setVipWipe(float vipWipe) {
		this.vipWipe = vipWipe;
	}

	public String[] getDiscoundIds() {
		return discoundIds;
	}

	public void setDiscoundIds(String[] discoundIds) {
		this.discoundIds = discoundIds;
	}

	public String getVipId() {
		return vipId;
	}

	public void setVipId(String vipId) {
		this.vipId = vipId;
	}

	/**
	 * A null argument changes nothing. If the current foods are null or empty, the given array is
	 * stored as is; otherwise a new array holds the old items and then the new ones, e.g. 2 plus 3
	 * items give 5.
	 */
	public void addFoods(SingleOrder[] foods) {
		if (foods == null) {
			return;
		}
		if (this.foods == null || this.foods.length < 1) {
			this.foods = foods;
		} else {
			SingleOrder[] newData;
			newData = new SingleOrder[foods.length + this.foods.length];
			System.arraycopy(this.foods, 0, newData, 0, this.foods.length);
			System.arraycopy(foods, 0, newData, this.foods.length, foods.length);
			this.foods = newData;
		}
		money = -1f;
	}

	public float getMoney() {
		synchronized (this) {
			// The sum is kept until foods change. Example: items with need 10, 5 and 8, where the
			// 5 has option 0x04, give 18.
			if (money < 0f) {
				float ret = 0f;
				if (foods != null) {
					for (int i = 0; i < foods.length; ++i) {
						SingleOrder food = foods[i];
						// items with any of the 0x0c option bits set are not counted
						if ((food.getOption() & 0x0c) == 0) {
							ret += food.getNeed();
						}
					}
				}
				money = ret;
			}
		}
		return money;
	}

	/**
	 * Sums the pays array directly, unlike recieveMony, which is a stored total; null pays give 0.
	 */
	public float getRecieve() {
		float count = 0f;
		if (pays != null) {
			for (int i = 0; i < pays.length; ++i) {
				count += pays[i].getMoney();
			}
		}
		return count;
	}

	public float getOddChange() {
		// Example: recieveMony 100, discountMony 90, giftMony 0, wipeMony 2 and overFlowGroupon 0
		// give 12. A result within 0.0001 of zero becomes exactly 0, which removes float rounding
		// residue.
		float ret = recieveMony - discountMony + giftMony + wipeMony - overFlowGroupon;
		if (ret < 0.0001f && ret > -0.0001f) {
			ret = 0f;
		}
		return ret;
	}

	public float getRealMoney() {
		// Example: discountMony 90, giftMony 10 and wipeMony 2 give 78.
		return discountMony - giftMony - wipeMony;
	}

	public int size() {
		return foods == null ? 0 : foods.length;
	}

	public ArrayList<SingleOrder> list(int start, int psize) {
		// End is clipped at size(); e.g. 7 items with start 5 and psize 5 give indexes 5 and 6,
		// and a start at or past the end gives an empty list.
		int end = Math.min(size(), psize + start);
		ArrayList<SingleOrder> list = new ArrayList<>();
		for (int i = start; i < end; ++i) {
			list.add(foods[i]);
		}
		return list;
	}

	@Override
	public String toString() {
		// Arrays are concatenated directly, so they print as type-and-hash identities, not their
		// contents.
		return "ClientOrder{" +
			"billId=" + billId +
			", openId=" + openId +
			", dutyId=" + dutyId +
			", oldTableId=" + oldTableId +
			", tableId=" + tableId +
			", waiterId=" + waiterId +
			", memo=" + memo +
			", option=" + option +
			", people=" + people +
			", wipeMethod=" + wipeMethod +
			", wipeMethodwipe=" + wipeMethodwipe +
			", discountMony=" + discountMony +
			", needMony=" + needMony +
			", wipeMony=" + wipeMony +
			", recieveMony=" + recieveMony +
			", giftMony=" + giftMony +
			", overFlowGroupon=" + overFlowGroupon +
			", vipWipe=" + vipWipe +
			", startTime=" + startTime +
			", orderTime=" + orderTime +
			", finishTime=" + finishTime +
			", clearTime=" + clearTime +
			", opTime=" + opTime +
			", foods=" + foods +
			", pays=" + pays +
			", discoundIds=" + discoundIds +
			", vipId=" + vipId +
			", money=" + money +
			'}';
	}
}
