/*
 * Shows a fixed-width menu of three table actions (cancel, switch and merge) and reports the
 * tapped one to one listener as an integer code. initView binds each view to its code through the
 * private onClick helper.
 */
package cn.quavedex.posmini.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.BasePop;
import cn.quavedex.posmini.view.event.Event;

public class OperationPop extends BasePop {
    /**
     * Operation codes passed to OnOperationListener.onClick. tv_backTable sends OPT_CANCEL_TABLE,
     * tv_combineTable sends OPT_MERGE_TABLE and tv_switchTable sends OPT_SWITCH_TABLE.
     */
    public static final int OPT_CANCEL_TABLE = 1;
    public static final int OPT_MERGE_TABLE = 2;
    public static final int OPT_SWITCH_TABLE = 3;

    public static final int RECALL_TABLE_CODE = 0;
    public OnOperationListener onOperationListener;

    public OperationPop(Context context) {
        super(context);
        // getDimension returns pixels as a float, and the cast drops any fractional part.
        setWidth((int) context.getResources().getDimension(R.dimen.dp_124));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initView() {
        onClick(R.id.tv_backTable, OPT_CANCEL_TABLE);
        onClick(R.id.tv_switchTable, OPT_SWITCH_TABLE);
        onClick(R.id.tv_combineTable, OPT_MERGE_TABLE);
    }

    private void onClick(int id, final int operation) {
        Event.onClick(findViewById(id), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the tap happens, not when the view is bound, so the
                // listener can be set after initView. If no listener is set, a tap does nothing.
                if (onOperationListener != null) {
                    onOperationListener.onClick(operation);
                }
            }
        });
    }

    /**
     * 为 true 时禁用撤台按钮
     */
    public void setRecallTableDisabled(boolean disabled) {
        // Passing true disables the cancel-table view, and false enables it.
        rootView.findViewById(R.id.tv_backTable).setEnabled(!disabled);
    }

    public void setOnOperationListener(OnOperationListener onOperationListener) {
        this.onOperationListener = onOperationListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_operation;
    }

    public interface OnOperationListener {

        void onClick(int operation);

    }

}
