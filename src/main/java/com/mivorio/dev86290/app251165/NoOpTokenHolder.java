/*
 * Holds the one NoOpToken that the analytics code reads.
 */
package com.mivorio.dev86290.app251165;

final class NoOpTokenHolder {
    public static final NoOpToken token = new NoOpToken();
}
