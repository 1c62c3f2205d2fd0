package com.yy.mobile.framework;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.yy.mobile.framework";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3120;
  public static final String VERSION_NAME = "5.0.1-SNAPSHOT";
  public static final String UNION_CHANNEL = "MEIPAI";
}
