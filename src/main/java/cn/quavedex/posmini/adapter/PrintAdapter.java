/*
 * Lists printers by name, each with an image showing whether its row position is a key in the
 * selection map. The selection is kept apart from the Print objects and keyed by position.
 * setSelection swaps in the caller's map and refreshes every row. convert stores the row's image
 * in a field that setBackground then reads, so the two steps must run in that order.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;

import com.px.print.Print;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrintAdapter extends CommonAdapter<Print> {
    private ImageView mCbSelect;
    /**
     * Keys are list positions, not printers, and only the presence of a key is checked. The values
     * are never read here.
     */
    private Map<Integer, Print> selectPrintMap;

    public PrintAdapter(Context context, List<Print> list) {
        super(context, list);
        selectPrintMap = new HashMap<>();
    }

    /**
     * The map is kept by reference, so later changes the caller makes show up at the next refresh.
     */
    public void setSelection(Map<Integer, Print> select) {
        this.selectPrintMap = select;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, Print print, int position) {
        mCbSelect = holder.getView(R.id.cb_select);
        TextView textView = holder.getView(R.id.tv_prit_name);
        textView.setText(print.getName());
        setBackground(position);
    }

    /**
     * 设置选中和非选中状态
     */
    private void setBackground(int position) {
        // Relies on mCbSelect having just been set to this row's image by convert.
        if (!selectPrintMap.containsKey(position)) {
            mCbSelect.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_circle));
        } else {
            mCbSelect.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.select_true));
        }
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_print;
    }
}
