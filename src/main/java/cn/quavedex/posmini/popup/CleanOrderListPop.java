/*
 * Shows a half-screen confirmation popup for clearing the whole order list. Confirming calls the
 * registered listener's delete and closes the popup, while the close button or a tap on the outer
 * layout only closes it. The caller supplies the clearing logic through
 * setOnCleanOrderListListener.
 */
package cn.quavedex.posmini.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.BasePop;
import cn.quavedex.posmini.util.DensityUtil;

/**
 * Description:清除点菜列表
 */

public class CleanOrderListPop extends BasePop implements View.OnClickListener {

    private OnCleanOrderListListener onCleanOrderListListener;

    public CleanOrderListPop(Context context) {
        super(context);
        // Half the screen in each direction, so a 1920 by 1080 screen gives 960 by 540.
        setWidthAndHeight(DensityUtil.getScreenWidth(context)/2,DensityUtil.getScreenHeight(context)/2);
        // initUi reads rootView, so it has to run after super(context).
        initUi();
    }

    private void initUi() {
        rootView.findViewById(R.id.bt_ok).setOnClickListener(this);
        ((TextView) rootView.findViewById(R.id.tv_pop_title)).setText("整单清除");
        rootView.findViewById(R.id.bt_pop_close).setOnClickListener(this);
        rootView.findViewById(R.id.ll_cleanorder).setOnClickListener(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_cleanorderlist;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_ok:
                // A listener must be set before the confirm button is used, because delete is
                // called on it without a check.
                onCleanOrderListListener.delete();
                dismiss();
                break;

            case R.id.bt_pop_close:
                dismiss();
                break;
            case R.id.ll_cleanorder:
                dismiss();
                break;
        }
    }

    public void setOnCleanOrderListListener(OnCleanOrderListListener onCleanOrderListListener) {
        this.onCleanOrderListListener = onCleanOrderListListener;
    }

    public interface OnCleanOrderListListener {
        void delete();
    }

}
