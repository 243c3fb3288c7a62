/*
 * Plays the board through taps and checks its rules: the tutorial layout, group clearing and
 * scoring, jokers, falling tiles, lines closing up, lone tiles paid for with a coin, and a full
 * game ending in the records. newGame() opens a game and keeps the Board's tiles array. Later
 * asserts read that same array after moves and find the moved tiles in it, but it is fetched again
 * after startNewGame().
 */
package com.game.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.engine.core.sprite.Label;
import com.engine.core.sprite.Tile;
import com.engine.core.ui.Dialog;
import com.game.scene.Tiles;
import com.game.scene.board.Board;

import org.junit.Test;

public class PlayTest extends GameTest {
	/** tiles[column][row]: the column runs upward, the row across. */
	Tile[][] tiles;

	void newGame() {
		start();
		tap("MAIN_MENU_ACTION");
		tap("NEW_GAME_ACTION");
		advance(3);
		tiles = ((Board) game.getScene().findById(52)).tiles();
	}

	String label(int id) {
		return ((Label) game.getScene().findById(id)).text;
	}

	/** A tile with a neighbour of its type, or null. */
	Tile group() {
		for (int column = 0; column < 12; column++) {
			for (int row = 0; row < 9; row++) {
				Tile tile = tiles[column][row];
				// Only the up and right neighbours are checked, which finds every matching pair
				// from its lower or left tile; column 11 and row 8 have none beyond.
				Tile up = column < 11 ? tiles[column + 1][row] : null, right = row < 8 ? tiles[column][row + 1] : null;
				if (tile != null && (up != null && up.getType() == tile.getType()
						|| right != null && right.getType() == tile.getType())) {
					return tile;
				}
			}
		}
		return null;
	}

	@Test
	public void theFirstNewGameLaysOutTheTutorialBoardAndLaterOnesAreRandom() {
		newGame();
		for (int i = 0; i < 108; i++) {
			// i / 9 is the column and i % 9 the row: i = 10 is tiles[1][1], expected at x 13 + 50
			// = 63 and y 94 + 50 = 144.
			Tile tile = tiles[i / 9][i % 9];
			if (i < Tiles.values.length) {
				assertEquals(Tiles.values[i], tile.getType());
				assertEquals(13 + i % 9 * 50, tile.x, 0.01);
				assertEquals(94 + i / 9 * 50, tile.y, 0.01);
			} else {
				assertNull(tile);
			}
		}
		assertEquals("0", label(9));
		assertEquals("x 3", label(2));

		game.getStore().setTutorial(false);
		game.getController().startNewGame();
		tiles = ((Board) game.getScene().findById(52)).tiles();
		int jokers = 0;
		for (Tile[] line : tiles) {
			for (Tile tile : line) {
				// Every cell is filled (a null would throw here), with types 1 to 5 and at most
				// three of type 5, the joker of a later test.
				assertTrue(tile.getType() >= 1 && tile.getType() <= 5);
				jokers += tile.getType() == 5 ? 1 : 0;
			}
		}
		assertTrue(jokers <= 3);
	}

	@Test
	public void aTapClearsItsGroupAndScoresWhileOtherTapsWait() {
		newGame();
		Tile top = tiles[10][0];
		tap(top); // the six 4s at the top left
		// Six tiles score 2500, the nine 1s later add 6400, and ten with a joker make 8100 in the
		// next test; all fit 100 × (n − 1)².
		assertEquals("2500", label(9));
		tap(tiles[0][0]); // dropped while the first runs
		advance(3);
		assertEquals("2500", label(9));
		tap(top); // its cell is empty now
		assertEquals("2500", label(9));
		tap(tiles[0][0]); // the nine 1s at the bottom left
		assertEquals("8900", label(9));
	}

	@Test
	public void aJokerJoinsTheGroupAndTheTilesAboveFall() {
		newGame();
		tiles[0][3].setValue(5);
		Tile above = tiles[3][0];
		tap(tiles[0][0]);
		assertEquals("8100", label(9));
		advance(3);
		// The tile three cells up lands in the bottom cell, at y 94 + 0 × 50.
		assertSame(above, tiles[0][0]);
		assertEquals(94, above.y, 0.01);
	}

	@Test
	public void anEmptiedLineClosesUp() {
		newGame();
		for (int column = 0; column < 11; column++) {
			tiles[column][0].setValue(5);
		}
		Tile next = tiles[0][1];
		tap(tiles[0][0]);
		advance(3);
		// The eleven jokers in row 0 go with the tapped group, and row 1 moves into the emptied
		// line, at x 13.
		assertSame(next, tiles[0][0]);
		assertEquals(13, next.x, 0.01);
	}

	@Test
	public void aLoneTileGoesOnlyForACoin() {
		newGame();
		Tile lone = tiles[1][1];
		lone.setValue(4);
		tap(lone);
		advance(3);
		assertFalse(lone.visible);
		// A lone tile costs one coin (x 3 to x 2) and scores nothing.
		assertEquals("x 2", label(2));
		assertEquals("0", label(9));

		game.getPlayer().useBonus();
		game.getPlayer().useBonus();
		lone = tiles[1][4];
		lone.setValue(4);
		tap(lone);
		advance(3);
		// With no coin left, a lone tap changes nothing.
		assertTrue(lone.visible);
		assertSame(lone, tiles[1][4]);
		assertEquals(0, game.getPlayer().getBonusCount());
	}

	@Test
	public void aGamePlayedToItsEndGoesIntoTheRecords() {
		newGame();
		// Taps the first matching pair found until none is left, which the asserts below show has
		// ended the game.
		for (Tile tile = group(); tile != null; tile = group()) {
			tap(tile);
			advance(3);
		}
		int score = game.getController().getScore();
		assertTrue(score > 0);
		assertEquals("\n" + score, game.getRecords().buildList(""));
		assertTrue(((Dialog) game.getScene().findById(1)).text.contains(" *** " + score + " ***"));
		assertFalse(game.getStore().isTutorial());
		tap("MAIN_MENU_ACTION"); // the result screen takes taps
		assertTrue(game.getController().isMainMenu());
	}
}
