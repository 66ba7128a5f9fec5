/*
 * Receiver for a drawable once an image has been loaded.
 */
package com.mivorio.dev86290.app251165;

import android.graphics.drawable.Drawable;

public interface ImageCallback {
	public void onDrawableLoaded(Drawable drawable);
}
