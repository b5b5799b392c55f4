/*
 * Shows the restaurant's tables grouped by area, lets staff open, order at, clear or inspect a
 * table, and keeps the list current. Data comes from loadTableInfo, which stores every group in
 * allTableData. setUiData then picks either that map or the followed-tables map as
 * currentTableData, which feeds the area strip, the grouped list and the status filter bar. Table
 * change events arrive through tableStateChange, which patches the shown, full and followed maps
 * in place and then refreshes the filter counts. The title bar, set through setHeadStatus,
 * switches between full and followed lists and restores the down arrow when the switch popup
 * closes.
 */
package cn.quavedex.posmini.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.quavedex.posmini.PosMiniApplication;
import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.DetailsActivity;
import cn.quavedex.posmini.activity.OrderDishesActivity;
import cn.quavedex.posmini.activity.TableSelectActivity;
import cn.quavedex.posmini.adapter.TableAreaGroupAdapter;
import cn.quavedex.posmini.adapter.TableFilterStatusAdapter;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.annotation.MethodEvent;
import cn.quavedex.posmini.base.NewBaseFragment;
import cn.quavedex.posmini.bean.ChargeInfo;
import cn.quavedex.posmini.bean.LoginHistoryUser;
import cn.quavedex.posmini.bean.TableAreaDataBuilder;
import cn.quavedex.posmini.bean.TableFilterStatus;
import cn.quavedex.posmini.callback.OnFragmentHeadViewListener;
import cn.quavedex.posmini.common.EventBusPlus;
import cn.quavedex.posmini.dialog.OpenTableDialog;
import cn.quavedex.posmini.dialog.SimpleDialog;
import cn.quavedex.posmini.net.NetService;
import cn.quavedex.posmini.platform.statistics.StatisticsUtil;
import cn.quavedex.posmini.popup.ChangeTablePop;
import cn.quavedex.posmini.popup.ChangeTableTipPop;
import cn.quavedex.posmini.popup.SelectTableTipPop;
import cn.quavedex.posmini.util.DensityUtil;
import cn.quavedex.posmini.util.InterestTables;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.LoginHistoryUserUtil;
import cn.quavedex.posmini.util.ServerEnv;
import cn.quavedex.posmini.util.ShoppingCart;
import cn.quavedex.posmini.util.SpCache;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.view.FragmentHeadView;
import cn.quavedex.posmini.view.TableAreaLinkage;
import cn.quavedex.posmini.view.TableAreaView;
import cn.quavedex.posmini.view.event.Event;

import com.px.client.ClientTable;
import com.px.table.Table;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@ContentView(R.layout.fragment_table)
public class TableFragment extends NewBaseFragment {
    private static final String TAG = TableFragment.class.getSimpleName();
    @BindView(R.id.table_area)
    public TableAreaView tableArea;
    @BindView(R.id.rv_table)
    public RecyclerView rvTable;
    @BindView(R.id.rv_table_filter_status)
    public RecyclerView rvTableFilterStatus;
    @BindView(R.id.ll_status_header)
    public View llStatusHeader;
    @BindView(R.id.tv_status_header)
    public TextView tvStatusHeader;
    @BindView(R.id.ll_status_list)
    public View llStatusList;
    @BindView(R.id.ll_status_close)
    public View llStatusClose;
    @BindView(R.id.rl_table_filter_container)
    public View rlTableFilterContainer;
    /**
     * Builds, patches and filters the area-to-tables maps; it is shared by loading, event handling
     * and filtering.
     */
    private TableAreaDataBuilder mDataBuilder = new TableAreaDataBuilder();
    private TableAreaGroupAdapter mTableAdapter;

    public TableAreaLinkage mTableAreaLinkage;
    private FragmentHeadView headView;
    private ChangeTablePop mChangeTablePop;
    /**
     * allTableData and myTableData are the two candidate sources, and currentTableData always
     * points at one of them, so tableStateChange can test which one is shown with a reference
     * comparison.
     */
    private Map<String, List<ClientTable>> allTableData;
    private Map<String, List<ClientTable>> myTableData;
    private Map<String, List<ClientTable>> currentTableData;
    private String allTableStr;
    private String myTableStr;
    private SelectTableTipPop mSelectTableTipPop;
    /**
     * Position of the chosen status filter, kept so that each rebuild of the filter data reselects
     * the same entry.
     */
    private int filterIndex;
    private TableFilterStatusAdapter mTableFilterStatusAdapter;
    /**
     * Read by the width animation's listener to tell opening from closing, so it must be set
     * before setValue starts the animator.
     */
    private boolean isShowAllStatus;
    /**
     * Full screen width, the width the filter container grows to when the status list opens.
     */
    private int filterStatusWidth;

