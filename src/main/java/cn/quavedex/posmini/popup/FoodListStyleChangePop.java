/*
 * Shows a full-screen popup where the user picks how the dish list is laid out, and reports the
 * choice as an int code. The constructor sizes the popup to the screen and hides the
 * temporary-dish row. That step needs initView to have run already, because initView finds the
 * three option rows and the ll_main container and routes their taps to onClick. onClick always
 * dismisses the popup, then passes TEMP_FOOD, LIST_SHOW or GRID_SHOW to the registered
 * OnChangeStyleListener, if one is set.
 */
package cn.quavedex.posmini.popup;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.BaseBlurPop;
import cn.quavedex.posmini.util.DensityUtil;
import cn.quavedex.posmini.util.LogUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 说明：菜品样式选择框
 */

public class FoodListStyleChangePop extends BaseBlurPop implements View.OnClickListener {

    /**
     * Hook shared by all instances. When PatchProxy.isSupport finds a patch for a method through
     * it, that method forwards its arguments with accessDispatch and returns without running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout ll_temporaryFood;
    private LinearLayout ll_listStyle;
    private LinearLayout ll_gridStyle;
    /**
     * Style codes handed to OnChangeStyleListener.onClick; they say which row was tapped and are
     * not view ids.
     */
    public static final int TEMP_FOOD = 1;
    public static final int GRID_SHOW = 2;
    public static final int LIST_SHOW = 3;

    private OnChangeStyleListener onChangeStyleListener;

    public FoodListStyleChangePop(Context context) {
        super(context);
        // If a patch replaces this constructor, none of the sizing or row hiding below runs.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6ee2012a0b02d509de6260197c0f1a13", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6ee2012a0b02d509de6260197c0f1a13", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        int screenWidth = DensityUtil.getScreenWidth(context);
        int screenHeight = DensityUtil.getScreenHeight(context);
        LogUtil.logD("WIDTH = " + screenWidth + " HEIGHT = " + screenHeight);
        setWidthAndHeight(screenWidth, screenHeight);
        // ll_temporaryFood is assigned only in initView, so this line relies on that having run
        // during super(context); otherwise it throws NullPointerException. Hiding the row leaves
        // only the list and grid choices.
        ll_temporaryFood.setVisibility(View.GONE);
    }

    @Override
    public void setWidthAndHeight(int screenWidth, int screenHeight) {
        if (PatchProxy.isSupport(new Object[]{new Integer(screenWidth), new Integer(screenHeight)}, this, changeQuickRedirect, false, "95f8ead1e80a54409fc578a1082e52f9", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(screenWidth), new Integer(screenHeight)}, this, changeQuickRedirect, false, "95f8ead1e80a54409fc578a1082e52f9", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so a 1080 x 1920
        // screen gives a 1080 x 1920 popup; displayMetrics only matters for other units.
        setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                screenWidth, displayMetrics));
        setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                screenHeight, displayMetrics));
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_foodlist_style_change;
    }

    @Override
    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9aef49473efb48607fd54e795541ac95", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9aef49473efb48607fd54e795541ac95", new Class[0], Void.TYPE);
            return;
        }
        // All four clickable areas share this object as their listener, so onClick tells them
        // apart by view id.
        ll_temporaryFood = (LinearLayout) rootView.findViewById(R.id.ll_temporary_food);
        ll_listStyle = (LinearLayout) rootView.findViewById(R.id.ll_list_style);
        ll_gridStyle = (LinearLayout) rootView.findViewById(R.id.ll_grid_style);
        ll_temporaryFood.setOnClickListener(this);
        ll_listStyle.setOnClickListener(this);
        ll_gridStyle.setOnClickListener(this);
        // ll_main also gets a listener, so a tap on it reaches onClick and dismisses the popup
        // without choosing a style.
        rootView.findViewById(R.id.ll_main).setOnClickListener(this);
    }

    @Override
    public void setTableName(String tableName) {

    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "274a771bda28f56f18489dd39b8ce97d", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "274a771bda28f56f18489dd39b8ce97d", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Dismissing before the switch means every tap closes the popup: on ll_main, on an
        // unmatched id, or when no listener is set.
        dismiss();
        switch (v.getId()) {
            case R.id.ll_temporary_food:
                // With a null listener the choice is dropped silently and only the dismiss takes
                // effect.
                if (onChangeStyleListener != null) onChangeStyleListener.onClick(TEMP_FOOD);
                break;
            case R.id.ll_list_style:
                if (onChangeStyleListener != null) {
                    onChangeStyleListener.onClick(LIST_SHOW);
                    dismiss();
                }
                break;
            case R.id.ll_grid_style:
                if (onChangeStyleListener != null) {
                    onChangeStyleListener.onClick(GRID_SHOW);
                    dismiss();
                }
                break;
            case R.id.ll_main:
                break;
            default:
        }
    }

    public void setOnChangeStyleListener(OnChangeStyleListener onChangeStyleListener) {
        this.onChangeStyleListener = onChangeStyleListener;
    }

    public interface OnChangeStyleListener {
        void onClick(int style);
    }
}
