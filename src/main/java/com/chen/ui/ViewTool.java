/*
 * Looks up child views by id under a parent IView and reads or changes them in one call that
 * tolerates a missing parent or id. Each lookup goes through findViewByID and acts only on a
 * non-null result, of the needed type where one is needed; otherwise it returns null or false or
 * does nothing. Some methods use the found view, some its getRealLayout(), and some the object
 * kept as its tag: CComboBox, ValidateInput, IImageButton or ColorPanel. Methods without an IView
 * parameter forward to the others with the stored parent.
 */
package com.chen.ui;

import com.chen.awt.Color;
import com.chen.awt.Font;
import com.chen.iui.ICheckBox;
import com.chen.iui.IImageButton;
import com.chen.iui.ILabel;
import com.chen.iui.ILayout;
import com.chen.iui.ILineView;
import com.chen.iui.IPageView;
import com.chen.iui.ITextField;
import com.chen.iui.ITextView;
import com.chen.iui.IView;
import com.chen.iui.PageViewData;
import com.chen.iui.list.IGridView;
import com.chen.util.NumTool;
import com.px.ui.CComboBox;

public class ViewTool {
    private static final String TAG = "ViewTool";
    /**
     * Root searched by every method without an IView argument; while it is null those methods
     * return null or false or do nothing.
     */
    private IView parent;

    public ViewTool(){}

    public ViewTool(IView parent){
        this.parent = parent;
    }

    public void setParent(IView parent) {
        this.parent = parent;
    }

    /**
     * 设置背景色
     */
    public void setBackGround(int id , Color color){
        setBackGround(this.parent , id , color);
    }

    public void setForeGround(int id , Color color){
        setForeGround(this.parent , id , color);
    }

    public Color getForeGround(int id){
        return getForeGround(this.parent , id);
    }

    /**
     * 设置文字
     */
    public void setText(int viewId, String text) {
        setText(this.parent, viewId, text);
    }

    /**
     * 设置字体
     */
    public void setFont(int viewId, Font font) {
        setFont(this.parent, viewId, font);
    }

    /**
     * 设置浮点型
     */
    public void setText(int viewId, double value) {
        // The double is formatted by NumTool.floatString before it is set.
        setText(this.parent, viewId, NumTool.floatString(value));
    }

    /**
     * 设置长整型
     */
    public void setText(int viewId, long value) {
        // A long is set as its decimal string, e.g. -42 becomes "-42".
        setText(this.parent, viewId, String.valueOf(value));
    }


    public void setTextAndColor(int viewId, String text, Color color) {
        setTextAndColor(this.parent, viewId, text, color);
    }

    /**
     * 获取文字
     */
    public String getText(int viewId) {
        return getText(this.parent, viewId);
    }

    public void selectAllAndFocus(int viewId){
        selectAllAndFocus(this.parent , viewId);
    }

    public boolean isChecked(int checkViewId){
        return isChecked(this.parent , checkViewId);
    }

    public void setChecked(int checkViewId , boolean checked){
        setChecked(this.parent , checkViewId , checked);
    }

    public void setBackGroundImage(int id , String path){
        setBackGroundImage(this.parent, id , path);
    }

    /**
     * 查找带输入功能的输入框
     */
    public ITextField findTextField(int id) {
        return findTextField(this.parent, id);
    }

    public ILabel findLabel(int id) {
        return findLabel(this.parent, id);
    }

    public ITextView findTextView(int id) {
        return findTextView(this.parent, id);
    }

    public CComboBox findComboBox(int id) {
        return findComboBox(this.parent, id);
    }

    public ICheckBox findICheckBox(int id) {
        // Delegates to findChecked, which returns the view only when it is an ICheckBox.
        return findChecked(this.parent, id);
    }

    public ValidateInput findValidateInput(int id) {
        return findValidateInput(this.parent, id);
    }

    public ILayout findLayout(int id) {
        return findLayout(this.parent, id);
    }

    public IPageView findPageView(int id) {
        return findPageView(this.parent, id);
    }

    public PageViewData findPageViewData(int id) {
        return findPageViewData(this.parent, id);
    }

    public ILineView findLineView(int id) {
        return findLineView(this.parent, id);
    }

    public IView findView(int id) {
        return findView(this.parent, id);
    }


    public IImageButton findImageButton(int id) {
        return findImageButton(this.parent, id);
    }

    public ColorPanel findColorButton(int id) {
        return findColorButton(this.parent, id);
    }

    public LayoutParams findLayoutParams(int id) {
        return findLayoutParams(this.parent, id);
    }

    public void setVisibility(int id, int visibility) {
        setVisibility(this.parent, id, visibility);
    }
    /**
     * 设置文字
     *
     * @param viewId 视图ID
     * @param text   要显示的文字
     */
    public static void setText(IView iView, int viewId, String text) {
        // A null parent, an unknown id or a view that is not an ITextView each end the call with
        // no effect.
        if (iView == null) {
            return;
        }
        IView view = iView.findViewByID(viewId);
        if(view == null){
            return ;
        }
        if (view instanceof ITextView) {
            ((ITextView) view).setText(text);
        }
    }

