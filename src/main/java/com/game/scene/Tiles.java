/*
 * Holds 96 fixed types in runs of three. Index i falls in line i / 9, cell i % 9, so index 27
 * starts the fourth line with type 2.
 */
package com.game.scene;

/** The tutorial's board: types by cell, a board line of 9 at a time from the bottom. */
public final class Tiles {
	public static final int[] values = {
			1, 1, 1, 2, 2, 2, 3, 3, 3,
			1, 1, 1, 2, 2, 2, 3, 3, 3,
			1, 1, 1, 2, 2, 2, 3, 3, 3,
			2, 2, 2, 3, 3, 3, 4, 4, 4,
			2, 2, 2, 3, 3, 3, 4, 4, 4,
			2, 2, 2, 3, 3, 3, 4, 4, 4,
			3, 3, 3, 4, 4, 4, 1, 1, 1,
			3, 3, 3, 4, 4, 4, 1, 1, 1,
			3, 3, 3, 4, 4, 4, 1, 1, 1,
			4, 4, 4, 1, 1, 1, 2, 2, 2,
			4, 4, 4, 1, 1, 1 };
}
