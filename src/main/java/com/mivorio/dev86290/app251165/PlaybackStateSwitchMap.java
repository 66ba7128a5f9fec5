/*
 * Maps each PlaybackState ordinal to a small case number, 1 to 4, for use in switches.
 */
package com.mivorio.dev86290.app251165;

/**
 * Ordinal lookup table for switch statements over playback states.
 */
final class PlaybackStateSwitchMap {
    static final int[] playbackStateMap;

    static
    {
        // Sized to the live enum, so ordinals not set below stay 0, which no case uses.
        playbackStateMap = new int[PlaybackState.values().length];

        // Each assignment is guarded on its own, so a constant missing from PlaybackState at run
        // time leaves only its own entry at 0 and the class still loads.
        try {
            playbackStateMap[PlaybackState.Preparing.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}

        try {
            playbackStateMap[PlaybackState.Stopped.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}

        try {
            playbackStateMap[PlaybackState.Playing.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}

        try {
            playbackStateMap[PlaybackState.Paused.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }

}
