package br.com.telrador.portal;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  
  public static final String APPLICATION_ID = "br.psi.rbt.portal";
  
  public static final String BUILD_TYPE = "release";
  
  public static final String FLAVOR = "rbt";
  
  public static final int VERSION_CODE = 31;
  
  public static final String VERSION_NAME = "2.0.3.9";
  
  public static final boolean REPORT_CRASH = true;
  
  public static final boolean H12 = false;
}
