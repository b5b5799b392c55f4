/*
 * Holds one Gson instance, created at class load and shared through getGson.
 */
package cn.quavedex.posmini.util;

import com.google.gson.Gson;

public class GlobalInstance {
    private static Gson gson;

    static {
        gson = new Gson();
    }

    public static Gson getGson() {
        return gson;
    }

    public GlobalInstance(){}

}
