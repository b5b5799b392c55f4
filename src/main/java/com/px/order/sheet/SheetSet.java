/*
 * Holds a multiplier and an enable flag, and converts amounts by multiplying them by the rate, in
 * string, double and float form.
 */
package com.px.order.sheet;

import com.chen.util.NumTool;

public class SheetSet {
	private static final String TAG = "SheetSet";

	private double rate;
	private boolean rateEnable;

	public SheetSet(double rate, boolean rateEnable){
		this.rate = rate;
		this.rateEnable = rateEnable;
	}

	public double getRate() {
		return rate;
	}

	public void setRate(double rate) {
		this.rate = rate;
	}

	public boolean isRateEnable() {
		return rateEnable;
	}

	public void setRateEnable(boolean rateEnable) {
		this.rateEnable = rateEnable;
	}

	/**
	 * Parses the text with NumTool.atod, multiplies it, and formats it back with
	 * NumTool.floatString. None of the tranMoney overloads look at rateEnable.
	 */
	public String tranMoney(final String money){
		return NumTool.floatString(rate * NumTool.atod(money));
	}

	public double tranMoney(final double money){
		return rate * money;
	}

	public float tranMoney(final float money){
		return (float)(rate * money);
	}
}
