/*
 * Holds per-payment-method totals for a report: a type code, a display name, five long money
 * totals and an array of PaySubDetail breakdowns. The Saveable overrides move these through a
 * binary layout and a JsonObject, nesting the sub-details through Saveable's array helpers and
 * PaySubDetail.READER. The static toDailyVipDataInfo turns an array of these stats into a flat
 * list of DailyVipData rows. The list has one group per method index, in the order CASH, WECHAT,
 * ALIPAY, THIRDPAY, BANK_CARD. Sub-detail rows appear under THIRDPAY and BANK_CARD groups only
 * when isSuperAuth is true, and at most one UNKNOWN row goes last.
 */
package com.px.cloud.db.report;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.ArrayTool;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.px.order.sheet.DailyVipData;

import java.util.ArrayList;
import java.util.List;

public class PayDetailStats extends Saveable<PayDetailStats> {
    private static final String TAG = "PayDetailStats";
    /**
     * Pay type codes compared against payType. The values are not contiguous (0, 1, 6, 7, 8), and
     * UNKNOWN marks the entry that toDailyVipDataInfo appends after every method group.
     */
    public static final int UNKNOWN = -1;
    public static final int CASH = 0;
    public static final int BANK_CARD = 1;
    public static final int WECHAT = 6;
    public static final int ALIPAY = 7;
    public static final int THIRDPAY = 8;
    public static final PayDetailStats READER = new PayDetailStats();

    private int payType;
    private String payName;

    public void setDepositAmtTotal(long depositAmtTotal) {
        this.depositAmtTotal = depositAmtTotal;
    }

