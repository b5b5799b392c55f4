/*
 * Shows tables grouped by area as an outer list with one row per area, each row holding a
 * non-scrolling three-column grid filled by a TableGroupAdapter. setData keeps the area-to-tables
 * map and copies its key set into tableAreas, which fixes both the row count and which area each
 * position shows. Binding a row sets the area title, then builds a fresh grid layout manager and
 * inner adapter for that area's tables. A tap on any inner table is passed up to the single
 * TableItemClick listener, which is read at tap time, so it may be set before or after setData.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.client.ClientTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//桌台区域adapter
public class TableAreaGroupAdapter extends RecyclerView.Adapter<TableAreaGroupAdapter.TableListViewHolder> {
    /**
     * Robust patch hook shared by all instances; each method first asks PatchProxy whether a patch
     * covers it and, if so, returns the patch's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held as passed to setData, not copied, so getData returns this same map and each bind reads
     * the area's tables from it afresh.
     */
    private Map<String, List<ClientTable>> mTableGroups;
    /**
     * Keys of the map in its iteration order when setData ran; position i shows tableAreas.get(i).
     * Keys added to the map afterwards get no row until setData is called again.
     */
    private List<String> tableAreas;
    private TableItemClick mTableItemClick;

    private static final int TABLE_SPAN = 3;

    public TableAreaGroupAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d3625949ef7d31ce3393a6a47a9fa06", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d3625949ef7d31ce3393a6a47a9fa06", new Class[0], Void.TYPE);
            return;
        }
    }

    @NonNull
    @Override
    public TableListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "0809b6ff1105a796090ce2a1554c3798", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, TableListViewHolder.class)) {
            return (TableListViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "0809b6ff1105a796090ce2a1554c3798", new Class[]{ViewGroup.class, Integer.TYPE}, TableListViewHolder.class);
        }
        // With a null root the item's own XML layout_width and layout_height are not applied;
        // RecyclerView gives the view its layout manager's default params instead.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_table_area_group, null, false);
        TableListViewHolder holder = new TableListViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TableListViewHolder holder, int i) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(i)}, this, changeQuickRedirect, false, "177e7c1ea654b453098dfe3fcc14d746", 4611686018427387904L, new Class[]{TableListViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(i)}, this, changeQuickRedirect, false, "177e7c1ea654b453098dfe3fcc14d746", new Class[]{TableListViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Guards against a stale position; getItemCount returns 0 while tableAreas is null, so
        // this line is only reached once setData has run.
        if (i < 0 || i >= tableAreas.size()) {
            return;
        }
        String area = tableAreas.get(i);
        holder.tvGroupArea.setText(area);
        initGroupTable(holder.rvGroupTable, area);
    }

    private void initGroupTable(RecyclerView rvTable, String area) {
        if (PatchProxy.isSupport(new Object[]{rvTable, area}, this, changeQuickRedirect, false, "134661399760b1e57e4c8dcdb697c2f6", 4611686018427387904L, new Class[]{RecyclerView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rvTable, area}, this, changeQuickRedirect, false, "134661399760b1e57e4c8dcdb697c2f6", new Class[]{RecyclerView.class, String.class}, Void.TYPE);
            return;
        }
        // Without a map the row's grid is left untouched, keeping whatever layout manager and
        // adapter an earlier bind gave it.
        if (mTableGroups == null) {return;}
        List<ClientTable> tables = mTableGroups.get(area);
        // Scrolling is switched off both ways so the grid never scrolls on its own. Example: seven
        // tables at three per row make three grid rows, the last holding one table.
        GridLayoutManager layoutManager = new GridLayoutManager(rvTable.getContext(), TABLE_SPAN) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rvTable.setLayoutManager(layoutManager);
        // A new adapter is made on every bind, so a recycled row shows only the current area's
        // tables.
        TableGroupAdapter groupAdapter = new TableGroupAdapter(rvTable.getContext(), tables);
        groupAdapter.setTableGroupItemClick(table -> {
            if (PatchProxy.isSupport(new Object[]{table}, this, changeQuickRedirect, false, "a4c33ad17bbe8e9414efa291a15773cb", 4611686018427387904L, new Class[]{ClientTable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{table}, this, changeQuickRedirect, false, "a4c33ad17bbe8e9414efa291a15773cb", new Class[]{ClientTable.class}, Void.TYPE);
                return;
            }
            // With no listener set, taps are dropped.
            if (mTableItemClick != null) {
                mTableItemClick.tableItemClick(table);
            }
        });
        rvTable.setAdapter(groupAdapter);
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b4d91069fc48bfa8a7f501519ed3f6b2", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b4d91069fc48bfa8a7f501519ed3f6b2", new Class[0], Integer.TYPE)).intValue();
        }
        // Zero when setData has not run or the map had no keys.
        return tableAreas != null && tableAreas.size() > 0 ? tableAreas.size() : 0;
    }

    /**
     * Replaces the whole data set and redraws every row; a null map gives an empty area list and
     * zero rows. Example: keys Hall and Room give two rows, in the order the map iterates them; a
     * HashMap gives no fixed order, a LinkedHashMap keeps insertion order.
     */
    public void setData(Map<String, List<ClientTable>> tableGroups) {
        if (PatchProxy.isSupport(new Object[]{tableGroups}, this, changeQuickRedirect, false, "85b90d21bdc1edaa48bc3a37c3c90098", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableGroups}, this, changeQuickRedirect, false, "85b90d21bdc1edaa48bc3a37c3c90098", new Class[]{Map.class}, Void.TYPE);
            return;
        }
        mTableGroups = tableGroups;
        if (mTableGroups != null) {
            tableAreas = new ArrayList<>(mTableGroups.keySet());
        } else {
            tableAreas = new ArrayList<>();
        }
        notifyDataSetChanged();
    }
    public Map<String, List<ClientTable>> getData(){
        return mTableGroups;
    }

    /**
     * Holds the area title and the nested grid found in item_table_area_group.
     */
    static class TableListViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView tvGroupArea;
        public RecyclerView rvGroupTable;

        public TableListViewHolder(@NonNull View itemView) {
            super(itemView);
            tvGroupArea = itemView.findViewById(R.id.tv_group_area);
            rvGroupTable = itemView.findViewById(R.id.rv_group_table);
        }
    }

    /**
     * Can be called at any time; the inner click handlers look this field up only when a table is
     * tapped.
     */
    public void setTableItemClick(TableItemClick tableItemClick) {
        mTableItemClick = tableItemClick;
    }

    public interface TableItemClick {
        void tableItemClick(ClientTable table);
    }
}
