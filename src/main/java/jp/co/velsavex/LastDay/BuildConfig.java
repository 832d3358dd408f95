package jp.co.velsavex.LastDay;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
