/*
 * Holds a layout document and persists it through both the Saveable binary form and the JSON form.
 * The document is a base width and height (1024 by 768 unless set), an image prefix string and an
 * IntUiElement. The binary read and write use the same field order: widthBase, heightBase, imgPre,
 * then view. The JSON forms store each field under a key with the same name. Any exception becomes
 * false or null instead of propagating.
 */
package com.chen.ui.reader;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class UiView extends Saveable<UiView> {

	/**
	 * Shared prototype instance whose newObject and newArray produce fresh UiViews, in the same
	 * way IntUiElement.READER is used for the view field below.
	 */
	public static final UiView READER = new UiView();

	@Override
	public UiView newObject() {
		return new UiView();
	}

	@Override
	public UiView[] newArray(int size) {
		return new UiView[size];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeInt(widthBase);
			out.writeInt(heightBase);

			out.writeUTF(imgPre);
			writeSaveable(out, view);
		} catch (Throwable e) {
			return false;
		}

		return true;
	}

	@Override
	public boolean write(DataOutput out, int version) {
		try {
			out.writeInt(widthBase);
			out.writeInt(heightBase);

			out.writeUTF(imgPre);
			writeSaveable(out, view, version);
		} catch (Throwable e) {
			return false;
		}

		return true;
	}

	/**
	 * Fields are assigned one by one, so if a later read fails, the ones already read keep their
	 * new values while the method returns false.
	 */
	@Override
	public boolean read(DataInput in) {
		try {
			widthBase = in.readInt();
			heightBase = in.readInt();

			imgPre = in.readUTF();
			view = IntUiElement.READER.readCheckObject(in);
		} catch (Throwable e) {
			return false;
		}

		return true;
	}

	@Override
	public boolean read(DataInput in, int version) {
		try {
			widthBase = in.readInt();
			heightBase = in.readInt();

			imgPre = in.readUTF();
			view = IntUiElement.READER.readCheckObject(in, version);
		} catch (Throwable e) {
			return false;
		}

		return true;
	}

	/**
	 * Returns the same json on success and null on failure. As with the binary read, fields read
	 * before the failure stay changed.
	 */
	@Override
	public JsonObject read(JsonObject json) {
		try {
			widthBase = json.readInt("widthBase");
			heightBase = json.readInt("heightBase");

			imgPre = json.readUTF("imgPre");
			view = json.readSaveable("view", IntUiElement.READER);
		} catch (Throwable e) {
			return null;
		}

		return json;
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("widthBase", widthBase);
			json.put("heightBase", heightBase);

			json.put("imgPre", imgPre);
			json.put("view", view);
		} catch (Throwable e) {
			return null;
		}

		return json;
	}

	/**
	 * These defaults hold for objects made by newObject until a read replaces them.
	 */
	private int widthBase = 1024;
	private int heightBase = 768;

	private String imgPre = "";
	private IntUiElement view;

	public int getWidthBase() {
		return widthBase;
	}

	public void setWidthBase(int widthBase) {
		this.widthBase = widthBase;
	}

	public int getHeightBase() {
		return heightBase;
	}

	public void setHeightBase(int heightBase) {
		this.heightBase = heightBase;
	}

	public String getImgPre() {
		return imgPre;
	}

	public void setImgPre(String imgPre) {
		this.imgPre = imgPre;
	}

	public IntUiElement getView() {
		return view;
	}

	public void setView(IntUiElement view) {
		this.view = view;
	}

}
