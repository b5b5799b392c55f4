/*
 * Declares request and response callbacks, each receiving the callback entity and a flag.
 */
package cn.quavedex.posmini.net;

public interface OnNetWorkListener<NetCallBack> {

    boolean onRequest(NetCallBack netCallBack, boolean useOwnAction);

    void onResponse(NetCallBack netCallBack, boolean success);
}
