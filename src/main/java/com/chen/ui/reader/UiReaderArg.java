/*
 * Carries the state shared by readers while elements are read: listeners to attach, controllers
 * and binders keyed by id, a free-form object map, and tasks to run afterwards. The object map,
 * the controller map and the task list are created on their first add, so reads before that return
 * null. The binder map is never created here and exists only after setBinderMap. Once the view is
 * built, runPostTask stores it and runs the queued tasks in the order they were added.
 */
package com.chen.ui.reader;

import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.CKeyListener;
import com.chen.iui.listener.ClickListener;
import com.chen.iui.listener.ComboListener;
import com.chen.iui.listener.EditListener;
import com.chen.iui.listener.FocusListener;
import com.chen.iui.listener.MouseClickListener;
import com.chen.iui.listener.MouseMoveListener;
import com.chen.iui.listener.SelectChangeListener;
import com.chen.ui.IController;
import com.chen.ui.bind.IBind;
import com.chen.ui.context.BaseUiContext;
import com.chen.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UiReaderArg {
	private static final String TAG = "UiReaderArg";
	private ClickListener clickListener;
	private SelectChangeListener selectChangeListener;
	private ComboListener comboListener;
	private MouseMoveListener mouseMoveListener;
	private MouseClickListener mouseClickListener;
	private CKeyListener keyListener;
	private FocusListener focusListener;
	private EditListener editListener;
	private List<Runnable> postTasks;
	private Map<String,IController> controllerMap;
	private UiBuilder uiBuilder;
	private BaseUiContext uiContext;

	/**
	 * Stays null until the first put, which keeps both get overloads null-tolerant.
	 */
	private Map<String, Object> objMap;
	/**
	 * A repeat key replaces the earlier value. A null key is accepted, since HashMap allows one.
	 */
	public void put(String key,Object value) {
		if(objMap == null) {
			objMap = new HashMap<>();
		}
		objMap.put(key, value);
	}
	/**
	 * Returns null both for a missing key and when nothing has ever been stored.
	 */
	public Object get(String key) {
		if(objMap != null) {
			return objMap.get(key);
		}
		return null;
	}
	/**
	 * Returns the value only if it is an instance of type, otherwise null. For example, storing an
	 * Integer under "n" and asking for String.class gives null. The unchecked cast is reached only
	 * after the isInstance test, and a null type always yields null.
	 */
	public <T> T get(String key,Class<T> type) {
		if(objMap != null && type != null) {
			Object obj = objMap.get(key);
			if(obj != null && type.isInstance(obj)) {
				return (T) obj;
			}
		}
		return null;
	}
	private IView view;
	private boolean toJpanelAll = false;
	private boolean visibleAll = false;
	private Map<String, IBind> binderMap;
	/**
	 * Until setReader is called, getImportElement returns null for every src.
	 */
	private UiElementReader reader = null;

	/**
	 * Returns null, not an empty list, if no task was ever added.
	 */
	public List<Runnable> getPostTasks() {
		return postTasks;
	}

	public IView getView() {
		return view;
	}

	public void setView(IView view) {
		this.view = view;
	}

	/**
	 * Null tasks are ignored. The list is created on the first real task and keeps insertion
	 * order, which is the order runPostTask uses.
	 */
	public void addPostTask(Runnable pTask) {
		if (pTask != null) {
			if (postTasks == null) {
				postTasks = new ArrayList<>();
			}
			postTasks.add(pTask);
		}
	}

	public ClickListener getClickListener() {
		return clickListener;
	}

	public void setClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public boolean isToJpanelAll() {
		return toJpanelAll;
	}

	public void setToJpanelAll(boolean toJpanelAll) {
		this.toJpanelAll = toJpanelAll;
	}

	public boolean isVisibleAll() {
		return visibleAll;
	}

	public void setVisibleAll(boolean visibleAll) {
		this.visibleAll = visibleAll;
	}

	public MouseClickListener getMouseClickListener() {
		return mouseClickListener;
	}

	public void setMouseClickListener(MouseClickListener mouseClickListener) {
		this.mouseClickListener = mouseClickListener;
	}

	public MouseMoveListener getMouseMoveListener() {
		return mouseMoveListener;
	}

	public void setMouseMoveListener(MouseMoveListener mouseMoveListener) {
		this.mouseMoveListener = mouseMoveListener;
	}

	public CKeyListener getKeyListener() {
		return keyListener;
	}

	public void setKeyListener(CKeyListener keyListener) {
		this.keyListener = keyListener;
	}

	public FocusListener getFocusListener() {
		return focusListener;
	}

	public void setFocusListener(FocusListener focusListener) {
		this.focusListener = focusListener;
	}

	public ComboListener getComboListener() {
		return comboListener;
	}

	public void setComboListener(ComboListener comboListener) {
		this.comboListener = comboListener;
	}

	public EditListener getEditListener() {
		return editListener;
	}

	public void setEditListener(EditListener editListener) {
		this.editListener = editListener;
	}

	public BaseUiContext getUiContext() {
		return uiContext;
	}

	public void setUiContext(BaseUiContext uiContext) {
		this.uiContext = uiContext;
	}

	public Map<String, IBind> getBinderMap() {
		return binderMap;
	}

	public void setBinderMap(Map<String, IBind> binderMap) {
		this.binderMap = binderMap;
	}

	/**
	 * Drops the bind unless setBinderMap has supplied a map, and also when id or bind is null. A
	 * repeat id replaces the earlier bind.
	 */
	public void addBind(String id, IBind bind) {
		if (id != null && bind != null && binderMap != null) {
			binderMap.put(id, bind);
		}
	}

	/**
	 * Passes the lookup by src to the element reader.
	 */
	public IntUiElement getImportElement(String src) {
		if (reader != null) {
			return reader.getElement(src);
		}
		return null;
	} 
	public void setReader(UiElementReader reader) {
		this.reader = reader;
	}
	/**
	 * Null ids or controllers are ignored. The map is created on the first valid add, and a repeat
	 * id replaces the earlier controller.
	 */
	public void addController(String id, IController controller) {
		if(id != null && controller != null) {
			if(controllerMap == null) {
				controllerMap = new HashMap<>();
			}
			controllerMap.put(id, controller);
		}
	}
	public IController getController(String id) {
		if(id != null && controllerMap != null) {
			return controllerMap.get(id);
		}
		return null;
	}

	public UiBuilder getUiBuilder() {
		return uiBuilder;
	}

	public void setUiBuilder(UiBuilder uiBuilder) {
		this.uiBuilder = uiBuilder;
	}
	public SelectChangeListener getSelectChangeListener() {
		return selectChangeListener;
	}
	public void setSelectChangeListener(SelectChangeListener selectChangeListener) {
		this.selectChangeListener = selectChangeListener;
	}



	/**
	 * Stores the view first so that each task can get it through getView. Because the catch wraps
	 * the whole loop, a task that throws stops every task after it, and the error is only logged.
	 * The list is not cleared, so a second call runs every task again.
	 */
	public void runPostTask(IView view) {
		try {
			setView(view);
			List<Runnable> tasks = getPostTasks();
			if (tasks != null) {
				for (Runnable task : tasks) {
					task.run();
				}
			}
		}catch (Throwable e) {
			Log.e(TAG, e);
		}
	}
}
