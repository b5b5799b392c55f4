/*
 * Shows the tables that can be chosen for calling, with one switch that selects or clears them
 * all, and keeps that choice between visits. dealLogic wires the switch and then loads the tables.
 * The loaded list is held in mTableList and is also the list the adapter shows. Its selection is
 * restored from the cache entry that finish writes back on leaving. Row changes come back through
 * onSelectChanged to keep the switch in step, while switch changes set every table and refresh the
 * adapter.
 */
package cn.quavedex.posmini.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.CallSettingListViewAdapter;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.net.NetService;
import cn.quavedex.posmini.net.bean.TableData;
import cn.quavedex.posmini.util.CacheUtil;
import cn.quavedex.posmini.util.Utils;
import cn.quavedex.posmini.view.ActivityHeadView;
import cn.quavedex.posmini.view.SwitchView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.client.ClientTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@ContentView(R.layout.activity_call_setting)
public class CallSettingActivity extends NewBaseActivity {
    /**
     * Static redirect passed to every PatchProxy.isSupport check in this class; when a check
     * succeeds, the call goes to PatchProxy.accessDispatch and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.listview)
    public ListView tableListView;
    @BindView(R.id.activityHeadView)
    public ActivityHeadView activityHeadView;
    @BindView(R.id.img_all_switch)
    public SwitchView imgAllSwitch;
    @BindView(R.id.ll_callsetting_item)
    public LinearLayout ll_callsetting_item;
    private CallSettingListViewAdapter mAdapter;
    /**
     * Null until the first successful load, so onAllSwitchClick, setAllSelected and finish test it
     * for null. It is the same list object the adapter is given, so a selection set here shows in
     * the rows after notifyDataSetChanged.
     */
    private List<ClientTable> mTableList;

