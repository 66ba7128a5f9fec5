/*
 * Inflates a layout chosen by the subclass, lets the subclass bind it, and adds it to the given
 * container. For DOWN or UP placement it then schedules a 500 ms slide to start twenty seconds
 * later. show returns true whenever a view was inflated and added. It returns false when the
 * activity or container is null, canShow is false, or inflation yields nothing.
 */
package com.mivorio.dev86290.app251165;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

public abstract class AnimatedPopup {

    /**
     * Called once per show with the freshly inflated view, before that view is added to the
     * container.
     */
    protected abstract boolean bindView(Activity activity, View popup);
    protected abstract boolean canShow();
    protected abstract int getLayoutId();

    protected void onDismiss(Activity activity) {
    }

    protected void onHide(Activity activity) {
    }

    protected void onPrepare(Activity activity) {
    }

    void notifyStart(Activity activity) {
    }

    void notifyResume(Activity activity) {
    }

    void notifyPause(Activity activity) {
    }

    boolean shown = false;

    private boolean dismissed = false;

    PopupHost host;

    public boolean show(Activity activity, ViewGroup container, AdContainer loc) {
        boolean result = false;

        if (activity != null && container != null) {
            LayoutInflater inflater = activity.getLayoutInflater();

            int layoutId = getLayoutId();



            View popupView = null;

            if (canShow() && inflater != null) {
                // Inflated without a parent, so the root's layout_ attributes are not resolved;
                // addView then applies the container's default layout params.
                popupView = inflater.inflate(layoutId, null);

                if (popupView != null) {


                    bindView(activity, popupView);

                }
            }
            if (popupView != null) {

                container.addView(popupView);

                // loc must be non-null here, since switching on a null enum throws
                // NullPointerException.
                switch (loc) {
                    case DOWN:

                        if (ScreenChecker.shouldAnimate(activity)) {

                            // new Handler() binds to the calling thread's Looper, so show must run
                            // on a thread that has one, such as the UI thread.
                            Handler h = new Handler();

                            // Y moves from 0 to 1 times the popup's own height, sliding it down by
                            // its full height while X stays fixed.
                            TranslateAnimation mAnimation = new TranslateAnimation(
                                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1f);


                            mAnimation.setDuration(500);


                            // A factor of 1 gives progress t squared, so the slide starts slowly
                            // and speeds up.
                            mAnimation.setInterpolator(new AccelerateInterpolator(1f));
                            mAnimation.setAnimationListener(new HideOnAnimationEnd(popupView));

                            // The slide begins 20000 ms (20 s) after show; until then the popup
                            // stays in place.
                            h.postDelayed(new DelayedAnimationRunner(popupView, mAnimation), 20000);


                            result = true;
                        }
                        break;
                    case UP:
                        if (ScreenChecker.shouldAnimate(activity)) {

                            Handler h = new Handler();
                            // Mirrors DOWN: -1 moves the popup up by its own height.
                            TranslateAnimation mAnimation = new TranslateAnimation(
                                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1f);


                            mAnimation.setDuration(500);


                            mAnimation.setInterpolator(new AccelerateInterpolator(1f));
                            mAnimation.setAnimationListener(new HideOnAnimationEnd(popupView));

                            h.postDelayed(new DelayedAnimationRunner(popupView, mAnimation), 20000);


                        }
                        break;
                }
                result = true;

            }

        }




        return result;
    }

}
