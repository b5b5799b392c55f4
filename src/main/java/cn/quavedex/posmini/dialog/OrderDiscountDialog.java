/*
 * Shows a dialog for choosing one discount for a whole order plus a reason, and reports the choice
 * through OnDiscountListener. The constructor builds the reason list with a trailing "其他" entry,
 * whose text comes from the EditText. onCreate fills a GridView with the reasons and a FlowLayout
 * with one TextView per discount, in list order, so child i maps to mOrderDiscounts.get(i).
 * show(id, reason) stores a preselection that onStart applies. Selection state lives in the views
 * themselves, as the activated FlowLayout child and the checked grid item, and the ensure button
 * reads it back before validating and calling the listener.
 */
package cn.quavedex.posmini.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.util.DensityUtil;
import cn.quavedex.posmini.util.SystemUtil;
import cn.quavedex.posmini.util.ToastUtil;
import cn.quavedex.posmini.util.Utils;
import cn.quavedex.posmini.view.FlowLayout;
import cn.quavedex.posmini.view.event.Event;

import com.px.pay.DisCount;

import java.util.ArrayList;
import java.util.List;

/**
 * 将单个订单全部打折
 */
public class OrderDiscountDialog extends NewBaseDialog implements View.OnClickListener {

    private GridView reasonList;
    private EditText mOtherReasonView;
    private FlowLayout mFlowLayout;

    /**
     * The caller's reasons plus a final "其他" entry; the last index always means the free-text
     * reason.
     */
    private List<String> mSystemReasons;
    /**
     * The same list object the caller passed (or a new empty one); its order must match the
     * FlowLayout children.
     */
    private List<DisCount> mOrderDiscounts;
    private OnDiscountListener mOnDiscountListener;

    /**
     * Preselection set by show(String, String) and applied in onStart; a plain show() keeps
     * whatever values were stored earlier.
     */
    private String discountId;
    private String discountReason;

    public OrderDiscountDialog(@NonNull Context context, List<String> reasons, List<DisCount> discounts) {
        super(context);

        mSystemReasons = new ArrayList<>();
        if (reasons == null) {
            reasons = new ArrayList<>();
        }

        if (discounts == null) {
            discounts = new ArrayList<>();
        }

        mSystemReasons.addAll(reasons);
        // Appended after the copied reasons so it is always last; with reasons ["A","B"] the list
        // becomes ["A","B","其他"] and index 2 is the free-text option.
        mSystemReasons.add("其他");
        mOrderDiscounts = discounts;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("折扣");

        reasonList = (GridView) findViewById(R.id.reason_list);
        mFlowLayout = (FlowLayout) findViewById(R.id.discount_list);
        mOtherReasonView = (EditText) findViewById(R.id.et_cancel_reason_else);

        Event.onClick(findViewById(R.id.ensure), v -> onClickEnsureDiscount(v));

        Event.onClick(findViewById(R.id.cancel), v -> onClickCancelDiscount(v));

        // Tapping the text box checks the last grid item, so the typed text is what
        // getDiscountReason returns.
        Event.onClick(mOtherReasonView, v -> {
            reasonList.setItemChecked(mSystemReasons.size() - 1, true);
        });

        showReasonsPanel();

        //show discounts panel.
        for (int i = 0; i < mOrderDiscounts.size(); i++) {
            // 控制条目之间的间距
            ViewGroup.MarginLayoutParams layoutParam = new ViewGroup
                    .MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            // Spacing between chips is 5dp above and below and 10dp on the right, converted to
            // pixels for the screen density.
            layoutParam.topMargin = DensityUtil.dip2px(getContext(), 5);
            layoutParam.bottomMargin = DensityUtil.dip2px(getContext(), 5);
            layoutParam.rightMargin = DensityUtil.dip2px(getContext(), 10);
            mFlowLayout.addView(generateItem(mOrderDiscounts.get(i).getName()), layoutParam);
        }

        // With exactly one discount it is preselected, so the user can confirm without tapping it.
        if (mOrderDiscounts.size() == 1) {
            mFlowLayout.getChildAt(0).setActivated(true);
        }

        //reason list
        reasonList.setItemChecked(0, true);
    }

    private TextView generateItem(String name) {
        TextView textView = (TextView) View.inflate(getContext()
                , R.layout.item_text, null);
        textView.setText(name);
        // Chip clicks go to onClick(View) on the dialog, which activates only the tapped chip.
        textView.setOnClickListener(this);
        return textView;
    }

