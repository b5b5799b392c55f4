/*
 * Full-screen confirmation dialog for clearing the whole order. The constructor sizes the content
 * to the screen and wires three clickable views. Only a press on bt_ok hands off to the registered
 * OnCleanOrderListListener before closing; the close button and the ll_cleanorder area just
 * dismiss. The listener is expected to be set through setOnCleanOrderListListener before confirm
 * can be pressed, because onClick calls it directly.
 */
package cn.quavedex.posmini.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.BaseDialog;
import cn.quavedex.posmini.util.DensityUtil;

import java.util.List;

/**
 * 整单清除对话框
 */
public class CleanOrderListDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Receives the delete request; stays null until setOnCleanOrderListListener is called.
     */
    private OnCleanOrderListListener onCleanOrderListListener;
    public CleanOrderListDialog(Context context) {
        super(context);
        int screenWidth = DensityUtil.getScreenWidth(context);
        int screenHeight = DensityUtil.getScreenHeight(context);
        // Layout params use the full screen width and height in pixels from DensityUtil, so the
        // content covers the whole display.
        setContentView(rootView,new ViewGroup.LayoutParams(screenWidth, screenHeight));
        initUi();
    }

    /**
     * The title is set in code to 整单清除. ll_cleanorder gets the same listener, so a tap on it goes
     * through onClick and closes the dialog.
     */
    private void initUi() {
        rootView.findViewById(R.id.bt_ok).setOnClickListener(this);
        TextView textView = (TextView) rootView.findViewById(R.id.tv_pop_title);
        textView.setText("整单清除");
        rootView.findViewById(R.id.bt_pop_close).setOnClickListener(this);
        rootView.findViewById(R.id.ll_cleanorder).setOnClickListener(this);

    }
    @Override
    public int getRootLayout() {
        return R.layout.dialog_cleanorderlist;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> list, @Nullable Menu menu, int deviceId) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_pop_close:
                dismiss();
                break;
            case R.id.bt_ok:
                // delete runs before dismiss, so the listener acts while the dialog is still
                // showing.
                onCleanOrderListListener.delete();
                dismiss();
                break;
            case R.id.ll_cleanorder:
                dismiss();
                break;
        }
    }
    public void setOnCleanOrderListListener(OnCleanOrderListListener onCleanOrderListListener){
        this.onCleanOrderListListener = onCleanOrderListListener;
    }
    /**
     * Callback for the confirmed clear. delete takes no arguments, so the receiver must already
     * know which order to clear.
     */
    public interface OnCleanOrderListListener{
        void delete();
    }
}
