/*
 * Holds a dish sales report between a start and an end time: single-dish rows, combo rows, and a
 * combined display array all that only read builds. The versioned read also sums each group into a
 * subtotal row and adds a grand total row. The unversioned read only joins the two groups. size,
 * list and sort work on all, and the sheet serves as its own comparator, keyed by the sortType
 * stored by the last sort. Only details, comboDetails and the times are written, so the totals
 * exist only in memory.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.NumTool;
import com.chen.util.Saveable;

import java.util.Arrays;
import java.util.Comparator;

public class FoodSellSheet extends
        Saveable<FoodSellSheet>
        implements Comparator<FoodSellDetail> {
    public static final FoodSellSheet READER = new FoodSellSheet();

    protected long startTime = 0L;
    protected long endTime = 0L;
    private FoodSellDetail[] details;
    private FoodSellDetail[] comboDetails;
    /**
     * Starts at 0, which compare treats as making all rows equal. So sort(0) on a fresh sheet does
     * nothing.
     */
    private int sortType;
    private FoodSellDetail[] all;

    /* (non-Javadoc)
     * @see com.chen.util.Saveable#newObject()
     */
    @Override
    public FoodSellSheet newObject() {
        return new FoodSellSheet();
    }

    /* (non-Javadoc)
     * @see com.chen.util.Saveable#newArray(int)
     */
    @Override
    public FoodSellSheet[] newArray(int count) {
        return new FoodSellSheet[count];
    }

    /* (non-Javadoc)
     * @see com.chen.util.Saveable#write(com.chen.io.DataOutput)
     */
    @Override
    public boolean write(DataOutput dataOutput) {
        try {
            dataOutput.writeLong(startTime);
            dataOutput.writeLong(endTime);
            Saveable.writeSaveableArray(dataOutput, details);
            Saveable.writeSaveableArray(dataOutput, comboDetails);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /* (non-Javadoc)
     * @see com.chen.util.Saveable#read(com.chen.io.DataInput)
     */
    @Override
    public boolean read(DataInput dataInput) {
        try {
            startTime = dataInput.readLong();
            endTime = dataInput.readLong();
            // No totals are built here, so after this read all holds only the detail and combo
            // rows.
            details = FoodSellDetail.READER.readArray(dataInput);
            comboDetails = FoodSellDetail.READER.readArray(dataInput);
            all = FoodSellDetail.READER.mergeArray(details, comboDetails);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /* (non-Javadoc)
     * @see com.chen.util.Saveable#read(com.chen.io.DataInput, int)
     */
    @Override
    public boolean read(DataInput dataInput, int version) {
        try {
            startTime = dataInput.readLong();
            endTime = dataInput.readLong();
            details = FoodSellDetail.READER.readArray(dataInput, version);
            comboDetails = FoodSellDetail.READER.readArray(dataInput, version);

            // Builds three total rows. For example, single rows with num 3 and 5 plus one combo
            // row with num 2 give a single total of 8, a combo total of 2 and a grand total of 10.
            // A null group leaves its subtotal at its starting values.
            FoodSellDetail singleTotal = new FoodSellDetail();
            FoodSellDetail comboTotal = new FoodSellDetail();
            FoodSellDetail total = new FoodSellDetail();
            singleTotal.setFoodName("单菜合计");
            comboTotal.setFoodName("套餐合计");
            total.setFoodName("全部合计");
            if (details != null) {
                for (int i = 0; i < details.length; i++) {
                    singleTotal.addValue(details[i]);
                }
            }
            if (comboDetails != null) {
                for (int i = 0; i < comboDetails.length; i++) {
                    comboTotal.addValue(comboDetails[i]);
                }
            }
            // The grand total is summed from the two subtotals, not from the rows a second time.
            total.addValue(singleTotal);
            total.addValue(comboTotal);
            all = FoodSellDetail.READER.mergeArray(FoodSellDetail.READER.mergeArray(details, comboDetails), new FoodSellDetail[]{singleTotal, comboTotal, total});
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /* (non-Javadoc)
     * @see com.chen.util.Saveable#write(com.chen.io.DataOutput, int)
     */
    @Override
    public boolean write(DataOutput dataOutput, int version) {
        try {
            dataOutput.writeLong(startTime);
            dataOutput.writeLong(endTime);
            Saveable.writeSaveableArray(dataOutput, details, version);
            Saveable.writeSaveableArray(dataOutput, comboDetails, version);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public FoodSellDetail[] getComboDetails() {
        return comboDetails;
    }

    public void setComboDetails(FoodSellDetail[] comboDetails) {
        this.comboDetails = comboDetails;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public FoodSellDetail[] getDetails() {
        return details;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Like setComboDetails, this does not rebuild all. size and list still show the rows from the
     * last read.
     */
    public void setDetails(FoodSellDetail[] details) {
        this.details = details;
    }

    /**
     * Details and the leading single-dish rows of all are reordered, and a repeated call with the
     * same sortType does nothing.
     */
    public void sort(int sortType) {
        // Checks details as well as all, since all may hold combo rows while details is null.
        if (details != null && size() > 0) {
            // The new type is stored before sorting because compare reads the field; it is not
            // passed as an argument.
            if (this.sortType != sortType) {
                this.sortType = sortType;
                Arrays.sort(details, this);
                FoodSellDetail[] temp = all;
                // The min bound keeps the range inside all when details has been set to an array
                // longer than the one all was built from.
                Arrays.sort(temp, 0, Math.min(details.length, temp.length), this);
            }
        }
    }

    public int size() {
        // Reads the field once, so the null test and the length come from the same array.
        FoodSellDetail[] temp = all;
        return temp == null ? 0 : temp.length;
    }

    /**
     * Flattens rows of {@code all} into 19 display columns per row.
     */
    public String[] list(int offset, int length) {
        // Example: with 12 rows, list(10, 5) gets end = min(15, 12) = 12 and returns 38 strings
        // for rows 10 and 11. An offset at or past the end, or a length of 0 or less, returns an
        // empty array.
        FoodSellDetail[] temp = all;
        if (temp == null || offset >= temp.length || length <= 0) {
            return new String[0];
        }
        int end = Math.min(length + offset, temp.length);
        String[] result = new String[(end - offset) * 19];
        int index = 0;
        for (int i = offset; i < end; i++) {
            FoodSellDetail item = temp[i];
            // The first twelve columns match sortType 1 to 12 in compare, so sortType n sorts by
            // column n-1. The last seven columns are the five discount kinds, free and credit,
            // which compare cannot sort by.
            result[index++] = item.getFoodId();
            result[index++] = item.getFoodName();
            result[index++] = item.getFoodType();
            result[index++] = NumTool.floatString(item.getNum());
            result[index++] = NumTool.floatString(item.getPrice());
            result[index++] = NumTool.floatString(item.getComboNum());
            result[index++] = NumTool.floatString(item.getComboNeed());
            result[index++] = NumTool.floatString(item.getComboReal());
            result[index++] = NumTool.floatString(item.getNeed());
            result[index++] = NumTool.floatString(item.getReal());
            result[index++] = NumTool.floatString(item.getDiscount());
            result[index++] = NumTool.floatString(item.getGift());
            result[index++] = NumTool.floatString(item.getVipDiscount());
            result[index++] = NumTool.floatString(item.getPartDiscount());
            result[index++] = NumTool.floatString(item.getFullDiscount());
            result[index++] = NumTool.floatString(item.getSingleDiscount());
            result[index++] = NumTool.floatString(item.getComboDiscount());
            result[index++] = NumTool.floatString(item.getFree());
            result[index++] = NumTool.floatString(item.getCredit());
        }
        return result;
    }

    /* (non-Javadoc)
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    @Override
    public int compare(FoodSellDetail o1, FoodSellDetail o2) {
        // Any sortType outside 1 to 12 makes every pair equal. Arrays.sort on objects is stable,
        // so the current order is kept.
        switch (sortType) {
            case 1:
                return o1.getFoodId().compareTo(o2.getFoodId());
            case 2:
                return o1.getFoodName().compareTo(o2.getFoodName());
            case 3:
                return o1.getFoodType().compareTo(o2.getFoodType());
            case 4:
                return Float.compare(o1.getNum(), o2.getNum());
            case 5:
                return Float.compare(o1.getPrice(), o2.getPrice());
            case 6:
                return Float.compare(o1.getComboNum(), o2.getComboNum());
            case 7:
                return Float.compare(o1.getComboNeed(), o2.getComboNeed());
            case 8:
                return Float.compare(o1.getComboReal(), o2.getComboReal());
            case 9:
                return Float.compare(o1.getNeed(), o2.getNeed());
            case 10:
                return Float.compare(o1.getReal(), o2.getReal());
            case 11:
                return Float.compare(o1.getDiscount(), o2.getDiscount());
            case 12:
                return Float.compare(o1.getGift(), o2.getGift());
            default:
                return 0;
        }
    }
}
