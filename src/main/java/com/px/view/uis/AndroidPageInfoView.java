/*
 * Placeholder PageViewListener whose callbacks do nothing and whose queries return fixed values: a
 * total count of zero, no real pagination and never a first query.
 */
package com.px.view.uis;

import com.chen.ui.PageViewListener;

public class AndroidPageInfoView implements PageViewListener{

    @Override
    public void onInfoChange() {
    }

    @Override
    public void onItemWidthChange(int width) {
    }

    public int getTotalCount() {
        return 0;
    }

    public void loadNewPage(Object last) {
    }

    public boolean isRealPagination() {
        return false;
    }

    public boolean isFirstQuery() {
        return false;
    }

    public void setFirstQuery(boolean value) {
        
    }

}
