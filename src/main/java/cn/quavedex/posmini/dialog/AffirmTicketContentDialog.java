/*
 * Dialog that shows a fixed warning, read from a string resource, that the ticket content is not
 * valid. Both its OK and close buttons only dismiss it.
 */
package cn.quavedex.posmini.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.BaseDialog;

/**
 * 小票内容不合法
 */
public class AffirmTicketContentDialog extends BaseDialog{

    @BindView(R.id.bt_dlg_close)
    ImageButton btDlgClose;
    @BindView(R.id.bt_ok)
    TextView btOk;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public AffirmTicketContentDialog(Context context) {
        super(context);
        // Views are bound before initUI runs because tvContent is null until ButterKnife fills it.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        tvContent.setText(getContext().getString(R.string.affirm_ticket_text));
    }

    /**
     * Left empty because the views are bound by ButterKnife in the constructor.
     */
    @Override
    public void initView() {

    }

    @Override
    public int getRootLayout() {
        return R.layout.dialog_affirm_ticket;
    }


    /**
     * Both buttons behave the same: the dialog closes and nothing else happens.
     */
    @OnClick({R.id.bt_ok, R.id.bt_dlg_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                dismiss();
                break;

            case R.id.bt_dlg_close:
                dismiss();
                break;
        }
    }
}
