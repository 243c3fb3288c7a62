/*
 * Keeps the coin count under "coins" in the settings it is given, which Records and Sounds share.
 * useBonus only changes the value in memory; save or a later daily coin writes it out.
 */
package com.engine.core;

import com.engine.core.data.PropertyFile;

import java.time.LocalDate;

/** The player's coins, kept in the settings. */
public class Player {
	private final PropertyFile settings;

	public Player(PropertyFile settings) {
		this.settings = settings;
	}

	public int getBonusCount() {
		return settings.getLong("coins").intValue();
	}

	public boolean hasBonus() {
		return getBonusCount() > 0;
	}

	public void useBonus() {
		settings.put("coins", getBonusCount() - 1);
	}

	public void save() {
		settings.save();
	}

	/** The first call of a calendar day adds one coin, saves it and answers true. */
	public boolean addDailyCoin() {
		// The ISO local date text; a stored "day" equal to it means today's coin was given, and an
		// absent "day" reads as "day" and so never matches.
		String today = LocalDate.now().toString();
		if (today.equals(settings.getString("day"))) {
			return false;
		}
		settings.put("day", today);
		settings.put("coins", getBonusCount() + 1);
		save();
		return true;
	}
}
