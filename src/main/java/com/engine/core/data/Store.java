/*
 * Opens the saved settings and the string file named by its "Lang" setting, and hands both out by
 * id.
 */
package com.engine.core.data;

/** The data by id: 1 the settings (saved), 3 the strings of the chosen language. */
public class Store {
	private final PropertyFile settings = new PropertyFile("data/settings.properties", "settings.properties");
	/**
	 * Declared after settings so this initializer can read Lang; Lang DE gives
	 * data/stringsDE.properties.
	 */
	private final PropertyFile strings = new PropertyFile(strings(settings.getString("Lang")), null);

	/** The strings file of a language. */
	public static String strings(Object language) {
		return "data/strings" + language + ".properties";
	}

	public PropertyFile get(int id) {
		// Every id but 1 yields the strings.
		return id == 1 ? settings : strings;
	}

	public Record load(int id) {
		return get(id);
	}

	/** Reads the strings of the chosen language again. */
	public void reload() {
		// Reloads into the same object, so holders of get(3) see the new language without fetching
		// it again.
		strings.load(strings(settings.getString("Lang")));
	}

	/** Saves an option. */
	public void put(String key, int value) {
		// Each option is written to disk at once.
		settings.put(key, value);
		settings.save();
	}

	public boolean isTutorial() {
		return settings.getLong("tutorial") != 0;
	}

	public void setTutorial(boolean on) {
		put("tutorial", on ? 1 : 0);
	}
}
