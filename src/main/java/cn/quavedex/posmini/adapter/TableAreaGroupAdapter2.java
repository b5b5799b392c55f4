/*
 * Shows table groups as a two-level list: each outer row holds an area name, a group checkbox and
 * a nested grid of table cells that can be selected. Selection lives in each
 * TableWrapper.isSelected, with a cached TableGroup.selectCount per group. The outer and inner
 * adapters share the same wrapper lists, so a cell click and the group checkbox act on one state.
 * Every change reports the overall count through SelectAllCallback, so setSelectAllCallback must
 * be called before any click or setSelectAll, because mCallback is used without a null check.
 */
package cn.quavedex.posmini.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.platform.statistics.StatisticsUtil;
import cn.quavedex.posmini.util.InterestTables;
import cn.quavedex.posmini.util.Utils;
import cn.quavedex.posmini.view.CustomCheckBox;
import cn.quavedex.posmini.view.event.Event;

import com.meituan.robust.ChangeQuickRedirect;
import com.px.client.ClientTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableAreaGroupAdapter2 extends RecyclerView.Adapter<TableAreaGroupAdapter2.TableListViewHolder> {
    private static final String TAG = "TableAreaGroupAdapter2";
    /**
     * Column count of the nested table grid.
     */
    private static final int TABLE_SPAN = 3;
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<TableGroup> mData;
    private SelectAllCallback mCallback;
    /**
     * Set only by newInstance; an adapter built with the constructor keeps 0.
     */
    private int mTotalTableNum = 0;

    public TableAreaGroupAdapter2(List<TableGroup> mData) {
        this.mData = mData;
    }

    /**
     * Groups follow the map's entrySet order. For example, an area with 3 tables, 2 of which
     * InterestTables reports, gives selectCount 2 and adds 3 to the total.
     */
    public static TableAreaGroupAdapter2 newInstance(Map<String, List<ClientTable>> data) {
        List<TableGroup> groups = new ArrayList<>();
        int total = 0;
        for (Map.Entry<String, List<ClientTable>> groupEntry : data.entrySet()) {
            TableGroup group = new TableGroup();
            group.name = groupEntry.getKey();
            group.tables = new ArrayList<>();
            group.selectCount = 0;
            List<ClientTable> tables = groupEntry.getValue();
            for (ClientTable table : tables) {
                total++;
                TableWrapper tableWrapper = new TableWrapper();
                // selectCount is counted here as the flags are set, so the cache starts in step
                // with them.
                tableWrapper.isSelected = InterestTables.isInteresting(table.getId());
                if (tableWrapper.isSelected) {
                    group.selectCount++;
                }
                tableWrapper.table = table;
                group.tables.add(tableWrapper);
            }
            groups.add(group);
        }
        TableAreaGroupAdapter2 adapter2 = new TableAreaGroupAdapter2(groups);
        adapter2.mTotalTableNum = total;
        return adapter2;
    }

    @NonNull
    @Override
    public TableListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table_area_group2, parent, false);
        return new TableListViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull TableListViewHolder holder, int position) {
        // Out-of-range positions are ignored rather than thrown.
        if (position < 0 || position >= mData.size()) {
            return;
        }
        TableGroup group = mData.get(position);
        holder.textView.setText(group.name);
        // Checked only when every table is selected, so an empty group (0 == 0) shows checked.
        // setCheckedWithoutEvent keeps binding from firing the listener below and clearing the
        // group.
        holder.tvGroupArea.setCheckedWithoutEvent(group.selectCount == group.tables.size());

        final RecyclerView rvGroupTable = holder.rvGroupTable;
        // A new layout manager and inner adapter are made on each bind, but the adapter wraps the
        // shared group.tables list, so selection survives rebinding.
        rvGroupTable.setLayoutManager(new GridLayoutManager(rvGroupTable.getContext(), TABLE_SPAN));
        // For a group of 4 tables, selecting the fourth reports 4, which equals the size, so the
        // group checkbox becomes checked.
        TableAdapter adapter = new TableAdapter(group.tables, selectCount -> {
            boolean isSelected = selectCount == group.tables.size();
            holder.tvGroupArea.setCheckedWithoutEvent(isSelected);
            // The cache must be updated before getSelectCount() runs, because that sum reads only
            // the cached counts.
            group.selectCount = selectCount;
            mCallback.selectAll(getSelectCount());
        });
        // A click on the area forwards to the checkbox, which toggles it.
        holder.checkAread.setOnClickListener(v -> holder.tvGroupArea.performClick());
        // Runs on a checkbox change that fires events: it sets or clears every table in this
        // group, then sets the cache to match.
        holder.tvGroupArea.setOnCheckedChangeListener((buttonView, isChecked) -> {
            adapter.selectAllTable(isChecked);
            group.selectCount = isChecked ? group.tables.size() : 0;
            mCallback.selectAll(getSelectCount());
            HashMap<String, Object> map = new HashMap<>();
            map.put("status", isChecked);
            StatisticsUtil.logMC(buttonView.getContext(), "c_eco_mqe6xwcm", "b_eco_pn0foqx3_mc", map);
        });

        rvGroupTable.setAdapter(adapter);


    }

    /**
     * 设置全选
     */

    public void setSelectAll(boolean isSelected) {
        // Sets every flag and cache directly; notifyDataSetChanged rebinds all rows, which
        // rebuilds the inner grids and group checkboxes from the new state.
        for (TableGroup group : mData) {
            group.selectCount = isSelected ? group.tables.size() : 0;
            List<TableWrapper> tables = group.tables;
            for (TableWrapper wrapper : tables) {
                wrapper.isSelected = isSelected;
            }
        }
        notifyDataSetChanged();
        // Reports the stored total instead of recounting, so the figure depends on newInstance
        // having set it.
        mCallback.selectAll(isSelected ? mTotalTableNum : 0);
    }

    /**
     * 获取选中的列表
     * @return "all" if every table is selected, otherwise the selected ids as JSON
     */

    public String getSelectedList() {
        List<Object> list = new ArrayList<>();
        int totalCount = 0;
        for (TableGroup group : mData) {
            totalCount += group.tables.size();
            List<TableWrapper> tables = group.tables;
            for (TableWrapper wrapper : tables) {
                if (wrapper.isSelected) {
                    list.add(wrapper.table.getId());
                }
            }
        }
        // With 5 tables, 5 selected returns "all" and 3 selected returns a JSON list of 3 ids.
        // With no tables at all, 0 == 0 also returns "all".
        if(list.size() == totalCount){
            return "all";
        }
        return Utils.toJson(list);
    }

    /**
     * 计算选择的桌数
     */
    public int getSelectCount() {
        // Sums cached counts, not flags, so it is correct only while each selection change also
        // updates selectCount, as the callbacks above do.
        int count = 0;
        for (TableGroup group : mData) {
            count += group.selectCount;
        }
        return count;
    }

    public int getTotalTableNum() {
        return mTotalTableNum;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setSelectAllCallback(SelectAllCallback callback) {
        this.mCallback = callback;
    }

    public interface SelectAllCallback {
        void selectAll(int selectCount);
    }

    static class TableListViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public CustomCheckBox tvGroupArea;
        public RecyclerView rvGroupTable;
        /**
         * Area view whose clicks are passed on to the group checkbox.
         */
        public View checkAread;
        public TextView textView;

        public TableListViewHolder(@NonNull View itemView) {
            super(itemView);
            tvGroupArea = itemView.findViewById(R.id.tv_group_area);
            rvGroupTable = itemView.findViewById(R.id.rv_group_table);
            checkAread = itemView.findViewById(R.id.checkbox_area);
            textView = itemView.findViewById(R.id.text);
        }
    }

    /**
     * Holder for one table cell in the nested grid.
     */
    static class Holder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView name;

        public Holder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }

    /**
     * 桌号列表
     */
    static class TableAdapter extends RecyclerView.Adapter<Holder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Filled in the constructor; setTextStyle switches between the two.
         */
        private int selectColor = 0;
        private int normalColor = 0;
        private List<TableWrapper> tables;
        private SelectAllCallback mCallback;

        public TableAdapter(List<TableWrapper> tables, SelectAllCallback callback) {
            this.mCallback = callback;
            this.tables = tables;
            selectColor = Color.parseColor("#00BE9D");
            normalColor = Color.parseColor("#333333");
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_table2, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final TableWrapper wrapper = tables.get(position);
            holder.name.setText(wrapper.table.getDisplayName());
            setBackground(holder.itemView, wrapper.isSelected);
            setTextStyle(holder.name, wrapper.isSelected);

            // Toggles the shared wrapper flag and restyles this cell in place without a notify. It
            // then recounts the group and passes the count to the per-group callback from the
            // outer bind.
            Event.onClick(holder.itemView, v -> {
                wrapper.isSelected = !wrapper.isSelected;
                setBackground(holder.itemView, wrapper.isSelected);
                setTextStyle(holder.name, wrapper.isSelected);
                int selectCount = getSelectCount();
                mCallback.selectAll(selectCount);
            });

        }

        /**
         * Counts the flags directly, unlike the outer adapter's cached sum.
         */
        public int getSelectCount() {
            int count = 0;
            for (TableWrapper wrapper : tables) {
                if (wrapper.isSelected) {
                    count++;
                }
            }
            return count;
        }

        /**
         * The notify rebinds every cell so their background and text style match the new flag.
         */
        public void selectAllTable(boolean isSelected) {
            if (tables == null)
                return;
            for (TableWrapper table : tables) {
                table.isSelected = isSelected;
            }
            notifyDataSetChanged();
        }


        private void setBackground(View parent, boolean selected) {
            parent.setBackgroundResource(selected ? R.drawable.table_select_checked : R.drawable.bg_table_empty);
        }

        private void setTextStyle(TextView textView, boolean isSelected) {
            textView.setTextColor(isSelected ? selectColor : normalColor);
            textView.setTypeface(Typeface.defaultFromStyle(isSelected ? Typeface.BOLD : Typeface.NORMAL));
        }

        @Override
        public int getItemCount() {
            // A null list shows no cells.
            return tables == null ? 0 : tables.size();
        }
    }

    /**
     * One area: its name, its wrapped tables and the cached count of selected ones. The private
     * constructor leaves creation to the enclosing adapter.
     */
    static class TableGroup {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public List<TableWrapper> tables;
        public int selectCount;//所有选中的桌号

        private TableGroup() {}
    }

    /**
     * Pairs a table with its selection flag. The same instance is read and written by both
     * adapters.
     */
    static class TableWrapper {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ClientTable table;
        public boolean isSelected;

        private TableWrapper() {}
    }
}
