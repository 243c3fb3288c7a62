package a.a.a;

/** Stand-in for the tween library: an easing equation. */
public final class k {
	public static final a.a.e a = t -> t * t;
}