    @Override
    public void dealLogic() {
        StatisticsUtil.logMV(this, getCid(), "b_eco_vxgkzz6m_mv");
        EventBusPlus.getEventBusPlus().registerEvent(this);
        initTableList();
        initListener();
        initViews();
        loadTableInfo();
    }

    private void initViews() {
        if (getContext() == null) {
            return;
        }
        // These labels must be set before setUiData runs in the load callback, because setUiData
        // passes them to the title bar.
        allTableStr = getString(R.string.str_all_table);
        myTableStr = getString(R.string.str_my_table);
        // headView is only known once setHeadStatus has run, and the tip is anchored to one of its
        // views.
        if (headView != null) {
            showSelectTableTip();
        }
    }

    private void showSelectTableTip() {
        if (!ServerEnv.isHasMyTables()) {
            return;
        }
        final LoginHistoryUser recentUserFromHistory = LoginHistoryUserUtil.getRecentUserFromHistory(getContext());
        // The tip is shown once per remembered user. The flag is saved only when the popup is
        // dismissed, so a tip that is never closed will show again on the next visit.
        if (recentUserFromHistory != null && !recentUserFromHistory.isSelectTableTipShowed()) {
            mSelectTableTipPop = new SelectTableTipPop(getContext());
            mSelectTableTipPop.showAsDropDown(headView.getTvTextManage(), 0, (int) getResources().getDimension(R.dimen.dp_minus_15));
            mSelectTableTipPop.setOnDismissListener(() -> {
                recentUserFromHistory.setSelectTableTipShowed(true);
                LoginHistoryUserUtil.saveUserToHistory(getContext(), recentUserFromHistory);
            });
        }
    }

    private void showChangeTableTip() {
        // While the select-table tip is showing, this one is skipped so the two popups never
        // overlap; it can appear on a later load.
        if (mSelectTableTipPop != null && mSelectTableTipPop.isShowing()) {
            return;
        }
        LoginHistoryUser recentUserFromHistory = LoginHistoryUserUtil.getRecentUserFromHistory(getContext());
        // This tip only matters when the user follows some tables, because only then can the title
        // switch between lists.
        if (recentUserFromHistory != null && !recentUserFromHistory.isChangeTableTipShowed() && InterestTables.hasSelectPartTables()) {
            ChangeTableTipPop pop = new ChangeTableTipPop(getContext());
            pop.showAsDropDown(headView.getTvTitle(),0, (int) getResources().getDimension(R.dimen.dp_minus_5));
            pop.setOnDismissListener(() -> {
                recentUserFromHistory.setChangeTableTipShowed(true);
                LoginHistoryUserUtil.saveUserToHistory(getContext(), recentUserFromHistory);
            });
        }
    }

    private void initListener() {
        if (getContext() == null) {
            return;
        }
        // The collapsed width of the filter container. The two clicks below animate between this
        // width and the screen width.
        final int closedWidth = (int) getResources().getDimension(R.dimen.dp_70);
        filterStatusWidth = DensityUtil.getScreenWidth(getContext());
        Event.onClick(llStatusHeader, view -> {
            isShowAllStatus = true;
            setValue(closedWidth, filterStatusWidth);
            report("b_eco_sub39ldf_mc");
            StatisticsUtil.logMV(this, getCid(), "b_eco_jsquda00_mv");
        });
        Event.onClick(llStatusClose, view -> {
            isShowAllStatus = false;
            setValue(filterStatusWidth, closedWidth);
            report("b_eco_9196gdw0_mc");
        });
    }

