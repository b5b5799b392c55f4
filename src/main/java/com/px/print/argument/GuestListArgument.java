/*
 * Builds the guest bill printout for an order, optionally marked as an add-food bill.
 * buildArgument turns single foods and combos into line arguments, adds combo group and food-type
 * group arguments, then packs 55 values, 13 nested slots and 34 flags into one ArrayPrintArgument.
 * The static helpers return arrays aligned index by index with their input, with null where an
 * entry is skipped. buildData labels the job with the bill id, area and either the call number or
 * the table name.
 */
package com.px.print.argument;

import com.chen.util.ArrayTool;
import com.chen.util.NumTool;
import com.chen.util.StringTool;
import com.chen.util.TimeTool;
import com.px.order.ComboOrder;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.order.TableInfo;
import com.px.print.PrintData;
import com.px.print.PrintSource;
import com.px.print.PrintType;
import com.px.print.module.ArrayPrintArgument;
import com.px.print.module.PrintArgument;

public class GuestListArgument extends BaseArgument
{
  private static final String    TAG = "GuestListArgument";
  private final ServerOrder      order;
  private final SingleOrder[]    foods;
  private final ComboOrder[]     combos;
  private final boolean          isAddFood;

  /**
   * 客单打印
   *
   * @param isAddFood 是否是追加菜品的客单
   */
  public GuestListArgument(PrintType pt, ServerOrder order, SingleOrder[] foods, ComboOrder[] combos, boolean isAddFood)
  {
    super(pt);
    this.order = order;
    this.foods = foods;
    this.combos = combos;
    this.isAddFood = isAddFood;
  }
  
  /**
   * Returns one slot per input food, and null or cancelled foods leave a null slot. This keeps
   * pas[i] paired with foods[i], and both arrays are later passed together to
   * getFoodTypeArguments.
   */
  private static PrintArgument[] getSingleFoodArgument(ServerOrder order, SingleOrder[] foods)
  {
    int l = foods == null ? 0 : foods.length;
    
    PrintArgument[] pas = new PrintArgument[l];
    if (foods != null) {
      for (int i = 0; i < l; i++) {
        if ((foods[i] != null) && (!foods[i].isCancel())) {
          pas[i] = BillFoodArgument.getBillFoodArgument(order, foods[i], order.getCalcSingleDiscounts());
        }
      }
    }
    return pas;
  }
  
  /**
   * Same layout as getSingleFoodArgument, but built with the wake-table bill food argument.
   */
  private static PrintArgument[] getWakeTableSingleFoodArgument(ServerOrder order, SingleOrder[] foods)
  {
    int l = foods == null ? 0 : foods.length;
    
    PrintArgument[] pas = new PrintArgument[l];
    if (foods != null) {
      for (int i = 0; i < l; i++) {
        if ((foods[i] != null) && (!foods[i].isCancel())) {
          pas[i] = BillFoodArgument.getWakeTableBillFoodArgument(order, foods[i], order.getCalcSingleDiscounts());
        }
      }
    }
    return pas;
  }
  
  public static ArrayPrintArgument[] getComboFoodArgument(ServerOrder order, ComboOrder[] combos)
  {
    int l = ArrayTool.arrayLength(combos);
    int start = 0;
    int startNum = 0;
    
    ArrayPrintArgument[] cpas = new ArrayPrintArgument[l];
    // Unlike single foods, cancelled combos still get an argument. start numbers every non-null
    // combo and startNum only the non-cancelled ones. For [A, null, B cancelled, C] the pairs are
    // A 1/1, B 2/1 and C 3/2, and index 1 stays null.
    for (int i = 0; i < l; i++) {
      if (combos[i] != null)
      {
        start++;
        if (!combos[i].isCancel()) {
          startNum++;
        }
        cpas[i] = BillFoodArgument.getComboBillFoodArgument(order, combos[i], start, startNum);
        
        cpas[i].setStart(18);
        
        // Replaces the nested lines with the combo's own detail foods; cancelled details become
        // null slots.
        cpas[i].setPas(new PrintArgument[][] { getSingleFoodArgument(order, combos[i].getDetails()) });
      }
    }
    return cpas;
  }

