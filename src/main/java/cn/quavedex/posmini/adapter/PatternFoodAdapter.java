/*
 * Renders menu rows for dish ordering, choosing per row which ordering control to show. Title rows
 * get only their name. Ordinary dishes (non-null getFood) get a formatted price, optional badges,
 * a sold-out label, and either a specs/practices button or an inline quantity counter. Combo rows
 * get the combo total and the add icon. Two later passes override those choices: the season/search
 * rule swaps the counter for the add icon, and a visible specs/practices button always wins, gets
 * a click handler posting "normsEvent", and hides both other controls.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.OrderDishesActivity;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.common.EventBusPlus;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.view.FoodNumberView;

import java.util.List;

public class PatternFoodAdapter extends CommonAdapter<FoodBean> {
    /**
     * When true, every non-sold-out dish row shows the add icon instead of the inline counter.
     * Starts false and is changed only through setisSeach.
     */
    private boolean isSeach;

    public PatternFoodAdapter(Context context, List<FoodBean> datas) {
        super(context, datas);
        isSeach = false;
    }

    public void setisSeach(boolean flag) {
        isSeach = flag;
    }

    @Override
    public void convert(ViewHolder holder, FoodBean item, int position) {
        final TextView foodName = (TextView) holder.getView(R.id.food_name);
        FoodNumberView numberView = (FoodNumberView) holder.getView(R.id.food_count);
        Button bt_norms = (Button) holder.getView(R.id.bt_norms);
        ImageView iv_combofood_add = (ImageView) holder.getView(R.id.iv_combofood_add);
        final TextView tv_food_price = (TextView) holder.getView(R.id.tv_food_price);
        final TextView buttonSoldOut = (TextView) holder.getView(R.id.tv_soldout_state);
        TextView tv_bring = (TextView) holder.getView(R.id.bring_icon);
        TextView tvTimeRecommend = (TextView) holder.getView(R.id.time_icon);
        foodName.setText(item.getName());
        // Row views are recycled, so the counter and norms button are reset first; every branch
        // below must set every view it relies on.
        numberView.setVisibility(View.GONE);
        bt_norms.setVisibility(View.VISIBLE);
        if (item.getStatus() != FoodBean.STATUS_TITLE) {
            if (item.getFood() != null) {//普通点品
                iv_combofood_add.setVisibility(View.GONE);
                // The price is divided by 100 before formatting, e.g. 1250 becomes 12.5.
                tv_food_price.setText(mContext.getString(R.string.cash_menu) + StringUtil.convert_price_format(item.getPrice() / 100f));
                // A default specification takes precedence over a default practice; only a dish
                // with neither gets the inline counter.
                if (item.getFood().getDefaultSpecification() != null)
                    bt_norms.setText(mContext.getString(R.string.select_specifications));
                else if (item.getFood().getDefaultPractice() != null)
                    bt_norms.setText(mContext.getString(R.string.select_practices));
                else {
                    bt_norms.setVisibility(View.GONE);
                    numberView.setVisibility(View.VISIBLE);
                    // The counter is tagged with the activity's class name and given the id,
                    // position and bean so count changes can be tied back to this row.
                    numberView.setName(OrderDishesActivity.class.getName());
                    numberView.setCurrentNumber(item.getCount(), item.getId(), position, item);
                }
                // Sold-out needs all three: zero remaining, the sold-out flag set, and no combo
                // attached; the sold-out label then replaces every ordering control.
                if (item.getFood().getSoldOutRemain() == 0 && item.getFood().isSoldOutState() && item.getComboFood() == null) {
                    buttonSoldOut.setVisibility(View.VISIBLE);
                    setViewsVisibility(View.GONE, numberView, bt_norms, iv_combofood_add);
                } else
                    buttonSoldOut.setVisibility(View.GONE);
                tv_bring.setVisibility(item.getCommission() == null ? View.GONE : View.VISIBLE);
                tvTimeRecommend.setVisibility(item.isSeasonFood() ? View.VISIBLE : View.GONE);
            } else {//套餐
                tv_food_price.setText(mContext.getString(R.string.cash_menu) + StringUtil.onPriceNumber(item.getComboFoodTotalPrice()));
                setViewsVisibility(View.GONE, numberView, bt_norms, tv_bring, tvTimeRecommend, buttonSoldOut);
                setViewsVisibility(View.VISIBLE, iv_combofood_add);
            }
            // Seasonal dishes and search results use the add icon instead of the inline counter,
            // unless sold out.
            if ((item.isSeasonFood() || isSeach) && buttonSoldOut.getVisibility() != View.VISIBLE) {
                numberView.setVisibility(View.GONE);
                iv_combofood_add.setVisibility(View.VISIBLE);
            }
            //多规格，多做法需要暴露在外的点餐按钮
            if (bt_norms.getVisibility() == View.VISIBLE) {
                norms(bt_norms, item.getId(), position, item);
                setViewsVisibility(View.GONE, numberView, iv_combofood_add);
            }
        }
    }

    /**
     * The id, position and bean are captured when the row binds, so a click reports the row as it
     * was bound.
     */
    private void norms(Button bt_norms, final String id, final int postion, final FoodBean bean) {
        bt_norms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusPlus.getEventBusPlus().postEventMessageByTag("normsEvent", id, postion, bean);
            }
        });
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_patternfood;
    }


}
