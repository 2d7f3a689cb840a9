package com.l.lottery;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "wangzheboxYuwan16";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.2.1";
  public static final String APP_TYPE = "yuwan-ld";
  public static final int CLIENT_ID = 2;
  public static final String APPLICATION_ID = "com.netease.ticket";
  public static final String FLAVOR_appType = "wangzhebox";
  public static final String FLAVOR_channel = "yuwan16";
}
