/*
 * Cache of bitmaps keyed by their URL string, with lookup, presence test and store.
 */
package com.mivorio.dev86290.app251165;

import android.graphics.Bitmap;

public interface BitmapCache {
	public Bitmap get(String url);
	public boolean contains(String url);
	public void put(String url, Bitmap bitmap);
}
