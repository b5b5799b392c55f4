package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.util.SparseArray;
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
 * "-1" and is shown as its one detail; a combo is shown with its dishes listed after the name.
 * Each row shows the name with its marks (returned, waiting, gift, discounted), the amount and the
 * count; the discounts are keyed by row position.
 */
public class OrderDetailsAdapter extends CommonAdapter<ComboOrder> {

    /**
     * Empty by default, so every row reads as undiscounted until an array is set.
     */
    private SparseArray<SingleDiscount> mDiscounts = new SparseArray<>();

    public OrderDetailsAdapter(Context context, List<ComboOrder> list) {
        super(context, list);
    }

    public void setDiscountArray(SparseArray<SingleDiscount> discounts) {
        // Keyed by row position, so it must be replaced whenever the rows change order.
        mDiscounts = discounts;
    }

    public SingleDiscount getDiscount(int position) {
        return mDiscounts.get(position);
    }

    @Override
    public void convert(ViewHolder holder, ComboOrder item, int position) {
        // Food id "-1" marks a wrapper around one dish.
        boolean single = "-1".equals(item.getFoodId());
        // A single dish takes its name, marks and amounts from the first detail, so a wrapper
        // needs at least one.
        SingleOrder order = single ? item.getDetails()[0] : item;
        StringBuilder extra = new StringBuilder();
        if (single) {
            if (order.getSpecification() != null) {
                // Specification first, then practices, e.g. "[大][加辣]".
                extra.append("[").append(order.getSpecification().getName()).append("]");
            }
            if (order.getPractices() != null) {
                for (FoodPractice practice : order.getPractices()) {
                    extra.append("[").append(practice.getName()).append("]");
                }
            }
        } else {
            for (SingleOrder detail : item.getDetails()) {
                // The first detail opens the bracket and the rest are joined with a full-width
                // comma: "[Colax2，Friesx1]". A combo with no details gets no brackets.
                extra.append(extra.length() == 0 ? "[" : "，");
                extra.append(detail.getFoodInfo().getName()).append("x").append(Utils.simpleStr(detail.getNum()));
            }
            if (extra.length() > 0) {
                extra.append("]");
            }
        }
        String status = "";
        // Only one mark is shown, in this order: returned, waiting, gift, discounted.
        if (order.isCancel()) {
            status = "(退)";
        } else if (order.isWait()) {
            status = "(等叫)";
        } else if (order.isGift()) {
            status = "(赠)";
        } else if (getDiscount(position) != null) {
            status = "(折)";
        }
        ((TextView) holder.getView(R.id.tv_food_name)).setText(order.getFoodInfo().getName() + status + extra);
        ((TextView) holder.getView(R.id.tv_price)).setText("¥" + StringUtil.onPrice(order.getNeed()));
        ((TextView) holder.getView(R.id.tv_total_price)).setText("× " + Utils.simpleStr(order.getNum()));
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_micro_restaurant_detail;
    }
}
