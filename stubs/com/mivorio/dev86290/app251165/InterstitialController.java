// Stand-in for the interstitial ad service: there is no ad to show, so, as on a no-fill, the
// deferred intent runs at once.
package com.mivorio.dev86290.app251165;

import android.app.Activity;

final class InterstitialController {
    static void prepare() {
    }

    static void show(Activity activity, DeferredIntent deferredIntent) {
        deferredIntent.run();
    }
}
