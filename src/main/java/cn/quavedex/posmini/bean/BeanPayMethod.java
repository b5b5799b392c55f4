package cn.quavedex.posmini.bean;

import com.px.pay.PayMethod;

/**
 * A group-buy coupon pay method offered on a bill, with how many of it the bill uses and what
 * one of them is worth on this bill.
 */
public class BeanPayMethod {
    private final PayMethod payMethod;
    /**
     * Count and value stay 0 until set.
     */
    private int count;
    private double value;

    public BeanPayMethod(PayMethod payMethod) {
        this.payMethod = payMethod;
    }

    public PayMethod getPayMethod() {
        return payMethod;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
