/*
 * Shows tables grouped by area for the change-table screen. setData turns the map's keys into the
 * list of areas, one row each, and every row fills a fixed three-column grid through its own
 * ChangeTableGroupAdapter. Each inner adapter gets the tableState and originalTableName stored by
 * the three-argument setData, so those must be set before the rows bind. A table click in any grid
 * goes to the single TableItemClick listener.
 */
package cn.quavedex.posmini.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.quavedex.posmini.R;

import com.px.client.ClientTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChangeTableAreaGroupAdapter extends RecyclerView.Adapter<ChangeTableAreaGroupAdapter.TableListViewHolder> {

    private Map<String, List<ClientTable>> mTableGroups;
    private List<String> tableAreas;
    private TableItemClick mTableItemClick;
    private String tableState = "";
    /**
     * Static, so it is shared by every instance and reset to "" whenever a new one is constructed.
     */
    public static String currentSelectedTableId = "";
    private String originalTableName;
    /**
     * Number of tables per grid row. For example, 7 tables take 3 rows.
     */
    private static final int TABLE_SPAN = 3;

    @NonNull
    @Override
    public TableListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_table_area_group, null, false);
        TableListViewHolder viewHolder = new TableListViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TableListViewHolder tableListViewHolder, int i) {
        // Guards against a position outside the current area list.
        if(i>=0 && i<tableAreas.size()){
            String areaName = tableAreas.get(i);
            tableListViewHolder.tvGroupArea.setText(areaName);
            initGroupTable(tableListViewHolder.rvGroupTable,areaName);
        }
    }

    /**
     * Does nothing when no map has been set, leaving rv as it was.
     */
    private void initGroupTable(final RecyclerView rv, String area){
        if(mTableGroups != null){
            final List<ClientTable> clientTables = mTableGroups.get(area);
            // Scrolling is turned off in both directions so the grid lays out all its tables and
            // only the outer list scrolls.
            rv.setLayoutManager(new GridLayoutManager(rv.getContext(), TABLE_SPAN) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });

            // A new inner adapter is built on every bind with the stored state and original table
            // name, so those values take effect at the next rebind.
            ChangeTableGroupAdapter tableGroupAdapter = new ChangeTableGroupAdapter(rv.getContext(), clientTables,tableState,originalTableName);
            tableGroupAdapter.setTableGroupItemClick(clientTable -> {
                if (mTableItemClick != null) {
                    mTableItemClick.tableItemClick(clientTable);
                }
            });
            rv.setAdapter(tableGroupAdapter);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty area list gives no rows.
        if(tableAreas != null && tableAreas.size() > 0){
            return tableAreas.size();
        }else{
            return 0;
        }
    }

    static class TableListViewHolder extends RecyclerView.ViewHolder{
        public TextView tvGroupArea;
        public RecyclerView rvGroupTable;

        public TableListViewHolder(@NonNull View itemView) {
            super(itemView);
            tvGroupArea = (TextView) itemView.findViewById(R.id.tv_group_area);
            rvGroupTable = (RecyclerView) itemView.findViewById(R.id.rv_group_table);
        }
    }

    public ChangeTableAreaGroupAdapter(){
        currentSelectedTableId = "";
    }

    public void setData(Map<String, List<ClientTable>> mTableGroups,String tableState,String originalTableName){
        // Both fields are stored before delegating, because the delegate's notifyDataSetChanged
        // triggers the rebind that reads them.
        this.tableState = tableState;
        this.originalTableName = originalTableName;
        setData(mTableGroups);
    }

    public void setData(Map<String, List<ClientTable>> mTableGroups){
        this.mTableGroups = mTableGroups;
        if(this.mTableGroups != null){
            // Area order follows the map's key iteration order. A null map gives an empty list
            // rather than null, so getItemCount stays safe.
            tableAreas = new ArrayList<>(this.mTableGroups.keySet());
        }else{
            tableAreas = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the map passed to setData itself.
     */
    public Map<String,List<ClientTable>> getData(){
        return mTableGroups;
    }

    public void setTableItemClick(TableItemClick mTableItemClick) {
        this.mTableItemClick = mTableItemClick;
    }

    public interface TableItemClick {
        void tableItemClick(ClientTable clientTable);
    }
}
