/*
 * Wraps a VipDuty reference fixed at construction, together with a mutable recieveDeposit amount
 * that is 0.0 until set.
 */
package com.px.db;

import com.px.duty.VipDuty;

public class VipDutyInfo
{
	private static final String TAG = "VipDutyInfo";

	private final VipDuty vipDuty;

	private double recieveDeposit;


	public VipDutyInfo(final VipDuty vipDuty) {
		this.vipDuty = vipDuty;
	}


	public VipDuty getVipDuty() {
		return vipDuty;
	}


	public double getRecieveDeposit() {
		return recieveDeposit;
	}

	public void setRecieveDeposit(double recieveDeposit) {
		this.recieveDeposit = recieveDeposit;
	}

}
