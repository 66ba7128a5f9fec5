// Stand-in for the app's shrunk analytics library (the shared tracker of the app's screens).
package com.google.analytics.tracking.android;

import android.content.Context;

public class p extends bi {
    private static p shared;

    public static synchronized p a(Context context) {
        if (shared == null) {
            shared = new p();
        }
        return shared;
    }

    /** An activity has started: counts as a hit of its own. */
    public void a() {
        a(av.a("session", "start", null, null).a());
    }
}
