/*
 * Dialog that warns the ticket count is wrong, putting the given number between two string
 * resources. It reuses the ticket warning layout, and both its buttons only dismiss it.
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
 * 提示小票个数不对
 */
public class AffirmTicketNumberDialog extends BaseDialog {
    @BindView(R.id.bt_dlg_close)
    ImageButton btDlgClose;
    @BindView(R.id.bt_ok)
    TextView btOk;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private int number;

    public AffirmTicketNumberDialog(Context context, int number) {
        super(context);
        // number must be stored before init runs, since init reads it to build the text.
        this.number = number;
        ButterKnife.bind(this);
        init();
    }

    /**
     * The message is left text + number + right text; for example number 3 yields the left string,
     * then "3", then the right string.
     */
    private void init() {
        tvContent.setText(getContext().getString(R.string.affirm_ticket_number_left)
                + number + getContext().getString(R.string.affirm_ticket_number_right));
    }

    @Override
    public void initView() {

    }

    @Override
    public int getRootLayout() {
        return R.layout.dialog_affirm_ticket;
    }

    /**
     * OK and close act the same: each only dismisses the dialog.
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
