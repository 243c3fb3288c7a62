package stubs;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the GPU under Robolectric: it answers that OpenGL ES 2.0 is there. */
@Implements(AndroidGraphics.class)
public class GpuShadow {
	@Implementation
	protected boolean checkGL20() {
		// The real checkGL20 queries EGL configs; this answers yes without asking.
		return true;
	}
}
