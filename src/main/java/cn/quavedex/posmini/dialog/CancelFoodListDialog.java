/*
 * Shows a full-screen dialog around a CancelFoodView for cancelling a batch of order detail lines
 * with a chosen reason. The caller supplies the order id and detail ids through setDate, and a
 * success listener, before the user confirms. On OK, the dialog disables the button and sends a
 * TableRequest. Its background step sets print places from the cache and calls the service's batch
 * cancel. Success shows a toast, notifies the listener and dismisses; failure shows the error and
 * re-enables OK. Back and close dismiss without sending anything. Most methods start with a
 * PatchProxy check that can replace their body.
 */
package cn.quavedex.posmini.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.BaseDialog;
import cn.quavedex.posmini.callback.OnCancelFoodViewListener;
import cn.quavedex.posmini.net.ClientDataManager;
import cn.quavedex.posmini.net.NetWorkRequest;
import cn.quavedex.posmini.net.OnNetWorkCallableListener;
import cn.quavedex.posmini.net.callback.OrderCallBack;
import cn.quavedex.posmini.net.request.TableRequest;
import cn.quavedex.posmini.util.CacheUtil;
import cn.quavedex.posmini.util.DensityUtil;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.util.ToastUtil;
import cn.quavedex.posmini.view.CancelFoodView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.ErrManager;
import com.px.client.PxClient;
import com.px.client.ServiceClient;

