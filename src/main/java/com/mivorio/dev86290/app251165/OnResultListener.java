package com.mivorio.dev86290.app251165;

/**
 * Receives a boolean outcome; WallpaperSetTask reports through it.
 */
public interface OnResultListener {
    void onResult(boolean success);
}
