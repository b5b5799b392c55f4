/*
 * Holds one frame of a byte-level link protocol: four addressing bytes, an id, a one-byte type
 * code, a 16-bit length and a payload. processMessage finds a frame between MSG_HEAD and MSG_TAIL
 * in a raw buffer, strips escapes and sub-package markers in place, fills a new MessageData and
 * checks its byte-sum checksum. write and read persist the same fields in a fixed order through
 * Saveable. prepareSend turns a received message's addressing into a reply's, and TYPE_STRS gives
 * toString a label per type code.
 */
package com.px.wx;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.IOTool;
import com.chen.util.IntRef;
import com.chen.util.Log;
import com.chen.util.NumTool;
import com.chen.util.Saveable;

import java.util.Arrays;

public class MessageData extends Saveable<MessageData> {
	private static final String TAG = "MessageData";

	/**
	 * processMessage takes the last MSG_HEAD before the first later MSG_TAIL as one frame, and
	 * drops MSG_PACKAGEMIDDLE together with the bytes that follow it.
	 */
	public static final byte MSG_HEAD = (byte) 0xff;
	public static final byte MSG_TAIL = (byte) 0xfd;
	public static final byte MSG_PACKAGEMIDDLE = (byte) 0xfc;

	/**
	 * processMessage fills these from decoded offsets 0 to 3 in the order to, from, dst, src.
	 */
	private byte src = 0x00;
	private byte dst = 0x00;
	private byte from = 0x00;
	private byte to = 0x00;
	private byte id = 0x00;
	/**
	 * After decoding, type is one unsigned byte (0..255) and len a big-endian 16-bit value
	 * (0..65535), though both are stored and persisted as int.
	 */
	private int type = 0x00;
	private int len = 0;
	private byte[] data = null;

	public byte getSrc() {
		return src;
	}

	public void setSrc(byte src) {
		this.src = src;
	}

	public void setSrc(int src) {
		this.src = (byte) src;
	}

	public byte getDst() {
		return dst;
	}

	public void setDst(byte dst) {
		this.dst = dst;
	}

	public void setDst(int dst) {
		this.dst = (byte) dst;
	}

	public byte getFrom() {
		return from;
	}

	public void setFrom(byte from) {
		this.from = from;
	}

	public void setFrom(int from) {
		this.from = (byte) from;
	}

	public byte getTo() {
		return to;
	}

	public void setTo(byte to) {
		this.to = to;
	}

	public void setTo(int to) {
		this.to = (byte) to;
	}

	public byte getId() {
		return id;
	}

