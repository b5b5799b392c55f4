/*
 * A selectable list cell that shows either the custom view supplied by its SelectItemData or a
 * centered text label over a background this object paints itself. The frame layout uses this
 * object as its border painter and click listener, and carries it as its tag. bindViewData picks
 * the mode and the paint state from the data. paintChildren draws that state, and getAttrs reports
 * it. A click on either the label or the layout goes to onClick, which hands control back to the
 * data through onClicked(this).
 */
package com.px.view.uis;

import com.chen.awt.Color;
import com.chen.awt.Font;
import com.chen.awt.Graphics;
import com.chen.iui.CImage;
import com.chen.iui.IAttrGetter;
import com.chen.iui.IFrameLayout;
import com.chen.iui.ILabel;
import com.chen.iui.IView;
import com.chen.iui.Painter;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.ClickListener;
import com.chen.json.JsonObject;
import com.chen.ui.LayoutParams;
import com.chen.ui.ViewItem;
import com.chen.util.Log;

import lombok.NonNull;

/**
 * 要显示的内容
 */
public class PaintSelectItemView implements ViewItem<SelectItemData>, ClickListener, Painter, IAttrGetter {
    private static final String TAG="PaintSelectItemView";

    private final static int TYPE_NORMAL=1;
    private final static int TYPE_SELECTED=2;
    private final static int TYPE_NONE=3;
    protected final IFrameLayout layout;
    private final LayoutParams labelLp;

    private SelectItemData data;
    /**
     * 显示的view
     */
    private IView view;
    private final ILabel label;
    /**
     * Selects what paintChildren draws. Only the label branch of bindViewData sets it, so while a
     * custom view is shown it keeps the state from the last label binding.
     */
    private int paintType=TYPE_NORMAL;
    private final Color selectedColor;
    private final Color normalColor;

    private final int borderSize;
    /**
     * When false, a custom view replaced by a different custom view is not removed, so both stay
     * in the layout. setClearOld turns the removal on.
     */
    private boolean clearOld;

    public PaintSelectItemView(UiBuilder ui, Font font, Color normalColor, Color selectedColor, int borderSize) {
        this.borderSize = borderSize;

        label=ui.newLabel("",font);
        this.normalColor=normalColor;
        this.selectedColor=selectedColor;
        layout=ui.newFrameLayout();
        layout.setBackGroundColor(0);
        labelLp=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT)
                .setScaleMargins(ui,5,0,5,0)
                .setGravity(16);
        layout.add(label,labelLp);
        label.setHorizontalAlignment(ILabel.CENTER);
        label.setOnClickListener(this);
        // Both the label and the layout get this listener, so a click on the text or on the
        // margins around it reaches onClick.
        layout.setOnClickListener(this);
        layout.setCursor(12);
        // Registers this object as the layout's painter, so paintChildren draws the background in
        // label mode. bindViewData clears this in custom-view mode and restores it when returning
        // to label mode.
        layout.setBorder(this);
        layout.setTag(this);
    }

    /**
     * 绑定数据,有自定义view时显示该view,否则按状态绘制并显示字符串
     * @param data 要显示的数据
     */
    @Override
    public void bindViewData(SelectItemData data) {
        IView oldView=this.view;
        this.data=data;
        this.view=this.data.getView();
        if(this.view!=null){
            label.setVisibility(4);
            layout.setBorder(null);
            if(oldView!=this.view){
                // The old view is removed only when it differs from the new one and clearOld is
                // set. Re-binding the same view instance adds nothing.
                if(clearOld)
                    layout.remove(oldView);
                layout.add(this.view,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
            }
        }else{
            // Leaving custom-view mode always removes the old view, whatever clearOld says, and
            // brings back the label and the painter.
            if(oldView!=null){
                label.setVisibility(0);
                layout.setBorder(this);
                layout.remove(oldView);
            }
            if(this.data.isEnable()){
                layout.setBackGroundImage((CImage)null);
                // Enabled items drop any disabled image and paint either the selected frame or the
                // plain fill. Disabled items show getDisableImage and paint nothing (TYPE_NONE).
                paintType=this.data.isSelected()?TYPE_SELECTED:TYPE_NORMAL;
            }else{
                layout.setBackGroundImage(this.data.getDisableImage());
                paintType=TYPE_NONE;
            }
            label.setText(this.data.getContent());
        }
        // Layout and repaint run in both branches, so a mode switch or a text change is shown at
        // once.
        layout.doLayout();
        layout.repaint();
    }

    public ILabel getLabel() {
        return label;
    }

    @Override
    public IView getView() {
        return layout.toJPanel();
    }

    @Override
    public void onClick(IView view) {
        Log.d(TAG,"点击 %s %s",data.getContent(),data.isSelected());
        data.onClicked(this);
    }

    @Override
    public SelectItemData getViewData() {
        return data;
    }

    protected int getBorder(int width,int height){
        // The width is ignored and integer division truncates. For example, height 40 with
        // borderSize 5 gives 40*5/50 = 4 pixels.
        return height*borderSize/50;
    }

    @Override
    public void paintChildren(Graphics g, int w, int h) {
        if(w<=0||h<=0){
            return;
        }
        switch (paintType){
        case TYPE_NORMAL:
            g.setColor(normalColor);
            g.fillRect(0,0,w,h);
            break;
        case TYPE_SELECTED:
            // With w=100, h=40 and border 4, the inner fill is (4,4,92,32). The four
            // selected-colour strips are left (0,0,4,40), bottom (4,36,96,4), right (96,0,4,36)
            // and top (4,0,92,4).
            int border=getBorder(w, h);
            g.setColor(normalColor);
            g.fillRect(border,border,w-2*border,h-2*border);

            g.setColor(selectedColor);
            g.fillRect(0,0,border,h);//左边
            g.fillRect(border,h-border,w-border,border);//底边
            g.fillRect(w-border,0,border,h-border);//右边
            g.fillRect(border,0,w-2*border,border);//上边
            break;
        case TYPE_NONE:

            break;
        }
    }

    public LayoutParams getLabelLp() {
        return labelLp;
    }

    public PaintSelectItemView setClearOld(boolean clearOld) {
        this.clearOld = clearOld;
        return this;
    }

    @Override
    public void getAttrs(@NonNull JsonObject attrs) {
        // "checked" is true only in the selected paint state. In custom-view mode it reflects the
        // last label binding.
        attrs.put("checked",paintType==TYPE_SELECTED);
    }
}
