/*
 * Dropdown action menu for a table. init shows or hides four order actions and split_line, and
 * every item tap closes the menu and reports a fixed code to OnMenuItemClickListener. The
 * constructor fixes the width to the dp_124 dimension with wrap-content height. initView binds six
 * items to click with the codes 1001 to 1006, and click dismisses the menu before notifying the
 * listener. init and setVisible work on rootView, so they need the layout already inflated.
 */
package cn.quavedex.posmini.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.BasePop;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MenuPop extends BasePop {
    private static final String TAG = "MenuPop";
    /**
     * Shared hook used by every PatchProxy check here; a found patch takes over the method and its
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public void init(String tableName, boolean canUrgeFood, boolean canHangFood, boolean canCancelFood, boolean canTurnTable) {
        if (PatchProxy.isSupport(new Object[]{tableName, new Byte(canUrgeFood ? (byte) 1 : (byte) 0), new Byte(canHangFood ? (byte) 1 : (byte) 0), new Byte(canCancelFood ? (byte) 1 : (byte) 0), new Byte(canTurnTable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "890e6f3f2f57fb26d1e5492e9759aaa3", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableName, new Byte(canUrgeFood ? (byte) 1 : (byte) 0), new Byte(canHangFood ? (byte) 1 : (byte) 0), new Byte(canCancelFood ? (byte) 1 : (byte) 0), new Byte(canTurnTable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "890e6f3f2f57fb26d1e5492e9759aaa3", new Class[]{String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Only these four items are toggled; tv_switchTable and tv_combineTable keep whatever
        // visibility the layout gives them.
        setVisible(R.id.tv_urgeFood, canUrgeFood);
        setVisible(R.id.tv_cancelFood, canCancelFood);
        setVisible(R.id.tv_turnFood, canTurnTable);
        setVisible(R.id.tv_hangFood, canHangFood);
        // split_line shows when at least one of the four toggled items does. For example, all four
        // false hides it, while canHangFood true alone keeps it.
        setVisible(R.id.split_line, canCancelFood || canTurnTable || canHangFood || canUrgeFood);
    }

    /**
     * Receives the code of the tapped item. It may be null, in which case taps only close the
     * menu.
     */
    private OnMenuItemClickListener mListener;

    @Override
    public int getLayoutId() {
        return R.layout.pop_menu;
    }


    public MenuPop(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "88d6b761914fe2c11289cd6c795ce825", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "88d6b761914fe2c11289cd6c795ce825", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // getDimension returns the dimension already converted to pixels for the screen density,
        // and the cast drops any fraction, so 186.75 px becomes 186.
        setWidth((int) context.getResources().getDimension(R.dimen.dp_124));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec094e0b92cd96f9ac42dba92f8dc394", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec094e0b92cd96f9ac42dba92f8dc394", new Class[0], Void.TYPE);
            return;
        }
        // Codes passed to onItemClick are tv_urgeFood 1001, tv_cancelFood 1002, tv_turnFood 1003,
        // tv_hangFood 1004, tv_switchTable 1005 and tv_combineTable 1006, so listeners must match
        // on these numbers.
        onClick(R.id.tv_urgeFood, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The patch lookup uses MenuPop.this, so the hook is checked against the menu
                // rather than the anonymous listener.
                if (PatchProxy.isSupport(new Object[]{v}, MenuPop.this, changeQuickRedirect, false, "63792d8b19a10d816e674ce99498674e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, MenuPop.this, changeQuickRedirect, false, "63792d8b19a10d816e674ce99498674e", new Class[]{View.class}, Void.TYPE);
                } else {
                    click(1001);
                }
            }
        });
        onClick(R.id.tv_cancelFood, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, MenuPop.this, changeQuickRedirect, false, "60812db8c4d34b9138e726961ce6cdb5", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, MenuPop.this, changeQuickRedirect, false, "60812db8c4d34b9138e726961ce6cdb5", new Class[]{View.class}, Void.TYPE);
                } else {
                    click(1002);
                }
            }
        });
        onClick(R.id.tv_turnFood, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, MenuPop.this, changeQuickRedirect, false, "063f1fbcbc7edc78678a705ead453e25", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, MenuPop.this, changeQuickRedirect, false, "063f1fbcbc7edc78678a705ead453e25", new Class[]{View.class}, Void.TYPE);
                } else {
                    click(1003);
                }
            }
        });
        onClick(R.id.tv_hangFood, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, MenuPop.this, changeQuickRedirect, false, "bc5b79ca4a94a0cac0f02db01e0bd987", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, MenuPop.this, changeQuickRedirect, false, "bc5b79ca4a94a0cac0f02db01e0bd987", new Class[]{View.class}, Void.TYPE);
                } else {
                    click(1004);
                }
            }
        });
        onClick(R.id.tv_switchTable, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, MenuPop.this, changeQuickRedirect, false, "0b9c880e0e5d3ccea5d22002a316ab14", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, MenuPop.this, changeQuickRedirect, false, "0b9c880e0e5d3ccea5d22002a316ab14", new Class[]{View.class}, Void.TYPE);
                } else {
                    click(1005);
                }
            }
        });
        onClick(R.id.tv_combineTable, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, MenuPop.this, changeQuickRedirect, false, "b8df905d21720e0d309b508286a67254", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, MenuPop.this, changeQuickRedirect, false, "b8df905d21720e0d309b508286a67254", new Class[]{View.class}, Void.TYPE);
                } else {
                    click(1006);
                }
            }
        });
    }

    /**
     * Dismisses before calling the listener, so the menu closes even when no listener is set.
     */
    private void click(int id) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, "7ae44afcf39ece46242ad870962db8ae", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, "7ae44afcf39ece46242ad870962db8ae", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        dismiss();
        if (mListener != null) {
            mListener.onItemClick(id);
        }
    }

    public void setVisible(int id, boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id), new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "852764cd741e70f446d6af20f79b8659", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(id), new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "852764cd741e70f446d6af20f79b8659", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Looked up in rootView on each call; an id absent from the layout is ignored instead of
        // throwing.
        View target = rootView.findViewById(id);
        if (target != null) {
            // GONE rather than INVISIBLE, so hidden items take no room in the menu's wrap-content
            // height.
            target.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops notifications, while taps still dismiss
     * the menu.
     */
    public void setOnMenuItemClickListener(OnMenuItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Callback for menu taps; id is one of the codes 1001 to 1006 assigned in initView, not a view
     * id.
     */
    public interface OnMenuItemClickListener {
        void onItemClick(int id);
    }
}
