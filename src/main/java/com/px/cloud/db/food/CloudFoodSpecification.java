package com.px.cloud.db.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * A specification of a food in the cloud menu, prices in fen.
 */
public class CloudFoodSpecification extends Saveable<CloudFoodSpecification> {
	public static final CloudFoodSpecification READER = new CloudFoodSpecification();

	private long id;
	private String name = "";
	/**
	 * price and vipPrice are in fen, so 2500 and 2200 mean 25.00 and 22.00 yuan.
	 */
	private int price;
	private int vipPrice;
	private boolean isDefault;

	@Override
	public CloudFoodSpecification newObject() {
		return new CloudFoodSpecification();
	}

	@Override
	public CloudFoodSpecification[] newArray(int size) {
		return new CloudFoodSpecification[size];
	}

	/**
	 * The order id, name, price, vipPrice, isDefault is the binary format, and read must mirror
	 * it.
	 */
	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeLong(id);
			out.writeUTF(name);
			out.writeInt(price);
			out.writeInt(vipPrice);
			out.writeBoolean(isDefault);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			id = in.readLong();
			name = in.readUTF();
			price = in.readInt();
			vipPrice = in.readInt();
			isDefault = in.readBoolean();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("id", id);
			json.put("name", name);
			json.put("price", price);
			json.put("vipPrice", vipPrice);
			json.put("isDefault", isDefault);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * Any exception returns null, with the fields read before it already replaced.
	 */
	@Override
	public JsonObject read(JsonObject json) {
		try {
			id = json.readLong("id");
			name = json.readUTF("name");
			price = json.readInt("price");
			vipPrice = json.readInt("vipPrice");
			isDefault = json.readBoolean("isDefault");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

}
