/*
 * Submits food queries, building a new NetWorkRequest for each call.
 */
package cn.quavedex.posmini.net.request;

import android.content.Context;

import cn.quavedex.posmini.net.NetWorkRequest;
import cn.quavedex.posmini.net.OnNetWorkCallableListener;
import cn.quavedex.posmini.net.callback.FoodCallBack;

public class FoodRequest {
    public void getFoodType(Context context, FoodCallBack back, OnNetWorkCallableListener<FoodCallBack> l, boolean isSilence){
        // Only this method lets the caller set the flag and pass its own FoodCallBack.
        NetWorkRequest.newNetRequest(context).submitTask(isSilence, back, l);
    }

    public void getFoodUnit(Context context, OnNetWorkCallableListener<FoodCallBack> l){
        NetWorkRequest.newNetRequest(context).submitTask(new FoodCallBack(), l);
    }

    /**
     * 查询临时菜品
     */
    public void getTemporaryFood(Context context, OnNetWorkCallableListener<FoodCallBack> l){
        // Makes the same call as getFoodUnit with a fresh FoodCallBack, so nothing in the
        // arguments tells the two apart.
        NetWorkRequest.newNetRequest(context).submitTask(new FoodCallBack(), l);
    }
}
