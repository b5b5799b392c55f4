/*
 * A horizontal row for picking a start and an end time: a title, two TimeInput controls each with
 * a calendar icon, hour labels in the first two constructors, and a "至" separator. Clicking either
 * control can report an optional BuryingEvent, then onClicked opens a TimeInputDialog for that
 * control. The dialog receives this row, and callBack forwards a chosen time to the
 * TimeInputCallBack. setStartTime and setEndTime keep the hour labels and the controls in step,
 * and getTimeText formats the hours through one shared calendar.
 */
package com.px.view.uis;

import com.chen.awt.Font;
import com.chen.iui.ILabel;
import com.chen.iui.ILineLayout;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.report.BuryingEvent;
import com.chen.ui.LayoutParams;
import com.chen.util.NumTool;
import com.chen.util.TimeTool;
import com.px.ui.UiContext;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 时间输入框
 */
public class RangeTimeInput{
	private static final String TAG = "RangeTimeInput";
	private static final String SMALL_ICON_PATH = "/img/bill/ic_calendar_normal.png";
	private static final String NORMAL_ICON_PATH = "/img/bill/date.png";

	private final ILineLayout view;
	private final TimeInput startTime;
	private final TimeInput endTime;
	private TimeInputCallBack timeInputCallBack;
	private ILabel startTimeLabel;
	private ILabel endTimeLabel;
	/**
	 * Shared by getTimeText and rangeTimeIsZero. Each call overwrites its time before reading the
	 * hour, so results never depend on an earlier call.
	 */
	private GregorianCalendar c = new GregorianCalendar(TimeTool.GMT8);//中国时间
	private boolean timeIconIsSmall = false;
	private BuryingEvent clickStartTimeBurying;
	private BuryingEvent clickEndTimeBurying;

	public RangeTimeInput() {
		// Leaves the view and both inputs null, so any getter or setter that reaches them would
		// fail on an instance built this way.
		view = null;
		startTime = null;
		endTime = null;
	}

	/**
	 * @param startTime
	 * @param endTime
	 * @param title
	 * @param timeInputCallBack callBack
	 */
	public RangeTimeInput(UiContext uiContext, long startTime, long endTime, String title, TimeInputCallBack timeInputCallBack){
		UiBuilder ui = uiContext.getUiBuilder();
		view = ui.newLineLayout();
		this.timeInputCallBack = timeInputCallBack;

		int wh = ui.scaleFont(30);
		Font f = ui.newScaleFont(16);
		// The icon is 30 scaled units square. The control gets this row and the id 1 (2 for the
		// end input), and its click reports the optional start event before opening the dialog.
		this.startTime = new TimeInput(uiContext, f, ui.newLayoutLabel(NORMAL_ICON_PATH).toJPanel(), wh, wh,
				startTime, "开始时间设置", true, this, 1){
			@Override
			public void onClick(IView view){
				if(clickStartTimeBurying != null){
					clickStartTimeBurying.report();
				}
				RangeTimeInput.this.onClicked(this);
			}
		};

		this.endTime = new TimeInput(uiContext, f, ui.newLayoutLabel(NORMAL_ICON_PATH).toJPanel(), wh, wh,
				endTime, "结束时间设置", true, this, 2){
			@Override
			public void onClick(IView view){
				if(clickEndTimeBurying != null){
					clickEndTimeBurying.report();
				}
				RangeTimeInput.this.onClicked(this);
			}
		};
		// Children are added left to right: title, start icon, start hour label, separator, end
		// icon, end hour label.
		view.add(newLabel(ui, title, f), new LayoutParams(16).setScaleMargins(ui, 0, 0, 15, 0));
		view.add(this.startTime.getView());
		startTimeLabel = newLabel(ui, getTimeText(startTime), f);
		view.add(startTimeLabel, new LayoutParams(16).setScaleMargins(ui, 8, 0, 0, 0));
		view.add(newLabel(ui, "至", f), new LayoutParams(16).setScaleMargins(ui, 15, 0, 15, 0));
		view.add(this.endTime.getView());
		endTimeLabel = newLabel(ui, getTimeText(endTime), f);
		view.add(endTimeLabel, new LayoutParams(16).setScaleMargins(ui, 8, 0, 0, 0));
	}

	/**
	 * 可设置图标大小
	 * @param timeInputCallBack callBack
	 * @param size              设置图标大小
	 */
	public RangeTimeInput(UiContext uiContext, long startTime, long endTime, String title,
						  TimeInputCallBack timeInputCallBack, int size){
		// This must be set before getTimeText is first called below, because it switches the hour
		// labels to plain digits.
		timeIconIsSmall = true;
		UiBuilder ui = uiContext.getUiBuilder();
		view = ui.newLineLayout();
		this.timeInputCallBack = timeInputCallBack;
		int wh = ui.scaleFont(size);
		Font f = ui.newScaleFont(16);
		MarginSize margin = new MarginSize(6, 0, 0, 0);

		// This variant passes a 6-unit left margin to each TimeInput. Its clicks go straight to
		// onClicked without reporting any BuryingEvent.
		this.startTime = new TimeInput(uiContext, f, ui.newLayoutLabel(NORMAL_ICON_PATH).toJPanel(), wh, wh,
				startTime, "开始时间设置", true, this, 1, margin){
			@Override
			public void onClick(IView view){
				RangeTimeInput.this.onClicked(this);
			}
		};

		this.endTime = new TimeInput(uiContext, f, ui.newLayoutLabel(NORMAL_ICON_PATH).toJPanel(), wh, wh,
				endTime, "结束时间设置", true, this, 2, margin){
			@Override
			public void onClick(IView view){
				RangeTimeInput.this.onClicked(this);
			}
		};
		view.add(newLabel(ui, title, f), new LayoutParams(16).setScaleMargins(ui, 0, 0, 0, 0));
		view.add(this.startTime.getView());
		startTimeLabel = newLabel(ui, getTimeText(startTime), f);
		view.add(startTimeLabel, new LayoutParams(16).setScaleMargins(ui, 6, 0, 0, 0));
		view.add(newLabel(ui, "至", f), new LayoutParams(16).setScaleMargins(ui, 10, 0, 10, 0));
		view.add(this.endTime.getView());
		endTimeLabel = newLabel(ui, getTimeText(endTime), f);
		view.add(endTimeLabel, new LayoutParams(16).setScaleMargins(ui, 8, 0, 0, 0));
	}

