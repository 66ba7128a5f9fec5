// Stand-in for an ad network's adapter: ad services are not rebuilt, so there is nothing to start,
// resume or pause.
package com.mivorio.dev86290.app251165;

import android.app.Activity;

public class NetworkAdapter {
    void notifyStart(Activity activity) {
    }

    void notifyResume(Activity activity) {
    }

    void notifyPause(Activity activity) {
    }
}
