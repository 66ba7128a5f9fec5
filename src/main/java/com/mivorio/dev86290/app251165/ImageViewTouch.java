package com.mivorio.dev86290.app251165;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.Scroller;

/**
 * The zoomable image: a pinch feeds ZoomListener, taps, drags and flings feed
 * TouchGestureListener.
 */
public final class ImageViewTouch extends ImageViewTouchBase {
    final Scroller scroller;
    boolean zooming;
    int touchMode;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        final ScaleListener zoomListener = new ZoomListener(this);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                return zoomListener.onZoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            }
        });
        gestureDetector = new GestureDetector(context, new TouchGestureListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1) {
            // A pinch is the image's, whichever way its fingers move: no parent takes it.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            zooming = false;
            touchMode = 0;
        }
        return true;
    }

    /** A double tap's zoom: twice the scale up to the maximum, then back to 1. */
    float computeDoubleTapZoom(float scale, float maxZoom) {
        return scale >= maxZoom ? 1f : Math.min(scale * 2f, maxZoom);
    }

    /** The gesture detector forgets a long press at the next touch; nothing else is held. */
    static void clearLongPressState() {
    }
}
