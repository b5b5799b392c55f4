/*
 * Holds one layout file for the packed format: its path, width and height base, and either its
 * source UiElement tree or an offset. IntUiElementTool.write converts the tree into intElement and
 * writes the path, the tree's position in the element data and both bases.
 */
package com.chen.ui.reader;

public class FileUiElement {
	
	private static final String TAG = "FileUiElement";
	
	private final String path;
	private final UiElement element;
	private final int widthBase;
	private final int heightBase;
	/**
	 * Filled by IntUiElementTool.write from the converted source tree.
	 */
	private IntUiElement intElement;
	
	private int off;
	
	public FileUiElement(String path, UiElement element, int widthBase, int heightBase){
		this.path = path;
		this.element = element;
		this.widthBase = widthBase;
		this.heightBase = heightBase;
	}
	
	/**
	 * Form without a source tree: element is null and the file is located by off.
	 */
	public FileUiElement(String path, int off, int widthBase, int heightBase){
		this.path = path;
		this.off = off;
		this.widthBase = widthBase;
		this.heightBase = heightBase;
		this.element = null;
	}

	public String getPath() {
		return path;
	}

	public UiElement getElement() {
		return element;
	}

	public int getOff() {
		return off;
	}

	public void setOff(int off) {
		this.off = off;
	}

	public IntUiElement getIntElement() {
		return intElement;
	}

	public void setIntElement(IntUiElement intElement) {
		this.intElement = intElement;
	}

	public int getWidthBase() {
		return widthBase;
	}

	public int getHeightBase() {
		return heightBase;
	}


}
