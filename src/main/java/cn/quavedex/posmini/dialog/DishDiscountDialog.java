/*
 * Lets the user set a discount for one order line, either a preset or custom discount or a new
 * unit price, plus a reason when a reason list was supplied. Callers set a listener, then call
 * show with the order line and any existing discount. onStart then resets the controls and
 * preselects that discount. Two fields hold the choice and use -1 for "nothing chosen": mNewPrice
 * for a new price and mDiscountValue for a discount. Ensure builds a SingleDiscount, with the new
 * price taking precedence, closes the dialog and passes it to the listener. Cancel passes null.
 */
package cn.quavedex.posmini.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.util.NumberUtils;
import cn.quavedex.posmini.util.PriceUtils;
import cn.quavedex.posmini.util.ToastUtil;
import cn.quavedex.posmini.util.Utils;
import cn.quavedex.posmini.view.event.Event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.client.SingleDiscount;
import com.px.order.ComboOrder;
import com.px.order.SingleOrder;

import java.util.List;

/**
 * 菜品折扣
 */
public class DishDiscountDialog extends NewBaseDialog {
    /**
     * Sentinel -1 meaning "nothing chosen", shared by mNewPrice and mDiscountValue, and also
     * compared against indexOf's not-found result in onStart.
     */
    private static final int ORIGIN_PRICE = -1;
    private SingleDiscount mDiscount;
    private SingleOrder mSingleOrder;
    private GridView reasonList;
    private GridView discountList;
    /**
     * 单品价格
     */
    private TextView mPriceView;
    /**
     * 会员价格
     */
    private TextView mMemberPriceView;
    private EditableAdapter adapter;
    /**
     * Chosen discount on a scale where dividing by ten gives the displayed label, e.g. 80 shows as
     * 8折; -1 until a preset or custom value is picked.
     */
    private int mDiscountValue;
    private List<String> mSystemReasons;
    /**
     * New unit price in fen from the price input; when not -1 it overrides mDiscountValue in
     * onClickEnsureDiscount.
     */
    private int mNewPrice;
    private TextView mModifyPriceView;
    private TextView mModifyPriceLabelView;
    private OnDiscountListener mOnDiscountListener;

    public DishDiscountDialog(@NonNull Context context, List<String> systemReasons) {
        super(context);
        mNewPrice = ORIGIN_PRICE;
        mDiscountValue = ORIGIN_PRICE;
        mSystemReasons = systemReasons;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("折扣");
        mPriceView = findViewById(R.id.price);
        mMemberPriceView = findViewById(R.id.member_price);
        reasonList = findViewById(R.id.reason_list);
        discountList = findViewById(R.id.discount_list);
        mModifyPriceView = findViewById(R.id.modify_price);
        mModifyPriceLabelView = findViewById(R.id.modify_price_label);

        adapter = new EditableAdapter();
        discountList.setAdapter(adapter);
        // Each grid position maps to a discount value; the last cell opens a custom input instead.
        discountList.setOnItemClickListener((parent, view, position, id) -> onDiscountItemClick(view, position));

        mModifyPriceView.setOnClickListener(this::onClickModifyPrice);

        Event.onClick(findViewById(R.id.ensure), this::onClickEnsureDiscount);

        Event.onClick(findViewById(R.id.cancel), this::cancelDiscount);
        showReasonsPanel();
        setModifyPrice(ORIGIN_PRICE);
    }