    public void setDepositAssetAmtTotal(long depositAssetAmtTotal) {
        this.depositAssetAmtTotal = depositAssetAmtTotal;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setPaySubDetail(PaySubDetail[] paySubDetail) {
        this.paySubDetail = paySubDetail;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setRefundAmtTotal(long refundAmtTotal) {
        this.refundAmtTotal = refundAmtTotal;
    }

    public void setRefundDepositAmtTotal(long refundDepositAmtTotal) {
        this.refundDepositAmtTotal = refundDepositAmtTotal;
    }

    public void setStlmntAmtTotal(long stlmntAmtTotal) {
        this.stlmntAmtTotal = stlmntAmtTotal;
    }

    public int getPayType() {
        return payType;
    }

    public String getPayName() {
        return payName;
    }

    public long getDepositAssetAmtTotal() {
        return depositAssetAmtTotal;
    }

    public long getRefundAmtTotal() {
        return refundAmtTotal;
    }

    public long getDepositAmtTotal() {
        return depositAmtTotal;
    }

    public long getRefundDepositAmtTotal() {
        return refundDepositAmtTotal;
    }

    public long getStlmntAmtTotal() {
        return stlmntAmtTotal;
    }

    public PaySubDetail[] getPaySubDetail() {
        return paySubDetail;
    }

    /**
     * Field declaration order here does not define the stored layout; that order is fixed by write
     * and read below.
     */
    private long depositAssetAmtTotal;
    private long refundAmtTotal;
    private long depositAmtTotal;
    private long refundDepositAmtTotal;
    private long stlmntAmtTotal;
    private PaySubDetail[] paySubDetail;

    @Override
    public boolean write(DataOutput dataOutput) {
        try {
            dataOutput.writeInt(payType);
            dataOutput.writeUTF(payName);
            dataOutput.writeLong(depositAssetAmtTotal);
            dataOutput.writeLong(refundAmtTotal);
            dataOutput.writeLong(depositAmtTotal);
            dataOutput.writeLong(refundDepositAmtTotal);
            dataOutput.writeLong(stlmntAmtTotal);
            Saveable.writeSaveableArray(dataOutput, this.paySubDetail);
            return true;
        } catch (Exception e) {
            Log.e(TAG, e);
            return false;
        }
    }

    @Override
    public boolean read(DataInput dataInput) {
        try {
            payType = dataInput.readInt();
            payName = dataInput.readUTF();
            depositAssetAmtTotal = dataInput.readLong();
            refundAmtTotal = dataInput.readLong();
            depositAmtTotal = dataInput.readLong();
            refundDepositAmtTotal = dataInput.readLong();
            stlmntAmtTotal = dataInput.readLong();
            this.paySubDetail = PaySubDetail.READER.readArray(dataInput);
            return true;
        } catch (Exception e) {
            Log.e(TAG, e);
            return false;
        }
    }

    @Override
    public JsonObject write(JsonObject jsonObject) {
        try {
            jsonObject.put("payType", this.payType);
            jsonObject.put("payName", this.payName);
            jsonObject.put("depositAssetAmtTotal", this.depositAssetAmtTotal);
            jsonObject.put("refundAmtTotal", this.refundAmtTotal);
            jsonObject.put("depositAmtTotal", this.depositAmtTotal);
            jsonObject.put("refundDepositAmtTotal", this.refundDepositAmtTotal);
            jsonObject.put("stlmntAmtTotal", this.stlmntAmtTotal);
            jsonObject.put("paySubDetail", this.paySubDetail);
            return jsonObject;
        } catch (Exception e) {
            Log.e(TAG, e);
            return null;
        }
    }

    @Override
    public JsonObject read(JsonObject jsonObject) {
        try {
            payType = jsonObject.readInt("payType");
            payName = jsonObject.readUTF("payName");
            depositAssetAmtTotal = jsonObject.readLong("depositAssetAmtTotal");
            refundAmtTotal = jsonObject.readLong("refundAmtTotal");
            depositAmtTotal = jsonObject.readLong("depositAmtTotal");
            refundDepositAmtTotal = jsonObject.readLong("refundDepositAmtTotal");
            stlmntAmtTotal = jsonObject.readLong("stlmntAmtTotal");
            this.paySubDetail = jsonObject.readSaveableArray("paySubDetail", PaySubDetail.READER);

            return jsonObject;
        } catch (Exception e) {
            Log.e(TAG, e);
            return null;
        }
    }

    @Override
    public PayDetailStats newObject() {
        return new PayDetailStats();
    }

    @Override
    public PayDetailStats[] newArray(int size) {
        return new PayDetailStats[size];
    }

    /**
     * Builds display rows in the order of the DailyVipData.PAY_METHOD indices. For example,
     * suppose PAY_METHOD has five entries, isSuperAuth is true, and stats holds one CASH entry,
     * one THIRDPAY entry with two sub-details and one UNKNOWN entry. The result is the CASH row,
     * placeholders for WECHAT and ALIPAY, the THIRDPAY row and its two sub-rows, a BANK_CARD
     * placeholder, then the UNKNOWN row: eight rows in all.
     */
    public static List<DailyVipData> toDailyVipDataInfo(PayDetailStats[] payDetailArray, boolean isSuperAuth) {
        List<DailyVipData> dataInfoList = new ArrayList<>();
        // each pay method index maps to its pay type
        for (int i = 0; i < DailyVipData.PAY_METHOD.length; i++) {
            List<DailyVipData> subList = new ArrayList<>();
            // Indices past 4 fall to default and keep the empty list, so they add no rows, not
            // even a placeholder.
            switch (i) {
                case 0:
                    subList = getDailyVipData(payDetailArray, CASH, i, isSuperAuth);
                    break;
                case 1:
                    subList = getDailyVipData(payDetailArray, WECHAT, i, isSuperAuth);
                    break;
                case 2:
                    subList = getDailyVipData(payDetailArray, ALIPAY, i, isSuperAuth);
                    break;
                case 3:
                    subList = getDailyVipData(payDetailArray, THIRDPAY, i, isSuperAuth);
                    break;
                case 4:
                    subList = getDailyVipData(payDetailArray,BANK_CARD,i, isSuperAuth);
                    break;
                default:
                    break;
            }
            // Inserting at size() appends, which keeps the method groups in index order.
            dataInfoList.addAll(dataInfoList.size(), subList);
        }

        // Only the first non-null UNKNOWN entry becomes a row, and it goes after every method
        // group. The break stops any later UNKNOWN entries from being added.
        if (ArrayTool.isNotEmpty(payDetailArray)) {
            for (int i = 0; i < payDetailArray.length; i++) {
                PayDetailStats paystat = payDetailArray[i];
                if (paystat != null && paystat.getPayType() == UNKNOWN) {
                    dataInfoList.add(new DailyVipData(paystat));
                    break;
                }
            }
        }

        return dataInfoList;
    }

    /**
     * Adds a row for every entry whose payType matches, in array order, so several entries of one
     * type each produce a row. Each THIRDPAY or BANK_CARD match is followed directly by its
     * sub-rows. childPosition is passed to every DailyVipData built here.
     */
    private static List<DailyVipData> getDailyVipData(PayDetailStats[] stats, int payType, int childPosition, boolean isSuperAuth) {
        List<DailyVipData> dataInfoList = new ArrayList<>();
        if (ArrayTool.isNotEmpty(stats)) {
            for (int i = 0; i < stats.length; i++) {
                PayDetailStats paystat = stats[i];
                if (paystat.getPayType() == payType) {
                    dataInfoList.add(new DailyVipData(paystat, childPosition));
                    if ((THIRDPAY == payType) || (BANK_CARD == payType)) {
                        addSubItem(dataInfoList, paystat, childPosition, isSuperAuth);
                    }
                }
            }
        }

        // When no entry matches, a single placeholder row for this childPosition is added, so each
        // method index from 0 to 4 yields at least one row.
        if(dataInfoList.isEmpty()) {
            dataInfoList.add(new DailyVipData(childPosition));
        }

        return dataInfoList;
    }

    /**
     * Does nothing unless isSuperAuth is true. Otherwise it appends one row per sub-detail, in
     * array order, directly after the parent row that getDailyVipData just added.
     */
    private static void addSubItem(List<DailyVipData> dataInfoList, PayDetailStats paystat,
                                   int childPosition, boolean isSuperAuth) {
        if (!isSuperAuth) {
            return;
        }

        PaySubDetail[] subArray = paystat.getPaySubDetail();
        if (ArrayTool.isNotEmpty(subArray)) {
            for (int i = 0; i < subArray.length; i++) {
                PaySubDetail subInfo = subArray[i];
                dataInfoList.add(new DailyVipData(subInfo, childPosition));
            }
        }
    }
}
