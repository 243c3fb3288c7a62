package com.game.scene.logic.action;

import com.engine.core.Player;
import com.engine.core.action.GameAction;
import com.engine.core.sprite.Label;
import com.engine.core.sprite.Sprite;
import com.engine.core.sprite.SpriteLayer;
import com.engine.core.sprite.TextBox;
import com.engine.core.sprite.Tile;
import com.engine.core.ui.Picture;
import com.game.scene.Game;
import com.game.scene.board.Board;

/**
 * Handler action of the Uncover game play. It is triggered when the player taps
 * a tile in the board.<br>
 *
 */
public class UncoverAction extends GameAction {

	/**
	 * Paired by index: column +1, column -1, row +1, row -1.
	 */
	private static final int[] DELTA_Y = { 0, 0, 1, -1 };
	private static final int[] DELTA_X = { 1, -1, 0, 0 };

	/**
	 * Player's current score.
	 */
	private int score;

	/**
	 * Player.
	 */
	private Player player;

	/**
	 * The parent game.
	 */
	private Game game;

	/**
	 * Draws the uncover effect of the removed tiles.
	 */
	private TileRenderer tileRenderer;

	/**
	 * Layer holding the uncover effects.
	 */
	private SpriteLayer effectLayer;

	/**
	 * Tween manager the animations are started on.
	 */
	private a.a.h tweenGroup;

	/**
	 * Animation sequence by user pressing on a tile.
	 */
	private a.a.b sequence;

	/**
	 * Shows the player's bonus count.
	 */
	private TextBox bonusLabel;

	/**
	 * Number of tiles which have been removed by the current tap.
	 */
	private int comboCount = 0;

	/**
	 * Initializes a new action to uncover tiles in the map.
	 *
	 * @param game the parent game
	 */
	public UncoverAction(Game game) {
		super("UNCOVER_ACTION", game);
		this.game = game;
		effectLayer = this.game.getEffectLayer();
		tileRenderer = new TileRenderer(this.game);
		player = this.game.getPlayer();
	}

	/**
	 * Taps on a tile in the board.
	 *
	 * @param columns tile's column
	 * @param rows tile's row
	 */
	private void tapTile(int columns, int rows) {
		// A missing board leaves tiles null, so the tap does nothing.
		Board board = (Board) game.getScene().findById(52);
		Tile tile = null, tiles[][] = (board != null ? board.tiles() : null);

		if (tiles != null) {
			tile = tiles[columns][rows];
		}

		if (tile != null) {
			int type = tile.getType(), neighbors = countNeighbors(columns, rows,
					board, type);
			// countNeighbors counts the tile itself, so above 1 means a matching neighbour; a
			// bonus also lets a lone tile go.
			if (neighbors > 1 || player.hasBonus()) {
				effectLayer.reset();
				comboCount = 0;
				// Input is disabled here; if moves remain, inputEnabler is appended to the
				// sequence, otherwise the game-over callback is.
				game.getRenderer().setInputEnabled(false);
				Label scoreLabel = (Label) game.getScene().findById(9);
				// Fresh sequence per tap. Order matters: dropTiles needs the nulls floodFill
				// leaves, and shiftColumns needs the dropped layout.
				sequence = a.a.b.b();

				// Uncover adjacent tiles starting at column, row
				floodFill(columns, rows, board, type);

				// Re-position tiles in every column from bottom to top
				dropTiles(board);

				// Re-position columns on the board
				shiftColumns(board);

				// Checked after dropping and shifting, so it sees the final layout.
				if (!hasMoves(board)) {
					sequence.a(new UncoverCallback(this));
				} else {
					sequence.a(app.getRenderer().inputEnabler());
				}

				// Started only after every part and the end step are added.
				sequence.a(tweenGroup);

				// Bonus used on a single tile
				if (comboCount == 1 && player.hasBonus()) {
					// A single removal is only possible when the tap was allowed by a bonus, so
					// one bonus is spent.
					sounds.play(2);
					player.useBonus();
					player.save();
					bonusLabel.text = "x " + player.getBonusCount();
					Picture coin = new Picture(12, 755, 16);
					game.getScene().add(coin);
					// Animate the bonus picture, then hide it.
					a.a.b
							.b()
							.d()
							.a(a.a.d.a(coin, 1, 0.3f).a(0f).a(a.a.a.k.a))
							.a(a.a.d.a(coin, 2, 0.3f).a(805f /* 755 + 50 */)
									.a(a.a.a.k.a)).e()
							.a(a.a.d.a(coin, 6).a(0f))
							.a(tweenGroup);
				}
				// Extra score bonus
				int bonus = (comboCount - 1) * (comboCount - 1) * 100;
				// Worked: 1 tile gives 0, 2 give 100, 3 give 400, 5 give 1600; only two or more
				// tiles show a popup.
				if (bonus > 0) {
					TextBox scoreText = new TextBox();
					scoreText.setup(300, 712, 200, 100, "+" + bonus);
					scoreText.centered = true;
					scoreText.fontSize = 80;
					scoreText.scaleX = 0.8f;
					scoreText.scaleY = 0.8f;
					scoreText.alpha = 0f;
					scoreText.rotation = 0f;
					// Held 0.3 plus 0.11666667 per tile beyond two, the same step floodFill uses;
					// 5 tiles hold 0.3 + 0.35 = 0.65.
					game.getScene().add(scoreText);
					// Show the bonus, wait, then move it away, hide it and take it off the scene.
					a.a.b
							.b()
							.d()
							.a(a.a.d.a(scoreText, 2, 0.035f).a(750f).a(a.a.a.g.a))
							.a(a.a.d.a(scoreText, 0, 0.035f).a(1f).a(a.a.a.g.a)).e()
							.a(0.3f + 0.11666667f * (comboCount - 2))
							.d()
							.a(a.a.d.a(scoreText, 2, 0.035f)
									.b(750f).a(768f).a(a.a.a.g.a))
							.a(
									a.a.d.a(scoreText, 0, 0.035f)
											.b(1f).a(0f).a(a.a.a.g.a)).e()
							.a(a.a.d.a(scoreText, 6).a(0f))
							.a((event, source) -> game.getScene().entities.remove(scoreText))
							.a(tweenGroup);
				}

				score += bonus;
				scoreLabel.text = String.valueOf(score);
			} else {
				// No matching neighbour and no bonus: nothing changes apart from the sound.
				sounds.play(0);
			}
		}
	}

