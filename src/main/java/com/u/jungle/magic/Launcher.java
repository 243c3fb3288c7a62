/*
 * Activity subclass whose setup hook is empty, adding no behavior to GameActivity.
 */
package com.u.jungle.magic;

import com.game.app.GameActivity;

public class Launcher extends GameActivity {
	/**
	 * Empty body, so this override also skips the superclass onSetup.
	 */
	@Override
	protected void onSetup() {
	}

}
