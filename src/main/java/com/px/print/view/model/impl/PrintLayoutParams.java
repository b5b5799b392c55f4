/*
 * Holds the size, margins, weight, gravity and min/max bounds of one printed view as plain ints.
 * It saves and restores them in binary and JSON form through the Saveable overrides, and turns
 * them into a LayoutParams for display. Values arrive through the constructors, the chainable
 * setters or the plain setters. The binary and JSON methods each handle all twelve fields.
 * toLayoutParams reads them back out, scaling only the width, height and margins through the given
 * ViewPrintSet.
 */
package com.px.print.view.model.impl;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.ui.LayoutParams;
import com.chen.util.Saveable;

public class PrintLayoutParams extends Saveable<PrintLayoutParams> {

	/**
	 * Shared instance used as a reader; ViewPrintData calls readCheckObject on it to load nested
	 * params, so it is not tied to any one view.
	 */
	public static final PrintLayoutParams					READER		= new PrintLayoutParams();

	// -2: wrap content
	private int width = -2;  
	private int height = -2;
	private int leftMargin = 0; 
	private int topMargin = 0; 
	private int rightMargin = 0; 
	private int bottomMargin = 0; 
	/**
	 * Default -1 is passed unchanged to LayoutParams.setWeight in toLayoutParams.
	 */
	private int weight = -1;  
	// 51: left | top
	private int gravity = 51; 
	/**
	 * Min and max bounds default to 0 and, unlike width, height and margins, are handed to
	 * LayoutParams without scaling.
	 */
	private int minWidth = 0; 
	private int minHeight = 0;
	private int maxWidth = 0; 
	private int maxHeight = 0;
	
	public PrintLayoutParams()
	{
	}
	public PrintLayoutParams(int gravity)
	{
		this.gravity = gravity;
	}
	public PrintLayoutParams(int width, int height)
	{
		this.width = width;
		this.height = height;
	}
	public PrintLayoutParams(int width, int height, int gravity)
	{
		this.width = width;
		this.height = height;
		this.gravity = gravity;
	}

	/**
	 * Returns this so calls chain, e.g. new PrintLayoutParams(-2, -2).setMargins(4, 0, 4,
	 * 0).setGravity(51); the plain setWidth-style setters below return void and cannot be chained
	 * this way.
	 */
	public PrintLayoutParams setMargins(int leftMargin, int topMargin, int rightMargin, int bottomMargin)
	{
		this.leftMargin = leftMargin;
		this.topMargin = topMargin;
		this.rightMargin = rightMargin;
		this.bottomMargin = bottomMargin;
		return this;
	}
	public PrintLayoutParams setGravity(int gravity)
	{
		this.gravity = gravity;
		return this;
	}
	public PrintLayoutParams setWeight(int weight)
	{
		this.weight = weight;
		return this;
	}
	public PrintLayoutParams setMinSize(int width, int height)
	{
		this.minHeight = height;
		this.minWidth = width;
		return this;
	}
	public PrintLayoutParams setMaxSize(int width, int height)
	{
		this.maxHeight = height;
		this.maxWidth = width;
		return this;
	}
    
	@Override
	public PrintLayoutParams newObject() {
		return new PrintLayoutParams();
	}

	@Override
	public PrintLayoutParams[] newArray(int size) {
		return new PrintLayoutParams[size];
	}

	@Override
	public boolean write(DataOutput output) {
		try
		{
			output.writeInt(width);
			output.writeInt(height);
			output.writeInt(leftMargin);
			output.writeInt(topMargin);
			output.writeInt(rightMargin);
			output.writeInt(bottomMargin);
			output.writeInt(weight);
			output.writeInt(gravity);
			output.writeInt(minWidth);
			output.writeInt(minHeight);
			output.writeInt(maxWidth);
			output.writeInt(maxHeight);
			return true;
		}
		catch(Throwable e)
		{
		}
		return false;
	}

