/*
 * Pairs a display name with a Manager and wraps its save, forced-save, close and clear calls so
 * that any failure is logged instead of thrown.
 */
package com.chen.db;

import com.chen.util.Log;

public class ManagerInfo {
    private static final String TAG = "ManagerInfo";
    private Manager<?> manager;
    private String name;

    public ManagerInfo(String name, Manager<?> manager) {
        this.manager = manager;
        this.name = name;
    }

    public Manager<?> getManager() {
        return manager;
    }

    public void setManager(Manager<?> manager) {
        this.manager = manager;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void saveDB(){
        try{
            // Logs only when save() reports true, whereas forceSaveDB calls saveDB unconditionally
            // and logs every time it completes without error.
            if(manager.save()){
                Log.i(TAG, "%sManager save db", name);
            }
        }catch (Throwable e){
            Log.e(TAG, e);
        }
    }

    public void forceSaveDB(){
        if(manager != null) {
            try {
                manager.saveDB();
                Log.i(TAG, "%sManager forceSave db", name);
            } catch (Throwable e) {
                Log.e(TAG, e);
            }
        }
    }

    public void closeDB(){
        try{
            manager.close();
        }catch (Throwable e){
            Log.e(TAG, "closeDB " + name, e);
        }
    }

    public void clearDB(){
        try{
            manager.clear();
            Log.i(TAG, "%sManager clear db", name);
        }catch (Throwable e){
            Log.e(TAG, e);
        }
    }
}
