/*
 * Shows combo food items in list rows and hands totals and order details to FoodLogic, always
 * passing the adapter's item list with the type given at construction. Binding tags each row's
 * ComboFoodView with an id taken from its item's hash code, and findViewById can later look such a
 * view up through the hosting Activity. Two maps are exposed by reference so callers can read and
 * fill them. The select-count map is emptied whenever row 0 is bound.
 */
package cn.quavedex.posmini.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;
import cn.quavedex.posmini.logic.FoodLogic;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.view.ComboFoodView;

import com.px.food.ComboFoodItem;
import com.px.order.SingleOrder;

import java.util.HashMap;
import java.util.List;

public class RecyclerComboFoodAdapter extends CommonAdapter<ComboFoodItem> {
    private static final String TAG = RecyclerComboFoodAdapter.class.getName();
    private FoodLogic foodLogic;
    private RecyclerView rcCombofoodItems;
    private int type = 0;
    private int lastId;

    public HashMap<Integer, Boolean> getIsAddShoppingCartMap() {
        return isAddShoppingCartMap;
    }

    public HashMap<Integer, Integer> getFoodSelectCounts() {
        return foodSelectCounts;
    }

    private HashMap<Integer, Integer> foodSelectCounts = new HashMap<>();
    private HashMap<Integer, Boolean> isAddShoppingCartMap = new HashMap<>();

    public RecyclerComboFoodAdapter(Context context, List<ComboFoodItem> datas, int type, FoodLogic foodLogic) {
        super(context, datas);
        this.type = type;
        list = datas;
        this.foodLogic = foodLogic;
    }


    private List<ComboFoodItem> list;

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_combo_reyclerview;
    }

    private long startTime;

    @Override
    public void convert(ViewHolder holder, ComboFoodItem item, final int position) {
        ComboFoodView comboFoodView = holder.getView(R.id.cfv_combo_food);
        if (position == 0) {
            //每次刷新，都先清除缓存的数组，防止重复计算
            getFoodSelectCounts().clear();
        }
        startTime = System.currentTimeMillis();
        comboFoodView.setId(Math.abs(item.hashCode()));
        LogUtil.logD("comboFood id : " + comboFoodView.getId());
        if (item.getItemid() == -1) {
            lastId = comboFoodView.getId();
            LogUtil.logD("comboFood lastId : " + lastId);
        }

    }

    /**
     * Returns null when the context is not an Activity, for example an application context.
     * Otherwise it searches the Activity's view tree, so only rows attached there can be found.
     */
    public View findViewById(int id) {
        if (mContext instanceof Activity) {
            return ((Activity) mContext).findViewById(id);
        } else {
            return null;
        }
    }

    /**
     * A position outside 0 to size-1 is ignored without notice, and no redraw is requested after a
     * replacement.
     */
    public void setElement(int position, ComboFoodItem item) {
        if (position >= 0 && position < list.size()) {
            list.set(position, item);

        }
    }

    public List<SingleOrder> getComboDetails() {
        return foodLogic.getComboDetails(list, type);
    }

    public double getTotalPrice() {
        return foodLogic.getTotalPrice(list, type);
    }

    public double getTotalAddPrice() {
        return foodLogic.getTotalAddPrice(list, type);
    }


}
