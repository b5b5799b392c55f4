/*
 * Splits each payment's amount into a real part and a not-real part according to the rtype of its
 * PayMethod. Each rtype from 0 to TYPE_MAX-1 is mapped to full, part or no through the types
 * table, which init() builds from the partPayTypes and noPayTypes lists. Those two lists are the
 * only state saved to binary or JSON. The per-method getRealPayMoney and getNotRealPayMoney do the
 * split, and the array, long and coupon-discount methods loop over Pay entries, skip nulls and sum
 * the results. Because types is only rebuilt by init(), init has to be called after read or the
 * setters before new lists take effect.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.px.calc.MoneyTool;
import com.px.pay.PayMethod;

import java.math.BigDecimal;
import java.util.Arrays;

public class PayRealCalc extends Saveable<PayRealCalc> {
    private static final String TAG = "PayRealCalc";
    /**
     * Shared instance used as a factory through newObject and newArray; it starts with null lists
     * and an all-TYPE_FULL table.
     */
    public static final PayRealCalc READER = new PayRealCalc();
    /**
     * Categories held in types: full counts all of the amount as real, part splits it by the
     * method's price and value, and no counts none of it as real.
     */
    public static final int TYPE_FULL = 0;
    public static final int TYPE_PART = 1;
    public static final int TYPE_NO = 2;
    /**
     * Size of types; rtypes outside 0 to 31 are never stored and always resolve to TYPE_FULL.
     */
    public static final int TYPE_MAX = 32;

    /**
     * Builds a calculator with rtypes 2 and 3 as part and 9, 10 and 11 as no, then calls init so
     * the table can be used at once.
     */
    public static PayRealCalc getDefault() {
        PayRealCalc calc = new PayRealCalc();
        calc.partPayTypes = new int[] { 2, 3 };
        calc.noPayTypes = new int[] { 10, 9, 11 };
        calc.init();

        return calc;
    }

    @Override
    public PayRealCalc newObject() {
        return new PayRealCalc();
    }

    @Override
    public PayRealCalc[] newArray(int size) {
        return new PayRealCalc[size];
    }

    @Override
    public boolean write(DataOutput output) {
        try {
            // The part list goes first and the no list second; read takes them back in this same
            // order.
            IOTool.writeIntArray(output, partPayTypes);
            IOTool.writeIntArray(output, noPayTypes);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput input) {
        try {
            partPayTypes = IOTool.readIntArray(input);
            noPayTypes = IOTool.readIntArray(input);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject json) {
        try {
            partPayTypes = json.readIntArray("partPayTypes");
            noPayTypes = json.readIntArray("noPayTypes");
            return json;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public JsonObject write(JsonObject json) {
        try {
            json.put("partPayTypes", partPayTypes);
            json.put("noPayTypes", noPayTypes);
            return json;
        } catch (Throwable e) {
            return null;
        }
    }

    public int[] getPartPayTypes() {
        return partPayTypes;
    }

    public void setPartPayTypes(int[] partPayTypes) {
        this.partPayTypes = partPayTypes;
    }

    public int[] getNoPayTypes() {
        return noPayTypes;
    }

    public void setNoPayTypes(int[] noPayTypes) {
        this.noPayTypes = noPayTypes;
    }
    /**
     * Rtypes given part treatment; entries outside 0 to TYPE_MAX-1 are ignored by setType.
     */
    private int[] partPayTypes;
    private int[] noPayTypes;
    /**
     * Lookup table indexed by rtype; a new int array starts all zero, which equals TYPE_FULL.
     */
    private final int[] types = new int[TYPE_MAX];

    public void init() {
        // Resetting first lets rtypes dropped from the lists fall back to full. No is applied
        // after part, so an rtype in both lists ends up TYPE_NO.
        Arrays.fill(types, TYPE_FULL);
        setType(partPayTypes, TYPE_PART);
        setType(noPayTypes, TYPE_NO);
    }

    /**
     * Marks each in-range rtype in rtypes with type; a null list changes nothing.
     */
    private void setType(int[] rtypes, int type) {
        if (rtypes == null) {
            return;
        }

        for (int r : rtypes) {
            if (r < 0 || r >= TYPE_MAX) {
                continue;
            }

            types[r] = type;
        }
    }

    public double getRealPayMoney(Pay pay) {
        if (pay == null) {
            return 0;
        }

        return getRealPayMoney(pay.getPm(), pay.getMoney(), pay.getNum());
    }

    /**
     * Real share of money by the method's category: full returns money and no returns 0. Part
     * returns num times price for a coupon with num above 0, for example num 2 and price 25.5 give
     * 51.0, with the product taken from decimal strings as BigDecimal rather than double
     * arithmetic. Otherwise part returns money scaled by price over value, so money 50, price 80
     * and value 100 give 40. It returns 0 when price or value is not positive.
     */
    public double getRealPayMoney(PayMethod pm, double money, int num) {
        final int type = getRealType(pm);
        switch (type) {
            case TYPE_PART:
                if (pm == null) {
                    Log.e(TAG, "getRealPayMoney pm is null!");
                    throw new NullPointerException("getRealPayMoney pm is null!");
                }

                if (pm.isCoupon() && num > 0) {
                    return (new BigDecimal(String.valueOf(num)).multiply(
                            new BigDecimal(String.valueOf(pm.getPrice())))).doubleValue();
                } else if (pm.getPrice() > 0 && pm.getValue() > 0) {
                    return money * pm.getPrice() / pm.getValue();
                }
                return 0;
            case TYPE_NO:
                return 0;
            default:
                return money;
        }
    }

    /**
     * Counterpart of getRealPayMoney, where each branch returns money minus what that method
     * counts as real, so the two results add up to money. With money 50, price 80 and value 100
     * this gives 50 × 20 / 100 = 10 beside the real 40. A part method with a non-positive price or
     * value leaves all of money here.
     */
    public double getNotRealPayMoney(PayMethod pm, double money, int num) {
        final int type = getRealType(pm);
        switch (type) {
            case TYPE_PART:
                if (pm == null) {
                    Log.e(TAG, "getNotRealPayMoney pm is null!");
                    throw new NullPointerException("getNotRealPayMoney pm is null!");
                }

                if (pm.isCoupon() && num > 0) {
                    // The coupon case takes NumTool.INT_100 of money and of num times price,
                    // subtracts them and divides the difference by 100.0.
                    return (NumTool.INT_100(money) - NumTool.INT_100(num * pm.getPrice())) / 100.0;
                } else if (pm.getPrice() > 0 && pm.getValue() > 0) {
                    return money * (pm.getValue() - pm.getPrice()) /
                            pm.getValue();
                }
                return money;
            case TYPE_NO:
                return money;
            default:
                return 0;
        }
    }

    /**
     * Sums the real share of each non-null pay; a null array gives 0.
     */
    public double getRealPayMoney(Pay[] pays) {
        double money = 0;
        if (pays == null) {
            return 0;
        }

        for (Pay pay : pays) {
            if (pay == null) {
                continue;
            }

            double m = Double.parseDouble(String.valueOf(pay.getMoney()));
            money += getRealPayMoney(pay.getPm(), m, pay.getNum());
        }

        return money;
    }

    public double getNotRealPayMoney(Pay[] pays) {
        double money = 0;
        if (pays == null) {
            return 0;
        }

        for (Pay pay : pays) {
            if (pay == null) {
                continue;
            }

            money += getNotRealPayMoney(pay.getPm(), pay.getMoney(), pay.getNum());
        }

        return money;
    }

    /**
     * Sums the not-real share only for pays whose method rtype is TYPE_COUPON or TYPE_GROUPON.
     * Pays without a method are skipped, so other tenders never add to the discount.
     */
    public double getCouponDiscount(Pay[] pays) {
        double money = 0;
        if (pays == null) {
            return 0;
        }

        for (Pay pay : pays) {
            if (pay == null) {
                continue;
            }

            PayMethod pm = pay.getPm();
            if (pm == null) {
                continue;
            }

            int rtype = pm.getRtype();

            if (rtype == PayMethod.TYPE_COUPON || rtype == PayMethod.TYPE_GROUPON) {
                money += getNotRealPayMoney(pay.getPm(), pay.getMoney(), pay.getNum());
            }
        }

        return money;
    }

    /**
     * A null pm or an rtype outside 0 to TYPE_MAX-1 gives TYPE_FULL, so unknown methods count
     * fully as real.
     */
    public final int getRealType(PayMethod pm) {
        if (pm == null) {
            return TYPE_FULL;
        }

        int rtype = pm.getRtype();
        if (rtype < 0 || rtype >= TYPE_MAX) {
            return TYPE_FULL;
        }

        return types[rtype];
    }

    /**
     * Converts each pay's not-real share with MoneyTool.toMoney before adding, so the conversion
     * happens per pay rather than on the summed double.
     */
    public long getNotRealPayMoneyLong(Pay[] pays) {
        long money = 0;
        if (pays == null) {
            return 0;
        }

        for (Pay pay : pays) {
            if (pay == null) {
                continue;
            }

            money += MoneyTool.toMoney(getNotRealPayMoney(pay.getPm(), pay.getMoney(), pay.getNum()));
        }

        return money;
    }

    /**
     * Long form of the real total, converted per pay as in getNotRealPayMoneyLong.
     */
    public long getRealPayMoneyLong(Pay[] pays) {
        long money = 0;
        if (pays == null) {
            return 0;
        }

        for (Pay pay : pays) {
            if (pay == null) {
                continue;
            }

            money += MoneyTool.toMoney(getRealPayMoney(pay.getPm(), pay.getMoney(), pay.getNum()));
        }

        return money;
    }

    public long getRealPayMoneyLong(Pay pay) {
        if (pay == null) {
            return 0;
        }

        return MoneyTool.toMoney(getRealPayMoney(pay.getPm(), pay.getMoney(),
                pay.getNum()));
    }

    /**
     * Long form of getCouponDiscount, with the same coupon and groupon filter and the same per-pay
     * conversion.
     */
    public long getCouponDiscountLong(Pay[] pays) {
        long money = 0;
        if (pays == null) {
            return 0;
        }

        for (Pay pay : pays) {
            if (pay == null) {
                continue;
            }

            PayMethod pm = pay.getPm();
            if (pm == null) {
                continue;
            }

            int rtype = pm.getRtype();

            if (rtype == PayMethod.TYPE_COUPON || rtype == PayMethod.TYPE_GROUPON) {
                money += MoneyTool.toMoney(getNotRealPayMoney(pay.getPm(), pay.getMoney(), pay.getNum()));
            }
        }

        return money;
    }
}
