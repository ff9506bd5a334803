package com.jalvonia.primosoccorso;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
