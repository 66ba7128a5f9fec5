/*
 * Runnable posted by the image load task that hands a freshly loaded bitmap to the request's
 * callback, wrapped in a BitmapDrawable.
 */
package com.mivorio.dev86290.app251165;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class BitmapDelivery implements Runnable {
	final ImageRequest request;
	final Bitmap bitmap;
	final ImageLoadTask parent;

	BitmapDelivery(ImageLoadTask parent, ImageRequest request, Bitmap bmp) {
		this.parent = parent;
		this.request = request;
		this.bitmap = bmp;
	}

	/**
	 * Does nothing when the request has no callback.
	 */
	public final void run() {
		if (request.callback != null) {
			request.callback.onDrawableLoaded(new BitmapDrawable(bitmap));
		}
	}
}
