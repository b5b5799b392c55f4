/*
 * A screen that applies one bulk action to selected dishes, chosen by the HANDLE_FOOD_EVENT intent
 * extra: urge, cancel, switch table, cancel waiting, or mark cart dishes as waiting. dealLogic
 * reads that key and builds a HandleFoodSelectAdapter, either from the ShoppingCart dishes of a
 * table (1006) or from a serialized ServerOrder. It then wires the cancel, confirm and select-all
 * controls. The header toggle and the adapter's select callback share the selectAll flag.
 * onClickConfirm routes to a handler by key, and most methods first let PatchProxy take over the
 * call when it reports a redirect, skipping their own body.
 */
package cn.quavedex.posmini.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.HandleFoodSelectAdapter;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.dialog.CancelFoodListDialog;
import cn.quavedex.posmini.net.NetService;
import cn.quavedex.posmini.net.Response;
import cn.quavedex.posmini.util.ShoppingCart;
import cn.quavedex.posmini.view.ActivityHeadView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.order.ServerOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@ContentView(R.layout.activity_handlefood)
public class HandleFoodActivity extends NewBaseActivity {
    /**
     * Holds the redirect that PatchProxy.isSupport checks at the top of most methods and lambdas;
     * when it reports support, accessDispatch runs instead and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ActivityHeadView headview;
    private HandleFoodSelectAdapter adapter;
    /**
     * True when every row is selected; kept in step by both the header toggle and the adapter's
     * select callback, and read by waitFood to decide whether to send "all".
     */
    public boolean selectAll;
    /**
     * Set only when the key is not 1006; the urge, cancel, switch and unwait handlers all read the
     * bill id, table name or table id from it.
     */
    private ServerOrder orderInfo;
    private Button tvConfirm;
    /**
     * Stays -1 until dealLogic reads the intent; -1 matches no case in onClickConfirm, so confirm
     * would then do nothing.
     */
    private int HANDLE_KEY;
    /**
     * Maps each action key to the label used for the title and the confirm button text.
     */
    private SparseArray<String> types;
    /**
     * Only filled on the 1006 path, where dishes come from the shopping cart instead of a server
     * order.
     */
    private String table;

