/*
 * Shows a stored time value as label text and opens a CalendarInputDialog, built from this
 * instance, when the label or the row is clicked. The time, date-only flag, lunar flag, minimum
 * year, popup title and optional checker all live here behind getters and setters. Changes through
 * setTime or setShowDateOnly re-render the label through updateTime, except for a lunar setTime.
 */
package com.px.view.uis;

import com.chen.awt.Font;
import com.chen.iui.ILabel;
import com.chen.iui.ILineLayout;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.ClickListener;
import com.chen.ui.LayoutParams;
import com.chen.util.TimeTool;
import com.px.ui.UiContext;

public class BirthInput implements ClickListener {
    private static final String TAG = "BirthInput";

    private final ILineLayout view;
    private final ILabel timeLabel;
    private long time;
    private final UiContext context;
    private boolean showDateOnly = false;
    private TimeInputChecker checker;
    private int minYear = 1970;
    private boolean isLunar = false;
    private final String popUpTitle;

    public BirthInput(UiContext context, Font font, IView left, int leftWidth, int width, long time,
                      String popUpTitle) {
        UiBuilder uiBuilder = context.getUiBuilder();
        this.context = context;
        this.time = time;
        this.popUpTitle = popUpTitle;
        view = uiBuilder.newLineLayout();
        timeLabel = uiBuilder.newLabel("", font);
        // The label comes first at a fixed 300 by 50 size, and the caller's view follows it with a
        // scaled left margin of 15.
        view.add(timeLabel, new LayoutParams(300, 50));
        view.add(left, new LayoutParams(leftWidth, width).setGravity(16).setScaleMargins(uiBuilder, 15, 0, 0, 0));
        // The label and the whole row share this handler, so a click on either opens the dialog.
        timeLabel.setOnClickListener(this);
        view.setOnClickListener(this);
        view.setBackGroundColor(0);
        // The label starts as an empty string, so the initial time must be rendered here.
        updateTime();
        view.setCursor(12);
    }

    public ILabel getTimeLabel() {
        return timeLabel;
    }

    public String getPopUpTitle() {
        return popUpTitle;
    }

    public IView getView() {
        return view.toJPanel();
    }

    public void setTime(long time) {
        if (this.time != time) {
            this.time = time;
            updateTime();
        }
    }

    public void setTime(long value, boolean isLunar) {
        if (this.time != value || this.isLunar != isLunar) {
            this.isLunar = isLunar;
            time = value;
            // For a lunar value the time and flag are stored, but the label keeps its previous
            // text; only a solar value re-renders it.
            if (!isLunar) {
                updateTime();
            }
        }
    }

    public long getTime() {
        return time;
    }

    public String getTimeStringValue() {
        return timeLabel.getText();
    }

    private void updateTime() {
        // The date-only flag picks TimeTool.date or TimeTool.time2 to format the label text.
        if (showDateOnly) {
            timeLabel.setText(TimeTool.date(time));
        } else {
            timeLabel.setText(TimeTool.time2(time));
        }
    }

    public UiContext getContext() {
        return context;
    }

    @Override
    public void onClick(IView c) {
        CalendarInputDialog dialog = new CalendarInputDialog(this);
        dialog.show();
    }

    public void setShowDateOnly(boolean showDateOnly) {
        if (this.showDateOnly != showDateOnly) {
            this.showDateOnly = showDateOnly;
            updateTime();
        }
    }

    public boolean isShowDateOnly() {
        return showDateOnly;
    }

    public void setChecker(TimeInputChecker checker) {
        this.checker = checker;
    }

    public String checkTime(long value) {
        // Returns null for any value while no checker is set; otherwise it returns the checker's
        // result unchanged.
        return null == checker ? null : checker.checkTime(value);
    }

    public int getMinYear() {
        return minYear;
    }

    public void setMinYear(int minYear) {
        this.minYear = minYear;
    }

    public boolean isIsLunar() {
        return isLunar;
    }

    public void setIsLunur(boolean isLunar) {
        // Sets only the flag: unlike setTime(long, boolean), it changes neither the stored time
        // nor the label.
        this.isLunar = isLunar;
    }

}
