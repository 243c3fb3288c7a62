package a.a;

/** Stand-in for the tween library (outside code, written from its callers): a step of a timeline. */
public abstract class a_2 {
	/** Start within the timeline and length, in seconds. */
	float start, length;
	boolean done;

	/** Runs the step at time t of its timeline; true once it is over. */
	abstract boolean run(float t);
}
