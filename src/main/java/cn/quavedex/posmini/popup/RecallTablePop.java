/*
 * Confirmation dialog for cancelling one table. It shows the table name in a question, and when
 * the confirm button is tapped it asks the service client to cancel the stored table id through
 * RecallTableRequest. The outcome goes to the CancelTable listener as getCode(true) or
 * getCode(false). On success the popup dismisses; on failure it stays open and shows a toast.
 * Views are wired in init(), called from the constructor, rather than in initView.
 */
package cn.quavedex.posmini.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.BasePop;
import cn.quavedex.posmini.callback.CancelTable;
import cn.quavedex.posmini.net.ClientDataManager;
import cn.quavedex.posmini.net.NetWorkRequest;
import cn.quavedex.posmini.net.OnNetWorkCallableListener;
import cn.quavedex.posmini.net.callback.RecallTableCallBack;
import cn.quavedex.posmini.net.request.RecallTableRequest;
import cn.quavedex.posmini.util.DensityUtil;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.util.ToastUtil;

import com.px.ErrManager;

public class RecallTablePop extends BasePop implements View.OnClickListener {
    private String mTableName;
    public CancelTable cancelTable;
    public static final int RECALL_TABLE_CODE = 0;
    private String tableId;
    private Context context;

    public RecallTablePop(Context context, String tableName, String tableId) {
        super(context);
        this.context = context;
        this.mTableName = tableName;
        this.tableId = tableId;

        // Half the screen in each dimension. For example, a 1280 by 800 screen gives 640 by 400.
        setWidthAndHeight(DensityUtil.getScreenWidth(context) / 2, DensityUtil.getScreenHeight(context) / 2);
        // Must come after the fields are assigned, because the message text uses mTableName.
        init();
    }

    public void setOnCancelTableListener(CancelTable cancelTable) {
        this.cancelTable = cancelTable;
    }

    public void init() {
        //关闭弹窗
        rootView.findViewById(R.id.bt_pop_close).setOnClickListener(this);
        TextView mTvTitle = (TextView) rootView.findViewById(R.id.tv_pop_title);
        LinearLayout llButton = (LinearLayout) rootView.findViewById(R.id.ll_recall);
        // Tapping this layout dismisses the popup without cancelling (see onClick).
        llButton.setOnClickListener(this);
        //设置台号
        TextView mRecallName = (TextView) rootView.findViewById(R.id.tv_recall_table);
        // For a table named A1 this reads 确定要将 “A1” 台撤台吗？, asking whether to cancel table A1.
        String mContent = "确定要将 " + "“" + mTableName + "”" + " 台撤台吗？";
        mRecallName.setText(mContent);
        //设置弹窗title
        mTvTitle.setText("撤台");
        //设置确定按钮点击
        rootView.findViewById(R.id.bt_recall).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.bt_pop_close) {
            dismiss();
        } else if (i == R.id.bt_recall) {
            // Only the confirm button starts the network call. The close button and ll_recall just
            // dismiss.
            initRecallTable();
        } else if (i == R.id.ll_recall) {
            dismiss();
        }
    }

    @Override
    public void initView() {

    }

    /**
     * 撤台RequestCode
     */
    private void initRecallTable() {
        RecallTableRequest recallRequest = new RecallTableRequest();
        recallRequest.getRequestCode(context, new RecallTableCallBack(), new OnNetWorkCallableListener<RecallTableCallBack>() {

            @Override
            public int onAsyncRequest(RecallTableCallBack recallTableCallBack, NetWorkRequest<RecallTableCallBack>.NetParams netParams) {
                // A return value of 0 counts as success, and any other value as failure.
                int result = ClientDataManager.getServiceClient().cancelTable(tableId);
                // The client's state is logged on every attempt, whether it succeeded or not.
                LogUtil.logE("撤台 》》》" + ErrManager.getErrStrWithCode
                        (ClientDataManager.getServiceClient().getState()));
                if (result == 0) {
                    // On failure, the error text comes from the client's state code and is shown
                    // in onError.
                    return OnNetWorkCallableListener.RESULT_OK;
                } else {
                    netParams.setErrorMessage(ErrManager.getErrStrWithCode(
                            ClientDataManager.getServiceClient().getState()));
                    return OnNetWorkCallableListener.RESULT_FAILURE;
                }
            }

            @Override
            public void onSyncResponse(RecallTableCallBack recallTableCallBack, int netCode) {
                // The listener hears success before the popup closes.
                cancelTable.getCode(true);
                dismiss();
            }

            @Override
            public void onError(int errorCode, String message) {
                // The message is passed through StringUtil.dislogeErrCode and prefixed with 撤台失败
                // (cancelling the table failed). The popup is not dismissed, so the user can
                // retry.
                ToastUtil.showToast(context, "撤台失败," + StringUtil.dislogeErrCode(message));
                cancelTable.getCode(false);
            }

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_recall_table;
    }
}
