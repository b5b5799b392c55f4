/*
 * Drives a RecyclerView of member coupons that the cashier picks by tapping rows. Each bind shows
 * a sized price for cash coupons, the coupon name, a not-stackable label, and a check icon read
 * from the CouponInfo selected flag, which is the only selection state. A tap is checked first by
 * overlayConflict against the first coupon already selected, then against the order amount and the
 * amount already covered, which both come in through setters. If allowed, the tap flips the flag
 * in place and notifies the CouponItemClickListener. replace copies the caller's list into the
 * adapter's own list and refreshes every row.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.bean.CouponInfo;
import cn.quavedex.posmini.util.PriceUtils;
import cn.quavedex.posmini.util.ToastUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.cloud.db.CloudCrmCouponInfo;

import java.util.ArrayList;
import java.util.List;

/***
 * 描述: 会员券的视图配置器
 * <p> 主要负责 bind方法，返回 View 以及 viewholder 的具体样例
 */

public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.CouponListViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<CouponInfo> items;
    private Context context;
    private String notOverlayText;
    /**
     * Overlay values from getOverlay: 1 may be combined only with other overlay-1 coupons, and 2
     * may not be combined.
     */
    public static final int OVERLAY_YES = 1;
    public static final int OVERLAY_NOT = 2;
    /**
     * Coupon type values; only type 1 gets a price shown, and every other type hides the price
     * view.
     */
    public static final int COUPON_WCT_CASH = 1;
    public static final int COUPON_WCT_FOOD = 2;
    public CouponItemClickListener mCouponItemClickListener;
    /**
     * Compared with orderNeedMoney on each tap. Both start at 0, so until the setters run, any
     * attempt to select an unselected coupon shows the pay-enough toast.
     */
    private int couponPayedMoney;
    private int orderNeedMoney;

    public interface CouponItemClickListener {
        void onItemClick(View v, CouponInfo info);
    }

    public CouponListAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2c157b6ac7228b7a606e5eacc439d58f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2c157b6ac7228b7a606e5eacc439d58f", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The adapter owns this list; replace only clears and refills it, so the reference never
        // changes.
        this.items = new ArrayList<>();
        notOverlayText = context.getString(R.string.text_can_not_overlay);
        this.context = context;
    }

    @Override
    public CouponListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "8696ade0a1dd2ba4b013bade88f652cd", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, CouponListViewHolder.class)) {
            return (CouponListViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "8696ade0a1dd2ba4b013bade88f652cd", new Class[]{ViewGroup.class, Integer.TYPE}, CouponListViewHolder.class);
        }
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_coupon, parent, false);
        return new CouponListViewHolder(root);
    }

    @Override
    public void onBindViewHolder(CouponListViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "7e4b4226d3b39ff92380032f36b812c1", 4611686018427387904L, new Class[]{CouponListViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "7e4b4226d3b39ff92380032f36b812c1", new Class[]{CouponListViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A position outside the current list leaves the row as it was last bound.
        if (position < 0 || position >= items.size()) {
            return;
        }
        final CouponInfo info = items.get(position);
        CloudCrmCouponInfo cloudCrmCouponInfo = info.getCloudCrmCouponInfo();
        if (cloudCrmCouponInfo.getType() == COUPON_WCT_CASH) {//代金券
            // Assumes the formatted string begins with a one-character currency symbol: that
            // character gets 15dp and the digits after it 25dp. The true flag makes both sizes
            // device-independent pixels.
            String content = PriceUtils.fenToYuanWithSymbol(cloudCrmCouponInfo.getPrice());
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
            stringBuilder.setSpan(new AbsoluteSizeSpan(15, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(new AbsoluteSizeSpan(25, true), 1, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvCouponPrice.setText(stringBuilder);
            holder.tvCouponPrice.setVisibility(View.VISIBLE);
        } else {
            // Rows are recycled, so this branch and the overlay branch below reset their views;
            // otherwise a previous cash coupon's price or label would stay on the wrong row.
            holder.tvCouponPrice.setText("");
            holder.tvCouponPrice.setVisibility(View.GONE);
        }
        holder.tvCouponName.setText(cloudCrmCouponInfo.getName());
        if (cloudCrmCouponInfo.getOverlay() == OVERLAY_NOT) {//不可叠加
            holder.tvCouponOverlay.setVisibility(View.VISIBLE);
            holder.tvCouponOverlay.setText(notOverlayText);
        } else {
            holder.tvCouponOverlay.setVisibility(View.GONE);
            holder.tvCouponOverlay.setText("");
        }
        setSelectedStatus(holder.ivSelectStatus, info.isSelected());
        holder.itemView.setOnClickListener((View v) -> {
            if (PatchProxy.isSupport(new Object[]{info, holder, v}, this, changeQuickRedirect, false, "c2699adcab44bacc03bfee7b37eb1e90", 4611686018427387904L, new Class[]{CouponInfo.class, CouponListViewHolder.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{info, holder, v}, this, changeQuickRedirect, false, "c2699adcab44bacc03bfee7b37eb1e90", new Class[]{CouponInfo.class, CouponListViewHolder.class, View.class}, Void.TYPE);
                return;
            }
            // A true result means the tap is allowed, not that there is a conflict; a refused tap
            // has already shown its own toast.
            if (overlayConflict(info)) {
                // Only blocks selecting; deselecting always goes through even when the paid amount
                // covers the order. With need 5000 and paid 5000, tapping an unselected coupon
                // shows the toast, while tapping a selected one unselects it.
                if (couponPayedMoney >= orderNeedMoney && !info.isSelected()) {
                    ToastUtil.shortToast(context.getApplicationContext(), context.getString(R.string.toast_coupon_pay_enough));
                } else {
                    // Flips the flag on the CouponInfo object itself, so the state survives
                    // rebinds and the caller that supplied the list can see it.
                    info.setSelected(!info.isSelected());
                    setSelectedStatus(holder.ivSelectStatus, info.isSelected());
                    if (mCouponItemClickListener != null) {
                        mCouponItemClickListener.onItemClick(holder.itemView, info);
                    }
                }
            }
        });
    }

    /**
     * Returns true when the tapped coupon may change state. An already-selected coupon may always
     * be unselected, and anything is allowed when nothing is selected. Otherwise only the first
     * selected coupon in list order is compared, and both must be OVERLAY_YES. For example, a
     * selected overlay-1 coupon and a tapped overlay-2 coupon show the cannot-overlay toast naming
     * the tapped coupon, and the method returns false.
     */
    private boolean overlayConflict(CouponInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "42b7207a930e82a6cd15b810de57c684", 4611686018427387904L, new Class[]{CouponInfo.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "42b7207a930e82a6cd15b810de57c684", new Class[]{CouponInfo.class}, Boolean.TYPE);
        }
        if (info.isSelected()) {
            return true;
        }
        CouponInfo selected = null;
        for (CouponInfo couponInfo : items) {
            if (couponInfo.isSelected()) {
                selected = couponInfo;
                break;
            }
        }
        if (selected == null) {
            return true;
        }
        if (selected.getCloudCrmCouponInfo().getOverlay() == OVERLAY_YES && info.getCloudCrmCouponInfo().getOverlay() == OVERLAY_YES) {
            return true;
        }
        ToastUtil.shortToast(context.getApplicationContext(), context.getString(R.string.toast_can_not_overlay, info.getCloudCrmCouponInfo().getName()));
        return false;
    }

    private void setSelectedStatus(ImageView iv, boolean isSelected) {
        if (PatchProxy.isSupport(new Object[]{iv, new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6a88af4a512098d1d5260010905bc7af", 4611686018427387904L, new Class[]{ImageView.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{iv, new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6a88af4a512098d1d5260010905bc7af", new Class[]{ImageView.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // Picks the selected or normal circle icon; it runs on each bind and again right after
            // a tap toggles the flag.
            iv.setImageResource(isSelected ? R.mipmap.icon_cricle_select_selected : R.mipmap.icon_circle_select_normal);
        }
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb70aeec17cea2ec6b27c0e8ffb8e80d", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb70aeec17cea2ec6b27c0e8ffb8e80d", new Class[0], Integer.TYPE)).intValue();
        }
        // Reports 0 for an empty list.
        if (this.items != null && this.items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }

    public void replace(List<CouponInfo> combinationOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{combinationOrderInfo}, this, changeQuickRedirect, false, "3db18c468bf72bc0293bdd104e11066f", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{combinationOrderInfo}, this, changeQuickRedirect, false, "3db18c468bf72bc0293bdd104e11066f", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A null argument clears the list.
        if (combinationOrderInfo == null) {
            combinationOrderInfo = new ArrayList<>();
        }
        // If the adapter's own list were passed in, clear would empty it before addAll copied from
        // it, so the copy is skipped for that same instance and only the refresh runs.
        if (combinationOrderInfo != items) {
            this.items.clear();
            this.items.addAll(combinationOrderInfo);
        }
        notifyDataSetChanged();
    }

    /**
     * The order amount that couponPayedMoney is compared against in the tap check.
     */
    public void setOrderNeedMoney(int orderNeedMoney) {
        this.orderNeedMoney = orderNeedMoney;
    }

    public void setCouponPayedMoney(int couponPayedMoney) {
        this.couponPayedMoney = couponPayedMoney;
    }

    public void setItemClickListener(CouponItemClickListener itemClickListener) {
        this.mCouponItemClickListener = itemClickListener;
    }

    /**
     * Looks up the four row views once per inflated row so that later binds reuse them.
     */
    static class CouponListViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView tvCouponPrice;//券的金额
        private TextView tvCouponName;//券的名称
        private TextView tvCouponOverlay;//是否可叠加
        private ImageView ivSelectStatus;//可以勾选的图片

        public CouponListViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, "bea0b0afa3f5d9bee8a0df353f0ec407", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, "bea0b0afa3f5d9bee8a0df353f0ec407", new Class[]{View.class}, Void.TYPE);
                return;
            }
            tvCouponPrice = itemView.findViewById(R.id.tv_coupon_price);
            tvCouponName = itemView.findViewById(R.id.tv_coupon_name);
            tvCouponOverlay = itemView.findViewById(R.id.tv_coupon_overlay);
            ivSelectStatus = itemView.findViewById(R.id.iv_select_status);
        }
    }
}
