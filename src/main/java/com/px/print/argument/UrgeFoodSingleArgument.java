/*
 * Wraps a single food urge request as a print job of model 11. buildArgument hands the order,
 * combo, food and urging user to PrintType.getFoodUrgeArgument with the flag false. buildData
 * labels the job with the food's detail id, the order's area name, and the food's type, id and
 * print detail ids. getOrder exposes the stored order.
 */
package com.px.print.argument;

import com.px.order.ComboOrder;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.print.PrintData;
import com.px.print.PrintType;
import com.px.print.module.PrintArgument;
import com.px.user.User;

/**
 * 催菜单品菜点菜参数
 *
 * @see BillFoodArgument
 * 
 */
public class UrgeFoodSingleArgument extends BaseArgument{

	@SuppressWarnings("unused")
	private static final String TAG = "UrgeFoodSingleArgument";
	private final ServerOrder order;
	private final ComboOrder combo;
	private final SingleOrder food;
	private final User urger;
	
	public UrgeFoodSingleArgument(PrintType printType,ServerOrder order,ComboOrder combo,SingleOrder food,User urger) {
		super(printType);
		this.order = order;
		this.combo = combo;
		this.food = food;
		this.urger = urger;
	}
	
	@Override
	protected PrintArgument buildArgument(int id) {
		return printType.getFoodUrgeArgument(order, combo, food, urger,false);
	}

	@Override
	protected PrintData buildData() {
		return new PrintData(0,11, food.getDetailId(),order.getAreaName(),food.getFoodType(),food.getFoodId(),food.getPrintDetailIds());
	}

	@Override
	public ServerOrder getOrder() {
		return order;
	}

	@Override
	protected int getModelType() {
		return 11;
	}

}
