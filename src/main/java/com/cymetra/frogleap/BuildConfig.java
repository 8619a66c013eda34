package com.cymetra.frogleap;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
