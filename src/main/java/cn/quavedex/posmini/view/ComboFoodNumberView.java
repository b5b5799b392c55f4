/*
 * Drives one item of a combo meal, which the user picks either with a number stepper (nvNumber) or
 * with a single tick image (ivSelect). setType chooses which of the two is shown. setComBoFoodView
 * and ComboFoodItem hand in the parent ComboFoodView and the item, and the item setter may replay
 * a tick through setDraw. setDraw keeps the per-group selected count, read from comboFoodView,
 * within the item's maximum and records the tick state in ivSelect's tag. Every method first asks
 * PatchProxy whether a patch redirect applies and, if so, dispatches to it instead of running its
 * own body.
 */
package cn.quavedex.posmini.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.ViewUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.food.ComboFoodItem;

import java.util.HashMap;

public class ComboFoodNumberView extends LinearLayout {
    /**
     * Patch redirect passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG;
    private ComboFoodView comboFoodView;
    private ComboFoodItem comboFoodItem;
    @BindView(R.id.nv_number)
    public SelectNumberView nvNumber;
    @BindView(R.id.iv_select)
    public ImageView ivSelect;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ced43c88fe7fd227bec76201ece66174", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ced43c88fe7fd227bec76201ece66174", new Class[0], Void.TYPE);
            // the patched initializer leaves the tag unset
            TAG = null;
        } else {
            TAG = ComboFoodNumberView.class.getName();
        }
    }

    /**
     * Delegates to the three-argument constructor, so on the unpatched path init has already run
     * before the patch check here; a redirect at this point cannot undo it.
     */
    public ComboFoodNumberView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4ca9e6a028739ba63278f700d57bda16", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4ca9e6a028739ba63278f700d57bda16", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public ComboFoodNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "40334046dc92dee4ffe79cc49ef68f10", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "40334046dc92dee4ffe79cc49ef68f10", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * On the unpatched path this is where init runs, so nvNumber and ivSelect are bound once
     * construction finishes.
     */
    public ComboFoodNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "6008e539cdc4baa345826325a4642571", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "6008e539cdc4baa345826325a4642571", new Class[]{Context.class, AttributeSet.class, int.class}, Void.TYPE);
            return;
        }
        init();
    }



    public void setType(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "2127e65554235a85aec0025be88db1ce", 4611686018427387904L, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "2127e65554235a85aec0025be88db1ce", new Class[]{int.class}, Void.TYPE);
            return;
        }
        // Type 4 shows only the stepper; any other value, unknown ones included, shows only the
        // tick image, so exactly one of the two is visible after each call.
        switch (type){
            case 4:// 多次点菜
                ViewUtil.setViewsVisibility(View.VISIBLE,nvNumber);
                ViewUtil.setViewsVisibility(View.GONE,ivSelect);
                break;
            default:
                ViewUtil.setViewsVisibility(View.VISIBLE,ivSelect);
                ViewUtil.setViewsVisibility(View.GONE,nvNumber);
        }
    }

    /**
     * Toggles the tick for this item and adjusts the selected count of the item's group to match,
     * never letting it pass the item's maximum.
     */
    public void setDraw() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58fb87df750fe9bf74891e8a40a7011b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58fb87df750fe9bf74891e8a40a7011b", new Class[0], Void.TYPE);
            return;
        }
        // 此处更新comboFoodItem State
        HashMap<Integer, Integer> map = comboFoodView.getFoodSelectCounts();
        int groupId = comboFoodItem.getGroupId();
        // The group's current count, 0 when the map has no entry for it yet.
        int count = getSelectCount(map, groupId);
        Object tag = ivSelect.getTag();
        // A tag of null, empty or "false" means the item is not ticked; any other tag counts as
        // ticked.
        if (tag == null || "".equals(tag) || "false".equals(tag)) {

            // With a maximum of 1 the group acts as a single choice: the count is set to 1 instead
            // of incremented, e.g. max 1 and stored count 1 gives 1 again, not 2.
            if (comboFoodItem.getMaxSelectCount() == 1) {
                comboFoodItem.setSelectNum(0);
                count = 1;
            } else {
                count = count + 1;
            }
            // Over the maximum the increment is undone and no tick is drawn, e.g. max 3 with
            // stored count 3 gives 4, back to 3, tag unchanged; with stored count 2 it becomes 3
            // and the item is ticked with selectNum 1.
            if (count > comboFoodItem.getMaxSelectCount()) {
                count = count - 1;
            } else {
                ivSelect.setBackgroundResource(R.drawable.select_true);
                ivSelect.setTag("true");
                comboFoodItem.setSelectNum(1);
            }

        } else {
            // Unticking only applies when the maximum is not 1; a ticked item with a maximum of 1
            // stays ticked and its count is stored back unchanged.
            if (comboFoodItem.getMaxSelectCount() != 1) {
                count = count - 1;
                LogUtil.logI("count: " + count);
                ivSelect.setBackgroundResource(R.drawable.round_circle);
                ivSelect.setTag("false");
                comboFoodItem.setSelectNum(0);
                // Clearing the item's practices and passing its food id, item id and price to
                // comboFoodView keeps the parent's practice data in step with the untick.
                comboFoodItem.setFoodPractices(null);
                comboFoodView.updateFoodPractice(comboFoodItem.getFoodInfo().getId(), comboFoodItem.getItemid(),comboFoodItem.getFoodInfo().getPrice());
            }
        }


        // The count is written back on every path, even when it did not change, and then
        // comboFoodView is asked to refresh through setSelectCount.
        map.put(groupId, count);

        comboFoodView.setSelectCount();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d5b186f85d8a3fe490769802d9cb4edf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d5b186f85d8a3fe490769802d9cb4edf", new Class[0], Void.TYPE);
            return;
        }
        // Inflating must come before binding, because ButterKnife.bind looks up nvNumber and
        // ivSelect among the inflated children.
        LinearLayout.inflate(getContext(), R.layout.view_combofood_number, this);
        ButterKnife.bind(this);

    }

    /**
     * Stores the parent and passes it, with this row, to the stepper; needs init to have run so
     * that nvNumber is bound.
     */
    public void setComBoFoodView(ComboFoodView comboFoodView) {
        if (PatchProxy.isSupport(new Object[]{comboFoodView}, this, changeQuickRedirect, false, "3a4d6e820a1ec0c75c40000994c2f3d2", 4611686018427387904L, new Class[]{ComboFoodView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{comboFoodView}, this, changeQuickRedirect, false, "3a4d6e820a1ec0c75c40000994c2f3d2", new Class[]{ComboFoodView.class}, Void.TYPE);
            return;
        }
        this.comboFoodView = comboFoodView;
        nvNumber.setComBoFoodView(comboFoodView, this);
    }

    /**
     * Stores the item and, for item ids other than -1, either hands it to the stepper (repeat
     * option 4) or, when option is 8, runs setDraw once to tick it. Call setComBoFoodView first,
     * because setDraw reads comboFoodView.
     */
    public void ComboFoodItem(ComboFoodItem comboFoodItem) {
        if (PatchProxy.isSupport(new Object[]{comboFoodItem}, this, changeQuickRedirect, false, "5374143450d58c1847e8d321fe2ac63d", 4611686018427387904L, new Class[]{ComboFoodItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{comboFoodItem}, this, changeQuickRedirect, false, "5374143450d58c1847e8d321fe2ac63d", new Class[]{ComboFoodItem.class}, Void.TYPE);
            return;
        }
        this.comboFoodItem = comboFoodItem;
        if (comboFoodItem.getItemid() != -1) {
            if(comboFoodItem.getRepeatOption() == 4){
                nvNumber.ComboFoodItem(comboFoodItem);
            }else {
                if (comboFoodItem.getOption() == 8){
                    setDraw();
                }
            }

        }
    }

    public ComboFoodItem getComboFoodItem() {
        return comboFoodItem;
    }

    /**
     * Returns the count stored for groupId, or 0 when the map has no entry for it.
     */
    public int getSelectCount(HashMap<Integer, Integer> map, int groupId) {
        if (PatchProxy.isSupport(new Object[]{map, new Integer(groupId)}, this, changeQuickRedirect, false, "1b3bd7760f945f317bf29305674e056b", 4611686018427387904L, new Class[]{HashMap.class, int.class}, int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{map, new Integer(groupId)}, this, changeQuickRedirect, false, "1b3bd7760f945f317bf29305674e056b", new Class[]{HashMap.class, int.class}, int.class);
        }
        int count = 0;
        if (map.containsKey(groupId)) {
            count = map.get(groupId);
        }
        return count;
    }
}
