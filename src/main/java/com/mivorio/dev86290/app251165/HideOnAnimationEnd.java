/*
 * Animation listener that hides a view once its animation ends. A weak reference means the
 * listener does not keep the view alive.
 */
package com.mivorio.dev86290.app251165;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideOnAnimationEnd implements Animation.AnimationListener {
    final int hiddenVisibility;
    final WeakReference<View> viewRef;

    public HideOnAnimationEnd(View view) {
        this.viewRef = new WeakReference<>(view);
        // GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
        this.hiddenVisibility = View.GONE;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The view may already have been collected; if so, nothing is hidden.
        View view = this.viewRef.get();
        if (view != null) {
            view.setVisibility(this.hiddenVisibility);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
