/*
 * Records per-URL call timings in a concurrent map of IFaceInvokeInfo entries and exports them.
 * logMethodInvoke creates an entry the first time it sees a URL, taking the description from the
 * overridable getAction, and then adds the duration. getMethodInvokeInfo and printActinos both
 * take a snapshot of the map's values.
 */
package com.chen.db;

import com.chen.io.DataOutput;
import com.chen.util.Log;
import com.chen.util.Saveable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IFaceInvokeWatcher {
    private static final String TAG = "IFaceInvokeWatcher";
    protected final IFaceInvokeInfo notFound = new IFaceInvokeInfo();
    protected final Map<String, IFaceInvokeInfo> map = new ConcurrentHashMap<>(512);

    public IFaceInvokeInfo[] getMethodInvokeInfo(){
        Object[] infos = map.values().toArray();
        if(infos != null){
            IFaceInvokeInfo[] r = new IFaceInvokeInfo[infos.length];
            System.arraycopy(infos, 0, r, 0, infos.length);
            return r;
        }
        return null;
    }

    public void printActinos(DataOutput output, String idc, int version){
        if(map.isEmpty()) return;
        // Writes idc followed by the snapshot array, and writes nothing when the map is empty;
        // errors are logged, not thrown.
        IFaceInvokeInfo[] infos = map.values().toArray(new IFaceInvokeInfo[0]);
        if(infos != null){
            try {
                output.writeUTF(idc);
                Saveable.writeSaveableArray(output, infos, version);
            }catch (Throwable e){
                Log.e(TAG, e);
            }
        }
    }

    protected final void showInfo(String MethodInvokeInfo){
    }

    public void logMethodInvoke(String url, long time){
        IFaceInvokeInfo rcv = map.get(url);
        if(rcv == null){
            String name = getAction(url);
            if(name == null){
                rcv = new IFaceInvokeInfo();
                rcv.init(url, "未知操作");
            }else{
                rcv = new IFaceInvokeInfo();
                rcv.init(url, name);
            }
            map.put(url, rcv);
        }
        rcv.addCount(time);
    }

    /**
     * Hook for subclasses; the null default labels every new URL "未知操作".
     */
    protected String getAction(String url) {
        return null;
    }
}
