package cn.quavedex.posmini.bean;

/**
 * One portion of a dish that a group-buy coupon may cover: the portion's price and size (1, or
 * the fraction left over), and how much of it no coupon has covered yet. Portions sort largest
 * first, so a dish coupon covers the most it can.
 */
public class CouponFoodBean implements Comparable<CouponFoodBean> {
    /**
     * Price per portion; the sort key multiplies it by what is still uncovered.
     */
    private final float price;
    private final float number;
    private float unUsedNumber;

    public CouponFoodBean(float price, float number) {
        this.price = price;
        this.number = number;
        this.unUsedNumber = number;
    }

    public float getPrice() {
        return price;
    }

    public float getNumber() {
        return number;
    }

    public float getUnUsedNumber() {
        return unUsedNumber;
    }

    public void setUnUsedNumber(float unUsedNumber) {
        this.unUsedNumber = unUsedNumber;
    }

    @Override
    public int compareTo(CouponFoodBean other) {
        // Descending by uncovered value: 0.5 left at price 20 (10) sorts before 1 left at price 8
        // (8); after setUnUsedNumber, sort again.
        return Float.compare(other.unUsedNumber * other.price, unUsedNumber * price);
    }
}
