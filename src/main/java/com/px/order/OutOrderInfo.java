package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.order.out.SingleOutOrder;

/**
 * A take-out platform order as the POS lists it: the customer, the platform's order number and
 * take number, its state and money (meal box, delivery, discount, platform fee, settlement), and
 * the ordered foods.
 */
public class OutOrderInfo extends Saveable<OutOrderInfo> {
	public static final OutOrderInfo READER = new OutOrderInfo();

	private String id = "";
	private String wmOrderIdView = "";
	private int type;
	private String typeName = "";
	private int state;
	private long orderTime;
	private String name = "";
	private String phone = "";
	private String sendRequest = "";
	private String takeId = "";
	private int payType;
	private String activity = "";
	/**
	 * The money fields mix float and double, and each is written at its own width. Changing a
	 * field's type changes the binary layout and misreads stored records.
	 */
	private float mealMoney;
	private float sendMoney;
	private float discountMoney;
	private double serviceFee;
	private double foodTotalPrice;
	private double takeOutSettlementAmount;
	/**
	 * Read back through SingleOutOrder.READER in both the binary and the JSON form.
	 */
	private SingleOutOrder[] foods;

	@Override
	public OutOrderInfo newObject() {
		return new OutOrderInfo();
	}

	@Override
	public OutOrderInfo[] newArray(int size) {
		return new OutOrderInfo[size];
	}

	@Override
	public boolean write(DataOutput out) {
		// The fields go in this fixed order with no tags. read takes them in the same order, so a
		// new field must go at the same place in both.
		try {
			out.writeUTF(id);
			out.writeUTF(wmOrderIdView);
			out.writeInt(type);
			out.writeUTF(typeName);
			out.writeInt(state);
			out.writeLong(orderTime);
			out.writeUTF(name);
			out.writeUTF(phone);
			out.writeUTF(sendRequest);
			out.writeUTF(takeId);
			out.writeInt(payType);
			out.writeUTF(activity);
			// writeFloat takes four bytes and writeDouble eight, and read uses the matching calls.
			out.writeFloat(mealMoney);
			out.writeFloat(sendMoney);
			out.writeFloat(discountMoney);
			out.writeDouble(serviceFee);
			out.writeDouble(foodTotalPrice);
			out.writeDouble(takeOutSettlementAmount);
			// The foods go last, after all the single fields.
			writeSaveableArray(out, foods);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			// A failure part way leaves the fields already read replaced and returns false.
			id = in.readUTF();
			wmOrderIdView = in.readUTF();
			type = in.readInt();
			typeName = in.readUTF();
			state = in.readInt();
			orderTime = in.readLong();
			name = in.readUTF();
			phone = in.readUTF();
			sendRequest = in.readUTF();
			takeId = in.readUTF();
			payType = in.readInt();
			activity = in.readUTF();
			mealMoney = in.readFloat();
			sendMoney = in.readFloat();
			discountMoney = in.readFloat();
			serviceFee = in.readDouble();
			foodTotalPrice = in.readDouble();
			takeOutSettlementAmount = in.readDouble();
			foods = SingleOutOrder.READER.readArray(in);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("id", id);
			json.put("wmOrderIdView", wmOrderIdView);
			json.put("type", type);
			json.put("typeName", typeName);
			json.put("state", state);
			json.put("orderTime", orderTime);
			json.put("name", name);
			json.put("phone", phone);
			json.put("sendRequest", sendRequest);
			json.put("takeId", takeId);
			json.put("payType", payType);
			json.put("activity", activity);
			json.put("mealMoney", mealMoney);
			json.put("sendMoney", sendMoney);
			json.put("discountMoney", discountMoney);
			json.put("serviceFee", serviceFee);
			json.put("foodTotalPrice", foodTotalPrice);
			json.put("takeOutSettlementAmount", takeOutSettlementAmount);
			json.put("foods", foods);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			id = json.readUTF("id");
			wmOrderIdView = json.readUTF("wmOrderIdView");
			type = json.readInt("type");
			typeName = json.readUTF("typeName");
			state = json.readInt("state");
			orderTime = json.readLong("orderTime");
			name = json.readUTF("name");
			phone = json.readUTF("phone");
			sendRequest = json.readUTF("sendRequest");
			takeId = json.readUTF("takeId");
			payType = json.readInt("payType");
			activity = json.readUTF("activity");
			mealMoney = json.readFloat("mealMoney");
			sendMoney = json.readFloat("sendMoney");
			discountMoney = json.readFloat("discountMoney");
			serviceFee = json.readDouble("serviceFee");
			foodTotalPrice = json.readDouble("foodTotalPrice");
			takeOutSettlementAmount = json.readDouble("takeOutSettlementAmount");
			foods = json.readSaveableArray("foods", SingleOutOrder.READER);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	public String getId() {
		return id;
	}

	public String getWmOrderIdView() {
		return wmOrderIdView;
	}

	public int getType() {
		return type;
	}

	public String getTypeName() {
		return typeName;
	}

	public int getState() {
		return state;
	}

	public long getOrderTime() {
		return orderTime;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getSendRequest() {
		return sendRequest;
	}

	public String getTakeId() {
		return takeId;
	}

	public int getPayType() {
		return payType;
	}

	public String getActivity() {
		return activity;
	}

	public float getMealMoney() {
		return mealMoney;
	}

	public float getSendMoney() {
		return sendMoney;
	}

	public float getDiscountMoney() {
		return discountMoney;
	}

	public double getServiceFee() {
		return serviceFee;
	}

	public double getFoodTotalPrice() {
		return foodTotalPrice;
	}

	public double getTakeOutSettlementAmount() {
		return takeOutSettlementAmount;
	}

	/**
	 * This is the internal array itself, so changes to its elements show in this order.
	 */
	public SingleOutOrder[] getFoods() {
		return foods;
	}
}
