/*
 * Fixed tables: the level name keys, whose length also caps Records.getLevel, and one language
 * label per Lang value.
 */
package com.engine.core;

public final class GameData {
	/** String keys of the levels; level n shows picture 11 + n. */
	public static final String[] levelNames = { "Level0", "Level1", "Level2", "Level3" };
	/** The language button's label for each Lang value. */
	public static final String[] languageLabels = { "EN", "DE" };
}
