/*
 * Collects the cashier host's IP address, either typed in or read from a scanned code, checks it
 * with Utils.isIp, and passes it to CheckConnectActivity. Typed input goes through
 * afterFinishInput, from either the link button or the keyboard's editor action. The scan path
 * opens a guide dialog, starts ErpCashierActivity for a result, and onActivityResult takes the
 * address out of the returned barcode text.
 */
package cn.quavedex.posmini.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.dialog.SimpleDialog;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.Utils;

@ContentView(R.layout.activity_input_ip)
public class InputIpActivity extends NewBaseActivity {
    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        onClick(R.id.close, v -> finish());
        onClick(R.id.help_tips, v -> showFindIpTipsDialog());
        onClick(R.id.scan_view, v -> showScanTipsDialog());
        onClick(R.id.tv_link, v -> afterFinishInput());
        ((EditText) findViewById(R.id.et_input_ip)).setOnEditorActionListener((v, actionId, event) -> {
            // Returning false leaves the editor action unconsumed, so the keyboard's default
            // handling still runs after the check.
            afterFinishInput();
            return false;
        });
    }

    /**
     * Reads the field fresh on each call. Empty text and text failing Utils.isIp each get their
     * own toast, and only an address that passes is reported and forwarded.
     */
    private void afterFinishInput() {
        String text = ((TextView) findViewById(R.id.et_input_ip)).getText().toString();
        if (Utils.isEmpty(text)){
            toast("请输入收银端ip");
        }else if (!Utils.isIp(text)){
            toast("请输入正确的ip地址");
        }else{
            report("b_eco_xt1hw9cy_mc");
            CheckConnectActivity.launch(this,"直连电脑","UNKNOWN",text);
        }
    }

    @Override
    public String getCid() {
        return "c_eco_x02ydcra";
    }
    /**
     * 寻找主机ip
     */
    private void showFindIpTipsDialog(){
        report("b_eco_8m8s8ay3_mc");//自定义打点：寻找主机IP引导
        SimpleDialog.newBuilder(this)
                .layout(R.layout.dialog_find_ip)
                .widthPercent(0.86f)
                .setListener(R.id.i_known,(dialog,v)->{
                    dialog.dismiss();
                }).show();
    }

    /**
     * 如何扫码
     */
    private void showScanTipsDialog(){
        report("b_eco_ter9derb_mc");//自定义打点：主机IP扫描引导
        SimpleDialog.newBuilder(this)
                .layout(R.layout.dialog_scan_ip)
                .widthPercent(0.86f)
                .setListener(R.id.close,(dialog,v)->{
                    dialog.dismiss();
                })
                .setListener(R.id.i_known,(dialog,v)->{
                    dialog.dismiss();
                    // Request code 100 ties this launch to the result that onActivityResult
                    // parses.
                    ErpCashierActivity.launch(this,100,"扫描连接主收银","将二维码/条形码放入框中，即可自动扫描");
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled and the request code is not compared, so any successful child
        // result is parsed as a barcode.
        if (resultCode == Activity.RESULT_OK){
            String code = data.getStringExtra("barcode");
            LogUtil.logI(TAG,"扫描到的二维码："+code);
            // Splits on the full-width colon. "label：address" gives two parts and uses the second,
            // while "label：" gives one part because trailing empty strings are dropped, so it gets
            // the rescan toast.
            String[] split = code.split("：");
            if (split.length==2){
                LogUtil.logI(TAG,"ip:"+split[1]);
                if (Utils.isIp(split[1])){
                    CheckConnectActivity.launch(this,"直连电脑","UNKNOWN",split[1]);
                }else{
                    toast("错误的IP地址");
                }
            }else{
                toast("请扫描收银端展示的二维码！");
            }
        }
    }
}
