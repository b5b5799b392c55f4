/*
 * A remark picker dialog for a whole order, a single dish, or one item inside a combo dish. Preset
 * remarks are shown in a grid through RemarkAdapter, and any remark not found in the preset list
 * goes into a free-text box. Callers must open it with show(foodBean, position, remarks) so that
 * onStart can read those fields and pre-select the current remarks. On confirm, the chosen presets
 * plus the typed text are written back to the dish or combo item and passed to the registered
 * listener.
 */
package cn.quavedex.posmini.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.RemarkAdapter;
import cn.quavedex.posmini.base.BaseDialog;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.platform.statistics.StatisticsUtil;
import cn.quavedex.posmini.util.DensityUtil;
import cn.quavedex.posmini.util.Utils;

import com.px.order.SingleOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleRemarkDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = SingleRemarkDialog.class.getName();
    /**
     * 系统备注Adapter
     */
    private RemarkAdapter remarkAdapter;

    /**
     * 用户自定义备注
     */
    private EditText ed_remark;

    private TextView tv_pop_title;
    /**
     * 系统备注集合
     */
    private List<String> mSystemRemarkList;

    /**
     * 当前点单选中的备注
     */
    private List<String> mOrderRemarks;

    /**
     * 当前的菜品
     */
    private FoodBean foodBean;

    /**
     * 选中的备注
     */
    private Map<Integer, String> mRemarkMap;

    /**
     * 没有备注的时候显示
     */
    private TextView tv_remark_null;

    /**
     * 套餐明细中的索引
     */
    private int position;
    private onRemarkListener onRemarkLinstener;
    private ImageView iv_remark;
    private GridView gv_remark;

    public SingleRemarkDialog(Context context, List<String> systemRemarkList) {
        super(context);
        // Keys are indexes into mSystemRemarkList and values are the remark text, so each preset
        // can be selected at most once.
        this.mRemarkMap = new HashMap<>();
        this.mSystemRemarkList = systemRemarkList;
    }

    @Override
    public int getRootLayout() {
        return R.layout.dialog_single_remark;
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int width = DensityUtil.getScreenWidth(context);
        int height = DensityUtil.getScreenHeight(context);
        // The dialog content is sized to the full screen width and height.
        setContentView(rootView, new ViewGroup.LayoutParams(width, height));
        gv_remark = (GridView) rootView.findViewById(R.id.gv_remark);
        tv_remark_null = (TextView) rootView.findViewById(R.id.tv_remark_null);
        rootView.findViewById(R.id.tv_ok).setOnClickListener(this);
        rootView.findViewById(R.id.ll_remark).setOnClickListener(this);
        iv_remark = (ImageView) rootView.findViewById(R.id.iv_remark);
        iv_remark.setOnClickListener(this);
        ed_remark = (EditText) rootView.findViewById(R.id.ed_remark);
        rootView.findViewById(R.id.bt_pop_close).setOnClickListener(this);
        tv_pop_title = (TextView) rootView.findViewById(R.id.tv_pop_title);
        // A null or empty preset list shows the placeholder text instead of the grid, but the
        // adapter is still built from that same list.
        if (Utils.isEmpty(mSystemRemarkList)) {
            gv_remark.setVisibility(View.GONE);
            tv_remark_null.setVisibility(View.VISIBLE);
        } else {
            tv_remark_null.setVisibility(View.GONE);
            gv_remark.setVisibility(View.VISIBLE);
        }
        remarkAdapter = new RemarkAdapter(context, mSystemRemarkList);
        gv_remark.setAdapter(remarkAdapter);
    }

    /**
     * 显示备注弹窗,foodBean为空时为整单备注
     */
    public void show(FoodBean foodBean, int position, List<String> remindSingleRemarks) {
        // These fields must be set before super.show(), because onStart reads them to choose the
        // title and the pre-selected remarks.
        this.foodBean = foodBean;
        this.position = position;
        mOrderRemarks = remindSingleRemarks;
        super.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        List<String> selectedItem;
        // A null foodBean means whole-order remarks, which come from the list given to show().
        if (foodBean == null) {
            tv_pop_title.setText("整单备注");
            selectedItem = mOrderRemarks;
        } else {
            if (foodBean.isCombo()) {
                SingleOrder singleOrder = foodBean.getComboDetails().get(position);
                tv_pop_title.setText(singleOrder.getFoodInfo().getName());
            } else {
                tv_pop_title.setText(foodBean.getName());
            }
            if (foodBean.isCombo()) {
                // A combo item keeps its remarks as one comma-joined memo string, so Utils.split
                // turns it back into a list here.
                selectedItem = Utils.split(foodBean.getComboDetails().get(position).getMemo(), ",");
            } else {
                selectedItem = foodBean.getRemarkLits();
            }
        }
        selectedItem(selectedItem);
    }

    /**
     * Clears the map and text box first so selections from the previous opening do not carry over.
     * Each remark is looked up in the preset list. For example, with presets [A, B] and selected
     * [B, X, Y], the map becomes {1: B}, and the box ends up showing "Y" because each non-preset
     * remark replaces the one before it.
     */
    private void selectedItem(List<String> selectedItem) {
        mRemarkMap.clear();
        ed_remark.setText("");
        if (selectedItem == null) {
            selectedItem = new ArrayList<>();
        }
        for (int i = 0; i < selectedItem.size(); i++) {
            String remind = selectedItem.get(i);
            int j = mSystemRemarkList.indexOf(remind);
            if (j == -1) {
                ed_remark.setText(remind);
                ed_remark.setSelection(remind.length());
            } else {
                mRemarkMap.put(j, remind);
            }
        }
        // The adapter receives the map so it can mark the selected grid cells.
        remarkAdapter.setSeclection(mRemarkMap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                // Logs the confirm click to statistics before applying the remarks.
                StatisticsUtil.logMC(this, "c_ei0a37mn", "b_eco_o7ca8lvy_mc");
                onEnsureRemark();
                break;
            case R.id.bt_pop_close:
            case R.id.ll_remark:
                //盲点
                dismiss();
                // Both the close button and the ll_remark view dismiss the dialog without saving.
                StatisticsUtil.logMC(this, "c_ei0a37mn", "b_eco_mdgtm59i_mc");
                break;
            case R.id.iv_remark:
                // Focus is enabled on the edit box before requesting it, then the soft keyboard is
                // toggled.
                ed_remark.setFocusable(true);
                ed_remark.setFocusableInTouchMode(true);
                ed_remark.requestFocus();
                InputMethodManager inputManager = (InputMethodManager)
                        context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0,
                        InputMethodManager.HIDE_NOT_ALWAYS);
                break;
        }
    }

    /**
     * 点击确定按钮
     */
    private void onEnsureRemark() {
        List<String> remarks = new ArrayList<>(remarkAdapter.getmPracticesMap().values());
        String editText = ed_remark.getText().toString().trim();
        // Typed text is added after the presets, and only if it is not blank after trimming.
        if (editText.length() > 0) {
            remarks.add(editText);
        }
        FoodBean currentFood;
        if (foodBean != null) {
            if (foodBean.isCombo()) {
                // For a combo item, the same comma-joined string is stored as both its memo and
                // its method.
                String s = Utils.combine(remarks, ",");
                SingleOrder singleOrder = foodBean.getComboDetails().get(position);
                singleOrder.setMemo(s);
                singleOrder.setMethod(s);
            } else {
                foodBean.setRemark(remarks);
            }
            // The dish is kept in a local variable because the foodBean field is cleared below,
            // before the listener runs.
            currentFood = foodBean;
        } else {
            currentFood = null;
        }
        // Resets the text box, selections and grid so the next opening starts empty.
        ed_remark.setText("");
        mRemarkMap.clear();
        remarkAdapter.notifyDataSetChanged();
        foodBean = null;
        dismiss();
        // The listener gets the final remark list together with the edited dish, or null for a
        // whole-order remark.
        if (onRemarkLinstener != null) {
            onRemarkLinstener.onRemark(remarks, currentFood);
        }
    }


    public void setOnRemarkListener(onRemarkListener onRemarkListener) {
        this.onRemarkLinstener = onRemarkListener;
    }

    /**
     * Callback fired once each time the user confirms.
     */
    public interface onRemarkListener {
        void onRemark(List<String> remarks, FoodBean foodBean);
    }
}
