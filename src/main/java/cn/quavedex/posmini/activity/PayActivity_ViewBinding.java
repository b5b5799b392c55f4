/*
 * Looks up the payment screen's price rows, payment-method entries, member panel, wipe and
 * discount rows and back-cash row in PayActivity's layout, and stores each one in a field of the
 * activity; unbind sets all of them back to null. The two-argument constructor does the work, and
 * the one-argument form passes it the window's decor view. Unbind may run only once per instance.
 * Each method first lets the patch proxy run a replacement when one is loaded.
 */
package cn.quavedex.posmini.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.view.ActivityHeadView;
import cn.quavedex.posmini.view.NoPayMethodView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PayActivity_ViewBinding implements Unbinder {
    /**
     * Static redirect set by the patch runtime; while it is null, every isSupport check in this
     * class reports no patch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private PayActivity target;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target) {
        // This delegates to the two-argument constructor with the decor view as root. The binding
        // happens before the patch check, so a patch here runs after the fields are already set.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "83582a2663782090e8fe42bf2ae115eb", 6917529027641081856L, new Class[]{PayActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "83582a2663782090e8fe42bf2ae115eb", new Class[]{PayActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public PayActivity_ViewBinding(PayActivity target, View source) {
        // If a patch takes over, the method returns before target is assigned, and a later unbind
        // would then throw because target is null.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "3e1e7440f58b263426c5dbe500a05901", 6917529027641081856L, new Class[]{PayActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "3e1e7440f58b263426c5dbe500a05901", new Class[]{PayActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Every lookup is required. A missing id, or a view of another class for the AsType calls,
        // throws IllegalStateException naming the field. Construction then stops part way, with
        // the earlier fields already set on the activity.
        target.noPayMethodView = Utils.findRequiredViewAsType(source, R.id.view_nopay, "field 'noPayMethodView'", NoPayMethodView.class);
        // The field name and the id differ here: ll_haspay holds the view with id
        // scll_haspaymethod, cast to ScrollView.
        target.ll_haspay = Utils.findRequiredViewAsType(source, R.id.scll_haspaymethod, "field 'll_haspay'", ScrollView.class);
        target.headview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'headview'", ActivityHeadView.class);
        target.table_number = Utils.findRequiredViewAsType(source, R.id.table_number, "field 'table_number'", TextView.class);
        target.tv_totalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tv_totalprice'", TextView.class);
        target.tv_discountprice = Utils.findRequiredViewAsType(source, R.id.tv_discountprice, "field 'tv_discountprice'", TextView.class);
        // Plain findRequiredView returns an untyped View with no class check. It is used wherever
        // the field is declared as a plain View.
        target.line_shouldprice = Utils.findRequiredView(source, R.id.line_shouldprice, "field 'line_shouldprice'");
        target.tv_couponprice = Utils.findRequiredViewAsType(source, R.id.tv_couponprice, "field 'tv_couponprice'", TextView.class);
        target.ll_couponprice = Utils.findRequiredViewAsType(source, R.id.ll_couponprice, "field 'll_couponprice'", LinearLayout.class);
        target.line_coupon = Utils.findRequiredView(source, R.id.line_coupon, "field 'line_coupon'");
        target.tv_needprice = Utils.findRequiredViewAsType(source, R.id.tv_needprice, "field 'tv_needprice'", TextView.class);
        target.ll_needprice = Utils.findRequiredViewAsType(source, R.id.ll_needprice, "field 'll_needprice'", LinearLayout.class);
        // mCashPayBt is bound to the view with id ll_pay_cash as a plain View, so any view class
        // at that id satisfies the lookup.
        target.mCashPayBt = Utils.findRequiredView(source, R.id.ll_pay_cash, "field 'mCashPayBt'");
        target.pay_mart = Utils.findRequiredViewAsType(source, R.id.pay_mart, "field 'pay_mart'", TextView.class);
        target.ll_pay_mart = Utils.findRequiredViewAsType(source, R.id.ll_pay_mart, "field 'll_pay_mart'", LinearLayout.class);
        target.tv_verificationprice = Utils.findRequiredViewAsType(source, R.id.tv_verificationprice, "field 'tv_verificationprice'", TextView.class);
        // ll_verification is bound to id ll_coupon, while the coupon price row above uses id
        // ll_couponprice. Renaming either id means checking both lookups.
        target.ll_verification = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_verification'", LinearLayout.class);
        target.ll_member_pay = Utils.findRequiredViewAsType(source, R.id.ll_member_pay, "field 'll_member_pay'", LinearLayout.class);
        target.pay_group = Utils.findRequiredViewAsType(source, R.id.pay_group, "field 'pay_group'", TextView.class);
        // The view at pay_but must be a Button or a subclass, or the lookup throws.
        target.pay_but = Utils.findRequiredViewAsType(source, R.id.pay_but, "field 'pay_but'", Button.class);
        target.mMemberPanel = Utils.findRequiredView(source, R.id.member_panel, "field 'mMemberPanel'");
        target.mMemberCardNo = Utils.findRequiredViewAsType(source, R.id.member_card_no, "field 'mMemberCardNo'", TextView.class);
        // The view at member_icon must be an ImageView.
        target.mMemberIcon = Utils.findRequiredViewAsType(source, R.id.member_icon, "field 'mMemberIcon'", ImageView.class);
        target.mMemberDiscount = Utils.findRequiredViewAsType(source, R.id.member_discount, "field 'mMemberDiscount'", TextView.class);
        target.mCouponDiscount = Utils.findRequiredViewAsType(source, R.id.coupon_discount, "field 'mCouponDiscount'", TextView.class);
        target.mMemberPayView = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'mMemberPayView'", TextView.class);
        target.mWipePanel = Utils.findRequiredView(source, R.id.manual_wipe_panel, "field 'mWipePanel'");
        target.mManualWipeLine = Utils.findRequiredView(source, R.id.manual_wipe_line, "field 'mManualWipeLine'");
        target.mManualWipeView = Utils.findRequiredViewAsType(source, R.id.manual_wipe, "field 'mManualWipeView'", TextView.class);
        target.mSystemWipeView = Utils.findRequiredViewAsType(source, R.id.system_wipe, "field 'mSystemWipeView'", TextView.class);
        target.mSystemWipePanel = Utils.findRequiredView(source, R.id.system_wipe_panel, "field 'mSystemWipePanel'");
        target.mSystemWipeLine = Utils.findRequiredView(source, R.id.system_wipe_line, "field 'mSystemWipeLine'");
        target.mDiscountPanel = Utils.findRequiredView(source, R.id.manual_discount_panel, "field 'mDiscountPanel'");
        target.mDiscountView = Utils.findRequiredViewAsType(source, R.id.discount_view, "field 'mDiscountView'", TextView.class);
        // rlBackCash is kept as a plain View, while its text sits separately in tvBackCash below.
        target.rlBackCash = Utils.findRequiredView(source, R.id.rl_back_cash, "field 'rlBackCash'");
        target.tvBackCash = Utils.findRequiredViewAsType(source, R.id.tv_back_cash, "field 'tvBackCash'", TextView.class);
    }

    @CallSuper
    @Override 
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55367ad4eb8273b085ce333565683883", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55367ad4eb8273b085ce333565683883", new Class[0], Void.TYPE);
            return;
        }
        PayActivity target = this.target;
        // Because target is nulled next, a second call throws here instead of running the clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared in the same order they were bound. A field added to the
        // constructor needs a matching null here, or the activity keeps that view after unbinding.
        target.noPayMethodView = null;
        target.ll_haspay = null;
        target.headview = null;
        target.table_number = null;
        target.tv_totalprice = null;
        target.tv_discountprice = null;
        target.line_shouldprice = null;
        target.tv_couponprice = null;
        target.ll_couponprice = null;
        target.line_coupon = null;
        target.tv_needprice = null;
        target.ll_needprice = null;
        target.mCashPayBt = null;
        target.pay_mart = null;
        target.ll_pay_mart = null;
        target.tv_verificationprice = null;
        target.ll_verification = null;
        target.ll_member_pay = null;
        target.pay_group = null;
        target.pay_but = null;
        target.mMemberPanel = null;
        target.mMemberCardNo = null;
        target.mMemberIcon = null;
        target.mMemberDiscount = null;
        target.mCouponDiscount = null;
        target.mMemberPayView = null;
        target.mWipePanel = null;
        target.mManualWipeLine = null;
        target.mManualWipeView = null;
        target.mSystemWipeView = null;
        target.mSystemWipePanel = null;
        target.mSystemWipeLine = null;
        target.mDiscountPanel = null;
        target.mDiscountView = null;
        target.rlBackCash = null;
        target.tvBackCash = null;
    }
}
