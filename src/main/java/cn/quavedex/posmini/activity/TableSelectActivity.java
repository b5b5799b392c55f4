/*
 * Lets the user choose which tables to follow. It fetches the table groups in the background and
 * fills a grouped list with area tabs linked to it. The header title and the right-hand select-all
 * label are kept in step with the selection count. Saving needs at least one table, records on the
 * most recent history user whether a specific subset was chosen, then stores the selection through
 * InterestTables and closes the screen once that call returns. Both click handlers do nothing
 * until the load has succeeded and created the adapter.
 */
package cn.quavedex.posmini.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.TableAreaGroupAdapter2;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.bean.LoginHistoryUser;
import cn.quavedex.posmini.net.NetService;
import cn.quavedex.posmini.net.Task;
import cn.quavedex.posmini.net.bean.TableGroupData;
import cn.quavedex.posmini.util.Cache;
import cn.quavedex.posmini.util.InterestTables;
import cn.quavedex.posmini.util.LoginHistoryUserUtil;
import cn.quavedex.posmini.util.SpCache;
import cn.quavedex.posmini.view.ActivityHeadView;
import cn.quavedex.posmini.view.TableAreaLinkage;
import cn.quavedex.posmini.view.TableAreaView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * 来电座位选择设置
 */
@ContentView(R.layout.activity_call_setting)
public class TableSelectActivity extends NewBaseActivity {
    @BindView(R.id.activityHeadView) public ActivityHeadView activityHeadView;
    @BindView(R.id.table_area) public TableAreaView mTableArea;
    @BindView(R.id.rv_table) public RecyclerView mRecyclerView;

    /**
     * Supplies the value read under key "e" that is passed to InterestTables when saving.
     */
    private Cache mCache;

    /**
     * Null until loadAllTable succeeds; the save and select-all handlers return early while it is
     * null, and showTitle assumes it is already set.
     */
    private TableAreaGroupAdapter2 mTableAdapter;

    public TableAreaLinkage mTableAreaLinkage;

    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        activityHeadView.setTitleText(resources.getString(R.string.select_table));
        activityHeadView.setRightText(getString(R.string.select_all));
        mCache = new SpCache(this);

        onClick(R.id.save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping save before the tables have loaded is ignored.
                if (mTableAdapter == null) return;
                int selectCount = mTableAdapter.getSelectCount();
                if (selectCount < 1) {
                    toast(getString(R.string.alert_must_one));
                    return;
                }
                // 保存用户历史登录记录
                LoginHistoryUser lastUser = LoginHistoryUserUtil.getRecentUserFromHistory(TableSelectActivity.this);
                String selectedList = mTableAdapter.getSelectedList();
                // An empty list or the literal "all" counts as no particular tables chosen, so the
                // flag stored on the user becomes "0"; any other list gives "1".
                boolean haveInterestTable = true;
                if (TextUtils.isEmpty(selectedList) || selectedList.equals("all")) {
                    haveInterestTable = false;          // 有key但是value代表没有兴趣座位
                }
                String haveTable = "0";
                if (haveInterestTable) {
                    haveTable = "1";
                }
                lastUser.setChangeTableType(haveTable);
                LoginHistoryUserUtil.saveUserToHistory(TableSelectActivity.this, lastUser);
                report("b_eco_qbtetaq0_mc");
                showLoadingDialog();
                // The screen closes only from this callback, so it stays open behind the loading
                // dialog until the save call completes.
                InterestTables.saveInterestTables(mCache.get("e", ""), selectedList, new Task.Callback() {
                    @Override
                    public void callback(Object data) {
                        hideLoadingDialog();
                        finish();
                    }
                });
            }
        });

        onClick(activityHeadView.getTvHandle(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTableAdapter == null) return;

                // The choice depends on the label currently shown: the select-all text selects
                // everything, and any other text (the cancel label set by showTitle) clears the
                // selection. The adapter callback then calls showTitle, which swaps the label.
                final TextView textView = (TextView) v;
                boolean selectAll = false;
                if (textView.getText().toString().equals(getString(R.string.select_all))) {
                    selectAll = true;
                }

                mTableAdapter.setSelectAll(selectAll);

                if (selectAll) {
                    report("b_eco_4zrdh1im_mc");
                }
            }
        });
        loadAllTable();
    }

    private void loadAllTable() {
        // Runs the network fetch as a background job; the success and fail callbacks below then
        // update the views.
        execute(new Task.Job() {
            @Override
            public Object execute() {
                return NetService.getTablesGroup();
            }
        }).success(new Task.Callback() {
            @Override
            public void callback(Object data) {
                TableGroupData tableGroupData = (TableGroupData) data;
                mRecyclerView.setLayoutManager(new LinearLayoutManager(TableSelectActivity.this));
                mTableAdapter = TableAreaGroupAdapter2.newInstance(tableGroupData.getTableGroups());
                mRecyclerView.setAdapter(mTableAdapter);

                // Tabs are built from the group map's keys, with the first tab (index 0) selected.
                mTableArea.setData(new ArrayList(tableGroupData.getTableGroups().keySet()), 0);
                mTableAreaLinkage = new TableAreaLinkage(TableSelectActivity.this, mTableArea, mRecyclerView);
                // Registered once the adapter exists, so each later selection change refreshes the
                // header through showTitle; the direct call below sets the initial header.
                mTableAdapter.setSelectAllCallback(new TableAreaGroupAdapter2.SelectAllCallback() {
                    @Override
                    public void selectAll(int num) {
                        showTitle(num);
                    }
                });

                showTitle(mTableAdapter.getSelectCount());
            }
        }).fail(new Task.ErrorCallback() {
            @Override
            public void callback(int code, String errorMsg) {
                // Retry calls this method again, repeating the whole fetch and rebuild.
                showRetryDialog(errorMsg, new RetryListener() {
                    @Override
                    public void onRetry() {
                        loadAllTable();
                    }
                });
            }
        });
    }

    /**
     * With 0 selected the title is the plain label; otherwise it includes the count. The right
     * label reads cancel-select-all only when the count reaches the adapter's total: with 12
     * tables, 12 selected gives the cancel label and 11 gives select-all.
     */
    private void showTitle(int selectNum) {
        if (selectNum == 0) {
            activityHeadView.setTitleText(getString(R.string.select_table));
        } else {
            activityHeadView.setTitleText(getString(R.string.select_table_count, selectNum));
        }

        int strId = R.string.cancel_select_all;
        if (selectNum < mTableAdapter.getTotalTableNum()) {
            strId = R.string.select_all;
        }
        activityHeadView.setRightText(getString(strId));
    }

    @Override
    public void finish() {
        super.finish();
        // The leave event is reported on every finish, including the one triggered after a
        // successful save.
        report("b_eco_s2o400kp_mc");
    }

    @Override
    public String getCid() {
        return "c_eco_mqe6xwcm";
    }
}
