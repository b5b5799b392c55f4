/*
 * Holds the request fields of a payment call and copies them to and from a binary stream and a
 * JSON object. The fields are a store id, a src tag, a trade number, a description, an amount in
 * fen, a scanned auth code, a keep-connection flag and a source code. The binary layout is fixed
 * with no version switch, so write and read must keep the same field order. The JSON keys are the
 * snake_case field names.
 */
package com.px.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 
 *@Description 回款通接口
 */
public class KickbackPayArg extends Saveable<KickbackPayArg> {
	public static final KickbackPayArg READER = new KickbackPayArg();
	private long hotel_id = 0; // 酒店id
	private String src = "SM"; // SM
	private String out_trade_no = ""; // 支付请求标志
	private String body = ""; // 商品描述
	/**
	 * Whole fen, so 12.50 yuan is stored as 1250; being an int, it caps one order at 2147483647
	 * fen, about 21.47 million yuan.
	 */
	private int total_fee = 0; // 订单总金额，单位为分
	private String auth_code = ""; // 扫码枪内容
	private boolean pos_connect_keep = false; // 刷卡正在连接设备是否保持
	/**
	 * Has no initializer, so it stays 0 until it is set or read.
	 */
	private int source;// POS传2

	public void setSource(int source) {
		this.source = source;
	}

	public int getSource() {
		return source;
	}

	@Override
	public KickbackPayArg newObject() {
		return new KickbackPayArg();
	}

	@Override
	public KickbackPayArg[] newArray(int size) {
		return new KickbackPayArg[size];
	}

	/**
	 * Writes eight fields in the exact order read(DataInput) consumes them. Adding a field to only
	 * one of the two shifts every field after it. Any failure returns false, possibly after a
	 * partial write.
	 */
	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeLong(hotel_id);
			output.writeUTF(src);
			output.writeUTF(out_trade_no);
			output.writeUTF(body);
			output.writeInt(total_fee);
			output.writeUTF(auth_code);
			output.writeBoolean(pos_connect_keep);
			output.writeInt(source);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput input) {
		try {
			hotel_id = input.readLong();
			src = input.readUTF();
			out_trade_no = input.readUTF();
			body = input.readUTF();
			total_fee = input.readInt();
			auth_code = input.readUTF();
			pos_connect_keep = input.readBoolean();
			source = input.readInt();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * If any key read throws, this returns null, and fields assigned before that point keep their
	 * new values.
	 */
	@Override
	public JsonObject read(JsonObject jObject) {
		try {
			hotel_id = jObject.readLong("hotel_id");
			src = jObject.readUTF("src");
			out_trade_no = jObject.readUTF("out_trade_no");
			body = jObject.readUTF("body");
			total_fee = jObject.readInt("total_fee");
			auth_code = jObject.readUTF("auth_code");
			pos_connect_keep = jObject.readBoolean("pos_connect_keep");
			source = jObject.readInt("source");
			return jObject;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject write(JsonObject jObject) {
		try {
			jObject.put("hotel_id", hotel_id);
			jObject.put("src", src);
			jObject.put("out_trade_no", out_trade_no);
			jObject.put("body", body);
			jObject.put("total_fee", total_fee);
			jObject.put("auth_code", auth_code);
			jObject.put("pos_connect_keep", pos_connect_keep);
			jObject.put("source", source);
			return jObject;
		} catch (Throwable e) {
			return null;
		}
	}

	public long getHotel_id() {
		return hotel_id;
	}

	public void setHotel_id(long hotel_id) {
		this.hotel_id = hotel_id;
	}

	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public String getOut_trade_no() {
		return out_trade_no;
	}

	public void setOut_trade_no(String out_trade_no) {
		this.out_trade_no = out_trade_no;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public int getTotal_fee() {
		return total_fee;
	}

	public void setTotal_fee(int total_fee) {
		this.total_fee = total_fee;
	}

	public String getAuth_code() {
		return auth_code;
	}

	public void setAuth_code(String auth_code) {
		this.auth_code = auth_code;
	}

	public boolean isPos_connect_keep() {
		return pos_connect_keep;
	}

	public void setPos_connect_keep(boolean pos_connect_keep) {
		this.pos_connect_keep = pos_connect_keep;
	}

}
