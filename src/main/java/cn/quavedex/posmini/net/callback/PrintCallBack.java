/*
 * Carries a Print array from a network reply and hands it out as a list.
 */
package cn.quavedex.posmini.net.callback;

import cn.quavedex.posmini.base.BaseNetCallBack;

import com.px.print.Print;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrintCallBack extends BaseNetCallBack{
    private Print[] prints;

    public List<Print> getPrints() {
        // A fresh ArrayList is built on every call, so a null or empty array gives an empty list,
        // never null, and editing the list leaves the array untouched.
        List<Print> list = new ArrayList<>();
        if(prints != null && prints.length > 0) {
            Collections.addAll(list, prints);
        }
        return list;
    }

    public void setPrints(Print[] prints) {
        this.prints = prints;
    }
}
