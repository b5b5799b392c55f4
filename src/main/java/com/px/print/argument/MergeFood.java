/*
 * Merges duplicate food lines so each distinct dish prints once, with its quantity, amount and
 * discounts summed. mergeFood and mergeComboFood build a new list, copying the first occurrence of
 * each key and adding later matches into that copy. Output keeps first-occurrence order. For
 * combos, comboAddNum also sums matching detail foods into the kept combo. A null input array
 * yields null, and null entries are skipped.
 */
package com.px.print.argument;

import com.chen.util.StringTool;
import com.px.order.ComboOrder;
import com.px.order.SingleOrder;

import java.util.ArrayList;
import java.util.List;

public class MergeFood
{
  public static SingleOrder[] mergeFood(SingleOrder[] foods)
  {
    SingleOrder[] merged = null;
    if (foods != null)
    {
      List<SingleOrder> list = new ArrayList();
      for (int i = 0; i < foods.length; i++)
        if (foods[i] != null)
        {
          String foodId = foods[i].getFoodId();
          String spec = foods[i].getSpecificationString();
          String memo = foods[i].getMemo();
          String method = foods[i].getMethod();
          float price = foods[i].getPrice();
          
          SingleOrder match = null;
          for (int j = 0; j < list.size(); j++)
          {
            SingleOrder listed = list.get(j);
            
            // Singles match on food id, specification string, memo and method, and prices count as
            // equal when they differ by less than 0.001. Two orders of one dish with quantities 1
            // and 2 and needs 20 and 40 become one line with quantity 3 and need 60.
            if ((listed.getFoodId().equals(foodId)) && 
              (listed.getSpecificationString().equals(spec)) && 
              (listed.getMemo().equals(memo)) && 
              (listed.getMethod().equals(method)))
            {
              double priceDiff = price - listed.getPrice();
              if ((priceDiff < 0.001D) && (priceDiff > -0.001D))
              {
                match = listed;
                
                break;
              }
            }
          }
          if (match == null) {
            // The list holds copies, and later matches are summed into the copy.
            list.add(foods[i].copy());
          } else {
            match.setNum(match.getNum() + foods[i].getNum());
            match.setNeed(match.getNeed() + foods[i].getNeed());
            if (match.getDiscounts() != null) {
              match.getDiscounts().add(foods[i].getDiscounts());
            }
            else if (foods[i].getDiscounts() != null) {
              match.setDiscounts(foods[i].copy().getDiscounts());
            }
          }
        }
      merged = new SingleOrder[list.size()];
      merged = list.toArray(merged);
    }
    return merged;
  }
  
  public static ComboOrder[] mergeComboFood(ComboOrder[] foods)
  {
    ComboOrder[] merged = null;
    if (foods != null)
    {
      List<ComboOrder> list = new ArrayList();
      for (int i = 0; i < foods.length; i++)
      {
        if (foods[i] != null)
        {
          String foodId = foods[i].getFoodId();
          String memo = foods[i].getMemo();
          
          ComboOrder match = null;
          for (int j = 0; j < list.size(); j++)
          {
            ComboOrder combo = list.get(j);
            // An empty food id never matches, so such combos always stay separate lines. With
            // combo A with memo x followed by two A with memo y, both y entries stop at the x line
            // and stay separate, giving three lines.
            if (StringTool.isNotEmpty(foodId)) {
              if (foodId.equals(combo.getFoodId()))
              {
                // the first entry with the same food decides: merge only if the memo matches too
                if (StringTool.equals(memo, combo.getMemo())) {
                  match = combo;
                }
                break;
              }
            }
          }
          if (match == null) {
            list.add((ComboOrder)foods[i].copy());
          } else {
            match.setNum(match.getNum() + foods[i].getNum());
            match.setNeed(match.getNeed() + foods[i].getNeed());
            if (match.getDiscounts() != null) {
              match.getDiscounts().add(foods[i].getDiscounts());
            } else if (foods[i].getDiscounts() != null) {
              match.setDiscounts(((ComboOrder)foods[i].copy()).getDiscounts());
            }
            comboAddNum(match, foods[i]);
          }
        }
      }
      merged = new ComboOrder[list.size()];
      merged = list.toArray(merged);
    }
    return merged;
  }
  
  /**
   * Each detail in match adds every detail in combo2 with the same food id. Details with no match
   * in match are not added.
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
        // A detail that matches several details in combo2 adds each of them, so d1 with quantity 1
        // and two matching details of quantity 1 ends at 3.
        if (d2.getFoodId().equals(foodId1))
        {
          d1.setNum(d1.getNum() + d2.getNum());
          d1.setNeed(d1.getNeed() + d2.getNeed());
          if (d1.getDiscounts() != null) {
            d1.getDiscounts().add(d2.getDiscounts());
          } else if (d2.getDiscounts() != null) {
            d1.setDiscounts(d2.copy().getDiscounts());
          }
        }
      }
    }
  }
}
