/*
 * Tip popup that spans the full width, wraps its content's height and fades in and out.
 */
package cn.quavedex.posmini.popup;

import android.content.Context;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.BasePop;

public class SelectTableTipPop extends BasePop {
    public SelectTableTipPop(Context context) {
        super(context);

        // -2 and -1 are ViewGroup.LayoutParams.WRAP_CONTENT and MATCH_PARENT.
        setHeight(-2);
        setWidth(-1);
    }

    @Override
    public void initView() {
        setAnimationStyle(R.style.pop_fade_animation);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_select_table_tip;
    }
}
