/*
 * Collects the food lines of one food-type group and their totals, then emits them as one nested
 * ArrayPrintArgument. Callers add entries with addFood or addItem and call getPrintArgument once
 * the group is complete. The quantity, money and all-cancelled state build up across these calls.
 */
package com.px.print.argument;

import com.chen.util.NumTool;
import com.px.order.SingleOrder;
import com.px.order.sheet.TimeFoodSheetItem;
import com.px.print.module.ArrayPrintArgument;
import com.px.print.module.PrintArgument;

import java.util.ArrayList;
import java.util.List;

public class FoodTypeArgument
{
  private static final String TAG = "FoodTypeArgument";
  private final String        foodType;
  private final int           subStart;
  private final List<PrintArgument> foods = new ArrayList();
  private boolean allCancel = true;
  private float needMoney = 0.0F;
  private float num = 0.0F;
  
  public FoodTypeArgument(String foodType, int subStart)
  {
    this.foodType = foodType;
    this.subStart = subStart;
  }
  
  public FoodTypeArgument(String foodType)
  {
    this(foodType, 18);
  }
  
  /**
   * Quantity counts every order, cancelled ones too, but money counts only orders that are neither
   * cancelled nor gifts. allCancel stays true only while every added order is cancelled.
   */
  public void addFood(SingleOrder o, PrintArgument pa)
  {
    if (!o.isCancel()) {
      allCancel = false;
    }
    foods.add(pa);
    num += o.getNum();
    if ((!o.isCancel()) && (!o.isGift())) {
      needMoney += o.getNeed();
    }
  }
  
  /**
   * Sheet items never clear allCancel, so a group holding only sheet items keeps allCancel true.
   */
  public void addItem(TimeFoodSheetItem tf, PrintArgument pa)
  {
    num += tf.getNum();
    needMoney += tf.getNeedMony();
    foods.add(pa);
  }
  
  public PrintArgument getPrintArgument()
  {
    Object[] param = new Object[] { foodType, Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Float.valueOf(num) };
    
    param[1] = NumTool.floatString(needMoney);
    param[2] = param[1];
    // The two flags are opposites, so exactly one of them is set.
    return new ArrayPrintArgument(param, subStart, new PrintArgument[][] { getFoodArgument() }, new boolean[] { allCancel, !allCancel });
  }
  
  private PrintArgument[] getFoodArgument()
  {
    return foods.toArray(new PrintArgument[foods.size()]);
  }
}
