/*
 * Image callback that shows a loaded drawable in an ImageView held through a soft reference, so a
 * pending load does not by itself keep the view alive.
 */
package com.mivorio.dev86290.app251165;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ViewDrawableCallback implements ImageCallback {
	private final SoftReference<ImageView> viewRef;
	private final String url;

	public ViewDrawableCallback(ImageView view, String url) {
		this.viewRef = new SoftReference<>(view);
		this.url = url;
	}

	public final void onDrawableLoaded(Drawable drawable) {
		ImageView view = viewRef.get();
		if (view != null) {
			String strTag = (String)view.getTag();
			// The view's tag must be a String or null. A tag naming another URL, compared ignoring
			// case, means the view was reused for a different image, so this result is dropped;
			// the tag is cleared once the image is set.
			if ((strTag == null) || strTag.equalsIgnoreCase(url)) {
				view.setImageDrawable(drawable);
				view.setTag(null);
			}
		}
	}
}
