/*
 * Defines the common contract for widgets in this toolkit, so builders and layouts can handle any
 * view through one interface whatever platform class is behind it. Views form a tree through
 * setParentView, getParentView and getSubViews, and the find methods look up a view or layout in
 * that tree by id or by a point. Sizing is exposed through measure and its measured getters,
 * doLayout, getExpectedSize and an optional PreferredSizeGeter. Listeners for clicks, mouse moves,
 * the wheel, keys and focus are attached per view. Because it extends both getter interfaces, any
 * IView can be passed where a getter is expected.
 */
package com.chen.iui;

import android.view.animation.Animation;

import com.chen.awt.Color;
import com.chen.awt.Dimension;
import com.chen.awt.event.MouseWheelListener;
import com.chen.iui.listener.CKeyListener;
import com.chen.iui.listener.ClickListener;
import com.chen.iui.listener.FocusListener;
import com.chen.iui.listener.MouseClickListener;
import com.chen.iui.listener.MouseMoveListener;
import com.chen.ui.LayoutParams;
import com.chen.ui.ViewGeter;

import java.util.List;

public interface IView extends IViewGetter, ViewGeter {
    void repaint();

    void setVisibility(int visible);

    int getVisibility();

    void doClick();

    void setOnClickListener(ClickListener listener);

    void setMouseClickListener(MouseClickListener listener);

    void addMouseWheelListener(MouseWheelListener listener);

    void setMouseMoveListener(MouseMoveListener listener);

    void setTag(Object tag);

    Object getTag();

    ILayout getRealLayout();

    ILayout findLayoutByID(int id);

    IView findViewByID(int id);

    IView findViewByLocation(int x, int y);

    String getName();

    void setName(String name);

    LayoutParams getLayoutParam();

    void setLayoutParam(LayoutParams layoutParam);

    int getWidth();

    int getHeight();

    void measure(int widthMeasureSpec, int heightMeasureSpec);

    int getMeasuredWidth();

    int getMeasuredHeight();

    int getLeft();

    int getTop();

    void doLayout();

    void setPadding(int left, int top, int right, int bottom);

    void setBackGround(Color color);

    int getBackGround();

    void setForeGround(Color color);

    void setForeground(Color color);

    int getForeGround();

    void setCursor(int cursor);

    int getCursor();

    void setParentView(IView parent);

    IView getParentView();

    Object getParent();

    List<IView> getSubViews();

    Dimension getExpectedSize(Dimension available);

    Dimension getExpectedSize();

    void addFocusListener(FocusListener listener);

    boolean requestViewFocus();

    void setPreferredSizeGeter(PreferredSizeGeter preferredSizeGeter);

    void setFocusable(boolean focusable);

    void clearFocus();

    boolean remove(IView preListView);

    void removeAllRecursion();

    void setKeyListener(CKeyListener keyListener);

    int getListenerState();

    void startAnimation(Animation animation);

    int getMeasuredState();

    void measureSize();

    /**
     * Interface fields are implicitly public static final, so these are shared constants rather
     * than per-view state.
     */
    int SCALE = 1;
    int REPEAT = 2;

    IView setId(int id);
    int getId();
}
