/*
 * Builds the argument for a food code label for either one food or one combo, picked by isCombo.
 * buildArgument reads id, name, price and VIP price from the picked object and passes six values
 * plus the isCombo flag to an ArrayPrintArgument. buildData names the job after the same choice.
 */
package com.px.print.argument;

import com.px.food.ComboFood;
import com.px.food.Food;
import com.px.print.PrintData;
import com.px.print.PrintType;
import com.px.print.module.ArrayPrintArgument;
import com.px.print.module.PrintArgument;

public class FoodInfoLableArgument extends BaseArgument
{
  private static final String TAG = "FoodInfoLableArgument";
  private final ComboFood comboFood;
  private final boolean   isCombo;
  private final Food      food;
  
  public FoodInfoLableArgument(PrintType printType, Food food, ComboFood comboFood, boolean isCombo)
  {
    super(printType);
    this.food = food;
    this.comboFood = comboFood;
    this.isCombo = isCombo;
  }
  
  protected PrintArgument buildArgument(int copyNum)
  {
    // Only the object picked by isCombo is read, so the other one may be null.
    String id = isCombo ? comboFood.getId() : food.getId();
    
    // ids shorter than 3 characters are padded with "&&&"; the raw id is passed as well
    String code = id.length() < 3 ? id + "&&&" : id;
    
    String name = isCombo ? comboFood.getName() : food.getName();
    int price = isCombo ? comboFood.getPrice() : food.getPrice();
    int vipPrice = isCombo ? comboFood.getVipPrice() : food.getVipPrice();
    
    // Prices are divided by 100.0F before printing, so a price of 1250 prints as "￥12.5".
    Object[] param = new Object[] { printType.getPrintSource().getRestaurantName(), code, id, name, "￥" + price / 100.0F, "VIP￥" + vipPrice / 100.0F };
    
    return new ArrayPrintArgument(param, 0, (PrintArgument[][])null, new boolean[] { isCombo });
  }
  
  protected PrintData buildData()
  {
    return new PrintData(0, 52, "菜品码 " + isCombo + "_" + (isCombo ? comboFood.getName() : food.getName()), "");
  }
  
  protected int getModelType()
  {
    return 52;
  }
}
