package com.melsazo.infometr;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
