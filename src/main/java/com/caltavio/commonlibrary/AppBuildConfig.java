/*
 * Compile-time constants for the common library build, plus an application id and base addresses.
 * Because they are static final primitives and strings, the compiler inlines them into callers, so
 * changing one means rebuilding those callers.
 */
package com.caltavio.commonlibrary;

/**
 * Build configuration constants of the common library.
 */
public final class AppBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.caltavio.commonlibrary";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";

    public static final String GTS_APPLICATION_ID = "com.caltavio.gts";
    public static final String PORTRAIT_HOST = "portrait.example";
    public static final boolean FEATURE_ENABLED = true;
    public static final String GATEWAY_BASE_URL = "http://gateway.example";
    public static final String API_BASE_URL = "http://api.example";
}
