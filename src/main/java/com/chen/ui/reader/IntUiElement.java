/*
 * A node of the compact layout tree: a short element type, its attributes and its child nodes. It
 * saves itself in binary as the type followed by the attribute array and the child array, with
 * version-aware variants that pass the version to each array, or in JSON under "type", "attrs" and
 * "childs". The lookup methods scan the attributes by type code and convert the first match to a
 * string, boolean or int, each with its own rule for a missing attribute.
 */
package com.chen.ui.reader;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.NumTool;
import com.chen.util.Saveable;

public class IntUiElement extends Saveable<IntUiElement>{

	/**
	 * Shared instance whose readArray builds child arrays, so reading recurses through the whole
	 * tree.
	 */
	public static final IntUiElement READER = new IntUiElement();

	private short type = 0;
	private IntUiAttr[] attrs;
	private IntUiElement[] childs;

	@Override
	public IntUiElement newObject() {
		return new IntUiElement();
	}

	@Override
	public IntUiElement[] newArray(int length) {
		return new IntUiElement[length];
	}

	@Override
	public boolean write(DataOutput dataOutput) {
		try {
			dataOutput.writeShort(type);
			writeSaveableArray(dataOutput, attrs);
			writeSaveableArray(dataOutput, childs);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Same layout as the plain write, with the version handed to each array write.
	 */
	@Override
	public boolean write(DataOutput dataOutput, int version) {
		try {
			dataOutput.writeShort(type);
			writeSaveableArray(dataOutput, attrs, version);
			writeSaveableArray(dataOutput, childs, version);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * An exception part way leaves the fields partly filled and returns false.
	 */
	@Override
	public boolean read(DataInput dataInput) {
		try {
			this.type = dataInput.readShort();
			this.attrs = IntUiAttr.READER.readArray(dataInput);
			this.childs = IntUiElement.READER.readArray(dataInput);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput dataInput, int version) {
		try {
			this.type = dataInput.readShort();
			this.attrs = IntUiAttr.READER.readArray(dataInput, version);
			this.childs = IntUiElement.READER.readArray(dataInput, version);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject read(JsonObject jsonObject) {
		try {
			this.type = jsonObject.readShort("type");
			this.attrs = jsonObject.readSaveableArray("attrs", IntUiAttr.READER);
			this.childs = jsonObject.readSaveableArray("childs", IntUiElement.READER);
			return jsonObject;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject write(JsonObject jsonObject) {
		try {
			jsonObject.put("type", type);
			jsonObject.put("attrs", attrs);
			jsonObject.put("childs", childs);
			return jsonObject;
		} catch (Throwable e) {
			return null;
		}
	}

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}

	public IntUiAttr[] getAttrs() {
		return attrs;
	}

	public void setAttrs(IntUiAttr[] attrs) {
		this.attrs = attrs;
	}

	public IntUiElement[] getChilds() {
		return childs;
	}

	public void setChilds(IntUiElement[] childs) {
		this.childs = childs;
	}

	/**
	 * Returns null when no attribute has the type.
	 */
	public String getStringValue(short type) {
		final IntUiAttr attr = getAttr(type);
		return attr == null ? null : attr.getValue();
	}

	/**
	 * True only for the exact text "true"; a missing attribute gives false.
	 */
	public boolean getBoolValue(short type){
		return "true".equals(getStringValue(type));
	}

	/**
	 * Unlike the one-argument form, a missing attribute returns dft, while a present value other
	 * than "true" still returns false.
	 */
	public boolean getBoolValue(short type, boolean dft){
		final String v = getStringValue(type);
		return v == null ? dft : "true".equals(v);
	}

	/**
	 * An absent attribute gives dft; present text is parsed by NumTool.atoi.
	 */
	public int getIntValue(short type, int dft){
		final String v = getStringValue(type);
		return v == null ? dft : NumTool.atoi(v);
	}

	public String getStringValueNotNull(short type) {
		final String v = getStringValue(type);
		return v == null ? "" : v;
	}

	/**
	 * Linear scan returning the first attribute with the type, so an earlier duplicate shadows a
	 * later one; null when attrs is null or nothing matches.
	 */
	public IntUiAttr getAttr(short type) {
		if (attrs != null) {
			for (IntUiAttr attr : attrs) {
				if (type == attr.getType()) {
					return attr;
				}
			}
		}
		return null;
	}

}
