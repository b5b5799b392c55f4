/*
 * A serializable print-template node that keeps an ordered list of ViewPrintData entries, which
 * are single elements or nested groups, together with a layout type and a highlight flag. getView
 * walks the list to build an on-screen preview, and toPrintModel walks it again to append
 * PrintElements to a PrintModel; both recurse into nested groups through ViewPrintData. In both
 * walks, entries that are hidden or whose condition fails are skipped. The binary and JSON read
 * and write methods persist the type, the entries and the highlight flag. calcId carries an id
 * counter through the whole tree.
 */
package com.px.print.view.model.impl;

import com.chen.awt.Font;
import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.iui.CImage;
import com.chen.iui.ILabel;
import com.chen.iui.ILayout;
import com.chen.iui.IView;
import com.chen.json.JsonObject;
import com.chen.ui.LayoutParams;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.chen.util.StringTool;
import com.px.print.element.ConstDrvVarStringElement;
import com.px.print.element.ConstVarStringElement;
import com.px.print.element.DrvStringElement;
import com.px.print.element.PrintElement;
import com.px.print.element.StringElement;
import com.px.print.module.PrintArgument;
import com.px.print.module.PrintModel;

import java.util.ArrayList;

public class ViewPrintGroup extends Saveable<ViewPrintGroup> {

	private static final String TAG = "ViewPrintGroup";

	/**
	 * 类型,一行排列,整个元素含义是一个{@link ViewPrintElement}的打印属性<br>
	 * {@link #type}的取值以本类的常量为准
	 */
	public static final byte TYPE_LINE = 1;

	/**
	 * 类型,竖向排列,整个元素含义是一个{@link ViewPrintElement}的打印属性<br>
	 * {@link #type}的取值以本类的常量为准
	 */
	public static final byte TYPE_VERTICAL_LINE = 2;

	/**
	 * 类型,绘框,排列无意义<br>
	 * {@link #type}的取值以本类的常量为准
	 */
	public static final byte TYPE_FRAME = 3;

	/**
	 * 类型,通过常量组合绘制,排列无意义<br>
	 * {@link #type}的取值以本类的常量为准
	 */
	public static final byte TYPE_CONST_LINE = 4;

	/**
	 * Shared instance whose newObject and newArray let generic Saveable readers create new groups.
	 */
	public static final ViewPrintGroup READER = new ViewPrintGroup();

	/**
	 * 类型<br>
	 * {@link #type}的取值以本类的常量为准
	 */
	private byte type = TYPE_LINE;

	/**
	 * 高亮色
	 */
	public static final int HIGHLIGHT_COLOR = 0xFFF08914;

	/**
	 * 高亮
	 */
	private boolean highLight = false;

	/**
	 * 元素列表
	 */
	private ArrayList<ViewPrintData> elements = new ArrayList<>();

	/**
	 * A negative id means none is assigned; calcId logs only for ids of zero or more.
	 */
	private int id = -1;

	public ViewPrintGroup() {
	}

	public ViewPrintGroup(byte type) {
		this.type = type;
	}

	/**
	 * Registers this group as the element's parent and returns the same element, so the caller can
	 * keep configuring it.
	 */
	public ViewPrintElement add(ViewPrintElement element, PrintLayoutParams layoutParams) {
		elements.add(new ViewPrintData(element, layoutParams));
		element.setParent(this);
		return element;
	}

	/**
	 * Elements of type 3 get a width of -1 in their default params; other elements keep the
	 * PrintLayoutParams defaults.
	 */
	public ViewPrintElement add(ViewPrintElement element) {
		PrintLayoutParams layoutParams = new PrintLayoutParams();
		if (element.getType() == 3)
			layoutParams.setWidth(-1);
		elements.add(new ViewPrintData(element, layoutParams));
		element.setParent(this);
		return element;
	}

	/**
	 * Unlike the element overloads, this one sets no parent on the added group.
	 */
	public ViewPrintGroup add(ViewPrintGroup group) {
		elements.add(new ViewPrintData(group, new PrintLayoutParams()));
		return group;
	}

	public ViewPrintGroup add(ViewPrintGroup group, PrintLayoutParams layoutParams) {
		elements.add(new ViewPrintData(group, layoutParams));
		return group;
	}

