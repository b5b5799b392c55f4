package cn.quavedex.posmini.bean;

import com.px.cloud.db.CloudCrmCouponInfo;

/**
 * One of a member's coupons on the member screen, and whether the waiter picked it.
 */
public class CouponInfo {
    private CloudCrmCouponInfo cloudCrmCouponInfo;
    /**
     * False until set; a new coupon is not picked.
     */
    private boolean selected;

    public CloudCrmCouponInfo getCloudCrmCouponInfo() {
        return cloudCrmCouponInfo;
    }

    public void setCloudCrmCouponInfo(CloudCrmCouponInfo cloudCrmCouponInfo) {
        this.cloudCrmCouponInfo = cloudCrmCouponInfo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