    private void initTableList() {
        rvTable.setLayoutManager(new LinearLayoutManager(getContext()));
        mTableAdapter = new TableAreaGroupAdapter();
        // A tap on any table in any area group comes back here through onClickTableItem.
        mTableAdapter.setTableItemClick(this::onClickTableItem);
        rvTable.setAdapter(mTableAdapter);
        // Ties the area strip to the list, so both views must exist before this line.
        mTableAreaLinkage = new TableAreaLinkage(getContext(), tableArea, rvTable);
    }

    /**
     * 显示
     */
    @Override
    public void show() {
        super.show();
        // The tables are fetched again each time the fragment is shown, so states changed
        // elsewhere are picked up.
        loadTableInfo();
    }

    /**
     * 点击条目
     *
     * @param clientTable 桌台
     */
    private void onClickTableItem(final ClientTable clientTable) {
        // Repeated taps within the fast-click window are dropped, so one tap cannot open two
        // dialogs or screens.
        if (ChargeInfo.isFastClick()) {
            return;
        }
        report("b_eco_79p780rp_mc");
        final int state = clientTable.getState();
        LogUtil.logI(TAG, "onClickTableItem: state =" + state);
        // This runs for every state before the branch, using the table name and its first start
        // time.
        ShoppingCart.checkClear(clientTable.getName(), clientTable.getFirstStartTime());

        // STATE_BILL asks to clear the table, STATE_FREE opens it, STATE_OPEN goes to ordering,
        // and every other state goes to the order details.
        if (state == Table.STATE_BILL) {
            //弹出对话框，确认是否清台
            showCleanTableDialog(clientTable);
        } else if (state == Table.STATE_FREE) {
            showOpenTableDialog(clientTable);
        } else if (state == Table.STATE_OPEN) {
            startOrderDishesActivity(clientTable.getDisplayName(), clientTable.getName(), clientTable.getNum(), false, clientTable.getFirstStartTime());
        } else {
            goOrderDetailActivity(clientTable.getName());
        }
    }

    private void showCleanTableDialog(ClientTable clientTable) {
        SimpleDialog.newBuilder(getContext())
                .setText(R.id.message, "确定将" + clientTable.getDisplayName() + "清台？")
                .setText(R.id.bt_sure, "确定", (dialog, view) -> execute(() -> NetService.cleanTable(clientTable.getName()))
                        .success(response1 -> toast(response1.message))
                        .fail((code, message) -> toast(message)))
                .show();
    }

    private void showOpenTableDialog(final ClientTable table) {
        StatisticsUtil.logMV(this, getCid(), "b_eco_itj1ia7f_mv");
        // The dialog returns the guest count as text, and it is turned into an int before the open
        // request.
        final OpenTableDialog dialog = new OpenTableDialog(context);
        dialog.setTable_name(table.getDisplayName());
        dialog.setOnOpenTableClickListener(clientNumGet -> {
            final int clientNum = StringUtil.StrToInt(clientNumGet);
            execute(() -> NetService.openTable(table, clientNum))
                    .fail((code, message) -> toast(message))
                    .success(response -> startOrderDishesActivity(table.getDisplayName(),
                            table.getName(), clientNum, true, response.object.getFirstStartTime()));
        });
        dialog.show();
    }

    @MethodEvent("table_state_change")
    private void tableStateChange(ClientTable table, int action) {
        LogUtil.logI(TAG, "DataChangeListener: table state changed.");
        boolean isInterestTable = isInterestTable(table);
        Map<String, List<ClientTable>> data = mTableAdapter.getData();
        // The shown data gets the table only when the full list is on screen or the table is
        // followed. So a change to an unfollowed table does not enter the followed list.
        mDataBuilder.changeTableData(data, table, currentTableData == allTableData || isInterestTable);
        // Once a status filter exists, the patched data is filtered again by the current
        // selection. Without a filter, the adapter only redraws.
        if (mTableFilterStatusAdapter != null) {
            TableFilterStatus selectedStatus = mTableFilterStatusAdapter.getSelectedStatus();
            mTableAdapter.setData(mDataBuilder.filterTable(data, selectedStatus));
        } else {
            mTableAdapter.notifyDataSetChanged();
        }

        // The full map always takes the change, and the followed map takes it only for followed
        // tables, so switching lists later shows current states.
        mDataBuilder.changeTableData(allTableData, table, true);
        mDataBuilder.changeTableData(myTableData, table, isInterestTable);
        // Rebuilds the filter bar so its per-status entries reflect the change.
        initTableFilterStatus();

        // A table reaching STATE_BILL is handed to the application for the paid notice, after
        // the lists are updated.
        if (table.getState() == Table.STATE_BILL) {
            PosMiniApplication.getApplication().setPayedHint(table);
        }
    }

