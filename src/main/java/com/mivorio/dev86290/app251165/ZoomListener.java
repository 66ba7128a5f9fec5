/*
 * Pinch handler that scales from the view's stored zoomLevel, clamps the result, applies it, and
 * marks the view as zooming.
 */
package com.mivorio.dev86290.app251165;

final class ZoomListener implements ScaleListener {
	
	final ImageViewTouch view;
	
	ZoomListener(ImageViewTouch view) {
		this.view = view;
	}

	@Override
	public boolean onZoom(float scale, float centerX, float centerY) {
		view.zooming = true;
		// The pinch factor multiplies the stored level; with zoomLevel 2, scale 1.5 and maxZoom 3
		// the result is clamped to 3.
		float targetZoom = scale * view.zoomLevel;
		targetZoom = Math.min(view.getMaxZoom(), Math.max(targetZoom, 0.9F));
		view.zoomTo(targetZoom, centerX, centerY);
		view.zoomLevel = Math.min(view.getMaxZoom(), Math.max(targetZoom, 0.9F));				
		view.touchMode = 1;
		view.invalidate();
		return true;
	}		
	
}
