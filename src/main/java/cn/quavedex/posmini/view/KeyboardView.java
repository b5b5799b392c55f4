/*
 * Wraps a numeric key pad inflated from R.layout.keyboard and reports its events and two title
 * buttons through one callback, KeyboardListener.onClick(state, number). Digit keys arrive as
 * NUMBER with the key's string. The pad's delete arrives as CLEAR, the left title as CANCEL and
 * the right title as ENSURE, and these three pass a null number. init fills mLeftTitle and
 * mRightTitle, so it must run before setLeftTitle or setRightTitle; each constructor calls it only
 * when PatchProxy does not redirect. Events are dropped while no listener is set.
 */
package cn.quavedex.posmini.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.callback.OnNumberKeyBoardListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class KeyboardView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the tv_back view that init wires to the CANCEL callback, so its text labels that
     * action; mRightTitle is tv_ok, the ENSURE button.
     */
    private TextView mLeftTitle;
    private TextView mRightTitle;
    /**
     * 键盘反馈的状态
     * 1、数字
     * 2、返回
     * 3、确定
     * 4、清空
     */
    public static final int NUMBER = 1;
    public static final int CANCEL = 2;
    public static final int ENSURE = 3;
    public static final int CLEAR = 4;

    /**
     * As this class raises events, number is non-null only for NUMBER; CANCEL, ENSURE and CLEAR
     * always pass null.
     */
    public interface KeyboardListener {
        /**
         * 数字键盘点击事件
         *
         * @param state  {@link #NUMBER, #CANCEL, #CLEAR, ${ENSURE} }
         * @param number number
         */
        void onClick(int state, String number);
    }

    /**
     * Holds a single listener: each setKeyboardListener call replaces the previous one, and while
     * it is null every event is dropped.
     */
    private KeyboardListener mKeyboardListener;

    /**
     * Each constructor calls super and then init itself, with no chaining, so a PatchProxy
     * dispatch in any of them leaves the view uninflated and its title fields null.
     */
    public KeyboardView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b4454ffbef263a474b4add012877f440", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b4454ffbef263a474b4add012877f440", new Class[]{Context.class}, Void.TYPE);
        } else {
            init(context);
        }
    }

    public KeyboardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "41312357f4a5ef0c58602e247d96c174", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "41312357f4a5ef0c58602e247d96c174", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            init(context);
        }
    }

    public KeyboardView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "7e5f5b6cd5f815ffdb4b48baefbae6ef", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "7e5f5b6cd5f815ffdb4b48baefbae6ef", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            init(context);
        }
    }

    /**
     * Looks up linearLayout2 again on every call instead of caching it; GONE also frees the
     * panel's space in the layout.
     */
    public void setToolPanelVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d855f097873b51b7c402fc07c0b045c1", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d855f097873b51b7c402fc07c0b045c1", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            findViewById(R.id.linearLayout2).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setLeftTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "53762ee133f28d56fc9bcce07158a985", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "53762ee133f28d56fc9bcce07158a985", new Class[]{String.class}, Void.TYPE);
        } else {
            mLeftTitle.setText(title);
        }
    }

    public void setRightTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "6515b3dc496f683e219a1764689f74b5", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "6515b3dc496f683e219a1764689f74b5", new Class[]{String.class}, Void.TYPE);
        } else {
            mRightTitle.setText(title);
        }
    }

    private void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "92db09650e2e8e3ffb263316a1a98f26", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "92db09650e2e8e3ffb263316a1a98f26", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Passing this as the root attaches the inflated views directly under this LinearLayout,
        // which is why findViewById below finds them; vertical orientation stacks them.
        inflate(context, R.layout.keyboard, this);
        setOrientation(VERTICAL);
        mLeftTitle = (TextView) findViewById(R.id.tv_back);
        mRightTitle = (TextView) findViewById(R.id.tv_ok);
        // The cast throws ClassCastException if the layout's numberkey view is of another type.
        NumberKeyBoardView numberkey = (NumberKeyBoardView) this.findViewById(R.id.numberkey);
        numberkey.setNumItemWidth();
        numberkey.setPoint();
        // Adapts the pad's callbacks to KeyboardListener states. The anonymous class has its own
        // static changeQuickRedirect, separate from the outer class's field.
        numberkey.setOnNumberKeyBoardListener(new OnNumberKeyBoardListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNumber(String number) {
                if (PatchProxy.isSupport(new Object[]{number}, this, changeQuickRedirect, false, "38b993d447b001094548d2d4502e28a5", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{number}, this, changeQuickRedirect, false, "38b993d447b001094548d2d4502e28a5", new Class[]{String.class}, Void.TYPE);
                } else if (mKeyboardListener != null) {
                    mKeyboardListener.onClick(NUMBER, number);
                }
            }

            @Override
            public void onDelete() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9673bfd680d2fafadc67c63729580b3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9673bfd680d2fafadc67c63729580b3", new Class[0], Void.TYPE);
                } else if (mKeyboardListener != null) {
                    // The pad's delete key is reported as CLEAR, with a null number.
                    mKeyboardListener.onClick(CLEAR, null);
                }
            }
        });
        // Routed through private methods so each click gets its own PatchProxy check; these are
        // the same views held in mLeftTitle and mRightTitle.
        this.findViewById(R.id.tv_back).setOnClickListener(v -> onBackClick(v));
        this.findViewById(R.id.tv_ok).setOnClickListener(v -> onOkClick(v));
    }

    private void onBackClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "d9495a0b57c04a125180500f712b2453", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "d9495a0b57c04a125180500f712b2453", new Class[]{View.class}, Void.TYPE);
        } else if (mKeyboardListener != null) {
            mKeyboardListener.onClick(CANCEL, null);
        }
    }

    private void onOkClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "42cd9891506f71e46945e43a476a6ebf", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "42cd9891506f71e46945e43a476a6ebf", new Class[]{View.class}, Void.TYPE);
        } else if (mKeyboardListener != null) {
            mKeyboardListener.onClick(ENSURE, null);
        }
    }

    /**
     * The listener can be set at any time after construction, because every event handler checks
     * it for null when the event fires.
     */
    public void setKeyboardListener(KeyboardListener keyboardListener) {
        mKeyboardListener = keyboardListener;
    }
}
