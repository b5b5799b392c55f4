/*
 * Wraps a named, typed root ViewPrintData and turns it into a PrintModel, choosing driver or
 * command string elements according to outTable. toSpecialPrintModel also inserts extra text or
 * image blocks from ModelEditData entries, sorted by position, before or after the root layout
 * depending on lineLen. The name, type and layout are persisted in both binary and JSON forms.
 */
package com.px.print.view.model.impl;

import com.chen.awt.image.BufferedImage;
import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.iui.CImage;
import com.chen.json.JsonObject;
import com.chen.util.AndroidWrapTool;
import com.chen.util.ArrayTool;
import com.chen.util.Saveable;
import com.chen.util.StringTool;
import com.px.print.element.BlankElement;
import com.px.print.element.DrvStringElement;
import com.px.print.element.PrintElement;
import com.px.print.element.StringElement;
import com.px.print.element.VarImageElement;
import com.px.print.module.ModelEditData;
import com.px.print.module.PrintModel;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class ViewPrintModel extends Saveable<ViewPrintModel> {

	/**
	 * Shared instance whose newObject and newArray let generic Saveable readers create new models.
	 */
	public static final ViewPrintModel READER = new ViewPrintModel();

	private String name = "";
	private int type = 0;
	/**
	 * The field is final, so setLayout copies content into it; references returned by getLayout
	 * stay valid.
	 */
	private final ViewPrintData layout = new ViewPrintData();

	@Override
	public ViewPrintModel newObject() {
		return new ViewPrintModel();
	}

	@Override
	public ViewPrintModel[] newArray(int size) {
		return new ViewPrintModel[size];
	}

	@Override
	public boolean write(DataOutput dataOutput) {
		try {
			dataOutput.writeUTF(name);
			dataOutput.writeInt(type);
			layout.write(dataOutput);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput dataInput) {
		try {
			name = dataInput.readUTF();
			type = dataInput.readInt();
			// A failed layout read gives false, but name and type have already been overwritten by
			// then.
			if (!layout.read(dataInput))
				return false;
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject read(JsonObject jo) {
		try {
			name = jo.readUTF("name");
			type = jo.readInt("type");
			if (!jo.readSaveableNotNull("layout", layout))
				return null;
			return jo;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject write(JsonObject jo) {
		try {
			jo.put("name", name);
			jo.put("type", type);
			jo.put("layout", layout);
			return jo;
		} catch (Throwable e) {
			return null;
		}
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public ViewPrintData getLayout() {
		return layout;
	}

	public void setLayout(ViewPrintData layout) {
		if (layout != null) {
			// Copies by converting the given layout and reading the result into the existing
			// instance.
			this.layout.read(layout.toAo());
		}
	}

	/**
	 * flag adds 2048 to the type only for driver output; type 1 becomes 2049 for the driver and
	 * stays 1 for the command form.
	 */
	public PrintModel toPrintModel(boolean outTable, boolean flag, int blankSize) {
		PrintModel pm = new PrintModel();
		pm.setName(name + (outTable ? "\u9a71\u52a8" : "\u547d\u4ee4"));
		pm.setType(!flag ? type : type | (outTable ? 2048 : 0));
		pm.setBlankSize(blankSize);
		layout.toPrintModel(pm, outTable, false, false, 0, null);
		// Trailing blank lines apply only to the command form. blankSize must be between 0 and 10:
		// 3 adds three newlines, and anything above 10 makes substring throw.
		if (!outTable && blankSize >= 0) { // 增加缺省行
			String str = "\n\n\n\n\n\n\n\n\n\n".substring(0, blankSize);
			PrintElement pe = outTable ? new DrvStringElement(str) : new StringElement(str);
			pm.add(pe);
		}
		return pm;
	}

	public PrintModel toSpecialPrintModel(boolean outTable, boolean flag, int blankSize, ArrayList<ModelEditData> eds,
	                                      int lineLen) {
		PrintModel pm = new PrintModel();
		pm.setName(name + (outTable ? "\u9a71\u52a8" : "\u547d\u4ee4") + "-\u8425\u9500\u7248");
		pm.setType(!flag ? type : type | (outTable ? 2048 : 0));
		pm.setBlankSize(blankSize);
		pm.setInfos(eds);
		if (eds == null) {
			layout.toPrintModel(pm, outTable, false, false, 0, null);
		} else {
			// Sorted by position, then by index within the same position.
			ModelEditData[] edata = eds.toArray(new ModelEditData[eds.size()]);
			// 按位置和序号排序
			Arrays.sort(edata, new Comparator<ModelEditData>() {
				@Override
				public int compare(ModelEditData o1, ModelEditData o2) {
					if (o1.getPosition() != o2.getPosition()) {
						return o1.getPosition() - o2.getPosition();
					}
					return o1.getIndex() - o2.getIndex();
				}
			});

			boolean f = false;
			for (ModelEditData med : edata) {
				if (med == null || med.isNull() || !med.isRealShow())
					continue;
				// 切入点
				if (!f && med.getPosition() > lineLen) {
					layout.toPrintModel(pm, outTable, false, false, 0, null);
					PrintElement vp = outTable ? new DrvStringElement("\n") : new StringElement("\n");
					vp.setGravity(49);
					vp.setCondition(0);
					pm.add(vp);
					BlankElement blank = new BlankElement(25, 49);
					blank.setCondition(0);
					pm.add(blank);
					f = true;
				}

				if (med.isImg()) {
					String title = med.getTopTitle();
					if (StringTool.isNotEmpty(title)) {
						// Image blocks use view id 1 for the top title and id 2 for the bottom
						// title.
						ViewPrintElement vpe = (ViewPrintElement) med.getLayout().findViewByID(1).getTag();
						vpe.setValue(title);
						toPrintModel(vpe, pm, outTable);
					}

					title = med.getBottomTotle();
					boolean notEmpty = StringTool.isNotEmpty(title);

					byte[] b = med.getImgData();
					if (ArrayTool.arrayLength(b) > 0) {
						CImage ci = null;
						try {
							// If decoding fails, ci stays null and the image element is still
							// added with a maximum size of zero.
							BufferedImage bi = AndroidWrapTool.read(new ByteArrayInputStream(b));
							ci = new CImage("", bi);
						} catch (IOException e) {
						}
						VarImageElement vie = new VarImageElement();
						vie.setImg(ci);
						vie.setMode(0);
						vie.setMaxWidth(ci != null ? ci.getWidth() : 0);
						vie.setMaxHeight(ci != null ? ci.getHeight() : 0);
						vie.setGravity(49);
						pm.add(vie);
						// The gap after the image is 50 when there is no bottom title; otherwise
						// it is 0 for driver output and 16 for command output.
						BlankElement blank = new BlankElement(notEmpty ? outTable ? 0 : 16 : 50, 49);
						blank.setCondition(0);
						pm.add(blank);
					}

					if (notEmpty) {
						ViewPrintElement vpe = (ViewPrintElement) med.getLayout().findViewByID(2).getTag();
						vpe.setValue(title);
						toPrintModel(vpe, pm, outTable);
					}
				} else {
					// Text blocks write their text into the element at view id 3.
					ViewPrintElement vpe = (ViewPrintElement) med.getLayout().findViewByID(3).getTag();
					vpe.setValue(med.getText());
					toPrintModel(vpe, pm, outTable);
				}
			}
			if (!f)
				layout.toPrintModel(pm, outTable, false, false, 0, null);
		}

		if (!outTable && blankSize >= 0) {
			// 增加缺省行
			String str = "\n\n\n\n\n\n\n\n\n\n".substring(0, blankSize);
			PrintElement pe = outTable ? new DrvStringElement(str) : new StringElement(str);
			pm.add(pe);
		}
		return pm;
	}

	/**
	 * Emits one edited element, giving it a default font of size 14 if none is set. When it
	 * produces output, a centred size-20 newline and a 20-unit blank follow.
	 */
	private void toPrintModel(ViewPrintElement vpe, PrintModel pm, boolean outTable) {
		if (vpe.getFontSize() == 0)
			vpe.setFont(new ViewPrintFont(0, 14, 0));

		if (vpe.isShow()) {
			if (!vpe.toPrintModel(pm, outTable, PrintLayoutParams.READER, true, false, 0, null))
				return;
			PrintElement vp = outTable ? new DrvStringElement("\n") : new StringElement("\n");
			vp.setFontSize(20, 20);
			vp.setGravity(49);
			vp.setCondition(0);
			pm.add(vp);
			BlankElement blank = new BlankElement(20, 49);
			blank.setCondition(0);
			pm.add(blank);
		}
	}

	/**
	 * Delegates the id walk to the root layout.
	 */
	public int calcId(int idp) {
		return layout.calcId(idp);
	}
}
