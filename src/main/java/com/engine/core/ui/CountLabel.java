/*
 * A TextBox whose setup also picks left or centred alignment.
 */
package com.engine.core.ui;

import com.engine.core.sprite.TextBox;

/** The coin count. */
public class CountLabel extends TextBox {
	/** align: 0 left, else centred. */
	public void setup(int x, int y, int width, int height, String text, int align) {
		setup(x, y, width, height, text);
		centered = align != 0;
	}
}
