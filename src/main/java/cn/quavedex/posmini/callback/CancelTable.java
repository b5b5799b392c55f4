/*
 * Implementers receive the outcome through getCode as a single boolean.
 */
package cn.quavedex.posmini.callback;

/**
 * 退台结果回调接口
 */
public interface CancelTable {

    public void getCode(boolean code);//返回退台结果

}
