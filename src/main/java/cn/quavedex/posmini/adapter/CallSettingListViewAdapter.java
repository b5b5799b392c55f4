/*
 * Groups tables into area sections for a call-setting list and binds each section as one row: a
 * header with the area name, an all-select switch, a collapse toggle and a grid of that area's
 * tables. newInstance sorts and groups the tables into TableWrapper entries, and convert binds one
 * entry by building a CallSettingZoneAdapter for its grid. Selection is held on each ClientTable,
 * so after every change the switch and the CheckChangeListener result are worked out again from
 * those flags. Expansion is held on the wrapper, so it survives rebinding.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;
import cn.quavedex.posmini.view.SwitchView;
import cn.quavedex.posmini.view.ZoneGridView;

import com.px.client.ClientTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CallSettingListViewAdapter extends CommonAdapter<CallSettingListViewAdapter.TableWrapper> {
    private CheckChangeListener mCheckChangeListener;

    public static CallSettingListViewAdapter newInstance(Context mContext, List<ClientTable> tables) {
        // Sorts the caller's list in place by area id so that tables of the same area sit next to
        // each other; the loop below relies on this to build exactly one group per area.
        Collections.sort(tables, (o1, o2) -> o1.getAreaId().compareTo(o2.getAreaId()));

        List<TableWrapper> mTableWrappers = new ArrayList<>();
        String currentArea = "";
        TableWrapper mTableWrapper = null;
        for (ClientTable clientTable : tables) {
            // A new group starts on the first table, which the null check ensures whatever its
            // area id is, and again whenever the area id changes. Example: areas B, A, B sort to
            // A, B, B and give two groups, A with one table and B with two.
            if (mTableWrapper == null || !currentArea.equals(clientTable.getAreaId())) {
                currentArea = clientTable.getAreaId();
                mTableWrapper = new TableWrapper();
                mTableWrapper.area = clientTable.getAreaId();
                mTableWrapper.tables = new ArrayList<>();
                // Every group built here starts expanded.
                mTableWrapper.isExpanded = true;
                mTableWrappers.add(mTableWrapper);
            }

            mTableWrapper.tables.add(clientTable);
        }
        CallSettingListViewAdapter callSettingListViewAdapter = new CallSettingListViewAdapter(mContext, mTableWrappers);
        return callSettingListViewAdapter;
    }

    public CallSettingListViewAdapter(Context context, List<TableWrapper> mTableWrappers) {
        super(context, mTableWrappers);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_callsetting;
    }

    @Override
    public void convert(ViewHolder holder, final TableWrapper mTableWrapper, int position) {
        final TextView tv_table_zone = (TextView) holder.getView(R.id.tv_table_zone);
        final SwitchView select_check = (SwitchView) holder.getView(R.id.select_check);

        final ZoneGridView gridView = (ZoneGridView) holder.getView(R.id.gridview_callset);
        final View gridview_line = holder.getView(R.id.gridview_line);
        final ImageView addzone_icon = (ImageView) holder.getView(R.id.addzone_icon);
        final LinearLayout ll_putaway = (LinearLayout) holder.getView(R.id.ll_putaway);

        tv_table_zone.setText(mTableWrapper.area);

        // Groups from newInstance always hold at least one table, but the public constructor
        // accepts any list. An empty group hides the grid, divider and collapse row, clears the
        // click listeners and shows the switch as off.
        if (mTableWrapper.tables.isEmpty()) {
            gridView.setVisibility(View.GONE);
            gridview_line.setVisibility(View.GONE);
            ll_putaway.setVisibility(View.GONE);
            select_check.setOnClickListener(null);
            ll_putaway.setOnClickListener(null);
            select_check.setState(false);
        } else {
            gridView.setVisibility(View.VISIBLE);
            gridview_line.setVisibility(View.VISIBLE);
            ll_putaway.setVisibility(View.VISIBLE);
            addzone_icon.setBackgroundResource(mTableWrapper.isExpanded ? R.drawable.addzone_icon : R.drawable.table_zone_bottom);
            //根据区域的展开状态显示或隐藏
            expandedItems(holder, mTableWrapper.isExpanded);

            // A fresh zone adapter is built on every bind from this area's tables, and the
            // callbacks below capture it, so they act on the adapter of the current binding.
            final CallSettingZoneAdapter adapter = new CallSettingZoneAdapter(mContext, mTableWrapper.tables);
            gridView.setAdapter(adapter);

            // The switch state is derived from the tables' flags rather than stored, so it is
            // correct after any rebind.
            select_check.setState(isAllSelected(mTableWrapper.tables));
            select_check.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                @Override
                public void toggleToOn() {
                    select_check.setState(true);
                    adapter.setSelectAll(true);
                    if (mCheckChangeListener != null) {
                        // Turning on selects this area, and the listener hears true only if every
                        // other area is fully selected as well.
                        mCheckChangeListener.onSelectChanged(isAllWrapperSelected(mList));
                    }
                }

                @Override
                public void toggleToOff() {
                    select_check.setState(false);
                    adapter.setSelectAll(false);
                    if (mCheckChangeListener != null) {
                        // Turning off deselects every table in this area, so the whole list cannot
                        // be fully selected and false is reported without a scan.
                        mCheckChangeListener.onSelectChanged(false);
                    }
                }
            });

            gridView.setOnItemClickListener((parent, view, position1, id) -> {
                ClientTable item = adapter.getItem(position1);
                // Toggling one cell can complete or break this area's full selection, so the
                // switch is recomputed. The listener gets false whenever the cell was just
                // deselected, and otherwise the result of checking every area.
                item.setSelected(!item.isSelected());
                adapter.notifyDataSetChanged();

                select_check.setState(isAllSelected(mTableWrapper.tables));
                if (mCheckChangeListener != null) {
                    mCheckChangeListener.onSelectChanged(item.isSelected() && isAllWrapperSelected(mList));
                }
            });


            ll_putaway.setOnClickListener(v -> {
                // expandedItems receives the new state before the flag flips. The flag on the
                // wrapper is what convert reads on the next bind, so a collapsed area stays
                // collapsed.
                expandedItems(holder, !mTableWrapper.isExpanded);
                mTableWrapper.isExpanded = !mTableWrapper.isExpanded;
            });
        }


    }

    /**
     * Looks the views up again through the holder and sets the grid, divider and arrow icon for
     * the given state; it does not change isExpanded.
     */
    private void expandedItems(ViewHolder holder, boolean isExpanded) {
        if (isExpanded) {
            holder.getView(R.id.gridview_callset).setVisibility(View.VISIBLE);
            holder.getView(R.id.gridview_line).setVisibility(View.VISIBLE);
            holder.getView(R.id.addzone_icon).setBackgroundResource(R.drawable.addzone_icon);
        } else {
            holder.getView(R.id.gridview_callset).setVisibility(View.GONE);
            holder.getView(R.id.gridview_line).setVisibility(View.GONE);
            holder.getView(R.id.addzone_icon).setBackgroundResource(R.drawable.table_zone_bottom);
        }
    }


    /**
     * Null gives false, while an empty list gives true because no table in it is unselected.
     */
    public static boolean isAllSelected(List<ClientTable> clientTables) {
        if (clientTables == null) {
            return false;
        }

        for (ClientTable table : clientTables) {
            if (!table.isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when every area is fully selected, which includes an empty list of areas; it stops at
     * the first area that has an unselected table.
     */
    private static boolean isAllWrapperSelected(List<TableWrapper> mList) {
        for (TableWrapper tableWrapper : mList) {
            if (!isAllSelected(tableWrapper.tables)) {
                return false;
            }
        }
        return true;
    }

    public void setCheckChangeListener(CheckChangeListener mCheckChangeListener) {
        this.mCheckChangeListener = mCheckChangeListener;
    }

    /**
     * Receives whether the whole list is now fully selected after a switch or cell change.
     */
    public interface CheckChangeListener {
        void onSelectChanged(boolean allSelect);
    }

    /**
     * One area section: its area id, its tables in sorted order, and whether its grid is shown.
     */
    static class TableWrapper {
        public String area;
        public List<ClientTable> tables;
        public boolean isExpanded;
    }
}
