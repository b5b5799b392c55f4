/*
 * A client-side proxy for Wx settings and the easy-order config. Each method issues one client.op
 * or client.list call with 164 as the second leading value. Settings objects travel as base64
 * strings encoded and decoded at client.getVersion(). Getters check for a null or empty reply and
 * then return null, or 0 for the type.
 */
package com.px.client.impl;

import com.chen.easyorder.EasyOrderConfig;
import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.chen.util.NumTool;
import com.px.client.OtherWxClient;
import com.px.wx.WxSet;

public class OtherWxClientImpl extends AdaptClient implements OtherWxClient {

  private static final String TAG = "OtherWxClientImpl";

  public OtherWxClientImpl(Client client) {
    super(client);
  }

  @Override
  public int addListener() {
    return client.op(
        12, 164, 11);
  }

  /**
   * The varargs are forwarded as one array through op2 instead of op.
   */
  @Override
  public int sendApMsg(Object... objs) {
    return client.op2(14, 164, 13, objs);
  }

  /**
   * The type is parsed from the first reply string. A null or empty reply gives 0.
   */
  @Override
  public int getWxType() {
    String[] ret =
        client.list(
            22, 164, 21);
    if (ret != null && ret.length > 0) {
      return NumTool.atoi(ret[0]);
    }
    return 0;
  }

  @Override
  public int setWxType(int type) {
    return client.op(
        20,
        164,
        19,
        type);
  }

  @Override
  public WxSet getWxSet() {
    String[] ret =
        client.list(
            24, 164, 23);
    if (ret != null && ret.length > 0) {
      return WxSet.READER.readBase64(ret[0], client.getVersion());
    }
    return null;
  }

  /**
   * The settings are encoded at the client's current version, which is the same version getWxSet
   * decodes with.
   */
  @Override
  public int setWxSet(WxSet wxSet) {
    return client.op(
        26,
        164,
        25,
        wxSet.toBase64(client.getVersion()));
  }

  @Override
  public EasyOrderConfig getEasyOrderConfig() {
    String[] ret =
            client.list(
                    28, 164, 27);
    if (ret != null && ret.length > 0) {
      return EasyOrderConfig.READER.readBase64(ret[0],client.getVersion());
    }
    return null;
  }

  @Override
  public int modifyEasyOrderConfig(EasyOrderConfig easyOrderConfig) {
    return  client.op(
            30,
            164,
            29,
            easyOrderConfig.toBase64(client.getVersion()));
  }

  @Override
  public int uploadEasyOrderData() {
    return  client.op(
            32,
            164,
            31);
  }
}
