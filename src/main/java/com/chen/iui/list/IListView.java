package com.chen.iui.list;

import com.chen.iui.IView;
import com.chen.ui.ViewItem;

import java.util.List;

public interface IListView<V extends ViewItem<D>, D> extends IView {
	/**
	 * 在tag删除某一项
	 *
	 * @causion 不能使用Collection::removeAll()或Collection::retainAll()方法删除内容，它们只删除数据，不删除ViewItem对象，会造成相邻的ViewItem对象数据错误。
	 */
	boolean removeData(D t);

	/**
	 *
	 * 得到占用的数据位置
	 * @param position 需查找的索引
	 * @return 查找失败返回null
	 */
	D getItem(int position);

	/**
	 *
	 * 得到占用的界面扩展位置
	 * @param position 需查找的索引
	 * @return 查找失败返回null
	 */
	V getViewItem(int position);

	int getCount();

	void notifyDataSetChanged();

	void notifyDataSetInvalidated();

	/**
	 * Replaces the whole data set; the array overload below does the same from an array.
	 */
	void setDatas(List<D> data);

	void setVerticalSpacing(int verticalSpacing);

	List<D> getDatas();

	void setDatas(D[] data);

	/**
	 * 新增一个数据项
	 *
	 */
	void addData(D data);

	/**
	 * 清除当前所有显示数据 <br>
	 *
	 */
	void clearData();

	/**
	 * 尝试获取第一条数据  <br>
	 *
	 */
	public V getFistItemView();


	void setAdapter(IListAdapter<V> adapter);

	void setSelection(int flashPosition);
}
