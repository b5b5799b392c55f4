/*
 * Builds a checkable list of dishes from either a ServerOrder or a list of FoodBean. Each entry is
 * wrapped in a ComboOrderWrapper, which holds the display name, a spec line and the checked flag;
 * a lone SingleOrder is placed inside a new ComboOrder so that both kinds share one shape. Each
 * tap toggles the flag and reports the total and checked counts to the SelectCallback. In order
 * mode, results are read with getSelectFoodsDetailIds; in FoodBean mode, saveSelected writes them
 * back into the foods.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.util.HighPrecisionUtil;
import cn.quavedex.posmini.util.Utils;
import cn.quavedex.posmini.view.event.Event;

import com.px.food.FoodPractice;
import com.px.food.FoodSpecification;
import com.px.order.ComboOrder;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * description: 页面选菜
 */

public class HandleFoodSelectAdapter extends CommonAdapter<HandleFoodSelectAdapter
        .ComboOrderWrapper> {

    /**
     * Receives the row total and the checked count after each tap and after setSelectAll.
     */
    public interface SelectCallback {
        void callback(int totalCount, int selectedCount);
    }

    private SelectCallback mCallback;

    public static HandleFoodSelectAdapter newInstance(Context context, ServerOrder order,
                                                      int handleType) {
        List<ComboOrderWrapper> mList = new ArrayList<>();
        SingleOrder[] singleOrders = null;
        ComboOrder[] comboOrders = null;
        // A null or empty order leaves both arrays null, which yields an empty list.
        if (order != null && order.size() > 0) {
            singleOrders = order.getFoods();
            comboOrders = order.getComboFoods();
        }
        if (!Utils.isEmpty(comboOrders)) {
            for (ComboOrder comboOrder : comboOrders) {
                if (comboOrder.isCancel()) {
                    continue;
                }
                // The combo's need value is converted with factor 100 and written as its food info
                // price, which changes the ComboOrder that was passed in.
                int price = HighPrecisionUtil.floatXIntToInt(comboOrder.getNeed(), 100);
                comboOrder.getFoodInfo().setPrice(price);
                mList.add(new ComboOrderWrapper(comboOrder));
            }
        }
        // Singles are appended after all combos, so combo rows come first.
        if (!Utils.isEmpty(singleOrders)) {
            for (SingleOrder singleOrder : singleOrders) {
                if (singleOrder.isCancel()) {
                    continue;
                }
                // type 1004: only foods that are waiting
                if (handleType == 1004 && !singleOrder.isWait()) {
                    continue;
                }
                mList.add(new ComboOrderWrapper(singleOrder));
            }
        }
        return new HandleFoodSelectAdapter(context, mList);
    }

    /**
     * Each row starts checked according to its food's wait flag, the same flag that saveSelected
     * writes.
     */
    public static HandleFoodSelectAdapter newInstance(Context context, List<FoodBean> list) {
        List<ComboOrderWrapper> mList = new ArrayList<>();
        for (FoodBean bean : list) {
            mList.add(new ComboOrderWrapper(bean));
        }
        return new HandleFoodSelectAdapter(context, mList);
    }

    public HandleFoodSelectAdapter(Context context, List<ComboOrderWrapper> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_handlefoodselect;
    }

    @Override
    public void convert(ViewHolder holder, ComboOrderWrapper bean, int position) {
        TextView foodName = holder.getView(R.id.tv_food_name);
        final CheckBox cb_select = holder.getView(R.id.cb_select);
        TextView foodSpec = holder.getView(R.id.food_spec);
        foodSpec.setText(bean.spec);
        foodSpec.setVisibility(Utils.isEmpty(bean.spec) ? View.GONE : View.VISIBLE);
        foodName.setText(bean.name);
        cb_select.setChecked(bean.checked);
        // The handler is bound again on every bind because convert views are reused, so the lambda
        // must capture the current row's wrapper and checkbox.
        Event.onClick(holder.getConvertView(), v -> onItemClick(bean, cb_select, v));
    }

    /**
     * Flips the tapped row's checkbox directly instead of refreshing the whole list, then recounts
     * all rows for the callback.
     */
    private void onItemClick(ComboOrderWrapper bean, CheckBox cb_select, View v) {
        bean.checked = !bean.checked;
        cb_select.setChecked(bean.checked);
        if (mCallback != null) {
            mCallback.callback(mList.size(), getSelectCount());
        }
    }

    /**
     * 页面选菜模式 保存选择的
     */
    public void saveSelected() {
        // Copies each row's checked state into its FoodBean's wait flag, so a checked row becomes
        // waiting and an unchecked one does not.
        for (ComboOrderWrapper comboOrder : mList) {
            comboOrder.food.setWait(comboOrder.checked);
        }
    }

    public int getSelectCount() {
        int count = 0;
        for (ComboOrderWrapper comboOrder : mList) {
            if (comboOrder.checked) {
                ++count;
            }
        }
        return count;
    }

    /**
     * 获取选定的单品
     */
    public String[] getSelectFoodsDetailIds(boolean needAddSimpleFlag) {
        List<String> mCheckList = new ArrayList<>();
        for (ComboOrderWrapper comboOrder : mList) {
            if (comboOrder.checked) {
                // A single row holds its SingleOrder as the only detail of a new ComboOrder, so
                // its id is read at index 0; a combo row uses the combo's own detail id.
                if (comboOrder.single) {
                    mCheckList.add(comboOrder.order.getDetails()[0].getDetailId() );
                } else {
                    // With the flag set, a combo id X is added as "comboX", which marks it as a
                    // combo within the returned array.
                    if (needAddSimpleFlag) {
                        mCheckList.add("combo" + comboOrder.order.getDetailId());
                    } else {
                        mCheckList.add(comboOrder.order.getDetailId());
                    }
                }
            }
        }
        return mCheckList.toArray(new String[mCheckList.size()]);
    }

    public void setSelectAll(boolean selectAll) {
        int selectCount = 0;
        for (ComboOrderWrapper c : mList) {
            c.checked = selectAll;
        }
        notifyDataSetChanged();
        if (mCallback != null) {
            // When selecting all, the count equals the total. When clearing, selectCount is still
            // 0, which matches the rows that were just unchecked.
            mCallback.callback(mList.size(), selectAll ? mList.size() : selectCount);
        }

    }

    /**
     * Exactly one of order or food is set, depending on which constructor built the wrapper;
     * single marks an order that wraps one SingleOrder.
     */
    static class ComboOrderWrapper {
        private ComboOrder order;
        private FoodBean food;
        public String name;
        public String spec = "";
        public boolean checked;
        public boolean single;

        public ComboOrderWrapper(ComboOrder order) {
            this.order = order;
            this.single = false;
            this.checked = false;
            name = order.getFoodInfo().getName();
        }

        public ComboOrderWrapper(SingleOrder singleOrder) {
            ComboOrder order = new ComboOrder();
            order.setDetails(new SingleOrder[]{singleOrder});
            this.order = order;
            this.single = true;
            this.checked = false;
            initSingleOrderNameSpec();
        }

        public ComboOrderWrapper(FoodBean foodBean) {
            this.food = foodBean;
            this.checked = foodBean.getWait();
            initFoodNameSpec();
        }

        private void initFoodNameSpec() {
            name = food.getName();
            FoodSpecification specification = food.getSpec();
            List<FoodPractice> practices = food.getPractice();
            if (specification != null) {
                spec = specification.getName();
            }
            if (!Utils.isEmpty(practices)) {
                // Practices are added after a space. With no specification, spec starts empty, so
                // practices spicy and mild give " spicy,mild" with a leading space.
                spec += " " + combine(practices);
            }
        }

        private void initSingleOrderNameSpec() {
            SingleOrder singleOrder = order.getDetails()[0];
            FoodSpecification specification = singleOrder.getSpecification();
            FoodPractice[] practices = singleOrder.getPractices();
            if (specification != null) {
                spec = specification.getName();
            }
            if (!Utils.isEmpty(practices)) {
                spec += " " + combine(Arrays.asList(practices));
            }
            name = order.getDetails()[0].getName();
        }

        private String combine(List<FoodPractice> practices) {
            if (practices == null || practices.isEmpty()) {
                return "";
            }
            StringBuilder pra = new StringBuilder();
            for (FoodPractice p : practices) {
                pra.append(p.getName()).append(",");
            }
            // Drops the trailing comma, so "a,b," becomes "a,b". The empty check above guarantees
            // there is at least one comma to remove.
            pra.delete(pra.length() - 1, pra.length());
            return pra.toString();
        }
    }

    public void setSelectCallback(SelectCallback callback) {
        this.mCallback = callback;
    }
}
