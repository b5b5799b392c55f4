/*
 * Defines a fade-animated tip popup that spans the screen width and wraps its content height; it
 * binds no views or listeners, so everything it shows comes from its layout.
 */
package cn.quavedex.posmini.popup;

import android.content.Context;
import android.widget.FrameLayout;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.BasePop;

public class ChangeTableTipPop extends BasePop {

    public ChangeTableTipPop(Context context) {
        super(context);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        setAnimationStyle(R.style.pop_fade_animation);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_change_table_tip;
    }

}
