/*
 * Shows a help screen as a vertical list of four questions, each pairing a string resource title
 * with a page bundled in the app's assets. dealLogic builds the list first, then sets the header
 * title and hands the list to a ProblemListAdapter.
 */
package cn.quavedex.posmini.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.ProblemListAdapter;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.bean.ProblemBean;
import cn.quavedex.posmini.view.ActivityHeadView;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_help_problem)
public class HelpAndProblemActivity extends NewBaseActivity {
    @BindView(R.id.help_problem_head_view)
    public ActivityHeadView headView;
    @BindView(R.id.rv_problem)
    public RecyclerView rvProblem;
    /**
     * Sized for the four entries initData adds.
     */
    private List<ProblemBean> problems = new ArrayList<>(4);

    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        // Runs before initViews so the list already holds its entries when the adapter receives
        // it.
        initData();
        initViews();
    }

    private void initViews() {
        headView.setTitleText(getString(R.string.str_help));
        initProblemList();
    }

    private void initProblemList() {
        // A LinearLayoutManager built from only a context lays the items out vertically.
        rvProblem.setLayoutManager(new LinearLayoutManager(this));
        ProblemListAdapter adapter = new ProblemListAdapter();
        adapter.setData(problems);
        rvProblem.setAdapter(adapter);
    }

    private void initData() {
        ProblemBean problem1 = new ProblemBean(getResources().getString(R.string.str_problem1)
                , "file:///android_asset/pay_help.htm");
        problems.add(problem1);
        ProblemBean problem2 = new ProblemBean(getResources().getString(R.string.str_problem2)
                , "file:///android_asset/coupon_help.htm");
        problems.add(problem2);
        ProblemBean problem3 = new ProblemBean(getResources().getString(R.string.str_problem3)
                , "file:///android_asset/cash_help.htm");
        problems.add(problem3);
        ProblemBean problem4 = new ProblemBean(getResources().getString(R.string.str_problem4)
                , "file:///android_asset/wipe_help.htm");
        problems.add(problem4);
    }

}
