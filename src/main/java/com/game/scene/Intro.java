/*
 * A full-screen picture whose width and height cover the 480 by 800 screen, so any tap hits it.
 */
package com.game.scene;

import com.engine.core.ui.Picture;

/** The first screen: a tap on it opens the main menu. */
public class Intro extends Picture {
	public Intro() {
		super(0, 0, 8);
		fullScreen = true;
		width = 480;
		height = 800;
		layer = 100;
		listener = "MAIN_MENU_ACTION";
	}
}