    /**
     * 显示dialog
     */
    public void show(SingleOrder singleOrder, SingleDiscount discount) {
        // Both must be set before super.show(), since onStart reads them to fill the price labels
        // and preselect choices.
        mSingleOrder = singleOrder;
        mDiscount = discount;
        super.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A combo line cannot be repriced, so the modify-price control and its label are hidden
        // for it.
        if (mSingleOrder instanceof ComboOrder) {
            mModifyPriceView.setVisibility(View.GONE);
            mModifyPriceLabelView.setVisibility(View.GONE);
        } else {
            mModifyPriceView.setVisibility(View.VISIBLE);
            mModifyPriceLabelView.setVisibility(View.VISIBLE);
        }
        // Clears what an earlier showing left behind, since the dialog and its adapter are reused.
        setModifyPrice(ORIGIN_PRICE);
        mDiscountValue = ORIGIN_PRICE;
        discountList.clearChoices();
        adapter.setLastItem("自定义折扣");
        mPriceView.setText(String.format("单价 %s/%s", PriceUtils.toYuanWithSymbol(mSingleOrder.getRealPrice()),
                mSingleOrder.getUnit()));
        mMemberPriceView.setText(String.format("会员价 %s/%s",
                PriceUtils.toYuanWithSymbol(mSingleOrder.getRealVipPrice()), mSingleOrder.getUnit()));
        int reasonIndex = 0;

        if (mDiscount != null) {
            // A saved reason that is not in the list gives -1, which falls back to the first
            // reason.
            reasonIndex = mSystemReasons.indexOf(mDiscount.getDiscountReason());
            if (reasonIndex == ORIGIN_PRICE) {
                reasonIndex = 0;
            }
            if (mDiscount.isIsPrice()) {
                setModifyPrice(mDiscount.getPrice());
            } else {
                int discount = mDiscount.getDiscount();
                mDiscountValue = discount;
                //10折也算自定义折扣
                if (discount % 10 == 0 && discount / 10 > 4 && discount / 10 < 10) {
                    // Whole values 50 to 90 map to presets: 80 gives 80/10 = 8 and position 9 - 8
                    // = 1, the 8折 cell. 100 and values like 85 go to the custom cell at position
                    // 5, labeled 10.0折 or 8.5折.
                    discountList.setItemChecked(9 - discount / 10, true);
                } else {
                    //自定义折
                    discountList.setItemChecked(5, true);
                    adapter.setLastItem(discount / 10F + "折");
                }
            }


        }
        // Preselects the reason; with no earlier discount this is the first one.
        reasonList.setItemChecked(reasonIndex, true);
    }

    @Override
    public void dismiss() {
        // Clearing mDiscount on every close keeps a later show without a discount from prefilling
        // old data.
        super.dismiss();
        mDiscount = null;
    }

    private void onClickModifyPrice(View view) {
        adapter.notifyDataSetChanged();
        // The price arrives later through the callback. Discount cells are unchecked so only the
        // price looks selected. mDiscountValue is kept but ignored while a price is set.
        NumberInputDialog numberInputDialog = new NumberInputDialog(getContext());
        numberInputDialog.showPriceInput();
        numberInputDialog.setInputListener(s -> {
            setModifyPrice(PriceUtils.toFen(s));
        });
        discountList.clearChoices();
    }

    private void onClickEnsureDiscount(View view) {
        SingleDiscount singleDiscount;
        // A new price is sent as a discount of 100 flagged as a price, with no reason and no merge
        // id.
        if (mNewPrice != ORIGIN_PRICE) {
            singleDiscount = new SingleDiscount();
            singleDiscount.setDiscount(100);
            singleDiscount.setIsPrice(true);
            singleDiscount.setPrice(mNewPrice);
        } else {
            // A negative value means no preset or custom discount was picked.
            if (mDiscountValue < 0) {
                ToastUtil.shortToast(getContext(), "请输入选择或输入折扣");
                return;
            }
            int checkedItemPosition = reasonList.getCheckedItemPosition();
            String discountReason;
            // A reason is required only when reasons were supplied; otherwise an empty reason is
            // sent.
            if (!Utils.isEmpty(mSystemReasons) && checkedItemPosition == AdapterView.INVALID_POSITION) {
                ToastUtil.shortToast(getContext(), "请选择折扣原因");
                return;
            } else {
                discountReason = Utils.isEmpty(mSystemReasons) ? "" : mSystemReasons.get(checkedItemPosition);
            }
            singleDiscount = new SingleDiscount("", mDiscountValue, discountReason);
            singleDiscount.setMergerId(mSingleOrder.getMergeId());
        }

        singleDiscount.setDetailId(mSingleOrder.getDetailId());
        // The dialog closes and mDiscount is cleared before the listener runs.
        dismiss();
        if (mOnDiscountListener != null) {
            mOnDiscountListener.onDiscount(singleDiscount);
        }
    }

