package cn.quavedex.posmini.net.callback;

import cn.quavedex.posmini.net.NetService;
import cn.quavedex.posmini.net.NetWorkRequest;
import cn.quavedex.posmini.net.OnNetWorkCallableListener;
import cn.quavedex.posmini.net.Response;

/**
 * Checks, before a coupon is used on an order, that this phone may still settle the order (the
 * POS has not taken it over); the caller hears onSyncResponse when it may, onError with the
 * reason when not.
 */
public abstract class BillCheckerListener<T> implements OnNetWorkCallableListener<T> {
    /**
     * Must be set before the request runs, since canSettle is asked about this id.
     */
    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public int onAsyncRequest(T callBack, NetWorkRequest<T>.NetParams params) {
        // canSettle returns its answer directly. On failure its message goes into params, which is
        // how onError gets the reason.
        Response response = NetService.canSettle(orderId);
        if (response.isSuccess()) {
            return RESULT_OK;
        }
        params.setErrorMessage(response.message);
        return RESULT_FAILURE;
    }
}
