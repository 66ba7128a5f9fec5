package com.mivorio.dev86290.app251165;

import android.graphics.Bitmap;

/**
 * Drains the owner's request list front first, serving cache hits or loading, caching and
 * delivering new bitmaps.
 */
final class ImageLoadTask implements Runnable {

	final ImageLoader owner;

	ImageLoadTask(ImageLoader owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		synchronized (this) {
			while (owner.requests.size() > 0) {
				ImageRequest req = owner.requests.remove(0);

				// contains() alone is not enough, because a soft entry may have been cleared; a
				// null get() falls through to a reload.
				if (owner.cache.contains(req.url) && (owner.cache.get(req.url) != null)) {
					owner.handler.post(new CachedDelivery(this, req));
					continue;
				}

				Bitmap bmp = BitmapLoader.load(req.url);
				// A failed load delivers nothing, so the callback is never called.
				if (bmp != null) {
					owner.cache.put(req.url, bmp);
					owner.handler.post(new BitmapDelivery(this, req, bmp));
				}
			}

		}

	}
}
