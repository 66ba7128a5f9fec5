package com.mivorio.dev86290.app251165;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Values are held through soft references, so a key can remain while get() returns null after
 * collection.
 */
public final class SoftBitmapCache implements BitmapCache {
	private final HashMap<String, SoftReference<Bitmap>> cache = new HashMap<>();
	
	@Override
	public final Bitmap get(String url) {
		return cache.get(url).get();
	}

	@Override
	public final void put(String url, Bitmap bitmap) {
		cache.put(url, new SoftReference<>(bitmap));
	}

	@Override
	public final boolean contains(String url) {
		return cache.containsKey(url);
	}

}
