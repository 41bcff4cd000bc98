package com.mivadex.h5game;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.sjzbywl.jjyld2024apk.vivo";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20241270;
  public static final String VERSION_NAME = "2024.12.70";
}
