/*
 * Popup that edits a TimeInput's value through numeric fields for year, month and day, plus hour,
 * minute and second unless the input is date-only. show() fills the fields from the current time
 * in TimeTool.GMT8. On confirm, onClicked checks the minimum year, then the input's checker, then
 * the report-mode limit. It writes the result to the input, or in report mode to the range
 * callback. It returns false after each rejection and true otherwise, including on cancel.
 */
package com.px.view.uis;

import com.chen.iui.IFrameLayout;
import com.chen.iui.ILineLayout;
import com.chen.iui.ITextField;
import com.chen.iui.UiBuilder;
import com.chen.iui.input.NumEditFilter;
import com.chen.ui.LayoutParams;
import com.chen.util.Log;
import com.chen.util.NumTool;
import com.chen.util.StringTool;
import com.chen.util.TimeTool;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 时间选择框
 */
public class TimeInputDialog implements ConfirmListener {
    private static final String TAG = "TimeInputDialog";
    private final TimeInput timeInput;
	private NumInputView year;
	private NumInputView month;
	private NumInputView day;
	private NumInputView hour;
	private NumInputView minute;
	private NumInputView second;
	private final boolean showDateOnly;
	/**
	 * Records the year shown on open, so an entry below the minimum year can be put back.
	 */
	private int oldYearValue;
	private final boolean isReport;
	/**
	 * In report mode these keep the original time of day, because a date-only dialog has no fields
	 * for it.
	 */
	private int hourTime;
	private int minuteTime;
	private int secondTime;
	private final RangeTimeInput rangeTimeInput;

	public TimeInputDialog(TimeInput timeInput,RangeTimeInput rangeTimeInput) {
		this.timeInput = timeInput;
		showDateOnly = timeInput.isShowDateOnly();
		isReport = timeInput.isReport();
		this.rangeTimeInput=rangeTimeInput;
	}
	
	public void show() {
		UiBuilder builder = timeInput.getContext().getUiBuilder();
		ILineLayout bar = builder.newLineLayout();
		
		// Reads the fields in GMT8 so they match the calendar onClicked uses to rebuild the time.
		GregorianCalendar gc = new GregorianCalendar(TimeTool.GMT8);
		gc.setTimeInMillis(timeInput.getTime());
		
		int inputFontSize = builder.scaleFont(20);
		// The year field gets weight 3 when the time fields follow, and 2 when it is date-only.
		year = addNumInput(builder, bar, oldYearValue = gc.get(Calendar.YEAR), 0, 9999, inputFontSize, showDateOnly ? 2 : 3);
		month = addNumInput(builder, bar, gc.get(Calendar.MONTH) + 1, 1, 12, inputFontSize, 2);
		day = addNumInput(builder, bar, gc.get(Calendar.DAY_OF_MONTH), 1, 31, inputFontSize, 2);
		if(!showDateOnly) {
			hour = addNumInput(builder, bar, gc.get(Calendar.HOUR_OF_DAY), 0, 23, inputFontSize, 2);
			minute = addNumInput(builder, bar, gc.get(Calendar.MINUTE), 0, 59, inputFontSize, 2);
			// The last field gets a 0 right margin so the row ends without a gap.
			second = addNumInput(builder, bar, gc.get(Calendar.SECOND), 0, 59, 0, 2);
		}
		//分别取出小时分钟秒
		if(isReport){
			hourTime = gc.get(Calendar.HOUR_OF_DAY);
			minuteTime = gc.get(Calendar.MINUTE);
			secondTime =gc.get(Calendar.SECOND);
		}
		IFrameLayout contentLayout = builder.newFrameLayout();
		contentLayout.add(bar, new LayoutParams(-1, -1).setScaleMargins(builder, 25, 20, 25, 20));
		new ConfirmDialogView(timeInput.getContext(), timeInput.getPopUpTitle(), contentLayout).showScale(400, this);
	}

