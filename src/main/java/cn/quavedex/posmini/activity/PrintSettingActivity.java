/*
 * Shows the receipt print settings screen. Each time the screen resumes, it fetches the printer
 * list from the server and matches each binding to its device. It then groups the matched devices
 * by receipt type and lists four receipt types with their bound printers. Tapping a row logs a
 * click event and opens PrinterSelectActivity with that receipt and the full device list. bindMap
 * and receiptData are cleared and rebuilt on each successful response, and devices is replaced
 * there.
 */
package cn.quavedex.posmini.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.ReceiptListAdapter;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.bean.ReceiptInfo;
import cn.quavedex.posmini.net.NetService;
import cn.quavedex.posmini.net.bean.ObjectData;
import cn.quavedex.posmini.platform.statistics.StatisticsUtil;
import cn.quavedex.posmini.util.Utils;
import cn.quavedex.posmini.view.ActivityHeadView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.print.api.to.PrinterBindDeviceRsp;
import com.px.print.api.to.PrinterBindDeviceTO;
import com.px.print.api.to.PrinterBindTO;
import com.px.print.common.constant.ReceiptType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ContentView(R.layout.activity_print_setting)
public class PrintSettingActivity extends NewBaseActivity {
    @BindView(R.id.print_head_view)
    public ActivityHeadView headView;
    @BindView(R.id.rv_print_bill)
    public RecyclerView rvPrintBill;

    /**
     * Maps a receipt type's integer value to the devices bound to it. handleBindData fills it and
     * makeUiData reads it, so it must be filled first.
     */
    private Map<Integer, ArrayList<PrinterBindDeviceTO>> bindMap;
    private List<ReceiptInfo> receiptData;

    /**
     * Holds every device in the last response, bound or not; a null response body leaves the
     * previous list in place.
     */
    private ArrayList<PrinterBindDeviceTO> devices;

    public PrintSettingActivity() {
        receiptData = new ArrayList<>(4);
        bindMap = new HashMap<>();
    }

    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        headView.setTitleText(getString(R.string.str_print_setting));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the request on every resume, not only once, so the list reflects bindings changed
        // on other screens.
        initData();
    }

    private void initData() {
        requestBindData();
    }

    private void requestBindData() {
        // A failure shows a dialog whose retry runs this method again; a success clears both
        // collections first, otherwise rows and devices would pile up on each resume.
        execute(() -> NetService.printerList())
                .fail((code, msg) -> showRetryDialog(msg, this::requestBindData))
                .success(o -> {
                    ObjectData data = (ObjectData) o;
                    bindMap.clear();
                    receiptData.clear();
                    handleBindData(((PrinterBindDeviceRsp) data.object));
                    makeUiData();
                });
    }

    /**
     * Always adds four rows in this fixed order. A type with no matched device gets null from
     * bindMap, so its ReceiptInfo carries a null list.
     */
    private void makeUiData() {
        ReceiptType type = ReceiptType.ORDER_CUSTOMER;
        String sCustomer = getString(R.string.str_receipt_customer_describe);
        receiptData.add(new ReceiptInfo(type, sCustomer, bindMap.get(type.getValue())));

        type = ReceiptType.ORDER_PAY;
        sCustomer = getString(R.string.str_receipt_pay_describe);
        receiptData.add(new ReceiptInfo(type, sCustomer, bindMap.get(type.getValue())));


        type = ReceiptType.ORDER_PREPAY;
        sCustomer = getString(R.string.str_receipt_prepay_describe);
        receiptData.add(new ReceiptInfo(type, sCustomer, bindMap.get(type.getValue())));


        type = ReceiptType.VIP_CONSUME;
        sCustomer = getString(R.string.str_receipt_vip_describe);
        receiptData.add(new ReceiptInfo(type, sCustomer, bindMap.get(type.getValue())));

        initBillList(receiptData);
    }

    private void handleBindData(PrinterBindDeviceRsp rsp) {
        // A null response adds nothing, and makeUiData then builds four rows that all carry null
        // device lists.
        if (rsp == null) return;
        PrinterBindDeviceTO[] devices = rsp.getDevices();
        PrinterBindTO[] binds = rsp.getBinds();
        if (devices == null) {
            this.devices = new ArrayList<>();
        }else {
            this.devices = new ArrayList<>(Arrays.asList(devices));
        }

        // With no devices or no bindings nothing is grouped, though devices still holds what came
        // back.
        if (Utils.isEmpty(devices) || Utils.isEmpty(binds)) {
            return;
        }
        // group the bound devices by receipt type
        for (PrinterBindTO bind : binds) {
            PrinterBindDeviceTO deviceTemp = null;
            // Keeps the last device whose bind id and bind type both equal the binding's; a
            // binding with an empty id matches none and is skipped.
            for (PrinterBindDeviceTO bindDeviceTO : devices) {
                if (!TextUtils.isEmpty(bind.getBindId())
                        && bind.getBindId().equals(bindDeviceTO.getBindId())
                        && bind.getBindType() == bindDeviceTO.getBindType()) {
                    deviceTemp = bindDeviceTO;
                }
            }
            if (deviceTemp != null) {
                // Each matched binding appends its device, so one device bound for two receipt
                // types appears under both, and two bindings of one type give a list of two.
                ArrayList<PrinterBindDeviceTO> deviceArrayList = bindMap.get(bind.getReceiptType());
                if (deviceArrayList == null) {
                    deviceArrayList = new ArrayList<>();
                    deviceArrayList.add(deviceTemp);
                    bindMap.put(bind.getReceiptType(), deviceArrayList);
                } else {
                    deviceArrayList.add(deviceTemp);
                }
            }

        }
    }

    private void initBillList(List<ReceiptInfo> data) {
        // Builds a new adapter and layout manager on every response rather than updating the old
        // adapter.
        ReceiptListAdapter adapter = new ReceiptListAdapter(this, data);
        rvPrintBill.setLayoutManager(new LinearLayoutManager(this));
        rvPrintBill.setAdapter(adapter);
        adapter.setItemClickListener(item -> {
            logMc(item);
            PrinterSelectActivity.start(this,item,devices);
        });

    }

    /**
     * Maps the tapped receipt type to a click event id before logging it with this page's id.
     */
    private void logMc(ReceiptInfo item) {
        if (item == null)  return;
        String bid = "";
        switch (item.getReceiptType()){
            case ORDER_CUSTOMER:
                bid="b_eco_qn04ydba_mc";
                break;
            case ORDER_PAY:
                bid="b_eco_22llpujx_mc";
                break;
            case ORDER_PREPAY:
                bid="b_eco_9iupymlz_mc";
                break;
            case VIP_CONSUME:
                bid="b_eco_l15ywfww_mc";
                break;
                // Any other type falls through with an empty event id, which is still logged.
                default:

                    break;

        }
        StatisticsUtil.logMC(this,getCid(),bid);
    }

    @Override
    public String getCid() {
        // Page id passed with every click event logged from this screen.
        return "c_eco_13n860gp";
    }
}
