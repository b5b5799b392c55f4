/*
 * Holds a time range and an array of bills, and serializes them in a fixed order: start time, end
 * time, then the bill array, in either a plain or a versioned form. Callers page through the bills
 * with list and reorder them in place with sort. The sheet is its own comparator, and the stored
 * sort code picks which bill field to compare.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.NumTool;
import com.chen.util.Saveable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class BillSheet extends Saveable<BillSheet> implements Comparator<Bill> {
    /**
     * Shared instance that serves as a factory when reading sheets.
     */
    public static final BillSheet READER = new BillSheet();
    private long startTime=0;
    private long endTime=0;
    private Bill[] bills;
    @Override
    public BillSheet newObject() {
        return new BillSheet();
    }

    @Override
    public BillSheet[] newArray(int length) {
        return new BillSheet[length];
    }

    @Override
    public boolean write(DataOutput output){
        try {
            output.writeLong(startTime);
            output.writeLong(endTime);
            writeSaveableArray(output, bills);
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean read(DataInput input){
        try {
            startTime = input.readLong();
            endTime = input.readLong();
            bills = Bill.READER.readArray(input);
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean read(DataInput input, int version) {
        try {
            startTime = input.readLong();
            endTime = input.readLong();
            bills = Bill.READER.readArray(input,version);
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean write(DataOutput output, int version) {
        try {
            output.writeLong(startTime);
            output.writeLong(endTime);
            writeSaveableArray(output, bills,version);
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public Bill[] getBills() {
        return bills;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setBills(Bill[] bills) {
        this.bills = bills;
    }

    /**
     * A null bill array counts as empty, so list and sort treat it as having no rows.
     */
    public int size(){
        return bills==null?0:bills.length;
    }

    /**
     * The end index is capped at size. For example, size 10, start 8 and count 5 give end 10,
     * which returns bills 8 and 9. A start at or beyond size returns an empty list. Start must not
     * be negative.
     */
    public ArrayList<Bill> list(int start,int count){
        int end=Math.min(size(),start+count);
        ArrayList<Bill> list=new ArrayList<Bill>();
        for(int i=start;i<end;i++){
            list.add(bills[i]);
        }
        return list;
    }

    /**
     * Starts at 0, a code that compare treats as all bills equal.
     */
    private int sortType;
    /**
     * Nothing happens when the sheet is empty or the code matches the last sort. A repeated call
     * with the same code does nothing, even if setBills has since replaced the array.
     */
    public void sort(int sortType){
        if(size()>0 && this.sortType!=sortType) {
            this.sortType = sortType;
            Arrays.sort(bills, this);
        }
    }

    @Override
    public int compare(Bill o1, Bill o2) {
        switch(sortType){
            case 1:
                return o1.getBillId().compareTo(o2.getBillId());
            case 2:
                return o1.getAreaId().compareTo(o2.getAreaId());
            case 3:
                return o1.getTableName().compareTo(o2.getTableName());
            case 4:
                return o1.getTableDisplayName().compareTo(o2.getTableDisplayName());
            case 5:
                return Double.compare(o1.getGift(),o2.getGift());
            case 6:
                return Double.compare(o1.getWipe(),o2.getWipe());
            case 7:
                return Double.compare(o1.getDiscount(),o2.getDiscount());
            case 8:
                return Double.compare(o1.getNeed(),o2.getNeed());
            case 9:
                return Double.compare(o1.getReal(),o2.getReal());
            case 10:
                return Double.compare(o1.getCrash(),o2.getCrash());
            case 11:
                return Double.compare(o1.getCard(),o2.getCard());
            case 12:
                return Double.compare(o1.getCoupon(),o2.getCoupon());
            case 13:
                return o1.getPeople()-o2.getPeople();
            case 14:
                return o1.getCheckerName().compareTo(o2.getCheckerName());
            case 15:
                return NumTool.compare(o1.getStartTime(),o2.getStartTime());
            case 16:
                return NumTool.compare(o1.getEndTime(),o2.getEndTime());
        }
        return 0;
    }
}