    /**
     * Cancel reports null to the listener instead of only closing.
     */
    private void cancelDiscount(View view) {
        dismiss();
        if (mOnDiscountListener != null) {
            mOnDiscountListener.onDiscount(null);
        }
    }

    private void onDiscountItemClick(View view, int position) {
        // Picking any discount cell drops a pending new price, so a price and a discount are never
        // both active.
        setModifyPrice(ORIGIN_PRICE);

        if (position == adapter.getCount() - 1) {
            // Reset to -1 so that leaving the custom input without a value leaves nothing chosen.
            mDiscountValue = ORIGIN_PRICE;

            NumberInputDialog numberInputDialog = new NumberInputDialog(getContext());
            numberInputDialog.showDiscountInput();
            numberInputDialog.setInputListener(s -> {
                // Uses the same scale as the presets: entering 85 shows 8.5折.
                mDiscountValue = NumberUtils.parseInt(s);
                float discount = mDiscountValue / 10F;
                adapter.setLastItem(discount + "折");
            });
        } else {
            // Position 0 gives 90 (9折) and position 4 gives 50 (5折); the custom cell goes back to
            // its default label.
            mDiscountValue = (9 - position) * 10;
            adapter.setLastItem("自定义折扣");
        }
    }

    /**
     * 显示各种理由
     */
    private void showReasonsPanel() {
        // With no reasons, the reason label and grid keep the visibility the layout gives them,
        // and ensure asks for no reason.
        if (Utils.isEmpty(mSystemReasons)) {
            return;
        }
        ((TextView) findViewById(R.id.reason_label)).setVisibility(View.VISIBLE);
        reasonList.setVisibility(View.VISIBLE);
        ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.item_text, mSystemReasons);
        reasonList.setAdapter(adapter);
    }

    /**
     * Stores the price and restyles the button: -1 shows the default 改价 label, and any other value
     * shows the price in yuan.
     */
    private void setModifyPrice(int price) {
        mNewPrice = price;
        if (price == ORIGIN_PRICE) {
            mModifyPriceView.setBackgroundResource(R.mipmap.btn_normal);
            mModifyPriceView.setText("改价");
            mModifyPriceView.setTextColor(mMemberPriceView.getResources().getColor(R.color.server_hint));
        } else {
            mModifyPriceView.setBackgroundResource(R.mipmap.btn_selected);
            mModifyPriceView.setText(PriceUtils.toYuanWithSymbol(price));
            mModifyPriceView.setTextColor(mMemberPriceView.getResources().getColor(R.color.gradient_start_color));
        }
    }

    public void setOnDiscountListener(OnDiscountListener onDiscountListener) {
        mOnDiscountListener = onDiscountListener;
    }

    @Override
    public int layout() {
        return R.layout.dialog_dish_discount;
    }

    /**
     * Six-cell adapter for the discount grid; its label array belongs to the instance, and only
     * the last slot is rewritten to show a custom value.
     */
    private static class EditableAdapter extends BaseAdapter {
        private String[] PRE_DISCOUNTS = {"9折", "8折", "7折", "6折", "5折", "自定义折扣"};

        @Override
        public int getCount() {
            return PRE_DISCOUNTS.length;
        }

        @Override
        public Object getItem(int position) {
            return PRE_DISCOUNTS[position];
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Only the custom cell's text changes; the notify call redraws the grid.
         */
        public void setLastItem(String itemLabel) {
            PRE_DISCOUNTS[5] = itemLabel;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) View.inflate(parent.getContext(), R.layout.item_text, null);
            // A new view is inflated for every cell without reuse, and the custom cell gets its
            // own background.
            if (position == PRE_DISCOUNTS.length - 1) {
                view.setBackgroundResource(R.drawable.editable_drawabe);
            } else {
                view.setBackgroundResource(R.drawable.active_background);
            }
            view.setText(PRE_DISCOUNTS[position]);
            return view;
        }
    }

    /**
     * Receives the built discount on ensure, or null on cancel.
     */
    public interface OnDiscountListener {
        void onDiscount(SingleDiscount singleDiscount);
    }
}
