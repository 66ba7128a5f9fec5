/*
 * Runnable that applies a stored bitmap and its rotation to an image view, optionally animated,
 * when it is run.
 */
package com.mivorio.dev86290.app251165;

final class ScrollRestoreTask implements Runnable {

	final boolean animate;
	final RotatedBitmap state;
	final ImageViewTouchBase view;

	ScrollRestoreTask(ImageViewTouchBase view, RotatedBitmap state,
			boolean animate) {
		this.view = view;
		this.state = state;
		this.animate = animate;
	}

	public final void run() {
		view.setBitmapWithRotation(state.bitmap, state.getRotation(), animate);
	}
}
