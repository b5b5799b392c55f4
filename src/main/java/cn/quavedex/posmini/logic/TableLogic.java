/*
 * Declares the table page contract, extending BaseLogic, over a TableZoneView, a GridView, a
 * TableAdapter, a list of ClientTable and a LinkedHashMap from zone string to table lists; the
 * LinkedHashMap keeps zones in insertion order.
 */
package cn.quavedex.posmini.logic;

import android.widget.GridView;

import cn.quavedex.posmini.adapter.TableAdapter;
import cn.quavedex.posmini.view.TableZoneView;

import com.px.client.ClientTable;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 统管于 桌台页面的逻辑
 */

public interface TableLogic  extends BaseLogic {

    /**
     * setDataChange takes the same arguments plus a single ClientTable.
     */
    void getTableData(TableZoneView zoneView, GridView gv_table, TableAdapter tableAdapter, List<ClientTable> tablelist, LinkedHashMap<String, List<ClientTable>> map);
    void itemClickListeren(int position, TableAdapter tableAdapter);
    void setDataChange(ClientTable table, TableZoneView zoneView, GridView gv_table, TableAdapter tableAdapter, List<ClientTable> tablelist, LinkedHashMap<String, List<ClientTable>> map);
    void startBackTableActivity();
    /**
     * The zone string is the key into the same zone map passed to the other methods.
     */
    void zoneViewListeren(String zone, LinkedHashMap<String, List<ClientTable>> map, TableAdapter tableAdapter);
}
