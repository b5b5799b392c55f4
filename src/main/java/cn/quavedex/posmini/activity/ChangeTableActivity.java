/*
 * Lets the user pick a destination table and then either move the whole table, merge into it, or
 * move one dish or a batch of dishes to it. Intent extras read in initData choose the mode, the
 * title and the accepted destination states. requestTableData then loads the area-to-tables map,
 * filters it with handleData and hands it to the area strip and the list adapter. A table tap
 * stores dstTableName, and the OK button sends submitOperation to one NetService call. On success
 * the local ShoppingCart is adjusted where needed and the app returns to MainActivity.
 */
package cn.quavedex.posmini.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.ChangeTableAreaGroupAdapter;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.bean.ChargeInfo;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.callback.OnActivityHeadViewListener;
import cn.quavedex.posmini.net.NetService;
import cn.quavedex.posmini.net.Response;
import cn.quavedex.posmini.net.bean.TableGroupData;
import cn.quavedex.posmini.util.ShoppingCart;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.util.ToastUtil;
import cn.quavedex.posmini.view.ActivityHeadView;
import cn.quavedex.posmini.view.TableAreaLinkage;
import cn.quavedex.posmini.view.TableAreaView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.client.ClientTable;
import com.px.table.Table;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @description: 换台界面
 */
@ContentView(R.layout.activity_change_table)
public class ChangeTableActivity extends NewBaseActivity {
    /**
     * Robust hot-patch hook. When PatchProxy.isSupport reports a patch for a method, that method
     * forwards its arguments through accessDispatch and returns without running its own body. The
     * methods below start with this check, so their real logic runs only when no patch is
     * installed.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.head_view)
    public ActivityHeadView headView;
    @BindView(R.id.tv_food_name)
    public TextView mFoodName;
    @BindView(R.id.tv_food_num)
    public TextView mFoodNum;
    @BindView(R.id.button_sub)
    public ImageView mImgSub;
    @BindView(R.id.button_add)
    public ImageView mImgAdd;
    @BindView(R.id.ll_food_info)
    public LinearLayout mLlFoodInfo;
    @BindView(R.id.rv_table_group)
    public RecyclerView rvTableGroup;
    @BindView(R.id.bt_ok)
    public Button btOk;
    @BindView(R.id.zoneView)
    public TableAreaView zoneView;

    /**
     * Set from the "isSwitchFood" extra; it shows the dish row and sends OK to switchSingleFood.
     */
    private boolean isSwitchSingleFood;
    /**
     * Batch dish mode. It also makes the back key and header exit report RESULT_CANCELED to the
     * caller.
     */
    private boolean isSwitchMoreFood;
    /**
     * Accepted destination states as a string of state digits. A table is selectable only when the
     * text of its state occurs inside this string.
     */
    private String tableState;
    private String tableName;
    /**
     * Destination chosen by the user; it stays null until a valid table is tapped, and
     * submitOperation refuses to proceed while it is empty.
     */
    private String dstTableName;
    /**
     * Maximum movable quantity for a single dish; the +/- buttons never let the shown count go
     * above it or below 1.
     */
    private float foodNum;
    /**
     * Quantity actually sent for a single-dish move. Weighed dishes keep the full intent value;
     * for the others it is re-read from the count shown on screen at submit time.
     */
    private float realFoodNum;
    private String foodId;
    /**
     * Detail ids of the dishes to move in batch mode. It stays null when the "ditalIds" extra is
     * missing or empty.
     */
    private String[] detailIdses;
    private boolean isWeight;
    private ChangeTableAreaGroupAdapter mTableAdapter;
    /**
     * Area name mapped to its tables, already filtered by handleData before it reaches the views.
     */
    private Map<String, List<ClientTable>> allTableData;
    private TableAreaLinkage mTableAreaLinkage;

