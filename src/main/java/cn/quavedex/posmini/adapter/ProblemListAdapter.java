/*
 * Shows a list of help questions, and tapping a row opens that question's URL in WebViewActivity
 * under the help title. Data arrives through setData, which triggers a full redraw. Binding any of
 * the first four rows also logs a statistics event, using that position's identifier from MCS.
 */
package cn.quavedex.posmini.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.WebViewActivity;
import cn.quavedex.posmini.bean.ProblemBean;
import cn.quavedex.posmini.platform.statistics.StatisticsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description:  帮助问题列表的adapter
 */
public class ProblemListAdapter extends RecyclerView.Adapter<ProblemListAdapter.ProblemViewHolder> {
    private List<ProblemBean> data;

    /**
     * Identifiers passed to StatisticsUtil.logMC, where index i belongs to row i.
     */
    private static final String[] MCS = {"b_eco_qycopucs_mc", "b_eco_n5vtes3r_mc",
            "b_eco_z0vd502z_mc", "b_eco_hsfxtyiy_mc"};

    public ProblemListAdapter() {
    }

    @Override
    public ProblemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_problem, parent, false);
        return new ProblemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProblemViewHolder holder, int position) {
        if (data != null && position < data.size()) {
            final ProblemBean bean = data.get(position);
            holder.tvContent.setText(bean.getContent());
            // Hides the divider only under the last row.
            if (position == data.size() - 1) {
                holder.vDivide.setVisibility(View.GONE);
            } else {
                holder.vDivide.setVisibility(View.VISIBLE);
            }
            // Captures this row's bean, so the click opens the URL of the item bound here.
            holder.itemView.setOnClickListener(view -> {
                WebViewActivity.start(holder.itemView.getContext(), holder.itemView.getContext().getString(R.string.str_help), bean.getUrl());
            });
            // Runs on every bind, so a row rebound after scrolling logs again. Rows at index 4 or
            // later log nothing.
            if (position < MCS.length)
                StatisticsUtil.logMC(this, "C_ECO_TSQA7IZO", MCS[position]);
        }
    }

    @Override
    public int getItemCount() {
        if (data != null && data.size() > 0) {
            return data.size();
        }
        return 0;
    }

    public void setData(List<ProblemBean> data) {
        // A null list becomes an empty one, so the adapter shows zero rows instead of keeping the
        // old data.
        if (data == null) {
            data = new ArrayList<>();
        }
        this.data = data;
        notifyDataSetChanged();
    }


    static class ProblemViewHolder extends RecyclerView.ViewHolder {
        public TextView tvContent;
        public View vDivide;

        public ProblemViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            vDivide = itemView.findViewById(R.id.v_divide);
        }
    }
}
