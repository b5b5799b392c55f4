/*
 * Describes one item of a print template: its kind, text, argument index, condition, packed font
 * bits, image or line sizes and an optional nested model. It saves and loads these fields to
 * binary streams and JSON, in a fixed order. For a preview, getView turns the fields plus a
 * PrintArgument into an on-screen view. For printing, toPrintModel turns them into print elements
 * and adds them to a PrintModel. fontSize is a bit field shared with ViewPrintFont.getFont, and
 * imgWidth/imgHeight double as packed bytes for split lines. calcId gives ids in order and hands
 * nested models their own numbering.
 */
package com.px.print.view.model.impl;

import com.chen.awt.Color;
import com.chen.awt.Graphics;
import com.chen.awt.image.BufferedImage;
import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.iui.CImage;
import com.chen.iui.ILabel;
import com.chen.iui.ILayout;
import com.chen.iui.IView;
import com.chen.iui.Painter;
import com.chen.json.JsonObject;
import com.chen.qrcode.QrTool;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.chen.util.StringFormat;
import com.chen.util.StringTool;
import com.px.print.element.BarCodeElement;
import com.px.print.element.BlankElement;
import com.px.print.element.DrvDivElement;
import com.px.print.element.DrvStringElement;
import com.px.print.element.DrvVarStringElement;
import com.px.print.element.ModelElement;
import com.px.print.element.PrintElement;
import com.px.print.element.QRCodeElement;
import com.px.print.element.SplitLineElement;
import com.px.print.element.StringElement;
import com.px.print.element.VarImageElement;
import com.px.print.element.VarStringElement;
import com.px.print.module.PrintArgument;
import com.px.print.module.PrintModel;

import java.util.ArrayList;
import java.util.List;

public class ViewPrintElement extends Saveable<ViewPrintElement> {
	private static final String TAG = "ViewPrintElement";

	public static final byte TYPE_STR = 1;
	public static final byte TYPE_VAR_STR = 2;
	public static final byte TYPE_MODEL = 3;
	public static final byte TYPE_CODE = 4;
	public static final byte TYPE_QRCODE = 5;
	public static final byte TYPE_VAR_IMG = 6;
	public static final byte TYPE_BLANK = 7;
	public static final byte TYPE_DRV_DIV = 8;
	public static final byte TYPE_VAR_EDITSTR = 9;
	public static final byte TYPE_SQLIT_STR = 10;
	public static final byte TYPE_SPLIT_LINE = 11;

	public static final byte SIZE_MODE_SMALL = 1;
	public static final byte SIZE_MODE_MID = 2;
	public static final byte SIZE_MODE_BIG = 3;

	/**
	 * Prototype instance whose newObject and newArray create fresh elements, in the same way
	 * ViewPrintModel.READER is used in read to load the nested model.
	 */
	public static final ViewPrintElement READER = new ViewPrintElement();

	/**
	 * Holds one of the TYPE_ codes; getView and toPrintModel switch on it, and codes they do not
	 * list give an empty label or add nothing.
	 */
	private byte type = 0;// 类型
	private String value = "";// 值
	/**
	 * Index into the PrintArgument used by getContent, getCodeContent and TYPE_VAR_IMG, and passed
	 * on to the variable print elements.
	 */
	private int arg = 0;// 参数类型
	private int condition = 0;// 条件
	private boolean endLimit = false;// 结尾限制
	private byte fontSizeMode = SIZE_MODE_SMALL;// 字体大小模式
	/**
	 * Packed font: bits 0-7 driver width, 8-15 driver height, 16-19 command width, 20-23 command
	 * height, 24-31 command option (bit 8 of that byte means bold).
	 */
	private int fontSize = 0;// 字体大小
	/**
	 * For bar and QR codes these are the code sizes; for TYPE_SPLIT_LINE the low byte of imgWidth
	 * is the dash length and the next byte the gap, while the low byte of imgHeight is the side
	 * border and the next byte the line thickness; blank and divide elements use imgHeight alone.
	 */
	private int imgWidth = 0;// 图片宽度
	private int imgHeight = 0;// 图片高度
	private String desc = "";// 描述
	private String defaultValue = "";// 默认值
	private ViewPrintModel model;// 打印模板
	private byte[] img;// 图片
	private boolean changed = false;
	/**
	 * -1 means no id has been given yet; calcId fills it in. It is not part of the binary format,
	 * and JSON writes it but does not read it back.
	 */
	private int id = -1;
	private boolean show = true;
	private boolean showDel = true;

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public ViewPrintElement() {
		super();
	}