    public ChangeTableActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b399d23d271b575fb90fda29eb73a68", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b399d23d271b575fb90fda29eb73a68", new Class[0], Void.TYPE);
        }
    }

    /**
     * initView must run before initData. requestTableData's success callback uses mTableAdapter
     * and mTableAreaLinkage, which are only created in initTableList.
     */
    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "393e64051a5318053243293fe74edefe", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "393e64051a5318053243293fe74edefe", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        initView();
        initData();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17b0a16aef5c07f9eb25221126ba1853", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "17b0a16aef5c07f9eb25221126ba1853", new Class[0], Void.TYPE);
            return;
        }
        // manage and model are no-ops on this screen; only exit acts. In batch mode it sets
        // RESULT_CANCELED before finishing, and the other modes finish without setting a result.
        headView.setOnActivityHeadViewListener(new OnActivityHeadViewListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void manage() {
            }

            @Override
            public void model() {
            }

            @Override
            public void exit() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df0d127be224668a598a82796e8a2576", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df0d127be224668a598a82796e8a2576", new Class[0], Void.TYPE);
                    return;
                }
                if (isSwitchMoreFood) {
                    setResult(RESULT_CANCELED);
                }
                finish();
            }
        });
        initTableList();
    }

    private void initTableList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db2a1fc76de115f4ba9f7a940811d3d6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db2a1fc76de115f4ba9f7a940811d3d6", new Class[0], Void.TYPE);
            return;
        }
        // The adapter is attached before TableAreaLinkage is built, so the linkage is handed a
        // list that already has its layout manager and adapter.
        rvTableGroup.setLayoutManager(new LinearLayoutManager(getContext()));
        mTableAdapter = new ChangeTableAreaGroupAdapter();
        // Table taps from the adapter are passed to onClickTableItem, which validates the table
        // and records it as the destination.
        mTableAdapter.setTableItemClick(table -> {
            if (PatchProxy.isSupport(new Object[]{table}, this, changeQuickRedirect, false, "c716838fef8a1d65beb3ca0938435b43", 4611686018427387904L, new Class[]{ClientTable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{table}, this, changeQuickRedirect, false, "c716838fef8a1d65beb3ca0938435b43", new Class[]{ClientTable.class}, Void.TYPE);
                return;
            }
            onClickTableItem(table);
        });
        rvTableGroup.setAdapter(mTableAdapter);
        // Couples the area strip (zoneView) with the table list. It is reset in requestTableData
        // once real data has been loaded.
        mTableAreaLinkage = new TableAreaLinkage(getContext(), zoneView, rvTableGroup);
    }

    /**
     * 点击某餐台项
     *
     * @param table table
     */
    private void onClickTableItem(ClientTable table) {
        if (PatchProxy.isSupport(new Object[]{table}, this, changeQuickRedirect, false, "4935ba0f6680e182b03a3b70bb8b8409", 4611686018427387904L, new Class[]{ClientTable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{table}, this, changeQuickRedirect, false, "4935ba0f6680e182b03a3b70bb8b8409", new Class[]{ClientTable.class}, Void.TYPE);
            return;
        }
        // Drops taps that ChargeInfo.isFastClick reports as too close together.
        if (ChargeInfo.isFastClick()) {
            return;
        }
        // The source table can never be its own destination. handleData already removes it, so
        // this check guards against it still reaching the list.
        if (tableName.equals(table.getName())) {
            ToastUtil.showSingleToast(getContext(), "当前餐台不可选");
            return;
        }
        // Same test as handleData: the table's state, as text, must occur in tableState. For
        // example, with tableState "0" a table whose state is 2 is refused, and a toast names its
        // state. Unlisted states are refused silently.
        if (!tableState.contains(String.valueOf(table.getState()))) {
            switch (table.getState()) {
                case Table.STATE_FREE://空餐桌
                    ToastUtil.showSingleToast(getContext(), "当前餐台未开台");
                    break;
                case Table.STATE_OPEN://已开台
                    ToastUtil.showSingleToast(getContext(), "当前餐台已开台");
                    break;
                case Table.STATE_ORDER://已点菜
                    ToastUtil.showSingleToast(getContext(), "当前餐台已下单");
                    break;
                default:
                    break;
            }
            return;
        }
        // Only a table that passes every check becomes the destination. The adapter is refreshed
        // so the list redraws with the new choice.
        dstTableName = table.getName();
        mTableAdapter.notifyDataSetChanged();
    }


    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3601779b57fc9af085251083eb8df78a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3601779b57fc9af085251083eb8df78a", new Class[0], Void.TYPE);
            return;
        }
        Intent intent = getIntent();
        // Without an intent there is no source table, so the screen shows an error and never
        // requests table data.
        if (intent == null) {
            ToastUtil.showLongToast(getApplicationContext(), getString(R.string.str_data_error));
            return;
        }
        // tableState and tableName are used later with contains and equals without null checks, so
        // the caller must always supply both extras.
        tableState = intent.getStringExtra("tableState");
        tableName = intent.getStringExtra("tableName");

        isSwitchSingleFood = intent.getBooleanExtra("isSwitchFood", false);
        isSwitchMoreFood = intent.getBooleanExtra("isSwitchMoreFood", false);
        // Exactly one mode is used: single dish first, then batch, otherwise whole-table switch or
        // merge.
        if (isSwitchSingleFood) {
            mLlFoodInfo.setVisibility(View.VISIBLE);
            String foodName = intent.getStringExtra("foodName");
            foodNum = intent.getFloatExtra("foodNum", 0f);
            realFoodNum = foodNum;
            isWeight = intent.getBooleanExtra("isWeight", false);
            // The shown count starts at the maximum, so "+" is disabled at once. "-" is disabled
            // when there is nothing to reduce (quantity ≤ 1) or the dish is sold by weight.
            mImgAdd.setEnabled(false);
            if (foodNum <= 1 || isWeight) {
                mImgSub.setEnabled(false);
            }
            foodId = intent.getStringExtra("foodId");
            mFoodName.setText(foodName);
            mFoodNum.setText(StringUtil.deleteZero(foodNum));
            // foodNum is re-parsed from the text deleteZero produced, so the later comparisons in
            // the +/- handlers work on the value as it is displayed.
            foodNum = StringUtil.StrToFloat(mFoodNum.getText().toString());
            headView.setTitleText(getString(R.string.str_select_dst_table));
        } else if (isSwitchMoreFood) {
            headView.setTitleText(getString(R.string.str_select_dst_table));
            ArrayList<String> ditalIds = intent.getStringArrayListExtra("ditalIds");
            // The list is copied into an array because NetService.switchBatchFoods takes a
            // String[].
            if (ditalIds != null && ditalIds.size() > 0) {
                detailIdses = new String[ditalIds.size()];
                for (int i = 0; i < ditalIds.size(); i++) {
                    detailIdses[i] = ditalIds.get(i);
                }
            }
        } else {
            mLlFoodInfo.setVisibility(View.GONE);
            String displayName = intent.getStringExtra("displayName");
            // The title depends on tableState: "0" uses the switch-table text and "123" the merge
            // text, each with the display name filled in. Any other value leaves the header title
            // unchanged.
            if ("0".equals(tableState)) {
                headView.setTitleText(getString(R.string.str_switch_dst_table, displayName));
            } else if ("123".equals(tableState)) {
                headView.setTitleText(getString(R.string.str_merge_dst_table, displayName));
            }
        }
        // The table list is loaded in all three modes; only the filter string tableState differs.
        requestTableData();
    }

    @OnClick({R.id.button_sub, R.id.button_add, R.id.bt_ok})
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "8ff56e5e34e047ff2b3dba96550fc61b", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "8ff56e5e34e047ff2b3dba96550fc61b", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // One ButterKnife handler serves the minus, plus and OK buttons, dispatched by view id.
        switch (v.getId()) {
            case R.id.button_sub:
                foodNumReduce();
                break;
            case R.id.button_add:
                foodNumIncrease();
                break;
            case R.id.bt_ok:
                submitOperation();
                break;
            default:
                break;
        }
    }

    private void foodNumReduce() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d823784f18dcf3b51062b75e77c0e621", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d823784f18dcf3b51062b75e77c0e621", new Class[0], Void.TYPE);
            return;
        }
        // Weighed dishes and quantities of 1 or less cannot be adjusted; the whole quantity always
        // moves.
        if (isWeight) {
            return;
        }
        if (foodNum <= 1) {
            return;
        }
        // The new count is taken from the shown text minus one and clamped at 1. With foodNum 3:
        // "3" becomes "2" and "-" stays enabled; the next tap gives num 1, so "1" is shown and "-"
        // is disabled. Any decrease re-enables "+".
        int num = StringUtil.StrToInt(mFoodNum.getText().toString()) - 1;
        if (num > 1) {
            mImgSub.setEnabled(true);
            mFoodNum.setText(num + "");
        } else {
            mImgSub.setEnabled(false);
            mFoodNum.setText("1");
        }
        mImgAdd.setEnabled(true);
    }

    private void foodNumIncrease() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bcd802002a5f3ebb92beb7e3dc414199", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bcd802002a5f3ebb92beb7e3dc414199", new Class[0], Void.TYPE);
            return;
        }
        // Same guards as foodNumReduce, so the two buttons always apply to the same dishes.
        if (isWeight) {
            return;
        }
        if (foodNum <= 1) {
            return;
        }
        // The count is raised by one and capped at foodNum. With foodNum 3 and "1" shown: num 2 is
        // below 3, so "2" is shown. On the next tap num 3 ≥ 3, so the full deleteZero(foodNum)
        // text is shown and "+" is disabled.
        int num = StringUtil.StrToInt(mFoodNum.getText().toString()) + 1;
        if (num >= foodNum) {
            mFoodNum.setText(StringUtil.deleteZero(foodNum));
            mImgAdd.setEnabled(false);
        } else {
            mImgAdd.setEnabled(true);
            mFoodNum.setText(num + "");
        }
        mImgSub.setEnabled(true);
    }

    private void submitOperation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72df142248501d14f557424ed5651052", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72df142248501d14f557424ed5651052", new Class[0], Void.TYPE);
            return;
        }
        // Nothing is sent until a destination table has been accepted by onClickTableItem.
        if (TextUtils.isEmpty(dstTableName)) {
            toast(getString(R.string.str_select_dst_table_tip));
            return;
        }
        // tableState "0" selects a whole-table switch ahead of either dish mode. The remaining
        // fallback, merging, covers every other tableState when neither dish flag is set.
        if ("0".equals(tableState)) {
            changeTable();
        } else if (isSwitchSingleFood) {
            switchSingleFood();
        } else if (isSwitchMoreFood) {
            switchMoreFood();
        } else {
            combineTable();
        }
    }

    /**
     * In batch mode this reports RESULT_OK to the caller before closing. Other modes just finish.
     */
    private void cancelOperation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34ea19a165a54056e089c15d134116f1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34ea19a165a54056e089c15d134116f1", new Class[0], Void.TYPE);
            return;
        }
        if (isSwitchMoreFood) {
            setResult(RESULT_OK);
        }
        finish();
    }

    /**
     * switch single food to another table
     */
    private void switchSingleFood() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3ffd6925464ea932ac38ba5fb393502", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3ffd6925464ea932ac38ba5fb393502", new Class[0], Void.TYPE);
            return;
        }
        // Non-weighed dishes send the count the user left on screen. A weighed dish sends the
        // original intent quantity, because its count cannot be edited.
        realFoodNum = !isWeight ? StringUtil.StrToFloat(mFoodNum.getText().toString().trim()) : realFoodNum;
        // execute runs the supplier and then calls either the fail callback with a code and
        // message or the success callback with the result. Both callbacks here only surface the
        // server message; the fail path keeps the screen open so the user can choose again.
        execute(() -> {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "351281ee55fedbddb283e9d847f29750", 4611686018427387904L, new Class[0], Object.class)) {
                return (Response) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "351281ee55fedbddb283e9d847f29750", new Class[0], Object.class);
            }
            return NetService.switchSingleFood(tableName, dstTableName, foodId, realFoodNum);
        }).fail((code, message) -> {
            if (PatchProxy.isSupport(new Object[]{code, message}, this, changeQuickRedirect, false, "3364c3f2c586e37dbb28d9583127add6", 4611686018427387904L, new Class[]{int.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{code, message}, this, changeQuickRedirect, false, "3364c3f2c586e37dbb28d9583127add6", new Class[]{int.class, String.class}, Void.TYPE);
                return;
            }
            toast(message);
        }).success(o -> {
            if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "296a46f8f2ddc43348923f858cab4f14", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "296a46f8f2ddc43348923f858cab4f14", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            // The success value is a Response, shown for its message; every operation returns to
            // the main screen on success.
            Response response = o;
            toast(response.message);
            startActivity(MainActivity.class);
            finish();
        });

    }

    private void switchMoreFood() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "14af30513dff0488ad9b00b504cf6cb2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "14af30513dff0488ad9b00b504cf6cb2", new Class[0], Void.TYPE);
            return;
        }
        execute(() -> {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c59c3340393e91342998a4e50d2df491", 4611686018427387904L, new Class[0], Object.class)) {
                return (Response) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c59c3340393e91342998a4e50d2df491", new Class[0], Object.class);
            }
            // detailIdses may still be null if the caller passed no ids; it is sent to the server
            // as it is.
            return NetService.switchBatchFoods(tableName, dstTableName, detailIdses);
        }).fail((code, message) -> {
            if (PatchProxy.isSupport(new Object[]{code, message}, this, changeQuickRedirect, false, "654abe92791237f427cc50c5284ea709", 4611686018427387904L, new Class[]{int.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{code, message}, this, changeQuickRedirect, false, "654abe92791237f427cc50c5284ea709", new Class[]{int.class, String.class}, Void.TYPE);
                return;
            }
            toast(message);
        }).success(o -> {
            if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "7cf59e4458bb81c7441e7219ea8d15c6", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "7cf59e4458bb81c7441e7219ea8d15c6", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            // The batch result is not returned to the caller here; on success the app goes
            // straight to MainActivity.
            Response response = o;
            toast(response.message);
            startActivity(MainActivity.class);
            finish();
        });
    }

    /**
     * combine to other table
     */
    private void combineTable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae19567ec3c10e31b93fe4a67e1e6fbd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae19567ec3c10e31b93fe4a67e1e6fbd", new Class[0], Void.TYPE);
            return;
        }
        execute(() -> {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22b19ca3bca75004dabea6cd422fc753", 4611686018427387904L, new Class[0], Object.class)) {
                return (Response) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22b19ca3bca75004dabea6cd422fc753", new Class[0], Object.class);
            }
            return NetService.mergeTable(tableName, dstTableName);
        }).fail((code, message) -> {
            if (PatchProxy.isSupport(new Object[]{code, message}, this, changeQuickRedirect, false, "e467c7dcd130e0a10added619acc2ff4", 4611686018427387904L, new Class[]{int.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{code, message}, this, changeQuickRedirect, false, "e467c7dcd130e0a10added619acc2ff4", new Class[]{int.class, String.class}, Void.TYPE);
                return;
            }
            toast(message);
        }).success(o -> {
            if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "59099bc1888e0a704976fb30d21ebbf8", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "59099bc1888e0a704976fb30d21ebbf8", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            Response response = o;
            // After the server merge, the source table's local cart dishes are appended to the
            // destination's list and the source cart is cleared. For example, 2 dishes on the
            // source and 3 on the destination give a 5-dish list, and the source is left with
            // none.
            List<FoodBean> localData = ShoppingCart.getDishes(tableName);
            List<FoodBean> dstLocalData = ShoppingCart.getDishes(dstTableName);
            dstLocalData.addAll(localData);
            ShoppingCart.clear(tableName);
            toast(response.message);
            startActivity(MainActivity.class);
            finish();
        });
    }

    /**
     * change to other table
     */
    private void changeTable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f073b9286bf660b61ce723cf3b01ca6a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f073b9286bf660b61ce723cf3b01ca6a", new Class[0], Void.TYPE);
            return;
        }
        execute(() -> {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d873ea60cdf07c7dba913485e664548d", 4611686018427387904L, new Class[0], Object.class)) {
                return (Response) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d873ea60cdf07c7dba913485e664548d", new Class[0], Object.class);
            }
            return NetService.switchTable(tableName, dstTableName);
        }).fail((code, message) -> {
            if (PatchProxy.isSupport(new Object[]{code, message}, this, changeQuickRedirect, false, "9df97cdabe09d46af2c3c45377ec501a", 4611686018427387904L, new Class[]{int.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{code, message}, this, changeQuickRedirect, false, "9df97cdabe09d46af2c3c45377ec501a", new Class[]{int.class, String.class}, Void.TYPE);
                return;
            }
            toast(message);
        }).success(o -> {
            if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "04dc13e59d3c497338bc73ca0340c610", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "04dc13e59d3c497338bc73ca0340c610", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            Response response = o;
            // A switch swaps the two local carts. localData is read before the first update, so
            // the source's dishes are not lost when the source is overwritten with the
            // destination's dishes.
            List<FoodBean> localData = ShoppingCart.getDishes(tableName);
            ShoppingCart.update(tableName, ShoppingCart.getDishes(dstTableName));
            ShoppingCart.update(dstTableName, localData);
            toast(response.message);
            startActivity(MainActivity.class);
            finish();
        });
    }

    /**
     * get area and table data
     */
    private void requestTableData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f9da42008ff7f67ce21a2618459e317", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f9da42008ff7f67ce21a2618459e317", new Class[0], Void.TYPE);
            return;
        }
        execute(() -> {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b3d78276625231322ccb6d65fd5c11b", 4611686018427387904L, new Class[0], Object.class)) {
                return (Response) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b3d78276625231322ccb6d65fd5c11b", new Class[0], Object.class);
            }
            return NetService.getTablesGroup();
        }).fail((code, message) -> {
            if (PatchProxy.isSupport(new Object[]{code, message}, this, changeQuickRedirect, false, "773f3700a9051e3163fb6d8156553e51", 4611686018427387904L, new Class[]{int.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{code, message}, this, changeQuickRedirect, false, "773f3700a9051e3163fb6d8156553e51", new Class[]{int.class, String.class}, Void.TYPE);
                return;
            }
            toast(message);
        }).success(o -> {
            if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "63b67cce0d0b16884d40f8c632cdd51d", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "63b67cce0d0b16884d40f8c632cdd51d", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            // Filtering comes before counting, so the zero check below counts only selectable
            // tables. If none are left, the user is told and the screen closes instead of showing
            // an empty list.
            TableGroupData data = (TableGroupData) o;
            allTableData = data.getTableGroups();
            handleData(allTableData, tableState, tableName);
            if (getTableSize(allTableData) == 0) {
                ToastUtil.showLongToast(getApplicationContext(), "没有可操作餐台");
                finish();
            } else {
                // The area names, in the map's key order, go to the strip with index 0. The
                // adapter gets the same map, and the linkage is reset so the strip and list start
                // in step.
                zoneView.setData(new ArrayList<>(allTableData.keySet()), 0);
                mTableAdapter.setData(allTableData, tableState, tableName);
                mTableAreaLinkage.reSet();
            }
        });

    }

    /**
     * 查询map中的餐台总数
     *
     * @param map map
     * @return size
     */
    public int getTableSize(Map<String, List<ClientTable>> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "b7f30c19320dc7e2ad9a055e7f67c37d", 4611686018427387904L, new Class[]{Map.class}, Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "b7f30c19320dc7e2ad9a055e7f67c37d", new Class[]{Map.class}, Integer.TYPE);
        }
        // Adds up the list sizes of all areas; a null or empty map gives 0. Example: {"A": [t1,
        // t2], "B": [t3]} gives 3. Areas whose lists were emptied by handleData add 0.
        int size = 0;
        if (map == null || map.size() == 0) {
            return size;
        }
        for (Map.Entry<String, List<ClientTable>> entry : map.entrySet()) {
            size += entry.getValue().size();
        }
        return size;
    }

    /**
     * filter data
     *
     * @param data       data
     * @param tableState tableState
     * @param tableName  tableName
     */
    private void handleData(Map<String, List<ClientTable>> data, String tableState, String tableName) {
        if (PatchProxy.isSupport(new Object[]{data, tableState, tableName}, this, changeQuickRedirect, false, "8e510732c1ae491d29409ecee2818c35", 4611686018427387904L, new Class[]{Map.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, tableState, tableName}, this, changeQuickRedirect, false, "8e510732c1ae491d29409ecee2818c35", new Class[]{Map.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // Removes from each area's list, in place through its iterator, every table whose state
        // text is not found in tableState and the source table itself. Example: with tableState
        // "123", a table in state 2 named differently from tableName stays, while a table in state
        // 0 is removed. Areas are kept even when their list becomes empty.
        if (data == null || data.size() == 0) {
            return;
        }
        boolean isSingleDstState;
        for (Map.Entry<String, List<ClientTable>> entry : data.entrySet()) {
            Iterator<ClientTable> iterator = entry.getValue().iterator();
            while (iterator.hasNext()) {
                ClientTable table = iterator.next();
                isSingleDstState = tableState.contains(table.getState() + "");
                boolean isSrcTable = table.getName().equals(tableName);
                boolean needRemove = !isSingleDstState || isSrcTable;
                if (!needRemove) continue;
                iterator.remove();
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{keyCode, event}, this, changeQuickRedirect, false, "b2d032430ecae86af09248cfe0c2a50b", 4611686018427387904L, new Class[]{int.class, KeyEvent.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{keyCode, event}, this, changeQuickRedirect, false, "b2d032430ecae86af09248cfe0c2a50b", new Class[]{int.class, KeyEvent.class}, Boolean.TYPE);
        }
        // The back key is consumed here so batch mode can report RESULT_CANCELED, with an empty
        // Intent, before finishing. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isSwitchMoreFood) {
                setResult(RESULT_CANCELED, new Intent());
            }
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
