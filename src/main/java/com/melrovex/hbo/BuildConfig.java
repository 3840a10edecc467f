package com.melrovex.hbo;

/**
 * Build constants (the Android Gradle build would generate this class); this build is the debug one.
 */
public final class BuildConfig {
    public static final String BUILD_TYPE = "debug";
}
