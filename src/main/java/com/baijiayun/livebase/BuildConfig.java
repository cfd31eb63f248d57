package com.baijiayun.livebase;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.baijiayun.livebase";
  public static final String BUILD_TYPE = "release";
  public static final boolean LP_SDK_RELEASE = true;
}
