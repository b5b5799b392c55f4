/*
 * Lists foods in rows, each showing the food's name and a marker image that reflects its wait
 * flag. CommonAdapter takes the row layout from getItemLayoutResId and calls convert to fill each
 * row from its FoodBean.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;
import cn.quavedex.posmini.bean.FoodBean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class WaitOrderAdapter extends CommonAdapter<FoodBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public WaitOrderAdapter(Context context, List<FoodBean> data) {
        // Java requires the super call first, so the list reaches CommonAdapter even when the
        // redirect takes over the rest of the constructor.
        super(context, data);
        if (PatchProxy.isSupport(new Object[]{context, data}, this, changeQuickRedirect, false, "64357cc6b86f1a6651cec5af77fb0f43", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, data}, this, changeQuickRedirect, false, "64357cc6b86f1a6651cec5af77fb0f43", new Class[]{Context.class, List.class}, Void.TYPE);
            return;
        }
    }

    @Override
    public void convert(ViewHolder holder, FoodBean item, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position)}, this, changeQuickRedirect, false, "9023fb7831269a34c635b60915ab2c4f", 4611686018427387904L, new Class[]{ViewHolder.class, FoodBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position)}, this, changeQuickRedirect, false, "9023fb7831269a34c635b60915ab2c4f", new Class[]{ViewHolder.class, FoodBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        TextView foodName = holder.getView(R.id.food_name);
        ImageView ivIfSelect = holder.getView(R.id.cb_select);
        foodName.setText(item.getName());
        // Both branches set a drawable, so a recycled row never keeps the previous food's marker:
        // select_true when getWait is true, round_circle otherwise.
        if (item.getWait()) {
            ivIfSelect.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.select_true));
        } else {
            ivIfSelect.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_circle));
        }
    }

    @Override
    public int getItemLayoutResId() {
        // The row layout must contain the food_name text and cb_select image that convert looks
        // up.
        return R.layout.item_wait_food;
    }
}
