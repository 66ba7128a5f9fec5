/*
 * Decides on the first call whether home-as-up applies: true when rootNavigationPage is not "none"
 * or ActivityResolver.resolve returns non-null; later calls return that cached result and ignore
 * their arguments.
 */
package com.mivorio.dev86290.app251165;

import android.app.Activity;

public final class HomeAsUpHelper {
	private boolean homeAsUp;
	private boolean initialized;
	
	public final boolean shouldUseHomeAsUp(Activity activity, String rootNavigationPage)
	{
		if (!initialized) {
			homeAsUp = !"none".equals(rootNavigationPage) || ActivityResolver.resolve(activity) != null;
			initialized = true;
		}
		return homeAsUp;
	}
}
