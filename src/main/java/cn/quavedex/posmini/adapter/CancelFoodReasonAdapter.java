/*
 * Shows a list of cancel-food reason strings and highlights the one at the selected position. The
 * selected index lives in this adapter: it starts at 0, callers move it with setSelection and read
 * it back with getClickPos, and convert compares it with each row's position. Text size depends on
 * each reason's length.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;
import cn.quavedex.posmini.util.DensityUtil;

import java.util.List;

public class CancelFoodReasonAdapter extends CommonAdapter<String> {

    /**
     * Position of the highlighted reason. It starts at 0, so the first row is highlighted until
     * setSelection is called.
     */
    private int clickPos;

    private float textSize12;
    private float textSize14;

    private Context context;
    public CancelFoodReasonAdapter(Context context, List<String> mList) {
        super(context, mList);
        clickPos = 0;
        this.context = context;
        // getDimension returns pixels, but TextView.setTextSize(float) takes sp, so both sizes are
        // converted back to sp once here.
        textSize12 = DensityUtil.px2sp(context, context.getResources().getDimension(R.dimen.sp_12));
        textSize14 = DensityUtil.px2sp(context, context.getResources().getDimension(R.dimen.sp_14));
    }

    public void setData(List<String> mList){
        // Swaps the list without refreshing, so rows show the new data only after the view is
        // redrawn.
        super.mList = mList;
    }

    public void setSelection(int pos){
        clickPos = pos;
    }

    public int getClickPos(){
        return clickPos;
    }

    @Override
    public void convert(ViewHolder holder, String string,int position) {
        TextView tv_reason = holder.getView(R.id.tv_reason);
        tv_reason.setText(string);

        // The row whose position equals clickPos gets the filled background and main text colour.
        // All other rows get the bordered style.
        if(clickPos == position){
            tv_reason.setBackgroundResource(R.drawable.round_rect);
            tv_reason.setTextColor(context.getResources().getColor(R.color.module_text_color));
        }else{
            tv_reason.setBackgroundResource(R.drawable.border);
            tv_reason.setTextColor(context.getResources().getColor(R.color.server_hint));
        }

        // 较长的原因使用小号字体
        if(string.length() >=6){
            // For example, a 6-character reason gets the 12sp size, while a 5-character one falls
            // to the 14sp branch.
            tv_reason.setTextSize(textSize12);
        }else{
            tv_reason.setTextSize(textSize14);
        }
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_cancel_food_reason;
    }
}
