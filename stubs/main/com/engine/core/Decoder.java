package com.engine.core;

/** Stand-in for the project's string decoder: hidden strings stay hidden, so it returns its input as it is. */
public final class Decoder {
	public static String decode(String text) {
		return text;
	}
}
