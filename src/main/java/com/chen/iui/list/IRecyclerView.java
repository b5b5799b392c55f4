package com.chen.iui.list;

import com.chen.ui.ViewItem;

/**
 * Recycler-style view whose per-item notify methods report positional changes instead of a full
 * refresh.
 */
public interface IRecyclerView<V extends ViewItem<D>, D> extends IGridView<V, D> {
	/**
	 * 这些方法关系性能优化，可以显著提高需要有动画的元素。  <br>
	 * 其中，如果从一个位置移动到另一个位置的项目的数量，
	 * 你应该使用这些方法，而不是调用
	 * {@link IRecyclerView#notifyDataSetChanged()}：
	 * <p>
	 * <ul>
	 *     <li>{@link #notifyItemChanged(int)}</li>
	 *     <li>{@link #notifyItemInserted(int)}</li>
	 *     <li>{@link #notifyItemRemoved(int)}</li>
	 *     <li>{@link #notifyItemMoved(int, int)}</li>
	 * </ul>
	 * <p>
	 * 这些方法上传数据集，对远程数据集有用的。
	 * 如果数据集是前端过滤，即使你很少改变，你应该使用 {@link IRecyclerView#notifyDataSetChanged()}
	 */
	void notifyItemChanged(int position);

	void notifyItemInserted(int position);

	void notifyItemRemoved(int position);

	void notifyItemMoved(int fromPosition, int toPosition);

	/**
	 * Range variants take a start position and a count of consecutive items.
	 */
	void notifyItemRangeChanged(int positionStart, int itemCount);

	void notifyItemRangeInserted(int positionStart, int itemCount);

	void notifyItemRangeRemoved(int positionStart, int itemCount);

	void setWrapContentHeight(boolean wrapContentHeight);
}
