/*
 * Fills an array of the given length with draws from one Random shared by all calls.
 */
package com.engine.core;

import java.util.Random;

public final class ArrayGenerator {
	private static final Random RANDOM = new Random();

	/** size values, each from 1 to max. */
	public static int[] randomArray(int size, int max) {
		int[] values = new int[size];
		for (int i = 0; i < size; i++) {
			// nextInt(max) yields 0 to max - 1, so adding 1 gives 1 to max; max must be positive
			// or nextInt throws, and size 0 gives an empty array.
			values[i] = 1 + RANDOM.nextInt(max);
		}
		return values;
	}
}
