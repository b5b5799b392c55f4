/*
 * Shows a drop-down list in a pop-up placed under an anchor layout, with one row per data item and
 * each row's view built by a factory. add() stores the item, builds and binds its view, appends it
 * to the pop-up's line layout and routes clicks on it to selectItemChanged. selectItemChanged
 * recolours the old and new rows, tells the factory, hides the pop-up, recomputes the current
 * index and calls the listener. datas and views grow together, so index i in one list matches
 * index i in the other. The first item added is selected at once.
 */
package com.px.ui;

import com.chen.awt.Color;
import com.chen.iui.IFrame;
import com.chen.iui.IFrameLayout;
import com.chen.iui.ILayout;
import com.chen.iui.ILineLayout;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.ClickListener;
import com.chen.iui.listener.LayoutListener;
import com.chen.ui.ComboViewFactory;
import com.chen.ui.LayoutParams;
import com.chen.ui.ViewItem;
import com.chen.ui.context.BaseUiContext;
import com.chen.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ViewComboBox<V extends ViewItem<D>, D> {
    private static final String TAG = "ViewComboBox";
    /**
     * 当前选项
     */
    private int current = -1;
    /**
     * Highlighted row. It is null only until the first add(), which uses that to select the first
     * item automatically.
     */
    private ComboItem<V> currentItem = null;
    private boolean popUpStartWithTextField = false;
    /**
     * 未选择的背景色
     */
    private Color normalColor = Color.WHITE;
    /**
     * 选择的背景色
     */
    private Color selectColor = new Color(0XFFAAAAFF);
    /**
     * 最大高度
     */
    private int maxHeight = 204;
    /**
     * 关联的弹出框
     */
    private final ComboPopUp popup;
    /**
     * 构造每一项的工厂
     */
    private final ComboViewFactory<V, D> factory;
    /**
     * ui构建器
     */
    private final UiBuilder uiBuilder;
    /**
     * Anchor for the pop-up: the pop-up takes its width from this layout and opens below its
     * bottom edge.
     */
    private final ILayout dataView;
    /**
     * Extra vertical gap added below dataView when the pop-up is positioned.
     */
    private final int addHeight;

    /**
     * Filled in step with views by add(), so setSelectedIndex can use one index for both lists.
     */
    private final List<D> datas;
    private final List<ComboItem<V>> views;

    private SelectItemChangeListener selectItemChangeListener;

    /**
     * Only the pop-up is created here; rows come from later add() calls, and nothing is shown
     * until showPopUp().
     */
    public ViewComboBox(UiContext context, ComboViewFactory<V, D> factory, ILayout dataView, int addHeight) {
        this.popup = new ComboPopUp(context);
        this.factory = factory;
        this.uiBuilder = context.getUiBuilder();
        this.dataView = dataView;
        this.addHeight = addHeight;
        this.datas = new ArrayList<>();
        this.views = new ArrayList<>();
    }

    /**
     * Adds the elements in array order. A null array is ignored, and null elements are skipped by
     * add(D).
     */
    public void add(D[] ds) {
        if (ds != null) {
            for (int a = 0; a < ds.length; a++) {
                add(ds[a]);
            }
        }
    }

    /**
     * Null data is ignored. The view is bound to d before it is wrapped in a frame with a 5px left
     * margin and 10px top and bottom margins.
     */
    public void add(D d) {
        if (d != null) {
            datas.add(d);

            V view = factory.newView();
            view.bindViewData(d);

            ILineLayout lineView = popup.getLineView();
            //分隔线
            if (datas.size() > 1) {
                // The divider goes before every row except the first, so 3 items give 2 divider
                // lines.
                lineView.add(uiBuilder.newSplitLine(8, 0, Color.GRAY),
                        new LayoutParams(-1, 1));
            }
            IFrameLayout frame = uiBuilder.newFrameLayout();
            ComboItem<V> comboItem = new ComboItem<V>(view, frame);
            views.add(comboItem);

            frame.add(view.getView(), new LayoutParams(-1, -2).setMargins(5, 10, 0, 10));
            lineView.add(frame.toJPanel(), new LayoutParams(-1, -2));

            // Clicking the row that is already selected still hides the pop-up and fires the
            // listener again.
            view.getView().setOnClickListener(new ClickListener() {
                @Override
                public void onClick(IView v) {
                    selectItemChanged(comboItem);
                }
            });
            if (currentItem == null) {//当前选项为空
                // As a result, the listener first fires from inside add(), before the caller has
                // added the remaining items.
                selectItemChanged(comboItem);
            }
        }
    }

    /**
     * Colours and factory callbacks change only when the item differs from the current one. Hiding
     * the pop-up, recomputing current and notifying the listener run on every call.
     */
    private void selectItemChanged(ComboItem<V> item) {
        ComboItem<V> old = currentItem;
        currentItem = item;
        if (old != item) {//选项变化
            if (old != null) {
                // Errors while clearing the old row are logged, so the new row still gets
                // highlighted.
                try {
                    old.getView().setBackGroundColor(normalColor.getRGB());
                    factory.itemUnSelected(old.getViewItem());
                } catch (Throwable e) {
                    Log.e(TAG, e);
                }
            }
            // Unlike the old row, exceptions here are not caught and reach the caller of add(),
            // setSelectedIndex or the click handler.
            item.getView().setBackGroundColor(selectColor.getRGB());
            factory.itemSelected(item.getViewItem());
        }

        D d = item.getViewItem().getViewData();
        String text = factory.getText(d);
        actionPerformed(text);

        // The index is found by a linear search of views, so it is correct for clicks as well as
        // for setSelectedIndex.
        this.current = views.indexOf(item);
        // Listener errors are logged and swallowed, so they never stop the selection.
        try {
            if (this.selectItemChangeListener != null) {
                this.selectItemChangeListener.onSelectItemChanged(this);
            }
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
    }

    private void actionPerformed(String text) {
        this.popup.hideView();
    }

    public ILineLayout getLineView() {
        return this.popup.getLineView();
    }

    public void updateView() {
        this.popup.updateView();
    }

    private int getPopUpWidth() {
        return this.dataView.getWidth();
    }

    /**
     * Height is the line layout's expected height plus 5, capped at maxHeight. For example,
     * content 300 high gives min(204, 305) = 204, and content 100 high gives 105. The pop-up sits
     * at dataView's x in the frame, addHeight below dataView's bottom.
     */
    public void showPopUp() {
        BaseUiContext uiContext = this.popup.getContext();
        int popUpHeight = Math.min(maxHeight, (int) this.getLineView().getExpectedSize().getHeight() + 5);
        final IFrame frame = uiContext.getFrame();
        final LayoutParams lp = new LayoutParams(this.getPopUpWidth(), popUpHeight);
        final IView view = this.dataView;
        lp.setMargins(frame.getX(view), frame.getY(view) + view.getHeight() + addHeight, 0, 0);
        this.popup.showView(lp, false);
        this.updateView();
        //非安卓时跟随数据视图重新布局
        if (!uiContext.getUiBuilder().isAndroid()) {
            // Updates the same LayoutParams object given to showView whenever dataView lays out
            // again, so the pop-up follows the anchor. Size-change events are ignored.
            view.setLayoutListener(new LayoutListener() {
                @Override
                public void onReLayout() {
                    lp.width = getPopUpWidth();
                    lp.leftMargin = frame.getX(ViewComboBox.this.dataView);
                    lp.topMargin = frame.getY(view) + view.getHeight() + addHeight;
                }

                @Override
                public void onSizeChange(int i, int i1, int i2, int i3) {
                }
            });
        }
    }

    public List<D> getDatas() {
        return datas;
    }

    /**
     * Indices at or past datas.size() are ignored. selectItemChanged sets current again from
     * views.
     */
    public void setSelectedIndex(int index) {
        if (index < datas.size()) {
            this.current = index;
            selectItemChanged(views.get(index));
        }
    }

    /**
     * Matches by reference (==), not equals(), so an equal but distinct object selects nothing.
     * When there is no match, the selection is left unchanged.
     */
    public void setSelectedItem(D d) {
        for (int a = 0; a < datas.size(); a++) {
            if (d == datas.get(a)) {
                setSelectedIndex(a);
                return;
            }
        }
    }

    /**
     * -1 until the first item is added, then the index of the highlighted row.
     */
    public int getSelectedIndex() {
        return current;
    }

    /**
     * Returns null while current is still -1, that is, before any item has been added.
     */
    public D getSelectedItem() {
        if (current >= 0 && current < datas.size()) {
            return datas.get(current);
        }
        return null;
    }

    public boolean isPopUpStartWithTextField() {
        return popUpStartWithTextField;
    }

    public void setPopUpStartWithTextField(boolean popUpStartWithTextField) {
        this.popUpStartWithTextField = popUpStartWithTextField;
    }

    public Color getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(Color normalColor) {
        this.normalColor = normalColor;
    }

    public Color getSelectColor() {
        return selectColor;
    }

    public void setSelectColor(Color selectColor) {
        this.selectColor = selectColor;
    }

    /**
     * Caps the pop-up height computed in showPopUp. The default is 204.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public SelectItemChangeListener getSelectItemChangeListener() {
        return selectItemChangeListener;
    }

    public void setSelectItemChangeListener(SelectItemChangeListener selectItemChangeListener) {
        this.selectItemChangeListener = selectItemChangeListener;
    }
}
