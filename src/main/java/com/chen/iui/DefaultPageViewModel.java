/*
 * Keeps page data in one ArrayList; the setters replace its contents and the getters read it by
 * position or by equality.
 */
package com.chen.iui;

import java.util.ArrayList;
import java.util.List;

public class DefaultPageViewModel<D> implements PageViewModel<D> {

    /**
     * Created once and never reassigned, so a list returned by getDatas still shows later updates.
     */
    private final List<D> viewDatas=new ArrayList<>(512);

    @Override
    public int size() {
        return viewDatas.size();
    }

    @Override
    public D get(int index) {
        return viewDatas.get(index);
    }

    @Override
    public int indexOf(D data) {
        return viewDatas.indexOf(data);
    }

    /**
     * Returns the backing list itself, so a caller that changes it changes the model directly.
     */
    @Override
    public List<D> getDatas() {
        return viewDatas;
    }

    @Override
    public void setDatas(D[] datas) {
        // A null argument leaves the current contents as they are, while an empty array clears
        // them.
        if(datas!=null) {
            viewDatas.clear();
            for (int i = 0; i < datas.length; i++) {
                viewDatas.add(datas[i]);
            }
        }
    }

    @Override
    public void setDatas(List<? extends D> datas) {
        if(datas!=null) {
            viewDatas.clear();
            viewDatas.addAll(datas);
        }
    }
}
