/*
 * Dialog for clearing a table, 240dp wide and half the screen height. It has a hint line, a button
 * whose label the caller can replace, and a close button. initView sizes the content and looks up
 * the views. setButtonText and setHintMessage write into views found there, so they work only
 * after initView has run. Pressing bt_recall calls the registered OnCleanTableClickListener and
 * then dismisses; the close button only dismisses.
 */
package cn.quavedex.posmini.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.BaseDialog;
import cn.quavedex.posmini.callback.OnCleanTableClickListener;
import cn.quavedex.posmini.util.DensityUtil;

public class CleanTableDialog extends BaseDialog implements View.OnClickListener {
    private TextView hint_clean_table_name;
    private TextView bt_recall;
    private OnCleanTableClickListener onCleanTableClickListener;
    public void setOnCleanTableClickListener(OnCleanTableClickListener onCleanTableClickListener) {
        this.onCleanTableClickListener = onCleanTableClickListener;
    }
    public CleanTableDialog(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        // 240dp is converted to pixels with the dialog's displayMetrics; at density 2.0 this gives
        // 480 px.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240, displayMetrics);
        // Height is half the screen height in pixels by integer division, so 1281 px yields 640.
        setContentView(rootView,new ViewGroup.LayoutParams(width,DensityUtil.getScreenHeight(context)/2));
        ImageButton bt_pop_close = (ImageButton) rootView.findViewById(R.id.bt_pop_close);
        hint_clean_table_name = (TextView) rootView.findViewById(R.id.hint_clean_table_name);
        bt_recall = (TextView) rootView.findViewById(R.id.bt_recall);
        bt_pop_close.setOnClickListener(this);
        bt_recall.setOnClickListener(this);
    }
    /**
     * Writes into bt_recall, which is null until initView has looked it up.
     */
    public void setButtonText(String text){
        bt_recall.setText(text);
    }
    public void setHintMessage(String msg){
        hint_clean_table_name.setText(msg);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_pop_close:
                dismiss();
                break;
            case R.id.bt_recall:
                // The listener is called before dismiss. It must have been set, since it is used
                // directly.
                onCleanTableClickListener.OnCleanTableClickListener();
                dismiss();
                break;
        }
    }

    @Override
    public int getRootLayout() {
        return R.layout.dialog_clean_table;
    }
}