	@Override
	public ViewPrintGroup newObject() {
		return new ViewPrintGroup();
	}

	@Override
	public ViewPrintGroup[] newArray(int size) {
		return new ViewPrintGroup[size];
	}

	/**
	 * The write order is type, entries, highlight, which is the order read consumes; any exception
	 * gives false.
	 */
	@Override
	public boolean write(DataOutput dataOutput) {
		try {
			dataOutput.writeByte(type);
			writeSaveableList(dataOutput, elements);
			dataOutput.writeBoolean(highLight);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput dataInput) {
		try {
			type = dataInput.readByte();
			ViewPrintData.READER.readList(elements, dataInput);
			highLight = dataInput.readBoolean();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Any exception while reading the keys gives null instead of the object.
	 */
	@Override
	public JsonObject read(JsonObject jo) {
		try {
			type = jo.readByte("type");
			jo.readList("elements", elements, ViewPrintData.READER);
			highLight = jo.readBoolean("highLight");
			return jo;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject write(JsonObject jo) {
		try {
			jo.put("type", type);
			jo.put("elements", elements);
			jo.put("id", id);
			jo.put("highLight", highLight);
			return jo;
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * @return {@link #type}
	 */
	public byte getType() {
		return type;
	}

	/**
	 * 设置参数{@link #type}
	 *
	 * @param type
	 */
	public void setType(byte type) {
		this.type = type;
	}

	/**
	 * @return {@link #elements}
	 */
	public ArrayList<ViewPrintData> getElements() {
		return elements;
	}

	/**
	 * 设置参数{@link #elements}
	 *
	 * @param elements
	 */
	public void setElements(ArrayList<ViewPrintData> elements) {
		this.elements = elements;
	}

	/**
	 * Joins the preview strings of the visible type 1 and type 2 entries into one label. It uses
	 * the font and element of the last entry that matched, so for example the entries 1, 5, 2
	 * produce the text of the first and third entries in the third one's font.
	 */
	private IView newConstWidthLabel(ViewPrintSet mSet, PrintArgument parg) {
		StringBuilder builder = new StringBuilder();

		ViewPrintElement vp = null;
		ViewPrintData vpd;
		Font font = null;

		for (int i = 0; i < elements.size(); i++) {
			vpd = elements.get(i);

			if (!vpd.show() || !parg.checkCondition(vpd.getCondition()))
				continue;

			switch (vpd.getType()) {
				case 1:
					vp = vpd.getElement();
					font = mSet.getFont(vp);
					builder.append(vp.getPreViewStr(mSet, parg));
					break;
				case 2:
					vp = vpd.getElement();
					font = mSet.getFont(vp);
					builder.append(vp.getPreViewStr(mSet, parg));
					break;
			}
		}

		// font stays null when no type 1 or 2 entry passed the filters. The null return then tells
		// getView to fall back to a line layout.
		if (font != null)
			return mSet.newLineLabel(builder.toString(), font, vp);
		return null;
	}

	/**
	 * @param mSet         窗口集合参数
	 * @param pa           打印参数
	 * @param currSelected 是否选中
	 * @return 返回界面
	 */
	public IView getView(ViewPrintSet mSet, PrintArgument pa, boolean currSelected) {
		ILayout layout;
		switch (type) {
			case TYPE_LINE:
				layout = mSet.newLineLayout();
				break;

			case TYPE_VERTICAL_LINE:
				layout = mSet.newVerticalLineLayout();
				break;

			case TYPE_CONST_LINE:
				IView iView = newConstWidthLabel(mSet, pa);
				if (iView != null)
					return iView;
				layout = mSet.newLineLayout();
				break;

			// Covers TYPE_FRAME and any other unknown type value.
			default:
				layout = mSet.newFrameLayout();
				break;
		}
		// The highlight comes either from the stored flag or from the current selection, and hl is
		// passed down so nested entries highlight as well. The tag records the colour.
		boolean hl = highLight || currSelected;
		if (hl) {
			layout.setBackGroundColor(HIGHLIGHT_COLOR);
			layout.setTag(HIGHLIGHT_COLOR);
			mSet.addHLView(layout);
			// 用于控制选中框
			layout.setMouseClickListener(mSet.getMouseEnteredListener());
		}
		// 若有动态条件判断，但当前条件没有满足,则该元素跳过不显示
		ViewPrintData vpd;
		for (int i = 0; i < elements.size(); i++) {
			vpd = elements.get(i);
			if (!vpd.show() || !pa.checkCondition(vpd.getCondition()))
				continue;
			switch (vpd.getType()) {
				// Nested-group entries. Only constant-line groups get the width adjustment below;
				// any other group falls through to default.
				case -1:
					if (vpd.getGroup().getType() == ViewPrintGroup.TYPE_CONST_LINE) {
						LayoutParams lps = vpd.getLayoutParams().toLayoutParams(mSet);
						IView view = vpd.getView(mSet, pa, hl);
						// 若为label则按下一个元素的左边距调整宽度
						if (view instanceof ILabel) {
							int nextIndex = i + 1;
							if (nextIndex < elements.size()) {
								ViewPrintData nextVPD = elements.get(nextIndex);
								if (nextVPD != null) {
									LayoutParams nlps = nextVPD.getLayoutParams().toLayoutParams(mSet);
									if (nlps.leftMargin > 0) {
										// The label is made to stop just before the next entry
										// begins. For example, a next left margin of 120 and an
										// own margin of 20 give a width of 98.
										lps.width = nlps.leftMargin - lps.leftMargin - 2;
										((ILabel) view).setLabelWidth(lps.width);
									}
								}
							}
						}
						layout.add(view, lps);
						break;
					}
				// default sits before the numbered cases so that non-constant groups from case -1
				// fall into it.
				default:
					layout.add(vpd.getView(mSet, pa, hl), vpd.getLayoutParams().toLayoutParams(mSet));
					break;
				// Image slot: a 100×80 frame centred inside a 180×80 cell. The argument's value is
				// shown when it is a CImage; otherwise a fixed placeholder image is used (the
				// instanceof test already rejects null).
				case 6:
					ILayout res = mSet.newFrameLayout();
					ILayout ei = mSet.newFrameLayout();
					ei.setBackImageMode((byte) 1);
					int w = mSet.scaleFont(100);
					int h = mSet.scaleFont(80);
					res.add(ei.toJPanel(), new LayoutParams(w, h)
							.setGravity(1)
							.setMargins(0, mSet.scaleFont(5), 0, 0));

					ViewPrintElement vel = vpd.getElement();
					Object o = pa.get(vel.getArg());
					if (o == null || !(o instanceof CImage))
						ei.setBackGroundImage("/img/bill/noLogo.png");
					else {
						ei.setBackGroundImage((CImage) o);
					}
					layout.add(res.toJPanel(),
							vpd.getLayoutParams()
									.toLayoutParams(mSet)
									.setSize(mSet.scaleFont(180), mSet.scaleFont(80)));
					break;
				// Vertical spacer, 1 wide, one eighth of the scaled image height tall; a scaled
				// height of 160 gives 20.
				case 7:
					ILayout fl1 = mSet.newFrameLayout();
					layout.add(fl1,
							new LayoutParams(1, mSet.scaleFont(vpd.getElement().getImgHeight()) / 8));
					break;
				// Pads the layout up to the element's target height. For example, a target of 200
				// with an expected height of 150 adds a 50-high spacer; nothing is added if the
				// layout is already as tall.
				case 8:
					int height = mSet.scaleFont(vpd.getElement().getImgHeight());
					int preHeight = layout.getExpectedSize().height;
					height -= preHeight;
					if (height > 0) {
						ILayout fl = mSet.newFrameLayout();
						layout.add(fl, new LayoutParams(1, height));
					}
					break;
				// Editable title cell. The element is taken from the child view's tag, and the
				// value label shows the argument only when it is a non-empty String. Note that
				// currSelected, not hl, is passed here.
				case 9:
					ViewPrintElement ve = (ViewPrintElement) vpd.getView(mSet, pa, currSelected).getTag();

					PrintLayoutParams _pl = vpd.getLayoutParams();
					int h1 = _pl.getHeight();
					ILayout layout1 = mSet.newFrameLayout();

					ILabel textLabel =
							mSet.newScaleLabel("\u70b9\u51fb\u7f16\u8f91\u540d\u79f0", mSet.getDefaultLabelColor(), 16,
									null);
					layout1.add(textLabel,
							new LayoutParams(81)
									.setMargins(mSet.scaleFont(10), 0, 0, mSet.scaleFont(0)));
					layout1.setBackGroundColor(0xFFEBEAF0);

					Font font = mSet.getFont(ve);
					ILabel label = mSet.newScaleLabel("", mSet.getDefaultLabelColor(), 16, ve);
					label.setHorizontalAlignment(0);
					label.setFont(font);

					layout1.add(label, new LayoutParams(mSet.scaleFont(180), h1)
							.setGravity(1)
							.setMargins(0, mSet.scaleFont(5), 0, 0));

					Object o1 = pa.get(ve.getArg());
					if (o1 != null && o1 instanceof String) {
						String s = String.valueOf(o1);
						if (StringTool.isNotEmpty(s))
							label.setText(s);
					}
					// The frame and the prompt label share the title click listener, while the
					// value label gets its own label listener.
					mSet.addTabQtTileView(label);
					layout1.setOnClickListener(mSet.getTableQtTitleClickListener());
					textLabel.setOnClickListener(mSet.getTableQtTitleClickListener());
					label.setOnClickListener(mSet.getLabelClickListener());

					layout.add(layout1, vpd.getLayoutParams()
							.toLayoutParams(mSet)
							.setSize(mSet.scaleFont(180), mSet.scaleFont(50)));
					break;
			}
		}
		return layout.toJPanel();
	}

	/**
	 * @param pm       打印模块
	 * @param driver   是否驱动打印
	 * @param gravity  父级对齐位置
	 * @param mLeft    是否水平居中
	 * @param withLeft 首个元素是否计入左边距
	 * @param offset   前面元素字符串总数偏移
	 * @param vpd      下一个元素
	 * @return 是否有输出
	 */
	public boolean toPrintModel(PrintModel pm, boolean driver, PrintLayoutParams gravity, boolean mLeft,
	                            boolean withLeft, final int offset, ViewPrintData vpd) {
		// The low three bits of the gravity equal 1 for centring. For example, 49 & 7 is 1, so 49
		// turns mLeft on.
		mLeft = mLeft || ((gravity.getGravity() & 7) == 1);
		switch (type) {
			case ViewPrintGroup.TYPE_LINE:
				boolean r = false;
				ViewPrintData vpd1;
				for (int i = 0; i < elements.size(); i++) {
					vpd1 = elements.get(i);
					if (vpd1 != null && vpd1.show()) {
						// Only the first entry receives the parent's left margin plus the offset,
						// and only when that sum is positive. If entry 0 is null or hidden, no
						// entry receives it.
						if (i == 0 && withLeft && gravity.getLeftMargin() + offset > 0)
							vpd1.toPrintModel(pm, driver, mLeft, true,
									offset + gravity.getLeftMargin(), null);
						else
							vpd1.toPrintModel(pm, driver, mLeft, false,
									offset, null);
						r = true;
					}
				}
				// Only TYPE_LINE reports whether anything was output; every other branch returns
				// true.
				return r;

			case TYPE_VERTICAL_LINE:
				for (int i = 0; i < elements.size(); i++) {
					boolean _r = elements.get(i).show()
							&& elements.get(i).toPrintModel(pm, driver, mLeft, withLeft, offset, null);
					if (_r) {
						// Looks at the last element added to pm to decide whether a newline
						// follows. Types 5, 6, 15 and 7 get none; others get a newline that copies
						// their gravity and condition.
						PrintElement vp = pm.getElements().get(pm.getElements().size() - 1);
						int _type = vp.getType();
						if (_type == 5 || _type == 6 || _type == 15 || _type == 7)
							continue;

						PrintElement ep = driver ? new DrvStringElement("\n") : new StringElement("\n");
						ep.setGravity(vp.getGravity());
						ep.setCondition(vp.getCondition());
						pm.add(ep);
					}
				}
				break;

			case ViewPrintGroup.TYPE_CONST_LINE:
				// Values are joined into one content string, and the args of type 2 elements are
				// collected in order. The list must be non-empty, because entry 0 supplies the
				// size.
				StringBuilder builder = new StringBuilder();
				int sizeCount = 0;
				for (int i = 0; i < elements.size(); i++) {
					ViewPrintData vpd2 = elements.get(i);
					builder.append(vpd2.getElement().getValue());
					if (vpd2.getElement().getType() == 2)
						sizeCount++;
				}
				int[] args = new int[sizeCount];
				// Entries of types 1, 2, 1, 2 give args of length 2, holding the two type 2 args
				// in list order.
				for (int i = 0, j = 0; i < elements.size(); i++) {
					ViewPrintData vpd2 = elements.get(i);
					if (vpd2.getElement().getType() == 2) {
						args[j] = vpd2.getElement().getArg();
						j++;
					}
				}
				PrintElement pe =
						driver ? new ConstDrvVarStringElement() :
								new ConstVarStringElement();
				elements.get(0).getElement().writeSize(pe, driver);
				// 49 differs from 48 in exactly the low bits that toPrintModel tests for centring.
				pe.setGravity(mLeft ? 49 : 48);
				pm.add(pe);
				pe.setContent(builder.toString());
				pe.setArgTypes(args);
				// When there is a next entry, the end offset is its left margin times 2, minus 10;
				// a margin of 30 gives 50.
				if (vpd != null)
					pe.setEndOff(vpd.getLayoutParams().getLeftMargin() * 2 - 10);
				// The offset is doubled, as the end offset is; an offset of 5 becomes 10.
				pe.setOffset(offset * 2);
				pe.setCondition(elements.isEmpty() ? 0 : elements.get(0).getCondition());
				break;

			// Frame and any other type. The whole group is skipped when nothing is showable,
			// nested groups with nothing showable are skipped, and each entry is given the next
			// one so it can compute an end offset.
			default:
				if (!checkElement(elements))
					return false;
				for (int i = 0; i < elements.size(); i++) {
					ViewPrintData vpd1 = elements.get(i);
					if (vpd1.isLayout()) {
						ViewPrintGroup vpg = vpd1.getGroup();
						if (vpg != null && !checkElement(vpg.getElements()))
							continue;
					}
					vpd1.toPrintModel(pm, driver, mLeft, true, offset,
							(i < elements.size() - 1 ? elements.get(i + 1) : null));
				}
				break;
		}
		return true;
	}

	/**
	 * 校验元素
	 *
	 * @param elements 元素列表
	 * @return 是否有可显示的元素
	 */
	private boolean checkElement(ArrayList<ViewPrintData> elements) {
		// Returns true if any direct non-group entry shows, or if any element directly inside a
		// nested group is shown. Deeper levels are not inspected, and a null or empty list gives
		// false.
		int s = elements == null ? 0 : elements.size();
		if (s > 0 && elements != null) {
			for (int i = 0; i < s; i++) {
				ViewPrintData vpd1 = elements.get(i);
				if (vpd1 != null && vpd1.isLayout()) {
					ViewPrintGroup vpg = vpd1.getGroup();
					ArrayList<ViewPrintData> _v = vpg.getElements();
					for (int j = 0; j < _v.size(); j++) {
						if (_v.get(j).getElement().isShow())
							return true;
					}
				} else if (elements.get(i).show())
					return true;
			}
		}
		return false;
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Returns the largest value among the counter and the ids in this subtree. For example, with a
	 * counter of 5, an id of 7 gives 7; an id of 3 logs and keeps 5; an id of -1 keeps 5 without
	 * logging.
	 */
	public int calcId(int ideatificationIdPointer) {
		if (this.id > ideatificationIdPointer)
			ideatificationIdPointer = this.id;
		else if (this.id >= 0) {
			Log.e(TAG, "idStart=%d id=%d", ideatificationIdPointer, this.id);
			Log.e(TAG, new Exception());
		}
		if (elements != null && !elements.isEmpty()) {
			for (int i = 0; i < elements.size(); i++)
				ideatificationIdPointer = elements.get(i).calcId(ideatificationIdPointer);
		}
		return ideatificationIdPointer;
	}

	/**
	 * @return {@link #highLight}
	 */
	public boolean isHighLight() {
		return highLight;
	}

	/**
	 * 设置参数{@link #highLight}
	 *
	 * @param highLight
	 */
	public void setHighLight(boolean highLight) {
		this.highLight = highLight;
	}
}
