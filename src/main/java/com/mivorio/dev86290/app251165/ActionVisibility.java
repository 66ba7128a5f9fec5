package com.mivorio.dev86290.app251165;

/**
 * Whether an action bar item is to be shown now.
 */
public interface ActionVisibility {
    boolean isVisible();
}