	/**
	 * Discovers adjacent tiles starting at column, row.
	 *
	 * @param columns tile's column
	 * @param rows tile's row
	 * @param type tiles content
	 */
	private void floodFill(int columns, int rows, Board board, int type) {
		Tile tile, tiles[][] = board.tiles();

		int column, row, delta = 0, maxDelta = 1, currColumn, currRow;
		tile = tiles[columns][rows];

		// Slot 0 is unused, so at most 107 tiles can be queued in one flood.
		int COL_QUEUE[] = new int[108], ROW_QUEUE[] = new int[108], MULT_QUEUE[] = new int[108];

		MULT_QUEUE[maxDelta] = 0;

		// All removals share one group, which is closed at the end even when nothing matched.
		sequence.d();
		// Type 5 matches any tile
		if (tile != null && (tile.getType() == type || tile.getType() == 5)) {

			delta = 0;
			COL_QUEUE[maxDelta] = columns;
			ROW_QUEUE[maxDelta] = rows;

			removeTile(tiles[columns][rows], 0f);
			// Cleared at once so no neighbour queues the start tile again.
			tiles[columns][rows] = null;

			// Breadth-first: delta is the read index, maxDelta the write index.
			while (delta < maxDelta) {
				delta++;
				currColumn = COL_QUEUE[delta];
				currRow = ROW_QUEUE[delta];
				int currMult = MULT_QUEUE[delta];

				for (int i = 0; i < DELTA_X.length; i++) {
					column = currColumn + DELTA_X[i];
					row = currRow + DELTA_Y[i];
					if (row >= 0 && row < board.rows() && column >= 0
							&& column < board.columns()) {
						tile = tiles[column][row];
						if (tile != null && (tile.getType() == type || tile.getType() == 5)) {
							// The n-th extra tile waits n times 0.11666667; the third waits 0.35.
							removeTile(tile, maxDelta * 0.11666667f);
							maxDelta++;
							COL_QUEUE[maxDelta] = column;
							ROW_QUEUE[maxDelta] = row;
							MULT_QUEUE[maxDelta] = currMult + 1;

							// remove the cleared tile from further searches
							tiles[column][row] = null;
						}
					}
				}
			}
		}
		sequence.e();
	}

	/**
	 * Removes a tile from the map as part of the uncover action.
	 *
	 * @param tile tile which is uncovered
	 * @param delay effect delay
	 */
	private void removeTile(Tile tile, float delay) {
		comboCount += 1;
		tileRenderer.render(sequence, tile, delay);
	}

