/*
 * Filters an in-memory Vip array and pages the matches into a CloudSearchVipRet. loadVipData walks
 * the array once and asks checkVip about each entry. checkVip applies the text filter through
 * checkFilter, then the state filter and the optional password check. Every match is counted in
 * total, but only matches whose position falls in the requested window are returned.
 */
package com.px.cloud.db.vip;

import com.chen.util.StringTool;
import com.px.vip.Vip;

import java.util.ArrayList;
import java.util.List;

public class VipSearcher {

    private static final String TAG = "VipSearcher";

    /**
     * Null entries fail, so they are neither counted nor returned. A state of -1 accepts any
     * state. The password is compared only when isCheck is set, and then it must equal the stored
     * pwd exactly.
     */
    private static boolean checkVip(Vip vip, String filter, int state, String password, int filterOption, boolean isCheck) {

        if (vip == null) {
            return false;
        }

        if (StringTool.isNotEmpty(filter)) {
            if (!checkFilter(vip, filter, filterOption)) {
                return false;
            }
        }

        // 状态过滤
        if (state != -1 && vip.getState() != state) {
            return false;
        }

        if (isCheck) {
            if (!password.equals(vip.getPwd())) {
                return false;
            }
        }
        return true;
    }


    /**
     * Paging example: with start 10 and size 5, last is 15, so the 11th through 15th matches are
     * kept, while total counts every match, say 37. A null vipList still reports success, with a
     * total of 0 and an empty vips array.
     */
    public static CloudSearchVipRet loadVipData(CloudSearchVipArg arg, Vip[] vipList) {

        CloudSearchVipRet searchResult = new CloudSearchVipRet();

        int total = 0;
        List<Vip> list = new ArrayList<>();

        int start = arg.getStart();
        int last = start + arg.getSize();

        if (vipList != null) {

            String filter = arg.getFilter();
            int state = arg.getState();
            boolean isCheck = StringTool.isNotEmpty(arg.getPassword());

            for (int i = 0; i < vipList.length; i++) {
                Vip vip = vipList[i];
                boolean res = checkVip(vip, filter, state, arg.getPassword(), arg.getFilterOption(), isCheck);
                if (res) {
                    // total still holds this match's zero-based position here, so the window
                    // applies to the position among matches, not to the array index.
                    if (total >= start && total < last) {
                        list.add(vip);
                    }
                    total++;
                }
            }
        }

        searchResult.setSuccess(true);
        searchResult.setTotal(total);
        searchResult.setStart(start);
        // size reports how many were actually returned, which can be fewer than the requested size
        // near the end.
        searchResult.setSize(list.size());
        Vip[] vips = list.toArray(new Vip[list.size()]);
        searchResult.setVips(vips);

        return searchResult;
    }

    // filterOption bits: 8 = exact match, 1 = id, 4 = name, 2 = phone
    private static boolean checkFilter(Vip vip, String filter, int filterOption) {
        if ((filterOption & 8) > 0) {
            if ((filterOption & 1) > 0 && vip.getId().equals(filter)) {
                return true;
            }
            if ((filterOption & 4) > 0 && vip.getName().equals(filter)) {
                return true;
            }
            if ((filterOption & 2) > 0 && vip.getPhone().equals(filter)) {
                return true;
            }
        } else {
            if ((filterOption & 1) > 0 && vip.getId().contains(filter)) {
                return true;
            }
            if ((filterOption & 4) > 0 && vip.getName().contains(filter)) {
                return true;
            }
            if ((filterOption & 2) > 0 && vip.getPhone().contains(filter)) {
                return true;
            }
        }
        return false;
    }
}
