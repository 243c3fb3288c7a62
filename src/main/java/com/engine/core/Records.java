/*
 * Stores every finished score as one comma-joined "records" setting. It reparses that setting on
 * each call to answer the best check, the running total, the level and the top-ten list.
 */
package com.engine.core;

import com.engine.core.data.PropertyFile;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/** Every finished game's score, kept in the settings as a comma list. */
public class Records {
	/** The total that each level asks for. */
	private static final long LEVEL_POINTS = 20000;
	private final PropertyFile settings;

	public Records(PropertyFile settings) {
		this.settings = settings;
	}

	private List<Integer> scores() {
		List<Integer> scores = new ArrayList<>();
		// Empty pieces are skipped, so an empty setting parses to no scores.
		for (String score : settings.getString("records").split(",")) {
			if (!score.isEmpty()) {
				scores.add(Integer.valueOf(score));
			}
		}
		return scores;
	}

	/** Saves the score; true when it beats every earlier one. */
	public boolean submitScore(int score) {
		List<Integer> scores = scores();
		// Checked before the new score is added; with no earlier scores allMatch is true, so the
		// first game is always a best, while a tie with an earlier score is not.
		boolean best = scores.stream().allMatch(earlier -> score > earlier);
		scores.add(score);
		settings.put("records", scores.stream().map(String::valueOf).collect(Collectors.joining(",")));
		settings.save();
		return best;
	}

	public long getTotal() {
		return scores().stream().mapToLong(Integer::longValue).sum();
	}

	public int getLevel() {
		// Integer division by 20000, capped at the last level index 3: a total of 45000 gives
		// level 2, and 90000 gives 4, capped to 3.
		return (int) Math.min(GameData.levelNames.length - 1, getTotal() / LEVEL_POINTS);
	}

	/** The header, then the ten best scores, one a line. */
	public String buildList(String header) {
		// Highest first; each score brings its own leading newline, so with no scores the header
		// stands alone.
		return header + scores().stream().sorted(Comparator.reverseOrder()).limit(10).map(score -> "\n" + score)
				.collect(Collectors.joining());
	}
}
