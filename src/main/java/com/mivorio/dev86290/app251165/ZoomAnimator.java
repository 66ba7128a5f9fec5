/*
 * Runnable that animates zoom around a fixed centre by reposting itself through the view's handler
 * until the duration has elapsed.
 */
package com.mivorio.dev86290.app251165;

final class ZoomAnimator implements Runnable {
	
	final ImageViewTouchBase view;
	final long startTime;
	final float centerX;
	final float centerY;
	final float startScale;
	final float scaleDelta;
	final float duration; 

	ZoomAnimator(ImageViewTouchBase view, final float duration, final long startTime, final float startScale,
			final float scaleDelta, final float centerX, final float centerY) {
		this.view = view;
		this.duration = duration;
		this.startTime = startTime;
		this.startScale = startScale;
		this.scaleDelta = scaleDelta;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	public final void run() {
		final long now = System.currentTimeMillis();
		// Clamping makes the final frame use exactly the duration, so the scale ends at startScale
		// plus duration times scaleDelta.
		final float currentMs = Math.min(duration, (now - startTime));
		// scaleDelta is a change per millisecond: start 1.0, rate 0.005 and duration 200 give 1.5
		// at 100 ms and 2.0 at the end.
		final float deltaScale = currentMs * scaleDelta;

		view.zoomTo(startScale + deltaScale, centerX, centerY);

		// No repost once the clamped time reaches the duration, which ends the animation.
		if (currentMs < duration) {
			view.handler.post(this);
		}
	}	
}
