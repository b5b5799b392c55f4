/*
 * Each table, order and dish operation is one call that builds a new NetWorkRequest from the given
 * Context and passes it the caller's callback and listener. This class adds only, for some
 * methods, a fixed boolean or integer. Three submitTask overloads are used: callback and listener
 * alone, a leading boolean, or a leading boolean plus an integer. No state is kept between calls,
 * so the methods can be called in any order and each call makes its own request.
 */
package cn.quavedex.posmini.net.request;

import android.content.Context;

import cn.quavedex.posmini.net.NetWorkRequest;
import cn.quavedex.posmini.net.OnNetWorkCallableListener;
import cn.quavedex.posmini.net.callback.AffirmTicketCallBack;
import cn.quavedex.posmini.net.callback.AlreadyOrderCallBack;
import cn.quavedex.posmini.net.callback.CancelMicroOrderCallBack;
import cn.quavedex.posmini.net.callback.GetRestaurantNameCallBack;
import cn.quavedex.posmini.net.callback.MicroRestaurantCallBack;
import cn.quavedex.posmini.net.callback.OrderCallBack;
import cn.quavedex.posmini.net.callback.OrderDetailCallBack;
import cn.quavedex.posmini.net.callback.TableCallBack;

/**
 * Has no fields, so every instance behaves the same and one shared instance is enough.
 */
public class TableRequest {
    public TableRequest() {
    }

    /**
     * The listener's type parameter is the same callback class as netCallBack, so the compiler
     * keeps the pair matched; every method below follows this pattern.
     */
    public void getTable(final Context context, final TableCallBack netCallBack, final OnNetWorkCallableListener<TableCallBack> callableListener) {
        NetWorkRequest.newNetRequest(context).submitTask(netCallBack, callableListener);
    }

    public void getRestaurantName(final Context context, final GetRestaurantNameCallBack netCallBack, final OnNetWorkCallableListener<GetRestaurantNameCallBack> callableListener) {
        NetWorkRequest.newNetRequest(context).submitTask(netCallBack, callableListener);
    }

    public void getOrder(final Context context, final OrderCallBack netCallBack, final OnNetWorkCallableListener<OrderCallBack> callableListener) {
        NetWorkRequest.newNetRequest(context).submitTask(netCallBack, callableListener);
    }

    /**
     * The only method that forwards a caller-supplied boolean together with a number: needFood
     * goes first and the constant 1 second. NetWorkRequest decides how both are handled.
     */
    public void getOrderDetails(final boolean needFood, final Context context, final OrderDetailCallBack netCallBack, final OnNetWorkCallableListener<OrderDetailCallBack> callableListener) {
        NetWorkRequest.newNetRequest(context).submitTask(needFood, 1, netCallBack, callableListener);
    }

    public void getAlreadOrder(final Context context, final AlreadyOrderCallBack netCallBack, final OnNetWorkCallableListener<AlreadyOrderCallBack> callableListener) {
        // getOrder uses the two-argument overload, while this method fills the leading boolean
        // slot with true.
        NetWorkRequest.newNetRequest(context).submitTask(true, netCallBack, callableListener);
    }

    public void getMicroRestaurantList(final Context context, final MicroRestaurantCallBack back, final OnNetWorkCallableListener<MicroRestaurantCallBack> callableListener) {
        NetWorkRequest.newNetRequest(context).submitTask(back, callableListener);
    }

    public void cancelMicroRestaurantOrder(final Context context, final CancelMicroOrderCallBack back, final OnNetWorkCallableListener<CancelMicroOrderCallBack> callableListener) {
        NetWorkRequest.newNetRequest(context).submitTask(back, callableListener);
    }

    public void urgeAllFoodByTable(final Context context, final OrderCallBack netCallBack, final OnNetWorkCallableListener<OrderCallBack> callableListener) {
        NetWorkRequest.newNetRequest(context).submitTask(netCallBack, callableListener);
    }

    public void urgeFoodList(final Context context, final OrderCallBack netCallBack, final OnNetWorkCallableListener<OrderCallBack> callableListener) {
        // Shares OrderCallBack with urgeAllFoodByTable and urgeOneFoodByTable, but only this one
        // passes a leading true. Dropping it would switch to the two-argument overload.
        NetWorkRequest.newNetRequest(context).submitTask(true, netCallBack, callableListener);
    }

    public void cancelAllFood(final Context context, final OrderCallBack netCallBack, final OnNetWorkCallableListener<OrderCallBack> callableListener) {
        // Passes true with the constant 4, where getOrderDetails passes 1. Changing either value
        // changes what NetWorkRequest receives for this call.
        NetWorkRequest.newNetRequest(context).submitTask(true, 4, netCallBack, callableListener);
    }

    public void urgeOneFoodByTable(final Context context, final OrderCallBack netCallBack, final OnNetWorkCallableListener<OrderCallBack> callableListener) {
        NetWorkRequest.newNetRequest(context).submitTask(netCallBack, callableListener);
    }

    public void cancelWaitFoodByTable(boolean isOrderedNet, final Context context, final OrderCallBack netCallBack, final OnNetWorkCallableListener<OrderCallBack> callableListener) {
        // The caller picks the boolean that urgeFoodList, switchMoreFood and cancelFoodList fix to
        // true. Passing true gives the same call shape as those methods.
        NetWorkRequest.newNetRequest(context).submitTask(isOrderedNet, netCallBack, callableListener);
    }

    public void getCancelFoodReason(final Context context, final OrderCallBack netCallBack, final OnNetWorkCallableListener<OrderCallBack> callableListener) {
        NetWorkRequest.newNetRequest(context).submitTask(netCallBack, callableListener);
    }

    public void cancelFood(final Context context, final OrderCallBack netCallBack, final OnNetWorkCallableListener<OrderCallBack> callableListener) {
        NetWorkRequest.newNetRequest(context).submitTask(netCallBack, callableListener);
    }

    public void cancelCancelFood(final Context context, final OrderCallBack netCallBack, final OnNetWorkCallableListener<OrderCallBack> callableListener) {
        NetWorkRequest.newNetRequest(context).submitTask(netCallBack, callableListener);
    }

    /**
     * Uses OrderDetailCallBack like getOrderDetails, but through the two-argument overload with no
     * boolean or number.
     */
    public void addServiceCharge(final Context context, final OrderDetailCallBack netCallBack, final OnNetWorkCallableListener<OrderDetailCallBack> callableListener) {
        NetWorkRequest.newNetRequest(context).submitTask(netCallBack, callableListener);
    }

    public void affirmTicketContent(final Context context, final AffirmTicketCallBack netCallBack, final OnNetWorkCallableListener<AffirmTicketCallBack> callableListener) {
        NetWorkRequest.newNetRequest(context).submitTask(netCallBack, callableListener);
    }

    public void switchSingleFood(final Context context, final OrderCallBack netCallBack, final OnNetWorkCallableListener<OrderCallBack> callableListener) {
        NetWorkRequest.newNetRequest(context).submitTask(netCallBack, callableListener);
    }

    public void switchMoreFood(final Context context, final OrderCallBack netCallBack, final OnNetWorkCallableListener<OrderCallBack> callableListener) {
        // Differs from switchSingleFood only by the leading true, the same shape as cancelFoodList
        // below.
        NetWorkRequest.newNetRequest(context).submitTask(true, netCallBack, callableListener);
    }

    public void cancelFoodList(final Context context, final OrderCallBack netCallBack, final OnNetWorkCallableListener<OrderCallBack> callableListener) {
        NetWorkRequest.newNetRequest(context).submitTask(true, netCallBack, callableListener);
    }

}
