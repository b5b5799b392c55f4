/*
 * Shows a list of ClientTable records as grid cells in a RecyclerView: each cell has a display
 * name, a money total, a state label and a "used/seats, start time" line. onBindViewHolder sets
 * each cell to a third of the screen width and fills its texts. It then calls setUIByState, which
 * uses the integer state to pick the background, the text colors and whether the total or the
 * label is shown. Clicks go to the listener stored by setTableGroupItemClick. That field is read
 * when the click happens, so the listener may be set after the cells are bound.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.util.DensityUtil;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.view.event.Event;

import com.px.client.ClientTable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 桌台图适配器
 */
public class TableGroupAdapter extends RecyclerView.Adapter<TableGroupAdapter.TableGroupViewHolder> {


    /**
     * Number of equal columns that divideWidth splits the usable screen width into.
     */
    private static final int COUNT_SPAN = 3;
    private List<ClientTable> data;
    private Context mContext;
    private SimpleDateFormat mSimpleDateFormat;
    private TableGroupItemClick mTableGroupItemClick;
    private String notOrder;
    private String notClear;
    private int margin;
    private String slashLine = "/";

    public TableGroupAdapter(Context context, List<ClientTable> data) {
        this.data = data;
        this.mContext = context;
        // Start times are formatted on a 24-hour clock, using the default locale and time zone.
        mSimpleDateFormat = new SimpleDateFormat("HH:mm");
        notOrder = context.getResources().getString(R.string.str_table_not_order);
        notClear = context.getResources().getString(R.string.str_table_clear);
        // The cast drops any fractional pixel; divideWidth subtracts this value once for each side
        // of the screen.
        margin = (int) (context.getResources().getDimension(R.dimen.dp_13));
    }

