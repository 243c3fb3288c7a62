package com.game.scene.logic.action;

/**
 * Ends the game when the uncover animation has finished and no moves are left.
 */
public class UncoverCallback implements a.a.f {
	final UncoverAction owner;

	public UncoverCallback(UncoverAction action) {
		owner = action;
	}

	@Override
	public void a(int type, a.a.a_2 source) {
		// The event type and source are ignored; any call ends the game.
		owner.endGame();
	}
}
