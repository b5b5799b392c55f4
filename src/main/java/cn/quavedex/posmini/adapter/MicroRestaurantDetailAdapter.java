/*
 * Renders one line per ordered dish in a mobile order's detail list: the dish name tagged with its
 * specification and practices, the total price, and a unit price times quantity line.
 * CommonAdapter calls convert for each SingleOrder.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;
import cn.quavedex.posmini.util.StringUtil;

import com.px.food.FoodPractice;
import com.px.order.SingleOrder;

import java.util.List;

public class MicroRestaurantDetailAdapter extends CommonAdapter<SingleOrder> {

    /**
     * 手机点餐订单详情列表
     *
     * @param mContext 上下文
     * @param data 微餐厅Model表
     */
    public MicroRestaurantDetailAdapter(Context mContext, List<SingleOrder> data) {
        super(mContext, data);
    }

    @Override
    public void convert(ViewHolder holder, SingleOrder item, int position) {
        TextView tv_food_name = holder.getView(R.id.tv_food_name);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_total_price = holder.getView(R.id.tv_total_price);
        String name = item.getFoodInfo().getName();
        // Each tag is appended in brackets, e.g. dish "Noodles" with specification "Large" and
        // practice "Spicy" shows "Noodles[Large][Spicy]".
        if (item.getSpecification() != null) {
            name += "[" + item.getSpecification().getName() + "]";
        }

        if (item.getPractices() != null && item.getPractices().length > 0) {
            for (FoodPractice practices : item.getPractices()) {
                name += "[" + practices.getName() + "]";
            }
        }
        tv_food_name.setText(name);
        String price = "¥"+StringUtil.onPrice(item.getNeed());
        tv_price.setText(price);
        // The unit price is derived by dividing getNeed by getNum; for example need 30 and num 3
        // shows onPrice(10) followed by " × 3".
        String totalPrice = StringUtil.onPrice(item.getNeed() / item.getNum()) + " × " + item.getNum();
        tv_total_price.setText(totalPrice);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_micro_restaurant_detail;
    }

}