    private boolean isInterestTable(ClientTable table) {
        if (table == null) {
            // A null table counts as followed, so the changes above go into every map.
            return true;
        }
        return InterestTables.isInterestingNo(table.getName());
    }

    private void loadTableInfo() {
        execute(NetService::getTablesGroup)
                .fail((code, message) -> toast(message))
                .success(tableGroupData -> {
                    allTableData = tableGroupData.getTableGroups();
                    setUiData();
                    // The area strip gets the area keys in the map's own iteration order, and the
                    // list gets the unfiltered data.
                    tableArea.setData(new ArrayList<>(currentTableData.keySet()));
                    mTableAdapter.setData(currentTableData);
                    // This may replace the list data just set with a filtered view if the filter
                    // bar is shown.
                    initTableFilterStatus();
                });
    }

    private void setUiData() {
        // Without followed tables the title is disabled and its arrow hidden, because there is
        // nothing to switch to.
        if (!InterestTables.hasSelectPartTables()) {
            currentTableData = allTableData;
            setTitle(allTableStr, false);
        } else {
            // myTableData is built only in this branch, from the freshly loaded full data.
            myTableData = mDataBuilder.changeMyTableData(allTableData);
            currentTableData = myTableData;
            String title = myTableStr;
            LoginHistoryUser recentUser = LoginHistoryUserUtil.getRecentUserFromHistory(getContext());
            String changeTableType = recentUser != null ? recentUser.getChangeTableType() : null;
            // Even when the user follows some tables, an empty or "0" change type from the latest
            // login record opens on the full list; only another value starts on my tables. A
            // missing recent user counts as an empty change type.
            if (TextUtils.isEmpty(changeTableType) || changeTableType.equals("0")) {
                currentTableData = allTableData;
                title = allTableStr;
            }
            setTitle(title, true);
            showChangeTableTip();
        }

    }

    private void initTableFilterStatus() {
        if (getContext() == null) {
            return;
        }
        // The number of tables in the shown map, not the number of areas, decides whether the bar
        // appears the first time.
        final int tableSize = mDataBuilder.getTableSize(currentTableData);
        SpCache cache = new SpCache(getContext());
        int tableFilter = cache.get("table_filter", 0);

        // The stored value 0 means undecided. The first load with more than 15 tables stores 1 and
        // shows the bar; otherwise it stores 2 and hides it. For example, 16 tables on first load
        // means the bar stays shown on later loads even if only 10 remain, while 15 tables keeps
        // it hidden for good.
        if (tableFilter == 0) {
            if (tableSize > 15) {
                showTableFilter(currentTableData);
                cache.put("table_filter", 1);
            } else {
                hideTableFilter();
                cache.put("table_filter", 2);
            }
        } else if (tableFilter == 1) {
            showTableFilter(currentTableData);
        } else {
            hideTableFilter();
        }
    }

    /**
     * 隐藏桌台过滤器
     */
    public void hideTableFilter() {
        rlTableFilterContainer.setVisibility(View.GONE);
    }

