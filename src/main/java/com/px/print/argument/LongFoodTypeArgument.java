/*
 * Groups food lines of one food type like FoodTypeArgument, but keeps quantity and money as long
 * values. It converts with MoneyTool on input and back to double only when getPrintArgument
 * formats them. Entries are added with addFood or addItem before the getPrintArgument call.
 */
package com.px.print.argument;

import com.chen.util.NumTool;
import com.px.calc.MoneyTool;
import com.px.order.SingleOrder;
import com.px.order.sheet.LongTimeFoodSheetItem;
import com.px.print.module.ArrayPrintArgument;
import com.px.print.module.PrintArgument;

import java.util.ArrayList;
import java.util.List;

public class LongFoodTypeArgument
{
  private static final String TAG = "LongFoodTypeArgument";
  private final String foodType;
  private final int    subStart;
  private final List<PrintArgument> foods = new ArrayList();
  private boolean allCancel = true;
  private long needMoney = 0L;
  private long num = 0L;
  
  public LongFoodTypeArgument(String foodType, int subStart)
  {
    this.foodType = foodType;
    this.subStart = subStart;
  }
  
  public LongFoodTypeArgument(String foodType)
  {
    this(foodType, 18);
  }
  
  public void addFood(SingleOrder o, PrintArgument pa)
  {
    if (!o.isCancel()) {
      allCancel = false;
    }
    foods.add(pa);
    // The order quantity is converted with MoneyTool.toNum, while sheet items in addItem already
    // carry long values and are added as they are.
    num += MoneyTool.toNum(o.getNum());
    // Cancelled and gift orders still count toward quantity, but not toward money.
    if ((!o.isCancel()) && (!o.isGift())) {
      needMoney += o.getNeedLong();
    }
  }
  
  public void addItem(LongTimeFoodSheetItem tf, PrintArgument pa)
  {
    num += tf.getNum();
    needMoney += tf.getNeedMony();
    foods.add(pa);
  }
  
  public PrintArgument getPrintArgument()
  {
    // Unlike FoodTypeArgument, the quantity is passed as a formatted string rather than a Float.
    Object[] param = new Object[] { foodType, Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), NumTool.floatString(MoneyTool.toDouble(num)) };
    
    param[1] = NumTool.floatString(MoneyTool.toDouble(needMoney));
    param[2] = param[1];
    return new ArrayPrintArgument(param, subStart, new PrintArgument[][] { getFoodArgument() }, new boolean[] { allCancel, !allCancel });
  }
  
  private PrintArgument[] getFoodArgument()
  {
    return foods.toArray(new PrintArgument[foods.size()]);
  }
}