	@Override
	public boolean read(DataInput input) {
		try
		{
			width = input.readInt();
			height = input.readInt();
			leftMargin = input.readInt();
			topMargin = input.readInt();
			rightMargin = input.readInt();
			bottomMargin = input.readInt();
			weight = input.readInt();
			gravity = input.readInt();
			minWidth = input.readInt();
			minHeight = input.readInt();
			maxWidth = input.readInt();
			maxHeight = input.readInt();
			return true;
		}
		catch(Throwable e)
		{
			
		}
		return false;
	}
	@Override
	public JsonObject read(JsonObject json) 
	{
		try
		{
			width = json.readInt("width");
			height = json.readInt("height");
			leftMargin = json.readInt("leftMargin");
			topMargin = json.readInt("topMargin");
			rightMargin = json.readInt("rightMargin");
			bottomMargin = json.readInt("bottomMargin");
			weight = json.readInt("weight");
			gravity = json.readInt("gravity");
			minWidth = json.readInt("minWidth");
			minHeight = json.readInt("minHeight");
			maxWidth = json.readInt("maxWidth");
			maxHeight = json.readInt("maxHeight");
	        return json;  
		}
		catch(Throwable e)
		{
			
		}
		return null;
	}

	@Override
	public JsonObject write(JsonObject json) {
		try
		{
			json.put("width", width);
			json.put("height", height);
			json.put("leftMargin", leftMargin);
			json.put("topMargin", topMargin);
			json.put("rightMargin", rightMargin);
			json.put("bottomMargin", bottomMargin);
			json.put("weight", weight);
			json.put("gravity", gravity);
			json.put("minWidth", minWidth);
			json.put("minHeight", minHeight);
			json.put("maxWidth", maxWidth);
			json.put("maxHeight", maxHeight);
	        return json;  
		}
		catch(Throwable e)
		{
			
		}
		return null;
	}

	public int getWidth() {  
	    return width;  
	}  
	  
	public void setWidth(int width) {  
	    this.width = width;  
	}  
	  
	public int getHeight() {  
	    return height;  
	}  
	  
	public void setHeight(int height) {  
	    this.height = height;  
	}  
	  
	public int getLeftMargin() {  
	    return leftMargin;  
	}  
	  
	public void setLeftMargin(int leftMargin) {  
	    this.leftMargin = leftMargin;  
	}  
	  
	public int getTopMargin() {  
	    return topMargin;  
	}  
	  
	public void setTopMargin(int topMargin) {  
	    this.topMargin = topMargin;  
	}  
	  
	public int getRightMargin() {  
	    return rightMargin;  
	}  
	  
	public void setRightMargin(int rightMargin) {  
	    this.rightMargin = rightMargin;  
	}  
	  
	public int getBottomMargin() {  
	    return bottomMargin;  
	}  
	  
	public void setBottomMargin(int bottomMargin) {  
	    this.bottomMargin = bottomMargin;  
	}  
	
	public int getWeight() {
		return weight;
	}

	public int getGravity() {
		return gravity;
	}
	public int getMinWidth() {
		return minWidth;
	}
	public void setMinWidth(int minWidth) {
		this.minWidth = minWidth;
	}
	public int getMinHeight() {
		return minHeight;
	}
	public void setMinHeight(int minHeight) {
		this.minHeight = minHeight;
	}
	
	public int getMaxWidth() {
		return maxWidth;
	}
	public void setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
	}
	public int getMaxHeight() {
		return maxHeight;
	}
	public void setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
	}
	/**
	 * Builds a new LayoutParams on each call: width, height and the four margins go through
	 * set.scaleFont, while weight, gravity and the min/max sizes are copied as stored. The -2
	 * wrap-content marker in width or height is passed through scaleFont as well.
	 */
	public LayoutParams toLayoutParams(ViewPrintSet set)
	{
		LayoutParams layout = new LayoutParams(set.scaleFont(width), set.scaleFont(height)).setWeight(weight);
		layout.setGravity(gravity).setMaxSize(maxWidth, maxHeight).setMinSize(minWidth, minHeight);
		layout.setMargins(set.scaleFont(leftMargin), set.scaleFont(topMargin), set.scaleFont(rightMargin), set.scaleFont(bottomMargin));
		return layout;
	}
  

}
