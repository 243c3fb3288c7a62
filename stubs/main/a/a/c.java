package a.a;

/** Stand-in for the tween library: reads and writes a target's value of a tween type. */
public interface c {
	float a(int type);

	void a(int type, float value);
}
