package com.melledor;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.eccocar.wanacars.app";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "production";

  public static final int VERSION_CODE = 21360;

  public static final String VERSION_NAME = "3.12.0";

  public static final String API_VERSION = "";

  public static final String API_HOST = "api.rental-backend.example";

  public static final String API_TYPE = "";

  public static final String API_PROTOCOL = "https";

  public static final String API_PORT = "443";

  public static final String API_END_PATH = "melledor-rest";

  public static final String LANGUAGES = "es,en";
}
