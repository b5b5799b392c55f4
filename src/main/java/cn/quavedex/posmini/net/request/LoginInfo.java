/*
 * Holds connection and login values in public fields, with no checks.
 */
package cn.quavedex.posmini.net.request;

public class LoginInfo {
    public String uuid;
    public String serverIp;
    public int serverPort;
    public String appVersion;
    public String devType;
    public String name;
    public String passwd;
}
