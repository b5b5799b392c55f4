/*
 * Binds coupon summaries into grid cells and hands back the individual codes behind a cell. Each
 * CouponItem carries the name and price text to display, a count that decides whether the count
 * panel appears, and a comma-joined code string that getCodes splits on demand. As in the other
 * adapters, the constructor and every method first defer to an installed hot patch through
 * PatchProxy before running their own body.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;
import cn.quavedex.posmini.util.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CouponGridViewAdapter extends CommonAdapter<CouponGridViewAdapter.CouponItem> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CouponGridViewAdapter(Context context, List<CouponItem> mList) {
        super(context, mList);
        if (PatchProxy.isSupport(new Object[]{context, mList}, this, changeQuickRedirect, false, "d63d9fdd0cacfdf18e291e22027158fc", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, mList}, this, changeQuickRedirect, false, "d63d9fdd0cacfdf18e291e22027158fc", new Class[]{Context.class, List.class}, Void.TYPE);
            return;
        }
    }

    @Override
    public void convert(ViewHolder viewHolder, CouponItem item, final int position) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, item, new Integer(position)}, this, changeQuickRedirect, false, "cb4368358cf2ec753917ab994616cc8f", 4611686018427387904L, new Class[]{ViewHolder.class, CouponItem.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, item, new Integer(position)}, this, changeQuickRedirect, false, "cb4368358cf2ec753917ab994616cc8f", new Class[]{ViewHolder.class, CouponItem.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        TextView count = (TextView) viewHolder.getView(R.id.coupon_count);
        TextView name = (TextView) viewHolder.getView(R.id.coupon_name);
        TextView price = (TextView) viewHolder.getView(R.id.coupon_price);
        View countPanel = viewHolder.getView(R.id.count_panel);
        name.setText(item.name);
        price.setText(item.price);
        // A zero or negative count hides the whole panel. A positive count builds its text as the
        // confirmed_coupon string, then the number, then the count string, so 3 puts "3" between
        // those two resources.
        if (item.count > 0) {
            countPanel.setVisibility(View.VISIBLE);
            count.setText(mContext.getResources().getString(R.string.confirmed_coupon) + item.count + mContext.getResources().getString(R.string.count));
        } else {
            countPanel.setVisibility(View.GONE);
        }
    }

    public String[] getCodes(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "a83125b16dbd19d603a4c1fa7722deb2", 4611686018427387904L, new Class[]{Integer.TYPE}, String[].class)) {
            return (String[]) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "a83125b16dbd19d603a4c1fa7722deb2", new Class[]{Integer.TYPE}, String[].class);
        }
        // An empty list returns an empty array instead of calling get, which would throw for any
        // position.
        if (Utils.isEmpty(mList)) {
            return new String[]{};
        }
        // Splits the stored code on commas, so "A1,B2,C3" gives three codes; String.split drops
        // trailing empty parts, so "A1,B2," gives two.
        return mList.get(position).code.split(",");
    }

    /**
     * Plain holder whose public fields the caller fills; price is shown exactly as given, with no
     * formatting.
     */
    public static class CouponItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public String price;
        public int count;
        public String code;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_coupongv;
    }
}
