package com.mivorio.dev86290.app251165;

import android.app.Activity;
import android.content.Intent;

/**
 * An intent held back until the interstitial is done; running it starts it from its activity.
 */
final class DeferredIntent implements Runnable {
    private final Activity activity;
    private final Intent intent;

    DeferredIntent(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        activity.startActivity(intent);
    }
}
