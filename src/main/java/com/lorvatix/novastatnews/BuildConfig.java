package com.lorvatix.novastatnews;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
