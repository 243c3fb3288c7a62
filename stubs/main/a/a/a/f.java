package a.a.a;

/** Stand-in for the tween library: an easing equation. */
public final class f {
	public static final a.a.e b = t -> 1 - (1 - t) * (1 - t) * (1 - t);
}
