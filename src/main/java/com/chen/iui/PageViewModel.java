/*
 * Declares a data source that a page view can read by index and replace wholesale.
 */
package com.chen.iui;

import java.util.List;

public interface PageViewModel<D> {
	
	List<D> getDatas();

	int size();

	D get(int index);

	int indexOf(D data);

	void setDatas(D[] datas);

	void setDatas(List<? extends D> datas);
	
}
