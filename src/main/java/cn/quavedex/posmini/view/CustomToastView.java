/*
 * Shows a warning message in a Toast with a custom layout, placed a third of the way down the
 * screen. The Context constructor inflates view_custom_toast, and initView finds its tv_content
 * text view and builds one long-duration Toast around it. showWarningToast then only swaps the
 * text and shows that same Toast. getInstance keeps one shared instance, created from the first
 * Context it receives.
 */
package cn.quavedex.posmini.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.util.DensityUtil;
import cn.quavedex.posmini.util.ToastUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Desc 自定义黄警的toast
 */

public class CustomToastView extends ToastUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept for the life of the shared instance, since getInstance stores the first instance it
     * builds in a static field.
     */
    private Context context;
    private View view;
    private Toast toast;

    private TextView tv_content;


    private static CustomToastView customToastView;


    /**
     * Leaves context, view, toast and tv_content null; only the Context constructor sets them up,
     * and showWarningToast needs them.
     */
    public CustomToastView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba479c21e3ad81afdea4ec7a20c98f85", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba479c21e3ad81afdea4ec7a20c98f85", new Class[0], Void.TYPE);
        }
    }

    public CustomToastView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1f938369f1ff58e5a7b5f88d63e488da", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1f938369f1ff58e5a7b5f88d63e488da", new Class[]{Context.class}, Void.TYPE);
            return;
        }

        this.context = context;
        view = View.inflate(context, R.layout.view_custom_toast, null);
        initView();

    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a00db7cd1468262e1a2aab287bf966c6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a00db7cd1468262e1a2aab287bf966c6", new Class[0], Void.TYPE);
            return;
        }

        tv_content = (TextView) view.findViewById(R.id.tv_content);
        toast = new Toast(context);
        int screenHeight = DensityUtil.getScreenHeight(context);
        // The y offset is a third of the screen height plus 20dp converted to pixels; on a 1920 px
        // tall screen where 20dp is 40 px, the toast sits 640 + 40 = 680 px below the top.
        toast.setGravity(Gravity.TOP, 0, screenHeight / 3 + DensityUtil.dip2px(context, 20.0F));
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
    }

    public static CustomToastView getInstance(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "065a834eb648c8e935b355dac3ea03d2", 4611686018427387904L, new Class[]{Context.class}, CustomToastView.class)) {
            return (CustomToastView) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "065a834eb648c8e935b355dac3ea03d2", new Class[]{Context.class}, CustomToastView.class);
        }

        // The Context passed on later calls is ignored once an instance exists.
        if (customToastView == null) {
            customToastView = new CustomToastView(context);
        }
        return customToastView;
    }


    /**
     * 展示黄警toast.
     */
    public void showWarningToast(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "c40ed5a0c0a059773c355bf24b5d1966", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "c40ed5a0c0a059773c355bf24b5d1966", new Class[]{String.class}, Void.TYPE);
            return;
        }

        // The one Toast is reused, so calling again while it is visible changes its text in place.
        tv_content.setText(msg);
        toast.show();
    }
}
