package com.mivorio.dev86290.app251165;

/**
 * Static launch and session counters, and a premium check that always returns false.
 */
public final class Settings {
    public static int launchCount = 0;
    public static int sessionCount = 0;

    public static boolean isPremium() {
        return false;
    }
}
