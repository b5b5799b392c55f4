/*
 * Lists zone names from a string list, inflating item_table_zone for each row through
 * CommonAdapter, and shows at most the first three names.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;

import java.util.List;

public class TableZoneAdapter extends CommonAdapter<String> {

    public TableZoneAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public void convert(ViewHolder holder, String item, int position) {
        TextView tvZone = (TextView) holder.getView(R.id.tv_zone);
        // getCount caps the count at three, so the hidden branch runs only if a position above 2
        // is requested directly.
        if (position<=2){
            tvZone.setText(item);
        }else {
            holder.getConvertView().setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemLayoutResId() {
        return R.layout.item_table_zone;
    }

    @Override
    public int getCount() {
        // For example, five zones give 3 and a null list gives 0.
        if (mList == null) {
            return 0;
        }else {
            if (mList.size()>3){
                return 3;
            }else {
                return mList.size();
            }

        }
    }
}
