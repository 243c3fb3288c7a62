package com.appbrain;

import android.content.Context;

/** Stand-in for the AppBrain ad SDK, which is not rebuilt here: it shows no ads. */
public final class AppBrain {
	/** The context of the last init. */
	public static Context context;

	/**
	 * The real init starts the SDK; this one only stores the context.
	 */
	public static void init(Context context) {
		AppBrain.context = context;
	}
}