    /**
     * 设置字体
     *
     * @param viewId 视图ID
     * @param font   字体
     */
    public static void setFont(IView iView, int viewId, Font font) {
        if (iView == null) {
            return;
        }
        // A null font returns before any lookup, so the view keeps its current font.
        if (font == null) {
            return;
        }
        IView view = iView.findViewByID(viewId);
        if(view == null){
            return ;
        }
        if (view instanceof ITextView) {
            ((ITextView) view).setFont(font);
        }
    }

    /**
     * 设置文字和颜色
     */
    public void setTextAndColor(IView iView, int viewId, String text, Color color) {
        // The text is set first, then the colour; nothing happens when no ITextView has the id.
        ITextView view = findTextView(iView, viewId);
        if (view != null) {
            view.setText(text);
            view.setForeGround(color);
        }
    }

    /**
     * 获取文字
     */
    public static String getText(IView iView, int viewId) {
        // Returns null for a null parent, an unknown id or a view that is not an ITextView, so the
        // result cannot tell these cases apart.
        if (iView == null) {
            return null;
        }
        IView view = iView.findViewByID(viewId);
        if(view == null){
            return null;
        }
        if (view instanceof ITextView) {
            return ((ITextView) view).getText();
        }
        return null;
    }


    public static void setBackGroundImage(IView iView, int viewId, String path) {
        if (iView == null) {
            return;
        }
        IView view = iView.findViewByID(viewId);
        if(view == null){
            return ;
        }
        // Only a view that is itself an ILayout takes the image; getRealLayout is not consulted
        // here, unlike in findLayout.
        if (view instanceof ILayout) {
            ((ILayout) view).setBackGroundImage(path);
        }
    }

    /**
     * 查找带输入功能的输入框
     */
    public static ITextField findTextField(IView iView, int id) {
        // An ITextView that is not an ITextField gives null here; findTextView accepts any
        // ITextView.
        if (iView == null) {
            return null;
        }
        IView view = iView.findViewByID(id);
        if(view == null){
            return null;
        }
        if (view instanceof ITextField) {
            return (ITextField) view;
        }
        return null;
    }

    public static ILabel findLabel(IView iView, int id) {
        if (iView == null) {
            return null;
        }
        IView view = iView.findViewByID(id);
        if(view == null){
            return null;
        }
        if (view instanceof ILabel) {
            return (ILabel) view;
        }
        return null;
    }


    public static ITextView findTextView(IView iView, int id) {
        if (iView == null) {
            return null;
        }
        IView view = iView.findViewByID(id);
        if(view == null){
            return null;
        }
        if (view instanceof ITextView) {
            return (ITextView) view;
        }
        return null;
    }

    public static ICheckBox findChecked(IView iView, int id) {
        if (iView == null) {
            return null;
        }
        IView view = iView.findViewByID(id);
        if(view == null){
            return null;
        }
        if (view instanceof ICheckBox) {
            return (ICheckBox) view;
        }
        return null;
    }

    /**
     * A null parent, an unknown id or a view that is not an ICheckBox also gives false, so false
     * does not prove an unchecked box.
     */
    public static boolean isChecked(IView iView, int id) {
        if (iView == null) {
            return false;
        }
        IView view = iView.findViewByID(id);
        if(view == null){
            return false;
        }
        if (view instanceof ICheckBox) {
            return ((ICheckBox) view).isChecked();
        }
        return false;
    }

    /**
     * Ignored unless the id resolves to an ICheckBox.
     */
    public static void setChecked(IView iView, int id, boolean checked) {
        if (iView == null) {
            return;
        }
        IView view = iView.findViewByID(id);
        if(view == null){
            return ;
        }
        if (view instanceof ICheckBox) {
            ((ICheckBox) view).setChecked(checked);
        }
    }


    /**
     * The found view only holds the combo box: the CComboBox is read from its tag, and a view with
     * no tag or a tag of another type gives null.
     */
    public static CComboBox findComboBox(IView iView, int id) {
        if (iView == null) {
            return null;
        }
        IView view = iView.findViewByID(id);
        if(view == null){
            return null;
        }
        Object tag = view.getTag();
        if (tag != null && tag instanceof CComboBox) {
            return (CComboBox) tag;
        }
        return null;
    }


    /**
     * Returns the ValidateInput kept as the found view's tag, not the view itself; null when the
     * tag is absent or of another type.
     */
    public static ValidateInput findValidateInput(IView iView, int id) {
        if (iView == null) {
            return null;
        }
        IView view = iView.findViewByID(id);
        if(view == null){
            return null;
        }
        Object tag = view.getTag();
        if (tag != null && tag instanceof ValidateInput) {
            return (ValidateInput) tag;
        }
        return null;
    }


