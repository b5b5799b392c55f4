/*
 * Shows a list of coupon code strings, each split into three four-character groups, and reports
 * taps on a row's cancel area. convert binds one code into the row layout from getItemLayoutResId
 * and attaches a click handler that goes through recallCoupon to the OnCancelListener registered
 * with setOnCancelListener. The adapter itself never removes the item. Each method first asks
 * PatchProxy whether a hot patch is installed and, if so, hands the call to it and skips its own
 * body.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CouponCodesAdapter extends CommonAdapter<String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Callback for a cancel tap; it receives the row position and the raw, unformatted code
     * string.
     */
    public interface OnCancelListener{
        void onCancel(int position, String code);
    }

    private TextView text;
    public CouponCodesAdapter(Context context, List<String> mList, TextView text) {
        super(context, mList);
        if (PatchProxy.isSupport(new Object[]{context, mList, text}, this, changeQuickRedirect, false, "01a3c1bed2f8bef7032bc99e02507444", 6917529027641081856L, new Class[]{Context.class, List.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, mList, text}, this, changeQuickRedirect, false, "01a3c1bed2f8bef7032bc99e02507444", new Class[]{Context.class, List.class, TextView.class}, Void.TYPE);
            return;
        }
        this.text=text;
    }

    @Override
    public void convert(ViewHolder viewHolder, String item, final int position) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, item, new Integer(position)}, this, changeQuickRedirect, false, "4bf608b04c728020b44f6d2dc87d013f", 4611686018427387904L, new Class[]{ViewHolder.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, item, new Integer(position)}, this, changeQuickRedirect, false, "4bf608b04c728020b44f6d2dc87d013f", new Class[]{ViewHolder.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        TextView codeNum = (TextView) viewHolder.getView(R.id.detail_code);
        LinearLayout cancle = (LinearLayout) viewHolder.getView(R.id.cancle);
        // Needs item to have at least 12 characters or substring throws, and characters past the
        // twelfth are not shown; for example "123456789012" displays as "1234 5678 9012".
        codeNum.setText(item.substring(0, 4) + " " + item.substring(4, 8) + " " + item.substring(8, 12));
        // item and position are captured on each bind, so a recycled row gets a new handler
        // carrying the current row's values every time convert runs.
        cancle.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{item, new Integer(position), v}, this, changeQuickRedirect, false, "f5fc89d057233b92087d3576e2a9f6c6", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{item, new Integer(position), v}, this, changeQuickRedirect, false, "f5fc89d057233b92087d3576e2a9f6c6", new Class[]{String.class, Integer.TYPE, View.class}, Void.TYPE);
            } else {
                recallCoupon(item, position);
            }
        });

    }

    private void recallCoupon(String code, int position) {
        if (PatchProxy.isSupport(new Object[]{code, new Integer(position)}, this, changeQuickRedirect, false, "73ed38720ebc3d9aaaf88c58b86a14ed", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{code, new Integer(position)}, this, changeQuickRedirect, false, "73ed38720ebc3d9aaaf88c58b86a14ed", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
        } else {
            // With no listener registered, a cancel tap does nothing.
            if (mOnCancelListener != null) {
                mOnCancelListener.onCancel(position, code);
            }
        }
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_couponcodes;
    }

    /**
     * Holds at most one listener; a later setOnCancelListener call replaces the earlier one.
     */
    public OnCancelListener mOnCancelListener;

    public void setOnCancelListener(OnCancelListener listener) {
        this.mOnCancelListener = listener;
    }

}
