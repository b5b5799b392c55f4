/*
 * Helpers over a map from area key to lists of tables. They count tables, collect the states
 * present, build the list of state filter entries, keep only tables of one state, keep only tables
 * InterestTables marks, and merge an updated table into the lists. filterTable and
 * changeMyTableData remove entries from the result of ObjectCopyUtils.clone rather than from the
 * argument. changeTableData changes the tables in the map it is given. getFilterStatusData relies
 * on getFilterStatus to decide which state entries are enabled. The TABLE_* constants are the
 * state codes compared against ClientTable.getState.
 */
package cn.quavedex.posmini.bean;

import android.content.Context;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.util.InterestTables;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.ObjectCopyUtils;
import cn.quavedex.posmini.util.ServerEnv;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.client.ClientTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TableAreaDataBuilder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the constructor from the runtime class name, so a subclass logs under its own name.
     */
    private String TAG ;
    public TableAreaDataBuilder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "942ddd8190e78402aeb3dbbc9d697fd9",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "942ddd8190e78402aeb3dbbc9d697fd9", new Class[0], void.class);
            return;
        }
        TAG = getClass().getSimpleName();
    }

    /**
     * 获取总桌台数目
     */
    public int getTableSize(Map<String, List<ClientTable>> tableMap) {
        if (PatchProxy.isSupport(new Object[]{tableMap}, this, changeQuickRedirect, false, "26f156210cb966ddcd1b53205702faf1",
                4611686018427387904L, new Class[]{Map.class}, int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{tableMap}, this, changeQuickRedirect, false,
                    "26f156210cb966ddcd1b53205702faf1", new Class[]{Map.class}, int.class);
        }
        if (tableMap == null || tableMap.size() == 0) {
            return 0;
        }
        int size = 0;

        for (Map.Entry<String, List<ClientTable>> entry : tableMap.entrySet()) {
            size += entry.getValue().size();
        }
        return size;
    }


    public static final int FILTER_STATUS_MIN_COUNT = 15;//至少15

    /**
     * Returns null for a null context, and otherwise an empty list when there are no states. The
     * "whole" entry is always enabled and carries TABLE_ALL. The entries for states 0, 1 and 2 are
     * enabled only when some table has that state. Example: tables in states 0 and 2 give whole, 0
     * and 2 enabled and 1 disabled. State 3 never gets an entry.
     */
    public List<TableFilterStatus> getFilterStatusData(Context context, Map<String, List<ClientTable>> allTableMap) {
        if (PatchProxy.isSupport(new Object[]{context, allTableMap}, this, changeQuickRedirect, false, "12cc91da2dd50e88ff4d07af920cde30",
                4611686018427387904L, new Class[]{Context.class, Map.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{context, allTableMap}, this, changeQuickRedirect, false,
                    "12cc91da2dd50e88ff4d07af920cde30", new Class[]{Context.class, Map.class}, List.class);
        }
        if (context == null) return null;
        Map<Integer, Boolean> tableMap = getFilterStatus(allTableMap);
        List<TableFilterStatus> list = new ArrayList<>();
        if (tableMap == null) return list;

        list.add(new TableFilterStatus(0, context.getResources().getString(R.string.whole), TABLE_ALL, true));
        list.add(new TableFilterStatus(R.drawable.selector_dot_table_empty, context.getResources().getString(R.string.str_table_empty),
                0, tableMap.get(0) != null));
        list.add(new TableFilterStatus(R.drawable.selector_dot_table_not_order, context.getResources().getString(R.string.str_table_not_order),
                1, tableMap.get(1) != null));
        list.add(new TableFilterStatus(R.drawable.selector_dot_table_ordered, context.getResources().getString(R.string.str_table_order),
                2, tableMap.get(2) != null));
        // The state-4 entry is added only when the autoClean setting is 0.
        if (ServerEnv.settings.getAutoClean() == 0) {
            list.add(new TableFilterStatus(R.drawable.selector_dot_table_clear, context.getResources().getString(R.string.str_table_clear),
                    4, tableMap.get(4) != null));
        }
        return list;
    }

    /**
     * 默认筛选的索引，也是原始桌台实际有哪些类型的键值对
     */
    public Map<Integer, Boolean> getFilterStatus(Map<String, List<ClientTable>> allTableMap) {
        if (PatchProxy.isSupport(new Object[]{allTableMap}, this, changeQuickRedirect, false,
                "5737345374cb9f23b7e67b62a24fd426", 4611686018427387904L, new Class[]{Map.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{allTableMap}, this, changeQuickRedirect, false,
                    "5737345374cb9f23b7e67b62a24fd426", new Class[]{Map.class}, Map.class);
        }
        Map<Integer, Boolean> tableMap = new HashMap<>();
        if (allTableMap == null || allTableMap.size() == 0) {
            return tableMap;
        }

        for (Map.Entry<String, List<ClientTable>> entry : allTableMap.entrySet()) {
            List<ClientTable> temp = entry.getValue();
            for (ClientTable item : temp) {
                int key = item.getState();
                // The first table with a state stores it; later tables with the same state change
                // nothing.
                if (tableMap.get(key) == null) {
                    tableMap.put(key, true);
                }
            }
        }
        return tableMap;
    }

    public static final String TABLE_CAN_SWITCH_STATE = "0";
    public static final String TABLE_CAN_MERGE_STATE = "123";

    /**
     * State codes matched against ClientTable.getState; TABLE_ALL (-1) makes filterTable skip
     * filtering.
     */
    public static final int TABLE_NULL = 0;
    public static final int TABLE_STATE = 1;
    public static final int TABLE_ORDER = 2;
    public static final int TABLE_PRE_PRINT = 3;
    public static final int TABLE_CLEAR = 4;
    public static final int TABLE_ALL = -1;

    /**
     * Finds tables whose name equals the changed table's name and copies its state, use count,
     * money and start time onto them. The break only leaves the current area's list, so a
     * same-named table in another area is updated too. A null changed table or an empty map only
     * logs. When nothing matched and changeAreaTable is true, the table is appended to the list
     * stored under its area id. If that area key is missing, nothing is added.
     */
    public void changeTableData(Map<String, List<ClientTable>> tableMap, ClientTable changedTable, boolean changeAreaTable) {
        if (PatchProxy.isSupport(new Object[]{tableMap, changedTable, changeAreaTable}, this, changeQuickRedirect, false,
                "f529781d807c30f1410b9e095c21a58e", 4611686018427387904L,
                new Class[]{Map.class, ClientTable.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableMap, changedTable, changeAreaTable}, this,
                    changeQuickRedirect, false, "f529781d807c30f1410b9e095c21a58e",
                    new Class[]{Map.class, ClientTable.class, boolean.class}, void.class);
            return;
        }
        if (changedTable == null) {
            LogUtil.logE(TAG,"changed table is empty.");
            return;
        }
        if ((tableMap == null || tableMap.size() == 0)) {
            LogUtil.logE(TAG,"table list is empty.");
            return;
        }
        boolean isChange = false;
        for (Map.Entry<String, List<ClientTable>> entry : tableMap.entrySet()) {
            List<ClientTable> temp = entry.getValue();
            if (temp == null || temp.size() == 0) {
                continue;
            }

            for (ClientTable item : temp) {
                // Each non-null table in the lists must have a non-null name, because equals is
                // called on it.
                if (item != null && item.getName().equals(changedTable.getName())) {
                    item.setState(changedTable.getState());
                    item.setUseNum(changedTable.getUseNum());
                    item.setMoney(changedTable.getMoney());
                    item.setStartTime(changedTable.getStartTime());
                    isChange = true;
                    break;
                }
            }
        }
        if (!isChange && changeAreaTable) {
            List<ClientTable> changetebels = tableMap.get(changedTable.getAreaId());
            if (changetebels != null)
                changetebels.add(changedTable);
        }
    }

    /**
     * Returns null if either argument is null, and returns the copied map unchanged for TABLE_ALL.
     * Otherwise it removes every non-null table whose state differs from the chosen status; null
     * entries stay. Area keys remain even if their list ends up empty. Example: status 2 and area
     * lists [0, 2, 2] and [1] become [2, 2] and [].
     */
    public Map<String, List<ClientTable>> filterTable(Map<String, List<ClientTable>> allTableMap, TableFilterStatus entity) {
        if (PatchProxy.isSupport(new Object[]{allTableMap, entity}, this, changeQuickRedirect, false,
                "055d29da2c120ae5bfe610c874a553ae", 4611686018427387904L,
                new Class[]{Map.class, TableFilterStatus.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{allTableMap, entity}, this, changeQuickRedirect, false,
                    "055d29da2c120ae5bfe610c874a553ae", new Class[]{Map.class, TableFilterStatus.class}, Map.class);
        }
        if (allTableMap == null || entity == null) {
            return null;
        }
        // A null or empty clone is returned as is.
        Map<String, List<ClientTable>> tableMap = ObjectCopyUtils.clone(allTableMap);//复制
        if (tableMap == null || tableMap.size() == 0 || entity.getStatus() == TABLE_ALL) {//全部
            return tableMap;
        }
        for (Map.Entry<String, List<ClientTable>> entry : tableMap.entrySet()) {
            List<ClientTable> temp = entry.getValue();

            // Removing through the iterator lets entries be deleted while looping over the same
            // list without a ConcurrentModificationException.
            Iterator<ClientTable> it = temp.iterator();
            while (it.hasNext()) {
                ClientTable item = it.next();
                if (item != null && item.getState() != entity.getStatus()) {
                    it.remove();
                }
            }
        }

        return tableMap;
    }



    /**
     * 我的桌台
     */
    public Map<String, List<ClientTable>> changeMyTableData(Map<String, List<ClientTable>> allTableMap) {
        if (PatchProxy.isSupport(new Object[]{allTableMap}, this, changeQuickRedirect, false,
                "99222705ddad497e5b6b2bd8677c7181", 4611686018427387904L, new Class[]{Map.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{allTableMap}, this, changeQuickRedirect, false,
                    "99222705ddad497e5b6b2bd8677c7181", new Class[]{Map.class}, Map.class);
        }
        Map<String, List<ClientTable>> tableMap = new HashMap<>();
        if (allTableMap == null || allTableMap.size() <= 0) {
            return tableMap;
        }
        tableMap = ObjectCopyUtils.clone(allTableMap);//复制
        if (tableMap == null || tableMap.size() <= 0) {
            return tableMap;
        }
        for (Map.Entry<String, List<ClientTable>> entry : tableMap.entrySet()) {
            List<ClientTable> temp = entry.getValue();

            Iterator<ClientTable> it = temp.iterator();
            while (it.hasNext()) {
                ClientTable item = it.next();
                if (!InterestTables.isInteresting(item.getId())) {
                    //不是我的桌台
                    it.remove();
                }
            }
        }
        return tableMap;
    }
}
