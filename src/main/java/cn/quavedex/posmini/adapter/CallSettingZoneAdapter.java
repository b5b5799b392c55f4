/*
 * Binds one grid cell per table, showing the table's display name and styling the cell by the
 * table's selected flag, and can select or clear all of its tables at once. Cell clicks go to an
 * optional NumClickListener along with the cell's position and table.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;

import com.px.client.ClientTable;

import java.util.List;

public class CallSettingZoneAdapter extends CommonAdapter<ClientTable> {
    private NumClickListener numClickListener;

    public CallSettingZoneAdapter(Context mContext, List<ClientTable> mList) {
        super(mContext, mList);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_call_table_zone;
    }

    public void setSelectAll(boolean select) {
        // Writes the flag onto each ClientTable object, so anything else holding those objects
        // sees the change, then refreshes so the cells are restyled.
        for (ClientTable table : mList) {
            table.setSelected(select);
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final ClientTable entity, final int pos) {
        TextView table_number = (TextView) holder.getView(R.id.table_number);
        table_number.setText(entity.getDisplayName());
        LinearLayout ll_table_zone = (LinearLayout) holder.getView(R.id.ll_table_zone);
        //按选中状态设置背景和文字颜色
        if (entity.isSelected()) {
            ll_table_zone.setBackgroundResource(R.drawable.pay_enter_bg);
            table_number.setTextColor(mContext.getResources().getColor(R.color.gradient_start_color));
        } else {
            ll_table_zone.setBackgroundResource(R.drawable.pay_no_select_bg);
            table_number.setTextColor(mContext.getResources().getColor(R.color.server_hint));
        }
        // The cell's click handler is attached only if a listener is already set when the cell is
        // bound; a listener set later applies once the cells are bound again.
        if (numClickListener != null) {
            ll_table_zone.setOnClickListener(v -> numClickListener.moreClick(pos, entity));
        }
    }


    public void setNumClickListener(NumClickListener numClickListener) {
        this.numClickListener = numClickListener;
    }

    public interface NumClickListener {
        void moreClick(int pos, ClientTable mTable);
    }
}
