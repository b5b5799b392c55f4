/*
 * Wraps one paged item widget behind a single API, which is either a page view or a grid view;
 * newPageView picks one depending on whether the builder runs on Android. Each constructor sets
 * exactly one of the two final fields and leaves the other null. Every method checks pageView
 * first and otherwise delegates to gridView. Page-only operations (prePage, nextPage, setAutoFull,
 * setModel) do nothing for a grid, and the grid path drops the alwaysShow flag.
 */
package com.chen.iui;

import com.chen.iui.list.IGridView;
import com.chen.ui.PageViewListener;
import com.chen.ui.ViewFactory;
import com.chen.ui.ViewItem;

import java.util.List;

public class PageViewData<V extends ViewItem<D>, D> implements IViewGetter {
	private static final String TAG = "PageViewData";
	private final IPageView<V,D> pageView;
	private final IGridView<V,D> gridView;
	/**
	 * The argument must be non-null: the delegating methods read a null pageView as the grid case
	 * and would then call into the null gridView.
	 */
	public PageViewData(IPageView<V,D> pageView) {
		this.pageView = pageView;
		gridView = null;
	}
	
	public PageViewData(IGridView<V,D> gridView) {
		this.gridView = gridView;
		pageView = null;
	}
	/**
	 * On Android the items go into a grid view, and on other platforms into a page view, both
	 * built by the given builder from the same factory.
	 */
	public static <V extends ViewItem<D>,D> PageViewData<V,D> newPageView(UiBuilder builder,ViewFactory<V> vf) {
		return builder.isAndroid() ? new PageViewData<V,D>(builder.newGridView(vf)) 
				: new PageViewData<V,D>(builder.newPageView(vf));
	}
	public final boolean isPageView() {
		return pageView != null;
	}
	
	@Override
	public IView getIView() {
		return pageView != null ? pageView : gridView;
	}
	
	public IPageView<V, D> getPageView() {
		return pageView;
	}

	public IGridView<V, D> getGridView() {
		return gridView;
	}

	public void setDatas(List<D> list) {
		if(pageView != null) {
			pageView.setDatas(list);
		} else {
			gridView.setDatas(list);
		}
	}

	public void repaint() {
		if(pageView != null) {
			pageView.repaint();
		} else {
			gridView.repaint();
		}
	}

	/**
	 * A page view is refreshed by laying it out again and then repainting, while the grid view
	 * uses its own change notification.
	 */
	public void notifyDataSetChanged() {
		if(pageView != null) {
			pageView.doLayout();
			pageView.repaint();
		} else {
			gridView.notifyDataSetChanged();
		}
	}

	public void setBackGroundColor(int color) {
		if(pageView != null) {
			pageView.setBackGroundColor(color);
		} else {
			gridView.setBackGroundColor(color);
		}
	}

	public void setDatas(List<D> list, boolean alwaysShow) {
		if(pageView != null) {
			pageView.setDatas(list, alwaysShow);
		} else {
			gridView.setDatas(list);
		}
	}

	public void setDatas(D[] list, boolean alwaysShow) {
		if(pageView != null) {
			pageView.setDatas(list, alwaysShow);
		} else {
			gridView.setDatas(list);
		}
	}

	public void prePage() {
		if(pageView != null) {
			pageView.prePage();
		}
	}

	public void nextPage() {
		if(pageView != null) {
			pageView.nextPage();
		}
	}

	public V getFistItemView() {
		if(pageView != null) {
			return pageView.getFistItemView();
		} else {
			return gridView.getFistItemView();
		}
	}

	public void setPageViewListener(PageViewListener pageViewListener) {
		if(pageView != null) {
			pageView.setPageViewListener(pageViewListener);
		} else {
			gridView.setPageViewListener(pageViewListener);
		}
	}

	public void setAutoFull(boolean canBeFull) {
		if(pageView != null) {
			pageView.setAutoFull(canBeFull);
		}
	}

	/**
	 * The grid view is already an IView, so it is returned as it is instead of being converted.
	 */
	public IView toJPanel() {
		if(pageView != null) {
			return pageView.toJPanel();
		} else {
			return gridView;
		}
	}

	public boolean showView(D data) {
		if(pageView != null) {
			return pageView.showView(data);
		} else {
			return gridView.showView(data);
		}
	}

	public void setModel(PageViewModel<D> model) {
		if(pageView != null) {
			pageView.setModel(model);
		}
	}

	public int getItemCount() {
		if(pageView != null) {
			return pageView.getItemCount();
		} else {
			return gridView.getCount();
		}
	}

	public void setViewFactory(ViewFactory<V> vf) {
		if(pageView != null) {
			pageView.setViewFactory(vf);
		} else {
			gridView.setAdapter(vf);
		}
	}

	public List<D> getViewDatas() {
		if(pageView != null) {
			return pageView.getViewDatas();
		} else {
			return gridView.getDatas();
		}
	}

}
