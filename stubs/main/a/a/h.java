package a.a;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the tween library: the manager that runs the started timelines. */
public class h {
	final List<b> timelines = new ArrayList<>();

	/** Kills all timelines. */
	public void a() {
		timelines.clear();
	}

	/** Advances every timeline; a callback may start or kill timelines meanwhile. */
	public void a(float delta) {
		for (b timeline : new ArrayList<>(timelines)) {
			if (timelines.contains(timeline) && timeline.run(delta)) {
				timelines.remove(timeline);
			}
		}
	}
}
