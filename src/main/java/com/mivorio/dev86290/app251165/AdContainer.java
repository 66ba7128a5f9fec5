package com.mivorio.dev86290.app251165;

/**
 * Where a popup sits, and so which way it slides away.
 */
public enum AdContainer {
    UP, DOWN
}
