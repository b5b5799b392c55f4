package cn.quavedex.posmini;

import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.quavedex.posmini";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 212009;
  public static final String VERSION_NAME = "2.12.9";
  public static final String STAT_CHANNEL = "eco";
  public static final boolean API_DEBUG = false;

  public static final String METRICS_APP_NAME = "px_waiter";
  public static final String METRICS_TOKEN = "METRICS_TOKEN_PLACEHOLDER";

  public static ChangeQuickRedirect changeQuickRedirect;
}
