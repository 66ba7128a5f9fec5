/*
 * Runnable that starts a stored animation on a view when run. The view is held weakly, so a
 * pending run does not keep it alive. The run is skipped if the view was collected, is GONE, or
 * the animation is null.
 */
package com.mivorio.dev86290.app251165;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class DelayedAnimationRunner implements Runnable {
    private final WeakReference<View> viewRef;
    private final Animation animation;

    public DelayedAnimationRunner(View view, Animation anim) {
        viewRef = new WeakReference<>(view);
        animation = anim;
    }

    @Override
    public void run() {
        View view = viewRef.get();

        if (view!=null && animation!=null && view.getVisibility()!=View.GONE) {
            view.startAnimation(animation);
        }
    }
}
