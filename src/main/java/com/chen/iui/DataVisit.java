/*
 * Callback that receives one item per call; IPageView.visitCurrenPageView takes one to visit the
 * views of the current page.
 */
package com.chen.iui;

public interface DataVisit<T> {
    void visit(T t);
}
