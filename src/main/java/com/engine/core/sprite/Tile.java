/*
 * A board piece whose one value field is both its type and the picture id it draws; row and column
 * are stored for board code and are not used here.
 */
package com.engine.core.sprite;

import com.engine.core.render.ScreenRenderer;

/** A tile: its value is its type, and its picture. An option tile saves its value under key. */
public class Tile extends Sprite {
	public String key;
	private int value, row, column;

	public int getType() {
		return value;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public int getRow() {
		return row;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public int getColumn() {
		return column;
	}

	public void setColumn(int column) {
		this.column = column;
	}

	@Override
	public void draw(ScreenRenderer renderer) {
		// A type 3 tile draws picture 3, stretched to the tile's size.
		renderer.draw(value, x, y, width, height, this);
	}
}
