/*
 * Runnable that pans an image view toward an offset over 500 ms, reposting itself through the
 * view's handler each frame and recentring once time is up.
 */
package com.mivorio.dev86290.app251165;

import android.graphics.RectF;

final class ScrollAnimator implements Runnable {
	
	final ImageViewTouchBase view;
	final float targetX;
	final float targetY;
	final float duration;
	final long startTime;
	
	float lastX;
	float lastY;

	ScrollAnimator(ImageViewTouchBase view, long startTime, float targetX, float targetY) {
		this.view = view;
		this.duration = 500;
		this.startTime = startTime;
		this.targetX = targetX;
		this.targetY = targetY;
		this.lastX = 0;
		this.lastY = 0;
	}

	public final void run() {
		final long now = System.currentTimeMillis();
		// Elapsed time is clamped to the duration, so the last frame computes the offset for
		// exactly 500 ms however late it runs.
		float currentMs = Math.min(duration, (now - startTime));
		// EasingUtil.interpolate gives the eased offset from 0 for the elapsed time; x and y use
		// the same curve.
		float newX = EasingUtil.interpolate(currentMs, targetX, duration);
		float newY = EasingUtil.interpolate(currentMs, targetY, duration);

		// Only the change since the previous frame is applied, so the total pan equals the latest
		// offset; lastX and lastY start at 0 for that reason.
		view.panBy(newX - this.lastX, newY - this.lastY);

		lastX = newX;
		lastY = newY;

		if (currentMs < duration) {
			view.handler.post(this);
		} else {
			// After the final frame, any nonzero offset reported by getCenter is applied with
			// scrollBy to settle the image.
			RectF centered = view.getCenter();
			if ((centered.left != 0) || (centered.top != 0))
				view.scrollBy(centered.left, centered.top);
		}
	}	

}
