/*
 * Shows the screen used when no payment method is available: it inflates a layout filling this
 * view, keeps the table-name and amount-due text views, and colors part of the hint text once at
 * construction. The hint's colored range runs from two characters past the start of the call
 * string to the start of the consult string, so the hint text must contain both strings in that
 * order. setTableNameAndShouldPrice fills the two text views.
 */
package cn.quavedex.posmini.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quavedex.posmini.R;

public class NoPayMethodView extends LinearLayout{
    private Context context;
    private View view;
    private TextView mTableName;
    private TextView mShouldPayMoney;
    private TextView tel;
    /**
     * Chains to the three-argument constructor with null attributes and default style 0, so every
     * path reaches initView.
     */
    public NoPayMethodView(Context context) {
        this(context,null);
    }

    public NoPayMethodView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NoPayMethodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        view = View.inflate(context, R.layout.activity_pay_nopaymethod, null);
        addView(view,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        mTableName = (TextView) view.findViewById(R.id.tv_table_name);
        mShouldPayMoney = (TextView) view.findViewById(R.id.tv_shouldprice);
        ImageView leftBtn = (ImageView) view.findViewById((R.id.back_button));
        tel = (TextView) view.findViewById(R.id.tv_nopay_hint);

        // The range is found by searching the hint text already in the layout, not a separate
        // string.
        String red_phone = tel.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(red_phone);  //颜色
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan red = new ForegroundColorSpan(getResources().getColor(R.color.bottom_menu_select_text));
        builder.setSpan(red, red_phone.indexOf(context.getResources().getString(R.string.call))+2, red_phone.indexOf(context.getResources().getString(R.string.consult)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tel.setText(builder);
    }

    public void setTableNameAndShouldPrice(String tableName,String shouldPriceStr){
        // The table name comes first, followed directly by the amount-due label with no separator.
        mTableName.setText(tableName+context.getResources().getString(R.string.table_shouldMoney));
        // The currency label is joined to the price by a single space.
        mShouldPayMoney.setText(context.getResources().getString(R.string.cash_menu)+" "+shouldPriceStr);
    }
}
