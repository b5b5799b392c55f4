/*
 * Shows each search record string as the text of one row in the item_search_record layout, with no
 * click handling and no state of its own.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;

import java.util.List;

public class SearchRecordAdapter  extends CommonAdapter<String>{
    public SearchRecordAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_search_record;
    }

    @Override
    public void convert(ViewHolder holder, String s, int i) {
        // Each bind overwrites the text, so a reused row shows the string at its current position.
        TextView tv_search_record = holder.getView(R.id.tv_search_record);
        tv_search_record.setText(s);
    }
}