	@Override
	public boolean onClicked(boolean confirm) {
		if(confirm) {
			int yearFieldValue = year.getValue();
			// Puts the original year back and refuses, so nothing below getMinYear is ever stored.
			if(yearFieldValue < timeInput.getMinYear()) {
				year.getNumInput().setText(String.valueOf(oldYearValue));
				timeInput.getContext().showToast("输入年份需大于" + timeInput.getMinYear()+ "！");
				return false;
			} else {
				GregorianCalendar gc = new GregorianCalendar(TimeTool.GMT8);
				// Setting the time to 0 first clears milliseconds, which set(...) would otherwise
				// leave in place. Day values are not checked against the month: in a lenient
				// GregorianCalendar, 2023-02-31 rolls over to 2023-03-03.
				gc.setTimeInMillis(0);
				if(showDateOnly) {
					if(isReport){
						// In a date-only report, the time of day read when the dialog opened is
						// kept.
						gc.set(yearFieldValue, month.getValue() - 1, day.getValue(), hourTime, minuteTime, secondTime);
					}else{
						gc.set(yearFieldValue, month.getValue() - 1, day.getValue(), 0, 0, 0);
					}
				} else {
					gc.set(yearFieldValue, month.getValue() - 1, day.getValue(), hour.getValue(), minute.getValue(), second.getValue());
				}
				long time = gc.getTimeInMillis();
				String message = timeInput.checkTime(time);
				if(message != null) {
					timeInput.getContext().showToast(message);
					return false;
				}
			    if(isReport){
					Calendar cal =Calendar.getInstance();
					cal.setTime(new Date());
					cal.set(Calendar.HOUR_OF_DAY, hourTime);
					cal.set(Calendar.MINUTE,minuteTime);
					cal.set(Calendar.SECOND,secondTime);
					// The limit is today at the kept time of day, in the default time zone. For
					// the start-time title it is exactly that. For any other title it is 86400000
					// ms, one day, later. A time after the limit is refused.
					long date=StringTool.equals(timeInput.getPopUpTitle(), "开始时间设置") ? cal.getTimeInMillis():cal.getTimeInMillis()+86400000L;
					if(time>date){
						timeInput.getContext().showToast("只能查看当日之前数据");
						return false;
					}
				}
				// Report mode hands the time to the range and leaves the input unchanged. It
				// requires rangeTimeInput to be non-null.
				if(isReport){
	                //回调
					rangeTimeInput.callBack(time, timeInput.isStartTime());
				}else{
					timeInput.setTime(time);
				}
				return true;
			}
		}
		return true;
	}
	
    /**
     * rightMargin receives the caller's gap, and weight sets the field's share of the row width.
     */
    private NumInputView addNumInput(UiBuilder builder, ILineLayout bar, int numValue, int minValue, int maxValue, int rightMargin, int weight) {
    	NumInputView numInputView = new NumInputView(builder, builder.scaleFont(20), String.valueOf(numValue));
		bar.add(numInputView.getView(), new LayoutParams(0, -1).setWeight(weight).setScaleMargins(builder, 0, 0, rightMargin, 0));
		ITextField numField = numInputView.getNumInput();
		numField.setFont(builder.newScaleFont(22));
		numField.setHorizontalAlignment(0);
		numField.setEditFilter(new NumEditFilter(0, minValue, maxValue) {			
			@Override
			public boolean checkChange(String oldText, String text) {
				Log.d(TAG, "pre %s end %s", oldText, text);
				// An unchanged text is always accepted. A text that NumTool.checkNum rejects is
				// refused outright.
				if(oldText.equals(text)) {
					return true;
				} else { 
					if(!NumTool.checkNum(text, getAccurace())) {
						return false;
					}
					double value = NumTool.atod(text);
					if(value < minValue || value > maxValue) {
						// An out-of-range value is refused now, and the field is then set to the
						// nearest bound in a later UI pass. For example, typing 13 in the month
						// field leaves 12.
						builder.invokeLater(new Runnable() {
							@Override
							public void run() {
								if(value < minValue) {
									numField.setText(String.valueOf(minValue));
								} else if(value > maxValue) {
									numField.setText(String.valueOf(maxValue));
								}
							}
						});
					}
					// The small tolerance lets doubles that sit exactly on a bound pass despite
					// rounding.
					double offset = 0.00001;
					return (value - getMinValue() > -offset) && (value - getMaxValue() < offset);
				}
			}
		});
		numField.setInputType(2);
		return numInputView;
	}
	
}
