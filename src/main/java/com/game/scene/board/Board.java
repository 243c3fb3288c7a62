/*
 * A plain holder for the board's tile grid and its size; the counts are set separately and are not
 * derived from the array.
 */
package com.game.scene.board;

import com.engine.core.sprite.Tile;
import com.engine.core.ui.Entity;

/** The board's cells: tiles()[column][row], column upward, row across. */
public class Board extends Entity {
	private Tile[][] items;
	private int rows, columns, cellSize;

	public void setItems(Tile[][] items) {
		// The array is kept by reference, so changes made through either side show in both.
		this.items = items;
	}

	public Tile[][] tiles() {
		return items;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public int rows() {
		return rows;
	}

	public void setColumns(int columns) {
		this.columns = columns;
	}

	public int columns() {
		return columns;
	}

	public void setCellSize(int cellSize) {
		this.cellSize = cellSize;
	}

	public int cellSize() {
		return cellSize;
	}
}
