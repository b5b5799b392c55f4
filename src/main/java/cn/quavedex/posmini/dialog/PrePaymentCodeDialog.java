/*
 * Displays a full-screen dialog showing a pre-payment QR code image with a success message and a
 * close button. The constructor sizes the content to the screen's width and height and creates an
 * OrderLogicImpl, which turns the image string into a Bitmap. setPrePaymentCodeImage writes into
 * the views looked up in initView, so those views must be bound first. If the conversion yields
 * null, the views are left untouched and an error is logged.
 */
package cn.quavedex.posmini.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.BaseDialog;
import cn.quavedex.posmini.logic.OrderLogic;
import cn.quavedex.posmini.logic.impl.OrderLogicImpl;
import cn.quavedex.posmini.net.callback.PayCallBack;
import cn.quavedex.posmini.net.request.PayRequest;
import cn.quavedex.posmini.util.DensityUtil;
import cn.quavedex.posmini.util.LogUtil;

public class PrePaymentCodeDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "prePaymentCodeDialog";
    private Context context;

    private LinearLayout mLl_closeBtn;//关闭按钮
    private LinearLayout mLv_paymentCodeBack;//pay二维码的背景
    private ImageView mIv_paymentCode;//支付二维码
    private TextView mTv_prePaySucc;//预支付成功

    private PayRequest payRequest;
    private PayCallBack payCallBack;
    private OrderLogic orderLogic;


    public PrePaymentCodeDialog(Context context) {
        super(context);
        this.context = context;
        // The full screen size in pixels becomes the layout params, so the dialog content covers
        // the display.
        int dlgWidth = DensityUtil.getScreenWidth(context);
        int dlgHeight = DensityUtil.getScreenHeight(context);
        LogUtil.logD(TAG, "WIDTH = " + dlgWidth + " HEIGHT = " + dlgHeight);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dlgWidth, dlgHeight);
        setContentView(rootView, params);
        orderLogic = new OrderLogicImpl(context);
    }

    @Override
    public void initView() {
        mLl_closeBtn = (LinearLayout) findViewById(R.id.ll_prePayDlg_close_btn);
        mLl_closeBtn.setOnClickListener(this);

        mLv_paymentCodeBack = (LinearLayout) findViewById(R.id.ll_prePayDlg_paymentCode_back);
        mIv_paymentCode = (ImageView) findViewById(R.id.iv_prePayDlg_paymentCode);
        mTv_prePaySucc = (TextView) findViewById(R.id.tv_prePayDlg_prePaySuc);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the close button is handled; clicks on any other id do nothing.
            case R.id.ll_prePayDlg_close_btn:
                dismiss();
                break;
        }
    }

    @Override
    public int getRootLayout() {
        return R.layout.dialog_pre_pay;
    }

    /**
     * Converts the string with OrderLogic.convertStringToIcon; on success it sets the framed
     * background, the QR bitmap and the success text together, while a failed conversion leaves
     * the current display as it was.
     */
    public void setPrePaymentCodeImage(String image) {
        Bitmap bitmap = orderLogic.convertStringToIcon(image);
        if (bitmap != null) {
            mLv_paymentCodeBack.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.pre_pay_code_back));
            mIv_paymentCode.setImageBitmap(bitmap);
            mTv_prePaySucc.setText(context.getResources().getString(R.string.pre_pay_success_remind));
        } else {
            LogUtil.logE(TAG, "setCloudPay(): bitmap is null,convert failed");
        }

    }

}
