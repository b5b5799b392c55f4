/*
 * Each left-menu callback receives the clicked View, so implementers can inspect or update it.
 */
package cn.quavedex.posmini.callback;

import android.view.View;

//左侧菜单的响应
public interface OnLeftMenuClickListener {
	public void table(View view);
    //数据查询
	public void alreadyOrder(View view);

    //系统设置
	public void systemSetting(View view);

    //退出应用
	public void exit(View view);
}
