/*
 * Lets the user choose which printers one receipt type is bound to, and saves that choice to the
 * server. A caller starts the screen through start, which packs a ReceiptInfo and the list of
 * candidate devices into the intent. initData reads them back and pulls the built-in printer (bind
 * type PRINTER) out of the device list before any view is built. The other devices are listed in a
 * RecyclerView through PrinterSelectAdapter. The built-in printer gets its own row with a
 * checkbox, a test-print button and a paper-out label driven by driver status callbacks. save
 * folds in the checkbox state, turns the selection into PrinterBindTO records tagged with the
 * receipt type when one is known, sends them through NetService and closes the screen on success.
 */
package cn.quavedex.posmini.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.PrinterSelectAdapter;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.bean.ReceiptInfo;
import cn.quavedex.posmini.dialog.SimpleDialog;
import cn.quavedex.posmini.net.NetService;
import cn.quavedex.posmini.net.Response;
import cn.quavedex.posmini.net.bean.ObjectData;
import cn.quavedex.posmini.platform.statistics.StatisticsUtil;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.PrinterManagerUtils;
import cn.quavedex.posmini.util.Utils;
import cn.quavedex.posmini.view.ActivityHeadView;
import cn.quavedex.posmini.view.CustomCheckBox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.print.api.to.PrinterBindDeviceTO;
import com.px.print.api.to.PrinterBindTO;
import com.px.print.common.constant.PrinterEnum;
import com.px.print.common.constant.ReceiptType;
import com.sankuai.erp.core.OnDriverStatusListener;
import com.sankuai.erp.core.PrinterException;
import com.sankuai.erp.core.PrinterSdk;
import com.sankuai.erp.core.bean.DriverStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The layout comes from the ContentView annotation, and each BindView field below resolves against
 * an id in that layout.
 */
@ContentView(R.layout.activity_printer_select)
public class PrinterSelectActivity extends NewBaseActivity {

    /**
     * Static hook passed to every PatchProxy guard in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Intent extra keys shared by start, which writes them, and initData, which reads them, so
     * both sides always use the same names.
     */
    private static final String SELECTED_RECEIPT = "selected_receipt";
    private static final String SELECTED_RECEIPT_DEVICES = "selected_receipt_devices";
    @BindView(R.id.print_select_head_view)
    public ActivityHeadView headView;
    @BindView(R.id.tv_sub_title)
    public TextView tvSubTitle;
    @BindView(R.id.rv_printer)
    public RecyclerView rvPrinter;
    @BindView(R.id.tv_select_printer_save)
    public View vSave;

    @BindView(R.id.tv_print)
    public View tvPrint;
    @BindView(R.id.ll_local_printer)
    public View llLocalPrinter;
    @BindView(R.id.cb_printer_select_status)
    public CustomCheckBox cbLocalPrinterStatus;
    @BindView(R.id.tv_printer_name)
    public TextView localPrinterName;
    @BindView(R.id.tv_printer_no)
    public TextView localPrinterNo;
    @BindView(R.id.tv_printer_local_status)
    public TextView localPrinterStatus;
    @BindView(R.id.ll_printer_select_status)
    public View llPrinterSelectStatus;

    /**
     * Candidate devices from the intent. After diveLocalPrinter runs, this list no longer holds
     * the built-in printer, and that reduced list is what the adapter receives.
     */
    private ArrayList<PrinterBindDeviceTO> devices;
    private ArrayList<PrinterBindDeviceTO> printerBinds;//Receipt Info中的PrinterBind的记录
    /**
     * Receipt being configured. After initData succeeds it is non-null, which setHeadTitle, logMc
     * and getCheckPrinterBind rely on.
     */
    private ReceiptInfo receiptInfo;
    private PrinterSelectAdapter adapter;
    /**
     * The built-in printer split off from devices, or null when none was passed in. Whether it is
     * set decides if the local-printer row is shown and if handleLocalPrinter does anything.
     */
    private PrinterBindDeviceTO localPrinter;

