/*
 * Wraps one node of a print layout tree: either a ViewPrintGroup (layout true) or a
 * ViewPrintElement (layout false), plus the PrintLayoutParams that place it. Each query, from view
 * and print-model building to condition, type and id handling, checks the layout flag and forwards
 * to the group or the element, so the flag must agree with which of the two is set. The node saves
 * and loads its flag, group, element and params in binary and JSON form through the Saveable
 * overrides.
 */
package com.px.print.view.model.impl;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.iui.IView;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.print.module.PrintArgument;
import com.px.print.module.PrintModel;

public class ViewPrintData extends Saveable<ViewPrintData> {

	public static final ViewPrintData				READER	= new ViewPrintData();
	
	/**
	 * The constructors set this to match the object they receive, but setLayout, setGroup and
	 * setElement change it independently of each other.
	 */
	private boolean layout = false;
	private ViewPrintElement element;
	private PrintLayoutParams layoutParams;
	private ViewPrintGroup group;
	
	public ViewPrintData()
	{
		
	}
	
	public ViewPrintData(ViewPrintElement element, PrintLayoutParams layoutParams)
	{
		this.element = element;
		this.layoutParams = layoutParams;
		this.layout = false;
	}

	public ViewPrintData(ViewPrintGroup group, PrintLayoutParams layoutParams)
	{
		this.group = group;
		this.layoutParams = layoutParams;
		this.layout = true;
	}

	/**
	 * Visibility depends on element being non-null, not on the layout flag, so a node with an
	 * element set reports element.isShow() even when layout is true.
	 */
	public boolean show()
	{
		if(element != null)
			return element.isShow();
		// 布局都显示
		return true;
	}
	
	@Override
	public ViewPrintData newObject()
	{
		return new ViewPrintData();
	}

	@Override
	public ViewPrintData[] newArray(int size) {
		return new ViewPrintData[size];
	}

	@Override
	public boolean write(DataOutput output)
	{
		try
		{
			// Order is flag, group, element, params and must match read(DataInput); writeSaveable
			// is called for both group and element even though the constructors set only one of
			// them.
			output.writeBoolean(layout);
			writeSaveable(output, group);
			writeSaveable(output, element);
			writeSaveable(output, layoutParams);
			return true;
		}
		catch(Throwable e)
		{
		}
		return false;
	}


	@Override
	public boolean write(DataOutput output, int version) {
		try
		{
			output.writeBoolean(layout);
			writeSaveable(output, group, version);
			writeSaveable(output, element, version);
			writeSaveable(output, layoutParams, version);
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
			// Reads in the order write used; each nested object comes from the shared READER of
			// its type.
			layout = input.readBoolean();
			group = ViewPrintGroup.READER.readCheckObject(input);
			element = ViewPrintElement.READER.readCheckObject(input);
			layoutParams = PrintLayoutParams.READER.readCheckObject(input);
			return true;
		}
		catch(Throwable e)
		{
			
		}
		return false;
	}
	@Override
	public boolean read(DataInput input, int version) {
		try
		{
			layout = input.readBoolean();
			// Pairs with write(DataOutput, int) and must be given the same version it was written
			// with.
			group = ViewPrintGroup.READER.readCheckObject(input, version);
			element = ViewPrintElement.READER.readCheckObject(input, version);
			layoutParams = PrintLayoutParams.READER.readCheckObject(input, version);
			return true;
		}
		catch(Throwable e)
		{
			
		}
		return false;
	}
	@Override
	public JsonObject read(JsonObject json) {
		try
		{
			// Restores each slot by key; returns null if any step throws, leaving earlier fields
			// already replaced.
			layout = json.readBoolean("layout");
			group = (ViewPrintGroup)json.readSaveable("group", ViewPrintGroup.READER);
			element = (ViewPrintElement)json.readSaveable("element", ViewPrintElement.READER);
			layoutParams = (PrintLayoutParams)json.readSaveable("layoutParams", PrintLayoutParams.READER);
			return json;
		}
		catch(Throwable e)
		{
			
		}
		return null;
	}

	@Override
	public JsonObject write(JsonObject json) 
	{
		try
		{
			// Nested objects go directly under group, element and layoutParams, which
			// read(JsonObject) loads back through each type's READER.
			json.put("layout", layout);
			json.put("group", group);
			json.put("element", element);
			json.put("layoutParams", layoutParams);
			return json;
		}
		catch(Throwable e)
		{
			
		}
		return null;
	}

	public boolean isLayout() {
		return layout;
	}

	public void setLayout(boolean layout) {
		this.layout = layout;
	}
	public ViewPrintGroup getGroup() {
		return group;
	}

	public void setGroup(ViewPrintGroup group) {
		this.group = group;
	}

	public ViewPrintElement getElement() {
		return element;
	}

	public void setElement(ViewPrintElement element) {
		this.element = element;
	}

	public PrintLayoutParams getLayoutParams() {
		return layoutParams;
	}

	public void setLayoutParams(PrintLayoutParams layoutParams) {
		this.layoutParams = layoutParams;
	}
	
	public IView getView(ViewPrintSet set, PrintArgument print, boolean preview)
	{
		// Only the group form receives preview; the element form is built without it.
		if(layout)
			return group.getView(set, print, preview);
		return element.getView(set, print);
	}
	public boolean toPrintModel(PrintModel model, boolean preview, boolean condition, boolean debug, int personType, ViewPrintData parent)
	{
		// Both forms get this node's own layoutParams and the caller's parent node.
		if(layout)
			return group.toPrintModel(model, preview, layoutParams, condition, debug, personType, parent);
		return element.toPrintModel(model, preview, layoutParams, condition, debug, personType, parent);
	}
	
	public int getCondition()
	{
		// A layout node reports condition 0, and type -1 below, instead of asking an element.
		if(layout)
			return 0;
		return element.getCondition();
	}
	public int getType()
	{
		if(layout)
			return -1;
		return element.getType();
	}
	
	
	public int calcId(int id)
	{
		// Returns whatever the group or element computes from id; this node adds nothing of its
		// own.
		if(layout)
			return group.calcId(id);
		return element.calcId(id);
	}
	public void setId(int id)
	{ 
		if(layout)
			group.setId(id);
		else
			element.setId(id);
	}
	public int getId()
	{
		return layout ? group.getId() : element.getId();
	}
}
