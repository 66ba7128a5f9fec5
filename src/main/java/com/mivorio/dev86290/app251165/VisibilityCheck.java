/*
 * Single-method check of whether something is visible.
 */
package com.mivorio.dev86290.app251165;

public interface VisibilityCheck {
    boolean isVisible();
}
