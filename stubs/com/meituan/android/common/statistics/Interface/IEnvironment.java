// Stand-in for the statistics SDK's environment interface: the values the app supplies with every
// event. Written from its callers; the SDK itself is not available.
package com.meituan.android.common.statistics.Interface;

public interface IEnvironment {
    String getAppName();

    String getCh();

    String getCityId();

    String getImsi();

    String getLat();

    String getLch();

    String getLng();

    String getMno();

    String getPs();

    String getUid();

    String getLoginType();

    String getSubcid();

    String getPushId();
}
