package a.a;

/** Stand-in for the tween library: an easing equation over 0..1. */
public interface e {
	float a(float t);
}
