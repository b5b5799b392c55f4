/*
 * Shows a combo dish's practice options as selectable rows and tracks which ones are selected.
 * Each PracticeWrapper pairs a FoodPractice with an isSelected flag. convert styles each row by
 * that flag and appends any surcharge computed by FoodLogicNew.getPracticePrice from the practice
 * and the combo price. After bindListView attaches the adapter, clicks go to handleItemClick,
 * which applies single- or multi-select rules to the list, refreshes the rows, then forwards the
 * click to the optional listener. Callers read the outcome through getSelectedPractice. Every
 * method first asks PatchProxy whether to dispatch the call elsewhere and, if so, skips its own
 * body.
 */
package cn.quavedex.posmini.adapter.combo;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;
import cn.quavedex.posmini.logic.FoodLogicNew;
import cn.quavedex.posmini.util.PriceUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.food.FoodPractice;

import java.util.ArrayList;
import java.util.List;

public class ComboPracticesAdapter extends CommonAdapter<ComboPracticesAdapter.PracticeWrapper> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String TAG;

    private AdapterView.OnItemClickListener mOnItemClickListener;

    /**
     * 套餐价格，用于计算每个做法的加价
     * */
    private int mComboPrice;

    /**
     * When false, handleItemClick returns at once, so selections stay as given and the outside
     * listener is never called.
     */
    private boolean clickable = false;

    public ComboPracticesAdapter(Context context, int comboPrice, boolean clickable, List<PracticeWrapper> foodPracticeWrappers) {
        super(context, foodPracticeWrappers);
        // If PatchProxy takes this call, the fields below are never set, so clickable keeps its
        // default of false and every click is ignored.
        if (PatchProxy.isSupport(new Object[]{context, new Integer(comboPrice), new Byte(clickable ? (byte) 1 : (byte) 0), foodPracticeWrappers}, this, changeQuickRedirect, false, "7f73be45c7d23003d37f4b343ac0e8c3", 6917529027641081856L, new Class[]{Context.class, Integer.TYPE, Boolean.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(comboPrice), new Byte(clickable ? (byte) 1 : (byte) 0), foodPracticeWrappers}, this, changeQuickRedirect, false, "7f73be45c7d23003d37f4b343ac0e8c3", new Class[]{Context.class, Integer.TYPE, Boolean.TYPE, List.class}, Void.TYPE);
        } else {
            TAG = getClass().getName();
            this.clickable = clickable;
            this.mComboPrice = comboPrice;
        }
    }

    @Override
    public void convert(ViewHolder holder, final PracticeWrapper item, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position)}, this, changeQuickRedirect, false, "2ba3436e691e61037687c3a3d151dc25", 4611686018427387904L, new Class[]{ViewHolder.class, PracticeWrapper.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position)}, this, changeQuickRedirect, false, "2ba3436e691e61037687c3a3d151dc25", new Class[]{ViewHolder.class, PracticeWrapper.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // tv_norm comes from the item_norm layout that getItemLayoutResId returns; selected rows
        // get the highlighted background and color, all others the grey style.
        TextView tv = holder.getView(R.id.tv_norm);
        if (item.isSelected) {
            tv.setBackgroundResource(R.drawable.pay_enter_bg);
            tv.setTextColor(mContext.getResources().getColor(R.color.gradient_start_color));
        } else {
            tv.setBackgroundResource(R.drawable.pay_no_select_bg);
            tv.setTextColor(Color.parseColor("#858585"));
        }

        // The label is the practice name plus a surcharge suffix: the name followed by " | ¥" and
        // the PriceUtils yuan string, or the bare name when the computed price is 0.
        tv.setText(item.practice.getName() + getAddPriceText(FoodLogicNew.getPracticePrice(item.practice, mComboPrice)));
    }

    private String getAddPriceText(int price) {
        if (PatchProxy.isSupport(new Object[]{new Integer(price)}, this, changeQuickRedirect, false, "27b8a97631d70e04370806e81961055f", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(price)}, this, changeQuickRedirect, false, "27b8a97631d70e04370806e81961055f", new Class[]{Integer.TYPE}, String.class);
        }
        // Any nonzero price, negative ones included, gets a suffix, while zero yields an empty
        // string so a free practice shows only its name.
        if (price != 0) {
            return " | ¥" + PriceUtils.toYuanStr(price);
        }
        return "";
    }

    /**
     * 以ListView为载体展示所有口味
     */
    public void bindListView(AbsListView listView) {
        if (PatchProxy.isSupport(new Object[]{listView}, this, changeQuickRedirect, false, "cc5b4d7470d363bfc2ccce5ac198b460", 4611686018427387904L, new Class[]{AbsListView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listView}, this, changeQuickRedirect, false, "cc5b4d7470d363bfc2ccce5ac198b460", new Class[]{AbsListView.class}, Void.TYPE);
            return;
        }
        // This replaces any item click listener already set on listView, so outside code must
        // register through setOnItemClickListener to hear clicks.
        listView.setAdapter(this);
        listView.setOnItemClickListener((parent, view, position, id) -> handleItemClick(parent, view, position, id));
    }

    /**
     * 处理ListView的按压事件（不可点击时忽略）
     * 1 在单选的情况，只保留被点击的一项
     * 2 在多选的情况，切换被点击的一项，至少保留一项被选中
     */
    private void handleItemClick(AdapterView parent, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "7e863c124e529df7bd5047d31eb2bd07", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "7e863c124e529df7bd5047d31eb2bd07", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        if (!clickable) {
            return;
        } else {
            // The rule is chosen by the clicked item's own isMultiSelect flag, so a click on a
            // single-select item clears every other row, even rows that are multi-select.
            if (mList.get(position).practice.isMultiSelect()) {
                selectItemAtLeastOne(position);
            } else {
                clearSelectionWithout(position);
            }
        }
        // The refresh runs before the outside listener is called, so that listener can already
        // read the new state through getSelectedPractice.
        notifyDataSetChanged();

        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(parent, view, position, id);
        }
    }

    /**
     * This listener only hears clicks that were accepted while clickable and after the selections
     * have been updated.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 获取被选择的口味
     */
    public List<FoodPractice> getSelectedPractice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01952a16c3c5f96c9969db4e7f54dc57", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01952a16c3c5f96c9969db4e7f54dc57", new Class[0], List.class);
        }
        // Practices come back in list order, and the result is an empty list, never null, when
        // nothing is selected.
        List<FoodPractice> practices = new ArrayList<>();
        for (PracticeWrapper wrapper: mList) {
            if (wrapper.isSelected) {
                practices.add(wrapper.practice);
            }
        }
        return practices;
    }
    /**
     * 针对单选
     * 只选中position的那一项，清空其余所有选项
     */
    private void clearSelectionWithout(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "c8eace3bcbb3befd94774d09324d3693", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "c8eace3bcbb3befd94774d09324d3693", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            // Afterwards exactly the clicked row is selected, and clicking a row that is already
            // selected leaves it selected.
            mList.get(i).isSelected = (i == position) ? true : false;
        }
    }

    /**
     * 针对多选
     * 切换位置为position的口味的选中状态，前提：至少有一项被选中
     */
    private void selectItemAtLeastOne(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "fe59084ff16e3d8eb9a9477625d937a7", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "fe59084ff16e3d8eb9a9477625d937a7", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Example: A is selected and B is not. Clicking A finds no other selection, so A stays on.
        // Clicking B turns B on, and a later click on A turns A off because B remains selected.
        boolean hasOtherSelection = false;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelected && i != position) {
                hasOtherSelection = true;
            }
        }
        PracticeWrapper wrapper = mList.get(position);
        if (hasOtherSelection || !wrapper.isSelected) {
            wrapper.isSelected = !wrapper.isSelected;
        }
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_norm;
    }

    /**
     * Mutable row model: the click handlers change isSelected in place, and convert and
     * getSelectedPractice read it.
     */
    static class PracticeWrapper {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean isSelected;
        public FoodPractice practice;
    }
}
