/*
 * Gesture callbacks for a zoomable image view: taps become clicks, double taps zoom, and
 * single-finger scrolls and flings pan. Double-tap and pinch both write the view's zoomLevel, and
 * the view's zooming flag and scroller state decide whether long presses, scrolls and flings are
 * acted on.
 */
package com.mivorio.dev86290.app251165;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
	
	final ImageViewTouch view;
	
	TouchGestureListener(ImageViewTouch view) {
		this.view = view;
	}
	
	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		// When performClick returns false the default handling decides the result.
		return view.performClick() ? true : super.onSingleTapConfirmed(e);
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		float scale = view.getScale();
		// The computed target is clamped to 0.9 to maxZoom; with maxZoom 3, a computed 0.5 becomes
		// 0.9 and 4 becomes 3.
		float targetScale = view.computeDoubleTapZoom(scale, view.getMaxZoom());
		targetScale = Math.min(view.getMaxZoom(), Math.max(targetScale, 0.9F));
		// Stored so later pinches scale from this level.
		view.zoomLevel = targetScale;
		view.zoomTo(targetScale, e.getX(), e.getY(), 200);
		view.invalidate();
		return super.onDoubleTap(e);
	}

	@Override
	public void onLongPress(MotionEvent e) {
		super.onLongPress(e);
		// Skipped during a pinch, which sets zooming, so a pinch held still does not count as a
		// long press.
		if (!view.zooming) {
			view.performLongClick();
			ImageViewTouch.clearLongPressState();
		}
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Either event may be null, in which case the scroll is ignored.
		if ((e1 == null) || (e2 == null))
			return false;

		// Multi-finger moves belong to pinch zoom, not panning.
		if ((e1.getPointerCount() > 1) || (e2.getPointerCount() > 1))
			return false;

		// Panning happens only while no fling is running and the scale is not exactly 1.
		if (view.scroller.isFinished()) {
			if (view.getScale() != 1.0F) {
				// The detector reports the previous minus the current position, so negating moves
				// the image with the finger.
				view.scrollBy(-distanceX, -distanceY);
				view.invalidate();
				return super.onScroll(e1, e2, distanceX, distanceY);
			}
		}
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// As with scrolling, multi-finger gestures are left to the zoom handling.
		if ((e1.getPointerCount() > 1) || (e2.getPointerCount() > 1))
			return false;

		// A fling already in progress is not restarted.
		if (!view.scroller.isFinished()) {
			return false;
		}

		// Velocity is cut to a third, so 3000 px/s becomes 1000 before reaching the view.
		view.fling(velocityX / 3.0F, velocityY / 3.0F);
		view.invalidate();
		return super.onFling(e1, e2, velocityX, velocityY);
	}	
}
