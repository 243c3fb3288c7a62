package a.a.a;

/** Stand-in for the tween library: an easing equation. */
public final class j {
	public static final a.a.e b = t -> (float) Math.sin(t * Math.PI / 2);
}
