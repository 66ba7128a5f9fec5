package com.mivorio.dev86290.app251165;

/**
 * Receives each step of a pinch: the step's scale factor and its focus.
 */
public interface ScaleListener {
    boolean onZoom(float scale, float centerX, float centerY);
}