	public void setId(byte id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getLen() {
		return len;
	}

	public void setLen(int len) {
		this.len = len;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	/**
	 * Returns 0 with no payload, so a zero-length frame must carry 0 in its checksum byte.
	 */
	public int getCheckSum() {
		if (data == null) {
			return 0;
		}
		return getCheckSum(data, data.length);
	}

	/**
	 * Adds the first len bytes with byte wraparound and returns the result sign-extended into
	 * -128..127; e.g. 0x80 + 0x90 = 0x110 wraps to 0x10, giving 16.
	 */
	public static int getCheckSum(byte[] vData, int len) {
		if (vData == null) {
			return 0;
		}
		byte result = 0;
		for (int i = 0; i < len; ++i) {
			result += vData[i];
		}
		return result;
	}

	@Override
	public String toString() {
		// type indexes the 256-slot TYPE_STRS, so it must be 0..255; codes without a label print
		// as null.
		return String.format(
				"MessageData{src=%x, dst=%x, from=%x, to=%x, id=%x , type=%d(%x)%s, len= %d, data={ %s }}",
				src & 0xff, dst & 0xff, from & 0xff, to & 0xff, id & 0xff,
				type, type, TYPE_STRS[type], len, NumTool.byteArrayToString(data));
	}

	@Override
	public int hashCode() {
		// Uses only id, type, len and data, like equals, so messages differing only in addressing
		// bytes are equal.
		int hashCode = 7;
		hashCode = 79 * hashCode + id;
		hashCode = 79 * hashCode + type;
		hashCode = 79 * hashCode + len;
		hashCode = 79 * hashCode + Arrays.hashCode(data);
		return hashCode;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final MessageData other = (MessageData) obj;
		if (this.id != other.id) {
			return false;
		}
		if (this.type != other.type) {
			return false;
		}
		if (this.len != other.len) {
			return false;
		}
		if (!Arrays.equals(this.data, other.data)) {
			return false;
		}
		return true;
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			output.write(src);
			output.write(dst);
			output.write(from);
			output.write(to);
			output.write(id);
			output.writeInt(type);
			output.writeInt(len);
			IOTool.writeByteArray(output, data, len);
			return true;
		} catch (Throwable t) {
			Log.e(TAG, t);
			return false;
		}
	}

	@Override
	public boolean read(DataInput input) {
		try {
			src = input.readByte();
			dst = input.readByte();
			from = input.readByte();
			to = input.readByte();
			id = input.readByte();
			type = input.readInt();
			len = input.readInt();
			data = IOTool.readByteArray(input);
			return true;
		} catch (Throwable t) {
			return false;
		}
	}

	@Override
	public MessageData newObject() {
		return new MessageData();
	}

	@Override
	public MessageData[] newArray(int size) {
		return new MessageData[size];
	}

	public static final MessageData READER = new MessageData();

	public static MessageData processMessage(byte[] recBuffer, IntRef nOff) {
		return processMessage(recBuffer, 0, recBuffer.length, nOff);
	}

	/**
	 * Returns null if a frame is too short, badly escaped, of wrong length, headless or fails its
	 * checksum. When a tail closes a frame, nOff (if given) gets the index just past it so the
	 * caller can resume there; otherwise nOff is untouched. Decoding overwrites recBuffer from
	 * index 0.
	 */
	public static MessageData processMessage(byte[] recBuffer, int dwOffset,
			int nLen, IntRef nOff) {
		int i = 0;
		int nHead = -1;
		int nTail = dwOffset + nLen;
		// nLen becomes the frame length including both delimiters once a tail follows a head.
		for (i = dwOffset; i < nTail; i++) {
			if (recBuffer[i] == MSG_HEAD) {
				nHead = i;
			} else if (recBuffer[i] == MSG_TAIL && (nHead >= 0)) {
				nLen = i - nHead + 1;
				if (nOff != null) {
					nOff.value = i + 1;
				}
				nTail = i;
				break;
			}
		}
		if (nLen < 11/* 1 + 1 + 1 + 1 + 1 + 4 + 1 + 1 */) {
			Log.e(TAG, "too small msg size = %d", nLen - nHead);
			return null;
		}
		if (nHead >= 0) {

			// Compacts bytes between head and tail to the front of recBuffer; noff stays behind i,
			// so no unread byte is overwritten. An escape pair such as 0xfe 0x0d decodes to 0x0d |
			// 0xf0 = 0xfd.
			int noff = 0;
			/* 转义字符处理 */
			for (i = nHead + 1; i < nTail; ++i) {
				if (recBuffer[i] != MSG_PACKAGEMIDDLE) {
					if (recBuffer[i] != (byte) 0xfe) {
						recBuffer[noff++] = recBuffer[i];
					} else {
						if (i + 1 >= nTail) {
							Log.e(TAG, "转义失败");
							return null;
						}
						i++;
						// A marker after the escape byte is skipped with its next five bytes, and
						// the byte after them is the one unescaped.
						if (recBuffer[i] == MSG_PACKAGEMIDDLE) {
							if (i >= (nTail - 6)) {
								Log.e(TAG, "跳过子包失败");
								return null;
							}
							i += 6;
						}
						recBuffer[noff++] = (byte) (recBuffer[i] | 0xf0);
					}
				} else {
					// i += 5 plus the loop's ++i drops the marker and five more bytes.
					if (i >= (nTail - 5)) {
						Log.e(TAG, "跳过子包失败");
						return null;
					}
					i += 5;
				}
			}
			// Nine bytes is the minimum: eight header bytes plus the checksum.
			if (noff < 9) {
				Log.e(TAG, "too small msg size = %d", noff);
				return null;
			}
			MessageData md = new MessageData();
			md.setTo(recBuffer[0]);
			md.setFrom(recBuffer[1]);
			md.setDst(recBuffer[2]);
			md.setSrc(recBuffer[3]);
			md.setId(recBuffer[4]);
			md.setType(recBuffer[5] & 0xff);
			byte[] data = null;
			// Big-endian over offsets 6 and 7: 0x01 0x02 gives 258.
			int dataSize = (recBuffer[6] & 0xff) << 8 | (recBuffer[7] & 0xff);
			md.setLen(dataSize);

			if (dataSize > 0) {
				// With a payload the size must be exactly 8 + dataSize + 1; with length 0 this is
				// skipped and bytes before the checksum are ignored.
				if (noff != (dataSize + 9)) {
					Log.i(TAG, "data size err len=%d noff=%d msg=%s", dataSize,
							noff, NumTool.byteArrayToString(recBuffer, noff));
					return null;
				}
				data = new byte[dataSize];
				System.arraycopy(recBuffer, 8, data, 0, dataSize);
				md.setData(data);
			}

			// The last decoded byte is sign-extended just as getCheckSum's result, so the two
			// compare directly.
			int checkSum = recBuffer[noff - 1];
			if (checkSum != md.getCheckSum()) {
				Log.e(TAG, "checkSum fail need = %d  real = %d",
						md.getCheckSum(), checkSum);
				Log.e(TAG, "md=%s", md);

				return null;
			}
			return md;

		} else {
			Log.e(TAG, "not found msg_head");
			return null;
		}
	}

	/* 单元终端号 */
	public int getTeId() {
		return src & 0xff;
	}

	/* 串口号 */
	public int getReId() {
		return from & 0xff;
	}

	public void prepareSend() {
		// Makes a reply: received src and from become dst and to, and src and from are cleared to
		// 0.
		dst = src;
		src = 0;
		to = from;
		from = 0;
	}

	/**
	 * Several codes, such as TYPE_TIME_QUERY, the payment responses and TYPE_DOWNLOAD, have no
	 * TYPE_STRS entry.
	 */
	public static final int TYPE_POOL = 0;
	public static final int TYPE_ACK = 1;
	public static final int TYPE_NCK = 2;
	public static final int TYPE_LOGIN = 3;
	public static final int TYPE_NEW_LOGIN = 131;
	public static final int TYPE_LOGOUT = 4;

	public static final int TYPE_SEND_ASK = 224;/* 数据发送请求 */
	public static final int TYPE_SEND_MENU = 225;/* 下发菜品数据 */
	public static final int TYPE_MENU_QUERY = 226;/* 下发查询状态 */

	public static final int TYPE_SLEEP = 229;
	public static final int TYPE_POWEROFF = 230;
	public static final int TYPE_TIME_QUERY = 231;
	public static final int TYPE_TIME_QUERY_RESPONSE = 232;
	public static final int TYPE_PAY_URL_QUERY_RESPONSE = 233;
	public static final int TYPE_QUERY_PAY_RESULT_RESPONSE = 235;
	public static final int TYPE_PAY_RESULT_RESPONSE = 236;

	public static final int TYPE_DOWNLOAD = 44;

	public static final int TYPE_OPEN_TABLE = 5;
	public static final int TYPE_CLEAR_TABLE = 6;
	public static final int TYPE_MODIFY_TABLE = 7;
	public static final int TYPE_SWITCH_TABLE = 8;
	public static final int TYPE_MERGE_TABLE = 9;
	public static final int TYPE_CLOSE_TABLE = 10;
	public static final int TYPE_MODIFY_FOOD = 11;
	public static final int TYPE_PRINT_MENU = 12;
	public static final int TYPE_QUICK_SEND_MSG = 96;

	public static final int TYPE_USER_LOGIN = 13;
	public static final int TYPE_CUSTOMER_REQ = 14;
	public static final int TYPE_ORDER_FOOD = 16;
	public static final int TYPE_OPEN_PRE_TABLE = 17;
	public static final int TYPE_TEMP_FOOD = 18;
	public static final int TYPE_RETREAT_FOOD = 19;
	public static final int TYPE_BILL_QUERY = 20;
	public static final int TYPE_LIST_IDLE_TABLE = 22;
	public static final int TYPE_LIST_IDLE_TABLE_BYCATEGORY = 23;
	public static final int TYPE_LIST_IDLE_TABLE_BYNAME = 24;
	public static final int TYPE_LIST_PRE_TABLE = 25;
	public static final int TYPE_LIST_PRE_TABLE_BYNAME = 26;
	public static final int TYPE_URGE_ALL = 27;
	public static final int TYPE_URGE_BY_FOOD = 28;
	public static final int TYPE_URGE_BY_FOOD_TYPE = 29;
	public static final int TYPE_FINISHI_FOOD = 30;
	public static final int TYPE_QUICK_FINISH_FOOD = 83;
	public static final int TYPE_GIFT_FOOD = 31;

	public static final int TYPE_SOLD_OUT_LIST = 33;
	public static final int TYPE_PRINT_BILL = 34;
	public static final int TYPE_BILL_DISCOUNT = 35;

	public static final int TYPE_WEB_BILL_QUERY = 80;
	public static final int TYPE_WEB_BILL_CONFIRM = 81;
	public static final int TYPE_WEB_BILL_REMOVE = 82;

	public static final int TYPE_MODIFY_PWD = 36;

	public static final int TYPE_SIGNAL_TEST = 37;

	public static final int TYPE_RESPONSE = 48;

	/**
	 * 256 slots make every decoded type a valid index; unfilled slots stay null.
	 */
	public static final String[] TYPE_STRS = new String[256];

	static {
		TYPE_STRS[TYPE_POOL] = "轮询";
		TYPE_STRS[TYPE_ACK] = "确认";
		TYPE_STRS[TYPE_NCK] = "拒绝";
		TYPE_STRS[TYPE_LOGIN] = "登录";
		TYPE_STRS[TYPE_NEW_LOGIN] = "新登录";
		TYPE_STRS[TYPE_LOGOUT] = "退出";

		TYPE_STRS[TYPE_SEND_ASK] = "请求发送数据";
		TYPE_STRS[TYPE_SEND_MENU] = "下发菜品数据";
		TYPE_STRS[TYPE_MENU_QUERY] = "下载状态查询";

		TYPE_STRS[TYPE_SLEEP] = "休眠";
		TYPE_STRS[TYPE_POWEROFF] = "关机";

		TYPE_STRS[TYPE_OPEN_TABLE] = "开台";
		TYPE_STRS[TYPE_CLEAR_TABLE] = "清台";
		TYPE_STRS[TYPE_MODIFY_TABLE] = "修改开台信息";
		TYPE_STRS[TYPE_SWITCH_TABLE] = "换台";
		TYPE_STRS[TYPE_MERGE_TABLE] = "并台";
		TYPE_STRS[TYPE_CLOSE_TABLE] = "撤台";
		TYPE_STRS[TYPE_MODIFY_FOOD] = "确认菜品重量";
		TYPE_STRS[TYPE_PRINT_MENU] = "预打印点菜单";
		// Same label text as TYPE_LOGIN; only the printed number tells them apart.
		TYPE_STRS[TYPE_USER_LOGIN] = "登录";
		TYPE_STRS[TYPE_CUSTOMER_REQ] = "客户要求";
		TYPE_STRS[TYPE_ORDER_FOOD] = "点菜";
		TYPE_STRS[TYPE_OPEN_PRE_TABLE] = "开预订台";
		TYPE_STRS[TYPE_TEMP_FOOD] = " 临时菜";
		TYPE_STRS[TYPE_RETREAT_FOOD] = "退菜";
		TYPE_STRS[TYPE_BILL_QUERY] = "账单查询";
		TYPE_STRS[TYPE_LIST_IDLE_TABLE] = "空闲台汇总";
		TYPE_STRS[TYPE_LIST_IDLE_TABLE_BYCATEGORY] = "按类别查空闲台";
		TYPE_STRS[TYPE_LIST_IDLE_TABLE_BYNAME] = "按桌号查空闲台";
		TYPE_STRS[TYPE_LIST_PRE_TABLE] = "全部预订信息";
		TYPE_STRS[TYPE_LIST_PRE_TABLE_BYNAME] = "按桌号查预订";
		TYPE_STRS[TYPE_URGE_ALL] = "整张桌子催菜";
		TYPE_STRS[TYPE_URGE_BY_FOOD] = "按菜品催菜";
		TYPE_STRS[TYPE_URGE_BY_FOOD_TYPE] = "按菜类催菜";
		TYPE_STRS[TYPE_FINISHI_FOOD] = "勾单";
		TYPE_STRS[TYPE_GIFT_FOOD] = "赠菜";
		TYPE_STRS[TYPE_PRINT_BILL] = "结账";
		TYPE_STRS[TYPE_BILL_DISCOUNT] = "折扣免单";
		TYPE_STRS[TYPE_MODIFY_PWD] = "修改密码";
		TYPE_STRS[TYPE_SIGNAL_TEST] = "信号测试";

	}

}
