package a.a;

/** Stand-in for the tween library: a callback step. */
public interface f {
	void a(int type, a_2 source);
}