    public CallSettingActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9cb4b1ba379ff88ddba007cd087c880e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9cb4b1ba379ff88ddba007cd087c880e", new Class[0], Void.TYPE);
        }
    }

    public void dealLogic(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "9332c72de66807723fc9932e74db4e55", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "9332c72de66807723fc9932e74db4e55", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        this.activityHeadView.setTitleText(this.resources.getString(R.string.call_setting));
        // Listeners are wired before the load starts. A toggle before the tables arrive only moves
        // the switch, since setAllSelected skips the null list.
        this.imgAllSwitch.setOnClickListener(this::onAllSwitchClick);
        this.imgAllSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void toggleToOn() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a9e1ca1c117adf41084098ba9cbde9c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a9e1ca1c117adf41084098ba9cbde9c", new Class[0], Void.TYPE);
                } else {
                    CallSettingActivity.this.setAllSelected(true);
                }
            }

            public void toggleToOff() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67bb83ece8aee29b28bd3db95230c550", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67bb83ece8aee29b28bd3db95230c550", new Class[0], Void.TYPE);
                    return;
                }
                CallSettingActivity.this.setAllSelected(false);
            }
        });
        // Loading comes after the header and switch are set up, because onTablesLoaded sets the
        // switch state from the loaded data.
        initData();
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c784e3a335aa1868d295fea6c6d545a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c784e3a335aa1868d295fea6c6d545a", new Class[0], Void.TYPE);
            return;
        }
        // Requests the tables through execute with NetService::getTables. A result goes to
        // onTablesLoaded and an error to onLoadFailed, whose retry calls this method again.
        execute(NetService::getTables)
                .success(data -> onTablesLoaded(data))
                .fail(this::onLoadFailed);
    }

    public final void onTablesLoaded(TableData tableData) {
        if (PatchProxy.isSupport(new Object[]{tableData}, this, changeQuickRedirect, false, "218ee2bc77dedaca50746c9b6e6621cd", 4611686018427387904L, new Class[]{TableData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableData}, this, changeQuickRedirect, false, "218ee2bc77dedaca50746c9b6e6621cd", new Class[]{TableData.class}, Void.TYPE);
            return;
        }
        this.mTableList = tableData.tables;
        // Names of the tables chosen for calling, cached under the key "a"
        String[] cachedNames = (String[]) CacheUtil.getInstance(this).getObject("a");
        // When the cached array is empty, the tables keep the selection they arrived with.
        // Otherwise a table is selected exactly when its name is cached; e.g. cached {"A1","B2"}
        // against tables A1, A2, B2 selects A1 and B2 and clears A2.
        if (!Utils.isEmpty(cachedNames)) {
            List cachedNameList = Arrays.asList(cachedNames);
            for (ClientTable table : this.mTableList) {
                table.setSelected(cachedNameList.contains(table.getName()));
            }
        }
        // The adapter gets the same list as mTableList, and its check listener reports each row
        // change to onSelectChanged.
        this.mAdapter = CallSettingListViewAdapter.newInstance(this, tableData.tables);
        this.mAdapter.setCheckChangeListener(this::onSelectChanged);
        this.tableListView.setAdapter(this.mAdapter);
        // The switch starts from the adapter's all-selected test on the restored list, replacing
        // any state set before the data arrived.
        this.imgAllSwitch.setState(CallSettingListViewAdapter.isAllSelected(tableData.tables));
    }

    /**
     * Called by the adapter when a single row changes; allSelected tells whether all rows are now
     * selected, and the all switch follows it.
     */
    public final void onSelectChanged(boolean allSelected) {
        if (PatchProxy.isSupport(new Object[]{new Byte(allSelected ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "24ea0141d9fa58955052664a2c7fc2be", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(allSelected ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "24ea0141d9fa58955052664a2c7fc2be", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.imgAllSwitch.setState(allSelected);
        }
    }

    /**
     * The error code is not used. The message is shown in a retry dialog whose retry action runs
     * initData and sends the request again.
     */
    public final void onLoadFailed(int code, String msg) {
        if (PatchProxy.isSupport(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, "6e9d955dd98ee3983bd00b499ea7d9a8", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, "6e9d955dd98ee3983bd00b499ea7d9a8", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
        } else {
            showRetryDialog(msg, this::initData);
        }
    }

    public final void onAllSwitchClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "93e26c521c3f0dbf94fbcc688c0ba8f7", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "93e26c521c3f0dbf94fbcc688c0ba8f7", new Class[]{View.class}, Void.TYPE);
        } else if (this.mTableList != null) {
            for (ClientTable selected : this.mTableList) {
                // Every table takes the switch's current isOn value, then the adapter redraws its
                // rows.
                selected.setSelected(this.imgAllSwitch.isOn());
            }
            this.mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the switch and every table to selectAll; it does nothing to the tables before they have
     * loaded.
     */
    private void setAllSelected(boolean selectAll) {
        if (PatchProxy.isSupport(new Object[]{new Byte(selectAll ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "b2f0a863d41507857f1b77dc0eeab975", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(selectAll ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "b2f0a863d41507857f1b77dc0eeab975", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The switch is set even when the tables have not loaded; onTablesLoaded later replaces
        // that state with the one the loaded tables give.
        this.imgAllSwitch.setState(selectAll);
        if (this.mTableList != null) {
            for (ClientTable selected : this.mTableList) {
                selected.setSelected(selectAll);
            }
            this.mAdapter.notifyDataSetChanged();
        }
    }

    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9138337b4a8bc683538bdb3d9bebc17", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9138337b4a8bc683538bdb3d9bebc17", new Class[0], Void.TYPE);
            return;
        }
        // Nothing is saved when the tables never loaded, so a choice cached on an earlier visit
        // stays as it was.
        if (this.mTableList != null) {
            ArrayList selectedNames = new ArrayList();
            for (ClientTable table : this.mTableList) {
                if (table.isSelected()) {
                    selectedNames.add(table.getName());
                }
            }
            // The report fires when every table is selected. With a loaded list of zero tables, 0
            // equals 0 and it fires as well.
            if (selectedNames.size() == this.mTableList.size()) {
                report("b_eco_9zyizct8_mc");
            }
            // Stored as a name array under the key onTablesLoaded reads; e.g. tables A1, A2, B2
            // with A2 cleared store {"A1","B2"}.
            CacheUtil.getInstance(this).cacheObject("a", selectedNames.toArray(new String[selectedNames.size()]));
        }
        // super.finish runs only after the selection has been cached.
        super.finish();
    }

    /**
     * Returns a fixed id for this screen; the value is a constant, not built from any state.
     */
    public String getCid() {
        return "c_eco_e1di22tb";
    }
}
