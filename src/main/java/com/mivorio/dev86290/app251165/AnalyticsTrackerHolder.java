/*
 * Holds the one AnalyticsTracker that getInstance returns.
 */
package com.mivorio.dev86290.app251165;

final class AnalyticsTrackerHolder {
    public static final AnalyticsTracker instance = new AnalyticsTracker();
}
