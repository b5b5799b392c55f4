/*
 * Models one printable element and its binary record, and serves as the base for every element
 * kind listed in TYPE_ and names. write emits a header of type byte, condition byte, gravity byte
 * and a 16-bit offset. Subclasses call super.write and super.read first, then append or consume
 * their own fields in the same order. readStatic reads the type byte, builds the matching subclass
 * and lets its read consume the rest. Most editing accessors here are neutral defaults that
 * subclasses override.
 */
package com.px.print.element;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;

public class PrintElement extends Saveable<PrintElement>  {

	/**
	 * The gravity codes are the characters '0', '1' and '2', so their int values are 48, 49 and
	 * 50; getGravityName subtracts GRAVITY_LEFT to index gravitys.
	 */
	public static final int GRAVITY_LEFT = '0';
	public static final int GRAVITY_CENTER = '1';
	public static final int GRAVITY_RIGHT = '2';

	/**
	 * Indexed by type code minus one, so names[0] belongs to TYPE_STR and names[19] to
	 * TYPE_SPLIT_LINE; the order must follow the TYPE_ constants.
	 */
	public static final String[] names = { "字符串常量", "字符串变量", "行间隔", "模版", "图片", "二维码", "条形码", "开钱箱", "蜂鸣", "切纸", "数据", "暂停",
			"驱动字符串常量", "驱动字符串变量", "定位图片", "垂直定位", "定长字符串变量", "驱动定长字符串变量", "图片变量", "分隔线" };

	public static final String[] gravitys = { "左对齐", "居中对齐", "右对齐" };

	public static final int TYPE_MAX = 20;
	public static final int TYPE_STR = 1;
	public static final int TYPE_STR_REF = 2;
	public static final int TYPE_BLANK = 3;
	public static final int TYPE_MODEL = 4;
	public static final int TYPE_IMG = 5;
	public static final int TYPE_QRCODE = 6;
	public static final int TYPE_CODE = 7;
	public static final int TYPE_OPEN_BOX = 8;
	public static final int TYPE_BEEP = 9;
	public static final int TYPE_CUT = 10;
	public static final int TYPE_RAW = 11;
	public static final int TYPE_SLEEP = 12;

	public static final int TYPE_STR_DRV = 13;
	public static final int TYPE_STR_REF_DRV = 14;

	public static final int TYPE_IMG_DRV = 15;
	public static final int TYPE_DIV_DRV = 16;

	public static final int TYPE_CONST_STR_REF = 17;
	public static final int TYPE_CONST_STR_REF_DRV = 18;

	public static final int TYPE_VAR_IMG = 19;// 变量图片
	public static final int TYPE_SPLIT_LINE = 20;// 分隔线

	private static final String TAG = "PrintElement";

	/**
	 * Shared instance whose newObject and newArray let Saveable build PrintElement objects and
	 * arrays.
	 */
	public static final PrintElement READER = new PrintElement();

	@Override
	public PrintElement newObject() {
		return new PrintElement();
	}

	@Override
	public PrintElement[] newArray(int n) {
		return new PrintElement[n];
	}

	private int gravity = GRAVITY_LEFT;
	/**
	 * The default of -1 survives storage, because write stores offset as a 16-bit short and read
	 * sign-extends it back.
	 */
	private int offset = -1;
	private int condition = 0;

	public int getGravity() {
		return gravity;
	}

	/**
	 * Out-of-range values are ignored without notice, so the previous gravity stays.
	 */
	public void setGravity(int gravity) {
		if (gravity < GRAVITY_LEFT || gravity > GRAVITY_RIGHT)
			return;
		this.gravity = gravity;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	/**
	 * Needs getType() from 1 to TYPE_MAX; for example TYPE_QRCODE (6) picks names[5].
	 */
	public String getTypeName() {
		return names[getType() - 1];
	}

	public String getGravityName() {
		// Repairs a bad gravity as a side effect: a stored 0 gives t = -48, so the name falls back
		// to left alignment and gravity is reset to GRAVITY_LEFT.
		int t = getGravity() - GRAVITY_LEFT;
		if (t < 0 || t > 2) {
			t = 0;
			gravity = GRAVITY_LEFT;
		}

		return gravitys[t];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			// The type byte is written but not read back by read, because readStatic consumes it
			// first to choose the subclass.
			out.write(getType());
			// write(int) keeps only the low 8 bits, which matches the unsigned-byte reads, so
			// condition and gravity round-trip only within 0..255.
			out.write(condition);
			out.write(gravity);
			out.writeShort(offset);
			return true;

		} catch (Throwable e) {
		}

		return false;
	}

