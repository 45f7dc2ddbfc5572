package co.vallerel;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "co.vallerel";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xqm";
  public static final int VERSION_CODE = 386;
  public static final String VERSION_NAME = "V3.8.6";
  public static final String CHANNEL = "官网";
  public static final String CHANNEL_EN = "xqm";
  public static final String BUILD_TIME = "07-23 16:47:05";
}