public class CancelFoodListDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "CancelFoodListDialog";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The detail ids to cancel, sent with orderID in one batch call. Both come from setDate and
     * are read only when the request runs, not when the dialog is built.
     */
    private String[] detailIds;
    private CancelFoodView mCancelFoodView;
    /**
     * Called without a null check on success, so setOnCancelFoodListListener must have run before
     * a cancel can succeed.
     */
    public OnCancelFoodListListener onCancelFoodListListener;
    private String orderID;

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "86af87f03ef0dd586d1d78baefaf9211", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "86af87f03ef0dd586d1d78baefaf9211", new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
        }
    }

    /**
     * Uses the rootView left by the BaseDialog constructor as content, sized to the screen width
     * and height read here.
     */
    public CancelFoodListDialog(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "06ae51b2675b4f4e8718e53b132d7293", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "06ae51b2675b4f4e8718e53b132d7293", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        int width = DensityUtil.getScreenWidth(context);
        int height = DensityUtil.getScreenHeight(context);
        LogUtil.logD(TAG, "WIDTH =" + width + "HEIGHT=" + height);
        setContentView(this.rootView, new ViewGroup.LayoutParams(width, height));
    }

    @Override
    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec9ca7856fdb92eb7021ce64f0c83ac4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec9ca7856fdb92eb7021ce64f0c83ac4", new Class[0], Void.TYPE);
            return;
        }
        this.mCancelFoodView = (CancelFoodView) findViewById(R.id.cancel_food_view);
        this.mCancelFoodView.setIsCancelOrGift(true);
        this.mCancelFoodView.setTitle(this.context.getString(R.string.cancel_food));
        this.mCancelFoodView.setCancelMaxNum(0.0f);
        this.mCancelFoodView.setCancelFoodViewFlag(true);
        this.mCancelFoodView.setCancelFoodNumIsVisable(false);
        this.mCancelFoodView.setCancelReasonElseEnable(this.mCancelFoodView.getIsSelectElseReasonItem());
        // Runs after mCancelFoodView is looked up, because initListener uses that field directly.
        initListener();
    }

    public void initListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1dce49800f6a8e83242034cc2e19780", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1dce49800f6a8e83242034cc2e19780", new Class[0], Void.TYPE);
        } else {
            // Back and close both dismiss without a request; orderID and detailIds stay set on
            // this instance.
            this.mCancelFoodView.setOnCancelFoodViewListener(new OnCancelFoodViewListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void back() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "27d7f15b82b522155c867daa3a0e3386", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "27d7f15b82b522155c867daa3a0e3386", new Class[0], Void.TYPE);
                        return;
                    }
                    CancelFoodListDialog.this.dismiss();
                }

                @Override
                public void close() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db96a429eb0b253c57b3cee9f41af7b1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db96a429eb0b253c57b3cee9f41af7b1", new Class[0], Void.TYPE);
                        return;
                    }
                    CancelFoodListDialog.this.dismiss();
                }

                @Override
                public void ok() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "111b1cd9a8fc6ed0fa39ab77e287555b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "111b1cd9a8fc6ed0fa39ab77e287555b", new Class[0], Void.TYPE);
                        return;
                    }
                    // Disables OK until the request finishes, so repeated taps do not send the
                    // cancel twice. A failed request enables it again.
                    CancelFoodListDialog.this.mCancelFoodView.setOkClickable(false);
                    // num is only logged; the request is built from orderID, detailIds and reason.
                    float num = CancelFoodListDialog.this.mCancelFoodView.getFoodNum();
                    // The reason is captured at the moment OK is pressed, so changing the
                    // selection while the request runs has no effect on it.
                    final String reason = CancelFoodListDialog.this.mCancelFoodView.getSelectReason();
                    LogUtil.logD(CancelFoodListDialog.TAG, "num: " + num + " reason: " + reason);
                    TableRequest cancelFoodListRequest = new TableRequest();
                    final OrderCallBack mOrderCallBack = new OrderCallBack();
                    cancelFoodListRequest.cancelFoodList(CancelFoodListDialog.this.context, mOrderCallBack, new OnNetWorkCallableListener<OrderCallBack>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public int onAsyncRequest(OrderCallBack dataObject, NetWorkRequest<OrderCallBack>.NetParams netParams) {
                            if (PatchProxy.isSupport(new Object[]{dataObject, netParams}, this, changeQuickRedirect, false, "4a2dede38f6b05be20f4e5cb1e59ac05", 4611686018427387904L, new Class[]{OrderCallBack.class, NetWorkRequest.NetParams.class}, Integer.TYPE)) {
                                return ((Integer) PatchProxy.accessDispatch(new Object[]{dataObject, netParams}, this, changeQuickRedirect, false, "4a2dede38f6b05be20f4e5cb1e59ac05", new Class[]{OrderCallBack.class, NetWorkRequest.NetParams.class}, Integer.TYPE)).intValue();
                            }
                            PxClient pxClient = ClientDataManager.getPxClient();
                            ServiceClient serviceClient = pxClient.getServiceClient();
                            // Print places are set on the same PxClient just before the cancel
                            // call: the cached "printID" value, then an empty string.
                            pxClient.getLoginClient().setPrintPlaces(new String[]{CacheUtil.getInstance(CancelFoodListDialog.this.context).getString("printID"), ""});
                            int code = serviceClient.batchCancelFoodByDetail(CancelFoodListDialog.this.orderID, CancelFoodListDialog.this.detailIds, reason);
                            if (code == 0) {
                                return OnNetWorkCallableListener.RESULT_OK;
                            }
                            // The text comes from ErrManager for this code and passes through
                            // StringUtil.dislogeErrCode before being stored.
                            netParams.setErrorMessage(StringUtil.dislogeErrCode(ErrManager.getErrStrWithCode(code)));
                            return OnNetWorkCallableListener.RESULT_FAILURE;
                        }

                        @Override
                        public void onSyncResponse(OrderCallBack dataObject, int errorCode) {
                            if (PatchProxy.isSupport(new Object[]{dataObject, new Integer(errorCode)}, this, changeQuickRedirect, false, "8f6142c6325c2b76b22468b81b0ce40d", 4611686018427387904L, new Class[]{OrderCallBack.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dataObject, new Integer(errorCode)}, this, changeQuickRedirect, false, "8f6142c6325c2b76b22468b81b0ce40d", new Class[]{OrderCallBack.class, Integer.TYPE}, Void.TYPE);
                                return;
                            }
                            ToastUtil.showToast(CancelFoodListDialog.this.context, CancelFoodListDialog.this.context.getString(R.string.succ_cancel_food));
                            CancelFoodListDialog.this.onCancelFoodListListener.onSuccessCancel();
                            CancelFoodListDialog.this.dismiss();
                        }

                        @Override
                        public void onError(int code, String error) {
                            if (PatchProxy.isSupport(new Object[]{new Integer(code), error}, this, changeQuickRedirect, false, "1fad35b5f7ee4b98826992f6fa0bb60e", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{new Integer(code), error}, this, changeQuickRedirect, false, "1fad35b5f7ee4b98826992f6fa0bb60e", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                                return;
                            }
                            ToastUtil.showToast(CancelFoodListDialog.this.context, error);
                            CancelFoodListDialog.this.mCancelFoodView.setOkClickable(true);
                        }
                    });
                }
            });
        }
    }

    /**
     * Must be called before OK is pressed. The array reference itself is stored, so changes the
     * caller makes to it later show up in the request.
     */
    public void setDate(String orderID, String[] detailIds) {
        this.orderID = orderID;
        this.detailIds = detailIds;
    }

    @Override
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f3c300f9e92432a48cf44a0e02756a1a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f3c300f9e92432a48cf44a0e02756a1a", new Class[0], Void.TYPE);
            return;
        }
        super.show();
    }

    @Override
    public int getRootLayout() {
        return R.layout.dialog_cancelfoodlist_operate;
    }

    /**
     * Replaces any earlier listener; only the last one set is notified.
     */
    public void setOnCancelFoodListListener(OnCancelFoodListListener onCancelFoodListListener) {
        this.onCancelFoodListListener = onCancelFoodListListener;
    }

    /**
     * Called once per successful cancel, just before the dialog dismisses itself.
     */
    public interface OnCancelFoodListListener {
        void onSuccessCancel();
    }
}
