package cn.quavedex.posmini.callback;

//activity的业务按钮
public interface OnActivityHeadViewListener {
    //模块切换
	public void model();
    //系统设置
	public void manage();
    //退出
	public void exit();
}
