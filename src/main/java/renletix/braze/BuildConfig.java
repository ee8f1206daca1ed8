package renletix.braze;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "renletix.braze";
  public static final String BUILD_TYPE = "release";
  public static final String TI_MODULE_ID = "renletix.braze";
  public static final String TI_MODULE_NAME = "renletix-braze";
  public static final String TI_MODULE_DESCRIPTION = "renletix-braze";
  public static final String TI_MODULE_AUTHOR = "Jane Doe";
  public static final String TI_MODULE_LICENSE = "Specify your license";
  public static final String TI_MODULE_COPYRIGHT = "Copyright (c) 2024 by Your Company";
  public static final String TI_MODULE_VERSION = "1.0.0";
}
