/*
 * Stand-in for the Sunmi customer-display SDK's connection callback: the second screen connected
 * (with the connection state code) or disconnected.
 */
package sunmi.ds.callback;

public interface IConnectionCallback {

    void onDisConnect();

    void onConnected(int state);
}
