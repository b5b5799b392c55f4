package cn.quavedex.posmini.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.quavedex.posmini.R;

/**
 * Reminds the waiter of the whole-order remark before going on; every button closes it.
 */
public class RemindWholeRemarkDialog extends Dialog {
    public ImageButton btn_close;
    public TextView tv_content;
    public TextView bt_cancel;
    public TextView bt_ok;

    public RemindWholeRemarkDialog(Context context, String content) {
        super(context, R.style.Translucent_NoTitle);
        setContentView(R.layout.dialog_remind_whole_remark);
        ButterKnife.bind(this);
        // tv_content must already be bound to the layout's view here, or this line throws.
        tv_content.setText(content);
    }

    /**
     * Does not check which view was clicked: every button only closes the dialog.
     */
    public void onClick(View v) {
        dismiss();
    }
}
