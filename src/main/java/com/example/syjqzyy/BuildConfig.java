package com.example.syjqzyy;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