	@Override
	public ViewPrintElement newObject() {
		return new ViewPrintElement();
	}

	@Override
	public ViewPrintElement[] newArray(int length) {
		return new ViewPrintElement[length];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeByte(type);
			out.writeUTF(value);
			out.writeInt(arg);
			out.writeInt(condition);
			out.writeBoolean(endLimit);
			out.writeByte(fontSizeMode);
			out.writeInt(fontSize);
			IOTool.writeByteArray(out, img);
			out.writeInt(imgWidth);
			out.writeInt(imgHeight);
			out.writeUTF(desc);
			out.writeUTF(defaultValue);
			writeSaveable(out, model);
			return true;
		} catch (Throwable ignored) {
			return false;
		}
	}

	@Override
	public boolean write(DataOutput out, int vs) {
		try {
			out.writeByte(type);
			out.writeUTF(value);
			out.writeInt(arg);
			out.writeInt(condition);
			out.writeBoolean(endLimit);
			out.writeByte(fontSizeMode);
			out.writeInt(fontSize);
			IOTool.writeByteArray(out, img);
			out.writeInt(imgWidth);
			out.writeInt(imgHeight);
			out.writeUTF(desc);
			out.writeUTF(defaultValue);
			writeSaveable(out, model, vs);
			return true;
		} catch (Throwable ignored) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			type = in.readByte();
			value = in.readUTF();
			arg = in.readInt();
			condition = in.readInt();
			endLimit = in.readBoolean();
			fontSizeMode = in.readByte();
			fontSize = in.readInt();
			img = IOTool.readByteArray(in);
			imgWidth = in.readInt();
			imgHeight = in.readInt();
			desc = in.readUTF();
			defaultValue = in.readUTF();
			// The nested model comes last, matching writeSaveable in write.
			model = ViewPrintModel.READER.readCheckObject(in);
			return true;
		} catch (Throwable ignored) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in, int vs) {
		try {
			type = in.readByte();
			value = in.readUTF();
			arg = in.readInt();
			condition = in.readInt();
			endLimit = in.readBoolean();
			fontSizeMode = in.readByte();
			fontSize = in.readInt();
			img = IOTool.readByteArray(in);
			imgWidth = in.readInt();
			imgHeight = in.readInt();
			desc = in.readUTF();
			defaultValue = in.readUTF();
			model = ViewPrintModel.READER.readCheckObject(in, vs);
			return true;
		} catch (Throwable ignored) {
			return false;
		}
	}

	@Override
	public JsonObject read(JsonObject in) {
		try {
			type = in.readByte("type");
			value = in.readUTF("value");
			arg = in.readInt("arg");
			condition = in.readInt("condition");
			endLimit = in.readBoolean("endLimit");
			fontSizeMode = in.readByte("fontSizeMode");
			fontSize = in.readInt("fontSize");
			img = in.readByteArray("img");
			imgWidth = in.readInt("imgWidth");
			imgHeight = in.readInt("imgHeight");
			desc = in.readUTF("desc");
			defaultValue = in.readUTF("defaultValue");
			model = (ViewPrintModel) in.readSaveable("model", ViewPrintModel.READER);
		} catch (Throwable ignored) {
			return null;
		}
		return in;
	}

	@Override
	public JsonObject write(JsonObject out) {
		try {
			out.put("type", type);
			out.put("value", value);
			out.put("arg", arg);
			out.put("condition", condition);
			out.put("endLimit", endLimit);
			out.put("fontSizeMode", fontSizeMode);
			out.put("fontSize", fontSize);
			out.put("img", img);
			out.put("imgWidth", imgWidth);
			out.put("imgHeight", imgHeight);
			out.put("desc", desc);
			out.put("defaultValue", defaultValue);
			out.put("model", model);
			out.put("id", id);
		} catch (Throwable ignored) {
			return null;
		}
		return out;
	}

	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getArg() {
		return arg;
	}

	public void setArg(int arg) {
		this.arg = arg;
	}

	public int getCondition() {
		return condition;
	}

	public void setCondition(int condition) {
		this.condition = condition;
	}

	public boolean isEndLimit() {
		return endLimit;
	}

	public void setEndLimit(boolean endLimit) {
		this.endLimit = endLimit;
	}

	public byte getFontSizeMode() {
		return fontSizeMode;
	}

	public void setFontSizeMode(byte fontSizeMode) {
		this.fontSizeMode = fontSizeMode;
	}

	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public byte[] getImg() {
		return img;
	}

	public void setImg(byte[] img) {
		this.img = img;
	}

	public int getImgWidth() {
		return imgWidth;
	}

	public void setImgWidth(int imgWidth) {
		this.imgWidth = imgWidth;
	}

	public int getImgHeight() {
		return imgHeight;
	}

	public void setImgHeight(int imgHeight) {
		this.imgHeight = imgHeight;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getDefaultValue() {
		return this.defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public ViewPrintModel getModel() {
		return model;
	}

	public void setModel(ViewPrintModel model) {
		this.model = model;
	}

	/**
	 * Fills the template value with the argument at index arg. If the lookup or formatting throws,
	 * the raw template is returned unchanged.
	 */
	public String getContent(PrintArgument arguments) {
		String value = this.value;
		try {
			value = StringFormat.formatSingle(value, arguments.get(arg));
		} catch (Throwable ignored) {
		}
		return value;
	}

	/**
	 * Same as getContent but uses StringFormat.format; bar and QR code previews use it.
	 */
	public String getCodeContent(PrintArgument arguments) {
		String value = this.value;
		try {
			value = StringFormat.format(value, arguments.get(arg));
		} catch (Throwable ignored) {
		}
		return value;
	}

	/**
	 * An empty result becomes a single space; otherwise, with varAdd set, it is bracketed, so "12"
	 * becomes "[12]".
	 */
	public String getContentWithQuote(PrintArgument arguments, boolean varAdd) {
		String content = getContent(arguments);
		if (StringTool.isEmpty(content)) {
			content = " ";
		} else if (varAdd) {
			content = "[" + content + "]";
		}
		return content;
	}

	/**
	 * Builds the preview widget for this element's type; content comes from arguments except for
	 * plain strings, which show value as it is.
	 */
	public IView getView(ViewPrintSet set, PrintArgument arguments) {
		IView view;
		switch (type) {
		case TYPE_STR: {
			ILabel label = set.newLabel(value, set.getFont(this), this);
			label.setHorizontalAlignment(4);
			label.setForeGround(Color.BLACK);
			view = label;
			break;
		}
		case TYPE_VAR_EDITSTR:
		case TYPE_VAR_STR: {
			String content = getContentWithQuote(arguments, set.isVarAdd());
			ILabel label = set.newLabel(content, set.getFont(this), this);
			label.setToolTipText(desc);
			label.setForeGround(Color.BLACK);
			view = label;
			break;
		}
		case TYPE_MODEL:
			if (model != null) {//模板
				// One row per non-null argument set of the model's type, each laid out with the
				// model's layout and stacked vertically; a missing or empty set gives an empty
				// label instead.
				PrintArgument[] subArgs = arguments.getArguments(model.getType());
				if (subArgs != null && subArgs.length > 0) {
					ILayout layout = set.newVerticalLineLayout();
					for (int i = 0; i < subArgs.length; i++) {
						if (subArgs[i] != null) {
							layout.add(
									model.getLayout().getView(set, subArgs[i], false),
									model.getLayout().getLayoutParams().toLayoutParams(set));
						}
					}
					view = layout;
				} else {
					view = set.newLabel("", set.getFont(this), this);
				}
			} else {
				view = set.newLabel("", set.getFont(this), this);
			}
			break;
		case TYPE_CODE: {
			ILayout backLayout = set.newFrameLayout();
			// The bar code image is requested at imgWidth*8 by imgHeight*4, so imgWidth 2 and
			// imgHeight 20 ask for 16 by 80.
			BufferedImage image = QrTool.genBarCodeImage(getCodeContent(arguments), imgWidth * 8, imgHeight * 4);
			backLayout.setBackGroundImage(new CImage("", image));
			backLayout.setBackImageMode((byte) 1);
			view = backLayout.toJPanel();
			break;
		}
		case TYPE_QRCODE: {
			ILayout backLayout = set.newFrameLayout();
			// The QR image uses imgWidth*8 as its size; imgHeight plays no part.
			BufferedImage image = QrTool.genQRCodeImage(getCodeContent(arguments), imgWidth * 8);
			backLayout.setBackGroundImage(new CImage("", image));
			backLayout.setBackImageMode((byte) 1);
			view = backLayout.toJPanel();
			break;
		}
		case TYPE_VAR_IMG: {
			ILayout backLayout = set.newFrameLayout();
			// An argument that is not a CImage leaves the frame without a background image.
			Object obj = arguments.get(arg);
			if (obj != null && obj instanceof CImage) {
				backLayout.setBackGroundImage((CImage) obj);
			}
			backLayout.setBackImageMode((byte) 1);
			view = backLayout.toJPanel();
			break;
		}
		case TYPE_SPLIT_LINE: {
			ILayout backLayout = set.newFrameLayout();
			backLayout.setBorder(new Painter() {
				@Override
				public void paintChildren(Graphics g, int width, int height) {
					// Unpacks the bytes described at the imgWidth field; imgWidth 0x0302 gives
					// dash 2 and gap 3, and imgHeight 0x0105 gives border 5 and thickness 1.
					int blackWidth = imgWidth & 0xff;
					int whiteWidth = imgWidth >> 8 & 0xff;
					int border = imgHeight & 0xff;
					int lineHeight = imgHeight >> 8 & 0xff;
					g.setColor(Color.BLACK);
					// The stroke is centred vertically, and each of its lineHeight rows is drawn
					// on its own.
					int y = (height - lineHeight) / 2;
					int cw, sx, ms;
					for (int i = 0; i < lineHeight; i++) {
						if (whiteWidth > 0) {
							// 虚线：画 blackWidth 长，再空 whiteWidth
							cw = blackWidth;
							ms = width - border;
							sx = border;
							// With width 30, border 5, dash 2 and gap 3, dashes start at 5, 10, 15
							// and 20, and each is clipped so it never passes x=25.
							while (sx < ms) {
								g.drawLine(sx, y + i, Math.min(sx + cw, ms), y + i);
								sx += cw + whiteWidth;
							}
						} else {
							// A gap of 0 gives one solid line between the two borders.
							g.drawLine(border, y + i, width - border, y + i);
						}
					}
				}
			});
			view = backLayout.toJPanel();
			break;
		}
		case TYPE_SQLIT_STR: {
			ILabel label = set.newLabel(value, set.getSqlitFont(this), this);
			label.setForeGround(Color.BLACK);
			view = label;
			break;
		}
		default:
			view = set.newLabel("", set.getFont(this), this);
			break;
		}
		return view;
	}

	/**
	 * Adds the print element for this item to outModel. It returns false when hidden and for
	 * model, divide, blank and driver-mode split line types; it returns true otherwise, including
	 * unknown types that add nothing.
	 */
	public boolean toPrintModel(PrintModel outModel, boolean drv, PrintLayoutParams params, boolean condNextline,
			boolean offsetLeftMargin, int marginLeft, ViewPrintData viewData) {
		if (!show) {
			return false;
		}
		// A layout gravity whose low three bits equal 1, such as 17, acts as if condNextline were
		// set, which selects gravity 49 below.
		if (condNextline || (params.getGravity() & 7) == 1) {
			condNextline = true;
		}
		switch (type) {
		case TYPE_STR:
		case TYPE_SQLIT_STR: {
			PrintElement element;
			if (drv) {
				element = new DrvStringElement(value, 0, condition);
			} else {
				element = new StringElement(value, 0, condition);
			}
			writeSize(element, drv);// 设置字体大小
			outModel.add(element);
			int gravity;
			// Gravity is 49 when condNextline holds, 50 only when the layout gravity is exactly 5,
			// and 48 otherwise; the code and image cases below use the same rule.
			if (condNextline) {//居中显示
				gravity = 49;
			} else if (params.getGravity() == 5) {
				gravity = 50;
			} else {
				gravity = 48;
			}
			element.setGravity(gravity);
			// The offset is twice the combined margin, so marginLeft 3 and leftMargin 2 give 10;
			// it is skipped when the sum is zero or negative.
			if (offsetLeftMargin && (marginLeft + params.getLeftMargin() > 0)) {//偏移
				element.setOffset((params.getLeftMargin() + marginLeft) * 2);
			}
			break;
		}
		case TYPE_VAR_STR:
		case TYPE_VAR_EDITSTR: {
			PrintElement element;
			if (drv) {
				element = new DrvVarStringElement(value, condition, arg);
			} else {
				element = new VarStringElement(value, condition, arg);
			}
			writeSize(element, drv);// 设置字体大小
			int gravity;
			if (condNextline) {
				gravity = 49;
			} else if (params.getGravity() == 5) {
				gravity = 50;
			} else {
				gravity = 48;
			}
			element.setGravity(gravity);
			outModel.add(element);
			if (offsetLeftMargin && (marginLeft + params.getLeftMargin() > 0)) {
				element.setOffset((params.getLeftMargin() + marginLeft) * 2);
			}
			break;
		}
		case TYPE_MODEL:
			PrintModel subModel;
			if (model != null) {
				// The nested model is converted with the same drv flag; with no model nothing is
				// added, but false is still returned.
				subModel = model.toPrintModel(drv, false, 0);
				ModelElement element = new ModelElement(subModel);
				outModel.add(element);
				element.setCondition(condition);// 设置条件
			}
			return false;
		case TYPE_DRV_DIV: {// 切割
			DrvDivElement element = new DrvDivElement(imgHeight);
			element.setCondition(condition);
			outModel.add(element);
			return false;
		}
		case TYPE_BLANK: { // 空行
			BlankElement element = new BlankElement(imgHeight, 0);
			element.setCondition(condition);
			outModel.add(element);
			return false;
		}
		case TYPE_CODE: { // 条码
			BarCodeElement element = new BarCodeElement();
			element.setBarWidth(imgWidth);
			element.setBarHeight(imgHeight);
			element.setContent(value);
			element.setArgTypes(new int[] { arg });
			element.setGravity(condNextline ? 49 : params.getGravity() == 5 ? 50 : 48);
			element.setCondition(condition);
			outModel.add(element);
			break;
		}
		case TYPE_QRCODE: { // 2D码
			QRCodeElement element = new QRCodeElement();
			element.setQrSize(imgWidth);
			element.setContent(value);
			element.setArgTypes(new int[] { arg });
			element.setGravity(condNextline ? 49 : params.getGravity() == 5 ? 50 : 48);
			element.setCondition(condition);
			outModel.add(element);
			break;
		}
		case TYPE_VAR_IMG: { // 变量图
			VarImageElement element = new VarImageElement();
			element.setMaxWidth(imgWidth);
			element.setMaxHeight(imgHeight);
			element.setContent(value);
			element.setMode(0);
			element.setArg(arg);
			element.setCondition(condition);
			element.setGravity(condNextline ? 49 : params.getGravity() == 5 ? 50 : 48);
			outModel.add(element);
			break;
		}
		case TYPE_SPLIT_LINE: { // 分割线
			// In driver mode the packed split-line bytes go to a SplitLineElement; otherwise the
			// line is printed as the text in value, always with gravity 49.
			if (drv) {
				SplitLineElement element = new SplitLineElement();
				outModel.add(element);
				int n = imgWidth;
				element.setBlackWidth(n & 0xff);
				element.setWhiteWidth(n >> 8 & 0xff);
				n = imgHeight;
				element.setBorder(n & 0xff);
				element.setLineHeight(n >> 8 & 0xff);
				element.setCondition(condition);
				return false;
			}
			PrintElement element;
			element = new StringElement(value, 0, condition);
			writeSize(element, drv);// 设置字体大小
			outModel.add(element);
			element.setGravity(49);
			break;
		}
		default:
			break;
		}
		return true;
	}

	/**
	 * The getters below extract the fontSize bit fields listed at that field.
	 */
	public int getDrvWidth() {
		return this.fontSize & 0xff;
	}

	public int getDrvHeight() {
		return (this.fontSize >> 8) & 0xff;
	}

	public int getCmdWidth() {
		return (this.fontSize >> 16) & 0x0f;
	}

	public int getCmdHeight() {
		return (this.fontSize >> 20) & 0x0f;
	}

	public int getCmdOption() {
		return (this.fontSize >> 24) & 0xff;
	}

	public void setDrvWidth(int width) {
		// Each setter masks the input to its field width and keeps the other bits, so
		// setCmdWidth(0x13) stores 3.
		this.fontSize = ((width & 0xff) | (this.fontSize & 0xffffff00));
	}

	public void setDrvHeight(int height) {
		this.fontSize = (((height << 8) & 0xff00) | (this.fontSize & 0xffff00ff));
	}

	public void setCmdWidth(int width) {
		this.fontSize = (((width & 0x0f) << 16) | (this.fontSize & 0xfff0ffff));
	}

	public void setCmdHeight(int height) {
		this.fontSize = (((height & 0x0f) << 20) | (this.fontSize & 0xff0fffff));
	}

	public void setCmdOption(int option) {
		this.fontSize = (((option & 0xff) << 24) | (this.fontSize & 0x00ffffff));
	}

	/**
	 * Copies the whole packed value from the preset, replacing every field, including the bold
	 * bit.
	 */
	public void setFont(ViewPrintFont font) {
		this.fontSize = font.getFont();
	}

	/**
	 * Driver mode uses the byte-wide driver sizes and command mode the nibble-wide command sizes.
	 * The element option is then set to 8 or 0 from the bold bit alone.
	 */
	public void writeSize(PrintElement element, boolean drv) {
		//drv 驱动模式，否则命令模式
		if (drv) {
			element.setFontSize(getDrvWidth(), getDrvHeight());
		} else {
			element.setFontSize(getCmdWidth(), getCmdHeight());
		}
		element.setOption(isBold() ? 8 : 0);
	}

	public boolean isBold() {
		return (this.getCmdOption() & ViewPrintFont.OPTION_BOLD) > 0;
	}

	/**
	 * Sets or clears only the OPTION_BOLD bit of the command option byte, so the other option bits
	 * are kept.
	 */
	public void setBold(boolean bold) {
		int option = this.getCmdOption();
		this.setCmdOption(bold ? option | ViewPrintFont.OPTION_BOLD : option & ~ViewPrintFont.OPTION_BOLD);
	}

	/**
	 * Created lazily: getLabels returns null until addLabel is called, and clearLabels empties the
	 * list but keeps it.
	 */
	private List<ILabel> labels;

	public void addLabel(ILabel label) {
		if (labels == null) {
			labels = new ArrayList<ILabel>();
		}
		labels.add(label);
	}

	public List<ILabel> getLabels() {
		return labels;
	}

	public void clearLabels() {
		if (labels != null) {
			labels.clear();
		}
	}

	public boolean isChanged() {
		return changed;
	}

	public void setChanged(boolean changed) {
		this.changed = changed;
	}

	public int getId() {
		return id;
	}

	/**
	 * Returns the new id so calcId can pass it back as the next start.
	 */
	public int setId(int id) {
		this.id = id;
		return id;
	}

	public ViewPrintElement setSelfId(int id) {
		this.id = id;
		return this;
	}

	private ViewPrintGroup parent;

	public ViewPrintGroup getParent() {
		return parent;
	}

	public void setParent(ViewPrintGroup parent) {
		this.parent = parent;
	}

	/**
	 * idStart is the last id given out; the return value is the new last id. For idStart 4: id -1
	 * becomes 5, id 7 stays and returns 7, and id 3 is logged with a stack trace and 4 is
	 * returned. TYPE_MODEL leaves its own id alone and numbers the nested model instead.
	 */
	public int calcId(int idStart) {
		if (this.type == ViewPrintElement.TYPE_MODEL) {
			return this.model.calcId(idStart);
		}
		if (this.id < 0) {
			return setId(idStart + 1);
		} else if (this.id <= idStart) {
			//id不连续，记录错误
			Log.e(TAG, "idStart=%d id=%d desc=%s", idStart, id, desc);
			Log.e(TAG, new Exception());
			return idStart;
		} else {
			return id;
		}
	}

	public boolean isShowDel() {
		return showDel;
	}

	public void setShowDel(boolean showDel) {
		this.showDel = showDel;
	}

	/**
	 * Plain strings return value, variable strings return the formatted, possibly bracketed
	 * content, and all other types return "".
	 */
	public String getPreViewStr(ViewPrintSet set, PrintArgument arg) {
		switch (this.type) {
		case ViewPrintElement.TYPE_STR:
			return this.value;
		case ViewPrintElement.TYPE_VAR_EDITSTR:
		case ViewPrintElement.TYPE_VAR_STR:
			return this.getContentWithQuote(arg, set.isVarAdd());
		}
		return "";
	}
}
