// Stand-in for the app's shrunk analytics library (the dispatcher): hits are kept at once, so a
// dispatch has nothing left to send.
package com.google.analytics.tracking.android;

public class w {
    private static final w instance = new w();
    int periodSeconds;

    public static w a() {
        return instance;
    }

    public void a(int periodSeconds) {
        this.periodSeconds = periodSeconds;
    }

    public void c() {
    }
}
