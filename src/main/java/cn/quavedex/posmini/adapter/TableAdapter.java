/*
 * Renders table tiles for a grid in two modes chosen by isChange: a table-picking mode
 * (initChangeView) and a normal status mode (the rest of convert). In both modes each tile is
 * sized to a third of the screen width, and its root view is tagged with the table name. Picking
 * mode shows a selection mark on tables whose state digit appears in tableState, and highlights
 * the one whose name equals changePostion. Status mode shows the start time, the amount, the seat
 * count and the guest count. It then styles the tile by state: 0 and 1 look empty, 4 shows the
 * "待清台" label, and any other state looks ordered.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;
import cn.quavedex.posmini.util.DensityUtil;
import cn.quavedex.posmini.util.StringUtil;

import com.px.client.ClientTable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@Deprecated
public class TableAdapter extends CommonAdapter<ClientTable> {
    private static final String TAG = "this is TableAdapter :";
    private boolean isChange = false;
    /**
     * Name of the table currently picked; it starts empty, so no tile shows the selected icon
     * until setChangeTable is called.
     */
    private String changePostion;
    /**
     * Digit string matched against each table's state, so "123" makes the selection mark visible
     * for states 1, 2 and 3 but not 0.
     */
    private String tableState;
    public int TABLE_NULL = 0;
    public int TABLE_STATE = 1;
    public int TABLE_CLEAR = 4;
    public int TABLE_ORDER = 2;
    private Context context;

    /**
     * Table name whose selection mark is hidden when tableState is exactly "123".
     */
    private String oriTabNam;

    public TableAdapter(Context context, List<ClientTable> data, boolean isChange, String tableState, String oriTabNam) {
        super(context, data);
        changePostion = "";
        this.tableState = "";
        this.context = context;
        this.isChange = isChange;
        this.tableState = tableState;
        this.oriTabNam = oriTabNam;
    }

    public void setChangeTable(String changePostion) {
        this.changePostion = changePostion;
    }

    /**
     * Replaces the inherited list reference instead of copying it, then asks the view to rebind.
     */
    public void setData(List<ClientTable> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    //宽度为屏幕宽度的三分之一减10
    private void reSetViewSize(View view) {
        // Example: a 1080 px wide screen gives 360; a freshly created params object is then 350
        // wide and 360 high.
        int width = DensityUtil.getScreenWidth(context) / 3;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, width);
        }
        params.width = width - 10;
        view.setLayoutParams(params);
    }

    //选台模式下的视图样式
    private void initChangeView(ViewHolder holder, ClientTable table) {
        LinearLayout ll_root = (LinearLayout) holder.getView(R.id.ll_root);
        ll_root.setTag(table.getName());
        reSetViewSize(holder.getConvertView());
        TextView symbol = (TextView) holder.getView(R.id.symbol);
        TextView tableNumber = (TextView) holder.getView(R.id.table_number);
        TextView money = (TextView) holder.getView(R.id.money);
        TextView tableSate = (TextView) holder.getView(R.id.table_sate);
        TextView time = (TextView) holder.getView(R.id.time);
        TextView tableSize = (TextView) holder.getView(R.id.table_size);
        TextView personNum = (TextView) holder.getView(R.id.person_number);
        TextView select = (TextView) holder.getView(R.id.tv_check);
        // Uses a substring test on the state digit, e.g. state 2 with tableState "123" is visible,
        // state 0 is hidden.
        select.setVisibility(tableState.contains(String.valueOf(table.getState())) ? View.VISIBLE : View.GONE);
        // Picking mode starts with all detail views hidden; the state-1 branch below makes the
        // state label visible again.
        setViewsVisibility(View.GONE, symbol, money, tableSate, time, tableSize, personNum);
        // The picked table gets a filled icon, the others get an empty one; states 2 and 3 use the
        // icon_all pair, every other state uses select_true or round_circle.
        if (changePostion.equals(table.getName())) {
            if ((table.getState() == 2) || (table.getState() == 3)) {
                select.setBackgroundResource(R.drawable.icon_all_select);
            } else {
                select.setBackgroundResource(R.drawable.select_true);
            }
        } else {
            if ((table.getState() == 2) || (table.getState() == 3)) {
                select.setBackgroundResource(R.drawable.icon_all_default);
            } else {
                select.setBackgroundResource(R.drawable.round_circle);
            }
        }
        // Runs after the visibility set above so it overrides it for the original table.
        if (tableState.equals("123")) {
            if (oriTabNam.equals(table.getName())) {
                select.setVisibility(View.GONE);
            }
        }
        // States 2 and 3 get the ordered background with white number text, and every other state
        // gets the empty background with the "未下单" label.
        if ((table.getState() == 2) || (table.getState() == 3)) {
            ll_root.setBackgroundResource(R.drawable.selector_order_table);
            tableNumber.setTextColor(context.getResources().getColor(R.color.colorTextWhite));
        } else {
            if (table.getState() == 1) {
                time.setVisibility(View.INVISIBLE);
                tableSate.setVisibility(View.VISIBLE);
                setColors(R.color.table_item_time, time);
            }
            tableSate.setText("未下单");
            money.setVisibility(View.GONE);
            tableSate.setTextColor(context.getResources().getColor(R.color.colorSubPrimary));
            ll_root.setBackgroundResource(R.drawable.selector_empty_table);
            tableNumber.setTextColor(context.getResources().getColor(R.color.colorTextMainTitle));
        }
        // Name is written last, so its size and truncation apply in both branches.
        setDisplayName(tableNumber, table);
    }

    //显示时按是否含中文截断名字
    private void setDisplayName(TextView tableNumber, ClientTable table) {
        // Text that StringUtil.isContainChinese flags is cut to 5 characters at 14sp, and other
        // text is cut to 7 characters at 16sp, e.g. "ABCDEFGHI" shows as "ABCDEFG". Dimensions are
        // read in px and converted, because TextView.setTextSize(float) takes sp.
        String displayName = table.getDisplayName();
        if (StringUtil.isContainChinese(table.getDisplayName())) {
            if (table.getDisplayName().length() >= 5) {
                displayName = displayName.substring(0, 5);
            }
            tableNumber.setTextSize(DensityUtil.px2sp(context, context.getResources().getDimension(R.dimen.sp_14)));
            tableNumber.setText(displayName);
        } else {
            if (table.getDisplayName().length() > 7) {
                displayName = displayName.substring(0, 7);
            }
            tableNumber.setTextSize(DensityUtil.px2sp(context, context.getResources().getDimension(R.dimen.sp_16)));
            tableNumber.setText(displayName);
        }
    }


    @Override
    public void convert(ViewHolder helper, ClientTable s, int position) {
        LinearLayout ll_root = (LinearLayout) helper.getView(R.id.ll_root);
        ll_root.setTag(s.getName());
        reSetViewSize(helper.getConvertView());
        TextView symbol = (TextView) helper.getView(R.id.symbol);
        TextView tableNumber = (TextView) helper.getView(R.id.table_number);
        TextView money = (TextView) helper.getView(R.id.money);
        TextView tableSate = (TextView) helper.getView(R.id.table_sate);
        TextView time = (TextView) helper.getView(R.id.time);
        TextView tableSize = (TextView) helper.getView(R.id.table_size);
        TextView personNum = (TextView) helper.getView(R.id.person_number);
        TextView tvCheck = (TextView) helper.getView(R.id.tv_check);
        // Picking mode does all its binding in initChangeView; only the views looked up above are
        // shared.
        if (isChange) {
            initChangeView(helper, s);
        } else {
            tvCheck.setVisibility(View.GONE);
            tableNumber.setText(s.getDisplayName());
            // startTime is treated as epoch milliseconds by Date and shown as hours and minutes.
            String buildspatintro = new SimpleDateFormat("HH:mm").format(new Date(s.getStartTime()));
            time.setText(buildspatintro);
            float showprice = s.getMoney();
            // A nonzero amount on a non-zero state is shown with the ¥ prefix, and a negative
            // amount is shown as ¥0.00. A zero amount hides the money and shows the state label,
            // except states other than 0 and 1, which show ¥0.00.
            if (showprice != 0) {
                if (s.getState() == 0) {
                    money.setVisibility(View.GONE);
                } else if (s.getState() != 0) {
                    money.setVisibility(View.VISIBLE);
                    tableSate.setVisibility(View.GONE);
                    money.setText("¥" + StringUtil.onPrice(s.getMoney()));
                    if (showprice < 0) {
                        money.setText("¥0.00");
                    }
                } else {
                    money.setVisibility(View.GONE);
                }
            } else {
                money.setVisibility(View.GONE);
                tableSate.setVisibility(View.VISIBLE);
                if (s.getState() != 0 && s.getState() != 1) {
                    money.setVisibility(View.VISIBLE);
                    money.setText("¥0.00");
                }


            }
            // Keeps the first 6 characters and appends "...", e.g. "¥123456.00" (10 characters)
            // becomes "¥12345...". This runs even when the money view is hidden.
            if (money.getText().toString().length() > 9) {
                String money1 = money.getText().toString().substring(0, 6);
                money1 += "...";
                money.setText(money1);
            }
            tableSize.setText(s.getNum() + "");
            // A free table (state 0) always shows 0 guests, whatever getUseNum returns.
            if (s.getState() == 0) {
                personNum.setText("0");
            } else {
                personNum.setText(s.getUseNum() + "");
            }
            // These state branches run after the money logic and override it: states 0, 1 and 4
            // always end with the money hidden. State 1 also shows the time and the "未下单" label,
            // while state 0 hides both.
            if (s.getState() == 0 || s.getState() == 1) {
                time.setVisibility(View.INVISIBLE);
                if (s.getState() == 1) {
                    time.setVisibility(View.VISIBLE);
                    tableSate.setVisibility(View.VISIBLE);
                    setColors(R.color.table_item_time, time);
                } else {
                    tableSate.setVisibility(View.GONE);
                }
                tableSate.setText("未下单");
                money.setVisibility(View.GONE);
                tableSate.setTextColor(context.getResources().getColor(R.color.colorSubPrimary));
                ll_root.setBackgroundResource(R.drawable.selector_empty_table);
                tableNumber.setTextColor(context.getResources().getColor(R.color.black));
                setColors(R.color.colorTextAssist, tableSize, personNum, symbol);
            } else if (s.getState() == 4) {
                time.setVisibility(View.INVISIBLE);
                money.setVisibility(View.GONE);
                tableSate.setVisibility(View.VISIBLE);
                ll_root.setBackgroundResource(R.drawable.selector_empty_table);
                tableSate.setText("待清台");
                tableSate.setTextColor(context.getResources().getColor(R.color.colorSubPrimary));
                setColors(R.color.colorTextAssist, tableSize, personNum, symbol);
                tableNumber.setTextColor(context.getResources().getColor(R.color.black));

            } else {
                ll_root.setBackgroundResource(R.drawable.selector_order_table);
                tableSate.setVisibility(View.GONE);
                time.setVisibility(View.VISIBLE);
                money.setVisibility(View.VISIBLE);

                setColors(R.color.colorTextWhite, tableNumber, money);
                setColors(R.color.colorTextWhiteP80, personNum, symbol, tableSize);
                setColors(R.color.colorTextWhiteP60, time);

            }
        }
    }

    /**
     * Resolves the colour once and applies it to each view; a null varargs array does nothing.
     */
    public void setColors(int colorId, TextView... views) {
        if (views != null) {
            int color = context.getResources().getColor(colorId);
            for (TextView view : views) {
                view.setTextColor(color);
            }
        }

    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_table_single;
    }
}
