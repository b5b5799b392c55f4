/*
 * Fills a combo popup's line layout with one view per data item, and shows, adjusts or hides that
 * popup. setDatas copies the list into its own store, clears the layout and binds each item to a
 * pooled view. The factory creates a new view only when the pool is shorter than the data.
 * showView then opens the popup, or asks the context to lay out again if the popup is already
 * open.
 */
package com.px.ui;

import com.chen.iui.ILineLayout;
import com.chen.iui.IView;
import com.chen.iui.listener.ClickListener;
import com.chen.ui.LayoutParams;
import com.chen.ui.ViewFactory;
import com.chen.ui.ViewItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 不会抛出数据变化，调整显示
 */
public class DataSelect<V extends ViewItem<D>, D> implements ClickListener {

	private static final String TAG = "DataSelect";
	private final ComboPopUp popup;
	private final List<D> datas;
	/**
	 * Pool of item views, reused across setDatas calls and never shrunk.
	 */
	private final List<V> views;
	private final ViewFactory<V> factory;

	public DataSelect(UiContext uiContext, ViewFactory<V> factory) {
		popup = new ComboPopUp(uiContext);
		datas = new ArrayList<>();
		views = new ArrayList<>();
		this.factory = factory;
	}

	public void setDatas(List<D> datas) {
		this.datas.clear();
		ILineLayout layout = popup.getLineView();
		layout.removeAll();
		if (datas != null) {
			this.datas.addAll(datas);
			// From here the loop reads the internal copy, so the caller's list is only read once.
			datas = this.datas;
			for (int i = 0; i < datas.size(); i++) {
				// Grows the pool on demand. With 3 pooled views and 5 items, indexes 3 and 4 get
				// new views; with 5 pooled and 2 items, the extra 3 stay pooled but are not added
				// to the layout.
				if (views.size() < i + 1) {
					views.add(factory.newView());
				}
				V view = views.get(i);
				view.bindViewData(datas.get(i));
				layout.add(view.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			}
		}

	}

	public void hide() {
		popup.hideView();
	}

	public int getHeight() {
		// Reports the layout's expected height, truncated to an int.
		return (int) popup.getLineView().getExpectedSize().getHeight();
	}

	@Override
	public void onClick(IView view) {

	}

	public void showView(LayoutParams lp) {
		// A second show while the popup is open only relayouts, so the popup is never opened
		// twice.
		if (!popup.isDialogShowing()) {
			popup.showView(lp, true);
		} else {
			// 调整视图
			popup.getContext().updateView();
		}

	}

	public void updateView() {
		popup.updateView();
	}

}
