/*
 * Dialog holding a NumberKeyBoardView for editing a dish quantity. After ButterKnife binds
 * numberkey, init calls setContextItemWidth and then setPoint on it.
 */
package cn.quavedex.posmini.dialog;

import android.content.Context;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.BaseDialog;
import cn.quavedex.posmini.view.NumberKeyBoardView;

/**
 * 编辑菜品数量
 */
public class EditFoodNumberDialog extends BaseDialog {
    @BindView(R.id.numberkey)
    public NumberKeyBoardView numberkey;

    public EditFoodNumberDialog(Context context) {
        super(context);
        // bind must run first so that numberkey is non-null in init.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        numberkey.setContextItemWidth();
        numberkey.setPoint();
    }

    @Override
    public int getRootLayout() {
        return R.layout.pop_edit_food_number;
    }

    @Override
    public void initView() {
    }

}
