package com.example.mapcoloringa;

public final class BuildConfig {
	public static final boolean DEBUG = true;
}
