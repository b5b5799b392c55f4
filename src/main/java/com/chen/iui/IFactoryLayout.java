/*
 * Layout that builds its item views of type V, each bound to data of type D, through a ViewFactory
 * that can be replaced.
 */
package com.chen.iui;

import com.chen.ui.ViewFactory;
import com.chen.ui.ViewItem;

public interface IFactoryLayout<V extends ViewItem<D>,D> extends ILayout {
    ViewFactory<V> getViewFactory();
    void setViewFactory(ViewFactory<V> viewFactory);
}