    public HandleFoodActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8866f2b0a12850e841638d6932351173", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8866f2b0a12850e841638d6932351173", new Class[0], Void.TYPE);
            return;
        }
        selectAll = false;
        HANDLE_KEY = -1;
        types = new SparseArray<>();
    }

    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1380437d3cbbe2349e3b8367e3efca0f", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1380437d3cbbe2349e3b8367e3efca0f", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Without an intent there is no action key or data to show, so the screen reports an error
        // and closes before touching any views.
        if (getIntent() == null) {
            toast("参数错误！");
            finish();
            return;
        }
        Intent intent = getIntent();
        HANDLE_KEY = getIntent().getIntExtra("HANDLE_FOOD_EVENT", -1);
        // 1006: wait dishes still in the shopping cart
        if (HANDLE_KEY == 1006) {
            table = intent.getStringExtra("table");
            adapter = HandleFoodSelectAdapter.newInstance(this, ShoppingCart.getDishes(table));
        } else {
            // Every non-cart path needs a server order; a missing one ends the screen here, so
            // later handlers can read orderInfo without a null check.
            orderInfo = (ServerOrder) getIntent().getSerializableExtra("orderInfo");
            if (orderInfo == null) {
                toast("参数错误！");
                finish();
                return;
            } else {
                adapter = HandleFoodSelectAdapter.newInstance(this, orderInfo, HANDLE_KEY);
            }
        }

        headview = findViewById(R.id.headview);
        tvConfirm = findViewById(R.id.tv_confirm);
        ListView listview = findViewById(R.id.lv_food);
        listview.setAdapter(adapter);
        // Starts disabled; the real state is set at the end of this method from the adapter's
        // initial selection count.
        tvConfirm.setEnabled(false);
        onClick(R.id.tv_cancel, v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "981a1e89bdae7f9a68f1240321067981", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "981a1e89bdae7f9a68f1240321067981", new Class[]{View.class}, Void.TYPE);
                return;
            }
            finish();
        });
        onClick(R.id.tv_confirm, v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f33162beea87556fab76c5b0fa41e546", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f33162beea87556fab76c5b0fa41e546", new Class[]{View.class}, Void.TYPE);
                return;
            }
            onClickConfirm();
        });
        onClick(headview.getTvHandle(), v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "cdb007d3a4044483d451c6e6bc1b5c6a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "cdb007d3a4044483d451c6e6bc1b5c6a", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // selectAll is toggled locally and pushed to the adapter. The select callback also
            // writes selectAll back on later item taps, so waitFood's "all" shortcut stays in
            // sync with the actual selection.
            selectAll = !selectAll;
            headview.setRightText(getString(selectAll ? R.string.cancel_select_all : R.string.select_all));
            adapter.setSelectAll(selectAll);
        });
        // Fires whenever the selection changes. count is the total number of rows and select is
        // the number selected. For example, 3 of 5 selected clears selectAll and enables confirm,
        // and 5 of 5 sets selectAll so the header offers to cancel the selection.
        adapter.setSelectCallback((count, select) -> {
            if (PatchProxy.isSupport(new Object[]{new Integer(count), new Integer(select)}, this, changeQuickRedirect, false, "796744e8c00f9fcb75cd22059f9271e3", 4611686018427387904L, new Class[]{int.class, int.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(count), new Integer(select)}, this, changeQuickRedirect, false, "796744e8c00f9fcb75cd22059f9271e3", new Class[]{int.class, int.class}, Void.TYPE);
                return;
            }
            selectAll = select == count;
            headview.setRightText(getString(selectAll ? R.string.cancel_select_all : R.string.select_all));
            tvConfirm.setEnabled(select > 0);
        });
        // Key 1005 has no label here, so the lookups below would return null for it.
        types.put(1001, getString(R.string.urge_food));
        types.put(1002, getString(R.string.cancel_food));
        types.put(1004, getString(R.string.un_wait_food));
        types.put(1003, getString(R.string.switch_food));
        types.put(1006, getString(R.string.wait));
        // Reads the adapter's starting selection so the header and button are correct before any
        // tap. With an empty list, 0 == 0 makes selectAll true while confirm stays disabled.
        int selectedCount = adapter.getSelectCount();
        selectAll = selectedCount == adapter.getCount();
        headview.setRightText(getString(selectAll ? R.string.cancel_select_all : R.string.select_all));
        headview.setTitleText(types.get(HANDLE_KEY));
        // Builds the button text by prefixing the action label from types with "确定".
        tvConfirm.setText(String.format("确定%s", types.get(HANDLE_KEY)));
        tvConfirm.setEnabled(selectedCount > 0);
    }

    /**
     * Dispatches the confirm tap by HANDLE_KEY. Only the key read in dealLogic matters, and an
     * unmatched key leaves the screen as it is.
     */
    private void onClickConfirm() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b76cb764f2df7d3c0fda233ed0e3c2cb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b76cb764f2df7d3c0fda233ed0e3c2cb", new Class[0], Void.TYPE);
            return;
        }
        switch (HANDLE_KEY) {
            case 1001: {
                urgeFood();
                break;
            }
            case 1002: {
                cancelFood();
                break;
            }
            case 1006: {
                waitFoods();
                break;
            }
            case 1005: {
                maskFoods();
                break;
            }
            case 1004: {
                waitFood();
                break;
            }
            case 1003: {
                turnFood();
                break;
            }
        }
    }

    private void maskFoods() {

    }

    /**
     * Sends the selected detail ids to NetService.batchUrgeFoods for this bill.
     */
    private void urgeFood() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "531430c87f673096d694c804786a5b14", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "531430c87f673096d694c804786a5b14", new Class[0], Void.TYPE);
            return;
        }
        // The ids are captured once, at tap time, so later selection changes do not alter the
        // request already sent.
        final String[] foodsDetailIds = adapter.getSelectFoodsDetailIds(false);
        execute(() -> {
            if (PatchProxy.isSupport(new Object[]{foodsDetailIds}, this, changeQuickRedirect, false, "6b23bf94d24a3bdc74ddd461729bc2f4", 4611686018427387904L, new Class[]{String[].class}, Response.class)) {
                return (Response) PatchProxy.accessDispatch(new Object[]{foodsDetailIds}, this, changeQuickRedirect, false, "6b23bf94d24a3bdc74ddd461729bc2f4", new Class[]{String[].class}, Response.class);
            }
            return NetService.batchUrgeFoods(orderInfo.getBillId(), foodsDetailIds);
        }).fail((code, msg) -> {
            if (PatchProxy.isSupport(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, "c46d41dd3b55e4f1866105c7533dd379", 4611686018427387904L, new Class[]{int.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, "c46d41dd3b55e4f1866105c7533dd379", new Class[]{int.class, String.class}, Void.TYPE);
                return;
            }
            toast(msg);
        }).success(response -> {
            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "1848e753319ad30eda47aa6e40bf4b48", 4611686018427387904L, new Class[]{Response.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "1848e753319ad30eda47aa6e40bf4b48", new Class[]{Response.class}, Void.TYPE);
                return;
            }
            toast(getContext().getString(R.string.urge_all_food_succ));
            finish();
        });
    }

    /**
     * Hands the bill id and the selected ids to CancelFoodListDialog instead of calling the
     * network directly; this screen closes only through the dialog's listener.
     */
    private void cancelFood() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55762407a49a1e919206041a79605fc7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55762407a49a1e919206041a79605fc7", new Class[0], Void.TYPE);
            return;
        } else {
            final String[] foodsDetailIds = adapter.getSelectFoodsDetailIds(true);
            CancelFoodListDialog dialog = new CancelFoodListDialog(this);
            dialog.setOnCancelFoodListListener(() -> {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96402302849b2f9ddbc6d101a456d09c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96402302849b2f9ddbc6d101a456d09c", new Class[0], Void.TYPE);
                    return;
                }
                finish();
            });
            dialog.setDate(orderInfo.getBillId(), foodsDetailIds);
            dialog.show();
        }
    }

    /**
     * Cart-only path: the adapter persists the chosen dishes itself via saveSelected, with no
     * network call, and the screen closes at once.
     */
    private void waitFoods() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b366d3ce8cee67823933a28a87be9f1d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b366d3ce8cee67823933a28a87be9f1d", new Class[0], Void.TYPE);
            return;
        }
        adapter.saveSelected();
        finish();
    }

    /**
     * Cancels waiting for dishes on this order's table through NetService.cancelWaitFoods.
     */
    private void waitFood() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "094bd2b5f4cc8f2b10b7687bde24cf19", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "094bd2b5f4cc8f2b10b7687bde24cf19", new Class[0], Void.TYPE);
            return;
        }
        String[] ids;
        // When every row is selected, a single "all" id is sent instead of listing each detail id.
        if (!selectAll) {
            ids = adapter.getSelectFoodsDetailIds(false);
        } else {
            ids = new String[1];
            ids[0] = "all";
        }
        // Nothing selected means no request; the method returns quietly and leaves the screen
        // open.
        if (ids.length == 0) return;
        // The lambda needs an effectively final reference, and ids is assigned on two branches.
        final String[] finalIds = ids;
        execute(() -> {
            if (PatchProxy.isSupport(new Object[]{finalIds}, this, changeQuickRedirect, false, "887aea733fc981cd93f60cb9d20dcd40", 4611686018427387904L, new Class[]{String[].class}, Response.class)) {
                return (Response) PatchProxy.accessDispatch(new Object[]{finalIds}, this, changeQuickRedirect, false, "887aea733fc981cd93f60cb9d20dcd40", new Class[]{String[].class}, Response.class);
            }
            return NetService.cancelWaitFoods(orderInfo.getTableName(), finalIds);
        }).fail((code, msg) -> {
            if (PatchProxy.isSupport(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, "305bcdbd75335872aeedbfac16c09a79", 4611686018427387904L, new Class[]{int.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, "305bcdbd75335872aeedbfac16c09a79", new Class[]{int.class, String.class}, Void.TYPE);
                return;
            }
            toast(msg);
        }).success(response -> {
            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "ac0e384b272f62e5c61169c97f001fa3", 4611686018427387904L, new Class[]{Response.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "ac0e384b272f62e5c61169c97f001fa3", new Class[]{Response.class}, Void.TYPE);
                return;
            }
            toast("叫起成功");
            finish();
        });
    }

    /**
     * Opens ChangeTableActivity in multi-dish switch mode with this order's table and the selected
     * detail ids; its result is handled in onActivityResult.
     */
    private void turnFood() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "314f8e74714f83a7397e69b9e1b23104", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "314f8e74714f83a7397e69b9e1b23104", new Class[0], Void.TYPE);
            return;
        }
        String[] foodsDetailIds = adapter.getSelectFoodsDetailIds(true);
        // Arrays.asList gives a fixed-size view, and putStringArrayListExtra needs an ArrayList,
        // so the ids are copied into one.
        List<String> list = Arrays.asList(foodsDetailIds);
        ArrayList<String> data = new ArrayList<>(list);
        Intent intent = new Intent(this, ChangeTableActivity.class);
        intent.putExtra("isSwitchMoreFood", true);
        intent.putExtra("tableName", orderInfo.getTableName());
        intent.putExtra("tableId", orderInfo.getTableId());
        intent.putExtra("tableState", "123");
        intent.putStringArrayListExtra("ditalIds", data);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "f81faf25e4cd35ce1ff55b8237a57da8", 4611686018427387904L, new Class[]{int.class, int.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "f81faf25e4cd35ce1ff55b8237a57da8", new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
            return;
        }
        switch (resultCode) {
            case RESULT_OK:
                finish();
                break;
            default:
                break;
        }
    }
}
