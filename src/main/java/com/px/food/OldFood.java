/*
 * Holds one dish's catalog and sold-out data and moves it through binary streams in two layouts.
 * The versioned write/read pair adapts to a stream version: the commission appears only above
 * version 17, and the sold-out count and remainder are stored scaled down below version 19 and
 * scaled back up on read. The unversioned pair always carries the commission and never rescales.
 * All four methods return false on any thrown error instead of passing it on. The price texts are
 * built lazily and cached, and the price setters reset the cache.
 */
package com.px.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.px.client.SoldOutInfo;
import com.px.db.Commission;

import java.math.BigDecimal;

public class OldFood extends Saveable<OldFood> {
	private static final String TAG = "OldFood";
	/**
	 * Shared instance used as a factory by deserializing callers, the same way Commission.READER
	 * is used in read.
	 */
	public final static OldFood READER = new OldFood();

	private String id;
	private String name;
	private String code;
	private String foodStyle;
	private String foodType;
	private String unit;
	private String memo;
	private short weight;
	private int soldOutCount;
	private int state;
	private int img;

	private Commission commission;
	/**
	 * Kept in the same unit that read scales old versions into and that useFood subtracts from.
	 */
	private int soldOutRemain;
	private int price;
	private int vipPrice;
	private int soldOutState;
	private String enName;
	private String soldOutName;
	private long soldOutTime;
	/**
	 * Cached text of price; null means getPriceStr must rebuild it.
	 */
	private String priceStr;
	private String vipPriceStr;
	private int spicy;
	private int recommend;
	/**
	 * Any nonzero value makes isRealTime true; it is written as a short.
	 */
	private short realTime;
	/**
	 * superId and superName are set only through their setters; no stream layout and not toString
	 * includes them.
	 */
	private String superId;
	private String superName;

	/**
	 * Starts every string as empty and every number as zero, so a fresh object can be written as
	 * is; commission, priceStr and vipPriceStr stay null.
	 */
	public OldFood() {
		this.id = "";
		this.name = "";
		this.enName = "";
		this.code = "";
		this.foodStyle = "";
		this.foodType = "";
		this.unit = "";
		this.soldOutName = "";
		this.memo = "";
		this.realTime = 0;
		this.weight = 0;
		this.soldOutCount = 0;
		this.soldOutState = 0;
		this.soldOutRemain = 0;
		this.price = 0;
		this.vipPrice = 0;
		this.state = 0;
		this.img = 0;
		this.soldOutTime = 0;
		this.spicy = 0;
		this.recommend = 0;
		this.superId = "";
		this.superName = "";
	}

	@Override
	public OldFood newObject() {
		return new OldFood();
	}

	@Override
	public OldFood[] newArray(int size) {
		return new OldFood[size];
	}

	/**
	 * Field order here must match read(DataInput, int) exactly; only the scaling and commission
	 * rules depend on version.
	 */
	@Override
	public boolean write(DataOutput out, int version) {
		try {
			out.writeUTF(this.id);
			out.writeUTF(this.name);
			out.writeUTF(this.enName);
			out.writeUTF(this.code);
			out.writeUTF(this.foodStyle);
			out.writeUTF(this.foodType);
			out.writeUTF(this.unit);
			out.writeUTF(this.soldOutName);
			out.writeUTF(this.memo);
			out.writeShort(this.realTime);
			out.writeShort(this.weight);
			// Before version 19 the counts go out divided by 100 with integer division, e.g. 300
			// is written as 3 and read multiplies it back to 300.
			out.writeInt(version < 19 ? this.soldOutCount / 100
					: this.soldOutCount);
			out.writeInt(this.soldOutState);
			out.writeInt(version < 19 ? this.soldOutRemain / 100
					: this.soldOutRemain);
			out.writeInt(this.price);
			out.writeInt(vipPrice);
			out.writeInt(this.state);
			out.writeInt(this.img);
			out.writeLong(this.soldOutTime);
			out.writeInt(spicy);
			out.writeInt(recommend);
			// Versions 17 and below have no commission slot, so a commission set on this object is
			// left out of the stream.
			if (version > 17) {
				Saveable.writeSaveable(out, commission);
			}
			return true;
		} catch (Throwable e) {
		}
		// Any Throwable ends here, including one partway through, so part of the record may
		// already be in the stream.
		return false;
	}

