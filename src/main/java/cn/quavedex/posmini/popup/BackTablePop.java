/*
 * Shows a full-screen popup with a single back-table action. Tapping the action row opens the
 * back-table screen through TableLogicImpl and closes the popup, while tapping the surrounding
 * background only closes it. The constructor sizes the popup to the whole screen, and initView
 * wires both clicks on the root view inflated from getLayoutId.
 */
package cn.quavedex.posmini.popup;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.BasePop;
import cn.quavedex.posmini.logic.impl.TableLogicImpl;
import cn.quavedex.posmini.util.DensityUtil;

/**
 * Description:退桌
 */

public class BackTablePop extends BasePop implements View.OnClickListener {
    @BindView(R.id.rl_back_table)
    RelativeLayout rlBackTable;
    @BindView(R.id.rl_pop_background)
    RelativeLayout rlPopBackground;
    public BackTablePop(Context context) {
        super(context);
        setWidthAndHeight(DensityUtil.getScreenWidth(context), DensityUtil.getScreenHeight(context));
    }

    @Override
    public void setWidthAndHeight(int widthAndHeight, int h) {
        // COMPLEX_UNIT_PX makes applyDimension return the value unchanged, so a 1080-pixel screen
        // width gives a popup width of exactly 1080.
        setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, widthAndHeight,displayMetrics));
        setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, h,displayMetrics));
    }

    @Override
    protected void initView() {
        rootView.findViewById(R.id.rl_back_table).setOnClickListener(this);
        rootView.findViewById(R.id.rl_pop_background).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_back_table;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_back_table:
                new TableLogicImpl(context).startBackTableActivity();
                dismiss();
                break;
            case R.id.rl_pop_background:
                dismiss();
                break;
        }
    }
}
