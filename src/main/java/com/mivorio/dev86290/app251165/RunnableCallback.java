package com.mivorio.dev86290.app251165;

/**
 * A deferred action, such as a screen's reload.
 */
public interface RunnableCallback {
    void run();
}