	@Override
	public boolean read(DataInput in, int version) {
		try {
			this.id = in.readUTF();
			this.name = in.readUTF();
			this.enName = in.readUTF();
			this.code = in.readUTF();
			this.foodStyle = in.readUTF();
			this.foodType = in.readUTF();
			this.unit = in.readUTF();
			this.soldOutName = in.readUTF();
			this.memo = in.readUTF();
			this.realTime = in.readShort();
			this.weight = in.readShort();
			this.soldOutCount = in.readInt();
			this.soldOutState = in.readInt();
			this.soldOutRemain = in.readInt();
			this.price = in.readInt();
			this.vipPrice = in.readInt();
			this.state = in.readInt();
			this.img = in.readInt();
			this.soldOutTime = in.readLong();
			this.spicy = in.readInt();
			this.recommend = in.readInt();
			// The marker byte is read only above version 17; if it is not 1, commission keeps
			// whatever it held before.
			if (version > 17 && in.readByte() == 1) {
				// 有佣金设置
				commission = Commission.READER.readObject(in);
			}
			// Rescaling runs after all reads, so the fields end up in the unit that version 19 and
			// later use.
			if (version < 19) {
				this.soldOutRemain *= 100;
				this.soldOutCount *= 100;
			}
			return true;
		} catch (Throwable e) {
		}
		// Fields read before a failure stay assigned, so a false result can leave the object
		// partly overwritten.
		return false;
	}