    /**
     * 显示桌台过滤器
     */
    public void showTableFilter(Map<String, List<ClientTable>> tableMap) {
        if (getContext() == null) {
            return;
        }
        List<TableFilterStatus> tableFilterList = mDataBuilder.getFilterStatusData(getContext(), tableMap);
        // Built only once. The grid's column count is the number of statuses at that moment, and
        // later calls only replace the data.
        if (mTableFilterStatusAdapter == null) {
            rvTableFilterStatus.setLayoutManager(new GridLayoutManager(getContext(), tableFilterList.size()));
            mTableFilterStatusAdapter = new TableFilterStatusAdapter(getContext());
            rvTableFilterStatus.setAdapter(mTableFilterStatusAdapter);
            mTableFilterStatusAdapter.setData(tableFilterList, filterIndex);
            // Tapping a status filters the current source map, not the already filtered adapter
            // data. So moving from one status to another never narrows the result twice.
            mTableFilterStatusAdapter.setTableFilterItemClick((index, status) -> {
                if (status == null) {
                    return;
                }
                filterIndex = index;
                setFilterHeader(status.getStatusName());
                mTableAdapter.setData(mDataBuilder.filterTable(currentTableData, status));
                reportStatus(status);
            });
            // A new bar starts with the header showing the "whole" label.
            setFilterHeader(getString(R.string.whole));
        } else {
            mTableFilterStatusAdapter.setData(tableFilterList, filterIndex);
            TableFilterStatus selectedStatus = mTableFilterStatusAdapter.getSelectedStatus();
            // With no selected status, the method returns before making the container visible,
            // leaving its visibility as it was.
            if (selectedStatus == null || mTableAdapter == null) {
                return;
            }
            setFilterHeader(selectedStatus.getStatusName());
            // This keeps the list matching the chosen status after fresh data arrives.
            mTableAdapter.setData(mDataBuilder.filterTable(currentTableData, selectedStatus));
        }

        rlTableFilterContainer.setVisibility(View.VISIBLE);
    }

    private void resetTableFilter() {
        if (mTableFilterStatusAdapter != null) {
            // filterIndex is zeroed before the rebuild so setData selects the first entry. The
            // header is then reset to the "whole" label to match.
            filterIndex = 0;
            initTableFilterStatus();
            mTableFilterStatusAdapter.setSelectedIndex(0);
            mTableFilterStatusAdapter.notifyDataSetChanged();
            setFilterHeader(getString(R.string.whole));
        }
    }

    public void setFilterHeader(String text) {
        tvStatusHeader.setText(text);
    }

    /**
     * 设置状态
     *
     * @param headView 标题栏
     */
    @Override
    public void setHeadStatus(FragmentHeadView headView) {
        // headView is stored here. The tip and title helpers that check it for null do nothing
        // until this has run.
        if ((headView == null) || (getContext() == null)) return;
        this.headView = headView;
        // The select-table button in the title bar exists only when the server offers followed
        // tables.
        if (ServerEnv.isHasMyTables()) {
            headView.setTvTextManage(getString(R.string.str_select_table));
            headView.setManageTextSize(DensityUtil.px2sp(getContext(), getResources().getDimension(R.dimen.sp_14)));
            headView.setVisibleEdit(true);
        } else {
            headView.setVisibleEdit(false);
        }
        headView.setVisibleIv(false);
        headView.setOnFragmentHeadViewListener(new OnFragmentHeadViewListener() {
            @Override
            public void edit() {
                TableFragment.this.startActivity(TableSelectActivity.class);
                report("b_eco_b7ynb992_mc");
            }

            @Override
            public void menu() {
            }
        });
        // Tapping the title opens the list-switching popup. setTitle disables this tap when there
        // are no followed tables.
        headView.getTvTitle().setOnClickListener(view -> showChangeTablePop());
    }

    private void showChangeTablePop() {
        report("b_eco_zwdtn304_mc");
        // The popup and its listeners are created once and reused on later taps.
        if (mChangeTablePop == null) {
            mChangeTablePop = new ChangeTablePop(getContext());
            // The up arrow set when the popup opens goes back to a down arrow whenever the popup
            // closes.
            mChangeTablePop.setOnDismissListener(() -> setHeadViewDrawable(false, false));
            mChangeTablePop.setChangeTableListener(s -> {
                if (mTableAdapter != null) {
                    // The value "0" selects the full list, and any other value selects the
                    // followed list, matching the change type check in setUiData.
                    if (s.equals("0")) {
                        currentTableData = allTableData;
                        setTitle(allTableStr);
                        report("b_eco_p9rd1mxj_mc");
                    } else {
                        currentTableData = myTableData;
                        setTitle(myTableStr);
                        report("b_eco_y0lkepun_mc");
                    }
                    mTableAdapter.setData(currentTableData);
                    // Switching lists clears the status filter back to its first entry, because
                    // the old choice may not fit the new list.
                    resetTableFilter();
                }
            });
        }
        setHeadViewDrawable(true, false);
        mChangeTablePop.showAsDropDown(headView);
    }

