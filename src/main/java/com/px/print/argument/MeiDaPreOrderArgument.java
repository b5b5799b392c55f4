/*
 * Prints a MeiDa pre-order slip from a phone order and its pre-ordain record. The static builder
 * fills nine text values and three flags, falling back to empty values when the order or its
 * pre-ordain record is missing. buildArgument simply delegates to it.
 */
package com.px.print.argument;

import com.chen.util.StringTool;
import com.chen.util.TimeTool;
import com.px.cloud.db.PhoneOrder;
import com.px.cloud.db.Preordain;
import com.px.print.PrintData;
import com.px.print.PrintType;
import com.px.print.module.ArrayPrintArgument;
import com.px.print.module.PrintArgument;

public class MeiDaPreOrderArgument
  extends BaseArgument
{
  private static final String TAG = "MeiDaPreOrderArgument";
  private final PhoneOrder    order;
  
  public MeiDaPreOrderArgument(PrintType printType, PhoneOrder order)
  {
    super(printType);
    this.order = order;
  }
  
  public static PrintArgument getMeiDaPreOrderArgument(PhoneOrder order)
  {
    Preordain preordain = null;
    if (order != null)
    {
      preordain = order.getPreordain();
    }
    else {
      // A null order is replaced by an empty PhoneOrder, so order is non-null from here on and its
      // getters are never called on null.
      order = new PhoneOrder();
    }
    String sex = "";
    if (preordain != null)
    {
      sex = preordain.getSex();
      // "男" and "女" become the honorifics "先生" and "女士". Any other value prints unchanged, and a
      // missing record gives "".
      if ("男".equals(sex)) {
        sex = "先生";
      } else if ("女".equals(sex)) {
        sex = "女士";
      }
    }
    Object[] param = new Object[9];
    
    param[0] = (preordain != null ? preordain.getName() : "");
    
    param[1] = sex;
    param[2] = (preordain != null ? preordain.getPhone() : "");
    
    // Only the last four characters are kept, so "123456" prints as "3456"; numbers of four
    // characters or fewer print whole.
    param[3] = (order.getOrderNo().length() > 4 ? order.getOrderNo().substring(order.getOrderNo().length() - 4) : 
      order.getOrderNo());
    param[4] = (preordain != null ? TimeTool.time6(preordain.getTime()) : "");
    param[5] = (order.getNumber() + "人");
    param[6] = (order != null ? order.getTableName() : "");
    param[7] = (preordain != null ? preordain.getMemo() : "");
    param[8] = (order != null ? order.getTableNo() : "");
    
    boolean[] quit = new boolean[3];
    
    quit[0] = order.isMeiDaPre();
    // The honorific shows only when sex is non-empty.
    quit[1] = StringTool.isNotEmpty(sex);
    quit[2] = (order != null ? StringTool.isNotEmpty(order.getTableNo()) : false);
    
    return new ArrayPrintArgument(param, 0, (PrintArgument[][])null, quit);
  }
  
  protected PrintArgument buildArgument(int copyNum)
  {
    return getMeiDaPreOrderArgument(order);
  }
  
  protected PrintData buildData()
  {
    PrintData pd = new PrintData(0, 56, "", "");
    return pd;
  }
  
  protected int getModelType()
  {
    return 56;
  }
}
