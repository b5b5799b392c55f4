/*
 * Holds the dish-finish display and checking settings: two display flags, a linked-urge flag, a
 * timeout, a table URL, a print flag and a list of serving points. write and read move them
 * through a binary stream in one fixed order, and the string array goes last through IOTool. The
 * JSON pair uses keys equal to the field names. With no explicit constructor, a new object starts
 * with every flag false, a timeout of 0, an empty URL and a null array.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

public class CloudFinishFoodSet extends Saveable<CloudFinishFoodSet> {

	private boolean showQuickFinishId = false;// 是否显示详细菜品流水
	private boolean showQuickFinishCode = false;// 是否显示简要菜品编码
	private boolean autoUrgeFood = false;// 是否联动赶菜
	private long finishFoodTimeOut = 0;// 出菜超时时间
	private String tabelUrl = "";// 订餐/桌牌地址
	private boolean printFinishiFoodUrlOnGuest = false;// 是否打印出菜二维码
	/**
	 * Starts as null and is passed as-is to IOTool.writeStringArray and to json.put. The read
	 * methods replace it with whatever IOTool or the JSON reader returns.
	 */
	private String[] checkFinishFoods;// 出菜核单开启的出菜口
	
	@Override
    public CloudFinishFoodSet newObject() {
        return new CloudFinishFoodSet();
    }

    @Override
    public CloudFinishFoodSet[] newArray(int size) {
        return new CloudFinishFoodSet[size];
    }

    /**
     * Six fixed fields come first and the array comes last. read follows the same order, so any
     * new field must be added at the same position in both methods.
     */
    @Override
    public boolean write(DataOutput out) {
        try {
        	out.writeBoolean(showQuickFinishId);
        	out.writeBoolean(showQuickFinishCode);
        	out.writeBoolean(autoUrgeFood);
        	out.writeLong(finishFoodTimeOut);
        	out.writeUTF(tabelUrl);
        	out.writeBoolean(printFinishiFoodUrlOnGuest);
        	IOTool.writeStringArray(out, checkFinishFoods);
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Returns false on any exception, and fields read before the error keep their new values.
     */
    @Override
    public boolean read(DataInput in) {
        try {
        	showQuickFinishId = in.readBoolean();
        	showQuickFinishCode = in.readBoolean();
        	autoUrgeFood = in.readBoolean();
        	finishFoodTimeOut = in.readLong();
        	tabelUrl = in.readUTF();
        	printFinishiFoodUrlOnGuest = in.readBoolean();
        	checkFinishFoods = IOTool.readStringArray(in);
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Returns the same json object on success and null on any failure.
     */
    @Override
    public JsonObject read(JsonObject json) {
        try {
        	showQuickFinishId = json.readBoolean("showQuickFinishId");
        	showQuickFinishCode = json.readBoolean("showQuickFinishCode");
        	autoUrgeFood = json.readBoolean("autoUrgeFood");
        	finishFoodTimeOut = json.readLong("finishFoodTimeOut");
        	tabelUrl = json.readUTF("tabelUrl");
        	printFinishiFoodUrlOnGuest = json.readBoolean("printFinishiFoodUrlOnGuest");
        	checkFinishFoods = json.readStringArray("checkFinishFoods");
            return json;
        } catch (Throwable e) {
        }
        return null;
    }

    @Override
    public JsonObject write(JsonObject json) {
        try {
        	json.put("showQuickFinishId", showQuickFinishId);
        	json.put("showQuickFinishCode", showQuickFinishCode);
        	json.put("autoUrgeFood", autoUrgeFood);
        	json.put("finishFoodTimeOut", finishFoodTimeOut);
        	json.put("tabelUrl", tabelUrl);
        	json.put("printFinishiFoodUrlOnGuest", printFinishiFoodUrlOnGuest);
        	json.put("checkFinishFoods", checkFinishFoods);
            return json;
        } catch (Throwable e) {
        }
        return null;
    }

	public boolean isShowQuickFinishId() {
		return showQuickFinishId;
	}

	public void setShowQuickFinishId(boolean showQuickFinishId) {
		this.showQuickFinishId = showQuickFinishId;
	}

	public boolean isShowQuickFinishCode() {
		return showQuickFinishCode;
	}

	public void setShowQuickFinishCode(boolean showQuickFinishCode) {
		this.showQuickFinishCode = showQuickFinishCode;
	}

	public boolean isAutoUrgeFood() {
		return autoUrgeFood;
	}

	public void setAutoUrgeFood(boolean autoUrgeFood) {
		this.autoUrgeFood = autoUrgeFood;
	}

	public long getFinishFoodTimeOut() {
		return finishFoodTimeOut;
	}

	public void setFinishFoodTimeOut(long finishFoodTimeOut) {
		this.finishFoodTimeOut = finishFoodTimeOut;
	}

	public String getTabelUrl() {
		return tabelUrl;
	}

	public void setTabelUrl(String tabelUrl) {
		this.tabelUrl = tabelUrl;
	}

	public boolean isPrintFinishiFoodUrlOnGuest() {
		return printFinishiFoodUrlOnGuest;
	}

	public void setPrintFinishiFoodUrlOnGuest(boolean printFinishiFoodUrlOnGuest) {
		this.printFinishiFoodUrlOnGuest = printFinishiFoodUrlOnGuest;
	}

	public String[] getCheckFinishFoods() {
		return checkFinishFoods;
	}

	public void setCheckFinishFoods(String[] checkFinishFoods) {
		this.checkFinishFoods = checkFinishFoods;
	}

	/**
	 * Concatenating checkFinishFoods gives the array's identity string, not its elements.
	 */
	@Override
	public String toString() {
		return "CloudFinishFoodSet{showQuickFinishId=" + showQuickFinishId + ", showQuickFinishCode="
				+ showQuickFinishCode + ", autoUrgeFood=" + autoUrgeFood + ", finishFoodTimeOut=" + finishFoodTimeOut
				+ ", tabelUrl=" + tabelUrl + ", printFinishiFoodUrlOnGuest=" + printFinishiFoodUrlOnGuest
				+ ", checkFinishFoods=" + checkFinishFoods + "}";
	}

	/**
	 * Shared instance for use as a factory.
	 */
	public static final CloudFinishFoodSet READER = new CloudFinishFoodSet();

}
