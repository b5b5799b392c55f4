/*
 * Binds a list of zone name strings to item_add_zone rows, putting each string into the row's
 * zone_name text view.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;

import java.util.List;

public class TableAddZoneAdapter extends CommonAdapter<String> {

    public TableAddZoneAdapter(Context context, List data) {
        super(context, data);
    }
    @Override
    public void convert(ViewHolder helper, String s, int position) {
        TextView addZneName = (TextView) helper.getView(R.id.zone_name);
        addZneName.setText(s);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_add_zone;
    }

}
