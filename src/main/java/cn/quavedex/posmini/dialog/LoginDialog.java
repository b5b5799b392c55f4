/*
 * Loading dialog that steps through three drawables, one per second, while it is open. show resets
 * the frame and starts a delayed handler message. Each message advances the frame and schedules
 * the next, and dismiss clears the flag and removes the pending message, which ends the loop.
 */
package cn.quavedex.posmini.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.BaseDialog;

/**
 * 提示弹出框
 */
public class LoginDialog extends BaseDialog {

    private ImageView iv_loading;
    private int currentImg = 0;
    /**
     * Frames are shown in this order; currentImg indexes into this array.
     */
    private int[] loginIds = new int[]{R.drawable.login_dialog_one, R.drawable.login_dialog_two, R.drawable.login_dialog_three};
    /**
     * Guards the handler so a message that is already running after dismiss does not restart the
     * loop.
     */
    private boolean isRuning;

    public LoginDialog(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        iv_loading = (ImageView) findViewById(R.id.iv_loading);
    }

    @Override
    public void show() {
        isRuning = true;
        currentImg = 0;
        // The first frame change happens one second after showing; show does not set an image
        // immediately.
        handler.sendEmptyMessageDelayed(0, 1000);
        super.show();
    }

    @Override
    public int getRootLayout() {
        return R.layout.dialog_login;
    }

    @Override
    public void dismiss() {
        isRuning = false;
        // Removing the pending message stops the next tick; the isRuning flag covers one that is
        // already being handled.
        handler.removeMessages(0);
        super.dismiss();
    }

    /**
     * The no-argument Handler uses the creating thread's Looper, so ticks run on that thread and
     * may touch the ImageView.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isRuning) {
                // Wraps the index 0 → 1 → 2 → 0; after show, the ticks display frames 1, 2, 0, 1,
                // and so on.
                if (currentImg == 2) {
                    currentImg = 0;
                } else {
                    currentImg++;
                }
                iv_loading.setImageResource(loginIds[currentImg]);
                // Each tick schedules the next, so the cycle continues only while isRuning stays
                // true.
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

}