    /**
     * Launches the screen for one receipt type. initData reads info back with
     * getSerializableExtra. devices may include the built-in printer, because initData separates
     * it out.
     */
    public static void start(Activity activity, ReceiptInfo info, ArrayList<PrinterBindDeviceTO> devices) {
        // When PatchProxy.isSupport accepts the call, the arguments go to
        // PatchProxy.accessDispatch and the body below is skipped. Most methods and lambdas in
        // this class open with a guard of this form.
        if (PatchProxy.isSupport(new Object[]{activity, info, devices}, null, changeQuickRedirect, true, "780ef7f954eef8c1e83eff66fd742ab0", 4611686018427387904L, new Class[]{Activity.class, ReceiptInfo.class, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, info, devices}, null, changeQuickRedirect, true, "780ef7f954eef8c1e83eff66fd742ab0", new Class[]{Activity.class, ReceiptInfo.class, ArrayList.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(activity, PrinterSelectActivity.class);
        intent.putExtra(SELECTED_RECEIPT, info);
        intent.putExtra(SELECTED_RECEIPT_DEVICES, devices);
        activity.startActivity(intent);
    }

    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f23bb3ca2ae4e575cf907e490c6a5253", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f23bb3ca2ae4e575cf907e490c6a5253", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        initData();
    }

    /**
     * Called only from initData after receiptInfo, devices and printerBinds are set. setHeadTitle
     * dereferences receiptInfo, and the adapter is built from both lists.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e443e0ca87622c835fde975ce5fd9fc0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e443e0ca87622c835fde975ce5fd9fc0", new Class[0], Void.TYPE);
            return;
        }
        setHeadTitle();
        rvPrinter.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PrinterSelectAdapter(printerBinds, devices);
        rvPrinter.setAdapter(adapter);
        // Test-print requests from list rows go to the same printTest that the built-in printer
        // row uses.
        adapter.setPrintTestListener(to -> {
            if (PatchProxy.isSupport(new Object[]{to}, this, changeQuickRedirect, false, "ed85e2d4e38a2b2b15610ebb4fb5bf23", 4611686018427387904L, new Class[]{PrinterBindDeviceTO.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{to}, this, changeQuickRedirect, false, "ed85e2d4e38a2b2b15610ebb4fb5bf23", new Class[]{PrinterBindDeviceTO.class}, Void.TYPE);
                return;
            }
            printTest(to);
        });
        // Save is wired only here, so when initData stops early this button gets no listener from
        // this class.
        vSave.setOnClickListener(view -> {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "09d5e0c3acba95ef62ee0509a09dd1bf", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "09d5e0c3acba95ef62ee0509a09dd1bf", new Class[]{View.class}, Void.TYPE);
                return;
            }
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6b5b5f88d1ed8797c0f04b91aba59d5e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6b5b5f88d1ed8797c0f04b91aba59d5e", new Class[]{View.class}, Void.TYPE);
                return;
            }
            save();
        });
        // The listener is registered with the shared PrinterManagerUtils instance, which keeps a
        // reference to this activity's callback until onDestroy unregisters it.
        PrinterManagerUtils.INSTANCE.registerDriverStatusListener(mOnDriverStatusListener);
        // Shows or fills the built-in printer row depending on whether diveLocalPrinter found one.
        setLocalPrinter();
    }

    /**
     * Receives a status for a printer identifier. puid is never compared with localPrinter, so a
     * MISS_PAPER status for any printer turns the built-in row's paper-out label on, and any other
     * status turns it off. Example: MISS_PAPER followed by a different status shows the label and
     * then hides it.
     */
    public OnDriverStatusListener mOnDriverStatusListener = (puid, status) -> {
        if (PatchProxy.isSupport(new Object[]{puid, status}, this, changeQuickRedirect, false, "a46393eed89a21cd6426199a9caf656d", 4611686018427387904L, new Class[]{String.class, DriverStatus.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{puid, status}, this, changeQuickRedirect, false, "a46393eed89a21cd6426199a9caf656d", new Class[]{String.class, DriverStatus.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{puid, status}, this, changeQuickRedirect, false, "23b6b2f1f0d7bf47d53f8a89c2b24fe2", 4611686018427387904L, new Class[]{String.class, DriverStatus.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{puid, status}, this, changeQuickRedirect, false, "23b6b2f1f0d7bf47d53f8a89c2b24fe2", new Class[]{String.class, DriverStatus.class}, Void.TYPE);
            return;
        }
        Log.e(TAG, "OnDriverStatusListener: driverStatus :" + status.getStatus());
        if (status.equals(DriverStatus.MISS_PAPER)) {
            changeLocalPrintStatus(true);
        } else {
            changeLocalPrintStatus(false);
        }

    };

    @Override
    public String getCid() {
        // Page identifier for statistics. logMc passes it to StatisticsUtil.logMC together with a
        // button id chosen per receipt type.
        return "c_eco_fmd2wwzy";
    }

    @Override
    public void onDestroy() {
        // PrinterException is caught here so that super.onDestroy still runs when unregistering
        // fails.
        try {
            PrinterSdk.unRegisterDriverStatusListener(mOnDriverStatusListener);
        } catch (PrinterException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private void initData() {
        // Reads the receipt and devices from the launch intent. When the intent is missing, or
        // when the receipt is null or the device list is empty, it shows a toast and returns
        // before initViews, so the screen stays unbound.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd08d5c54e3cd43140e47296dd653128", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd08d5c54e3cd43140e47296dd653128", new Class[0], Void.TYPE);
            return;
        }
        Intent intent = getIntent();
        if (intent == null) {
            toast(getString(R.string.get_data_fail));
            return;
        }
        //重Intent中获取数据，判断是否获取成功
        receiptInfo = (ReceiptInfo) intent.getSerializableExtra(SELECTED_RECEIPT);
        // The device extra is cast to a list without a type check. A missing extra leaves devices
        // null, and the emptiness check below then rejects it.
        Serializable serializable = intent.getSerializableExtra(SELECTED_RECEIPT_DEVICES);
        if (serializable != null) {
            devices = (ArrayList<PrinterBindDeviceTO>) serializable;
        }

        // Both the receipt and at least one device are required. A receipt with devices that are
        // all built-in still passes, because the split happens afterwards.
        if (receiptInfo == null || Utils.isEmpty(devices)) {
            toast(getString(R.string.str_print_data_warning));
            return;
        }

        //获取当前小票类型已保存的打印机
        printerBinds = receiptInfo.getReceiptPrinterBinds();
        // A receipt with no saved binds starts from an empty list, so handleLocalPrinter and
        // isChecked always have a list to work on.
        if (printerBinds == null) {
            printerBinds = new ArrayList<>();
        }
        // Must run before initViews. The adapter has to receive devices with the built-in printer
        // already removed, and setLocalPrinter needs localPrinter set.
        diveLocalPrinter();
        initViews();
    }

    private void diveLocalPrinter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf98b08ace7fd11e0b63f974ee3be131", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf98b08ace7fd11e0b63f974ee3be131", new Class[0], Void.TYPE);
            return;
        }
        // Every device whose bind type equals PrinterEnum.BindType.PRINTER is removed through the
        // iterator, which avoids a ConcurrentModificationException. If several match, all are
        // removed but only the last stays in localPrinter. Example: devices [A, B, C] where only B
        // has the PRINTER bind type leaves devices as [A, C] and localPrinter as B.
        if (!Utils.isEmpty(devices)) {
            Iterator<PrinterBindDeviceTO> iterator = devices.iterator();
            while (iterator.hasNext()) {
                PrinterBindDeviceTO to = iterator.next();
                if (to.getBindType() == PrinterEnum.BindType.PRINTER.getValue()) {
                    localPrinter = to;
                    iterator.remove();
                }
            }
        }
    }

    private void setLocalPrinter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53b4ab2e90ba3f4e3b272384d664d4a3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53b4ab2e90ba3f4e3b272384d664d4a3", new Class[0], Void.TYPE);
            return;
        }
        // The checkbox starts checked only when isChecked finds the built-in printer among the
        // receipt's saved binds.
        if (localPrinter != null) {
            llLocalPrinter.setVisibility(View.VISIBLE);
            //有本地打印机，加载数据
            localPrinterName.setText(localPrinter.getBindName());
            localPrinterNo.setVisibility(View.GONE);
            cbLocalPrinterStatus.setChecked(isChecked(localPrinter));
            //绑定点击事件
            llPrinterSelectStatus.setOnClickListener(view -> {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4baa54fd8aaa0170d09846eba03a9fc9", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4baa54fd8aaa0170d09846eba03a9fc9", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e4b46c0c02ec6e091fbc5e5847f3a4c8", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e4b46c0c02ec6e091fbc5e5847f3a4c8", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                boolean isChecked = cbLocalPrinterStatus.isChecked();
                cbLocalPrinterStatus.setChecked(!isChecked);

            });
            // The test print for the built-in printer goes through the same printTest call as the
            // adapter rows.
            tvPrint.setOnClickListener(v -> {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "3c10ae34bf314ec786f7b63068b49b04", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "3c10ae34bf314ec786f7b63068b49b04", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "c48aaa9a6fdb92af660799e2fcf047ba", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "c48aaa9a6fdb92af660799e2fcf047ba", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                printTest(localPrinter);
            });
        } else {
            llLocalPrinter.setVisibility(View.GONE);
        }
    }

    private void changeLocalPrintStatus(boolean isMissPaper) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isMissPaper ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "a1a918c63ba9463eae1d4acbdb12bf4e", 4611686018427387904L, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isMissPaper ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "a1a918c63ba9463eae1d4acbdb12bf4e", new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        // The paper-out label is touched only while the built-in row is visible. View.post queues
        // the change on the main thread, so the driver callback may call this from any thread.
        if (llLocalPrinter.getVisibility() == View.VISIBLE) {
            localPrinterStatus.post(() -> {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "40d4af3b4ccd4c7afe623fbd8c84a7c9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "40d4af3b4ccd4c7afe623fbd8c84a7c9", new Class[0], Void.TYPE);
                    return;
                }
                if (PatchProxy.isSupport(new Object[]{new Byte(isMissPaper ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "36fb338250d9d68c8cc6a5551507a00e", 4611686018427387904L, new Class[]{boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(isMissPaper ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "36fb338250d9d68c8cc6a5551507a00e", new Class[]{boolean.class}, Void.TYPE);
                } else {
                    localPrinterStatus.setVisibility(isMissPaper ? View.VISIBLE : View.GONE);
                }
            });
        }
    }


    /**
     * Sends a test print request for one bound device through NetService.printBindTest, using the
     * execute chain from the base class. On failure it opens a dialog that cannot be dismissed by
     * cancelling, with str_sure on its bt_cancel button, and logs the code and message. On success
     * it shows the str_print_test_push toast.
     */
    private void printTest(PrinterBindDeviceTO bindDeviceTO) {
        if (PatchProxy.isSupport(new Object[]{bindDeviceTO}, this, changeQuickRedirect, false, "353d749f30e82a59f06faa685314a54d", 4611686018427387904L, new Class[]{PrinterBindDeviceTO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindDeviceTO}, this, changeQuickRedirect, false, "353d749f30e82a59f06faa685314a54d", new Class[]{PrinterBindDeviceTO.class}, Void.TYPE);
            return;
        }
        execute(() -> {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5af7a6a90249dce342fa193f700e8d2d", 4611686018427387904L, new Class[0], Object.class)) {
                return (Response) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5af7a6a90249dce342fa193f700e8d2d", new Class[0], Object.class);
            }
            if (PatchProxy.isSupport(new Object[]{bindDeviceTO}, null, changeQuickRedirect, true, "249bb00ab9da378aad47dcdef60840ec", 4611686018427387904L, new Class[]{PrinterBindDeviceTO.class}, ObjectData.class)) {
                return (ObjectData) PatchProxy.accessDispatch(new Object[]{bindDeviceTO}, null, changeQuickRedirect, true, "249bb00ab9da378aad47dcdef60840ec", new Class[]{PrinterBindDeviceTO.class}, ObjectData.class);
            }
            return NetService.printBindTest(bindDeviceTO);
        }).fail((code, message) -> {
            if (PatchProxy.isSupport(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "083fc5546593305fb555654ad40602df", 4611686018427387904L, new Class[]{int.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "083fc5546593305fb555654ad40602df", new Class[]{int.class, String.class}, Void.TYPE);
                return;
            }
            if (PatchProxy.isSupport(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "5c4a964c4aa1e6f43a94dbcd531e368a", 4611686018427387904L, new Class[]{int.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "5c4a964c4aa1e6f43a94dbcd531e368a", new Class[]{int.class, String.class}, Void.TYPE);
                return;
            }
            SimpleDialog.newBuilder(this)
                    .setText(R.id.message, getString(R.string.str_print_test_fail))
                    .setText(R.id.bt_cancel, getString(R.string.str_sure))
                    .cancelable(false).show();
            LogUtil.logI(TAG, "code = " + code + "  message = " + message);

        }).success(o -> {
            if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "f1f5c1ad579140508e7c878fdc2bc590", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "f1f5c1ad579140508e7c878fdc2bc590", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "9a5dd6beb82503040e30927584a27330", 4611686018427387904L, new Class[]{ObjectData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "9a5dd6beb82503040e30927584a27330", new Class[]{ObjectData.class}, Void.TYPE);
                return;
            }
            toast(getString(R.string.str_print_test_push));
        });
    }

    private void setHeadTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f2110656ec94e04998da283712e8123", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f2110656ec94e04998da283712e8123", new Class[0], Void.TYPE);
            return;
        }
        // Only the four receipt types listed get a title. Any other type leaves the title as an
        // empty string. The same title fills both the header and the str_printer_select_title
        // subtitle format. Example: ORDER_PAY puts str_printer_pay in the header and in the
        // subtitle.
        String title = "";
        switch (receiptInfo.getReceiptType()) {
            case ORDER_CUSTOMER:
                title = getString(R.string.str_printer_customer);
                break;
            case ORDER_PAY:
                title = getString(R.string.str_printer_pay);
                break;
            case ORDER_PREPAY:
                title = getString(R.string.str_printer_prepay);
                break;
            case VIP_CONSUME:
                title = getString(R.string.str_printer_vip);
                break;
        }
        headView.setTitleText(title);
        tvSubTitle.setText(getString(R.string.str_printer_select_title, title));
    }

