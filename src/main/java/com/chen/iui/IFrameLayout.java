/*
 * Layout that can reposition one child through updateLayout and switch into a flowing arrangement.
 */
package com.chen.iui;

public interface IFrameLayout extends ILayout {

    void updateLayout(IView view);

    void setFlow(boolean flow);

}
