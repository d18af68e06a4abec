package com.welretec.android.happyocean;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.welveria.android.ocean";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 285101;
  public static final String VERSION_NAME = "285.101";
}