    /**
     * Returns getRealLayout() of the found view without a type check, so the result can be null
     * even when the id exists.
     */
    public static ILayout findLayout(IView iView, int id) {
        if (iView == null) {
            return null;
        }
        IView view = iView.findViewByID(id);
        if(view == null){
            return null;
        }
        return view.getRealLayout();
    }

    /**
     * The IPageView check is made on the real layout, not on the found view.
     */
    public static IPageView findPageView(IView iView, int id) {
        if (iView == null) {
            return null;
        }
        IView view = iView.findViewByID(id);
        if(view == null){
            return null;
        }
        ILayout layout = view.getRealLayout();
        if(layout != null && layout instanceof IPageView){
            return (IPageView) layout;
        }
        return null;
    }

    /**
     * An IPageView real layout wins; only when the real layout is null or of another type is the
     * found view itself checked for IGridView. Each call wraps the match in a new PageViewData, so
     * two calls give two distinct objects.
     */
    public static PageViewData findPageViewData(IView iView, int id) {
        if (iView == null) {
            return null;
        }
        IView view = iView.findViewByID(id);
        if(view == null){
            return null;
        }
        ILayout layout = view.getRealLayout();
        if(layout != null && layout instanceof IPageView){
            return new PageViewData<>((IPageView) layout);
        }else if(view instanceof IGridView){
            return new PageViewData<>((IGridView)view);
        }
        return null;
    }

    /**
     * Like findPageView, but checks the real layout for ILineView.
     */
    public static ILineView findLineView(IView iView, int id) {
        if (iView == null) {
            return null;
        }
        IView view = iView.findViewByID(id);
        if(view == null){
            return null;
        }
        ILayout layout = view.getRealLayout();
        if(layout != null && layout instanceof ILineView){
            return (ILineView) layout;
        }
        return null;
    }


    /**
     * Gives the same result as findViewByID, with a null parent giving null.
     */
    public static IView findView(IView iView, int id) {
        if (iView == null) {
            return null;
        }
        IView view = iView.findViewByID(id);
        if(view == null){
            return null;
        }
        return view;
    }

    /**
     * Sets the foreground of the view with the id whatever its type; a missing parent or view
     * makes it a no-op.
     */
    public static void setForGround(IView iView, int id, Color color) {
        if (iView != null) {
            IView view = iView.findViewByID(id);
            if(view != null){
                view.setForeGround(color);
            }
        }
    }

    /**
     * visibility is passed unchanged to the found view, whatever its type.
     */
    public static void setVisibility(IView iView, int id, int visibility) {
        if (iView != null) {
            IView view = iView.findViewByID(id);
            if(view != null){
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * The IImageButton is read from the found view's tag, the same way findColorButton reads a
     * ColorPanel.
     */
    public static IImageButton findImageButton(IView iView, int id) {
        if (iView == null) {
            return null;
        }
        IView view = iView.findViewByID(id);
        if(view == null){
            return null;
        }
        Object tag = view.getTag();
        if (tag != null && tag instanceof IImageButton) {
            return (IImageButton) tag;
        }
        return null;
    }

    public static ColorPanel findColorButton(IView iView, int id) {
        if (iView == null) {
            return null;
        }
        IView view = iView.findViewByID(id);
        if(view == null){
            return null;
        }
        Object tag = view.getTag();
        if (tag != null && tag instanceof ColorPanel) {
            return (ColorPanel) tag;
        }
        return null;
    }

    /**
     * Returns the found view's own layout parameters, which may be null; the parent is used only
     * to find the view.
     */
    public static LayoutParams findLayoutParams(IView iView, int id) {
        if (iView == null) {
            return null;
        }
        IView view = iView.findViewByID(id);
        if(view == null){
            return null;
        }
        return view.getLayoutParam();
    }


    /**
     * No type check is made, so any view with the id gets the background.
     */
    public static void setBackGround(IView iView, int id, Color color) {
        if (iView == null) {
            return;
        }
        IView view = iView.findViewByID(id);
        if (view == null) {
            return;
        }
        view.setBackGround(color);
    }


    public static void setForeGround(IView iView, int id, Color color) {
        if (iView == null) {
            return;
        }
        IView view = iView.findViewByID(id);
        if (view == null) {
            return;
        }
        view.setForeGround(color);
    }

    /**
     * Wraps the view's foreground value in a new Color with the second argument true, so each call
     * returns a fresh object.
     */
    public static Color getForeGround(IView iView, int id) {
        if (iView == null) {
            return null;
        }
        IView view = iView.findViewByID(id);
        if (view == null) {
            return null;
        }
        return new Color(view.getForeGround() , true);
    }

    /**
     * Selects the whole text, e.g. 0 to 5 for "hello", then requests focus and drops the result;
     * nothing happens when no ITextField has the id.
     */
    public static void selectAllAndFocus(IView iView, int viewId) {
        ITextField textField = findTextField(iView, viewId);
        if(textField != null){
            textField.setSelection(0 , textField.getText().length());
            textField.requestViewFocus();
        }
    }
}
