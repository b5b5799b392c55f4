/*
 * Wraps one text view in a horizontal bordered layout with a red error label on its right, so a
 * form field can show a message beside its input. The constructors build that layout through
 * UiBuilder, and the static newTextField helpers build borderless text or password fields to pass
 * in as the text view. Reading and writing text goes through textView. Editing, selection,
 * enabling and filter calls go through input, which is set only when the text view is an
 * ITextField, so on any other view those calls do nothing.
 */
package com.chen.ui;

import android.view.Gravity;

import com.chen.awt.Color;
import com.chen.awt.Font;
import com.chen.iui.ILabel;
import com.chen.iui.ILayout;
import com.chen.iui.ITextField;
import com.chen.iui.ITextView;
import com.chen.iui.IView;
import com.chen.iui.IViewGetter;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.EditFilter;
import com.chen.iui.shape.RectPainter;
import com.chen.util.NumTool;
import com.chen.util.StringTool;

/**
 * 验证输入
 */
public class ValidateInput implements IViewGetter {
    private static final String TAG = "ValidateInput";
    /**输入布局*/
    private final ILayout view;
    /**错误提示字符*/
    private String errValue;
    /**错误提示Label*/
    private ILabel errLabel;
    /**普通输入框,如果 {@link #textView} 为 ITextField ,则 使用此字段*/
    private ITextField input;
    /**输入框*/
    private ITextView textView;

    /**
     * Told to remove and re-init itself when setInput swaps the field; setting it here does not
     * call initListener.
     */
    private VaidateInputListener vaidateInputListener;
    /**
     * Only the layout is stored: errLabel, textView and input stay null until setErrLabel or
     * setInput fill them, and errValue stays null instead of the empty string the other
     * constructors use.
     */
    public ValidateInput(ILayout view){
        this.view = view;
    }


    /**
     * Same as the four-argument form with a vertical margin of 0, giving the light grey border.
     */
    public ValidateInput(UiBuilder uiBuilder, Font font, int leftMargin, ITextView textView) {
        this(uiBuilder, font, leftMargin, 0, textView);
    }

    /**
     * Same as the coloured constructor with a vertical margin of 0.
     */
    public ValidateInput(UiBuilder uiBuilder, Font font, int leftMargin, ITextView textView , Color color) {
        this(uiBuilder, font, leftMargin, 0, textView , color);
    }


    /**
     * leftMargin goes through scaleFont but verticalMargin is passed unscaled to the top and
     * bottom margins.
     */
    public ValidateInput(UiBuilder uiBuilder, Font font, int leftMargin,int verticalMargin, ITextView textView) {
        this.view = uiBuilder.newLineLayout();
        errValue = "";
        errLabel = uiBuilder.newLabel("" , font);
        this.textView = textView;
        // For a plain ITextView input stays null, and setEditFilter, setEnable, setEditable,
        // setDefaultValue and the selection methods then do nothing.
        if(textView != null && textView instanceof ITextField){
            this.input = (ITextField) textView;
        }
        // Light grey border at scaleFont(2); the coloured constructor uses scaleFont(1) instead.
        view.addBorder(Color.LIGHT_GRAY, uiBuilder.scaleFont(2));
        errLabel.setForeGround(Color.RED);
        // Width 0 with weight 1 gives the text view the row width left after the error label,
        // which keeps its own size.
        view.add(textView,
                new LayoutParams(0, LayoutParams.WRAP_CONTENT).setWeight(1).
                        setMargins(uiBuilder.scaleFont(leftMargin),verticalMargin,0,verticalMargin).setGravity(Gravity.CENTER_VERTICAL));
        // The label follows the text view, centred vertically, with a right margin of
        // scaleFont(10).
        view.add(errLabel, new LayoutParams(Gravity.CENTER_VERTICAL).setMargins(0, 0, uiBuilder.scaleFont(10), 0));
    }

    /**
     * Matches the constructor above except that the border takes the given colour at scaleFont(1).
     */
    public ValidateInput(UiBuilder uiBuilder, Font font, int leftMargin,int verticalMargin, ITextView textView , Color color) {
        this.view = uiBuilder.newLineLayout();
        errValue = "";
        errLabel = uiBuilder.newLabel("" , font);
        this.textView = textView;
        if(textView != null && textView instanceof ITextField){
            this.input = (ITextField) textView;
        }
        view.addBorder(color , uiBuilder.scaleFont(1));
        errLabel.setForeGround(Color.RED);
        view.add(textView,
                new LayoutParams(0, LayoutParams.WRAP_CONTENT).setWeight(1).
                        setMargins(uiBuilder.scaleFont(leftMargin),verticalMargin,0,verticalMargin).setGravity(Gravity.CENTER_VERTICAL));
        view.add(errLabel, new LayoutParams(Gravity.CENTER_VERTICAL).setMargins(0, 0, uiBuilder.scaleFont(10), 0));
    }

    /**
     * 设置错误提示Label
     * @param errLabel Label
     */
    public void setErrLabel(ILabel errLabel) {
        // Only the field is replaced; the new label is not added to the layout and is given
        // neither the red colour nor the current errValue.
        this.errLabel = errLabel;
    }

    public ILabel getErrLabel(){
        return this.errLabel;
    }

