package com.mivorio.dev86290.app251165;

import android.app.Activity;

final class ScreenChecker {
    /**
     * A popup animates only on a screen that is still shown.
     */
    static boolean shouldAnimate(Activity activity) {
        return !activity.isFinishing();
    }
}
