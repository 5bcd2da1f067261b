package fonts.stylishfonts.coolfonts;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "fancyfonts.stylishfonts.coolfonts";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
  public static final String BANNER = "ca-app-pub-0000000000000000/0000000001";
  public static final String INTERSTITIAL = "ca-app-pub-0000000000000000/0000000002";
  public static final String NATIVE = "ca-app-pub-0000000000000000/0000000003";
  public static final String REWARD = "ca-app-pub-0000000000000000/0000000004";
}
