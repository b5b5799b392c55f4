package cn.quavedex.posmini.sort;

import com.px.client.BillInfo;

import java.util.Comparator;

/**
 * Settled bills, the latest settled first.
 */
public class AlreadyOrderTimeSort implements Comparator<BillInfo> {
    @Override
    public int compare(BillInfo a, BillInfo b) {
        // Comparing b against a gives descending end time; Long.compare avoids the overflow that
        // subtracting could cause.
        return Long.compare(b.getEndTime(), a.getEndTime());
    }
}
