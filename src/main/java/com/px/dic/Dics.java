/*
 * Groups nine lists of Dic entries (units, food styles, food types, flavors and five kinds of
 * reason) and serializes them to a binary stream or a JsonObject. getDics selects one list by a
 * numeric category code from 1 to 9, in the same order in which the lists are written and read.
 * The binary layout is the nine lists back to back; the versioned methods omit the discount-reason
 * list for versions up to 67. The readers pass each existing list to Dic.READER.readList rather
 * than assigning new lists.
 */
package com.px.dic;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

import java.util.ArrayList;

public class Dics extends Saveable<Dics> {

	public static final Dics READER = new Dics();
	
	/**
	 * Each list starts empty, so its getter returns a non-null list unless a setter has replaced
	 * it with null.
	 */
	private ArrayList<Dic> units = new ArrayList<Dic>();
	private ArrayList<Dic> foodStyles = new ArrayList<Dic>();
	private ArrayList<Dic> foodTypes = new ArrayList<Dic>();
	private ArrayList<Dic> flavors = new ArrayList<Dic>();
	private ArrayList<Dic> cancelReasons = new ArrayList<Dic>();
	private ArrayList<Dic> giftReasons = new ArrayList<Dic>();
	private ArrayList<Dic> reoptReasons = new ArrayList<Dic>();
	private ArrayList<Dic> freeReasons = new ArrayList<Dic>();
	private ArrayList<Dic> discountReasons = new ArrayList<Dic>();
	
	@Override
	public Dics newObject() {
		return new Dics();
	}

	@Override
	public Dics[] newArray(int len) {
		return new Dics[len];
	}

	/**
	 * Returns the live list, not a copy, so changes made through it alter what the writers emit.
	 * Code 1 selects units and code 9 selects discountReasons; any other code, such as 0 or 10,
	 * yields null, which callers must check.
	 */
	public ArrayList<Dic> getDics(int dicType){
		switch(dicType){
			case 1:
				return units;
			case 2:
				return foodStyles;
			case 3:
				return foodTypes;	
			case 4:
				return flavors;
			case 5:
				return cancelReasons;
			case 6:
				return giftReasons;
			case 7:
				return reoptReasons;
			case 8:
				return freeReasons;
			case 9:
				return  discountReasons;
		}
		return null;
	}
	
	@Override
	public boolean write(DataOutput out) {
		try {
			// Lists are written in the same order the readers consume them; inserting a list
			// anywhere but at the end would shift every list after it.
			writeSaveableList(out, units);
			writeSaveableList(out, foodStyles);
			writeSaveableList(out, foodTypes);
			writeSaveableList(out, flavors);
			writeSaveableList(out, cancelReasons);
			writeSaveableList(out, giftReasons);
			writeSaveableList(out, reoptReasons);
			writeSaveableList(out, freeReasons);
			writeSaveableList(out, discountReasons);
			return true;
		} catch (Throwable e) {}
		return false;
	}

	@Override
	public boolean write(DataOutput out, int ver) {
		try {
			writeSaveableList(out, units, ver);
			writeSaveableList(out, foodStyles, ver);
			writeSaveableList(out, foodTypes, ver);
			writeSaveableList(out, flavors, ver);
			writeSaveableList(out, cancelReasons, ver);
			writeSaveableList(out, giftReasons, ver);
			writeSaveableList(out, reoptReasons, ver);
			writeSaveableList(out, freeReasons, ver);
			// Example: ver 67 writes eight lists and ver 68 writes all nine; read(DataInput, int)
			// applies the same test, so a stream must be read with the version it was written
			// with.
			if(ver > 67){
				writeSaveableList(out, discountReasons, ver);
			}
			return true;
		} catch (Throwable e) {}
		return false;
	}

	@Override
	public boolean read(DataInput in) {
		try {
			// Each call hands an existing list to readList rather than assigning a new one, so
			// every field keeps the same list object across a read.
			Dic.READER.readList(units, in);
			Dic.READER.readList(foodStyles, in);
			Dic.READER.readList(foodTypes, in);
			Dic.READER.readList(flavors, in);
			Dic.READER.readList(cancelReasons, in);
			Dic.READER.readList(giftReasons, in);
			Dic.READER.readList(reoptReasons, in);
			Dic.READER.readList(freeReasons, in);
			Dic.READER.readList(discountReasons, in);
			return true;
		} catch (Throwable e) {}
		return false;
	}

	@Override
	public boolean read(DataInput in, int ver) {
		try {
			Dic.READER.readList(units, in, ver);
			Dic.READER.readList(foodStyles, in, ver);
			Dic.READER.readList(foodTypes, in, ver);
			Dic.READER.readList(flavors, in, ver);
			Dic.READER.readList(cancelReasons, in, ver);
			Dic.READER.readList(giftReasons, in, ver);
			Dic.READER.readList(reoptReasons, in, ver);
			Dic.READER.readList(freeReasons, in, ver);
			// When this read is skipped, discountReasons is left as it was before the read.
			if(ver > 67){
				Dic.READER.readList(discountReasons, in, ver);
			}
			return true;
		} catch (Throwable e) {}
		return false;
	}

	@Override
	public JsonObject write(JsonObject obj) {
		try {
			obj.put("units", units);
			obj.put("foodStyles", foodStyles);
			obj.put("foodTypes", foodTypes);
			obj.put("flavors", flavors);
			obj.put("cancelReasons", cancelReasons);
			obj.put("giftReasons", giftReasons);
			obj.put("reoptReasons", reoptReasons);
			obj.put("freeReasons", freeReasons);
			obj.put("discountReasons", discountReasons);
			return obj;
		} catch (Throwable e) {}
		return null;
	}


	public ArrayList<Dic> getUnits() {
		return units;
	}

	public void setUnits(ArrayList<Dic> units) {
		this.units = units;
	}

	public ArrayList<Dic> getFoodStyles() {
		return foodStyles;
	}

	public void setFoodStyles(ArrayList<Dic> foodStyles) {
		this.foodStyles = foodStyles;
	}

	public ArrayList<Dic> getFoodTypes() {
		return foodTypes;
	}

	public void setFoodTypes(ArrayList<Dic> foodTypes) {
		this.foodTypes = foodTypes;
	}

	public ArrayList<Dic> getFlavors() {
		return flavors;
	}

	public void setFlavors(ArrayList<Dic> flavors) {
		this.flavors = flavors;
	}

	public ArrayList<Dic> getCancelReasons() {
		return cancelReasons;
	}

	public void setCancelReasons(ArrayList<Dic> cancelReasons) {
		this.cancelReasons = cancelReasons;
	}

	public ArrayList<Dic> getGiftReasons() {
		return giftReasons;
	}



	public void setGiftReasons(ArrayList<Dic> giftReasons) {
		this.giftReasons = giftReasons;
	}



	public ArrayList<Dic> getReoptReasons() {
		return reoptReasons;
	}



	public void setReoptReasons(ArrayList<Dic> reoptReasons) {
		this.reoptReasons = reoptReasons;
	}



	public ArrayList<Dic> getFreeReasons() {
		return freeReasons;
	}



	public void setFreeReasons(ArrayList<Dic> freeReasons) {
		this.freeReasons = freeReasons;
	}

	public ArrayList<Dic> getDiscountReasons() {
		return discountReasons;
	}

	public void setDiscountReasons(ArrayList<Dic> discountReasons) {
		this.discountReasons = discountReasons;
	}


}
