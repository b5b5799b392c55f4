package cn.quavedex.posmini.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;

/**
 * Binds the views of a MemberDetailActivity (the cards, the amounts and the coupon list), and
 * clears them again in unbind.
 */
public class MemberDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind.
     */
    private MemberDetailActivity target;

    @UiThread
    public MemberDetailActivity_ViewBinding(MemberDetailActivity target) {
        // Uses the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberDetailActivity_ViewBinding(MemberDetailActivity target, View source) {
        this.target = target;
        // Each lookup throws if its id is missing from the layout. The string names the field in
        // that error.
        target.indicators = Utils.findRequiredViewAsType(source, R.id.ll_circle_indicator, "field 'indicators'", LinearLayout.class);
        target.vpVipList = Utils.findRequiredViewAsType(source, R.id.vp_vip_list, "field 'vpVipList'", ViewPager.class);
        // Bound as plain View without a cast, so any widget type in the layout fits these fields.
        target.llUseScore = Utils.findRequiredView(source, R.id.ll_use_score, "field 'llUseScore'");
        target.vIconToRight = Utils.findRequiredView(source, R.id.v_icon_to_right, "field 'vIconToRight'");
        target.vIconToLeft = Utils.findRequiredView(source, R.id.v_icon_to_left, "field 'vIconToLeft'");
        target.mUseMoney = Utils.findRequiredViewAsType(source, R.id.use_money, "field 'mUseMoney'", EditText.class);
        target.mUseScore = Utils.findRequiredViewAsType(source, R.id.use_score, "field 'mUseScore'", EditText.class);
        target.tvCanExchange = Utils.findRequiredViewAsType(source, R.id.tv_can_exchange, "field 'tvCanExchange'", TextView.class);
        target.mOriginNeed = Utils.findRequiredViewAsType(source, R.id.origin_need, "field 'mOriginNeed'", TextView.class);
        target.mNeedPayView = Utils.findRequiredViewAsType(source, R.id.need_pay, "field 'mNeedPayView'", TextView.class);
        target.mMemberPay = Utils.findRequiredViewAsType(source, R.id.member_pay, "field 'mMemberPay'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_center_content, "field 'mScrollView'", NestedScrollView.class);
        target.couponListContainer = Utils.findRequiredView(source, R.id.ll_coupon_list_container, "field 'couponListContainer'");
        target.llMemberInputContainer = Utils.findRequiredView(source, R.id.ll_member_input_container, "field 'llMemberInputContainer'");
        target.rvCouponList = Utils.findRequiredViewAsType(source, R.id.rv_coupon_list, "field 'rvCouponList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberDetailActivity target = this.target;
        // unbind works only once. A second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Every field is cleared so the activity stops holding the views. Nothing else is bound
        // here, since no click listeners were set.
        this.target = null;
        target.indicators = null;
        target.vpVipList = null;
        target.llUseScore = null;
        target.vIconToRight = null;
        target.vIconToLeft = null;
        target.mUseMoney = null;
        target.mUseScore = null;
        target.tvCanExchange = null;
        target.mOriginNeed = null;
        target.mNeedPayView = null;
        target.mMemberPay = null;
        target.mScrollView = null;
        target.couponListContainer = null;
        target.llMemberInputContainer = null;
        target.rvCouponList = null;
    }
}