	/**
	 * Checks whether any tile on the board still has a matching neighbour.
	 *
	 * @return true if the map configuration allows more moves
	 */
	private boolean hasMoves(Board board) {
		Tile tiles[][] = board.tiles();
		boolean hasMoves = false;
		for (int row = 0; row < board.rows(); row++) {
			for (int column = 0; column < board.columns(); column++) {
				Tile tile = tiles[column][row];
				if (tile != null) {
					if (countNeighbors(column, row, board, tile.getType()) > 1) {
						hasMoves = true;
						break;
					}
				}
			}
		}
		return hasMoves;
	}

	/**
	 * Returns one plus the number of adjacent tiles that have the same type as
	 * the tile in column/row coordinates. Type 5 matches any tile.
	 *
	 * @param columns tile's column
	 * @param rows tile's row
	 * @param type tile's type
	 * @return one plus the number of adjacent tiles with the same type
	 */
	private int countNeighbors(int columns, int rows, Board board, int type) {
		Tile tile, tiles[][] = board.tiles();
		// Starts at 1 for the tile itself, so results run 1 to 5; type 5 neighbours always count.
		int column, row, matches = 1;
		for (int i = 0; i < DELTA_X.length; i++) {
			column = columns + DELTA_X[i];
			row = rows + DELTA_Y[i];
			if (column >= 0 && column < board.columns() && row >= 0
					&& row < board.rows()) {
				tile = tiles[column][row];
				if (tile != null && (tile.getType() == type || tile.getType() == 5)) {
					matches++;
				}
			}
		}
		return matches;
	}

	/**
	 * Ends the game with the current score.
	 */
	final void endGame() {
		// Called from UncoverCallback once the final sequence has run.
		game.getController().onGameFinished(score);
	}

	/**
	 * Re-position tiles in every column from bottom to top.
	 */
	private void dropTiles(Board board) {
		sequence.d();
		Tile tiles[][] = board.tiles();
		for (int y = 0; y < board.rows(); y++) {
			// offset counts empty cells seen so far on this line; each tile moves back by that
			// many slots.
			int delay = 0, offset = 0;
			for (int x = 0; x < board.columns(); x++) {
				if (offset > 0) {
					tiles[x - offset][y] = tiles[x][y];
				}

				if (tiles[x][y] == null) {
					offset++;
				} else {
					if (offset > 0) {
						// Each moved tile starts 2/30 after the previous one on the line; the
						// third starts at 6/30 = 0.2.
						delay += 2;
						Tile tile = tiles[x][y];
						tile.setColumn(x - offset);
						// Worked: with cellSize 60 and offset 2, the target y is 120 lower.
						final float dest = (tile.y - (board.cellSize() * offset)), duration = 0.46666667f;
						sequence.c().a(delay / 30f)
								.a(a.a.d.a(tiles[x][y], 2, duration).a(dest).a(a.a.a.b.b)).e();

						// The old slot is cleared so the tile is held only at its new index.
						tiles[x][y] = null;
					}
				}
			}
		}
		sequence.e();
	}

	/**
	 * Re-position columns on the board.
	 */
	private void shiftColumns(final Board board) {
		sequence.d();
		Tile tiles[][] = board.tiles();
		// delta counts fully empty lines so far; later lines move back by that many.
		int delta = 0;
		for (int y = 0; y < board.rows(); y++) {
			boolean isEmptyColumn = true;
			for (int x = 0; x < board.columns(); x++) {
				if (tiles[x][y] != null) {
					if (delta > 0) {
						Tile tile = tiles[x][y];
						// The target index is below the one being read, so lines not yet scanned
						// are never overwritten.
						tiles[x][y - delta] = tile;
						tiles[x][y - delta].setRow(y - delta);
						sequence.a(
								a.a.d.a(tiles[x][y], 1, 0.33333334f/* duration */).a(
										tile.x - (board.cellSize() * delta)).a(a.a.a.j.b));
						tiles[x][y] = null;
					}
					isEmptyColumn = false;
				}
			}
			if (isEmptyColumn) {
				// Known to be empty only after the whole line has been scanned.
				delta++;
			}
		}
		this.sequence.e();
	}

	/**
	 * Must run before the first tap: it sets bonusLabel and tweenGroup, which tapTile uses, and
	 * resets the score.
	 */
	public void enter(a.a.b timeline) {
		bonusLabel = (TextBox) game.getScene().findById(2);
		comboCount = 0;
		score = 0;
		tweenGroup = game.getController().tweenManager;
		tileRenderer.setTweenGroup(tweenGroup);

		effectLayer.active = false;
		game.getScene().add(effectLayer);
	}

	@Override
	public void perform(Sprite source) {
		// The source must be a Tile; any other sprite throws ClassCastException.
		Tile tile = (Tile) source;
		tapTile(tile.getColumn(), tile.getRow());
	}

}
