/*
 * Groups ClientTable entries into lists keyed by area id, kept in an insertion-ordered map on a
 * Response. The data constructor seeds one key for each non-null Area except the "反结" id. It then
 * appends each table under its area id, so seeded areas keep the area order and unseeded ids
 * follow in first-seen order.
 */
package cn.quavedex.posmini.net.bean;

import cn.quavedex.posmini.net.Response;
import cn.quavedex.posmini.util.Utils;

import com.meituan.robust.utils.RobustLog;
import com.px.client.ClientTable;
import com.px.table.Area;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TableGroupData extends Response {

    private Map<String, List<ClientTable>> mTableGroups;

    public TableGroupData(List<ClientTable> tables, Area[] areas) {
        super(0, "");
        this.mTableGroups = new LinkedHashMap<>();
        mTableGroups.clear();
        // Seeding before grouping fixes the key order; an area with no tables keeps a null value
        // rather than an empty list.
        sortArea(areas);
        groupDataByAreaId(tables);
    }

    public TableGroupData(int code, String msg) {
        super(code, msg);
        this.mTableGroups = new LinkedHashMap<>();
    }

    public TableGroupData(Response response) {
        super(response);
        this.mTableGroups = new LinkedHashMap<>();
    }

    private void sortArea(Area[] areas) {
        if (!Utils.isEmpty(areas)) {
            for (Area area : areas) {
                if (area != null) {
                    //不要反结
                    if (!"反结".equals(area.getId())) {
                        mTableGroups.put(area.getId(), null);
                    }
                } else {
                    RobustLog.log("area区域列表中有空数据~");
                }
            }
        }
    }

    public void groupDataByAreaId(List<ClientTable> tables) {
        if (tables != null && tables.size() > 0) {
            for (ClientTable table : tables) {
                // Seeded keys hold null, so the first table of an area creates its list here. For
                // example, areas A and B with tables b1, a1, b2 give A:[a1] and B:[b1, b2].
                List<ClientTable> tableGroup = mTableGroups.get(table.getAreaId());
                if (tableGroup == null) {
                    tableGroup = new ArrayList<>();
                    tableGroup.add(table);
                    mTableGroups.put(table.getAreaId(), tableGroup);
                } else {
                    tableGroup.add(table);
                }
            }
        }
    }

    public Map<String, List<ClientTable>> getTableGroups() {
        return mTableGroups;
    }

    public void setTableGroups(Map<String, List<ClientTable>> tableGroups) {
        mTableGroups = tableGroups;
    }
}
