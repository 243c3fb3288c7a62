package com.engine.core.services;

/** Stand-in for the app store's answer on a newer version: none, unless a test sets one. */
public final class AppStore {
	public static String newerVersion;
}