    /**
     * Stores the preselection before calling super.show(), because onStart, which applies it, runs
     * as part of showing.
     */
    public void show(String discountId, String reason) {
        this.discountId = discountId;
        this.discountReason = reason;
        super.show();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Makes the matching discount the only active child; an id
        // with no match selects nothing.
        if (!Utils.isEmpty(discountId)) {
            for (int i = 0; i < mOrderDiscounts.size(); i++) {
                DisCount item = mOrderDiscounts.get(i);
                if (discountId.equals(item.getId())) {
                    View child = mFlowLayout.getChildAt(i);
                    // Reuses the click handler, so the match is activated and every other chip is
                    // deactivated.
                    onClick(child);
                    break;
                }
            }
        }

        if (!Utils.isEmpty(discountReason)) {
            // A reason not in the list, e.g. "C" with ["A","B","其他"], gives -1 and falls to index
            // 2, the 其他 entry, with "C" placed in the text box.
            int index = mSystemReasons.indexOf(discountReason);
            if (index == -1) {
                index = mSystemReasons.size() - 1;
                //只有为其它自定义理由的时候,才显示这个理由(因为,其它理由是直接展示在EdiText上的).
                mOtherReasonView.setText(discountReason);
            }

            reasonList.setItemChecked(index, true);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Checks in order that a chip is active and then that the reason is non-empty; only then is
     * the dialog dismissed and the listener given the discount id and reason.
     */
    private void onClickEnsureDiscount(View view) {
        DisCount disCount = getSelectDiscount();
        String reason = getDiscountReason();
        if (disCount == null) {
            ToastUtil.shortToast(getContext(), "请选择折扣");
        } else if (reason.isEmpty()) {
            ToastUtil.shortToast(getContext(), "请选择或输入折扣原因");
        } else {
            dismiss();
            if (mOnDiscountListener != null) {
                mOnDiscountListener.onDiscount(disCount.getId(), reason);
            }
        }
    }

    /**
     * Cancel dismisses the dialog and passes null for both values to the listener.
     */
    private void onClickCancelDiscount(View view) {
        dismiss();
        if (mOnDiscountListener != null) {
            mOnDiscountListener.onDiscount(null, null);
        }
    }

    /**
     * Returns the discount for the first activated chip by position, relying on the children
     * having been added in mOrderDiscounts order; returns null when none is active.
     */
    private DisCount getSelectDiscount() {
        int childCount = mFlowLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (mFlowLayout.getChildAt(i).isActivated()) {
                return mOrderDiscounts.get(i);
            }
        }
        return null;
    }

    /**
     * An empty result, from no checked item or a blank 其他 box, makes ensure show the "select or
     * enter a reason" toast.
     */
    private String getDiscountReason() {
        int checkPosition = reasonList.getCheckedItemPosition();
        if (checkPosition == AdapterView.INVALID_POSITION) {
            return "";
        }
        if (checkPosition == mSystemReasons.size() - 1) {
            return mOtherReasonView.getText().toString();
        }
        return mSystemReasons.get(checkPosition);
    }

    private void showReasonsPanel() {
        List<String> reasons = mSystemReasons;
        if (Utils.isEmpty(reasons)) {
            return;
        }

        ((TextView) findViewById(R.id.reason_label)).setVisibility(View.VISIBLE);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                R.layout.item_text, reasons);
        reasonList.setAdapter(adapter);
        // Choosing 其他 focuses the box and opens the keyboard; any other reason clears typed text
        // and hides the keyboard, so stale text is not kept.
        reasonList.setOnItemClickListener((parent, view, position, id) -> {
            if (position == mSystemReasons.size() - 1) {
                mOtherReasonView.requestFocus();
                SystemUtil.softKeyboard(mOtherReasonView, true);
            } else {
                mOtherReasonView.setText("");
                SystemUtil.softKeyboard(mOtherReasonView, false);
            }
        });
    }

    public void setOnDiscountListener(OnDiscountListener discountListener) {
        mOnDiscountListener = discountListener;
    }

    @Override
    public void onClick(View v) {
        // Activates only the view passed in; a view that is not one of the chips leaves every chip
        // deactivated.
        int childCount = mFlowLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = mFlowLayout.getChildAt(i);
            child.setActivated(child == v);
        }
    }

    @Override
    public int layout() {
        return R.layout.dialog_order_discount;
    }

    /**
     * Receives (id, reason) on confirm or (null, null) on cancel, in both cases after the dialog
     * is dismissed.
     */
    public interface OnDiscountListener {
        void onDiscount(String discountId, String discountReason);
    }
}
