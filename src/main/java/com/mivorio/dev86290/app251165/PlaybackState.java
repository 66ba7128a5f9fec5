/*
 * Four playback states: stopped, preparing, playing and paused.
 */
package com.mivorio.dev86290.app251165;

enum PlaybackState
{
    Stopped,
    Preparing,
    Playing,
    Paused
}
