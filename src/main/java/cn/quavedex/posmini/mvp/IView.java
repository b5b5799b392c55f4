package cn.quavedex.posmini.mvp;

import cn.quavedex.posmini.net.IExecutor;

/**
 * A screen driven by a presenter: it runs the presenter's tasks with its own loading indicator.
 */
public interface IView extends IExecutor {
}
