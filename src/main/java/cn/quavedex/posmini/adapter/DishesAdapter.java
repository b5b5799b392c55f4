/*
 * Binds a flat list of FoodBean entries to rows that each show two dishes side by side, with an
 * optional category header above a row. getCount halves the list size, and convert maps row i back
 * to list indices 2i and 2i+1, so the list is read in pairs. For each half, a ViewItem gathers
 * that cell's views and showItemInfo fills it from the bean, so both halves share one display
 * routine. Taps are reported through OnFoodItemClick with the flat list index, not the row index.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.logic.FoodLogicNew;
import cn.quavedex.posmini.util.DishRepository;
import cn.quavedex.posmini.util.PriceUtils;
import cn.quavedex.posmini.util.Utils;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.LinkedList;

public class DishesAdapter extends CommonAdapter<FoodBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Optional; when it is null, convert attaches no click listeners at all.
     */
    private OnFoodItemClick onFoodItemClick;

    public DishesAdapter(Context context, LinkedList<FoodBean> list, OnFoodItemClick onFoodItemClick) {
        super(context, list);
        this.onFoodItemClick = onFoodItemClick;
    }

    @Override
    public void convert(ViewHolder holder, FoodBean item, int i) {
        // Row i covers list indices 2i and 2i+1, e.g. row 3 reads elements 6 and 7; the item
        // argument is not used.
        int position1 = i * 2, position2 = position1 + 1;
        FoodBean leftItem = mList.get(position1), rightItem = mList.get(position2);
        // A title-status left item marks the first row of a category, so the header text comes
        // from that item's category via DishRepository; the else branch hides the header again so
        // a reused holder does not keep it.
        if (leftItem.getStatus() == FoodBean.STATUS_PATTERN_TITLE) {
            holder.getView(R.id.line_type_bottom).setVisibility(View.VISIBLE);
            TextView typeTv = (TextView) holder.getView(R.id.tv_food_type);
            typeTv.setVisibility(View.VISIBLE);
            typeTv.setText(DishRepository.getCategory(leftItem.getCategory()).getName());
        } else {
            holder.getView(R.id.tv_food_type).setVisibility(View.GONE);
            holder.getView(R.id.line_type_bottom).setVisibility(View.GONE);
        }
        ViewItem leftViewItem = createLeftViewItem(holder);
        showItemInfo(leftViewItem, leftItem);
        // A square-status right item fills the empty half of a row; INVISIBLE, unlike GONE, keeps
        // the cell's space in the layout.
        if (rightItem.getStatus() == FoodBean.STATUS_SQUARE) {
            holder.getView(R.id.rl_food_item2).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.rl_food_item2).setVisibility(View.VISIBLE);
            ViewItem rightViewItem = createRightViewItem(holder);
            showItemInfo(rightViewItem, rightItem);
        }
        if (onFoodItemClick != null) {
            // position1 and position2 are flat list indices, so the receiver can index the list
            // directly.
            holder.getView(R.id.rl_food_item1).setOnClickListener(v -> {
                onFoodItemClick.onItemClick(v, position1);
            });
            // The blank right cell has its listener cleared so a listener set during an earlier
            // bind cannot fire on it.
            if (rightItem.getStatus() == FoodBean.STATUS_SQUARE) {
                holder.getView(R.id.rl_food_item2).setOnClickListener(null);
            } else {
                holder.getView(R.id.rl_food_item2).setOnClickListener(v -> {
                    onFoodItemClick.onItemClick(v, position2);
                });
            }
        }
    }

    /**
     * 设置数据
     */
    private void showItemInfo(ViewItem viewItem, FoodBean bean) {
        viewItem.name.setText(bean.getName());
        viewItem.price.setText(PriceUtils.toYuanWithSymbol(bean.getPrice()));
        viewItem.num.setText(Utils.simpleStr(bean.getCount()));
        viewItem.num.setVisibility(Utils.expansionHundred(bean.getCount()) > 0 ? View.VISIBLE : View.GONE);
        // Combo items hide the whole icon row and all stock labels, so none of the single-dish
        // fields below are read for them.
        if (bean.isCombo()) {
            viewItem.iconLayout.setVisibility(View.GONE);
            viewItem.weight.setVisibility(View.GONE);
            viewItem.time.setVisibility(View.GONE);
            viewItem.bring.setVisibility(View.GONE);

            viewItem.saleOut.setVisibility(View.GONE);
            viewItem.remain.setVisibility(View.GONE);
            viewItem.startNum.setVisibility(View.GONE);
        } else {
            viewItem.iconLayout.setVisibility(View.VISIBLE);
            viewItem.weight.setVisibility(bean.getWeight() ? View.VISIBLE : View.GONE);
            viewItem.time.setVisibility(bean.isSeasonFood() ? View.VISIBLE : View.GONE);
            viewItem.bring.setVisibility(bean.getCommission() != null ? View.VISIBLE : View.GONE);
            // From here getFood() is dereferenced without a check, so every non-combo bean must
            // carry a food object.
            boolean isOutOfStarted = FoodLogicNew.isOutNumSoldOut(bean);
            viewItem.saleOut.setVisibility(isOutOfStarted ? View.VISIBLE : View.GONE);

            // The remain label stays visible in both cases and only its text changes; outside
            // sold-out state it is emptied rather than hidden.
            viewItem.remain.setVisibility(View.VISIBLE);
            if (bean.isSoldOutState()) {
                int num = bean.getFood().getSoldOutRemain();
                viewItem.remain.setText("余 " + String.valueOf(num));
            } else {
                viewItem.remain.setText("");
            }

            // A minimum order above one is shown, e.g. incept 3 gives 起 3; incept 1 or less hides
            // the label.
            if (bean.getFood().getIncept() > 1) {
                viewItem.startNum.setVisibility(View.VISIBLE);
                viewItem.startNum.setText("起 " + String.valueOf(bean.getFood().getIncept()));
            } else {
                viewItem.startNum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Collects the left cell's views into a ViewItem; createRightViewItem does the same with the
     * right cell's suffixed ids, so showItemInfo can fill either half.
     */
    private ViewItem createLeftViewItem(ViewHolder holder) {
        TextView num = (TextView) holder.getView(R.id.food_num);
        LinearLayout iconLayout = (LinearLayout) holder.getView(R.id.ll_icon_layout);
        TextView saleOut = (TextView) holder.getView(R.id.tv_soldout_state);
        TextView weight = (TextView) holder.getView(R.id.weight_icon);
        TextView timeIcon = (TextView) holder.getView(R.id.time_icon);
        TextView bring = (TextView) holder.getView(R.id.bring_icon);
        TextView price = (TextView) holder.getView(R.id.tv_food_price);
        TextView name = (TextView) holder.getView(R.id.food_name);
        TextView startNum = (TextView) holder.getView(R.id.tv_starting_sales);
        TextView remain = (TextView) holder.getView(R.id.tv_remain_count);
        ViewItem item = new ViewItem();
        item.name = name;
        item.price = price;
        item.num = num;
        item.remain = remain;
        item.saleOut = saleOut;
        item.startNum = startNum;
        item.iconLayout = iconLayout;
        item.weight = weight;
        item.bring = bring;
        item.time = timeIcon;
        return item;
    }

    private ViewItem createRightViewItem(ViewHolder holder) {
        TextView num = (TextView) holder.getView(R.id.food_num_);
        LinearLayout iconLayout = (LinearLayout) holder.getView(R.id.ll_icon_layout_);
        TextView saleOut = (TextView) holder.getView(R.id.tv_soldout_state_);
        TextView weight = (TextView) holder.getView(R.id.weight_icon_);
        TextView time = (TextView) holder.getView(R.id.time_icon_);
        TextView bring = (TextView) holder.getView(R.id.bring_icon_);
        TextView price = (TextView) holder.getView(R.id.tv_food_price_);
        TextView name = (TextView) holder.getView(R.id.food_name_);
        TextView startNum = (TextView) holder.getView(R.id.tv_starting_sales_2);
        TextView remain = (TextView) holder.getView(R.id.tv_remain_count_2);
        ViewItem item = new ViewItem();
        item.name = name;
        item.price = price;
        item.num = num;
        item.remain = remain;
        item.saleOut = saleOut;
        item.startNum = startNum;
        item.iconLayout = iconLayout;
        item.weight = weight;
        item.bring = bring;
        item.time = time;
        return item;
    }

    @Override
    public int getItemLayoutResId() {
        // One layout holds the header, its divider line and both cells of a row.
        return R.layout.item_dishes_list;
    }

    @Override
    public int getCount() {
        // Integer division pairs up elements, so an odd-length list leaves its last element
        // without a row: 7 elements give 3 rows covering indices 0 to 5.
        return mList.size() / 2;
    }

    /**
     * Holds one cell's views; the four plain View fields only ever have their visibility changed.
     */
    private class ViewItem {
        public TextView name;
        public TextView price;
        public TextView num;
        public TextView remain;
        public TextView saleOut;
        public TextView startNum;
        public View iconLayout, weight, time, bring;
    }

    /**
     * Receives the tapped cell's view and its index in the flat list, e.g. the right cell of row 2
     * reports 5.
     */
    public interface OnFoodItemClick {
        void onItemClick(View v, int position);
    }
}
