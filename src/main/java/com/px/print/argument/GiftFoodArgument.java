/*
 * Prints a gift-food slip for one food line of an order. buildArgument reuses the print type's
 * urge argument with its last flag false. buildData keys the job on the food's detail id, area,
 * food type, food id and print detail ids.
 */
package com.px.print.argument;

import com.px.order.ComboOrder;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.print.PrintData;
import com.px.print.PrintType;
import com.px.print.module.PrintArgument;
import com.px.user.User;

public class GiftFoodArgument extends BaseArgument
{
  private static final String TAG = "GiftFoodArgument";
  private final SingleOrder   food;
  private final ComboOrder    combo;
  private final ServerOrder   order;
  private final User          user;
  
  public GiftFoodArgument(PrintType pt, ServerOrder order, ComboOrder co, SingleOrder so, User u)
  {
    super(pt);
    this.order = order;
    combo = co;
    food = so;
    user = u;
  }
  
  protected PrintArgument buildArgument(int copyNum)
  {
    return printType.getFoodUrgeArgument(order, combo, food, user, false);
  }
  
  protected PrintData buildData()
  {
    return new PrintData(0, 17, food.getDetailId(), order.getAreaName(), food.getFoodType(), food.getFoodId(), food.getPrintDetailIds());
  }
  
  public ServerOrder getOrder()
  {
    return order;
  }
  
  protected int getModelType()
  {
    return 31;
  }
}
