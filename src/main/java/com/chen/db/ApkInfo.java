/*
 * Holds a seven-field record (strings, an int version code and two long times) and moves it to and
 * from a binary stream and a JSON object through the Saveable methods. READER is a shared instance
 * whose newObject and newArray let generic code create empty records and arrays before reading
 * into them. Each read overwrites the target's fields in place.
 */
package com.chen.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class ApkInfo extends Saveable<ApkInfo> {
  /**
   * Shared factory instance; reading data into it changes the fields that every user of READER
   * sees.
   */
  public static final ApkInfo READER = new ApkInfo();
  private String packageName = "";
  private String appName = "";
  private int versionCode = 0;
  private String versionName = "";
  private long firstInstallTime = 0L;
  private long lastUpdateTime = 0L;
  private String path = "";

  @Override
  public ApkInfo newObject() {
    return new ApkInfo();
  }

  @Override
  public ApkInfo[] newArray(int size) {
    return new ApkInfo[size];
  }

  @Override
  public boolean write(DataOutput out) {
    try {
      out.writeUTF(packageName);
      out.writeUTF(appName);
      out.writeInt(versionCode);
      out.writeUTF(versionName);
      out.writeLong(firstInstallTime);
      out.writeLong(lastUpdateTime);
      out.writeUTF(path);
      return true;
    } catch (Throwable e) {
      return false;
    }
  }

  @Override
  public boolean read(DataInput in) {
    // A failure midway returns false with the earlier fields already overwritten and the later
    // ones left unchanged.
    try {
      packageName = in.readUTF();
      appName = in.readUTF();
      versionCode = in.readInt();
      versionName = in.readUTF();
      firstInstallTime = in.readLong();
      lastUpdateTime = in.readLong();
      path = in.readUTF();
      return true;
    } catch (Throwable e) {
      return false;
    }
  }

  @Override
  public JsonObject read(JsonObject json) {
    // Returns the given json on success, or null if any lookup throws, again leaving the earlier
    // fields overwritten.
    try {
      packageName = json.readUTF("packageName");
      appName = json.readUTF("appName");
      versionCode = json.readInt("versionCode");
      versionName = json.readUTF("versionName");
      firstInstallTime = json.readLong("firstInstallTime");
      lastUpdateTime = json.readLong("lastUpdateTime");
      path = json.readUTF("path");
      return json;
    } catch (Throwable e) {
      return null;
    }
  }

  @Override
  public JsonObject write(JsonObject json) {
    try {
      json.put("packageName", packageName);
      json.put("appName", appName);
      json.put("versionCode", versionCode);
      json.put("versionName", versionName);
      json.put("firstInstallTime", firstInstallTime);
      json.put("lastUpdateTime", lastUpdateTime);
      json.put("path", path);
      return json;
    } catch (Throwable e) {
      return null;
    }
  }

  public String getPackageName() {
    return packageName;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public String getAppName() {
    return appName;
  }

  public void setAppName(String appName) {
    this.appName = appName;
  }

  public int getVersionCode() {
    return versionCode;
  }

  public void setVersionCode(int versionCode) {
    this.versionCode = versionCode;
  }

  public String getVersionName() {
    return versionName;
  }

  public void setVersionName(String versionName) {
    this.versionName = versionName;
  }

  public long getFirstInstallTime() {
    return firstInstallTime;
  }

  public void setFirstInstallTime(long firstInstallTime) {
    this.firstInstallTime = firstInstallTime;
  }

  public long getLastUpdateTime() {
    return lastUpdateTime;
  }

  public void setLastUpdateTime(long lastUpdateTime) {
    this.lastUpdateTime = lastUpdateTime;
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }
}