	public RangeTimeInput(UiContext uiContext, Font f, long startTime, long endTime){
		UiBuilder ui = uiContext.getUiBuilder();
		view = ui.newLineLayout();

		int wh = ui.scaleFont(30);
		// This variant uses the shorter TimeInput constructor with false, sets no callback and
		// creates no hour labels. Because the labels stay null, setStartTime and setEndTime only
		// update the controls.
		this.startTime = new TimeInput(uiContext, f, ui.newLayoutLabel(NORMAL_ICON_PATH).toJPanel(), wh, wh, startTime, "开始时间设置", false){
			@Override
			public void onClick(IView view){
				if(clickStartTimeBurying != null){
					clickStartTimeBurying.report();
				}
				RangeTimeInput.this.onClicked(this);
			}
		};
		this.endTime = new TimeInput(uiContext, f, ui.newLayoutLabel(NORMAL_ICON_PATH).toJPanel(), wh, wh, endTime, "结束时间设置", false){
			@Override
			public void onClick(IView view){
				if(clickEndTimeBurying != null){
					clickEndTimeBurying.report();
				}
				RangeTimeInput.this.onClicked(this);
			}
		};

		view.add(newLabel(ui, "时间", f), new LayoutParams(16).setScaleMargins(ui, 0, 0, 15, 0));
		view.add(this.startTime.getView());
		view.add(newLabel(ui, "至", f), new LayoutParams(16).setScaleMargins(ui, 15, 0, 15, 0));
		view.add(this.endTime.getView());
	}

	public void setClickStartTimeBurying(BuryingEvent clickStartTimeBurying){
		this.clickStartTimeBurying = clickStartTimeBurying;
	}

	public void setClickEndTimeBurying(BuryingEvent clickEndTimeBurying){
		this.clickEndTimeBurying = clickEndTimeBurying;
	}

	private ILabel newLabel(UiBuilder ui, String text, Font font){
		return ui.newLabel(text, font);
	}

	private String getTimeText(long time){
		// The hour is read in the calendar's zone. For hour 9 the text is "9时" in the small-icon
		// variant; otherwise the number comes from NumTool.getChineseNum, followed by "时".
		c.setTimeInMillis(time);
		if(timeIconIsSmall){

			return c.get(Calendar.HOUR_OF_DAY) + "时";
		} else{

			return NumTool.getChineseNum(c.get(Calendar.HOUR_OF_DAY)) + "时";
		}
	}

	public IView getView(){
		return view;
	}

	/**
	 * 得到开始时间
	 * @return
	 */
	public long getStartTime(){
		return startTime.getTime();
	}

	/**
	 * 得到结束时间
	 * @return
	 */
	public long getEndTime(){
		return endTime.getTime();
	}

	/**
	 * 设置开始时间
	 * @param time
	 */
	public void setStartTime(long time){
		// Labels exist only for the first two constructors. The label is refreshed before the
		// control, and both get the same time.
		if(startTimeLabel != null){
			String text = getTimeText(time);
			startTimeLabel.setText(text);
		}
		startTime.setTime(time);
	}

	/**
	 * 设置结束时间
	 * @param time
	 */
	public void setEndTime(long time){
		if(endTimeLabel != null){
			String text = getTimeText(time);
			endTimeLabel.setText(text);
		}
		endTime.setTime(time);
	}

	public TimeInput getStartTimeInput(){
		return startTime;
	}

	public TimeInput getEndTimeInput(){
		return endTime;
	}

	/**
	 * @param time    时间
	 * @param isDirty 转给回调的标记
	 */
	public void callBack(long time, boolean isDirty){
		// A no-op when no callback was given, which is always the case for the two-time-only
		// constructor.
		if(timeInputCallBack != null){
			timeInputCallBack.callBack(this, time, isDirty);
		}
	}

	/**
	 * 点击时间输入框,弹出设置对话框
	 * @param timeInput
	 */
	public void onClicked(TimeInput timeInput){
		// A new dialog is built for every click, with the clicked control and this row.
		new TimeInputDialog(timeInput, this).show();
	}

	/**
	 * 判断结束时间是否为0点
	 * @return
	 */
	public boolean rangeTimeIsZero(){
		// Checks only the hour of day in the calendar's zone, so 00:30 also counts as zero.
		c.setTimeInMillis(endTime.getTime());
		if(c.get(Calendar.HOUR_OF_DAY) == 0){
			return true;
		}
		return false;
	}

	/**
	 * 开始和结束按钮使用同一个事件
	 * @param burying
	 */
	public void setBurying(BuryingEvent burying){
		// A null argument is ignored, so the events set earlier stay in place.
		if(burying != null){
			this.clickStartTimeBurying = burying;
			this.clickEndTimeBurying = burying;
		}
	}
}