    private void setTitle(String title, boolean isHasMyTables) {
        if (headView != null) {
            // With followed tables, the title gets a down arrow and can be tapped. Without them,
            // the arrow is removed and taps are disabled.
            setTitle(title);
            if (isHasMyTables) {
                setHeadViewDrawable(false, false);
                headView.getTvTitle().setEnabled(true);
            } else {
                setHeadViewDrawable(false, true);
                headView.getTvTitle().setEnabled(false);
            }
        }
    }

    private void setTitle(String click) {
        headView.setTitleText(click);
    }

    /**
     * 设置标题箭头图标
     *
     * @param isUp 是否向上
     * @param isGone 是否隐藏
     */
    private void setHeadViewDrawable(boolean isUp, boolean isGone) {
        if (headView != null) {
            Drawable drawableRight;
            // isGone wins over isUp: a hidden arrow stays hidden whatever the direction.
            if (isGone) {
                drawableRight = null;
            } else if (isUp) {
                drawableRight = getResources().getDrawable(R.drawable.icon_arrow_up);
            } else {
                drawableRight = getResources().getDrawable(R.drawable.icon_arrow_down);
            }
            headView.getTvTitle().setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        }
    }

    @Override
    public String getHeadTitleText() {
        // Left empty because the title is set through setTitle once the data is known.
        return "";
    }

    private void startOrderDishesActivity(final String table_displayName, final String tableName,
                                          final int num, final boolean firstOpenTable, long firstStartTime) {
        // OrderDishesActivity reads these extras. The open time lets it match the table's current
        // seating.
        final Intent i = new Intent(context, OrderDishesActivity.class);
        i.putExtra("tableName", tableName);
        i.putExtra("displayName", table_displayName);
        i.putExtra("num", num);
        i.putExtra("firstOpenTable", firstOpenTable);
        i.putExtra("open_time", firstStartTime);
        // Request code 0 marks ordering, and goOrderDetailActivity uses 1 for details.
        startActivityForResult(i, 0);
    }

    private void goOrderDetailActivity(String tableName) {
        final Intent intent = new Intent(context, DetailsActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putString("tableName", tableName);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    @Override
    public String getCid() {
        return "c_eco_jk7sm3ea";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in dealLogic, so no events are delivered to a destroyed
        // fragment.
        EventBusPlus.getEventBusPlus().unRegisterEvent(this);
    }

    private void reportStatus(TableFilterStatus status) {
        // Only status codes -1, 0, 1, 2 and 4 are reported; any other code, such as 3, sends
        // nothing.
        switch (status.getStatus()) {
            case -1:
                report("b_eco_4lgaw7km_mc");
                break;
            case 0:
                report("b_eco_otk5gtpp_mc");
                break;
            case 1:
                report("b_eco_fl9m5i41_mc");
                break;
            case 2:
                report("b_eco_3g0rcxzw_mc");
                break;
            case 4:
                report("b_eco_y9z40uzz_mc");
                break;
        }
    }

    private void setValue(int value1, int value2) {
        // Animates the width of the filter container from value1 to value2 over 200 ms. For
        // example, opening goes from the 70dp width to the screen width.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(value1, value2);
        valueAnimator.setDuration(200);
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // When opening, the status list is shown and the header hidden at the start, so
                // the list fills the space as it grows. When closing, the close button is made
                // invisible but keeps its space.
                if (isShowAllStatus) {
                    llStatusList.setVisibility(View.VISIBLE);
                    llStatusHeader.setVisibility(View.GONE);
                } else {
                    llStatusClose.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // When closing, the list is removed and the header restored only once the width
                // has shrunk. When opening, the close button appears at the end.
                if (!isShowAllStatus) {
                    llStatusList.setVisibility(View.GONE);
                    llStatusHeader.setVisibility(View.VISIBLE);
                } else {
                    llStatusClose.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        valueAnimator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams layoutParams = rlTableFilterContainer.getLayoutParams();
            // Each frame writes the animated int into the container's layout width and asks for a
            // new layout, because changing the params alone does not resize the view.
            layoutParams.width = (int) animation.getAnimatedValue();
            rlTableFilterContainer.requestLayout();
        });
        valueAnimator.start();
    }
}
