/*
 * Lists remark strings as tappable labels, where each tap toggles a label in or out of a map keyed
 * by its position. The list is then redrawn so selected labels get the highlighted background, and
 * the whole map is reported to an optional listener. setSeclection can replace the map from
 * outside, after which clicks change the caller's map directly.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemarkAdapter extends CommonAdapter<String> {
    private TextView tv_remark;
    private NumClickListener numClickListener;
    //添加做法的集合
    private Map<Integer, String> mPracticesMap;

    public void setNumClickListener(NumClickListener numClickListener) {
        this.numClickListener = numClickListener;
    }

    public RemarkAdapter(Context context, List<String> datas) {
        super(context, datas);
        mPracticesMap = new HashMap<>();
    }

    //设置已选的做法
    public void setSeclection(Map<Integer, String> waysSelects) {
        mPracticesMap = waysSelects;
        notifyDataSetChanged();
    }

    public Map<Integer, String> getmPracticesMap() {
        return mPracticesMap;
    }


    @Override
    public int getItemLayoutResId() {
        return R.layout.item_norm;
    }

    @Override
    public void convert(ViewHolder holder, final String s, final int position) {
        // tv_remark is reassigned on every bind, and setBackground reads this field, so
        // setBackground must run after this line for the same row.
        tv_remark = holder.getView(R.id.tv_norm);
        tv_remark.setText(s);
        setBackground(position);
        tv_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleRemarkClick(position, s, v);
            }
        });
    }

    /**
     * Toggles by position: tapping row 2 showing "less salt" adds 2 -> "less salt", and tapping it
     * again removes that key. The listener receives this same map instance, not a copy.
     */
    private void handleRemarkClick(int position, String s, View v) {
        if (mPracticesMap.containsKey(position)) {
            mPracticesMap.remove(position);
        } else {
            mPracticesMap.put(position, s);
        }
        notifyDataSetChanged();
        if (numClickListener != null) {
            numClickListener.moreClick(mPracticesMap);
        }
    }

    private void setBackground(int position) {
        if (mPracticesMap.containsKey(position)) {
            tv_remark.setBackgroundResource(R.drawable.pay_enter_bg);
            tv_remark.setTextColor(mContext.getResources().getColor(R.color.gradient_start_color));
        } else {
            tv_remark.setBackgroundResource(R.drawable.pay_no_select_bg);
            tv_remark.setTextColor(Color.parseColor("#858585"));
        }
    }

    public interface NumClickListener {
        void moreClick(Map<Integer, String> selectItems);
    }

}