    /**
     * Passing the field already stored does nothing. Otherwise removeListener runs while the old
     * field is still stored, and initListener runs after input and textView both point to the new
     * one; null clears both.
     */
    public void setInput(ITextField input) {
        if(this.input != input){
            if(this.vaidateInputListener != null){
                vaidateInputListener.removeListener();
            }
            this.input = input;
            this.textView = input;
            if(this.vaidateInputListener != null){
                vaidateInputListener.initListener();
            }
        }
    }


    public static ITextField newTextField(UiBuilder builder , Font font){
        return newTextField(builder , font , false);
    }

    /**
     * Builds a plain field with an empty hint, then applies inputType.
     */
    public static ITextField newTextField(UiBuilder builder , Font font ,int inputType){
        ITextField textField = newTextField(builder , font , false);
        textField.setInputType(inputType);
        return textField;
    }
    public static ITextField newTextField(UiBuilder builder , Font font , String hint){
        return newTextField(builder , font , hint ,false);
    }


    public static ITextField newTextField(UiBuilder builder , Font font , String hint ,int inputType){
        ITextField textField = newTextField(builder , font , hint ,false);
        textField.setInputType(inputType);
        return textField;
    }

    public static ITextField newTextField(UiBuilder builder , Font font , boolean canSee){
        return newTextField(builder , font , "" , canSee);
    }

    /**
     * canSee true builds a password field and false a normal one; either starts empty, with an
     * empty background and the given font.
     */
    public static ITextField newTextField(UiBuilder builder , Font font , String hint , boolean canSee){
        ITextField input;
        if(canSee){
            input = builder.newPasswordField("", hint);
        }else{
            input  = builder.newTextField("", hint);
        }
        input.setEmptyBackGround(true);
        input.setFont(font);
        return input;
    }
    /**
     * 创建文本输入框
     * @param builder 创建数据
     * @param font 字体
     * @param hint 提示词
     * @param canSee 是否为密码框
     * @return 文本输入框
     */
    public static ITextField newTextField(UiBuilder builder , Font font , String hint , boolean canSee , boolean nullInput){
        // Differs from the four-argument form only in the non-password branch, which calls
        // newTextFieldInputNull.
        ITextField input;
        if(canSee){
            input = builder.newPasswordField("", hint);
        }else{
            input  = builder.newTextFieldInputNull("", hint);
        }
        input.setEmptyBackGround(true);
        input.setFont(font);
        return input;
    }

    /**
     * getView and getIView both return view.toJPanel() on every call.
     */
    public IView getView() {
        return view.toJPanel();
    }

    public ILayout getLayout(){
        return view;
    }

    public ITextField getInput() {
        return input;
    }

    public void setEditFilter(EditFilter editFilter){
        if(input != null){
            input.setEditFilter(editFilter);
        }
    }

    /**
     * Reads through textView, so it works for any ITextView, not only an ITextField.
     */
    public String getText(){
        return textView.getText();
    }

    public void setText(String text){
        textView.setText(text);
    }


    /**
     * The caret moves to the end only for an ITextField: "abc" gives setSelection(3, 3), and null
     * text puts it at 0.
     */
    public void setTextAndToLast(String text){
        textView.setText(text);
        if(input != null){
            int length = text ==null?0:text.length();
            input.setSelection(length , length);
        }
    }

    /**
     * The label and layout are refreshed only on a change, so setting the same message twice runs
     * doLayout once.
     */
    public void setErrValue(String errValue){
        if(!StringTool.equals(errValue , this.errValue)){
            this.errValue = errValue;
            errLabel.setText(errValue);
            view.doLayout();
        }
    }

    /**
     * Converts the current text with NumTool.atoi.
     */
    public int getIntValue(){
        return NumTool.atoi(getText());
    }

    public void setErrColor(Color color){
        errLabel.setForeGround(color);
    }

    public void setEnable(boolean enable){
        if(input != null){
            input.setEnable(enable);
        }
    }

    @Override
    public IView getIView() {
        return view.toJPanel();
    }

    /**
     * Uses textView, so unlike the selection methods it still works when input is null.
     */
    public boolean requestViewFocus() {
        return textView.requestViewFocus();
    }

    /**
     * 选中并获取焦点
     */
    public boolean selectAllAndRequestViewFocus(){
        // Returns false without focusing when the text view is not an ITextField.
        if(input == null){
            return false;
        }
        // Selects from 0 to the text length, e.g. 0 to 5 for "hello", before asking for focus.
        input.setSelection(0, input.getText().length());
        return input.requestViewFocus();
    }
    /**
     * 选中
     */
    public void selectAll(){
        // Same selection as above, without the focus request.
        if(input == null){
            return ;
        }
        input.setSelection(0, input.getText().length());
    }
    /**
     * Replaces the layout's border with a RectPainter built from the colour and fontHeight.
     */
    public void setBorder(Color color , int fontHeight){
        view.setBorder(new RectPainter(color , fontHeight));
    }

    public VaidateInputListener getVaidateInputListener() {
        return vaidateInputListener;
    }

    public void setVaidateInputListener(VaidateInputListener vaidateInputListener) {
        this.vaidateInputListener = vaidateInputListener;
    }

    public ITextView getTextView(){
        return this.textView;
    }

    public void setEditable(boolean editable) {
        if(this.input != null){
            this.input.setEditable(editable);
        }
    }

    public void setDefaultValue(String defaultValue){
        if(this.input != null){
            input.setDefaultValue(defaultValue);
        }
    }
}
