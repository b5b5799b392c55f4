/*
 * Prints a member top-up receipt from a VipCharge and a position string: card, name, time, charged
 * and gift amounts, balance, charge method and restaurant name. Flags mark the card fields and
 * whether a gift was given. buildData keys the job by the charge id and sets a masked name as its
 * bill id.
 */
package com.px.print.argument;

import com.chen.util.NumTool;
import com.chen.util.StringTool;
import com.chen.util.TimeTool;
import com.px.print.PrintData;
import com.px.print.PrintType;
import com.px.print.module.ArrayPrintArgument;
import com.px.print.module.PrintArgument;
import com.px.vip.VipCharge;

/**
 * 会员充值打印参数
 *
 * 
 */
public class VipChargeArgument extends BaseArgument{

	@SuppressWarnings("unused")
	private static final String TAG = "VipChargeArgument";
	private final VipCharge vc;
	private final String pos;

	public VipChargeArgument(PrintType printType,VipCharge vc,String pos) {
		super(printType);
		this.vc = vc;
		this.pos = pos;
	}
	
	@Override
	protected PrintArgument buildArgument(int id) {
		// Both amounts get 0.0001 added before printing. The gift flag is true only above 0.005,
		// so a zero gift sets it false.
		ArrayPrintArgument vipchargeP = 
		new ArrayPrintArgument(
				new Object[]{
						/**#00会员号**/ vc.getCard(),
						/**#01手机号**/ vc.getCard(),
						/**#02姓名**/ vc.getName(),
						/**#03时间**/ TimeTool.time2(vc.getTime()),
						/**#04充值金额**/ vc.getMoney()+0.0001,
						/**#05赠送**/vc.getGiftMoney()+0.0001,
						/**#06余额**/NumTool.floatStringDel(vc.getRemain()),
						/**#07豆币**/"",
						/**#08位置**/pos,
						/**#09方式**/vc.getChargeMethod(),
						/**#10餐厅名字**/printType.getPrintSource().getRestaurantName(),//餐厅
						
				}, 0,(PrintArgument[][])null,
				new boolean[]{StringTool.isNotEmpty(vc.getCard()),StringTool.isNotEmpty(vc.getCard()),vc.getGiftMoney()>0.005f,false});
		return vipchargeP;
	}

	@Override
	protected PrintData buildData() {
		PrintData pd = new PrintData(0, 13, vc.getId()+"","");
		pd.setBillId(hideName(vc.getName()));
		return pd;
	}
	
	/**
	 * Keeps the first character and replaces each remaining one with "*", so "Abc" becomes "A**";
	 * an empty name yields an empty string.
	 */
	private String hideName(String name){
		char[] chars = name.toCharArray();
		StringBuilder sb = new StringBuilder();
		if(chars!=null&&chars.length>0){
			sb.append(chars[0]);
			for (int i = 1; i < chars.length; i++) {
				sb.append("*");
			}
		}
		return sb.toString();
	}

	@Override
	protected int getModelType() {
		return 13;
	}

}
