/*
 * A quantity stepper for one combo food item. Its add and subtract buttons change this item's
 * shown count, keep `list` of the chosen items, and write a per-group selection total into the map
 * held by `ComboFoodView`. `setComBoFoodView` must run before `ComboFoodItem` or any click,
 * because both dereference `comboFoodView` and `comboFoodNumberView`. Most methods first offer the
 * call to `PatchProxy`, and the body is skipped when a patch handles it.
 */
package cn.quavedex.posmini.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.common.EventBusPlus;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.util.ViewUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.food.ComboFoodItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectNumberView extends LinearLayout {
    /**
     * Patch hook checked by every `PatchProxy.isSupport` call below; while it is null, the normal
     * bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "SelectNumberView";

    @BindView(R.id.button_sub)
    public ImageView buttonSub;
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.button_add)
    public ImageView buttonAdd;
    /**
     * The item this stepper counts; it stays null until `ComboFoodItem` is called, and
     * `operateFood` dereferences it.
     */
    private ComboFoodItem comboFoodItem;
    private ComboFoodView comboFoodView;
    private ComboFoodNumberView comboFoodNumberView;
    /**
     * Items with at least one selection, matched by food info id so that each food appears at most
     * once.
     */
    public List<ComboFoodItem> list;

    public SelectNumberView(Context context) {
        // The chain reaches the three-argument constructor first, so the list and layout already
        // exist before this patch check runs.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "212779290057d1b8b5b46d6d0ab96988", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "212779290057d1b8b5b46d6d0ab96988", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public SelectNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "d5f396d46e549bf72e8710921ae13806", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "d5f396d46e549bf72e8710921ae13806", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public SelectNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "2f3561aa02ce168dc2c4775755b04934", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "2f3561aa02ce168dc2c4775755b04934", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            // A handled call returns before `list` and the views are set up.
            return;
        }
        list = new ArrayList<>();
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "431c24f2f9cd0948e0c718e044d5d054", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "431c24f2f9cd0948e0c718e044d5d054", new Class[0], Void.TYPE);
            return;
        }
        // Inflates into this layout itself, so the bind below can find the stepper's child views.
        View.inflate(getContext(), R.layout.view_number, this);
        ButterKnife.bind(this);
        tvNumber.setText("0");
    }

    @OnClick({R.id.button_add, R.id.button_sub})
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9d737d516c907fd62c2d44468f3c238a", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9d737d516c907fd62c2d44468f3c238a", new Class[]{View.class}, Void.TYPE);
            return;
        }
        int viewId = view.getId();
        switch (viewId) {
            case R.id.button_add:
                operateFood(true);
                break;
            case R.id.button_sub:
                operateFood(false);
                break;
            default:
                break;
        }
    }

    public void operateFood(boolean add) {
        if (PatchProxy.isSupport(new Object[]{new Byte(add ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2a17ae40364b335173551bdd4ff770e2", 4611686018427387904L, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(add ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2a17ae40364b335173551bdd4ff770e2", new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        // `selectCount` is the whole group's total, while `tvNumber` holds only this item's count.
        HashMap<Integer, Integer> foodSelectCounts = comboFoodView.getFoodSelectCounts();
        int groupId = comboFoodItem.getGroupId();
        int selectCount = comboFoodNumberView.getSelectCount(foodSelectCounts, groupId);
        //加菜，当前选择数量小于最大可选数量
        if (add) {
            // The cap applies to the group total. For example, with a maximum of 3, another item
            // at 1 and this one at 0, add makes the group 2 and this item 1. At the cap nothing
            // changes here, but the write-back below still runs with the same values.
            if (selectCount < comboFoodItem.getMaxSelectCount()) {
                selectCount++;
                // Adds the item only if no entry shares its food id, which keeps the list free of
                // duplicates.
                if (list != null && list.size() > 0) {
                    boolean contained = false;
                    for (ComboFoodItem item : list) {
                        if (item.getFoodInfo().getId().equals(comboFoodItem.getFoodInfo().getId())) {
                            contained = true;
                            break;
                        }
                    }
                    if (!contained) {
                        list.add(comboFoodItem);
                    }
                } else {
                    list.add(comboFoodItem);
                }
                tvNumber.setText(String.valueOf(StringUtil.StrToInt(tvNumber.getText().toString()) + 1));
            }
        } else {
            //减菜，
            if (selectCount > 0) {
                selectCount--;
                tvNumber.setText(String.valueOf(StringUtil.StrToInt(tvNumber.getText().toString()) - 1));
                // The loop breaks right after removing, because removing from a list while
                // iterating over it with for-each would fail on the next step.
                for (ComboFoodItem item : list) {
                    if (item.getFoodInfo().getId().equals(comboFoodItem.getFoodInfo().getId())) {
                        list.remove(comboFoodItem);
                        break;
                    }
                }
            } else {
                // At zero, subtracting returns before any visibility or map update.
                return;
            }
        }
        // With a count of zero, only the add button is shown.
        if (String.valueOf(0).equals(tvNumber.getText().toString())) {
            ViewUtil.setViewsVisibility(View.GONE, tvNumber, buttonSub);
        } else {
            ViewUtil.setViewsVisibility(View.VISIBLE, tvNumber, buttonSub);
        }
        int num = StringUtil.StrToInt(tvNumber.getText().toString());
        LogUtil.logD(TAG, comboFoodItem.getFoodInfo().getName() + " setSelectNum: " + num);
        // Copies the displayed count back into the item, then stores the group total in the shared
        // map and lets `comboFoodView` refresh from it.
        comboFoodItem.setSelectNum(num);
        foodSelectCounts.put(groupId, selectCount);
        comboFoodView.setSelectCount();
        // Posts the `resetPracticesMap` tag once the group total falls to zero.
        if (0 == selectCount) {
            EventBusPlus.getEventBusPlus().postEventMessageByTag("resetPracticesMap");
        }
    }

    /**
     * Binds the item. When option is 8, it preselects one unless the group already sits at its
     * maximum. For example, with a maximum of 1 and the group already at 1, it returns with the
     * count still at 0. Otherwise the count becomes 1 and the group total rises by one. `list` is
     * not touched here.
     */
    public void ComboFoodItem(ComboFoodItem comboFoodItem) {
        if (PatchProxy.isSupport(new Object[]{comboFoodItem}, this, changeQuickRedirect, false, "85c719c44e3620ee201a573056a021a2", 4611686018427387904L, new Class[]{ComboFoodItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{comboFoodItem}, this, changeQuickRedirect, false, "85c719c44e3620ee201a573056a021a2", new Class[]{ComboFoodItem.class}, Void.TYPE);
            return;
        }
        this.comboFoodItem = comboFoodItem;
        if (comboFoodItem.getOption() == 8) {
            HashMap<Integer, Integer> foodSelectCounts = comboFoodView.getFoodSelectCounts();
            if (foodSelectCounts.containsKey(comboFoodItem.getGroupId()) && comboFoodNumberView.getSelectCount(foodSelectCounts, comboFoodItem.getGroupId()) == comboFoodItem.getMaxSelectCount()) {
                return;
            }
            tvNumber.setText(String.valueOf(1));
            ViewUtil.setViewsVisibility(View.VISIBLE, tvNumber, buttonSub);
            LogUtil.logE("foodSelect put groupId : " + comboFoodItem.getGroupId() + " zq count : " + comboFoodNumberView.getSelectCount(foodSelectCounts, comboFoodItem.getGroupId()));
            foodSelectCounts.put(comboFoodItem.getGroupId(), comboFoodNumberView.getSelectCount(foodSelectCounts, comboFoodItem.getGroupId()) + 1);
            this.comboFoodItem.setSelectNum(1);
            comboFoodView.setSelectCount();
        }
    }

    /**
     * Supplies the view that owns the selection-count map and the view that reads counts from it;
     * both must be set before a click or `ComboFoodItem`.
     */
    public void setComBoFoodView(ComboFoodView comboFoodView, ComboFoodNumberView comboFoodNumberView) {
        this.comboFoodView = comboFoodView;
        this.comboFoodNumberView = comboFoodNumberView;
    }
}
