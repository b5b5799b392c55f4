package cn.quavedex.posmini.net.callback;

/**
 * Result of loading a table's order with its bill and service charges.
 */
public class OrderDetailCallBack extends OrderCallBack {
}
