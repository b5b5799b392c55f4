package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.util.Utils;

import com.px.client.SingleDiscount;
import com.px.food.FoodPractice;
import com.px.order.ComboOrder;
import com.px.order.SingleOrder;

import java.util.List;

/**
 * Ordered dishes of a table's bill. A single dish comes wrapped in a ComboOrder whose food id is
 * "-1" and is shown as its one detail; a combo is shown with its dishes listed under the name.
 * Each row shows count and amount, and marks returned, waiting, gift and discounted dishes; the
 * discounts are keyed by row position.
 */
public class OrderDetailsAdapter extends CommonAdapter<ComboOrder> {

    private SparseArray<SingleDiscount> mDiscounts = new SparseArray<>();

    public OrderDetailsAdapter(Context context, List<ComboOrder> list) {
        super(context, list);
    }

    public void setDiscountArray(SparseArray<SingleDiscount> discounts) {
        mDiscounts = discounts;
    }

    public SingleDiscount getDiscount(int position) {
        return mDiscounts.get(position);
    }

    public void setList(List<ComboOrder> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, ComboOrder item, int position) {
        boolean single = "-1".equals(item.getFoodId());
        SingleOrder order = single ? item.getDetails()[0] : item;
        StringBuilder extra = new StringBuilder();
        if (single) {
            if (order.getSpecification() != null) {
                extra.append("[").append(order.getSpecification().getName()).append("]");
            }
            if (order.getPractices() != null) {
                for (FoodPractice practice : order.getPractices()) {
                    extra.append("[").append(practice.getName()).append("]");
                }
            }
        } else {
            for (SingleOrder detail : item.getDetails()) {
                if (extra.length() > 0) {
                    extra.append("，");
                }
                extra.append(detail.getFoodInfo().getName()).append("x").append(Utils.simpleStr(detail.getNum()));
            }
        }
        ((TextView) holder.getView(R.id.food_name)).setText(order.getFoodInfo().getName());
        TextView spec = (TextView) holder.getView(R.id.tv_spec);
        spec.setVisibility(extra.length() > 0 ? View.VISIBLE : View.GONE);
        spec.setText(extra);
        ((TextView) holder.getView(R.id.tv_food_num)).setText("x" + Utils.simpleStr(order.getNum()));
        ((TextView) holder.getView(R.id.food_price)).setText("¥" + StringUtil.onPrice(order.getNeed()));

        String status = "";
        if (order.isCancel()) {
            status = "退菜";
        } else if (order.isWait()) {
            status = "等叫";
        } else if (order.isGift()) {
            status = "赠菜";
        } else if (getDiscount(position) != null) {
            status = "折扣";
        }
        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        tvStatus.setVisibility(status.isEmpty() ? View.GONE : View.VISIBLE);
        tvStatus.setText(status);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_order_details;
    }
}
