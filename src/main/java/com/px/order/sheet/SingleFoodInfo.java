/*
 * Totals one food entry, identified by name and price. It accumulates quantity, due and real
 * amounts across addFood calls until clearNum resets them.
 */
package com.px.order.sheet;

import com.chen.util.Objects;

public class SingleFoodInfo {
	private static final String TAG = "SingleFoodInfo";
	private String name;
	/**
	 * Price is stored in hundredths; getPrice divides by 100, so 1250 reads as 12.5.
	 */
	private int price;
	private float need;
	private float real;
	private float num;

	public SingleFoodInfo(String name, int price) {
		setInfo(name, price);
	}

	public float getPrice() {
		return price/100.0f;
	}

	public String getName() {
		return name;
	}

	public float getNum() {
		return num;
	}

	public float getNeed() {
		return need;
	}

	public float getReal() {
		return real;
	}

	/**
	 * Identity covers only name and price. The running num, need and real totals never change
	 * equality or hash while an entry accumulates.
	 */
	@Override
	public int hashCode() {
		int hash = 7;
		hash = 83 * hash + Objects.hashCode(this.name);
		hash = 83 * hash + this.price;
		return hash;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final SingleFoodInfo other = (SingleFoodInfo) obj;
		if (!Objects.equals(this.name, other.name)) {
			return false;
		}
		if (this.price != other.price) {
			return false;
		}
		return true;
	}

	public void setInfo(String name, int price) {
		this.name = name;
		this.price = price;
	}

	public void clearNum(){
		num = real = need = 0;
	}

	public void addFood(float num, float need, float real){
		this.num += num;
		this.need += need;
		this.real += real;
	}
}
