/*
 * Holds an RSet of settings on a Response; neither constructor fills settings, so it stays null
 * until assigned.
 */
package cn.quavedex.posmini.net.bean;

import cn.quavedex.posmini.net.Response;

import com.px.RSet;

public class ConfigData extends Response {

    public RSet settings;

    public ConfigData(int code, String msg) {
        super(code, msg);
    }

    public ConfigData(Response response) {
        super(response);
    }
}