    /**
     * 保存按钮的点击事件
     * 1.处理本地打印机是否勾选
     * 2. 执行网络
     */
    private void save() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69c9b0211a820db5d9b39a38d0bf2e86", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69c9b0211a820db5d9b39a38d0bf2e86", new Class[0], Void.TYPE);
            return;
        }
        // The adapter's current selection. A null result is treated as no selection.
        ArrayList<PrinterBindDeviceTO> prinBinds = adapter.getPrinterBinds();
        if (prinBinds == null) {
            prinBinds = new ArrayList<>();
        }
        // Runs before the empty check, so the checkbox state is applied to printerBinds on every
        // save, including one that ends at the empty-selection warning.
        handleLocalPrinter(cbLocalPrinterStatus.isChecked(), localPrinter);

        // An empty selection shows a warning and closes the screen without any network call.
        if (prinBinds.size() == 0) {
            toast(getString(R.string.str_print_select_count_warning));
            finish();
            return;
        }

        // Each selected device becomes one PrinterBindTO. Example: two selected printers produce a
        // two-element array in the same order.
        PrinterBindTO[] binds = getCheckPrinterBind(prinBinds);
        if (binds == null) {
            toast(getString(R.string.str_data_error));
            finish();
            return;
        }
        // Statistics are logged before the request, so the click is recorded whether or not the
        // save succeeds.
        logMc(prinBinds);
        // On failure the screen stays open and shows the server's code and message. On success it
        // shows a toast and closes.
        execute(() -> {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c32d6b808184b05389db804430979b6f", 4611686018427387904L, new Class[0], Object.class)) {
                return (Response) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c32d6b808184b05389db804430979b6f", new Class[0], Object.class);
            }
            if (PatchProxy.isSupport(new Object[]{binds}, null, changeQuickRedirect, true, "5d26933f7d0535cfee5d0e20bd6fdce2", 4611686018427387904L, new Class[]{PrinterBindTO[].class}, Response.class)) {
                return (Response) PatchProxy.accessDispatch(new Object[]{binds}, null, changeQuickRedirect, true, "5d26933f7d0535cfee5d0e20bd6fdce2", new Class[]{PrinterBindTO[].class}, Response.class);
            }
            return NetService.printerBindSave(binds);
        }).fail((code, message) -> {
            if (PatchProxy.isSupport(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "efd6ab774bb0273277ff471611470e7f", 4611686018427387904L, new Class[]{int.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "efd6ab774bb0273277ff471611470e7f", new Class[]{int.class, String.class}, Void.TYPE);
                return;
            }
            toast(code, message);

        }).success((result) -> {
            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "ad96d7d382121d2739c5a5d5be1deec3", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "ad96d7d382121d2739c5a5d5be1deec3", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "ceb274f7376bee8a8c28ee8337fd2527", 4611686018427387904L, new Class[]{Response.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "ceb274f7376bee8a8c28ee8337fd2527", new Class[]{Response.class}, Void.TYPE);
                return;
            }
            toast(getString(R.string.save_success));
            finish();
        });
    }

    private void logMc(ArrayList<PrinterBindDeviceTO> prinBinds) {
        if (PatchProxy.isSupport(new Object[]{prinBinds}, this, changeQuickRedirect, false, "db5f0b3ad859728e66738ecdf78ab28e", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{prinBinds}, this, changeQuickRedirect, false, "db5f0b3ad859728e66738ecdf78ab28e", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        String bid = "";
        // Maps the receipt type to a statistics button id. Types outside the four listed cases
        // report with an empty id.
        switch (receiptInfo.getReceiptType()) {
            case ORDER_CUSTOMER:
                bid = "b_eco_a57t2ra9_mc";
                break;
            case ORDER_PAY:
                bid = "b_eco_s9v459lj_mc";
                break;
            case ORDER_PREPAY:
                bid = "b_eco_xdt5mtpv_mc";
                break;
            case VIP_CONSUME:
                bid = "b_eco_ptmog1i5_mc";
                break;
        }
        String checkPrinterName = getCheckPrinterName(prinBinds);
        // The selected device names are sent under the selectid key, joined with commas by
        // getCheckPrinterName.
        HashMap<String, Object> map = new HashMap<>();
        map.put("selectid", checkPrinterName);
        StatisticsUtil.logMC(this, getCid(), bid, map);
    }

    private String getCheckPrinterName(ArrayList<PrinterBindDeviceTO> printerIds) {
        if (PatchProxy.isSupport(new Object[]{printerIds}, this, changeQuickRedirect, false, "23b86fc862d3793c72db6ea8b074104a", 4611686018427387904L, new Class[]{ArrayList.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{printerIds}, this, changeQuickRedirect, false, "23b86fc862d3793c72db6ea8b074104a", new Class[]{ArrayList.class}, String.class);
        }
        // Input that Utils.isEmpty reports as empty yields an empty string.
        if (Utils.isEmpty(printerIds)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Bind names are joined with commas, with no separator after the last one. Example: names
        // Kitchen and Bar give Kitchen,Bar.
        for (int i = 0; i < printerIds.size(); i++) {
            builder.append(printerIds.get(i).getBindName());
            if (i != printerIds.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * 处理本地打印机是否勾选
     *
     * @param isCheck 是否勾选
     */
    private void handleLocalPrinter(boolean isCheck, PrinterBindDeviceTO localPrinter) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isCheck ? (byte) 1 : (byte) 0), localPrinter}, this, changeQuickRedirect, false, "24c187f7d46a652dfc4be5d515b3a264", 4611686018427387904L, new Class[]{Boolean.TYPE, PrinterBindDeviceTO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isCheck ? (byte) 1 : (byte) 0), localPrinter}, this, changeQuickRedirect, false, "24c187f7d46a652dfc4be5d515b3a264", new Class[]{Boolean.TYPE, PrinterBindDeviceTO.class}, Void.TYPE);
            return;
        }
        // Does nothing when there is no built-in printer or no saved-bind list.
        if (localPrinter == null || printerBinds == null) {
            return;
        }
        if (isCheck) {
            // Appends without checking whether the printer is already there, so one already in
            // printerBinds gets a second entry.
            printerBinds.add(localPrinter);
        } else {
            Iterator<PrinterBindDeviceTO> iterator = printerBinds.iterator();
            while (iterator.hasNext()) {
                PrinterBindDeviceTO bind = iterator.next();
                // A match needs both bind id and bind type, so an entry with the same id but
                // another bind type is kept. Every matching entry is removed, not just the first.
                if (localPrinter.getBindId().equals(bind.getBindId()) && (localPrinter.getBindType() == bind.getBindType())) {
                    iterator.remove();
                }
            }
        }

    }

    public PrinterBindTO[] getCheckPrinterBind(ArrayList<PrinterBindDeviceTO> printerIds) {
        if (PatchProxy.isSupport(new Object[]{printerIds}, this, changeQuickRedirect, false, "dfb61b66557949dc027d449ee8871496", 4611686018427387904L, new Class[]{ArrayList.class}, PrinterBindTO[].class)) {
            return (PrinterBindTO[]) PatchProxy.accessDispatch(new Object[]{printerIds}, this, changeQuickRedirect, false, "dfb61b66557949dc027d449ee8871496", new Class[]{ArrayList.class}, PrinterBindTO[].class);
        }
        // Copies only bind id and bind type from each device, keeping list order. Empty input
        // gives a zero-length array rather than null.
        if (!Utils.isEmpty(printerIds)) {
            PrinterBindTO[] bindTOS = new PrinterBindTO[printerIds.size()];
            int i = 0;
            for (PrinterBindDeviceTO id : printerIds) {
                PrinterBindTO bindTO = new PrinterBindTO();
                bindTO.setBindId(id.getBindId());
                bindTO.setBindType(id.getBindType());
                // The receipt type's value is set only when receiptInfo has a type, so a null type
                // leaves that field unset on every record.
                ReceiptType receiptType = receiptInfo.getReceiptType();
                if (receiptType != null) {
                    bindTO.setReceiptType(receiptType.getValue());
                }
                bindTOS[i++] = bindTO;
            }
            return bindTOS;
        }
        return new PrinterBindTO[0];
    }

    /**
     * 数据中的PrinterId 与参数一致
     */
    public boolean isChecked(PrinterBindDeviceTO printer) {
        if (PatchProxy.isSupport(new Object[]{printer}, this, changeQuickRedirect, false, "59541436b2b8153f8cf1f14d6fd2a30a", 4611686018427387904L, new Class[]{PrinterBindDeviceTO.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{printer}, this, changeQuickRedirect, false, "59541436b2b8153f8cf1f14d6fd2a30a", new Class[]{PrinterBindDeviceTO.class}, Boolean.TYPE);
        }
        // A null printer or an empty saved-bind list means unchecked.
        if (printer == null || Utils.isEmpty(printerBinds)) {
            return false;
        }

        // A saved bind matches only when its id is non-empty, equals the printer's id, and has the
        // same bind type. Example: a saved bind with id 7 and type PRINTER matches a printer with
        // id 7 and type PRINTER, but not a printer with id 7 and another type.
        for (PrinterBindDeviceTO id : printerBinds) {
            if (!TextUtils.isEmpty(id.getBindId())
                    && id.getBindId().equals(printer.getBindId()) && (printer.getBindType() == id.getBindType())) {
                return true;
            }
        }
        return false;
    }
}
