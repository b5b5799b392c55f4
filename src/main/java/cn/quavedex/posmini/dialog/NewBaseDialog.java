/*
 * Provides an abstract full-screen dialog shell that subclasses fill by returning a layout id from
 * layout(). onCreate inflates a shared frame with a title, a close target and a loading overlay,
 * then inflates the subclass layout into its content area. The bottom-padding and outside-tap
 * flags take effect only if set before onCreate and onStart read them. A main-thread Handler,
 * built on first use, backs post and postDelay and is cleared in onStop. Most methods first ask
 * PatchProxy whether changeQuickRedirect routes them elsewhere and, if so, hand the call to
 * accessDispatch instead of running their own body.
 */
package cn.quavedex.posmini.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.util.ToastUtil;
import cn.quavedex.posmini.util.ViewUtil;
import cn.quavedex.posmini.view.event.Event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class NewBaseDialog extends Dialog {

    /**
     * Static hook shared by all instances and consulted by each PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read only in onStart: when false, the root loses its close listener, so taps around the
     * content no longer dismiss.
     */
    private boolean canceledOnTouchOutside;

    public NewBaseDialog(@NonNull Context context) {
        super(context, R.style.Translucent_NoTitle);
        // When a redirect takes over the constructor, both flags below keep their false defaults.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "62606260de484b106fa85c1d593f0711", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "62606260de484b106fa85c1d593f0711", new Class[]{Context.class}, Void.TYPE);
        } else {
            needBottomPadding = true;
            canceledOnTouchOutside = true;
        }
    }

    /**
     * Null until onCreate, so subclasses may touch it only after the dialog is created.
     */
    protected FrameLayout mRootView;

    /**
     * Read only in onCreate, so changing it after creation leaves the current view as it is.
     */
    private boolean needBottomPadding;

    private View mLoadingView;

    private TextView mTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b4f90305e56ac258efb2082981521dfe", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            super.onCreate(savedInstanceState);
            // The root is cast to FrameLayout, so dialog_new_base must have a FrameLayout at its
            // top.
            mRootView = (FrameLayout) View.inflate(getContext(), R.layout.dialog_new_base, null);
            setContentView(mRootView);
            // The window fills the screen, so the root covers everything outside the content and
            // its click handler acts as an outside-tap close.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mLoadingView = findViewById(R.id.loading_view);
            LinearLayout contentView = findViewById(R.id.content_view);
            // Passing contentView as the parent attaches the subclass layout directly inside the
            // content area.
            View.inflate(getContext(), layout(), contentView);
            // swallow clicks so taps on the content do not reach the root's close handler
            contentView.setOnClickListener(v -> {

            });
            if (!needBottomPadding) {
                // Clears left, right and bottom padding but keeps top; for example padding
                // 16,24,16,16 becomes 0,24,0,0.
                contentView.setPadding(0, contentView.getPaddingTop(), 0, 0);
            }
            mTitle = findViewById(R.id.dialog_title);

            // Close button and root share one handler; onClose runs before dismiss() so subclasses
            // can react while the views are still in place.
            Event.onClick(ViewUtil.findView(mRootView, R.id.dialog_close, R.id.root), v -> {
                onClose();
                dismiss();
            });
            // block clicks while the loading overlay is shown
            mLoadingView.setOnClickListener(v -> {

            });
        } else {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b4f90305e56ac258efb2082981521dfe", new Class[]{Bundle.class}, Void.TYPE);
        }
    }

    public void onLoading(boolean loading) {
        if (PatchProxy.isSupport(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "dba27d8b2f98963b7ff6933bda3f3407", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "dba27d8b2f98963b7ff6933bda3f3407", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // GONE rather than INVISIBLE, so the hidden overlay takes no space and stops catching
            // taps.
            mLoadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Hook for subclasses, called in this class only from the close handler, not when the dialog
     * is dismissed in other ways.
     */
    public void onClose() {

    }

    public abstract int layout();

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        // Stores the flag without calling Dialog's version, so the platform's own outside-touch
        // setting is left unchanged; it must be set before onStart to matter.
        this.canceledOnTouchOutside = cancel;
    }

    public void setNeedBottomPadding(boolean needBottomPadding) {
        // Must be called before the first show, because onCreate is the only reader.
        this.needBottomPadding = needBottomPadding;
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "c6610c42437e83e9071ddc77179c7cdc", 4611686018427387904L, new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "c6610c42437e83e9071ddc77179c7cdc", new Class[]{CharSequence.class}, Void.TYPE);
        } else {
            // mTitle is found in onCreate, so calling this before the dialog is created finds it
            // null.
            mTitle.setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        if (PatchProxy.isSupport(new Object[]{titleId}, this, changeQuickRedirect, false, "403c260e4e0e4ab0b1467bf507ea8d78", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(titleId)}, this, changeQuickRedirect, false, "403c260e4e0e4ab0b1467bf507ea8d78", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            mTitle.setText(titleId);
        }
    }

    @Override
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "473332e29c278b6556a1f5eea40e6565", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "473332e29c278b6556a1f5eea40e6565", new Class[0], Void.TYPE);
            return;
        }
        // Any exception from super.show() is printed and swallowed, so the caller carries on and
        // the dialog simply stays hidden.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created on the first post or postDelay and kept until the dialog object goes away.
     */
    private Handler mHandler;

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a6b41e984f6cae75d10c2efdacbe6b9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a6b41e984f6cae75d10c2efdacbe6b9", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Runs after the listener is set in onCreate, so removing it here wins on every start
        // while the flag is false.
        if (!canceledOnTouchOutside) {
            findViewById(R.id.root).setOnClickListener(null);
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea67cc9843f8d7c6834f39ee07ea4c87", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea67cc9843f8d7c6834f39ee07ea4c87", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        if (mHandler != null) {
            // Drops every runnable still pending from post or postDelay so none runs after the
            // dialog stops; the handler is kept and reused if posting starts again.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void toast(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "7dfb25a5a1d4140246f484e7f59c5f58", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "7dfb25a5a1d4140246f484e7f59c5f58", new Class[]{String.class}, Void.TYPE);
        } else {
            ToastUtil.shortToast(getContext(), msg);
        }
    }
    public String getString(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "06ea41d01357b2ac1c8da8f27df32ec0", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "06ea41d01357b2ac1c8da8f27df32ec0", new Class[]{Integer.TYPE}, String.class);
        } else {
            return getContext().getString(resId);
        }
    }
    public String getString(int resId, Object... formatArgs) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId), formatArgs}, this, changeQuickRedirect, false, "8e79563e8f0e0d1ccb0aff39262438f8", 4611686018427387904L, new Class[]{Integer.TYPE, Object[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(resId), formatArgs}, this, changeQuickRedirect, false, "8e79563e8f0e0d1ccb0aff39262438f8", new Class[]{Integer.TYPE, Object[].class}, String.class);
        } else {
            return getContext().getString(resId, formatArgs);
        }
    }

    public void postDelay(long delay, Runnable run) {
        if (PatchProxy.isSupport(new Object[]{new Long(delay), run}, this, changeQuickRedirect, false, "66e5cf63545ede77d785f499e82185f7", 4611686018427387904L, new Class[]{Long.TYPE, Runnable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(delay), run}, this, changeQuickRedirect, false, "66e5cf63545ede77d785f499e82185f7", new Class[]{Long.TYPE, Runnable.class}, Void.TYPE);
            return;
        }
        if (mHandler == null) {
            // Bound to the main looper, so runnables run on the UI thread whichever thread posts
            // them.
            mHandler = new Handler(Looper.getMainLooper());
        }

        mHandler.postDelayed(run, delay);
    }

    public void post(Runnable run) {
        if (PatchProxy.isSupport(new Object[]{run}, this, changeQuickRedirect, false, "034ed32f108fc9d986c2c72bbbe1528a", 4611686018427387904L, new Class[]{Runnable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{run}, this, changeQuickRedirect, false, "034ed32f108fc9d986c2c72bbbe1528a", new Class[]{Runnable.class}, Void.TYPE);
        } else {
            // A delay of 0 queues the runnable at the end of the main queue instead of running it
            // inline.
            postDelay(0, run);
        }
    }

}