	@Override
	public boolean read(DataInput in) {

		try {
			// 首部4字节
			condition = in.readUnsignedByte();
			gravity = in.readUnsignedByte();
			offset = in.readShort();
			return true;

		} catch (Throwable e) {
		}

		return false;
	}

	public static PrintElement readStatic(DataInput in, int total) {
		PrintElement e = null;
		try {
			int type = in.readUnsignedByte();
			switch (type) {
			case TYPE_STR:
				e = new StringElement();
				break;
			case TYPE_STR_REF:
				e = new VarStringElement();
				break;
			case TYPE_BLANK:
				e = new BlankElement();
				break;
			case TYPE_MODEL:
				e = new ModelElement();
				break;
			case TYPE_IMG:
				e = new ImageElement();
				break;
			case TYPE_QRCODE:
				e = new QRCodeElement();
				break;
			case TYPE_CODE:
				e = new BarCodeElement();
				break;
			case TYPE_OPEN_BOX:
				e = new OpenBoxElement();
				break;

			case TYPE_STR_DRV:
				e = new DrvStringElement();
				break;
			case TYPE_STR_REF_DRV:
				e = new DrvVarStringElement();
				break;
			case TYPE_IMG_DRV:
				e = new DrvImageElement();
				break;
			case TYPE_DIV_DRV:
				e = new DrvDivElement();
				break;

			case TYPE_CONST_STR_REF:
				e = new ConstVarStringElement();
				break;
			case TYPE_CONST_STR_REF_DRV:
				e = new ConstDrvVarStringElement();
				break;

			case TYPE_VAR_IMG:
				e = new VarImageElement();
				break;

			case TYPE_SPLIT_LINE:
				e = new SplitLineElement();
				break;

			// A code without a case is logged and gives null, which the caller cannot tell apart
			// from a failed read.
			default:
				Log.d(TAG, "unknowType PrintElement type = %d", type);
				return null;
			}

		} catch (Throwable e1) {
			return null;
		}

		// A total of -1 selects the plain read; any other value goes to the length-aware read(in,
		// total) from Saveable.
		if (total == -1) {
			return e.read(in) ? e : null;
		}

		return e.read(in, total) ? e : null;
	}

	/**
	 * The base returns empty strings or 0 here, and its setters below ignore their input;
	 * subclasses override the ones they hold.
	 */
	public String getVarList() {
		return "";
	}

	public int getOption() {
		return 0;
	}

	public void setOption(int option) {

	}

	public String getFontSize() {
		return "";
	}

	public void setFontSize(String s) {

	}

	public String getModeString() {
		return "";
	}

	public String getOffsetString() {
		return String.valueOf(offset);
	}

	public int getHeight() {
		return 0;
	}

	public String getHeightString() {
		return "";
	}

	public void setEndOff(int len) {
	};

	public int getCondition() {
		return condition;
	}

	public void setCondition(int condition) {
		this.condition = condition;
	}

	public void setFontSize(int width, int height) {

	}

	public String getContent() {
		return "";
	}

	public void setHeight(int height) {

	}

	public void setContent(String content) {

	}

	public void setArgTypes(int[] argTypes) {

	}

	/**
	 * The base has no type of its own; readStatic and write depend on each subclass returning its
	 * TYPE_ code.
	 */
	public int getType() {
		return 0;
	}

	/**
	 * Includes typeName, so the element must report a valid type or getTypeName fails.
	 */
	@Override
	public JsonObject write(JsonObject json) {
		json.put("offset", offset);
		json.put("gravity", gravity);

		json.put("condition", condition);
		json.put("type", getType());
		json.put("typeName", getTypeName());
		json.put("content", getContent());
		json.put("fontSize", getFontSize());

		return json;

	}
}
