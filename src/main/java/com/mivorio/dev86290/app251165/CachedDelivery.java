/*
 * Runnable posted by the image load task when a URL is already cached; it looks the bitmap up
 * again at run time rather than carrying it.
 */
package com.mivorio.dev86290.app251165;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class CachedDelivery implements Runnable {
	final ImageRequest request;
	final ImageLoadTask parent;

	CachedDelivery(ImageLoadTask parent, ImageRequest request) {
		this.parent = parent;
		this.request = request;
	}

	public final void run() {
		if (request.callback != null) {
			// The lookup happens when this runs, so if get returns null by then, the callback is
			// not called.
			Bitmap bmp = parent.owner.cache.get(request.url);
			if (bmp != null) {
				request.callback.onDrawableLoaded(new BitmapDrawable(bmp));
			}
		}
	}
}
