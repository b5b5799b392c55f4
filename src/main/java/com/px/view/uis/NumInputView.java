/*
 * Builds a vertical spinner: a "+" panel on top, the text field in the middle and a "-" panel
 * below. Each panel's id, 1 or -1, is the step a click applies. With type 0 the field holds an
 * integer that is stepped by that id. With any other type, currentDateType decides the mode: 2
 * steps a number, 0 moves through CalendarInputDialog.LUNAR_CALENDAR_MONTHS and 1 through
 * LUNAR_CALENDAR_DAYS. Each move writes the new name both to the field and to
 * CalendarInputDialog's static oldMonth or oldDay, and stops at the first or last entry of the
 * list.
 */
package com.px.view.uis;

import com.chen.awt.Color;
import com.chen.awt.Font;
import com.chen.iui.IFrameLayout;
import com.chen.iui.ILineLayout;
import com.chen.iui.ITextField;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.ClickListener;
import com.chen.ui.ColorPanel;
import com.chen.ui.LayoutParams;
import com.chen.util.NumTool;

import java.util.Arrays;

public class NumInputView implements ClickListener {
    private static final String TAG = "NumInputView";

    private final ILineLayout view;
    private final ColorPanel add;
    private final ColorPanel dec;
    private final ITextField numInput;
    /**
     * 0 means a plain number; any other value turns on the date modes chosen by currentDateType.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCurrentDateType() {
        return currentDateType;
    }

    public void setCurrentDateType(int currentDateType) {
        this.currentDateType = currentDateType;
    }

    // 0: lunar month names, 1: lunar day names, 2: plain number
    private int currentDateType;

    /**
     * ay is the top and bottom margin around the text field.
     */
    public NumInputView(UiBuilder builder, int ay, String value) {
        this.view = builder.newVerticalLineLayout();

        numInput = builder.newTextField(value);
        numInput.setEmptyBackGround(true);

        Color front = new Color(0xFF91909C);
        Color back = new Color(0xFFED8D03);
        Color borderColor = Color.WHITE;
        Font font = builder.newScaleFont(1, 24);
        add = new ColorPanel(builder, "+", font, front, back, borderColor,
                borderColor);
        dec = new ColorPanel(builder, "-", font, front, back, borderColor,
                borderColor);

        IFrameLayout inputLay = builder.newFrameLayout();
        inputLay.addBorder(Color.GRAY, 2);
        inputLay.add(numInput, new LayoutParams(-1,
                -2).setGravity(16)
                .setMargins(4, 0, 4, 0));

        // Each of the three rows has height 0 and weight 1, so they share the column height
        // equally.
        LayoutParams btnParam = new LayoutParams(-1,
                0).setWeight(1);

        this.view.add(add.getView(), btnParam);
        this.view.add(inputLay.toJPanel(), new LayoutParams(
                -1, 0).setWeight(1).setMargins(0, ay, 0,
                ay));
        this.view.add(dec.getView(), btnParam);

        // The ids double as the step: onClick adds getId() to the parsed value.
        add.setId(1);
        dec.setId(-1);
        add.setOnClickListener(this);
        dec.setOnClickListener(this);
    }

    public ILineLayout getView() {
        return view;
    }

    public ITextField getNumInput() {
        return numInput;
    }

    @Override
    public void onClick(IView button) {
        if (button.getId() == 1) {
            if (type == 0) {
                // The int addition happens before the string join, so "5" with the plus id gives
                // "6", not "51".
                numInput.setText(getValue() + button.getId() + "");
            } else {
                if (getCurrentDateType() == 2) {
                    numInput.setText(getValue() + button.getId() + "");
                } else if (getCurrentDateType() == 0) {
                    String[] lunarCalendarMonths = CalendarInputDialog.LUNAR_CALENDAR_MONTHS;
                    // If the text is not one of the month names, the click does nothing.
                    if (Arrays.asList(lunarCalendarMonths).contains(
                            numInput.getText())) {
                        for (int i = 0; i < lunarCalendarMonths.length; i++) {
                            if (numInput.getText()
                                    .equals(lunarCalendarMonths[i])) {
                                // Stops at the last entry: on the final month, plus keeps the same
                                // name.
                                numInput.setText(CalendarInputDialog.oldMonth = lunarCalendarMonths[(i + 1) > lunarCalendarMonths.length - 1 ?
                                        lunarCalendarMonths.length - 1 : (i + 1)]);
                                break;
                            }
                        }
                    }
                } else if (getCurrentDateType() == 1) {
                    String[] lunarCalendarDays = CalendarInputDialog.LUNAR_CALENDAR_DAYS;
                    // Day names work the same way as months; text that matches none of them is
                    // left unchanged.
                    if (Arrays.asList(lunarCalendarDays).contains(
                            numInput.getText())) {
                        for (int i = 0; i < lunarCalendarDays.length; i++) {
                            if (numInput.getText().equals(lunarCalendarDays[i])) {
                                numInput.setText(CalendarInputDialog.oldDay = lunarCalendarDays[(i + 1) > lunarCalendarDays.length - 1 ?
                                        lunarCalendarDays.length - 1 : (i + 1)]);
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            if (type == 0) {
                // The id here is -1, so "5" becomes "4"; nothing stops the value from going below
                // zero.
                numInput.setText(getValue() + button.getId() + "");
            } else {
                if (getCurrentDateType() == 2) {
                    numInput.setText(getValue() + button.getId() + "");
                } else if (getCurrentDateType() == 0) {
                    String[] lunarCalendarMonths = CalendarInputDialog.LUNAR_CALENDAR_MONTHS;
                    if (Arrays.asList(lunarCalendarMonths).contains(
                            numInput.getText())) {
                        for (int i = 0; i < lunarCalendarMonths.length; i++) {
                            if (numInput.getText()
                                    .equals(lunarCalendarMonths[i])) {
                                // Stops at index 0: from the second entry or the first, minus
                                // gives the first name.
                                numInput.setText(CalendarInputDialog.oldMonth = lunarCalendarMonths[(i - 1) <= 0 ? 0 : (i - 1)]);
                                break;
                            }
                        }
                    }
                } else if (getCurrentDateType() == 1) {
                    String[] lunarCalendarDays = CalendarInputDialog.LUNAR_CALENDAR_DAYS;
                    if (Arrays.asList(lunarCalendarDays).contains(
                            numInput.getText())) {
                        for (int i = 0; i < lunarCalendarDays.length; i++) {
                            if (numInput.getText().equals(lunarCalendarDays[i])) {
                                // Same bound as for months: minus never goes past the first day
                                // name.
                                numInput.setText(CalendarInputDialog.oldDay = lunarCalendarDays[(i - 1) <= 0 ? 0 : (i - 1)]);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Parsed with NumTool.atoi on each call, so a month or day name comes back as whatever atoi
     * makes of it.
     */
    public int getValue() {
        return NumTool.atoi(numInput.getText());
    }

    public void setValue(String value) {
        numInput.setText(value + "");
    }

    public ColorPanel getAdd() {
        return add;
    }

    public ColorPanel getDec() {
        return dec;
    }
}
