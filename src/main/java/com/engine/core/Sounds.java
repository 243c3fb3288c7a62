/*
 * Loads the four sound files once and plays one by index only while the cached sound option is on.
 */
package com.engine.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.engine.core.data.Record;

/** The numbered sounds (sounds/N.wav): 0 no match, 1 a tile goes, 2 a coin is spent, 3 a click. */
public class Sounds {
	private final Sound[] sounds = new Sound[4];
	private final Record settings;
	private boolean on;

	public Sounds(Record settings) {
		this.settings = settings;
		for (int i = 0; i < sounds.length; i++) {
			sounds[i] = Gdx.audio.newSound(Gdx.files.internal("sounds/" + i + ".wav"));
		}
		applySettings();
	}

	/** Follows the sound option. */
	public void applySettings() {
		// The option is read only here, so after "sound" changes this must run again or play keeps
		// the old choice; 0 means off, any other number on.
		on = settings.getLong("sound") != 0;
	}

	public void play(int sound) {
		if (on) {
			sounds[sound].play();
		}
	}
}