	/**
	 * Same field order as the versioned write at version 19 or later, with the commission slot
	 * always present.
	 */
	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeUTF(this.id);
			out.writeUTF(this.name);
			out.writeUTF(this.enName);
			out.writeUTF(this.code);
			out.writeUTF(this.foodStyle);
			out.writeUTF(this.foodType);
			out.writeUTF(this.unit);
			out.writeUTF(this.soldOutName);
			out.writeUTF(this.memo);
			out.writeShort(this.realTime);
			out.writeShort(this.weight);
			out.writeInt(this.soldOutCount);
			out.writeInt(this.soldOutState);
			out.writeInt(this.soldOutRemain);
			out.writeInt(this.price);
			out.writeInt(vipPrice);
			out.writeInt(this.state);
			out.writeInt(this.img);
			out.writeLong(this.soldOutTime);
			out.writeInt(spicy);
			out.writeInt(recommend);
			Saveable.writeSaveable(out, commission);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	/**
	 * Reads the layout of write(DataOutput): it always expects the commission marker byte and
	 * never rescales.
	 */
	@Override
	public boolean read(DataInput in) {
		try {
			this.id = in.readUTF();
			this.name = in.readUTF();
			this.enName = in.readUTF();
			this.code = in.readUTF();
			this.foodStyle = in.readUTF();
			this.foodType = in.readUTF();
			this.unit = in.readUTF();
			this.soldOutName = in.readUTF();
			this.memo = in.readUTF();
			this.realTime = in.readShort();
			this.weight = in.readShort();
			this.soldOutCount = in.readInt();
			this.soldOutState = in.readInt();
			this.soldOutRemain = in.readInt();
			this.price = in.readInt();
			this.vipPrice = in.readInt();
			this.state = in.readInt();
			this.img = in.readInt();
			this.soldOutTime = in.readLong();
			this.spicy = in.readInt();
			this.recommend = in.readInt();
			if (in.readByte() == 1) {
				// 有佣金设置
				commission = Commission.READER.readObject(in);
			}
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	public String getFoodStyle() {
		return foodStyle;
	}

	public String getFoodType() {
		return foodType;
	}

	public String getUnit() {
		return unit;
	}

	public String getMemo() {
		return memo;
	}

	public int getWeight() {
		return weight;
	}

	public int getSoldOutCount() {
		return soldOutCount;
	}

	/**
	 * Only the value 1 counts as sold out; setSoldOutState stores 1 or 0.
	 */
	public boolean isSoldOutState() {
		return soldOutState == 1;
	}

	public int getPrice() {
		return price;
	}

	public int getState() {
		return state;
	}

	public int getImg() {
		return img;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setFoodStyle(String foodStyle) {
		this.foodStyle = foodStyle;
	}

	public void setFoodType(String foodType) {
		this.foodType = foodType;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setWeight(short weight) {
		this.weight = weight;
	}

	public void setSoldOutCount(int soldOutCount) {
		this.soldOutCount = soldOutCount;
	}

	public void setSoldOutState(boolean soldOutState) {
		this.soldOutState = soldOutState ? 1 : 0;
	}

	/**
	 * Clearing priceStr makes the next getPriceStr recompute the text from the new price.
	 */
	public void setPrice(int price) {
		this.price = price;
		this.priceStr = null;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setImg(int img) {
		this.img = img;
	}

	public String getEnName() {
		return enName;
	}

	public void setEnName(String enName) {
		this.enName = enName;
	}

	public int getVipPrice() {
		return vipPrice;
	}

	public void setVipPrice(int vipPrice) {
		this.vipPrice = vipPrice;
		this.vipPriceStr = null;
	}

	public String getSoldOutName() {
		return soldOutName;
	}

	public void setSoldOutName(String soldOutName) {
		this.soldOutName = soldOutName;
	}

	public int getSoldOutRemain() {
		return soldOutRemain;
	}

	public void setSoldOutRemain(int soldOutRemain) {
		this.soldOutRemain = soldOutRemain;
	}

	public long getSoldOutTime() {
		return soldOutTime;
	}

	public void setSoldOutTime(long soldOutTime) {
		this.soldOutTime = soldOutTime;
	}

	public String getSuperId() {
		return superId;
	}

	public void setSuperId(String superId) {
		this.superId = superId;
	}

	public String getSuperName() {
		return superName;
	}

	public void setSuperName(String superName) {
		this.superName = superName;
	}

	public int getSpicy() {
		return spicy;
	}

	public void setSpicy(int spicy) {
		this.spicy = spicy;
	}

	public int getRecommend() {
		return recommend;
	}

	public void setRecommend(int recommend) {
		this.recommend = recommend;
	}

	public Commission getCommission() {
		return commission;
	}

	public void setCommission(Commission commission) {
		this.commission = commission;
	}

	public short getRealTime() {
		return realTime;
	}

	public void setRealTime(short realTime) {
		this.realTime = realTime;
	}

	public boolean isRealTime() {
		return this.realTime != 0;
	}

	/**
	 * Passes the current sold-out values on each call.
	 */
	public SoldOutInfo getSoldOutInfo() {
		return new SoldOutInfo(this.id, this.name, this.soldOutName,
				this.soldOutCount, this.soldOutRemain, this.soldOutTime,
				this.soldOutState);
	}

	/**
	 * Writes a short record of id, weight and realTime, adding the commission only above version
	 * 17, as the versioned write does.
	 */
	public boolean writeExtraInfo(DataOutput out, int version) {
		try {
			out.writeUTF(this.id);
			out.writeShort(this.weight);
			out.writeShort(this.realTime);
			if (version > 17) {
				Saveable.writeSaveable(out, this.commission);
			}
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	/**
	 * Divides price by NumTool.INT_100 as a BigDecimal and keeps the text until setPrice resets
	 * it.
	 */
	public String getPriceStr() {
		if (this.priceStr == null) {
			this.priceStr = new BigDecimal(this.price).divide(NumTool.INT_100)
					.toString();
		}
		return this.priceStr;
	}

	public String getVipPriceStr() {
		if (vipPriceStr == null) {
			this.vipPriceStr = new BigDecimal(this.vipPrice)
					.divide(NumTool.INT_100).toString();
		}
		return this.vipPriceStr;
	}

	/**
	 * Brings num to the scale of soldOutRemain through its decimal text, so 1.5f becomes 1.5 and
	 * not a binary approximation. It then drops any fraction with intValue and subtracts; no check
	 * keeps the remainder at or above zero.
	 */
	public void useFood(float num) {
		int numInt = NumTool.INT_100.multiply(
				new BigDecimal(String.valueOf(num))).intValue();
		soldOutRemain -= numInt;
	}

	/**
	 * NumTool.intToFloat formats the scaled remainder.
	 */
	public String getSoldOutRemainStr() {
		return NumTool.intToFloat(soldOutRemain);
	}

	/**
	 * superId, superName and commission are left out.
	 */
	@Override
	public String toString() {
		return "Food{id=" + id + ", name=" + name + ", enName=" + enName
				+ ", code=" + code + ", foodStyle=" + foodStyle
				+ ", foodType=" + foodType + ", unit=" + unit
				+ ", soldOutName=" + soldOutName + ", memo=" + memo
				+ ", realTime=" + realTime + ", weight=" + weight
				+ ", soldOutCount=" + soldOutCount + ", soldOutState="
				+ soldOutState + ", soldOutRemain=" + soldOutRemain
				+ ", price=" + price + ", vipPrice=" + vipPrice + ", state="
				+ state + ", img=" + img + ", soldOutTime=" + soldOutTime
				+ ", spicy=" + spicy + ", recommend=" + recommend + "}";
	}
}