  /**
   * 获取套餐下的详情菜
   */
  public static ArrayPrintArgument[] getWakeTableComboFoodArgument(ServerOrder order, ComboOrder[] combos)
  {
    int l = combos == null ? 0 : combos.length;
    
    ArrayPrintArgument[] cpas = new ArrayPrintArgument[l];
    if (combos != null) {
      for (int i = 0; i < l; i++) {
        if (combos[i] != null)
        {
          cpas[i] = BillFoodArgument.getWakeTableComboBillFoodArgument(order, combos[i]);
          
          cpas[i].setStart(18);

          cpas[i].setPas(new PrintArgument[][] { getWakeTableSingleFoodArgument(order, combos[i].getDetails()) });
        }
      }
    }
    return cpas;
  }
  
  protected PrintArgument buildArgument(int copyNum)
  {
    PrintSource ps = printType.getPrintSource();
    
    PrintArgument[] pas = getSingleFoodArgument(order, foods);
    ArrayPrintArgument[] cpas = getComboFoodArgument(order, combos);
    // Runs after getComboFoodArgument because it is given the combo arguments just built.
    FoodFullArgument.getComboGroupArguments(combos, cpas);
    
    String wei = ps.getWeiXing();
    String outOption = order.getOutOption();
    float discountMony = 0.0F;

    float allMoney = order.getMoney();
    TableInfo table = order.getTableInfo();

    String redUrl = order.getRedUrl();
    boolean isPrint = false;
    // The red URL prints only when the base order count is 1, the order is not a joined table, and
    // either the shop setting is on or bit 0 of the pay option is set.
    if ((StringTool.isNotEmpty(redUrl)) && (order.getBaseOrder().getOrderCount() == 1))
    {
      if (((ps.getSet().isPrintFinishiFoodUrlOnGuest()) || ((order
              .getPayOption() & 0x1) > 0)) && (!order.isJoinTable()))
      {
        isPrint = true;
      }
    }
    boolean showInvoice = StringTool.isNotEmpty(order.getInvoiceTitle());

    // Slots are positional; unused ones hold "", zero or null so that later values keep their
    // indexes.
    Object[] param = new Object[55];
    
    param[0] = ps.getRestaurantName();
    param[1] = order.getOptionString();
    param[2] = table.getName();
    param[3] = table.getDisplayName();
    param[4] = table.getAreaName();
    param[5] = order.getPeople();
    param[6] = order.getOpenerName();
    param[7] = order.getWaiterName();
    param[8] = "";
    param[9] = order.getBillId();
    param[10] = TimeTool.time(order.getBaseOrder().getStartTime());
    param[11] = "";
    param[12] = TimeTool.time(order.getOrderTime());
    
    param[13] = Float.valueOf(0.0F);
    param[14] = Float.valueOf(0.0F);
    param[15] = Float.valueOf(0.0F);
    param[16] = Float.valueOf(allMoney);
    param[17] = Float.valueOf(0.0F);
    param[18] = Float.valueOf(allMoney);
    param[19] = Float.valueOf(allMoney);
    param[20] = Float.valueOf(discountMony);
    
    param[21] = Float.valueOf(0.0F);
    param[22] = order.getMemo();
    param[23] = ps.getAd();
    param[24] = ps.getAddress();
    param[25] = ps.getPhone();
    
    param[26] = Integer.valueOf(0);
    param[27] = Integer.valueOf(0);
    param[28] = Integer.valueOf(0);
    
    param[29] = Integer.valueOf(0);
    param[30] = Integer.valueOf(0);
    param[31] = Integer.valueOf(0);
    
    param[32] = wei;
    
    param[33] = "";
    param[34] = order.getDayID();
    param[35] = "";
    param[36] = order.getCardId();
    param[37] = TimeTool.time(TimeTool.currentTimeMillis());
    param[38] = "";
    param[39] = outOption;
    param[40] = "";
    param[41] = redUrl;
    param[42] = NumTool.getID(order.getSerialId(), 4);
    param[43] = order.getDiscountMony();
    
    param[44] = Integer.valueOf(0);
    param[45] = Integer.valueOf(0);
    
    param[46] = null;
    
    param[47] = order.getPreordainName();
    param[48] = order.getPreordainPhone();
    
    param[49] = order.getPreordainName();
    param[50] = order.getPreordainPhone();
    
    // Free orders show 0; otherwise real money minus the groupon overflow, so 120 with an overflow
    // of 20 shows 100.
    param[51] = (order.isFree() ? 0.0F : order.getRealMoney() - order.getOverFlowGroupon());
    
    param[52] = order.getInvoiceTitle();
    param[53] = ps.getLogo();
    
    param[54] = getMoney();
    
    // Only slots 0, 10 and 12 are filled and the rest stay null. The food-type grouping in slot 10
    // reuses the same single-food arguments as slot 0.
    PrintArgument[][] arguments = new PrintArgument[13][];
    arguments[0] = pas;
    arguments[10] = BillArgument.getFoodTypeArguments(foods, pas, 0);
    arguments[12] = cpas;
    
    boolean[] quit = new boolean[34];
    
    quit[0] = order.isFree();
    quit[1] = order.isCredit();
    
    quit[2] = false;
    quit[3] = false;
    quit[4] = false;
    quit[5] = false;
    quit[6] = false;
    quit[7] = false;
    quit[8] = StringTool.isNotEmpty(order.getMemo());
    quit[9] = false;
    quit[10] = false;
    quit[11] = false;
    quit[12] = false;
    quit[13] = StringTool.isNotEmpty(wei);
    
    quit[14] = false;
    quit[15] = this.isAddFood;
    // Flags 15 and 16 are opposites, so exactly one of the add-food and normal variants is on.
    quit[16] = (!this.isAddFood);
    quit[17] = false;
    quit[18] = StringTool.isNotEmpty(outOption);
    
    quit[19] = PrintArgumentTool.isSnackWithCard(ps, order);
    quit[20] = PrintArgumentTool.isNotSnack(ps, order);
    
    quit[21] = false;
    
    quit[22] = isPrint;
    // These flags test exact pay option values, unlike the bit test above. Pay option 3 has bit 0
    // set, so it qualifies without the setting and turns on only flag 25. Pay option 2 needs the
    // setting before flag 24 can be set.
    quit[23] = ((isPrint) && (order.getPayOption() == 1));
    quit[24] = ((isPrint) && (order.getPayOption() == 2));
    quit[25] = ((isPrint) && (order.getPayOption() == 3));
    
    quit[26] = PrintArgumentTool.isSnackNoCard(ps, order);
    
    // The 0.001 threshold, rather than zero, keeps float rounding residue from counting as a
    // deposit.
    quit[27] = (order.getDepositMoney() > 0.001D);
    quit[28] = false;
    
    quit[29] = false;
    
    quit[30] = ((order.isPreOrdain()) && (!order.isMeiDaPre()));
    quit[31] = (order.isPreOrder());
    
    quit[32] = showInvoice;
    // Flag 32 shows the invoice title on both bill kinds, while flag 33 is on only for the normal
    // bill.
    quit[33] = ((showInvoice) && (!this.isAddFood));
    
    return new ArrayPrintArgument(param, 18, arguments, quit);
  }
  
  protected PrintData buildData()
  {
    PrintData pd = new PrintData(0, 4, order.getBillId(), order.getAreaName());
    // The call number replaces the table name unless it equals "0000"; a call number of "0012"
    // prints as "0012".
    pd.setTableName(StringTool.equals(order.getCallNumStr(), "0000") ? order.getTableName() : order.getCallNumStr());
    return pd;
  }
  
  /**
   * Sums need over non-null single foods and combos whose option has both bits of mask 0xC clear.
   * An option of 0x4 is skipped and 0x1 is counted, and with no foods or combos the result is 0.
   */
  private float getMoney()
  {
    float ret = 0.0F;
    if (foods != null) {
      for (int i = 0; i < foods.length; i++) {
        if ((foods[i] != null) && ((foods[i].getOption() & 0xC) == 0)) {
          ret += foods[i].getNeed();
        }
      }
    }
    if (combos != null) {
      for (int i = 0; i < combos.length; i++) {
        if ((combos[i] != null) && ((combos[i].getOption() & 0xC) == 0)) {
          ret += combos[i].getNeed();
        }
      }
    }
    return ret;
  }
  
  public ServerOrder getOrder()
  {
    return order;
  }
  
  protected int getModelType()
  {
    return 4;
  }
}
