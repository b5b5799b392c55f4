/*
 * Shows food categories as rows, each holding a nested AssistAdapter list of its assist
 * categories. The adapter remembers the selected category id in mCurrentCategory, and binding uses
 * it to expand that row, bold its title and hide the other rows' nested lists. Clicks on a title
 * or an assist category call the listener with a key joining the category id and assist code with
 * "#". setCurrent sets the selection from outside and scrolls either the nested list or the outer
 * list.
 */
package cn.quavedex.posmini.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.bean.AssistCategory;
import cn.quavedex.posmini.bean.FoodCategoryBean;

public class CategoryAdapter extends RecyclerAdapter<FoodCategoryBean> {

    private static final String TAG = "CategoryAdapter";

    private OnClickCategoryListener mListener;

    /**
     * Id of the expanded category. Each bean's id is compared with it while binding, and title
     * clicks and setCurrent change it.
     */
    private String mCurrentCategory = "";
    /**
     * Nested adapter of the row last bound as selected. setCurrent uses it to refresh and scroll
     * only that row's assist list.
     */
    private AssistAdapter mCurrentAdapter = null;

    private boolean showLastArrow = false;

    public void setShowLastArrow(boolean showLastArrow) {
        this.showLastArrow = showLastArrow;
    }

    @Override
    public void onBindHolder(@NonNull VH holder, int position) {
        
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        FoodCategoryBean bean = mData.get(position);

        TextView title = (TextView) holder.getView(R.id.title);
        title.setText(bean.getName());

        RecyclerView rv = (RecyclerView)holder.getView(R.id.assist_category);

        // Each bind builds a new nested adapter, so assist-category click handling always refers
        // to the bean at this position.
        AssistAdapter adapter = new AssistAdapter();
        adapter.bindView(rv,bean.getAssistCategories());
        adapter.setOnClickCategoryListener(code -> {

            if (mListener != null) {
                // The key joins the category id and assist code, for example id "12" and code "A1"
                // give "12#A1".
                mListener.onClick(bean.getId()+"#"+code);
            }
        });

        TextView tvNumber = (TextView) holder.getView(R.id.num);
        // The count is rounded to the nearest whole number for display, so 2.4 shows "2" and 2.5
        // shows "3".
        tvNumber.setText(String.valueOf(Math.round(bean.getNum())));

        TextPaint paint = title.getPaint();
        if (mCurrentCategory.equals(bean.getId())) {
            // 当前选中分类，展开辅助分类
            mCurrentAdapter= adapter;
            rv.setVisibility(View.VISIBLE);
            // In the expanded row the count shows only when the category has no assist categories
            // and a count above zero.
            tvNumber.setVisibility(bean.getNum() > 0 && bean.getAssistCategories().isEmpty() ? View.VISIBLE : View.GONE);
            title.setTextColor(getColor(R.color.colorTextMainTitle));
            title.setBackgroundColor(getColor(R.color.white));
            paint.setFakeBoldText(true);
        } else {
            rv.setVisibility(View.GONE);
            tvNumber.setVisibility(bean.getNum() > 0 ? View.VISIBLE : View.GONE);
            title.setTextColor(getColor(R.color.colorTextSubTitle));
            title.setBackgroundColor(getColor(R.color.colorTabBackground));
            paint.setFakeBoldText(false);
        }

        // The selected id changes and every row is rebound, so the previous row collapses and this
        // one expands. The key uses the assist code that the nested adapter currently reports.
        title.setOnClickListener(v -> {
            mCurrentCategory = bean.getId();
            notifyDataSetChanged();

            if (mListener != null) {
                mListener.onClick(bean.getId()+"#"+adapter.getCurrentCategory());
            }
        });

        // When enabled, only the last row gets the arrow on its right; every other row has its
        // right drawable cleared.
        if (showLastArrow) {
            Drawable bg = position == mData.size() - 1 ? mContext.getResources().getDrawable(R.drawable.arrow) : null;
            title.setCompoundDrawablesWithIntrinsicBounds(null, null, bg, null);
        }

    }

    /**
     * Finds the row whose id matches. Within it, each assist category is marked current only if
     * its code equals code. cmt ends as the index of the last match, or 0 if none matches.
     */
    public void setCurrent(String id, String code) {
        if (id == null) {
            return;
        }
        if (mData == null) {
            return;
        }
        int pos = -1;
        int cmt = 0;
        for (int i = 0; i < mData.size(); i++) {
            FoodCategoryBean bean = mData.get(i);
            if (bean.getId().equals(id)) {
                pos = i;
                for (int j = 0; j < bean.getAssistCategories().size(); j++) {
                    AssistCategory assistCategory = bean.getAssistCategories().get(j);
                    assistCategory.current = assistCategory.code.equals(code);
                    if (assistCategory.current) {
                        cmt = j;
                    }
                }
            }
        }

        // An unknown id changes nothing apart from the assist flags.
        if (pos == -1) {
            Log.i(TAG, "setCurrent: "+pos+" "+ id+"#"+code);
            return;
        }
        // If this category is already expanded, only its nested list is refreshed and scrolled to
        // the matching assist category. Otherwise the whole list is rebound and scrolled to the
        // category row.
        if (id.equals(mCurrentCategory) && mCurrentAdapter != null) {
            mCurrentCategory = id;
            mCurrentAdapter.notifyDataSetChanged();
            mCurrentAdapter.getBindView().scrollToPosition(cmt);
        } else {
            Log.i(TAG, "scroll: "+pos);
            mCurrentCategory = id;
            notifyDataSetChanged();
            mRecyclerView.scrollToPosition(pos);
        }
    }

    /**
     * Matches the category by name, not id, and marks current the assist category whose name
     * equals source. It only changes the flags and does not refresh the view.
     */
    public void setFoodNum(String cate,String source){
        for (int j = 0; j < mData.size(); j++) {
            FoodCategoryBean bean = mData.get(j);
            if (bean.getName().equals(cate)) {
                for(AssistCategory assistCategory : bean.getAssistCategories()){
                    assistCategory.current = assistCategory.name.equals(source);
                }
            }
        }
    }


    public void setOnClickCategoryListener(OnClickCategoryListener listener) {
        mListener = listener;
    }

    /**
     * Receives the "id#code" key built from a click.
     */
    public interface OnClickCategoryListener {
        void onClick(String categoryKey);
    }

    @Override
    public int layout() {
        return R.layout.item_cateogry2;
    }
}
