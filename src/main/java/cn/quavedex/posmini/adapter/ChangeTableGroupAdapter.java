package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.util.StringUtil;

import com.px.client.ClientTable;

import java.util.List;

/**
 * The tables of one area on the change / merge table screen. A table whose state is listed in
 * tableState, other than the table being moved, can be picked; the picked one is kept in
 * ChangeTableAreaGroupAdapter.currentSelectedTableId so that one choice holds across all areas.
 * Every tap is reported, so the screen can tell why a table cannot be picked.
 */
public class ChangeTableGroupAdapter extends RecyclerView.Adapter<ChangeTableGroupAdapter.ViewHolder> {

    private final Context mContext;
    private final List<ClientTable> mTables;
    private final String mTableState;
    private final String mOriginalTableName;
    private TableGroupItemClick mTableGroupItemClick;

    public ChangeTableGroupAdapter(Context context, List<ClientTable> tables, String tableState, String originalTableName) {
        mContext = context;
        mTables = tables;
        // A null state list becomes empty, so no table can be picked.
        mTableState = tableState == null ? "" : tableState;
        mOriginalTableName = originalTableName;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_group_table, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ClientTable table = mTables.get(position);
        holder.tableNumber.setText(table.getDisplayName());
        // State 0 hides the amount.
        holder.tableMoney.setVisibility(table.getState() == 0 ? View.GONE : View.VISIBLE);
        // A negative amount is shown as 0.
        holder.tableMoney.setText("¥" + StringUtil.onPrice(table.getMoney() < 0 ? 0 : table.getMoney()));
        holder.tableSate.setVisibility(View.GONE);
        // Used seats over seats, e.g. "2/4".
        holder.openNumberTime.setText(table.getUseNum() + "/" + table.getNum());
        // The picked table shows in the selector's selected state.
        holder.tableContainer.setBackgroundResource(R.drawable.selector_empty_table);
        // The shared selection holds a table name, so rows match on the name.
        holder.tableContainer.setSelected(table.getName().equals(ChangeTableAreaGroupAdapter.currentSelectedTableId));
        holder.itemView.setOnClickListener(v -> {
            if (isSelectable(table)) {
                // A static field shared by every area's adapter, so picking here replaces a pick
                // made in another area.
                ChangeTableAreaGroupAdapter.currentSelectedTableId = table.getName();
            }
            // Reported even when the table cannot be picked.
            if (mTableGroupItemClick != null) {
                mTableGroupItemClick.tableGroupItemClick(table);
            }
        });
    }

    private boolean isSelectable(ClientTable table) {
        // Substring match on the state's digits: a tableState of "12" lets states 1 and 2 through.
        // The table being moved is excluded by name.
        return mTableState.contains(String.valueOf(table.getState())) && !table.getName().equals(mOriginalTableName);
    }

    @Override
    public int getItemCount() {
        return mTables == null ? 0 : mTables.size();
    }

    public void setTableGroupItemClick(TableGroupItemClick tableGroupItemClick) {
        mTableGroupItemClick = tableGroupItemClick;
    }

    public interface TableGroupItemClick {
        void tableGroupItemClick(ClientTable clientTable);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final View tableContainer;
        private final TextView tableNumber;
        private final TextView tableSate;
        private final TextView tableMoney;
        private final TextView openNumberTime;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tableContainer = itemView.findViewById(R.id.ll_table_container);
            tableNumber = itemView.findViewById(R.id.tv_table_number);
            tableSate = itemView.findViewById(R.id.tv_table_sate);
            tableMoney = itemView.findViewById(R.id.tv_table_money);
            openNumberTime = itemView.findViewById(R.id.tv_open_number_time);
        }
    }
}
