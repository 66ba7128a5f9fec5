/*
 * Delivers a loaded drawable to an ImageView only while the view still carries the Integer tag
 * given at construction, so a view re-tagged with another id keeps its image. Clearing the tag
 * makes any later result for the same id be ignored. The view is held softly and skipped once
 * collected.
 */
package com.mivorio.dev86290.app251165;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewDrawableTarget implements DrawableCallback {

    private final SoftReference<ImageView> viewRef;
    private final int tagId;

    public ImageViewDrawableTarget(ImageView view, int id) {
        viewRef = new SoftReference<>(view);
        tagId = id;
    }

    // Only sets the drawable if the view is still tagged with the requested id.
    @Override
    public void onDrawableLoaded(Drawable result) {
        ImageView view = viewRef.get();
        if (view != null) {
            Object tag = view.getTag();
            if (tag!=null && tag instanceof Integer && ((Integer)tag).intValue()==tagId) {
                view.setTag(null);
                view.setImageDrawable(result);
            }
        }
    }
}
