package a.a;

/** Stand-in for the tween library: a tween of one value of a target. */
public class d extends a_2 {
	private final c target;
	private final int type;
	private float to, from = Float.NaN, begin = Float.NaN;
	private e equation = t -> t;

	private d(c target, int type, float duration) {
		this.target = target;
		this.type = type;
		length = duration;
	}

	/** Tweens the value to a target over the duration. */
	public static d a(c target, int type, float duration) {
		return new d(target, type, duration);
	}

	/** Sets the value at once. */
	public static d a(c target, int type) {
		return new d(target, type, 0);
	}

	/** The target value. */
	public d a(float value) {
		to = value;
		return this;
	}

	/** The start value; without it, the value that the target has when the tween starts. */
	public d b(float value) {
		from = value;
		return this;
	}

	public d a(e equation) {
		this.equation = equation;
		return this;
	}

	@Override
	boolean run(float t) {
		if (Float.isNaN(begin)) {
			begin = Float.isNaN(from) ? target.a(type) : from;
		}
		float p = t >= start + length ? 1 : (t - start) / length;
		target.a(type, begin + (to - begin) * equation.a(p));
		return p >= 1;
	}
}
