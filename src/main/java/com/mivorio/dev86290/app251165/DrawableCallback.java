/*
 * Receives a loaded drawable, as ImageViewDrawableTarget does for image views.
 */
package com.mivorio.dev86290.app251165;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onDrawableLoaded(Drawable drawable);
}
