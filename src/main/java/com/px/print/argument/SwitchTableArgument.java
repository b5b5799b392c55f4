/*
 * Builds the print job for moving an order from one table to another. buildArgument flattens the
 * order, both tables and the user's print name into a fixed-position value array. It attaches the
 * food rows, their per-type grouping and the combo rows as nested arrays, plus flags that switch
 * the memo, take number and delivery time on or off. buildData gives the job a header titled with
 * the bill id and the source and destination table names. Both methods read only the fields set
 * once in the constructor, and buildArgument throws if the order is null.
 */
package com.px.print.argument;

import com.chen.util.Log;
import com.chen.util.StringTool;
import com.chen.util.TimeTool;
import com.px.order.OutOrderSimpleInfo;
import com.px.order.ServerOrder;
import com.px.print.PrintData;
import com.px.print.PrintType;
import com.px.print.module.ArrayPrintArgument;
import com.px.print.module.PrintArgument;
import com.px.table.Table;
import com.px.user.User;

public class SwitchTableArgument extends BaseArgument{
	@SuppressWarnings("unused")
	private static final String TAG = "SwitchTableArgument";
	private final Table src;
	private final Table dst;
	private final ServerOrder ot;
	private final User user;

	public SwitchTableArgument(PrintType printType,Table srcTable,Table dstTable,
			User user,ServerOrder ot) {
		super(printType);
		this.src = srcTable;
		this.dst = dstTable;
		this.ot = ot;
		this.user = user;
	}

	@Override
	protected int getModelType() {
		// Template model 7, the same model number buildData passes to PrintData.
		return 7;
	}

	@Override
	protected PrintArgument buildArgument(int id) {
		// foodsLen already checks ot for null, so the array below can be allocated before the null
		// check throws.
		final int foodsLen = ot!=null&&ot.getFoods()!=null?ot.getFoods().length:0;
		PrintArgument[] food = new PrintArgument[foodsLen];
		if(ot==null) {
			Log.e(TAG,"buildArgument ot is null!");
			throw new NullPointerException("buildArgument ot is null!");
		}
		for (int i = 0; i < foodsLen; i++) {
			food[i] = BillFoodArgument.getBillFoodArgument(ot, ot.getFoods()[i],null);
		}
		ArrayPrintArgument guestPrint[] = GuestListArgument.getComboFoodArgument(ot, ot.getComboFoods());
		final String memos = ot.getMemo()!=null?ot.getMemo():null;
		final OutOrderSimpleInfo outInfo = ot.getOutOrderSimpleInfo();
		final String takeNumber,sendTime;
		// When takeout info is present, it supplies both the take number and the requested
		// delivery time. Otherwise an order marked out prints the fixed immediate-delivery text
		// with no take number, and any other order gets neither.
		if(outInfo!=null) {
			takeNumber = outInfo.getTakeId();
			sendTime = outInfo.getSendRequest();
		} else {
			if(ot.isOut()) {
				sendTime = "立即送达";
			} else {
				sendTime = null;
			}
			takeNumber = null;
		}
		// The space characters are padding that keeps the memo at position 22 and the take number
		// and delivery time at 56 and 57. Nested slot 0 holds the food rows, slot 10 their
		// per-type grouping and slot 12 the combo rows. In the flags, the memo flag follows
		// ot.getMemo(), and the last two are true only when the delivery time and the take number
		// are non-empty.
		ArrayPrintArgument tablePrint = new ArrayPrintArgument(
				new Object[]{
						/**#0实时单号**/TimeTool.time(TimeTool.currentTimeMillis()),
						/**#1账目名称**/user.getPrintName(),
						/**#2主台台号**/src.getName(),
						/**#3主台名称**/src.getDisplayName(),
						/**#4主分区名**/src.getArea().getName(), 
						/**#5开台人数**/ot.getPeople(),
						/**#6账单号**/ot.getBillId(), 
						/**#7开台时间**/TimeTool.time(ot.getOpenTime()),
						/**#8从合台台号**/dst.getName(),
						/**#9从合台名称**/dst.getDisplayName(), 
						/**#10从合分区名**/dst.getArea().getName(),
						/**#11-#21**/' ',' ',' ',' ',' ',' ',' ',' ',' ',' ',' ',
						/**#22备注信息**/memos,
						/**#23-#55**/' ',' ',' ',' ',' ',' ',' ',' ',' ',' ',' ',
						' ',' ',' ',' ',' ',' ',' ',' ',' ',' ',' ',
						' ',' ',' ',' ',' ',' ',' ',' ',' ',' ',' ',
						/**#56排号**/takeNumber,
						/**#57送达时间**/sendTime,
				}, 18,new PrintArgument[][]{food,null,null,null,null,
				null,null,null,null,null,BillArgument.getFoodTypeArguments(ot.getFoods(), food, 0),
				null,guestPrint}, new boolean[]{false,false,false,false,false,false,false,false,
				StringTool.isNotEmpty(ot.getMemo()),false,false,false,false,false,false,false,false,false,false,
				false,false,false,false,false,false,false,false,false,false,false,
				false,false,false,false,false,false,false,false,false,false,
				StringTool.isNotEmpty(sendTime),
				StringTool.isNotEmpty(takeNumber)});
		return tablePrint;
	}

	@Override
	protected PrintData buildData() {
		// The fourth argument is the destination table's area name; for example, bill 88 moving
		// from A1 to B2 is titled "换台 88_A1->B2".
		PrintData pd = new PrintData(0,7,"换台 "+ot.getBillId()+"_"+src.getName()+"->"+dst.getName(),dst.getArea().getName());
		pd.setBillId(ot.getBillId());
		pd.setTableName(src.getName()+"->"+dst.getName());
		return pd;
	}
}