    @NonNull
    @Override
    public TableGroupAdapter.TableGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_table, parent, false);
        return new TableGroupViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull TableGroupViewHolder holder, int position) {
        // Positions outside the list are skipped, so such a cell keeps whatever it showed before.
        if (position >= 0 && position < data.size()) {
            divideWidth(holder.tableContainer);
            ClientTable table = data.get(position);
            holder.tableNumber.setText(table.getDisplayName());
            // A negative total is shown as zero, for example -5 becomes "¥" followed by the
            // formatted 0.
            float money = table.getMoney() < 0 ? 0 : table.getMoney();
            holder.tableMoney.setText("¥" + StringUtil.onPrice(money));
            String sate = getTableState(table.getState());
            holder.tableSate.setText(sate);
            String openNumTime = getOpenNumTime(table);
            holder.openNumberTime.setText(openNumTime);
            setUIByState(holder, table);
            // A new click listener is set on every bind, capturing this position's table, so a
            // recycled cell never reports the table it showed earlier.
            Event.onClick(holder.itemView, view -> {
                if (mTableGroupItemClick != null) {
                    mTableGroupItemClick.tableGroupItemClick(table);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero items, so onBindViewHolder is never asked to read a null
        // list.
        if (data != null && data.size() > 0) {
            return data.size();
        }
        return 0;
    }

    private void setUIByState(TableGroupViewHolder holder, ClientTable table) {
        int state = table.getState();
        // Only states 0 to 4 change the cell. Any other value leaves the background, colors and
        // visibility from the holder's previous use, which matters because holders are recycled.
        switch (state) {
            case 0:
                tableEmptyState(holder);
                break;
            case 1:
                tableNotOrder(holder);
                break;
            case 2:
            case 3:
                tableOrder(holder);
                break;
            case 4:
                tableClear(holder);
                break;
            default:
                break;
        }
    }

    /**
     * States 1 and 4 share this layout of a visible label and a hidden total; only the background
     * differs.
     */
    private void tableClear(TableGroupViewHolder holder) {
        showState(holder);

        changTableBgAndNum(holder.tableContainer, R.drawable.selector_clear_table);
        setColors(R.color.colorTextWhite, holder.tableNumber);
        setColors(R.color.colorTextWhiteP80, holder.openNumberTime);
    }

    private void tableOrder(TableGroupViewHolder holder) {
        showMoney(holder);
        changTableBgAndNum(holder.tableContainer, R.drawable.selector_order_table);
        setColors(R.color.colorTextWhite, holder.tableNumber);
        setColors(R.color.colorTextWhiteP80, holder.openNumberTime);
    }

    private void tableNotOrder(TableGroupViewHolder holder) {
        showState(holder);
        changTableBgAndNum(holder.tableContainer, R.drawable.selector_not_order_table);
        setColors(R.color.colorTextWhite, holder.tableNumber);
        setColors(R.color.colorTextWhiteP80, holder.openNumberTime);
    }

    private void tableEmptyState(TableGroupViewHolder holder) {
        hideMoneyAndState(holder);
        changTableBgAndNum(holder.tableContainer, R.drawable.selector_empty_table);
        setColors(R.color.colorTextMainTitle, holder.tableNumber);
        setColors(R.color.colorTextAssist, holder.openNumberTime);
    }

    private void changTableBgAndNum(View view, int resId) {
        view.setBackgroundResource(resId);
    }

    private void hideMoneyAndState(TableGroupViewHolder holder) {
        holder.tableSate.setVisibility(View.GONE);
        holder.tableMoney.setVisibility(View.GONE);
    }

    private void showMoney(TableGroupViewHolder holder) {
        holder.tableSate.setVisibility(View.GONE);
        holder.tableMoney.setVisibility(View.VISIBLE);
    }

    private void showState(TableGroupViewHolder holder) {

        holder.tableSate.setVisibility(View.VISIBLE);
        holder.tableMoney.setVisibility(View.GONE);
    }

    /**
     * For example, state 2 with useNum 3, num 4 and a start at 18:05 gives "3/4，18:05", with a
     * full-width comma. State 0 forces the used count to 0 and leaves out the time, giving "0/4".
     */
    private String getOpenNumTime(ClientTable table) {
        StringBuilder builder = new StringBuilder();
        int openNum = table.getUseNum();
        builder.append(table.getState() == 0 ? 0 : openNum).append(slashLine).append(table.getNum());
        if (table.getState() != 0) {
            String time = mSimpleDateFormat.format(new Date(table.getStartTime()));
            builder.append("，").append(time);
        }
        return builder.toString();
    }

    /**
     * Only states 1 and 4 get label text; every other state gets an empty string, and states 0, 2
     * and 3 hide the label anyway.
     */
    private String getTableState(int state) {
        String s = "";
        switch (state) {
            case 1:
                s = notOrder;
                break;
            case 4:
                s = notClear;
                break;
            default:
                break;
        }
        return s;
    }

    /**
     * Resolves the resource id once and applies the same color to every view passed; a null array
     * is ignored.
     */
    public void setColors(int color, TextView... textView) {
        if (textView != null) {
            int cl = mContext.getResources().getColor(color);
            for (TextView t : textView) {
                t.setTextColor(cl);
            }
        }
    }

    public void setTableGroupItemClick(TableGroupItemClick tableGroupItemClick) {
        this.mTableGroupItemClick = tableGroupItemClick;
    }

    /**
     * 按3列平均分配宽度
     */
    private void divideWidth(View view) {
        // For example, a 1080 px screen and a 39 px margin give (1080 - 78) / 3 = 334 px; integer
        // division drops any remainder. If the view has no layout params, its width is left
        // unchanged.
        int wid = (DensityUtil.getScreenWidth(view.getContext()) - margin * 2) / COUNT_SPAN;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = wid;
        }
    }


    public interface TableGroupItemClick {
        void tableGroupItemClick(ClientTable client);
    }

    /**
     * Looks up the child views once per inflated item, so binding does not search the view tree
     * again.
     */
    static class TableGroupViewHolder extends RecyclerView.ViewHolder {
        private View tableContainer;
        private TextView tableNumber;
        private TextView tableSate;
        private TextView tableMoney;
        private TextView openNumberTime;


        public TableGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            tableContainer = itemView.findViewById(R.id.ll_table_container);
            tableNumber = itemView.findViewById(R.id.tv_table_number);
            tableSate = itemView.findViewById(R.id.tv_table_sate);
            tableMoney = itemView.findViewById(R.id.tv_table_money);
            openNumberTime = itemView.findViewById(R.id.tv_open_number_time);
        }
    }
}
