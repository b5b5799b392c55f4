package com.px.print.argument;

import com.chen.util.StringTool;
import com.px.order.ComboOrder;
import com.px.order.SingleOrder;

import java.util.ArrayList;
import java.util.List;

public class MergeFood
{
  /**
   * Returns null for null input. Null entries are dropped, and inputs are copied so the caller's
   * orders are never changed.
   */
  public static SingleOrder[] mergeFood(SingleOrder[] foods)
  {
    SingleOrder[] foods2 = null;
    if (foods != null)
    {
      List<SingleOrder> list = new ArrayList();
      for (int i = 0; i < foods.length; i++)
        if (foods[i] != null)
        {
          String foodId1 = foods[i].getFoodId();
          String spec1 = foods[i].getSpecificationString();
          String memo1 = foods[i].getMemo();
          String method1 = foods[i].getMethod();
          float price1 = foods[i].getPrice();
          
          SingleOrder singleOrder = null;
          for (int j = 0; j < list.size(); j++)
          {
            SingleOrder singleOrder1 = (SingleOrder)list.get(j);
            
            // Rows merge only when food id, specification, memo and method all match, and the
            // prices differ by less than 0.001.
            if ((singleOrder1.getFoodId().equals(foodId1)) && 
              (singleOrder1.getSpecificationString().equals(spec1)) && 
              (singleOrder1.getMemo().equals(memo1)) && 
              (singleOrder1.getMethod().equals(method1)))
            {
              double price2 = price1 - singleOrder1.getPrice();
              if ((price2 < 0.001D) && (price2 > -0.001D))
              {
                singleOrder = singleOrder1;
                
                break;
              }
            }
          }
          if (singleOrder == null) {
            list.add((SingleOrder)foods[i].copy());
          } else {
            // Count and money add together. Discounts are added into the kept row, or taken over
            // from the new row if the kept row has none.
            singleOrder.setNum(singleOrder.getNum() + foods[i].getNum());
            singleOrder.setNeed(singleOrder.getNeed() + foods[i].getNeed());
            if (singleOrder.getDiscounts() != null) {
              singleOrder.getDiscounts().add(foods[i].getDiscounts());
            }
            else if (foods[i].getDiscounts() != null) {
              singleOrder.setDiscounts(((SingleOrder)foods[i].copy()).getDiscounts());
            }
          }
        }
      foods2 = new SingleOrder[list.size()];
      foods2 = (SingleOrder[])list.toArray(foods2);
    }
    return foods2;
  }
  
  /**
   * Combos with an empty food id never merge. Each one is added as its own copy.
   */
  public static ComboOrder[] mergeComboFood(ComboOrder[] foods)
  {
    ComboOrder[] combos2 = null;
    if (foods != null)
    {
      List<ComboOrder> list = new ArrayList();
      for (int i = 0; i < foods.length; i++)
      {
        if (foods[i] != null)
        {
          String foodId1 = foods[i].getFoodId();
          String memo1 = foods[i].getMemo();
          
          ComboOrder combo1 = null;
          for (int j = 0; j < list.size(); j++)
          {
            ComboOrder combo = (ComboOrder)list.get(j);
            if (StringTool.isNotEmpty(foodId1)) {
              // Only the first listed combo with the same food id is checked. If its memo differs,
              // no later entry is tried.
              if (foodId1.equals(combo.getFoodId()))
              {
                // the first entry with the same food decides: merge only if the memo matches too
                if (StringTool.equals(memo1, combo.getMemo())) {
                  combo1 = combo;
                }
                break;
              }
            }
          }
          if (combo1 == null) {
            list.add((ComboOrder)foods[i].copy());
          } else {
            combo1.setNum(combo1.getNum() + foods[i].getNum());
            combo1.setNeed(combo1.getNeed() + foods[i].getNeed());
            if (combo1.getDiscounts() != null) {
              combo1.getDiscounts().add(foods[i].getDiscounts());
            } else if (foods[i].getDiscounts() != null) {
              combo1.setDiscounts(((ComboOrder)foods[i].copy()).getDiscounts());
            }
            // Detail quantities are summed as well, so the kept combo's details reflect both
            // orders.
            comboAddNum(combo1, foods[i]);
          }
        }
      }
      combos2 = new ComboOrder[list.size()];
      combos2 = (ComboOrder[])list.toArray(combos2);
    }
    return combos2;
  }
  
  /**
   * Each detail in combo1 adds every detail in combo2 with the same food id. Details with no match
   * in combo1 are not added.
   */
  private static void comboAddNum(ComboOrder combo1, ComboOrder combo2)
  {
    SingleOrder[] details1 = combo1.getDetails();
    SingleOrder[] details2 = combo2.getDetails();
    for (SingleOrder d1 : details1)
    {
      String foodId1 = d1.getFoodId();
      for (SingleOrder d2 : details2)
      {
        if (d2.getFoodId().equals(foodId1))
        {
          d1.setNum(d1.getNum() + d2.getNum());
          d1.setNeed(d1.getNeed() + d2.getNeed());
          if (d1.getDiscounts() != null) {
            d1.getDiscounts().add(d2.getDiscounts());
          } else if (d2.getDiscounts() != null) {
            d1.setDiscounts(((SingleOrder)d2.copy()).getDiscounts());
          }
        }
      }
    }
  }
}
