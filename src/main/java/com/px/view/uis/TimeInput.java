/*
 * Clickable time field: a label showing the formatted time, followed by an image, in a line
 * layout. Clicking either one opens a TimeInputDialog for this input. The dialog reads the title,
 * time, date-only flag, report flag, minimum year and checker from here. It then stores the result
 * through setTime, or, in report mode, passes it to the RangeTimeInput instead. The range
 * constructors also record whether this is the start or the end field.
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

public class TimeInput implements ClickListener {

    private static final String TAG = "TimeInput";
    public static final int START_TIME_TYPE = 1;
    public static final int END_TIME_TYPE = 2;
    /**
     * This is false during construction, so the first label always uses TimeTool.time2.
     */
    private boolean showDateOnly = false;
    /**
     * The dialog refuses any year below this value.
     */
    private int minYear = 1970;
    private final ILineLayout view;
	private final ILabel timeLabel;
	private long time;
	private final UiContext context;
	private TimeInputChecker checker;
	private final String popUpTitle;
	private boolean isReport = false;
	private RangeTimeInput rangeTimeInput;
	/**
	 * Stays 0 unless a range constructor sets it, and then isStartTime and isEndTime are both
	 * false.
	 */
	private int timeInputType;
	
	public TimeInput(UiContext context, Font timeFont, IView img, int imgWidth, int imgHeight, long time, String popUpTitle, boolean isReport) {
		UiBuilder builder = context.getUiBuilder();
		this.context = context;
		this.time = time;
		this.popUpTitle = popUpTitle;
		view = builder.newLineLayout();
		timeLabel = builder.newLabel("", timeFont);
		view.add(timeLabel, new LayoutParams(16));
		view.add(img, new LayoutParams(imgWidth, imgHeight).setGravity(16).setScaleMargins(builder, 15, 0, 0, 0));
		timeLabel.setOnClickListener(this);
		view.setOnClickListener(this);
		view.setBackGroundColor(0);
		updateTime();
		view.setCursor(12);
		this.isReport = isReport;
	}

	/**
	 * Same as the first constructor, except the image margins come from dateMarginSize, or are all
	 * 0 when it is null.
	 */
	public TimeInput(UiContext context, Font timeFont, IView img, int imgWidth, int imgHeight, long time, String popUpTitle, boolean isReport, MarginSize dateMarginSize) {
		UiBuilder builder = context.getUiBuilder();
		this.context = context;
		this.time = time;
		this.popUpTitle = popUpTitle;
		view = builder.newLineLayout();
		timeLabel = builder.newLabel("", timeFont);
		view.add(timeLabel, new LayoutParams(16));
		int left = 0;
		int top = 0;
		int right = 0;
		int bottom = 0;
		if(dateMarginSize != null) {
			left = dateMarginSize.getLeft();
			top = dateMarginSize.getTop();
			right = dateMarginSize.getRight();
			bottom = dateMarginSize.getBottom();
		}
		view.add(img, 
				 new LayoutParams(imgWidth, imgHeight)
				 	.setGravity(16)
				 	.setScaleMargins(builder, left, top, right, bottom));
		timeLabel.setOnClickListener(this);
		view.setOnClickListener(this);
		view.setBackGroundColor(0);
		updateTime();
		view.setCursor(12);
		this.isReport = isReport;
	}
	
	/**
	 * Delegates first, so the view is already built before the range link is stored.
	 */
	public TimeInput(UiContext context, Font timeFont, IView img, int imgWidth, int imgHeight, long time, String popUpTitle, boolean isReport, RangeTimeInput rangeTimeInput, int timeInputType) {
		this(context, timeFont, img, imgWidth, imgHeight, time, popUpTitle, isReport);
		this.rangeTimeInput = rangeTimeInput;
		this.timeInputType = timeInputType;
	}
	
	public TimeInput(UiContext context, Font timeFont, IView img, int imgWidth, int imgHeight, long time, String popUpTitle, boolean isReport, RangeTimeInput rangeTimeInput, int timeInputType, MarginSize dateMarginSize) {
		this(context, timeFont, img, imgWidth, imgHeight, time, popUpTitle, isReport, dateMarginSize);
		this.rangeTimeInput = rangeTimeInput;
		this.timeInputType = timeInputType;
	}
	
	public String getPopUpTitle() {
		return popUpTitle;
	}
	
	public IView getView() {
		return view.toJPanel();
	}
	
	public void setTime(long time) {
		// The label is only reformatted when the value actually changes.
		if(this.time != time) {
			this.time = time;
			updateTime();
		}
	}
	
	public long getTime() {
		return time;
	}
	
	public String getTimeStringValue() {
		return timeLabel.getText();
	}
	
	/**
	 * The format depends on showDateOnly, so toggling that flag calls this method again.
	 */
	private void updateTime() {
		if(showDateOnly) {
			timeLabel.setText(TimeTool.date(time));
		} else {
			timeLabel.setText(TimeTool.time2(time));
		}
	}

	public UiContext getContext() {
		return context;
	}
	
	/**
	 * Each click builds a new dialog. rangeTimeInput may be null, and is only used in report mode.
	 */
	@Override
	public void onClick(IView view) {
		new TimeInputDialog(this,rangeTimeInput).show();
	}

	public void setShowDateOnly(boolean showDateOnly) {
		if(this.showDateOnly != showDateOnly) {
			this.showDateOnly = showDateOnly;
			updateTime();
		}
	}

	public boolean isShowDateOnly() {
		return showDateOnly;
	}
	
	public boolean isReport() {
		return isReport;
	}

	public void setChecker(TimeInputChecker checker) {
		this.checker = checker;
	}
	
	/**
	 * A null result means the time is accepted. Any other result is a message that the dialog
	 * shows as a toast.
	 */
	public String checkTime(long time) {
		return checker == null ? null : checker.checkTime(time);
	}

	public int getMinYear() {
		return minYear;
	}

	public void setMinYear(int minYear) {
		this.minYear = minYear;
	}
	
	public boolean isStartTime() {
		return timeInputType == START_TIME_TYPE;
	}

	public boolean isEndTime() {
		return timeInputType == END_TIME_TYPE;
	}


}
