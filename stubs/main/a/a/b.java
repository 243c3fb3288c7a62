package a.a;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Stand-in for the tween library: a timeline of tweens, pauses and callbacks, built as nested
 * sequences and parallel groups. Each frame holds {start, end, parallel}.
 */
public class b extends a_2 {
	private final List<a_2> steps = new ArrayList<>();
	private final Deque<float[]> frames = new ArrayDeque<>();
	private int repeats;
	private float delay, time;

	/** A new sequence. */
	public static b b() {
		b timeline = new b();
		timeline.frames.push(new float[] { 0, 0, 0 });
		return timeline;
	}

	/** Places a step of the given length in the open frame and returns its start. */
	private float place(float length) {
		float[] frame = frames.peek();
		float start = frame[2] > 0 ? frame[0] : frame[1];
		frame[1] = Math.max(frame[1], start + length);
		return start;
	}

	private b open(float parallel) {
		float start = place(0);
		frames.push(new float[] { start, start, parallel });
		return this;
	}

	/** Begins a sequence. */
	public b c() {
		return open(0);
	}

	/** Begins a parallel group. */
	public b d() {
		return open(1);
	}

	/** Ends the open sequence or group. */
	public b e() {
		float[] frame = frames.pop();
		place(frame[1] - frame[0]);
		return this;
	}

	public b a(d tween) {
		tween.start = place(tween.length);
		steps.add(tween);
		return this;
	}

	/** A pause. */
	public b a(float seconds) {
		place(seconds);
		return this;
	}

	public b a(f callback) {
		return a(0, callback);
	}

	public b a(final int type, final f callback) {
		a_2 step = new a_2() {
			@Override
			boolean run(float t) {
				callback.a(type, b.this);
				return true;
			}
		};
		step.start = place(0);
		steps.add(step);
		return this;
	}

	/** Repeats the whole timeline count more times (-1: for ever), with a delay between. */
	public b a(int count, float delay) {
		repeats = count;
		this.delay = delay;
		return this;
	}

	/** Starts the timeline on a manager. */
	public b a(h manager) {
		manager.timelines.add(this);
		return this;
	}

	/** As a started timeline, advanced by dt; true once it is over. */
	@Override
	boolean run(float dt) {
		time += dt;
		for (a_2 step : steps) {
			if (!step.done && time >= step.start) {
				step.done = step.run(time);
			}
		}
		float total = frames.getLast()[1];
		if (time < total || repeats == 0) {
			return time >= total;
		}
		if (repeats > 0) {
			repeats--;
		}
		time -= total + delay;
		for (a_2 step : steps) {
			step.done = false;
		}
		return false;
	}
}
